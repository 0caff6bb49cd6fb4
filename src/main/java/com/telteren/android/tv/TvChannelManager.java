package com.telteren.android.tv;

import com.telteren.android.tvapi.atv.listener.OnAtvPlayerEventListener;
import com.telteren.android.tvapi.atv.vo.EnumAtvManualTuneMode;
import com.telteren.android.tvapi.atv.vo.EnumGetProgramCtrl;
import com.telteren.android.tvapi.atv.vo.EnumSetProgramCtrl;
import com.telteren.android.tvapi.common.listener.OnTvPlayerEventListener;
import com.telteren.android.tvapi.common.vo.AtvSystemStandard;
import com.telteren.android.tvapi.common.vo.DtvProgramSignalInfo;
import com.telteren.android.tvapi.common.vo.EnumAvdVideoStandardType;
import com.telteren.android.tvapi.common.vo.EnumChannelSwitchMode;
import com.telteren.android.tvapi.common.vo.EnumFavoriteId;
import com.telteren.android.tvapi.common.vo.EnumFirstServiceInputType;
import com.telteren.android.tvapi.common.vo.EnumFirstServiceType;
import com.telteren.android.tvapi.common.vo.EnumProgramAttribute;
import com.telteren.android.tvapi.common.vo.EnumProgramCountType;
import com.telteren.android.tvapi.common.vo.EnumProgramInfoType;
import com.telteren.android.tvapi.common.vo.EnumServiceType;
import com.telteren.android.tvapi.common.vo.ProgramInfo;
import com.telteren.android.tvapi.common.vo.ProgramInfoQueryCriteria;
import com.telteren.android.tvapi.common.vo.TvOsType;
import com.telteren.android.tvapi.dtv.dvb.dvbc.vo.EnumCabConstelType;
import com.telteren.android.tvapi.dtv.dvb.vo.DvbMuxInfo;
import com.telteren.android.tvapi.dtv.listener.OnDtvPlayerEventListener;
import com.telteren.android.tvapi.dtv.vo.DtvAudioInfo;
import com.telteren.android.tvapi.dtv.vo.DtvSubtitleInfo;
import com.telteren.android.tvapi.dtv.vo.RfInfo;

/**
 * The class <code>TvChannelManager</code> provides routing and frequency
 * switching method. this is how to retrieve, modify and notify TvChannel value.
 * <p>
 * Use {@link #getInstance()} to get an instance.
 */
public class TvChannelManager {

    /** Service type */
    public static final int SERVICE_TYPE_ATV = 0;
    public static final int SERVICE_TYPE_DTV = 1;
    public static final int SERVICE_TYPE_RADIO = 2;
    /**
     * Values are not declared in numeric order: DATA is 3, UNITED_TV is 4 and INVALID is 5, the
     * highest value of the group.
     */
    public static final int SERVICE_TYPE_INVALID = 5;
    public static final int SERVICE_TYPE_UNITED_TV = 4;
    public static final int SERVICE_TYPE_DATA = 3;

    /** Query content type */
    public static final int PROGRAM_COUNT_DTV = 2;
    /**
     * ATV_DTV (0) and ATV (1) are declared after DTV (2). The group runs from 0 to 5 with no gaps.
     */
    public static final int PROGRAM_COUNT_ATV_DTV = 0;
    public static final int PROGRAM_COUNT_ATV = 1;
    public static final int PROGRAM_COUNT_DTV_TV = 3;
    public static final int PROGRAM_COUNT_DTV_RADIO = 4;
    public static final int PROGRAM_COUNT_DTV_DATA = 5;
    /**
     * This is one past the last count type (DTV_DATA is 5). It equals the number of count types
     * and is not a count type itself.
     */
    public static final int PROGRAM_COUNT_TYPE_MAX = 6;
    /**
     * changeToFirstService(int, int) takes two plain ints. These input types and the
     * FIRST_SERVICE_* values below share the numbers 0 to 2, so the compiler does not catch a
     * swapped pair.
     */
    public static final int FIRST_SERVICE_INPUT_TYPE_ALL = 0;
    public static final int FIRST_SERVICE_INPUT_TYPE_DTV = 1;
    public static final int FIRST_SERVICE_INPUT_TYPE_ATV = 2;

    /**
     * First-service cases run from 0 to 4, and DEFAULT is the last value.
     */
    public static final int FIRST_SERVICE_ON_TIME_BOOT = 0;
    public static final int FIRST_SERVICE_AC_DC_BOOT = 1;
    public static final int FIRST_SERVICE_AUTO_SCAN = 2;
    public static final int FIRST_SERVICE_MENU_SCAN = 3;
    public static final int FIRST_SERVICE_DEFAULT = 4;

    /** DTV scan status */
    public static final int DTV_SCAN_STATUS_NONE = 0x00;
    /**
     * Status codes rise by one from 0x01 to 0x09, and NONE (0x00) means no status. END (0x08) is
     * not the highest code, because SETFIRSTPROG_DONE (0x09) follows it.
     */
    public static final int DTV_SCAN_STATUS_AUTOTUNING_PROGRESS = 0x01;
    public static final int DTV_SCAN_STATUS_SIGNAL_QUALITY = 0x02;
    public static final int DTV_SCAN_STATUS_GET_PROGRAMS = 0x03;
    public static final int DTV_SCAN_STATUS_SET_REGION = 0x04;
    public static final int DTV_SCAN_STATUS_SET_FAVORITE_REGION = 0x05;
    public static final int DTV_SCAN_STATUS_EXIT_TO_DL = 0x06;
    public static final int DTV_SCAN_STATUS_LCN_CONFLICT = 0x07;
    public static final int DTV_SCAN_STATUS_END = 0x08;
    public static final int DTV_SCAN_STATUS_SETFIRSTPROG_DONE = 0x09;


    /** Tuning status */
    public static final int TUNING_STATUS_NONE = 0x00;
    /**
     * ATV states use 0x01 to 0x04 and DTV states use 0x05 to 0x08, so the value alone tells which
     * side is tuning. For example, 0x06 is a DTV auto tune and 0x03 is an ATV auto tune.
     */
    public static final int TUNING_STATUS_ATV_MANUAL_TUNING_LEFT = 0x01;
    public static final int TUNING_STATUS_ATV_MANUAL_TUNING_RIGHT = 0x02;
    public static final int TUNING_STATUS_ATV_AUTO_TUNING = 0x03;
    public static final int TUNING_STATUS_ATV_SCAN_PAUSING = 0x04;
    public static final int TUNING_STATUS_DTV_MANUAL_TUNING = 0x05;
    public static final int TUNING_STATUS_DTV_AUTO_TUNING = 0x06;
    public static final int TUNING_STATUS_DTV_FULL_TUNING = 0x07;
    public static final int TUNING_STATUS_DTV_SCAN_PAUSING = 0x08;

    /** Channel switch mode */
    public static final int CHANNEL_SWITCH_MODE_BLACKSCREEN = 0;
    /**
     * 0 blanks the screen during a channel change and 1 freezes the picture.
     */
    public static final int CHANNEL_SWITCH_MODE_FREEZESCREEN = 1;

    /** Mheg5 Status */
    public static int mMheg5KeyRegisterStatus = 0;
    /**
     * mMheg5KeyRegisterStatus above is static and not final. One value is shared by every instance
     * in the process, and any class can assign it. The group numbers below are not contiguous: 3
     * to 7, 13 to 15 and 33 to 35.
     */
    public static final int MHEG5_STATUS_NON = 0;
    public static final int MHEG5_STATUS_GROUP3 = 3;
    public static final int MHEG5_STATUS_GROUP4 = 4;
    public static final int MHEG5_STATUS_GROUP5 = 5;
    public static final int MHEG5_STATUS_GROUP6 = 6;
    public static final int MHEG5_STATUS_GROUP7 = 7;
    public static final int MHEG5_STATUS_GROUP13 = 13;
    public static final int MHEG5_STATUS_GROUP14 = 14;
    public static final int MHEG5_STATUS_GROUP15 = 15;
    public static final int MHEG5_STATUS_GROUP33 = 33;
    public static final int MHEG5_STATUS_GROUP34 = 34;
    public static final int MHEG5_STATUS_GROUP35 = 35;
    /**
     * The mask keeps the low byte, and every group value is at most 35, so all of them fit. For
     * example, 0x0123 & 0xFF = 0x23 = 35, which is MHEG5_STATUS_GROUP35.
     */
    public static final int MHEG5_STATUS_GROUPMASK = 0xFF;

    /** program attibute */
    public static final int PROGRAM_ATTRIBUTE_DELETE = 0;
    public static final int PROGRAM_ATTRIBUTE_LOCK = 1;
    public static final int PROGRAM_ATTRIBUTE_SKIP = 2;
    public static final int PROGRAM_ATTRIBUTE_HIDE = 3;
    /**
     * This is one past HIDE (3). It is the number of attributes, not an attribute.
     */
    public static final int PROGRAM_ATTRIBUTE_MAX = 4;

    /** program favorite id */
    public static final int PROGRAM_FAVORITE_ID_1 = 0x00000001;
    /**
     * Each favorite id is a single bit, ID_n = 1 << (n - 1), so several lists combine with OR:
     * ID_1 | ID_3 = 0x05. The value is not the list number: ID_4 is 8 and ID_8 is 0x80. The
     * deprecated enum overloads speak of modes 1 to 8 instead.
     */
    public static final int PROGRAM_FAVORITE_ID_2 = 0x00000002;
    public static final int PROGRAM_FAVORITE_ID_3 = 0x00000004;
    public static final int PROGRAM_FAVORITE_ID_4 = 0x00000008;
    public static final int PROGRAM_FAVORITE_ID_5 = 0x00000010;
    public static final int PROGRAM_FAVORITE_ID_6 = 0x00000020;
    public static final int PROGRAM_FAVORITE_ID_7 = 0x00000040;
    public static final int PROGRAM_FAVORITE_ID_8 = 0x00000080;

    /** Cable Operator */
    public static final int CABLE_OPERATOR_OTHER = 0;
    /**
     * Operator codes run from 0 to 8, and OTHER is 0.
     */
    public static final int CABLE_OPERATOR_CDSMATV = 1;
    public static final int CABLE_OPERATOR_CDCABLE = 2;
    public static final int CABLE_OPERATOR_COMHEM = 3;
    public static final int CABLE_OPERATOR_UPC = 4;
    public static final int CABLE_OPERATOR_YOUSEE = 5;
    public static final int CABLE_OPERATOR_CABLEREADY = 6;
    public static final int CABLE_OPERATOR_ZIGGO = 7;
    public static final int CABLE_OPERATOR_STOFA = 8;

    /** auto scan type */
    public static final int TV_SCAN_ATV = 0;
    /**
     * These are plain codes, not bits. ALL is 2, whereas TV_SCAN_ATV | TV_SCAN_DTV gives 1, which
     * is DTV.
     */
    public static final int TV_SCAN_DTV = 1;
    public static final int TV_SCAN_ALL = 2;

    /** ttx command */
    public static final int TTX_MODE_NORMAL = 0;
    /**
     * Display modes are numbered separately from the TTX_COMMAND_* codes. TTX_MODE_SUBTITLE (2)
     * equals TTX_COMMAND_DIGIT_2, so a mode and a command must not share one int.
     */
    public static final int TTX_MODE_CLOCK = 1;
    public static final int TTX_MODE_SUBTITLE = 2;
    public static final int TTX_MODE_STATUS = 3;
    public static final int TTX_MODE_SUBTITLE_NAVIGATION = 4;

    /**
     * Each digit command equals its digit, so key d in 0 to 9 maps to TTX_COMMAND_DIGIT_0 + d. For
     * example, 7 gives TTX_COMMAND_DIGIT_7.
     */
    public static final int TTX_COMMAND_DIGIT_0 = 0;
    public static final int TTX_COMMAND_DIGIT_1 = 1;
    public static final int TTX_COMMAND_DIGIT_2 = 2;
    public static final int TTX_COMMAND_DIGIT_3 = 3;
    public static final int TTX_COMMAND_DIGIT_4 = 4;
    public static final int TTX_COMMAND_DIGIT_5 = 5;
    public static final int TTX_COMMAND_DIGIT_6 = 6;
    public static final int TTX_COMMAND_DIGIT_7 = 7;
    public static final int TTX_COMMAND_DIGIT_8 = 8;
    public static final int TTX_COMMAND_DIGIT_9 = 9;

    public static final int TTX_COMMAND_PAGE_UP = 10;
    public static final int TTX_COMMAND_PAGE_DOWN = 11;
    public static final int TTX_COMMAND_SUBPAGE = 12;
    public static final int TTX_COMMAND_PAGE_RIGHT = 13;
    public static final int TTX_COMMAND_PAGE_LEFT = 14;
    public static final int TTX_COMMAND_RED = 15;
    public static final int TTX_COMMAND_GREEN = 16;
    public static final int TTX_COMMAND_YELLOW = 17;
    public static final int TTX_COMMAND_CYAN = 18;
    public static final int TTX_COMMAND_MIX = 19;
    public static final int TTX_COMMAND_TEXT = 20;
    public static final int TTX_COMMAND_TV = 21;
    public static final int TTX_COMMAND_UPDATE = 22;
    public static final int TTX_COMMAND_INDEX = 23;
    public static final int TTX_COMMAND_HOLD = 24;
    public static final int TTX_COMMAND_LIST = 25;
    public static final int TTX_COMMAND_TIME = 26;
    public static final int TTX_COMMAND_SIZE = 27;

    public static final int TTX_COMMAND_REVEAL = 28;
    public static final int TTX_COMMAND_CLOCK = 29;
    public static final int TTX_COMMAND_SUBTITLE_TTX_ON = 30;
    public static final int TTX_COMMAND_SUBTITLE_NAVIGATION = 31;
    public static final int TTX_COMMAND_STATUS_DISPLAY = 32;
    public static final int TTX_COMMAND_CLEAR_LIST = 33;
    public static final int TTX_COMMAND_MIX_TEXT = 34;
    public static final int TTX_COMMAND_SETUP_BEFORE_UPDATE_PAGE_HANDLER = 35;
    public static final int TTX_COMMAND_NORMAL_MODE_NEXT_PHASE = 36;
    public static final int TTX_COMMAND_GOTO_PAGE = 37;
    /**
     * This is one past GOTO_PAGE (37), so it equals the number of command codes, 0 to 37.
     */
    public static final int TTX_COMMAND_MAX_TEXT_COMMAND = 38;

    /** atsc tv status */
    public static final int FIRST_TO_SHOW_RF = 0;
    public static final int NEXT_RF = 1;
    public static final int PREVIOUS_RF = 2;
    public static final int RF_INFO = 3;

    /** atv audio standard */
    public static final int ATV_AUDIO_STANDARD_BG = 0;
    public static final int ATV_AUDIO_STANDARD_DK = 1;
    public static final int ATV_AUDIO_STANDARD_I = 2;
    public static final int ATV_AUDIO_STANDARD_L = 3;
    public static final int ATV_AUDIO_STANDARD_M = 4;

    /** atv video standard */
    public static final int AVD_VIDEO_STANDARD_PAL_BGHI = 0;
    public static final int AVD_VIDEO_STANDARD_NTSC_M = 1;
    public static final int AVD_VIDEO_STANDARD_SECAM = 2;
    public static final int AVD_VIDEO_STANDARD_NTSC_44 = 3;
    public static final int AVD_VIDEO_STANDARD_PAL_M = 4;
    public static final int AVD_VIDEO_STANDARD_PAL_N = 5;
    public static final int AVD_VIDEO_STANDARD_PAL_60 = 6;
    /**
     * NOTSTANDARD (7) and AUTO (8) follow the named standards 0 to 6, and AUTO is the highest
     * value.
     */
    public static final int AVD_VIDEO_STANDARD_NOTSTANDARD = 7;
    public static final int AVD_VIDEO_STANDARD_AUTO = 8;

    /**
     * tuning bandwidth
     * */
    public static final int RF_CHANNEL_BANDWIDTH_7_MHZ = 7;
    /**
     * Each bandwidth code equals the width in MHz: 7 means 7 MHz and 8 means 8 MHz.
     */
    public static final int RF_CHANNEL_BANDWIDTH_8_MHZ = 8;
    /** bit mask for tv route */
    public static final int TV_ROUTE_NONE = 0;
    /**
     * Routes are single bits and can be OR-ed into a mask, with NONE (0) as the empty mask. For
     * example, DVBT | DVBT2 = 0x01 | 0x20 = 0x21. Test one route with (mask & TV_ROUTE_DVBT2) !=
     * 0.
     */
    public static final int TV_ROUTE_DVBT = 0x01;
    public static final int TV_ROUTE_DVBC = 0x02;
    public static final int TV_ROUTE_DVBS = 0x04;
    public static final int TV_ROUTE_ATSC = 0x08;
    public static final int TV_ROUTE_ISDB = 0x10;
    public static final int TV_ROUTE_DVBT2 = 0x20;
    public static final int TV_ROUTE_DVBS2 = 0x40;
    /**
     * DTMB takes the top bit of a byte, so a mask with all eight routes is 0xFF.
     */
    public static final int TV_ROUTE_DTMB  = 0x80;

    /**Active TV Route index*/
    public static final int DTV_ROUTE_INDEX_0 = 0;
    /**
     * An index is a position and has nothing to do with the TV_ROUTE_* bits. Index 1 is not DVBT,
     * even though TV_ROUTE_DVBT is also 1.
     */
    public static final int DTV_ROUTE_INDEX_1 = 1;
    public static final int DTV_ROUTE_INDEX_2 = 2;
    public static final int DTV_ROUTE_INDEX_3 = 3;
    /**
     * This is a count, not an index. Valid indexes are 0 to 3, so a loop over them runs while the
     * index is below 4.
     */
    public static final int DTV_ROUTE_INDEX_MAX_COUNT = 4;

    /**Indicates the antenna type*/
    public final static int DTV_ANTENNA_TYPE_NONE = 0x00;
    public final static int DTV_ANTENNA_TYPE_AIR = 0x01;
    public final static int DTV_ANTENNA_TYPE_CABLE = 0x02;

    /**auto update scan type*/
    public static final int DVBC_FULL_SCAN = 0;
    public static final int DVBC_QUICK_SCAN = 1;
    public static final int DVBC_NETWORK_SCAN = 2;
    public static final int DVBC_AUTO_UPDATE_SCAN = 3;

    /**
     * get program info
     */
	/* EnumProgramInfoType */
    public static final int GET_PROGRAMINFO_FINE_TUNE = 0;
    /**
     * These read codes run from 0 to 15. DUMMY1 (12) and DUMMY2 (15) take up numbers in the
     * sequence.
     */
    public static final int GET_PROGRAMINFO_PLL_DATA = 1;
    public static final int GET_PROGRAMINFO_AUDIO_STANDARD = 2;
    public static final int GET_PROGRAMINFO_VIDEO_STANDARD = 3;
    public static final int GET_PROGRAMINFO_DUAL_AUDIO_SELECTED = 4;
    public static final int GET_PROGRAMINFO_PROGRAM_SKIPPED = 5;
    public static final int GET_PROGRAMINFO_PROGRAM_LOCKED = 6;
    public static final int GET_PROGRAMINFO_PROGRAM_HIDE = 7;
    public static final int GET_PROGRAMINFO_AFT_NEED = 8;
    public static final int GET_PROGRAMINFO_DIRECT_TUNED = 9;
    public static final int GET_PROGRAMINFO_AFT_OFFSET = 10;
    public static final int GET_PROGRAMINFO_REALTIME_AUDIO_DETECTION = 11;
    public static final int GET_PROGRAMINFO_DUMMY1 = 12;
    public static final int GET_PROGRAMINFO_SORTING_PRIORITY = 13;
    public static final int GET_PROGRAMINFO_CHANNEL_INDEX = 14;
    public static final int GET_PROGRAMINFO_DUMMY2 = 15;
    /**
     * set program info
     */
	/* EnumProgramInfoSetType */
    public static final int SET_PROGRAMINFO_PLL_DATA = 0;
    /**
     * Write codes are numbered apart from the GET_PROGRAMINFO_* read codes. LOCK is 6 to read but
     * 5 to write, PLL_DATA is 1 to read but 0 to write, and there is no fine-tune write. A read
     * code used where a write code is expected selects a different field.
     */
    public static final int SET_PROGRAMINFO_AUDIO_STANDARD = 1;
    public static final int SET_PROGRAMINFO_VIDEO_STANDARD = 2;
    public static final int SET_PROGRAMINFO_SKIP_PROGRAM = 3;
    public static final int SET_PROGRAMINFO_HIDE_PROGRAM = 4;
    public static final int SET_PROGRAMINFO_LOCK_PROGRAM = 5;
    public static final int SET_PROGRAMINFO_NEED_AFT = 6;
    public static final int SET_PROGRAMINFO_DIRECT_TUNED = 7;
    public static final int SET_PROGRAMINFO_AFT_OFFSET = 8;
    public static final int SET_PROGRAMINFO_REALTIME_AUDIO_DETECTION = 9;
    public static final int SET_PROGRAMINFO_SORTING_PRIORITY = 11;
    public static final int SET_PROGRAMINFO_CHANNEL_INDEX = 12;
    public static final int SET_PROGRAMINFO_MISC = 13;
    /**
     * STATION_NAME is declared last, but its value is 10, between REALTIME_AUDIO_DETECTION (9) and
     * SORTING_PRIORITY (11). The write codes run from 0 to 13 with no gap.
     */
    public static final int SET_PROGRAMINFO_STATION_NAME = 10;
    /**
     * atv program ctrl Command
     */
	/* EnumGetProgramCtrl */
    public static final int ATV_PROG_CTRL_GET_CURRENT_PROG_NUM = 0;
    /**
     * Query commands run from 0 to 10.
     */
    public static final int ATV_PROG_CTRL_GET_FIRST_PROG_NUM = 1;
    public static final int ATV_PROG_CTRL_GET_NEXT_PROG_NUM = 2;
    public static final int ATV_PROG_CTRL_GET_PREVIOUS_PROG_NUM = 3;
    public static final int ATV_PROG_CTRL_GET_PAST_PROG_NUM = 4;

    public static final int ATV_PROG_CTRL_IS_PROG_ACTIVE = 5;
    public static final int ATV_PROG_CTRL_IS_PROG_EMPTY = 6;
    public static final int ATV_PROG_CTRL_GET_ACTIVE_PROG_COUNT = 7;
    public static final int ATV_PROG_CTRL_GET_NONSKIP_PROG_COUNT = 8;

    public static final int ATV_PROG_CTRL_GET_MAX_CHANNEL = 9;
    public static final int ATV_PROG_CTRL_GET_MIN_CHANNEL = 10;

    /* EnumSetProgramCtrl */
    public static final int ATV_PROG_CTRL_RESET_CHANNEL_DATA = 0;
    /**
     * These write commands reuse the numbers of the query commands above. RESET_CHANNEL_DATA and
     * GET_CURRENT_PROG_NUM are both 0, and INIT_ALL_CHANNEL_DATA equals GET_FIRST_PROG_NUM (1).
     * Only the method called, getProgramCtrl or setProgramCtrl, tells them apart, so a query code
     * sent to setProgramCtrl runs a write.
     */
    public static final int ATV_PROG_CTRL_INIT_ALL_CHANNEL_DATA = 1;
    public static final int ATV_PROG_CTRL_SET_CURRENT_PROG_NUM = 2;

    public static final int ATV_PROG_CTRL_INC_CURRENT_PROG_NUM = 3;
    public static final int ATV_PROG_CTRL_DEC_CURRENT_PROG_NUM = 4;

    public static final int ATV_PROG_CTRL_DELETE_PROGRAM = 5;
    public static final int ATV_PROG_CTRL_MOVE_PROGRAM = 6;
    public static final int ATV_PROG_CTRL_SWAP_PROGRAM = 7;
    public static final int ATV_PROG_CTRL_COPY_PROGRAM = 8;

    /**
     * atv manual tune mode
     */
	/* EnumAtvManualTuneMode */
    public static final int ATV_MANUAL_TUNE_MODE_SEARCH_UP = 0;
    public static final int ATV_MANUAL_TUNE_MODE_SEARCH_DOWN = 1;
    public static final int ATV_MANUAL_TUNE_MODE_FINE_TUNE_ONE_FREQ = 2;
    public static final int ATV_MANUAL_TUNE_MODE_FINE_TUNE_UP = 3;
    public static final int ATV_MANUAL_TUNE_MODE_FINE_TUNE_DOWN = 4;
    public static final int ATV_MANUAL_TUNE_MODE_UNDEFINE = 5;

    /**
     * This is an inner class, not a static one. It can only be created from an instance, as
     * manager.new DvbcScanParam().
     */
    public class DvbcScanParam {
        /* EnumCabConstelType */
        /**<define Constellation type */
        public final static int DVBC_CAB_TYPE_QAM_16 = 0;
        public final static int DVBC_CAB_TYPE_QAM_32 = 1;
        public final static int DVBC_CAB_TYPE_QAM_64 = 2;
        public final static int DVBC_CAB_TYPE_QAM_128 = 3;
        public final static int DVBC_CAB_TYPE_QAM_256 = 4;
        /**
         * INVALID (5) follows QAM_256 (4). CAB_Type holds these int codes and QAM_Type holds the
         * enum form.
         */
        public final static int DVBC_CAB_TYPE_INVALID = 5;
	/**<Constellation type */    public int CAB_Type;
        public EnumCabConstelType QAM_Type;
        /**
         * A Java short is signed, so a rate above 32767 is stored as a negative number. Read it
         * back as u16SymbolRate & 0xFFFF. For example, (short) 40000 is -25536, and -25536 &
         * 0xFFFF gives 40000.
         */
        public short u16SymbolRate;
        /**
         * A Java int is signed, so a value above 2147483647 is stored as a negative number. Read
         * it back as u32NITFrequency & 0xFFFFFFFFL.
         */
        public int u32NITFrequency;

        public DvbcScanParam() {
            throw new RuntimeException("stub");
        }
    }

    /**
     * The field is static, so a single reference is shared across the process.
     */
    protected static TvChannelManager mInstance;

    /**
     * The constructor is protected. Code outside the package that is not a subclass gets an
     * instance only through getInstance().
     */
    protected TvChannelManager() {
        throw new RuntimeException("stub");
    };

    /**
     * get instance of class <code>TvChannelManager</code>.
     *
     * @return instance of class
     */

    public static TvChannelManager getInstance() {
        throw new RuntimeException("stub");
    }

    /**
     * finalize() runs only when the collector reclaims the object, at no fixed time. It cannot be
     * relied on to release anything promptly.
     */
    @Override
    protected void finalize() {
        throw new RuntimeException("stub");
    }


    /**
     * atv switchChannel to next or previous or current channel.
     */

    public boolean programUp() {
        throw new RuntimeException("stub");
    }

    public boolean programDown() {
        throw new RuntimeException("stub");
    }

    /**
     * switchChannel to previous program.
     */

    public boolean returnToPreviousProgram() {
        throw new RuntimeException("stub");
    }

    /**
     * switchChannel to current channel.
     */

    public boolean playDtvCurrentProgram() {
        throw new RuntimeException("stub");
    }

    /**
     * switchChannel to specific channel.
     *
     * @param channel
     *            channel to switch
     * @param dtvRoute
     *            which route to watch
     */

    public boolean selectProgram(int channel, int dtvRoute) {
        throw new RuntimeException("stub");
    }

    /*
        atv: save program

     */
    public boolean saveAtvProgram(int channel)

    {
        throw new RuntimeException("stub");
    }

    /**
     * pause atv auto scan
     *
     * @return result
     */

    public boolean pauseAtvAutoTuning() {
        throw new RuntimeException("stub");
    }

    /**
     * resume atv auto scan, start scan from the frequency when scan is pause
     *
     * @return result
     */

    public boolean resumeAtvAutoTuning() {
        throw new RuntimeException("stub");
    }

    /**
     * return the frequency of current channel list info.
     *
     * @return frequency
     */

    public int getAtvCurrentFrequency() {
        throw new RuntimeException("stub");
    }

    /**
     * start auto tune atv
     *
     * @return result
     */

    public boolean startAtvAutoTuning(int mode, int channel, int autoTuningType) {
        throw new RuntimeException("stub");
    }

    /**
     * manual tune atv for ATSC
     */

    public void startATSCAtvManualTuning(int progInfo, int startMode)
    {
        throw new RuntimeException("stub");
    }


    /**
     * manual tune atv
     *
     * @param frequency
     *            frequency to tune
     * @param videoStandard
     *            video standard (PAL ,NTSC etc)
     * @param audioStandard
     *            audio standard (BG ,DK etc)
     * @return true/false
     */
    public boolean startAtvManualTuning(int frequency, int videoStandard, int audioStandard) {
        throw new RuntimeException("stub");
    }

    /**
     * manual tune atv
     *
     * @param freq
     *            frequency to tune
     * @param vSystem
     *            video standard (PAL ,NTSC etc)
     * @param mode
     *            search mode or channel list mode(add/del channel, fine tune)
     * @return true/false
     */
    @Deprecated
    public boolean startAtvManualTuning(int freq, int vSystem, EnumAtvManualTuneMode mode) {
        throw new RuntimeException("stub");
    }

    /**
     * stop manual tuning, before start atvmanual tune call this method first.
     */

    public void stopAtvManualTuning() {
        throw new RuntimeException("stub");
    }

    /**
     * stop auto tune atv
     *
     * @return result
     */

    public boolean stopAtvAutoTuning() {
        throw new RuntimeException("stub");
    }

    /**
     * pause dtv scan
     *
     * @return result
     */

    public boolean pauseDtvScan() {
        throw new RuntimeException("stub");
    }

    /**
     * resume dtv scan, start scan from the frequency when scan is pause
     *
     * @return result
     */

    public boolean resumeDtvScan() {
        throw new RuntimeException("stub");
    }

    /**
     * stop dtv scan
     *
     * @return result
     */

    public boolean stopDtvScan() {
        throw new RuntimeException("stub");
    }

    /**
     * auto update scan, search for newly added channel
     */

    public void startAutoUpdateScan() {
        throw new RuntimeException("stub");
    }

    /**
     * start dtv auto tune
     *
     * @return result
     */

    public boolean startDtvAutoScan() {
        throw new RuntimeException("stub");
    }

    /**
     * start dtv full scan
     *
     * @return result
     */

    public boolean startDtvFullScan() {
        throw new RuntimeException("stub");
    }

    /**
     * start dtv manual scan
     *
     * @return result
     */

    public boolean startDtvManualScan() {
        throw new RuntimeException("stub");
    }

    /**
     * set dvbc scan parameters
     *
     * @return result
     */

    public boolean setDvbcScanParam(short u16Symbolrate,int eType, int u32Freq, int u32NITFrequency,short u16QamMode) {
        throw new RuntimeException("stub");
    }

    /**
     * This is the enum form of the constellation type. The int overload takes a DVBC_CAB_TYPE_*
     * code instead. In both overloads u16Symbolrate and u16QamMode are signed shorts, so values
     * above 32767 must be passed as casts, such as (short) 40000.
     */
    @Deprecated
    public boolean setDvbcScanParam(short u16Symbolrate, EnumCabConstelType eType, int u32Freq, int u32NITFrequency, short u16QamMode) {
        throw new RuntimeException("stub");
    }

    /**
     * start dtv quick scan
     *
     * @return result
     */

    public boolean startQuickScan() {
        throw new RuntimeException("stub");
    }

    /**
     * Get current dvb info
     *
     * @return result
     */
    public boolean dvbcgetScanParam(DvbcScanParam stDvbScanparam){
         throw new RuntimeException("stub");

    }

    /**
     * when dtvscan wants to tune other frequency, this function must be called
     *
     * @return result
     */

    public boolean setDtvManualScanByFreq(int frequency) {
        throw new RuntimeException("stub");
    }

    /**
     * change RF for dvbt manual tune
     *
     * @param chNum
     *            RF channel number
     * @return result
     */

    public boolean changeDtvManualScanRF(int chNum) {
        throw new RuntimeException("stub");
    }

    /**
     * set RF for dvbt manual tune
     *
     * @param chNum
     *            RF channel number
     * @return result
     */

    public boolean setDtvManualScanByRF(int chNum) {
        throw new RuntimeException("stub");
    }

    /**
     * check is signal lock.
     *
     * @return true or false
     */

    public boolean isSignalStabled() {
        throw new RuntimeException("stub");
    }

    /**
     * get current dtv signal information
     *
     * @return signal information
     */

    public DtvProgramSignalInfo getCurrentSignalInformation() {
        throw new RuntimeException("stub");
    }

    /**
     * get total TV program count. include active channel.
     *
     * @return program count
     */

    public int getProgramCount(int dtvRoute) {
        // dtvRoute is a route, not a PROGRAM_COUNT_* type. The deprecated
        // getProgramCount(EnumProgramCountType) is the one that takes a type.
        throw new RuntimeException("stub");
    }

    /**
     * get channel current number
     *
     * @return curChNumber
     */

    public int getCurrentChannelNumber() {
        throw new RuntimeException("stub");
    }

    /**
     * get dvb program name
     *
     * @return progName
     */

    public String getProgramName(int progNumber, int eServiceType, int dtvRoute) {
        throw new RuntimeException("stub");
    }

    /**
     * These deprecated route codes run from 0 to 3 and collide with the other route numberings.
     * DTV_ROUTE_DVBC is 1, the same as TV_ROUTE_DVBT and DTV_ROUTE_INDEX_1. DTV_ROUTE_NONE is 3,
     * not 0 like TV_ROUTE_NONE.
     */
    @Deprecated
    public static final int DTV_ROUTE_DTMB = 0;
    @Deprecated
    public static final int DTV_ROUTE_DVBC = 1;
    @Deprecated
    public static final int DTV_ROUTE_DVBT = 2;
    @Deprecated
    public static final int DTV_ROUTE_NONE = 3;

    /**
     * get dtv route index
     *
     * @return dtv route index
     */
    public int getCurrentDtvRouteIndex() {
        throw new RuntimeException("stub");
    }
    /**
     * This is deprecated. getCurrentDtvRouteIndex() returns the route index instead.
     */
    @Deprecated
    public int getCurrentDtvRoute() {
        throw new RuntimeException("stub");
    }
    public int getSpecificDtvRouteIndex(int eType) {
        throw new RuntimeException("stub");
    }

    public void switchAudioTrack(int audioTrack) {
        throw new RuntimeException("stub");
    }

    /**
     * switch dtv route
     *
     * @return change route is succeed or not
     */

    public boolean switchMSrvDtvRouteCmd(int u8DtvRoute) {
        throw new RuntimeException("stub");
    }

    public void setCableOperator(int cableOperatorType, boolean b) {
        throw new RuntimeException("stub");
    }

    public int getAtvVideoStandard() {
        throw new RuntimeException("stub");
    }

    public boolean setAtvVideoStandard(int videoStandard) {
        throw new RuntimeException("stub");
    }

    /**
     * set atv audio standard
     */

    public boolean setAtvAudioStandard(int audioStandard) {
        throw new RuntimeException("stub");
    }

    public int getAtvAudioStandard() {
        throw new RuntimeException("stub");
    }

    /**
     * get atv program data info such as lock, skip, etc.
     *
     * @return ret  value which related to progInfo
     */

    public int getAtvProgramInfo(int progNum, int progInfo) {
        throw new RuntimeException("stub");
    }

    /**
     * progInfo here uses the SET_PROGRAMINFO_* numbering, which differs from the GET_PROGRAMINFO_*
     * codes used by getAtvProgramInfo. For example, lock is 5 here and 6 there.
     */
    public boolean setAtvProgramInfo(int progNum, int progInfo, int val) {
        throw new RuntimeException("stub");
    }

    /**
     * ProgCtrl for ATV, Control by Enum
     *
     * @return ret
     */

    public int getProgramCtrl(int progCtrl, int progNum, int val) {
        throw new RuntimeException("stub");
    }

    /**
     * progCtrl is a write command from 0 to 8. Its numbers overlap the query commands taken by
     * getProgramCtrl.
     */
    public int setProgramCtrl(int progCtrl, int progNum, int val) {
        throw new RuntimeException("stub");
    }

    /**
     * set program name
     *
     * @param progNum  progNum
     * @param progType progType ave/dtb
     * @param progName progName channel name
     */

    public void setProgramName(int progNum, short progType, String progName) {
        // progType is a short, so an int type value needs a cast, such as (short) type.
        throw new RuntimeException("stub");
    }

    /**
     * move program.
     *
     * @param fromProgId   source program
     * @param toProgId     destination program
     */

    public void moveProgram(int fromProgId, int toProgId) {
        throw new RuntimeException("stub");
    }

    /**
     * get station name for atv
     *
     * @param progNum      progNum
     * @return station name
     */

    public String getAtvStationName(int progNum) {
        throw new RuntimeException("stub");
    }

    /**
     * This is deprecated. getAvdVideoStandard() returns the same information as an int
     * AVD_VIDEO_STANDARD_* code.
     */
    @Deprecated
    public EnumAvdVideoStandardType getVideoStandard() {
        throw new RuntimeException("stub");
    }

    public int getAvdVideoStandard() {
        throw new RuntimeException("stub");
    }

    public int getAudioLanguageDefaultValue() {
        throw new RuntimeException("stub");
    }

    public void setAudioLanguageDefaultValue(int language) {
        throw new RuntimeException("stub");
    }

    public int getAudioLanguageSecondaryValue() {
        throw new RuntimeException("stub");
    }

    public void setAudioLanguageSecondaryValue(int language) {
        throw new RuntimeException("stub");
    }

    /**
     * The result is a TUNING_STATUS_* code: 0x01 to 0x04 mean ATV, 0x05 to 0x08 mean DTV, and 0
     * means not tuning.
     */
    public int getTuningStatus() {
        throw new RuntimeException("stub");
    }

    public void setUserScanType(int type) {
        throw new RuntimeException("stub");
    }

    public int getUserScanType() {
        throw new RuntimeException("stub");
    }

    public int getAtvChannelSwitchMode() {
        throw new RuntimeException("stub");
    }

    public void setChannelChangeFreezeMode(boolean enable) {
        throw new RuntimeException("stub");
    }

    public boolean registerOnAtvPlayerEventListener(OnAtvPlayerEventListener listener) {
        throw new RuntimeException("stub");
    }

    public synchronized boolean unregisterOnAtvPlayerEventListener(OnAtvPlayerEventListener listener) {
        throw new RuntimeException("stub");
    }

    public boolean registerOnDtvPlayerEventListener(OnDtvPlayerEventListener listener) {
        throw new RuntimeException("stub");
    }

    public synchronized boolean unregisterOnDtvPlayerEventListener(OnDtvPlayerEventListener listener) {
        throw new RuntimeException("stub");
    }

    public boolean registerOnTvPlayerEventListener(OnTvPlayerEventListener listener) {
        throw new RuntimeException("stub");
    }

    public synchronized boolean unregisterOnTvPlayerEventListener(OnTvPlayerEventListener listener) {
        throw new RuntimeException("stub");
    }

    public boolean changeToFirstService(int inputSrcType, int firstDtvType) {
        throw new RuntimeException("stub");
    }

    /**
     * add channel to favorite list.
     *
     * @param favoriteType favoriteId, one of PROGRAM_FAVORITE_ID_*.
     * @param programType  program type
     * @param route        route path
     * @param index        channel index
     */
    public void addProgramToFavorite(int favoriteType, int programType, int route, int index) {
        throw new RuntimeException("stub");
    }

    /**
     * add channel to favorite list.
     *
     * @param favoriteType favoriteId which SRV favorite mode '1' to '8'.
     * @param programType  program type
     * @param route        route path
     * @param index        channel index
     */
    @Deprecated
    public void addProgramToFavorite(EnumFavoriteId favoriteType, int programType, int route, int index) {
        throw new RuntimeException("stub");
    }

    /**
     * delete program form favorite list.
     *
     * @param favoriteType favoriteId, one of PROGRAM_FAVORITE_ID_*
     * @param programType  program typesuch as atv, dtv, radio
     * @param route        route path
     * @param index        source channel index
     */
    public void deleteProgramFromFavorite(int favoriteType, int programType, int route, int index) {
        throw new RuntimeException("stub");
    }

    /**
     * delete program form favorite list.
     *
     * @param favoriteType favoriteId mode '1' to '8'
     * @param programType  program typesuch as atv, dtv, radio
     * @param route        route path
     * @param index        source channel index
     */
    @Deprecated
    public void deleteProgramFromFavorite(EnumFavoriteId favoriteType, int programType, int route, int index) {
        throw new RuntimeException("stub");
    }

    /**
     * get program attribution.
     *
     * @param proAttr      one of PROGRAM_ATTRIBUTE_*
     * @param programType  program type
     * @param route        route path
     * @param index        source channel index
     * @return program attribute
     */
    public boolean getProgramAttribute(int proAttr, int programType, int route, int index) {
        throw new RuntimeException("stub");
    }

    /**
     * get program attribution.
     *
     * @param proAttr      @see com.telteren.android.tvapi.common.vo.EnumProgramAttribute
     * @param programType  program type
     * @param route        route path
     * @param index        source channel index
     * @return program attribute
     */
    @Deprecated
    public boolean getProgramAttribute(EnumProgramAttribute proAttr, int programType, int route, int index) {
        throw new RuntimeException("stub");
    }

    /**
     * set program attribution.
     *
     * @param proAttr     one of PROGRAM_ATTRIBUTE_*
     * @param programType program type
     * @param route       route path
     * @param index       source channel index
     * @param enabled     set attribution status .true or false
     */
    public void setProgramAttribute(int proAttr, int programType, int route, int index,
                                    boolean enabled) {
        throw new RuntimeException("stub");
    }

    /**
     * set program attribution.
     *
     * @param proAttr     @see com.telteren.android.tvapi.common.vo.EnumProgramAttribute
     * @param programType program type
     * @param route       route path
     * @param index       source channel index
     * @param enabled     set attribution status .true or false
     */
    @Deprecated
    public void setProgramAttribute(EnumProgramAttribute proAttr, int programType, int route, int index,
                                    boolean enabled) {
        throw new RuntimeException("stub");
    }

    /**
     * set program attribution.
     *
     * @param proAttr      @see com.telteren.android.tvapi.common.vo.EnumProgramAttribute
     * @param programType  program type
     * @param route        route path
     * @param index        source channel index
     */
    @Deprecated
    public void setProgramAttribute(EnumProgramAttribute proAttr, int programType, int route, int index) {
        throw new RuntimeException("stub");
    }

    /**
     * get program count
     *
     * @param programType program type(ATV/DTV/Radio)
     * @return the number of program.
     */
    @Deprecated
    public int getProgramCount(EnumProgramCountType programType) {
        throw new RuntimeException("stub");
    }

    /**
     * get dtv channel list info.
     *
     * @param queryCri  @see ProgramInfoQueryCriteria
     * @param queryType @see EnumProgramInfoType
     * @return channel info
     */
    @Deprecated
    public ProgramInfo getProgramInfo(ProgramInfoQueryCriteria queryCri, EnumProgramInfoType queryType) {
        throw new RuntimeException("stub");
    }

    /**
     * get dtv channel info of index specified.
     *
     * @param index channel index
     * @return ProgramInfo
     */
    public ProgramInfo getProgramInfoByIndex(int index) {
        throw new RuntimeException("stub");
    }

    /**
     * get program name by program number
     *
     * @param ui16ProgNum  programe number
     * @param serviceType  service type
     * @param route        route path
     * @return String its name
     */
    @Deprecated
    public String getProgramName(int ui16ProgNum, EnumServiceType serviceType, int route) {
        throw new RuntimeException("stub");
    }

    /**
     * get dvb mux info
     *
     * @return mux info
     */
    public DvbMuxInfo getCurrentMuxInfo() {
        throw new RuntimeException("stub");
    }

    /**
     * get current program infomation.
     *
     * @return program info(channel name, channel number, frequency...)
     */
    public ProgramInfo getCurrentProgramInfo() {
        throw new RuntimeException("stub");
    }

    /****RF Scan****/

    /**
     * get current rf information
     *
     * @return rf info
     */
    @Deprecated
    public RfInfo getRfInfo(RfInfo.EnumInfoType type, int idx) {
        throw new RuntimeException("stub");
    }

    public RfInfo getRfInfo(int type, int idx) {
        throw new RuntimeException("stub");
    }

    /**
     * get teletext system status
     *
     * @return true or false
     */

    public boolean isTeletextDisplayed() {
        throw new RuntimeException("stub");
    }

    public boolean openTeletext(int pid) {
        throw new RuntimeException("stub");
    }

    public boolean closeTeletext() {
        throw new RuntimeException("stub");
    }

    public boolean isTtxChannel() {
        throw new RuntimeException("stub");
    }

    /**
     * command is a TTX_COMMAND_* code from 0 to 37. The TTX_MODE_* values share some of the same
     * numbers.
     */
    public boolean sendTeletextCommand(int command) {
        throw new RuntimeException("stub");
    }

    public boolean hasTeletextSignal() {
        throw new RuntimeException("stub");
    }

    public boolean hasTeletextClockSignal() {
        throw new RuntimeException("stub");
    }

    public boolean isTeletextSubtitleChannel() {
        throw new RuntimeException("stub");
    }

    public boolean openPAT(int pid) {
        throw new RuntimeException("stub");
    }

    public boolean openSubtitle(int pid) {
        throw new RuntimeException("stub");
    }

    public boolean closeSubtitle() {
        throw new RuntimeException("stub");
    }

    public DtvSubtitleInfo getSubtitleInfo() {
        throw new RuntimeException("stub");
    }

    public DtvAudioInfo getAudioInfo() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public EnumAvdVideoStandardType getAtvVideoSystem() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public AtvSystemStandard.EnumAtvSystemStandard getAtvSoundSystem() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean setAtvForceSoundSystem(AtvSystemStandard.EnumAtvSystemStandard soundSystem) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean setAtvForceVedioSystem(EnumAvdVideoStandardType videoSystem) {
        throw new RuntimeException("stub");
    }

    /*
               set atv channel by program number
          */
    public int setAtvChannel(int progNumber) {
        throw new RuntimeException("stub");
    }

    /**
     * Despite the parameter name, this takes a switch-mode code: 0 means black screen and 1 means
     * freeze screen.
     */
    public boolean setAtvChannelSwitchMode(int freezeScreen) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public TvOsType.EnumLanguage getCurrentLanguageIndex(String aLanguage) {
        throw new RuntimeException("stub");
    }

    /****About System's Country****/

    /**
     * set system's country
     *
     * @param country the system's country want to set
     */
    @Deprecated
    public void setSystemCountry(TvOsType.EnumCountry country) {
        throw new RuntimeException("stub");
    }

    /**
     * get system's country
     *
     * @return country
     */
    @Deprecated
    public TvOsType.EnumCountry getSystemCountry() {
        throw new RuntimeException("stub");
    }

    /**
     * get system's country id
     *
     * @return country id
     */

    public int getSystemCountryId() {
        throw new RuntimeException("stub");
    }

    /**
     * set system's country
     *
     * @param countryId the system's country want to set
     */

    public void setSystemCountryId(int countryId) {
        throw new RuntimeException("stub");
    }

    /**
     * get language id by language code
     *
     * @param languageCode language code
     */

    public int getLanguageIdByCode(String languageCode) {
        throw new RuntimeException("stub");
    }

    /**
     * get language name by language code
     *
     * @return language name
     */

    public String getLanguageNameByCode(String languageCode) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public void setCableOperator(int cableOperator) {
        throw new RuntimeException("stub");
    }

    public int getCableOperator() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean setChannelSwitchMode(EnumChannelSwitchMode enumChannelSwitchMode) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public EnumChannelSwitchMode getChannelSwitchMode() {
        throw new RuntimeException("stub");
    }


    /**
     * change to first service.
     */
    @Deprecated
    public boolean changeToFirstService(EnumFirstServiceInputType inputSrcType, EnumFirstServiceType firstDtvType) {
        throw new RuntimeException("stub");
    }

    /**
     * bandwidth is the width in MHz, matching RF_CHANNEL_BANDWIDTH_7_MHZ (7) and
     * RF_CHANNEL_BANDWIDTH_8_MHZ (8).
     */
    public boolean setTuningBandwidth(int bandwidth) {
        throw new RuntimeException("stub");
    }

    /**
     * This is deprecated. Unlike setTuningBandwidth, it returns no result.
     */
    @Deprecated
    public void setBandwidth(int bandwidth) {
        throw new RuntimeException("stub");
    }

    public int getTuningBandwidth() {
        throw new RuntimeException("stub");
    }

    /**
     * set program control for atv.
     *
     * @param enumSetProgramCtrl control command
     * @param u16SrcNo           source program position
     * @param u16DesNo           destination program position
     * @return result
     */
    @Deprecated
    public int setProgramCtrl(EnumSetProgramCtrl enumSetProgramCtrl, int u16SrcNo, int u16DesNo) {
        throw new RuntimeException("stub");
    }

    /**
     * get program control for atv.
     *
     * @param enumGetProgramCtrl control command
     * @param progNum            program number
     * @param val                value
     * @return result
     */
    public int getProgramCtrl(EnumGetProgramCtrl enumGetProgramCtrl, int progNum, int val) {
        throw new RuntimeException("stub");
    }

    public int getMheg5KeyRegisterStatus() {
        throw new RuntimeException("stub");
    }

}
