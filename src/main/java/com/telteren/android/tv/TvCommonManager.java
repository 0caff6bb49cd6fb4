/*
 * Declares the integer code tables and the method surface for common TV control: input source
 * selection, screen and audio muting, analog sound modes, OSD and subtitle settings, power and
 * system commands, surface view placement, and event listener registration. Most constant groups
 * are consecutive ints starting at 0, and many end with a _MAX or _NUM entry one past the last
 * named member, so callers can range-check a code or size an array from it. Several operations
 * come in two forms: a @Deprecated one that takes or returns enum types from the tvapi vo package,
 * and one that uses the int codes declared here. getInstance is the static accessor for an
 * instance, and a private nested Client class declares the event callbacks it overrides from
 * ITvEventClient.Stub.
 */
package com.telteren.android.tv;

import com.telteren.android.tvapi.common.listener.OnTvEventListener;
import com.telteren.android.tvapi.common.vo.EnumAtvAudioModeType;
import com.telteren.android.tvapi.common.vo.EnumAudioReturn;
import com.telteren.android.tvapi.common.vo.EnumScreenMuteType;
import com.telteren.android.tvapi.common.vo.TvOsType;
import com.telteren.android.tvapi.common.vo.TvTypeInfo;

public class TvCommonManager {
   /**
    * Input source codes run from 0 through 38 with no gaps. Each family (CVBS, SVIDEO, YPBPR,
    * SCART, HDMI, DVI) ends with a _MAX code one past its last numbered member, and that code is
    * not shared with the next family. So code >= INPUT_SOURCE_CVBS && code < INPUT_SOURCE_CVBS_MAX
    * accepts exactly the eight codes 2 to 9.
    */
   public static final int INPUT_SOURCE_VGA = 0;
   public static final int INPUT_SOURCE_ATV = 1;
   public static final int INPUT_SOURCE_CVBS = 2;
   public static final int INPUT_SOURCE_CVBS2 = 3;
   public static final int INPUT_SOURCE_CVBS3 = 4;
   public static final int INPUT_SOURCE_CVBS4 = 5;
   public static final int INPUT_SOURCE_CVBS5 = 6;
   public static final int INPUT_SOURCE_CVBS6 = 7;
   public static final int INPUT_SOURCE_CVBS7 = 8;
   public static final int INPUT_SOURCE_CVBS8 = 9;
   public static final int INPUT_SOURCE_CVBS_MAX = 10;
   public static final int INPUT_SOURCE_SVIDEO = 11;
   public static final int INPUT_SOURCE_SVIDEO2 = 12;
   public static final int INPUT_SOURCE_SVIDEO3 = 13;
   public static final int INPUT_SOURCE_SVIDEO4 = 14;
   public static final int INPUT_SOURCE_SVIDEO_MAX = 15;
   public static final int INPUT_SOURCE_YPBPR = 16;
   public static final int INPUT_SOURCE_YPBPR2 = 17;
   public static final int INPUT_SOURCE_YPBPR3 = 18;
   public static final int INPUT_SOURCE_YPBPR_MAX = 19;
   public static final int INPUT_SOURCE_SCART = 20;
   public static final int INPUT_SOURCE_SCART2 = 21;
   public static final int INPUT_SOURCE_SCART_MAX = 22;
   public static final int INPUT_SOURCE_HDMI = 23;
   public static final int INPUT_SOURCE_HDMI2 = 24;
   public static final int INPUT_SOURCE_HDMI3 = 25;
   public static final int INPUT_SOURCE_HDMI4 = 26;
   public static final int INPUT_SOURCE_HDMI_MAX = 27;
   /**
    * DTV and DTV2 are not adjacent: DTV is 28, between the HDMI and DVI families, while DTV2 is
    * 37, near the end, so a test for either digital source must name both values.
    */
   public static final int INPUT_SOURCE_DTV = 28;
   public static final int INPUT_SOURCE_DVI = 29;
   public static final int INPUT_SOURCE_DVI2 = 30;
   public static final int INPUT_SOURCE_DVI3 = 31;
   public static final int INPUT_SOURCE_DVI4 = 32;
   public static final int INPUT_SOURCE_DVI_MAX = 33;
   public static final int INPUT_SOURCE_STORAGE = 34;
   public static final int INPUT_SOURCE_KTV = 35;
   public static final int INPUT_SOURCE_JPEG = 36;
   public static final int INPUT_SOURCE_DTV2 = 37;
   public static final int INPUT_SOURCE_STORAGE2 = 38;
   /**
    * INPUT_SOURCE_NUM equals the count of codes 0 through 38, so it fits as the length of a table
    * indexed by source code. INPUT_SOURCE_NONE is 40, outside such a table, and must be checked
    * before it is used as an index.
    */
   public static final int INPUT_SOURCE_NUM = 39;
   public static final int INPUT_SOURCE_NONE = 40;
   public static final int POPUP_DIALOG_SHOW = 0;
   public static final int POPUP_DIALOG_HIDE = 1;
   /**
    * These are three result codes rather than a flag. Code that treats a nonzero result as success
    * would count AUDIO_RETURN_UNSUPPORT (2) the same as AUDIO_RETURN_OK (1).
    */
   public static final int AUDIO_RETURN_NOT_OK = 0;
   public static final int AUDIO_RETURN_OK = 1;
   public static final int AUDIO_RETURN_UNSUPPORT = 2;
   /**
    * Status codes run 0 to 5 with no count entry, so a bounds check has to use
    * DTV_STATUS_PROGRAM_LOCKED as its upper limit.
    */
   public static final int DTV_STATUS_UI_EXIST = 0;
   public static final int DTV_STATUS_PVR_RUNNING = 1;
   public static final int DTV_STATUS_CC_RUNNING = 2;
   public static final int DTV_STATUS_CHANNEL_CHANGE = 3;
   public static final int DTV_STATUS_SOURCE_CHANGE = 4;
   public static final int DTV_STATUS_PROGRAM_LOCKED = 5;
   /**
    * TV system codes start at 1, not 0, so an int left at its default of zero matches none of
    * them.
    */
   public static final int TV_SYSTEM_DVBT = 1;
   public static final int TV_SYSTEM_DVBC = 2;
   public static final int TV_SYSTEM_DVBS = 3;
   public static final int TV_SYSTEM_DVBT2 = 4;
   public static final int TV_SYSTEM_DVBS2 = 5;
   public static final int TV_SYSTEM_DTMB = 6;
   public static final int TV_SYSTEM_ATSC = 7;
   public static final int TV_SYSTEM_ISDB = 8;
   /**
    * Module ids form two blocks: 0 through 14 here, and a second block starting at 4096 below.
    */
   public static final int MODULE_PIP = 0;
   public static final int MODULE_TRAVELING = 1;
   public static final int MODULE_OFFLINE_DETECT = 2;
   public static final int MODULE_PREVIEW_MODE = 3;
   public static final int MODULE_FREEVIEW_AU = 4;
   public static final int MODULE_CC = 5;
   public static final int MODULE_BRAZIL_CC = 6;
   public static final int MODULE_KOREAN_CC = 7;
   public static final int MODULE_ATSC_CC_ENABLE = 8;
   public static final int MODULE_ISDB_CC_ENABLE = 9;
   public static final int MODULE_NTSC_CC_ENABLE = 10;
   public static final int MODULE_ATV_NTSC_ENABLE = 11;
   public static final int MODULE_ATV_PAL_ENABLE = 12;
   public static final int MODULE_ATV_CHINA_ENABLE = 13;
   public static final int MODULE_ATV_PAL_M_ENABLE = 14;
   /**
    * MODULE_NOT_COMPILE_FLAG_START shares the value 4096 with MODULE_TV_CONFIG_ATV_MANUAL_TUNING,
    * so it is both the boundary of the second block and one of its ids. For example, id >= 4096
    * places 4101 in that block, as offset 5.
    */
   public static final int MODULE_NOT_COMPILE_FLAG_START = 4096;
   public static final int MODULE_TV_CONFIG_ATV_MANUAL_TUNING = 4096;
   public static final int MODULE_TV_CONFIG_AUTO_HOH = 4097;
   public static final int MODULE_TV_CONFIG_AUDIO_DESCRIPTION = 4098;
   public static final int MODULE_TV_CONFIG_THREED_DEPTH = 4099;
   public static final int MODULE_TV_CONFIG_SELF_DETECT = 4100;
   public static final int MODULE_TV_CONFIG_THREED_CONVERSION_TWODTOTHREED = 4101;
   public static final int MODULE_TV_CONFIG_THREED_CONVERSION_AUTO = 4102;
   public static final int MODULE_TV_CONFIG_THREED_CONVERSION_PIXEL_ALTERNATIVE = 4103;
   public static final int MODULE_TV_CONFIG_THREED_CONVERSION_FRAME_ALTERNATIVE = 4104;
   public static final int MODULE_TV_CONFIG_THREED_CONVERSION_CHECK_BOARD = 4105;
   public static final int MODULE_TV_CONFIG_THREED_TWOD_AUTO = 4106;
   public static final int MODULE_TV_CONFIG_THREED_TWOD_PIXEL_ALTERNATIVE = 4107;
   public static final int MODULE_TV_CONFIG_THREED_TWOD_FRAME_ALTERNATIVE = 4108;
   public static final int MODULE_TV_CONFIG_THREED_TWOD_CHECK_BOARD = 4109;
   /**
    * Screen mute colours are 0 to 4, and SCREEN_MUTE_NUM (5) is their count.
    */
   public static final int SCREEN_MUTE_BLACK = 0;
   public static final int SCREEN_MUTE_WHITE = 1;
   public static final int SCREEN_MUTE_RED = 2;
   public static final int SCREEN_MUTE_BLUE = 3;
   public static final int SCREEN_MUTE_GREEN = 4;
   public static final int SCREEN_MUTE_NUM = 5;
   /**
    * Mode 0 is ATV_AUDIOMODE_INVALID, so an int that was never assigned reads as invalid rather
    * than as a real mode. The valid modes run from 1 to 18.
    */
   public static final int ATV_AUDIOMODE_INVALID = 0;
   public static final int ATV_AUDIOMODE_MONO = 1;
   public static final int ATV_AUDIOMODE_FORCED_MONO = 2;
   public static final int ATV_AUDIOMODE_G_STEREO = 3;
   public static final int ATV_AUDIOMODE_K_STEREO = 4;
   public static final int ATV_AUDIOMODE_MONO_SAP = 5;
   public static final int ATV_AUDIOMODE_STEREO_SAP = 6;
   public static final int ATV_AUDIOMODE_DUAL_A = 7;
   public static final int ATV_AUDIOMODE_DUAL_B = 8;
   public static final int ATV_AUDIOMODE_DUAL_AB = 9;
   public static final int ATV_AUDIOMODE_NICAM_MONO = 10;
   public static final int ATV_AUDIOMODE_NICAM_STEREO = 11;
   public static final int ATV_AUDIOMODE_NICAM_DUAL_A = 12;
   public static final int ATV_AUDIOMODE_NICAM_DUAL_B = 13;
   public static final int ATV_AUDIOMODE_NICAM_DUAL_AB = 14;
   public static final int ATV_AUDIOMODE_HIDEV_MONO = 15;
   public static final int ATV_AUDIOMODE_LEFT_LEFT = 16;
   public static final int ATV_AUDIOMODE_RIGHT_RIGHT = 17;
   public static final int ATV_AUDIOMODE_LEFT_RIGHT = 18;
   /**
    * These values are positions 0 to 5, not second counts; the durations appear only in the names,
    * and ALWAYS takes the last position.
    */
   public static final int DURATION_INDEX_5_SEC = 0;
   public static final int DURATION_INDEX_10_SEC = 1;
   public static final int DURATION_INDEX_15_SEC = 2;
   public static final int DURATION_INDEX_20_SEC = 3;
   public static final int DURATION_INDEX_30_SEC = 4;
   public static final int DURATION_INDEX_ALWAYS = 5;

   /**
    * Static accessor; every other member of this class is an instance method, so callers reach
    * them through the object it returns.
    */
   public static TvCommonManager getInstance() {
      throw new RuntimeException("stub");
   }

   @Deprecated
   public EnumAtvAudioModeType getAtvMtsMode() {
      throw new RuntimeException("stub");
   }

   @Deprecated
   public EnumAudioReturn setAtvMtsMode(EnumAtvAudioModeType atvSoundModePars) {
      throw new RuntimeException("stub");
   }

   @Deprecated
   public EnumAudioReturn setToNextAtvMtsMode() {
      throw new RuntimeException("stub");
   }

   @Deprecated
   public EnumAtvAudioModeType getAtvSoundMode() {
      throw new RuntimeException("stub");
   }

   public int getCurrentTvSystem() {
      throw new RuntimeException("stub");
   }

   public void setPowerOnAVMute(boolean enableAVMute) {
      throw new RuntimeException("stub");
   }

   public boolean getPowerOnAVMute() {
      throw new RuntimeException("stub");
   }

   public boolean isHdmiSignalMode() {
      throw new RuntimeException("stub");
   }

   public boolean setVideoMute(boolean enableBlackScreen, int screenMode, int timeStamp, int inputSource) {
      throw new RuntimeException("stub");
   }

   @Deprecated
   public boolean setVideoMute(boolean enableBlackScreen, EnumScreenMuteType screenMode, int timeStamp, TvOsType.EnumInputSource inputSource) {
      throw new RuntimeException("stub");
   }

   public void setSourcePreviewState(int state) {
      throw new RuntimeException("stub");
   }

   public int getSourcePreviewState() {
      throw new RuntimeException("stub");
   }

   /**
    * The parameter is named enableSourceIdent but is an int, matching the int returned by
    * getSourceIdentState.
    */
   public void setSourceIdentState(int enableSourceIdent) {
      throw new RuntimeException("stub");
   }

   public int getSourceIdentState() {
      throw new RuntimeException("stub");
   }

   public void setSourceSwitchState(int state) {
      throw new RuntimeException("stub");
   }

   public int getSourceSwitchState() {
      throw new RuntimeException("stub");
   }

   public void setOsdLanguage(int language) {
      throw new RuntimeException("stub");
   }

   public int getOsdLanguage() {
      throw new RuntimeException("stub");
   }

   public int getSubtitlePrimaryLanguage() {
      throw new RuntimeException("stub");
   }

   public int getSubtitleSecondaryLanguage() {
      throw new RuntimeException("stub");
   }

   public boolean isSubtitleEnable() {
      throw new RuntimeException("stub");
   }

   public void setSubtitlePrimaryLanguage(int timeStamp) {
      throw new RuntimeException("stub");
   }

   public void setSubtitleSecondaryLanguage(int timeStamp) {
      throw new RuntimeException("stub");
   }

   public void setSubtitleEnable(boolean enable) {
      throw new RuntimeException("stub");
   }

   public TvTypeInfo getTvInfo() {
      throw new RuntimeException("stub");
   }

   public int[] getSourceList() {
      throw new RuntimeException("stub");
   }

   public void setCurrentEventStatus(int eventStatus, boolean value) {
      throw new RuntimeException("stub");
   }

   public boolean isCurrentSourceEqualToDatabase() {
      throw new RuntimeException("stub");
   }

   public void rebootSystem(String flag) {
      throw new RuntimeException("stub");
   }

   public void standbySystem(String flag) {
      throw new RuntimeException("stub");
   }

   public void updateSystem(String flag) {
      throw new RuntimeException("stub");
   }

   public void setDpmsWakeUpEnable(boolean enable) {
      throw new RuntimeException("stub");
   }

   /**
    * Takes a free-form command string and returns an int array rather than a single status.
    */
   public int[] setTvosCommonCommand(String cmd) {
      throw new RuntimeException("stub");
   }

   public int getATVMtsMode() {
      throw new RuntimeException("stub");
   }

   public int setATVMtsMode(int param) {
      throw new RuntimeException("stub");
   }

   public int setToNextATVMtsMode() {
      throw new RuntimeException("stub");
   }

   public int getATVSoundMode() {
      throw new RuntimeException("stub");
   }

   /**
    * Unlike setInputSource(int), the power-on source setter and getter exist only with the
    * TvOsType.EnumInputSource type.
    */
   public boolean setPowerOnSource(TvOsType.EnumInputSource inputSource) {
      throw new RuntimeException("stub");
   }

   public TvOsType.EnumInputSource getPowerOnSource() {
      throw new RuntimeException("stub");
   }

   /**
    * The parameter is an index, per its name, while getOsdTimeoutInSecond returns a value in
    * seconds, so the two are not interchangeable.
    */
   public void setOsdDuration(int index) {
      throw new RuntimeException("stub");
   }

   public int getOsdDuration() {
      throw new RuntimeException("stub");
   }

   public int getOsdTimeoutInSecond() {
      throw new RuntimeException("stub");
   }

   public void setBlueScreenMode(boolean enable) {
      throw new RuntimeException("stub");
   }

   public boolean getBlueScreenMode() {
      throw new RuntimeException("stub");
   }

   public void enterSleepMode(boolean isPowerOff, boolean keepDigitalPath) {
      throw new RuntimeException("stub");
   }

   @Deprecated
   public void setInputSource(TvOsType.EnumInputSource inputSource) {
      throw new RuntimeException("stub");
   }

   public void setInputSource(int srcID) {
      throw new RuntimeException("stub");
   }

   /**
    * Java cannot overload on return type alone, so the int-returning form is named
    * getCurrentTvInputSource rather than being a second getCurrentInputSource.
    */
   @Deprecated
   public TvOsType.EnumInputSource getCurrentInputSource() {
      throw new RuntimeException("stub");
   }

   public int getCurrentTvInputSource() {
      throw new RuntimeException("stub");
   }

   public TvOsType.EnumInputSource getCurrentSubInputSource() {
      throw new RuntimeException("stub");
   }

   public void OSD_Set3Dformat(int format) {
      throw new RuntimeException("stub");
   }

   public boolean isSupportModule(int moduleId) {
      throw new RuntimeException("stub");
   }

   public boolean[] GetInputSourceStatus() {
      throw new RuntimeException("stub");
   }

   /**
    * openSurfaceView and setSurfaceView take the same x, y, Width and Height parameters.
    * closeSurfaceView takes none.
    */
   public void openSurfaceView(int x, int y, int Width, int Height) {
      throw new RuntimeException("stub");
   }

   public void closeSurfaceView() {
      throw new RuntimeException("stub");
   }

   public void setSurfaceView(int x, int y, int Width, int Height) {
      throw new RuntimeException("stub");
   }

   public boolean processTvAsyncCommand() {
      throw new RuntimeException("stub");
   }

   public boolean disableTvosIr() {
      throw new RuntimeException("stub");
   }

   /**
    * Registration and unregistration each return a boolean. Only unregisterOnTvEventListener is
    * declared synchronized.
    */
   public boolean registerOnTvEventListener(OnTvEventListener listener) {
      throw new RuntimeException("stub");
   }

   public synchronized boolean unregisterOnTvEventListener(OnTvEventListener listener) {
      throw new RuntimeException("stub");
   }

   public void recoverySystem(String args) {
      throw new RuntimeException("stub");
   }

   /**
    * The timeout is in milliseconds, per the parameter name timeoutMs.
    */
   public boolean isSignalStable(int timeoutMs) {
      throw new RuntimeException("stub");
   }

   /**
    * Private nested class that overrides seven callbacks of ITvEventClient.Stub. Each callback
    * takes one or three int arguments and returns a boolean.
    */
   private class Client extends ITvEventClient.Stub {
      @Override
      public boolean onDtvReadyPopupDialog(int param1, int param2, int param3) {
         throw new RuntimeException("stub");
      }

      @Override
      public boolean onAtscPopupDialog(int param1, int param2, int param3) {
         throw new RuntimeException("stub");
      }

      @Override
      public boolean onScartMuteOsdMode(int param1) {
         throw new RuntimeException("stub");
      }

      @Override
      public boolean onSignalLock(int param1) {
         throw new RuntimeException("stub");
      }

      @Override
      public boolean onSignalUnlock(int param1) {
         throw new RuntimeException("stub");
      }

      @Override
      public boolean onUnityEvent(int param1, int param2, int param3) {
         throw new RuntimeException("stub");
      }

      @Override
      public boolean onScreenSaverMode(int param1, int param2, int param3) {
         throw new RuntimeException("stub");
      }
   }
}
