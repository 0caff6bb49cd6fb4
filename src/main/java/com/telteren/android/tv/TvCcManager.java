/*
 * Declares closed-caption constants and a caption-control API in which every method, including the
 * static getInstance, throws a RuntimeException when called, so no state is held and no call order
 * can take effect at run time. The constants fall into separate groups: caption modes as int, and
 * display options (mode, font style and size, color, opacity, edge style, italic, underline) as
 * short.
 */
package com.telteren.android.tv;

import com.telteren.android.tvapi.common.vo.CCSetting;
import com.telteren.android.tvapi.common.vo.CaptionOptionSetting;

public class TvCcManager
{
    /**
     * The ATSC modes take 0 to 2, and NUM is 3, the count of those modes, so a valid mode m
     * satisfies 0 <= m < ATSC_CC_MODE_NUM.
     */
    public static final int ATSC_CC_MODE_ON = 0x0;
    public static final int ATSC_CC_MODE_OFF = 0x1;
    public static final int ATSC_CC_MODE_ONMUTE = 0x2;
    public static final int ATSC_CC_MODE_NUM = 0x3;
    /**
     * This set has no when-mute entry, so it runs 0 to 9 and CC1 is 2.
     */
    public static final int CAPTION_OFF = 0x0;
    public static final int CAPTION_ON = 0x1;
    public static final int CAPTION_CC1 = 0x2;
    public static final int CAPTION_CC2 = 0x3;
    public static final int CAPTION_CC3 = 0x4;
    public static final int CAPTION_CC4 = 0x5;
    public static final int CAPTION_TEXT1 = 0x6;
    public static final int CAPTION_TEXT2 = 0x7;
    public static final int CAPTION_TEXT3 = 0x8;
    public static final int CAPTION_TEXT4 = 0x9;
    /**
     * The custom and default choices are a two-value flag.
     */
    public static final short CC_MODE_CUSTOM = 0x0;
    public static final short CC_MODE_DEFAULT = 0x1;
    /**
     * For font style the default takes 0, ahead of the seven styles; most other option groups
     * instead place DEFAULT one past their last specific value.
     */
    public static final short CC_FONT_STYLE_DEFAULT = 0x0;
    public static final short CC_FONT_STYLE_STYLE1 = 0x1;
    public static final short CC_FONT_STYLE_STYLE2 = 0x2;
    public static final short CC_FONT_STYLE_STYLE3 = 0x3;
    public static final short CC_FONT_STYLE_STYLE4 = 0x4;
    public static final short CC_FONT_STYLE_STYLE5 = 0x5;
    public static final short CC_FONT_STYLE_STYLE6 = 0x6;
    public static final short CC_FONT_STYLE_STYLE7 = 0x7;
    /**
     * NORMAL (0) is a different value from DEFAULT (3).
     */
    public static final short CC_FONT_SIZE_NORMAL = 0x0;
    public static final short CC_FONT_SIZE_SMALL = 0x1;
    public static final short CC_FONT_SIZE_LARGE = 0x2;
    public static final short CC_FONT_SIZE_DEFAULT = 0x3;
    /**
     * The eight named colors fill 0 to 7, and DEFAULT is 8, one past WHITE.
     */
    public static final short CC_COLOR_BLACK = 0x0;
    public static final short CC_COLOR_RED = 0x1;
    public static final short CC_COLOR_GREEN = 0x2;
    public static final short CC_COLOR_YELLOW = 0x3;
    public static final short CC_COLOR_BLUE = 0x4;
    public static final short CC_COLOR_MAGENTA = 0x5;
    public static final short CC_COLOR_CYAN = 0x6;
    public static final short CC_COLOR_WHITE = 0x7;
    public static final short CC_COLOR_DEFAULT = 0x8;
    /**
     * DEFAULT is 4, after the four opacity kinds 0 to 3.
     */
    public static final short CC_OPACITY_SOLID = 0x0;
    public static final short CC_OPACITY_FLASHING = 0x1;
    public static final short CC_OPACITY_TRANSLUCENT = 0x2;
    public static final short CC_OPACITY_TRANSPARENT = 0x3;
    public static final short CC_OPACITY_DEFAULT = 0x4;
    /**
     * DEFAULT is 6, one past RIGHT_SHADOW.
     */
    public static final short CC_EDGE_STYLE_NONE = 0x0;
    public static final short CC_EDGE_STYLE_RAISED = 0x1;
    public static final short CC_EDGE_STYLE_DEPRESSED = 0x2;
    public static final short CC_EDGE_STYLE_UNIFORM = 0x3;
    public static final short CC_EDGE_STYLE_LEFT_SHADOW = 0x4;
    public static final short CC_EDGE_STYLE_RIGHT_SHADOW = 0x5;
    public static final short CC_EDGE_STYLE_DEFAULT = 0x6;
    /**
     * Italic and underline are both plain off/on flags, 0 and 1.
     */
    public static final short CC_ITALIC_OFF = 0x0;
    public static final short CC_ITALIC_ON = 0x1;
    public static final short CC_UNDERLINE_OFF = 0x0;
    public static final short CC_UNDERLINE_ON = 0x1;
    /**
     * This set inserts ON_WHEN_MUTE at 2, which shifts every channel up by one against the
     * CAPTION_ set: 3 means CC1 here but CC2 there, and TEXT4 reaches 10 here but 9 there, so
     * values from the two sets are not interchangeable.
     */
    public static final int CLOSED_CAPTION_OFF = 0;
    public static final int CLOSED_CAPTION_ON = 1;
    public static final int CLOSED_CAPTION_ON_WHEN_MUTE = 2;
    public static final int CLOSED_CAPTION_CC1 = 3;
    public static final int CLOSED_CAPTION_CC2 = 4;
    public static final int CLOSED_CAPTION_CC3 = 5;
    public static final int CLOSED_CAPTION_CC4 = 6;
    public static final int CLOSED_CAPTION_TEXT1 = 7;
    public static final int CLOSED_CAPTION_TEXT2 = 8;
    public static final int CLOSED_CAPTION_TEXT3 = 9;
    public static final int CLOSED_CAPTION_TEXT4 = 10;


    /**
     * Throws on every call, so no instance is ever returned.
     */
    public static TvCcManager getInstance() { throw new RuntimeException("stub"); }
    
    /**
     * The getter and setter pair for the whole caption setting object; both throw.
     */
    public CCSetting getCCSetting() { throw new RuntimeException("stub"); }
    
    public void setCCSetting(CCSetting setting) { throw new RuntimeException("stub"); }
    
    public boolean doesCcExist() { throw new RuntimeException("stub"); }
    
    /**
     * Start and stop both throw instead of returning their boolean result.
     */
    public boolean startCc() { throw new RuntimeException("stub"); }
    
    public boolean stopCc() { throw new RuntimeException("stub"); }
    
    /**
     * The preview window calls (create, draw with a given option setting, exit) each throw, so
     * none returns its boolean.
     */
    public boolean creatPreviewCcWindow() { throw new RuntimeException("stub"); }
    
    public boolean drawPreviewCc(CaptionOptionSetting setting) { throw new RuntimeException("stub"); }
    
    public boolean exitPreviewCc() { throw new RuntimeException("stub"); }
    
    /**
     * The advanced-setting pair takes a version number alongside the option setting; both throw
     * whatever version is passed.
     */
    public void setAdvancedSetting(CaptionOptionSetting setting,int version) { throw new RuntimeException("stub"); }
    
    public CaptionOptionSetting getAdvancedSetting(int version) { throw new RuntimeException("stub"); }
    
    /**
     * The closed-caption mode getter, setter and next/previous steppers all throw before any mode
     * value is read or produced.
     */
    public int getClosedCaptionMode() { throw new RuntimeException("stub"); }
    
    public void setClosedCaptionMode(int mode) { throw new RuntimeException("stub"); }
    
    public int getNextClosedCaptionMode() { throw new RuntimeException("stub"); }
    
    public int getPreviousClosedCaptionMode() { throw new RuntimeException("stub"); }
    
    /**
     * Deprecated generic mode calls; each throws like the rest.
     */
    @Deprecated public int getCcMode() { throw new RuntimeException("stub"); }
    
    @Deprecated public void setCcMode(int mode) { throw new RuntimeException("stub"); }
    
    @Deprecated public int nextCcMode() { throw new RuntimeException("stub"); }
    
    @Deprecated public int previousCcMode() { throw new RuntimeException("stub"); }
    
    /**
     * The ATSC setter is deprecated while its getter below is not; both throw.
     */
    @Deprecated public void setAtscCcMode(int mode) { throw new RuntimeException("stub"); }
    
    public int getAtscCcMode() { throw new RuntimeException("stub"); }
    
    @Deprecated public int getNextAtscCcMode() { throw new RuntimeException("stub"); }
    
    @Deprecated public int getPreviousAtscCcMode() { throw new RuntimeException("stub"); }
    
    /**
     * The ISDB mode calls are all deprecated and all throw.
     */
    @Deprecated public void setIsdbCcMode(int mode) { throw new RuntimeException("stub"); }
    
    @Deprecated public int getIsdbCcMode() { throw new RuntimeException("stub"); }
    
    @Deprecated public int getNextIsdbCcMode() { throw new RuntimeException("stub"); }
    
    @Deprecated public int getPreviousIsdbCcMode() { throw new RuntimeException("stub"); }
}
