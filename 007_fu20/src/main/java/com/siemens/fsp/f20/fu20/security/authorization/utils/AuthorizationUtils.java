package com.siemens.fsp.f20.fu20.security.authorization.utils;

import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.turia.security.authorization.AuthorizationManagerFactory;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;

/**
 * Utility class to facilitate the use of the Authorization-API.
 *
 * The reason for this rather Toolbox-specific class is the fact that a centralized storing of the
 * current mode in this class simplifies the use in enabledWhen and visible conditions.
 * It removes the need to query the AuthorizationManager again & again.
 */
public abstract class AuthorizationUtils {
	//=================
	// Private members
	//=================
	//Modes for which the authorization is looked up
	private final static String engineeringModeAction;
	private final static String productionModeAction;

	//Possible modes states for internal processing
	private static Boolean engineeringModeAuthorized = null;
	private static Boolean engineeringMode       = null;
	private static Boolean productionMode        = null;
	private static Boolean omittingWarningRequests = null;
	private static Boolean startAutomaticActions = null;

    public static int state;

	//Preference keys
	private static final String[] strings;

	static {
		productionModeAction = decode("");
		engineeringModeAction = decode("");
		strings = new String[] { decode(""), decode(""), decode("") };

		engineeringModeAuthorized = null;
		engineeringMode = null;
		productionMode = null;
		omittingWarningRequests = null;
		startAutomaticActions = null;
	}

	/**
	 * Reverses the XOR scrambling of a stored string.
	 */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 78;
					break;
				case 1:
					key = 43;
					break;
				case 2:
					key = 33;
					break;
				case 3:
					key = 24;
					break;
				default:
					key = 33;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

    //==================
	// Public interface
	//==================

    /**
     * Find out whether the current mode is ENGINEERING.
     * If the mode isn't cached and engineering mode is authorized, the preferences are queried.
     * @return true, if the current mode is in engineering, false otherwise
     */
    public static boolean isInEngineeringMode() {
		if (engineeringMode == null)
        {
            engineeringMode = false;

            if (isEngineeringModeAuthorized ())
            {
            	engineeringMode = EmbedixPreferencesPlugin.getDefault ().getBoolean (strings[ 1 ], false);
            }
        }

        return engineeringMode;
    }

    /**
     * Find out whether the current mode is PRODUCTION.
     * If the mode isn't cached, the authorization of the production mode action is checked.
     * @return true, if the current mode is Production, false otherwise
     */
    public static boolean isInProductionMode() {
        if (productionMode == null)
        {
            productionMode = isActionAuthorized (productionModeAction);
        }
        return productionMode;
    }


    /**
     * Find out whether the given action is allowed.
     * @param actionID a String with the action-ID
     * @return true, if the is allowed, false otherwise
     */
    public static boolean isActionAuthorized(String actionID) {
        boolean ret;
        try
        {
            AuthorizationManagerFactory.getAuthorizationManager ().authorize (new ToolAuthorizedAction (actionID));
            ret = true;
        }
        catch (AuthorizationException ex)
        {
            ret = false;
        }
        return ret;
    }

    private static boolean isEngineeringModeAuthorized ()
    {
        if (engineeringModeAuthorized == null)
        {
            engineeringModeAuthorized = isActionAuthorized (engineeringModeAction);
        }

        return engineeringModeAuthorized;
    }




	public static boolean isOmittingWarningRequestsInEM ()
	{
		if (omittingWarningRequests == null)
		{
			omittingWarningRequests = false;

			if (isEngineeringModeAuthorized ())
			{
				omittingWarningRequests = EmbedixPreferencesPlugin.getDefault ().getBoolean (strings[ 2 ], false);
			}
		}
	    return isInEngineeringMode () && omittingWarningRequests;

	}

	public static boolean isStartAutomaticActionsInEM ()
	{
		if (startAutomaticActions == null)
		{
			startAutomaticActions = false;

			if (isEngineeringModeAuthorized ())
			{
				startAutomaticActions = EmbedixPreferencesPlugin.getDefault ().getBoolean (strings[ 0 ], false);
			}
		}
	    return isInEngineeringMode () && startAutomaticActions;
	}
}//class
