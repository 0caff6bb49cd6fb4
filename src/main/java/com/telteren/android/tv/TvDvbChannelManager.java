/*
 * Declares the satellite and DVB tuning constants for a channel manager that extends
 * TvChannelManager, along with methods for satellites, transponders, dish equipment, region and
 * network ids, user locations and program lookup. Every field is a static final int, so an
 * instance holds no state of its own. Every method body throws a RuntimeException on each call, so
 * none of them returns a value. The constants are plain ints grouped by name prefix, and several
 * groups reuse the same small numbers, so a value only has meaning next to the method that
 * receives it.
 */
package com.telteren.android.tv;

import com.telteren.android.tvapi.common.vo.EnumAntennaType;
import com.telteren.android.tvapi.common.vo.EnumProgramInfoType;
import com.telteren.android.tvapi.common.vo.ProgramInfo;
import com.telteren.android.tvapi.common.vo.ProgramInfoQueryCriteria;
import com.telteren.android.tvapi.common.vo.UserLocationSetting;
import com.telteren.android.tvapi.dtv.dvb.dvbs.vo.DvbsScanParam;
import com.telteren.android.tvapi.dtv.dvb.dvbs.vo.DvbsTransponderInfo;
import com.telteren.android.tvapi.dtv.dvb.dvbs.vo.LocationInfo;
import com.telteren.android.tvapi.dtv.dvb.dvbs.vo.SatelliteInfo;
import com.telteren.android.tvapi.dtv.dvb.vo.DvbTargetRegionInfo;

public class TvDvbChannelManager extends TvChannelManager
{

	/**
	 * Motor command codes run without gaps from DISEQC_MOTOR_CMD_HALTMOTOR at 0 to
	 * DISEQC_MOTOR_CMD_DISABLE_LIMIT at 11.
	 */
	public static final int DISEQC_MOTOR_CMD_GOTO_SAT_POSITION = 7;

	public static final int DISEQC_MOTOR_CMD_GOTO_REF_POINT = 5;

	/**
	 * LNB frequency codes cover 0 through 18, each number used once, from LNB_FREQ_UNIVERSAL at 0
	 * to LNB_FREQ_UNICABLE at 18. Single and dual frequencies share one numbering; for example,
	 * LNB_FREQ_9750 is 8 while LNB_FREQ_9750_10750 is 15.
	 */
	public static final int LNB_FREQ_5150 = 5;

	/**
	 * Service types run from 0 to 3, from SERVICE_TYPE_TV up to SERVICE_TYPE_TV_AUDIO_DATA.
	 */
	public static final int SERVICE_TYPE_AUDIO = 2;

	/**
	 * Program info types use 0 through 6 for CURRENT, PREVIOUS, NEXT, DATABASE_INDEX,
	 * PROGRAM_NUMBER, PREVIOUS_BY_NUMBER and NEXT_BY_NUMBER.
	 */
	public static final int PROGRAM_INFO_TYPE_PROGRAM_NUMBER = 4;

	public static final int PROGRAM_INFO_TYPE_DATABASE_INDEX = 3;

	public static final int PROGRAM_INFO_TYPE_PREVIOUS_BY_NUMBER = 5;

	public static final int PROGRAM_INFO_TYPE_NEXT_BY_NUMBER = 6;

	/**
	 * Latitude and longitude directions both use 0 and 1: NORTH and EAST are 0, and SOUTH and WEST
	 * are 1.
	 */
	public final static int LATITUDE_DIRECTION_NORTH = 0;

	public final static int DISEQC_MOTOR_CMD_SET_EAST_LIMIT = 10;

	public static final int PROGRAM_INFO_TYPE_PREVIOUS = 1;

	/**
	 * Each DiSEqC 1.1 port code equals its port number, so PORT_10 is 0x0a and PORT_16 is 0x10,
	 * with PORT_NONE at 0.
	 */
	public final static int DISEQC_V_1_1_PORT_10 = 0x0a;

	public final static int DISEQC_V_1_1_PORT_1 = 0x01;

	public final static int DISEQC_V_1_1_PORT_2 = 0x02;

	public final static int LATITUDE_DIRECTION_SOUTH = 1;

	public final static int DISEQC_MOTOR_CMD_GOTO_X = 8;

	public final static int DISEQC_V_1_1_PORT_15 = 0x0f;

	public final static int DISEQC_MOTOR_CMD_SET_WEST_LIMIT = 9;

	public final static int DISEQC_V_1_1_PORT_16 = 0x10;

	/**
	 * This shares the value 0x0b with DISEQC_V_1_1_PORT_11, so the two can only be told apart by
	 * the method they are passed to.
	 */
	public final static int DISEQC_MOTOR_CMD_DISABLE_LIMIT = 0x0b;

	public final static int DISEQC_V_1_1_PORT_11 = 0x0b;

	public final static int DISEQC_V_1_1_PORT_12 = 0x0c;

	/**
	 * DiSEqC 1.0 ports 1 to 4 and NONE carry the same numbers as the matching 1.1 ports, so a 1.0
	 * value of 3 and a 1.1 value of 3 are identical ints.
	 */
	public final static int DISEQC_V_1_0_PORT_1 = 0x01;

	public final static int SERVICE_TYPE_TV_AUDIO_DATA = 3;

	public final static int DISEQC_V_1_1_PORT_13 = 0x0d;

	public final static int DISEQC_V_1_0_PORT_2 = 0x02;

	public final static int DISEQC_V_1_1_PORT_14 = 0x0e;

	public final static int DISEQC_MOTOR_CMD_SAVE_SAT_POSITION = 6;

	/**
	 * Equals 7, one past PROGRAM_INFO_TYPE_NEXT_BY_NUMBER, which matches the count of program info
	 * types 0 through 6 declared here.
	 */
	public static final int PROGRAM_INFO_TYPE_MAX = 7;

	public final static int DISEQC_MOTOR_CMD_STEP_EAST = 4;

	public final static int DISEQC_MOTOR_CMD_CONTINUE_EAST = 2;

	public final static int DISEQC_V_1_1_PORT_7 = 0x07;

	/**
	 * Tone burst codes are the mode number plus one, which leaves 0 for DISH_TONE_BURST_MODE_NONE:
	 * MODE_0 is 1 and MODE_1 is 2.
	 */
	public final static int DISH_TONE_BURST_MODE_1 = 0x02;

	public final static int LNB_BAND_TYPE_KU = 0x01;

	public final static int DISEQC_V_1_1_PORT_6 = 0x06;

	public final static int DISEQC_V_1_0_PORT_NONE = 0x00;

	public final static int LNB_FREQ_MDU1 = 1;

	public final static int DISEQC_V_1_1_PORT_5 = 0x05;

	public final static int DISEQC_V_1_1_PORT_4 = 0x04;

	public final static int DISEQC_V_1_1_PORT_3 = 0x03;

	public static final int PROGRAM_INFO_TYPE_CURRENT = 0;

	public final static int DISEQC_V_1_0_PORT_3 = 0x03;

	/**
	 * Motor DiSEqC versions use 0 for none, 1 for 1.2 and 2 for 1.3.
	 */
	public final static int MOTOR_DISEQC_NONE = 0;

	public final static int SERVICE_TYPE_TV = 0;

	public final static int MOTOR_DISEQC_1_3 = 2;

	public final static int DISEQC_V_1_1_PORT_NONE = 0x00;

	public final static int LNB_FREQ_10000_10450 = 16;

	public final static int LNB_FREQ_5150_5750 = 7;

	/**
	 * Scan modes use 0 for FREE, 1 for FREE_SCRAMBLE and 2 for SCRAMBLE.
	 */
	public final static int SCAN_MODE_SCRAMBLE = 2;

	public final static int SERVICE_TYPE_TV_AUDIO = 1;

	public static final int PROGRAM_INFO_TYPE_NEXT = 2;

	public final static int NETWORK_SEARCH_ON = 0x01;

	public final static int LNB_FREQ_11250 = 11;

	public final static int DISEQC_MOTOR_CMD_HALTMOTOR = 0;

	public final static int LNB_FREQ_5750 = 6;

	public final static int DISH_TONE_BURST_MODE_0 = 0x01;

	public final static int LNB_FREQ_11475 = 13;

	public final static int SCAN_MODE_FREE_SCRAMBLE = 1;

	public final static int LNB_FREQ_9750 = 8;

	/**
	 * Unlike NETWORK_SEARCH_OFF, off is 2 here, because 0 is taken by DISH_22K_MODE_AUTO and 1 by
	 * DISH_22K_MODE_ON.
	 */
	public final static int DISH_22K_MODE_OFF = 2;

	public final static int DISEQC_MOTOR_CMD_STEP_WEST = 3;

	public final static int LNB_FREQ_USER_DEFINED = 17;

	public final static int LNB_FREQ_MDU2 = 2;

	public final static int MOTOR_DISEQC_1_2 = 1;

	/**
	 * LNB power modes span 0 for OFF to 6 for 19V, with the switching pairs 13OR18V at 1 and
	 * 14OR19V at 4.
	 */
	public final static int LNB_POWER_MODE_14V = 5;

	public final static int LNB_FREQ_UNIVERSAL = 0;

	public final static int LNB_FREQ_10600 = 9;

	public final static int NETWORK_SEARCH_OFF = 0x00;

	public final static int DISH_TONE_BURST_MODE_NONE = 0x00;

	public final static int LNB_FREQ_UNICABLE = 18;

	public final static int DISH_22K_MODE_AUTO = 0x00;

	/**
	 * Polarity uses 0 for vertical and 1 for horizontal.
	 */
	public final static int TRANSPONDER_POLARITY_HORIZONTAL = 0x01;

	public final static int LNB_FREQ_MDU3 = 3;

	public final static int LNB_POWER_MODE_19V = 6;

	public final static int LONGITUDE_DIRECTION_EAST = 0x00;

	public final static int LNB_FREQ_10750 = 0x0a;

	public final static int LNB_POWER_MODE_13OR18V = 1;

	public final static int LNB_FREQ_9750_10750 = 0x0f;

	public final static int LNB_POWER_MODE_OFF = 0;

	public final static int LNB_POWER_MODE_18V = 3;

	public final static int LNB_FREQ_MDU4 = 4;

	public final static int DISEQC_V_1_0_PORT_4 = 0x04;

	public final static int LONGITUDE_DIRECTION_WEST = 0x01;

	/**
	 * Band types use 0 for C band and 1 for Ku band.
	 */
	public final static int LNB_BAND_TYPE_C = 0x00;

	public final static int LNB_POWER_MODE_13V = 2;

	public final static int DISEQC_MOTOR_CMD_CONTINUE_WEST = 1;

	public final static int LNB_FREQ_9750_10700 = 14;

	public final static int LNB_FREQ_11300 = 12;

	public final static int LNB_POWER_MODE_14OR19V = 4;

	public final static int DISEQC_V_1_1_PORT_8 = 0x08;

	public final static int SCAN_MODE_FREE = 0;

	public final static int TRANSPONDER_POLARITY_VERTICAL = 0x0;

	public final static int DISEQC_V_1_1_PORT_9 = 0x09;

	public final static int DISH_22K_MODE_ON = 0x01;

	/**
	 * Satellite methods address entries by satelliteNumber, while transponder lookups and deletes
	 * take both a satelliteNumber and a transponderNumber.
	 */
	public boolean setCurrentSatelliteNumber(int satelliteNumber)
	{
		throw new RuntimeException("stub");
	}

	public boolean updateSatelliteInfo(int satelliteNumber, SatelliteInfo satelliteInfo)
	{
		throw new RuntimeException("stub");
	}

	public boolean addTransponderInfo(int satelliteNumber, DvbsTransponderInfo transponderInfo)
	{
		throw new RuntimeException("stub");
	}

	public boolean deleteTransponderInfo(int satelliteNumber, int transponderNumber)
	{
		throw new RuntimeException("stub");
	}

	/**
	 * Static accessor; like the instance methods, its body throws instead of returning an
	 * instance.
	 */
	public static TvDvbChannelManager getInstance()
	{
		throw new RuntimeException("stub");
	}

	public DvbsTransponderInfo getTransponderInfo(int satelliteNumber, int transponderNumber)
	{
		throw new RuntimeException("stub");
	}

	/**
	 * The command arrives as a bare int, so the DISEQC_MOTOR_CMD_ range of 0 to 11 is not enforced
	 * by the parameter type.
	 */
	public boolean sendDiSEqCMotorCommand(int command)
	{
		throw new RuntimeException("stub");
	}

	public boolean deleteSatelliteInfo(int satelliteNumber)
	{
		throw new RuntimeException("stub");
	}

	public UserLocationSetting getUserLocationSetting()
	{
		throw new RuntimeException("stub");
	}

	public int getUserLocationCount()
	{
		throw new RuntimeException("stub");
	}

	public int getTransponderCount(int satelliteNumber)
	{
		throw new RuntimeException("stub");
	}

	public boolean verifySlotFrequency()
	{
		throw new RuntimeException("stub");
	}

	public DvbTargetRegionInfo getRegionInfo()
	{
		throw new RuntimeException("stub");
	}

	public boolean setCurrentTransponderNumber(int transponderNumber)
	{
		throw new RuntimeException("stub");
	}

	public int getCurrentSatelliteNumber()
	{
		throw new RuntimeException("stub");
	}

	/**
	 * Deprecated overload taking the enum; the int overload further down has the same name and a
	 * void result.
	 */
	@Deprecated
	public void setDtvAntennaType(EnumAntennaType antennaType)
	{
		throw new RuntimeException("stub");
	}

	public LocationInfo getUserLocationInfo(int index)
	{
		throw new RuntimeException("stub");
	}

	public int getCurrentSatelliteCount()
	{
		throw new RuntimeException("stub");
	}

	public SatelliteInfo getSatelliteInfo(int satelliteNumber)
	{
		throw new RuntimeException("stub");
	}

	public int getSystemNetworkId()
	{
		throw new RuntimeException("stub");
	}

	/**
	 * Both ports are bare ints, and codes 0x01 to 0x04 mean the same number in the 1.0 and 1.1
	 * port groups.
	 */
	public boolean setDiSEqCSwitchPort(int port10, int port11)
	{
		throw new RuntimeException("stub");
	}

	public void setDtvAntennaType(int antennaType)
	{
		throw new RuntimeException("stub");
	}

	public boolean setDvbsScanParam(DvbsScanParam scanParam)
	{
		throw new RuntimeException("stub");
	}

	/**
	 * The mode arrives as a bare int; the DISH_22K_MODE_ group holds 0 to 2, and the tone burst
	 * and LNB power setters below follow the same int-mode pattern.
	 */
	public boolean setDish22KMode(int mode)
	{
		throw new RuntimeException("stub");
	}

	public int getUnusedMotorPosition()
	{
		throw new RuntimeException("stub");
	}

	public int getDefaultNetworkId()
	{
		throw new RuntimeException("stub");
	}

	public int getCurrentTransponderNumber()
	{
		throw new RuntimeException("stub");
	}

	/**
	 * The region levels use different widths: primary and secondary are short, while tertiary is
	 * int.
	 */
	public boolean setRegionInfo(String countryCode, short primaryRegion, short secondaryRegion, int tertiaryRegion)
	{
		throw new RuntimeException("stub");
	}

	public void setUserLocationSetting(UserLocationSetting setting)
	{
		throw new RuntimeException("stub");
	}

	public boolean addSatelliteInfo(SatelliteInfo satelliteInfo)
	{
		throw new RuntimeException("stub");
	}

	public boolean setDishToneburstMode(int mode)
	{
		throw new RuntimeException("stub");
	}

	public void setSystemNetworkId(int networkId)
	{
		throw new RuntimeException("stub");
	}

	public boolean setDishLNBPowerMode(int mode)
	{
		throw new RuntimeException("stub");
	}

	/**
	 * Int overload of the program lookup; any int type-checks here, while the enum overload below
	 * overrides the parent method and is deprecated.
	 */
	public ProgramInfo getProgramInfo(ProgramInfoQueryCriteria criteria, int programInfoType)
	{
		throw new RuntimeException("stub");
	}

	@Override
	@Deprecated
	public ProgramInfo getProgramInfo(ProgramInfoQueryCriteria criteria, EnumProgramInfoType programInfoType)
	{
		throw new RuntimeException("stub");
	}
}
