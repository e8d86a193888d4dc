/*
 * Lists the 38 actions a panel menu entry can trigger, from UNDEFINED (0) to BACNET_MUTE_OFF (37),
 * each both as a public int code and as a quickstep Enum instance built from the constant's name
 * and that code. MenuActionElem uses this type as the value class of its menuActionName property,
 * with UNDEFINED as the default. A menu element whose action was never set to anything else
 * therefore reports code 0. The codes are contiguous, so a new action appended at the end would
 * take 38 and needs both an int constant and a matching instance.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * Enumeration of menu items for panels.
 */
public class MenuActionEnum extends com.siemens.fsp.quickstep.types.Enum {
	/** Spare choice */
	public static final int _UNDEFINED = 0;
	/** Message Summary */
	public static final int _MESSAGE_SUMMARY = 1;
	/**  Functions On/Off */
	public static final int _FUNCTIONS_ON_OFF = 2;
	/** Functions Test */
	public static final int _FUNCTIONS_TEST = 3;
	/** Functions Activated/Deactivated */
	public static final int _FUNCTIONS_ACTIVATE_DEACTIVATE = 4;
	/** Functions Information */
	public static final int _FUNCTIONS_INFORMATION = 5;
	/** Functions Configuration */
	public static final int _FUNCTIONS_CONFIGURATION = 6;
	/** Functions Maintenance */
	public static final int _FUNCTIONS_MAINTENANCE = 7;
	/** Functions Reports */
	public static final int _FUNCTIONS_REPORTS = 8;
	/** Functions All */  
	public static final int _FUNCTIONS_ALL = 9;
	/** Favorites */
	public static final int _FAVORITES = 10;
	/** Surveillance Devices */
	public static final int _TOPOLOGY = 11;
	/** Direct Search */
	public static final int _SEARCH_CATEGORY = 12;
	/** Address Search */
	public static final int _SEARCH_ADDRESS = 13;
	/** Plannr Search */
	public static final int _SEARCH_PLANNR = 14;
	/** History */
	public static final int _HISTORY = 15;
	/** Login / Logout */
	public static final int _LOGIN_LOGOUT = 16;
	/** Local Language */
	public static final int _LANGUAGE = 17;
	/** Change Password */
	public static final int _PIN_CHANGE = 18;
	/** Create Password */
	public static final int _PIN_CREATE = 19;
	/** Delete Password */
	public static final int _PIN_DELETE = 20;
	/** LED Test */
	public static final int _LED_TEST = 21;
	/** Buzzer volume */
	public static final int _BUZZER_VOLUME = 22;
	/** Display brightnness */
	public static final int _DISPLAY_BRIGHTNESS = 23;
	/** Display contrast */
	public static final int _DISPLAY_CONTRAST = 24;
	/** Display calibrate */
	public static final int _DISPLAY_CALIBRATE = 25;
	/** Set System Time */
	public static final int _SET_SYSTEM_TIME = 26;
	/**
	 * Codes 27 and 28 form the activate and deactivate pair for expanded visibility, placed next
	 * to each other like the other paired actions in this list.
	 */
	public static final int _EXPANDED_VISIBILITY_ACTIVATE = 27;
	public static final int _EXPANDED_VISIBILITY_DEACTIVATE = 28;
	/**
	 * 29 and 30 are the on and off pair for all buzzers, separate from the BUZZER_VOLUME action at
	 * 22.
	 */
	public static final int _BUZZERS_ON = 29;  
	public static final int _BUZZERS_OFF = 30;
	/** Panel licence */
	public static final int _LICENCE = 31;
	/** Category search */
	public static final int _SEARCH_CATEGORY_ADDRESS_PLANNR = 32;
	/** key click volume */
	public static final int _KEYCLICK_VOLUME = 33;
	/** Report Logging on/off */
	public static final int _CTRL_REPORT_LOGGING_ON = 34;
	/**
	 * Off counterpart of report logging, one above the on code 34.
	 */
	public static final int _CTRL_REPORT_LOGGING_OFF = 35;
	/**
	 * 36 and 37 are the on and off pair for BACnet mute and are the highest codes in use.
	 */
	public static final int _BACNET_MUTE_ON = 36;
	public static final int _BACNET_MUTE_OFF = 37;

	/**
	 * Instances follow the int constants in the same order. Each passes its field name as the
	 * string and the matching int as the code, so renaming a constant also means updating its
	 * string for the two to stay alike.
	 */
	public static final MenuActionEnum UNDEFINED = new MenuActionEnum("UNDEFINED", _UNDEFINED);
	public static final MenuActionEnum MESSAGE_SUMMARY = new MenuActionEnum("MESSAGE_SUMMARY", _MESSAGE_SUMMARY);
	public static final MenuActionEnum FUNCTIONS_ON_OFF = new MenuActionEnum("FUNCTIONS_ON_OFF", _FUNCTIONS_ON_OFF);
	public static final MenuActionEnum FUNCTIONS_TEST = new MenuActionEnum("FUNCTIONS_TEST", _FUNCTIONS_TEST);
	public static final MenuActionEnum FUNCTIONS_ACTIVATE_DEACTIVATE = new MenuActionEnum("FUNCTIONS_ACTIVATE_DEACTIVATE", _FUNCTIONS_ACTIVATE_DEACTIVATE);
	public static final MenuActionEnum FUNCTIONS_INFORMATION = new MenuActionEnum("FUNCTIONS_INFORMATION", _FUNCTIONS_INFORMATION);
	public static final MenuActionEnum FUNCTIONS_CONFIGURATION = new MenuActionEnum("FUNCTIONS_CONFIGURATION", _FUNCTIONS_CONFIGURATION);
	public static final MenuActionEnum FUNCTIONS_MAINTENANCE = new MenuActionEnum("FUNCTIONS_MAINTENANCE", _FUNCTIONS_MAINTENANCE);
	public static final MenuActionEnum FUNCTIONS_REPORTS = new MenuActionEnum("FUNCTIONS_REPORTS", _FUNCTIONS_REPORTS);
	/**
	 * The codes are plain sequence numbers, not bit flags: FUNCTIONS_ALL is 9, not a combination
	 * of the function codes 2 to 8.
	 */
	public static final MenuActionEnum FUNCTIONS_ALL = new MenuActionEnum("FUNCTIONS_ALL", _FUNCTIONS_ALL);
	public static final MenuActionEnum FAVORITES = new MenuActionEnum("FAVORITES", _FAVORITES);	
	public static final MenuActionEnum TOPOLOGY = new MenuActionEnum("TOPOLOGY", _TOPOLOGY);
	/**
	 * The combined search action SEARCH_CATEGORY_ADDRESS_PLANNR has its own code, 32, which is not
	 * derived from 12, 13 and 14.
	 */
	public static final MenuActionEnum SEARCH_CATEGORY = new MenuActionEnum("SEARCH_CATEGORY", _SEARCH_CATEGORY);
	public static final MenuActionEnum SEARCH_ADDRESS = new MenuActionEnum("SEARCH_ADDRESS", _SEARCH_ADDRESS);
	public static final MenuActionEnum SEARCH_PLANNR = new MenuActionEnum("SEARCH_PLANNR", _SEARCH_PLANNR);
	public static final MenuActionEnum HISTORY = new MenuActionEnum("HISTORY", _HISTORY);
	public static final MenuActionEnum LOGIN_LOGOUT = new MenuActionEnum("LOGIN_LOGOUT", _LOGIN_LOGOUT);
	public static final MenuActionEnum LANGUAGE = new MenuActionEnum("LANGUAGE", _LANGUAGE);
	/**
	 * The three PIN actions take consecutive codes 18 to 20.
	 */
	public static final MenuActionEnum PIN_CHANGE = new MenuActionEnum("PIN_CHANGE", _PIN_CHANGE);
	public static final MenuActionEnum PIN_CREATE = new MenuActionEnum("PIN_CREATE", _PIN_CREATE);
	public static final MenuActionEnum PIN_DELETE = new MenuActionEnum("PIN_DELETE", _PIN_DELETE);
	public static final MenuActionEnum LED_TEST = new MenuActionEnum("LED_TEST", _LED_TEST);
	public static final MenuActionEnum BUZZER_VOLUME = new MenuActionEnum("BUZZER_VOLUME", _BUZZER_VOLUME);
	public static final MenuActionEnum DISPLAY_BRIGHTNESS = new MenuActionEnum("DISPLAY_BRIGHTNESS", _DISPLAY_BRIGHTNESS);
	public static final MenuActionEnum DISPLAY_CONTRAST = new MenuActionEnum("DISPLAY_CONTRAST", _DISPLAY_CONTRAST);
	public static final MenuActionEnum DISPLAY_CALIBRATE = new MenuActionEnum("DISPLAY_CALIBRATE", _DISPLAY_CALIBRATE);
	public static final MenuActionEnum SET_SYSTEM_TIME = new MenuActionEnum("SET_SYSTEM_TIME", _SET_SYSTEM_TIME);
	public static final MenuActionEnum EXPANDED_VISIBILITY_ACTIVATE = new MenuActionEnum("EXPANDED_VISIBILITY_ACTIVATE", _EXPANDED_VISIBILITY_ACTIVATE);
	public static final MenuActionEnum EXPANDED_VISIBILITY_DEACTIVATE = new MenuActionEnum("EXPANDED_VISIBILITY_DEACTIVATE", _EXPANDED_VISIBILITY_DEACTIVATE);
	public static final MenuActionEnum BUZZERS_ON = new MenuActionEnum("BUZZERS_ON", _BUZZERS_ON);	
	public static final MenuActionEnum BUZZERS_OFF = new MenuActionEnum("BUZZERS_OFF", _BUZZERS_OFF);
	public static final MenuActionEnum LICENCE = new MenuActionEnum("LICENCE", _LICENCE);
	public static final MenuActionEnum SEARCH_CATEGORY_ADDRESS_PLANNR = new MenuActionEnum("SEARCH_CATEGORY_ADDRESS_PLANNR", _SEARCH_CATEGORY_ADDRESS_PLANNR);
	public static final MenuActionEnum KEYCLICK_VOLUME = new MenuActionEnum("KEYCLICK_VOLUME", _KEYCLICK_VOLUME);
	public static final MenuActionEnum CTRL_REPORT_LOGGING_ON = new MenuActionEnum("CTRL_REPORT_LOGGING_ON", _CTRL_REPORT_LOGGING_ON);
	public static final MenuActionEnum CTRL_REPORT_LOGGING_OFF = new MenuActionEnum("CTRL_REPORT_LOGGING_OFF", _CTRL_REPORT_LOGGING_OFF);
	public static final MenuActionEnum BACNET_MUTE_ON = new MenuActionEnum("BACNET_MUTE_ON", _BACNET_MUTE_ON);
	/**
	 * BACNET_MUTE_OFF is the last instance and carries the highest code, 37.
	 */
	public static final MenuActionEnum BACNET_MUTE_OFF = new MenuActionEnum("BACNET_MUTE_OFF", _BACNET_MUTE_OFF);	
	
	
	/**
	* Create a MenuActionEnum
	* @param stringValue string
	* @param intValue int
	* */
	public MenuActionEnum(String stringValue, int intValue) {
		// The public constructor forwards name and code unchanged to the quickstep Enum base, so
		// instances beyond the listed ones can also be created.
		super(stringValue, intValue);
	}
	
}
