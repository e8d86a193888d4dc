/*
 * Holds preference keys and fallback MTU bounds, and works out which MTU size to use. getMtuSize
 * reads the explicit MTU_SIZE preference first, then MTU_SIZE_DEFAULT, and finally the constant
 * FALLBACK_MTU_SIZE_DEFAULT, with -1 marking "not found" at each step.
 */
package com.siemens.fsp.f20.fu20.futuria.preferences.plugin;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

public class InternetPreferences
{

  private static final Log logger = LogFactory.getLog(FuturiaPreferencesPlugin.getDefault() , InternetPreferences.class);

  public static final String PROXY_USERNAME        = "proxyUsername";
  public static final String PROXY_PASSWORD        = "proxyPassword";
  public static final String MTU_SIZE_DEFAULT      = "MTU_SIZE_DEFAULT";
  public static final String MTU_SIZE_MINIMUM      = "MTU_SIZE_MINIMUM";
  public static final String MTU_SIZE_MAXIMUM      = "MTU_SIZE_MAXIMUM";
  public static final String MTU_SIZE              = "MTU_SIZE";
  public static final int FALLBACK_MTU_SIZE_MINIMUM = 1400;
  public static final int FALLBACK_MTU_SIZE_DEFAULT = 1500;
  public static final int FALLBACK_MTU_SIZE_MAXIMUM = 1500;

  public static int getMtuSize()
  {
    // first check the explicit MTU size, then the default MTU size from the preference store
    int mtuSize = FuturiaPreferencesPlugin.getDefault().getInteger(InternetPreferences.MTU_SIZE, -1);
    // Because -1 is the not-found marker, a stored value of -1 also falls through; example:
    // MTU_SIZE unset and MTU_SIZE_DEFAULT 1460 yields 1460.
    if (mtuSize == -1)
    {
      mtuSize = FuturiaPreferencesPlugin.getDefault().getInteger(InternetPreferences.MTU_SIZE_DEFAULT, -1);
    }
    // fallback, if everything else fails
    if (mtuSize == -1)
    {
      // Reached only when neither key yields a value other than -1, and the method then returns
      // 1500.
      logger.warn(".getMtuSize: Can't read MTU size from preferences, using hard-coded fallback value!");
      mtuSize = InternetPreferences.FALLBACK_MTU_SIZE_DEFAULT;
    }
    return mtuSize;
  }

}
