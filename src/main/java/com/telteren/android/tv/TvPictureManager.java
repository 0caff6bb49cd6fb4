/*
 * Presents one shared object through which picture settings are read and written as plain int,
 * byte and boolean codes, with older enum-typed overloads kept beside them under @Deprecated. The
 * single instance is built when the class initialises, and every caller gets that same object from
 * getInstance. Backlight on and off are forwarded on each call to the display platform's
 * InfoDisplayManager singleton, so this object holds no backlight state of its own. The public int
 * constants form families of named codes, and nothing in this class checks that a code belongs to
 * the family a parameter's name suggests.
 */
package com.telteren.android.tv;

import com.hikvision.dmb.display.InfoDisplayManager;
import com.telteren.android.tvapi.common.vo.ColorTemperatureExData;
import com.telteren.android.tvapi.common.vo.EnumColorTemperature;
import com.telteren.android.tvapi.common.vo.EnumPictureMode;
import com.telteren.android.tvapi.common.vo.EnumVideoArcType;
import com.telteren.android.tvapi.common.vo.EnumVideoItem;
import com.telteren.android.tvapi.common.vo.Film;
import com.telteren.android.tvapi.common.vo.MpegNoiseReduction;
import com.telteren.android.tvapi.common.vo.MweType;
import com.telteren.android.tvapi.common.vo.NoiseReduction;
import com.telteren.android.tvapi.common.vo.PanelProperty;
import com.telteren.android.tvapi.common.vo.TvOsType;
import com.telteren.android.tvapi.common.vo.VideoInfo;
import com.telteren.android.tvapi.common.vo.VideoWindowType;

/**
 * Every method here but getInstance, enableBacklight and disableBacklight throws
 * RuntimeException("stub") unconditionally. Those three work on the device platform's backlight;
 * for the rest only the signatures and the int constants below carry meaning.
 */
public class TvPictureManager {
    /**
     * Created eagerly during class initialisation, which the JVM runs once and makes visible to
     * all threads, so getInstance needs no locking and no null check.
     */
    private static final TvPictureManager INSTANCE = new TvPictureManager();

    public static TvPictureManager getInstance() {
        // Returns the same object on every call, and the class has no instance fields, so sharing
        // it across threads carries no per-caller state.
        return INSTANCE;
    }
    
    /**
     * Takes its setting as a String, not as one of the int codes declared below, so the constants
     * in this class cannot be passed here directly.
     */
    public boolean setMEMCMode(String query) {
        throw new RuntimeException("stub");
    }
    
    public boolean[] getAspectRationList(){
        throw new RuntimeException("stub");
    }

    public ColorTemperatureExData getColorTempratureEx() {
        throw new RuntimeException("stub");
    }

    public int getColorTempratureIdx () {
        throw new RuntimeException("stub");
    }

    public void setColorTempratureEx(ColorTemperatureExData ex) {
        throw new RuntimeException("stub");
    }

    public boolean setColorTempratureIdx(int idx) {
        throw new RuntimeException("stub");
    }

    public boolean setFilm(int idx) {
        throw new RuntimeException("stub");
    }

    public int getFilm() {
        throw new RuntimeException("stub");
    }

    public boolean setPictureMode(int idx) {
        throw new RuntimeException("stub");
    }

    public boolean execAutoPc() {
        throw new RuntimeException("stub");
    }

    public boolean is4K2KMode(boolean bIs4K2KMode) {
        throw new RuntimeException("stub");
    }

    public int getPictureMode() {
        throw new RuntimeException("stub");
    }

    /**
     * setBacklight and getBacklight do not reach InfoDisplayManager; only enableBacklight and
     * disableBacklight do, so a backlight level cannot be set or read through this class.
     */
    public boolean setBacklight(int nBacklight) {
        throw new RuntimeException("stub");
    }

    public int getBacklight() {
        throw new RuntimeException("stub");
    }

    public boolean setxvYCCEnable(boolean bIsEabled, int enum_Source_data) {
        throw new RuntimeException("stub");
    }

    public boolean getxvYCCEnable() {
        throw new RuntimeException("stub");
    }

    public boolean enableXvyccCompensation(boolean onOff, int gainOffsetType) {
        throw new RuntimeException("stub");
    }

    /**
     * Looks up InfoDisplayManager's instance on each call rather than caching it, and returns
     * nothing, so unlike the boolean setters a caller gets no success flag; a failure reaches the
     * caller only as an exception from that call.
     */
    public void enableBacklight() {
        InfoDisplayManager.getInstance().enableBacklight();
    }

    /**
     * Mirrors enableBacklight; whether the backlight is on is tracked only inside
     * InfoDisplayManager, so repeated calls, or enable after disable, are handled entirely by that
     * class.
     */
    public void disableBacklight() {
        InfoDisplayManager.getInstance().disableBacklight();
    }

    public boolean setNoiseReduction(int mode) {
        throw new RuntimeException("stub");
    }

    public int getNoiseReduction() {
        throw new RuntimeException("stub");
    }

    public boolean setVideoArcType(int arc) {
        throw new RuntimeException("stub");
    }

    public int getVideoArcType() {
        throw new RuntimeException("stub");
    }

    /**
     * Both parameters are plain ints, so passing the value first and the item code second compiles
     * without complaint.
     */
    public boolean setVideoItem(int eVideoItem, int val) {
        throw new RuntimeException("stub");
    }

    public int getVideoItem(int eVideoItem) {
        throw new RuntimeException("stub");
    }

    public boolean setMpegNoiseReduction(int mode) {
        throw new RuntimeException("stub");
    }

    public int getMpegNoiseReduction() {
        throw new RuntimeException("stub");
    }

    /**
     * The parameter is a byte, and Java applies no implicit narrowing to method arguments, so
     * setColorRange(1) does not compile; callers must write setColorRange((byte) 1).
     */
    public boolean setColorRange(byte bEnableExtendColorRange) {
        throw new RuntimeException("stub");
    }

    public byte getColorRange() {
        throw new RuntimeException("stub");
    }

    /**
     * freezeImage and unFreezeImage are separate calls with no shared flag in this class, so
     * freeze state is not tracked here.
     */
    public boolean freezeImage() {
        throw new RuntimeException("stub");
    }

    public boolean unFreezeImage() {
        throw new RuntimeException("stub");
    }

    public byte GetResloution() {
        throw new RuntimeException("stub");
    }

    /**
     * As with setColorRange, an int literal needs an explicit (byte) cast here.
     */
    public void SetResolution(byte resolution) {
        throw new RuntimeException("stub");
    }

    public int GetReproduce() {
        throw new RuntimeException("stub");
    }

    public void SetReproduce(int reproduce) {
        throw new RuntimeException("stub");
    }

    public void setDisplayWindow(VideoWindowType windinfo) {
        throw new RuntimeException("stub");
    }

    public int getPCPhase() {
        throw new RuntimeException("stub");
    }

    public boolean setPCPhase(int nPhase) {
        throw new RuntimeException("stub");
    }

    public int getPCClock() {
        throw new RuntimeException("stub");
    }

    public int getPCHPos() {
        throw new RuntimeException("stub");
    }

    public boolean setPCHPos(int nHPos) {
        throw new RuntimeException("stub");
    }

    public int getPCVPos() {
        throw new RuntimeException("stub");
    }

    public boolean setPCVPos(int nVPos) {
        throw new RuntimeException("stub");
    }

    public boolean setPCClock(int nClock) {
        throw new RuntimeException("stub");
    }

    public int[] getPcModeInfo() {
        throw new RuntimeException("stub");
    }

    public PanelProperty getPanelWidthHeight() {
        throw new RuntimeException("stub");
    }

    public VideoInfo getVideoInfo() {
        throw new RuntimeException("stub");
    }

    public int getReproduceRate() {
        throw new RuntimeException("stub");
    }

    /**
     * Takes the switch as an int rather than a boolean, so any int value type-checks.
     */
    public void setITC(int enable) {
        throw new RuntimeException("stub");
    }

    public int getITC() {
        throw new RuntimeException("stub");
    }

    public void setMfcMode(int mode) {
        throw new RuntimeException("stub");
    }

    public int getHDMIColorFormat() {
        throw new RuntimeException("stub");
    }
    
    public int getIsPcMode() {
        throw new RuntimeException("stub");
    }

    public void setMWEDemoMode(int mode) {
        throw new RuntimeException("stub");
    }

    public int getMWEDemoMode() {
        throw new RuntimeException("stub");
    }

    public void setDynamicBackLightThreadSleep(boolean enable) {
        throw new RuntimeException("stub");
    }

    public void setUClearStatus(boolean status)
    {
        throw new RuntimeException("stub");
    }

    public boolean isUClearOn()
    {
        throw new RuntimeException("stub");
    }
    
    public boolean isDlcEnabled(){
    	throw new RuntimeException("stub");
    }
    
    public boolean enableDlc(){
    	throw new RuntimeException("stub");
    }
    
    public boolean disableDlc(){
    	throw new RuntimeException("stub");
    }
    
    public boolean isDbcEnabled(){
    	throw new RuntimeException("stub");
    }
    
    public boolean enableDbc(){
    	throw new RuntimeException("stub");
    }
    
    public boolean disableDbc(){
    	throw new RuntimeException("stub");
    }
    
    public boolean isDccEnabled(){
    	throw new RuntimeException("stub");
    }
    
    public boolean enableDcc(){
    	throw new RuntimeException("stub");
    }
    
    public boolean disableDcc(){
    	throw new RuntimeException("stub");
    }
    
    public boolean turnOffLocalDimmingBacklight(boolean onOff)
    {
        throw new RuntimeException("stub");
    }
    public boolean isSupportedZoom()
    {
        throw new RuntimeException("stub");
    }

    //
    // Enums
    //
    public static final int PICTURE_MODE_DYNAMIC           = 0;
    /**
     * Picture-mode codes run 0 to 9 with no gaps, so iterating from PICTURE_MODE_DYNAMIC up to
     * PICTURE_MODE_SPORTS inclusive visits every named mode exactly once.
     */
    public static final int PICTURE_MODE_NORMAL            = 1;
    public static final int PICTURE_MODE_SOFT              = 2;
    public static final int PICTURE_MODE_USER              = 3;
    public static final int PICTURE_MODE_GAME              = 4;
    public static final int PICTURE_MODE_AUTO       = 5;
    public static final int PICTURE_MODE_PC				= 6;
    public static final int PICTURE_MODE_VIVID              = 7;
    public static final int PICTURE_MODE_NATURAL            = 8;//Nature
    public static final int PICTURE_MODE_SPORTS             = 9;

    /**
     * Item codes 0 to 5 reuse the picture-mode values; PICTURE_CONTRAST and PICTURE_MODE_NORMAL
     * are both 1, so the compiler cannot catch a code from one family passed where the other is
     * expected.
     */
    public static final int PICTURE_BRIGHTNESS             = 0;
    public static final int PICTURE_CONTRAST               = 1;
    public static final int PICTURE_SATURATION             = 2;
    public static final int PICTURE_SHARPNESS              = 3;
    public static final int PICTURE_HUE                    = 4;
    public static final int PICTURE_BACKLIGHT              = 5;

    /**
     * Aspect-ratio codes are contiguous from 0 to 21; values 22 to 31 have no name.
     */
    public static final int VIDEO_ARC_DEFAULT              = 0;
    public static final int VIDEO_ARC_16x9                 = 1;
    public static final int VIDEO_ARC_4x3                  = 2;
    public static final int VIDEO_ARC_AUTO                 = 3;
    public static final int VIDEO_ARC_PANORAMA             = 4;
    public static final int VIDEO_ARC_JUSTSCAN             = 5;
    public static final int VIDEO_ARC_ZOOM1                = 6;
    public static final int VIDEO_ARC_ZOOM2                = 7;

    public static final int VIDEO_ARC_14x9                 = 8;
    public static final int VIDEO_ARC_DOTBYDOT             = 9;
    public static final int VIDEO_ARC_SUBTITLE             = 10;
    public static final int VIDEO_ARC_MOVIE                = 11;
    public static final int VIDEO_ARC_PERSONAL             = 12;
    public static final int VIDEO_ARC_4x3_PANSCAN          = 13;
    public static final int VIDEO_ARC_4x3_LETTERBOX        = 14;
    public static final int VIDEO_ARC_16x9_PILLARBOX       = 15;
    public static final int VIDEO_ARC_16x9_PANSCAN         = 16;
    public static final int VIDEO_ARC_4x3_COMBIND          = 17;
    public static final int VIDEO_ARC_16x9_COMBIND         = 18;
    public static final int VIDEO_ARC_Zoom_2x              = 19;
    public static final int VIDEO_ARC_Zoom_3x              = 20;
    public static final int VIDEO_ARC_Zoom_4x              = 21; 
    /**
     * Written in hex: 0x20 is 32 and 0x40 is 64, so both lie above the contiguous run 0 to 21, and
     * every named arc code is below VIDEO_ARC_MAX.
     */
    public static final int VIDEO_ARC_CUSTOMIZE          = 0x20;
    public static final int VIDEO_ARC_MAX          = 0x40;
    
    /**
     * Five colour-temperature codes, 0 to 4, with the two user presets at 3 and 4.
     */
    public static final int COLOR_TEMP_COOL                = 0;
    public static final int COLOR_TEMP_NATURE              = 1;
    public static final int COLOR_TEMP_WARM                = 2;
    public static final int COLOR_TEMP_USER1        	   = 3;
    public static final int COLOR_TEMP_USER2        	   = 4;
    

    /**
     * Noise reduction has five codes, 0 to 4, with AUTO as 4; the MPEG noise-reduction family
     * below stops at 3, so the value of NR_MODE_AUTO has no MPEG counterpart.
     */
    public static final int NR_MODE_OFF                    = 0 ;
    public static final int NR_MODE_LOW                    = 1 ;
    public static final int NR_MODE_MIDDLE                 = 2 ;
    public static final int NR_MODE_HIGH                   = 3 ;
    public static final int NR_MODE_AUTO                   = 4 ;
    public static final int FILM_MODE_OFF   =  0;
    public static final int FILM_MODE_ON    =  1;

    /**
     * MFC codes are not in strength order: MIDDLE is 3 while HIGH is 2, so a numeric test such as
     * mode >= MFC_MODE_HIGH is also true for MFC_MODE_MIDDLE.
     */
    public static final int MFC_MODE_OFF           = 0;
    public static final int MFC_MODE_LOW           = 1;
    public static final int MFC_MODE_HIGH          = 2;
    public static final int MFC_MODE_MIDDLE        = 3;

    /**
     * Values match the first four noise-reduction codes, e.g. NR_MODE_LOW and MPEG_NR_MODE_LOW are
     * both 1, so mixing the two families goes unnoticed for 0 to 3.
     */
    public static final int MPEG_NR_MODE_OFF    = 0;
    public static final int MPEG_NR_MODE_LOW    = 1;
    public static final int MPEG_NR_MODE_MIDDLE = 2;
    public static final int MPEG_NR_MODE_HIGH   = 3;
    
    /**
     * Three HDMI colour-format codes, 0 to 2, the range of values these names cover.
     */
    public static final int HDMI_COLOR_RGB       = 0;
    public static final int HDMI_COLOR_YUV_422   = 1;
    public static final int HDMI_COLOR_YUV_444   = 2;
    
    /**
     * Twenty demo-mode codes, 0 to 19: twelve named modes at 0 to 11, then eight CUSTOMER slots at
     * 12 to 19.
     */
    public static final int MWE_DEMO_MODE_OFF                             = 0;
    public static final int MWE_DEMO_MODE_OPTIMIZE                        = 1;
    public static final int MWE_DEMO_MODE_ENHANC                          = 2;
    public static final int MWE_DEMO_MODE_SIDE_BY_SIDE                    = 3;
    public static final int MWE_DEMO_MODE_DYNAMICCOMPARE                  = 4;
    public static final int MWE_DEMO_MODE_CENTERBASEDSCALE                = 5;
    public static final int MWE_DEMO_MODE_MOVEALON                        = 6;
    public static final int MWE_DEMO_MODE_GOLDENEYES                      = 7;
    public static final int MWE_DEMO_MODE_TRUE_COLOR_ANALYSIS_ASCENSION   = 8;
    public static final int MWE_DEMO_MODE_LED_BACKLIGHT_CONTROL           = 9;
    public static final int MWE_DEMO_MODE_HIGH_SPEED_MOVEMENT_PROCESSINGF = 10;
    public static final int MWE_DEMO_MODE_SQUAREMOVE                      = 11;
    public static final int MWE_DEMO_MODE_CUSTOMER1 					  = 12;
    public static final int MWE_DEMO_MODE_CUSTOMER2 					  = 13;
    public static final int MWE_DEMO_MODE_CUSTOMER3 					  = 14;
    public static final int MWE_DEMO_MODE_CUSTOMER4 					  = 15;
    public static final int MWE_DEMO_MODE_CUSTOMER5 					  = 16;
    public static final int MWE_DEMO_MODE_CUSTOMER6 					  = 17;
    public static final int MWE_DEMO_MODE_CUSTOMER7 					  = 18;
    public static final int MWE_DEMO_MODE_CUSTOMER8 					  = 19;
    
    

    //
    // Deprecated functions
    //
    @Deprecated
    public boolean setPictureModeIdx(EnumPictureMode enumPictureMode) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public EnumPictureMode getPictureModeIdx() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean setColorTemprature(int temprature) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public int getColorTemprature() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public EnumColorTemperature getColorTempIdx() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean setColorTempIdx(EnumColorTemperature enum_COLOR_TEMP) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean setFilmMode(Film.EnumFilm film) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public Film.EnumFilm getFilmMode(){
        throw new RuntimeException("stub");
    }

    /**
     * Overloads are chosen by static argument type: setVideoItem(null, 5) can match only this
     * EnumVideoItem version, since an int parameter cannot take null, while an int first argument
     * selects the int version.
     */
    @Deprecated
    public boolean setVideoItem(EnumVideoItem eVideoItem, int val) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public int getVideoItem(EnumVideoItem eVideoItem) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean setVideoArc(EnumVideoArcType arc) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public EnumVideoArcType getVideoArc() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean setNR(NoiseReduction.EnumNoiseReduction enableColorBlackWhiteExpand) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public NoiseReduction.EnumNoiseReduction getNR() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean setMpegNR(MpegNoiseReduction.EnumMpegNoiseReduction arc) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public MpegNoiseReduction.EnumMpegNoiseReduction getMpegNR() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public int getVideoItemByInputSource(EnumVideoItem eVideo_data, TvOsType.EnumInputSource enum_Source_data) {
        throw new RuntimeException("stub");
    }

    public int getVideoItemByInputSource(int eVideo_data, int enum_Source_data) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean setVideoItemByInputSource(EnumVideoItem eVideo_data, int val, TvOsType.EnumInputSource enum_Source_data){
        throw new RuntimeException("stub");
    }

    /**
     * Argument order is item, value, then source, so the value sits between the two codes;
     * swapping any two of these ints compiles silently.
     */
    public boolean setVideoItemByInputSource(int eVideo_data, int val, int enum_Source_data){
        throw new RuntimeException("stub");
    }

    /**
     * setMWEDemoMode(int) above has a different name, so this method is not an overload of it; the
     * compiler never picks between them, and each caller calls one or the other by name.
     */
    @Deprecated
    public void setDemoMode(MweType.EnumMweType mode){
        throw new RuntimeException("stub");
    }

    @Deprecated
    public MweType.EnumMweType getDemoMode(){
        throw new RuntimeException("stub");
    }
}
