package com.siemens.fsp.epos.tcs.function;

/**
 * Definition of basic functions.
 */
public class TCSFunctionSet
{
	/**
	 * TCS protocol version.
	 */
	public static final int TCS_PROTOCOL_VERSION = 104;
	
	/** Request canceled. */
	public static final int REQUEST_CANCELED = 1;
	
	/** Request finished. */
	public static final int REQUEST_FINISHED = 2;
	
	/** FUNCTION cancelled. */
	public static final int FUNCTION_CANCELED = 3;
	
	/** Request canceled with error. */
	public static final int REQUEST_CANCELED_WITH_ERROR = 6;
	
	/** Function finished. */
	public static final int FUNCTION_FINISHED = 4;
	
	/** TCS function get tcs protocol version */
	public static final int GET_TCS_PROTOCOL_VERSION = 5;
	
	/** function continue */
	public static final int CONTINUE = 7;
	
	/** function error */
	public static final int ERROR = 9;

	/** FUNCTION RETURN VALUE */
	public static final int OK = 1;

	/**
	 * NOT_OK pairs with OK = 1 as a function return value. OK shares its value with
	 * REQUEST_CANCELED, so the meaning depends on where the value is used.
	 */
	public static final int NOT_OK = -1;

	/**
	 * This string and the next two are the text forms of function results, separate from the
	 * numeric codes below.
	 */
	public static final String OK_STR = "OK";

	/**
	 * It is distinct from ERR_STR, so callers can tell "not possible" apart from a general error.
	 */
	public static final String ERR_NOT_POSSIBLE_STR = "ERR_NOT_POSSIBLE";

	public static final String ERR_STR = "ERR";

	// Error codes
	/** code for no error */
	public static final int OK_CODE = 1000;

	/** code for unknown problems */
	public static final int NOT_OK_ERROR_CODE = 1100;

	/** code for station configuration in progress */
	public static final int STATION_CONFIGURATION_IN_PROGRESS_ERROR_CODE  = 1001;
	
	/** code for station hw readin in progress */
	public static final int STATION_HARDWARE_READIN_IN_PROGRESS_ERROR_CODE  = 1002;
	
	/** code for partial error of updating process data */
	public static final int UPDATE_PROCESS_DATA_PARTIALLY_FAILED_ERROR_CODE  = 1003;
	
	/** code for process data not available */
	public static final int NO_REQUESTED_PROCESS_DATA_AVAILABLE_ERROR_CODE = 1004;
	
	/** code for missing fw updater config file */
	public static final int MISSING_FW_UPDATER_CFG_FILE_ERROR_CODE = 1005;
	
	/** code for invalid fw updater config file */
	public static final int INVALID_FW_UPDATER_CFG_FILE_ERROR_CODE = 1006;
	
	/** code for impaired network connection */
	public static final int IMPAIRED_NETWORK_CONNECTION_ERROR_CODE = 1007;
	
	/** code for no network connection */
	public static final int NO_NETWORK_CONNECTION_ERROR_CODE = 1008;
	
	/** code for no server connection */
	public static final int NO_SERVER_CONNECTION_ERROR_CODE = 1009;
	
	/** code for no connection to cloud */
	public static final int NO_CONNECTION_TO_CLOUD = 1010;

}
