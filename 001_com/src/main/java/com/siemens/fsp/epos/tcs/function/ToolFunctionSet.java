package com.siemens.fsp.epos.tcs.function;

/**
 * Definition of tool functions.
 */
public class ToolFunctionSet
  extends TCSFunctionSet
{
	/**
	 * Tool protocol version.
	 */
	public static final int TOOL_PROTOCOL_VERSION =  116;

	/** TOOL function config download */
	public static final int CONFIG_DOWNLOAD =                       20;

	/** TOOL function config upload */
	public static final int CONFIG_UPLOAD =                         21;

	/** TOOL function select previous configuration*/
	public static final int SELECT_PREVIOUS_CFG =                   22;

	/** TOOL function select candidate configuration*/
	public static final int SELECT_CANDIDATE_CFG =                  23;

  /** TOOL function select candidate configuration keeping properties */
  public static final int SELECT_CANDIDATE_CFG_KEEP_PROPS =       24;

	/** TOOL function update process data */
	public static final int UPDATE_PROCESS_DATA =                   25;

	/** TOOL function get a change panel event */
	public static final int GET_CONFIG_CHANGE_PANEL =               26;

	/** TOOL function get a change tool config event */
	public static final int GET_PANEL_CONFIG_CHANGE_TOOL =          27;

	/** TOOL function get change global config event */
	public static final int GET_GLOBAL_CONFIG_CHANGE_TOOL =          28;

	/** TOOL function get a change panel persistent processdata event */ 
	public static final int GET_PERSISTENT_PROCESS_DATA_CHANGE_PANEL = 29;

	/** TOOL function reset panel */
	public static final int RESET_PANEL =                           30;

	/** TOOL function diag upload */
	public static final int DIAG_UPLOAD =                           31;

	/** TOOL function site history upload */
	public static final int SITE_HISTORY_UPLOAD =                   32;

	/** TOOL function get panel type */
	public static final int GET_PANEL_TYPE =                        33;

	/** TOOL function get access level */
	public static final int GET_ACCESSLEVEL =                       34;

	/** TOOL function get property by type */
	public static final int GET_PROPERTY_BY_TYPE =                  35;

	/** TOOL function get property by id */
	public static final int GET_PROPERTY_BY_ID =                    36;

	/** TOOL function log file upload */
	public static final int LOG_FILE_UPLOAD =                       37;
	/** TOOL function station history upload */
	public static final int STATION_HISTORY_UPLOAD =                   38;

	/** TOOL function BDV download */
	public static final int BDV_DOWNLOAD =                	 40;
  /** TOOL	function	BDV	upload */
  public static final  int	BDV_UPLOAD	=                 41;
  /** TOOL	function	get	installed	BDV	*/
  public static final  int	GET_INSTALLED_BDV	=  42;
  /** TOOL	function	get	available	BDVs */
  public static final  int	GET_AVAILABLE_BDVS	=  43;
  /** TOOL	function	activate	BDV	*/
  public static final  int	ACTIVATE_BDV	=         44;
  /** TOOL	function	get	available	log	file	names */
  public static final  int	GET_AVAILABLE_LOG_FILE_NAMES	=  45;
  /** TOOL	function	get	available	log	file	dates	*/
  public static final  int	GET_AVAILABLE_LOG_FILE_DATES	=  46;
	/** TOOL function reset panel delayed */
	public static final int RESET_PANEL_DELAYED =                           47;

	/** TOOL function get software version */
	public static final int GET_SOFTWARE_VERSION =                           48;

	/** TOOL function schedule firmware update */
	public static final int SCHEDULE_FIRMWARE_UPDATE =	50;

  /** TOOL FUNCTION REMOVE_BANNER_FILE */
  public static final int REMOVE_BANNER_FILE =  51;

  /** TOOL FUNCTION BANNER_FILE_UPLOAD */
  public static final int BANNER_FILE_UPLOAD =  52;

  /** TOOL FUNCTION BANNER_FILE_DOWNLOAD */
  public static final int BANNER_FILE_DOWNLOAD =  53;

  /** TOOL FUNCTION FW_UPDATE_CFG_DOWNLOAD */
  public static final int FW_UPDATE_CFG_DOWNLOAD = 54;

  /** TOOL function start audio library download */
  public static final int START_AUDIO_LIBRARY_DOWNLOAD = 55;

  /** TOOL function config appendix download */
  public static final int CONFIG_APPENDIX_DOWNLOAD =              56;

  /** TOOL function config appendix upload */
  public static final int CONFIG_APPENDIX_UPLOAD =                57;

  /** TOOL function config complete download */
  public static final int CONFIG_COMPLETE_DOWNLOAD =              58;

	/** TOOL get tool protocol version. */
	public static final int GET_TOOL_PROTOCOL_VERSION =                 60;
}
