package com.siemens.fsp.f20.fu20.security.authorization.utils;

import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.turia.security.authorization.AuthorizationManagerFactory;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;

/**
 * This class provides utility class for different types of authorizations.
 */
public abstract class AuthorizationUtils {

    private final static String[] decodedStrings;
	
	private static final String engineeringAction;
	
	private static final String productionAction;

	/**
	 * This variable stores whether the user has the Engineering authorization action.
	 */
	private static Boolean engineeringAuthorized;
	
	/**
	 * This Boolean is used to store whether the engineering mode is enabled.
	 */
	private static Boolean engineeringModeEnabled;

	/**
	 * This Boolean is used to store whether the production mode is enabled.
	 */
	private static Boolean productionModeEnabled;

	/**
	 * This Boolean is used to store whether omitting warning requests is enabled.
	 */
	private static Boolean omitWarningRequestsEnabled;

	/**
	 * This Boolean is used to store whether starting automatic actions is enabled.
	 */
	private static Boolean startAutomaticActionsEnabled;
	
	
	/** 
	 * Check if the engineering mode is enabled
	 * 
	 * @return boolean state of the enables engineering mode
	 */
	public static boolean isInEngineeringMode() {
		if (engineeringModeEnabled == null) {
			engineeringModeEnabled = false;
			if (isEngineeringAuthorized()) {
				engineeringModeEnabled = EmbedixPreferencesPlugin.getDefault()
						.getBoolean(decodedStrings[1], false);
			}
		}
		return engineeringModeEnabled;
	}

	/**
	 * Checks whether the production mode is on.
	 * @return boolean value of the production mode.
	 */
	public static boolean isInProductionMode() {
		if (productionModeEnabled == null) {
			productionModeEnabled = isActionAuthorized(productionAction);
		}
		return productionModeEnabled;
	}
	
	
	/**
	 * Checks if an action is authorized for the current user.
	 * @param action the name of the action that should be checked.
	 * @return returns true: if the user is authorized to perform the specified action, false: if not.
	 */
	public static boolean isActionAuthorized(String action) {
		boolean authorized = true;
		try {
			AuthorizationManagerFactory.getAuthorizationManager().authorize(new ToolAuthorizedAction (action));
		} catch (AuthorizationException e) {
			authorized = false;
		}
		return authorized;
	}
	
	/**
	 * Checks whether the user is authorized to open the engineering mode.
	 * @return The result of the authorization check (true if the user has the authorization, otherwise false).
	 */
	private static boolean isEngineeringAuthorized() {
		if (engineeringAuthorized == null) {
			engineeringAuthorized = isActionAuthorized(engineeringAction);
		}
		return engineeringAuthorized;
	}
	
	/** 
	 * Get the state of the Omit warning request menu flag.
	 * The default value is false.
	 * 
	 * @return boolean state of the omit warning state. 
	 */
	public static boolean isOmittingWarningRequestsInEM() {
		if (omitWarningRequestsEnabled == null) {
			omitWarningRequestsEnabled = false;
			if (isEngineeringAuthorized()) {
				omitWarningRequestsEnabled = EmbedixPreferencesPlugin.getDefault()
						.getBoolean(decodedStrings[0],false);
			}
		}
		return isInEngineeringMode() && omitWarningRequestsEnabled;
	}
	
	
	/** 
	 * Get the state of the "Start automatic actions" menu flag.
	 * The default value is false.
	 * 
	 * @return boolean state of the "Start automatic actions" menu. 
	 */
	public static boolean isStartAutomaticActionsInEM() {
		if (startAutomaticActionsEnabled == null) {
			startAutomaticActionsEnabled = false;
			if (isEngineeringAuthorized()) {
				startAutomaticActionsEnabled = EmbedixPreferencesPlugin.getDefault()
						.getBoolean(decodedStrings[2], false);
			}
		}
		return isInEngineeringMode() && startAutomaticActionsEnabled;
	}
		
	public static int initState = 0;
	
	static {
		int t = 2;
		String n = "";
		String[] m = new String[3];
		int l = 0;
		String engineering = null;
		String production = null;
	
		// decodes the action names and the preference keys
		for(;;) {
			int i = -1;
			char[] chars = n.toCharArray();
			for(int j = 0, charsLen = chars.length; j < charsLen; j++) {
				switch(j % 5) {
					case 0: i = 0x6a; break;
					case 1: i = 0x40; break;
					case 2: i = 0x77; break;
					case 3: i = 0x0a; break;
					default: i = 0x7f; break;
				}
				chars[j] ^= i;
			}
			String str = new String(chars); n = str.intern();
			switch(t) {
				case 0 : { m[l] = n; l = 2; n = ""; t = 1; continue; }
				case 1 : { m[l] = n; break; }
				case 2 : { engineering = n; n = ""; t = 3; continue; }
				case 3 : { production = n; n = ""; t = -1; continue; }
				default: { m[l] = n; l = 1; n = ""; t = 0; continue; }
			}
			break;
		}
		
		engineeringAction = engineering;
		productionAction = production;
		decodedStrings = m;
		engineeringAuthorized = null;
		engineeringModeEnabled = null;
		productionModeEnabled = null;
		omitWarningRequestsEnabled = null;
		startAutomaticActionsEnabled = null;
	}
	
}
