/*
 * Overrides registry-item creation so that both whether an item exists and the flag passed to
 * instantiateRegistryItem depend on the startup mode and on whether the uid is "online".
 */
package com.siemens.fsp.f20.fu20.chimera.extensions;

import com.siemens.fsp.f20.fu20.chimera.utils.ChimeraSettings;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LicenseProvider;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LicenseProviderController;
import com.siemens.fsp.f20.fu20.security.licensemanagment.RegistryItem;

public class ChimeraLicenseProviderController extends LicenseProviderController {
	private static final String ONLINE_ID = "online";

	@Override
	public RegistryItem getRegistryItem(Class<? extends LicenseProvider> providerClass, String uid) {
		if (ChimeraSettings.DEFAULT_STARTUP_MODE.equals(ChimeraSettings.getToolStartupMode())) {
			// In the default mode, uid "online" yields null and any other uid yields an item with
			// flag true.
			return ONLINE_ID.equals(uid) ? null : instantiateRegistryItem(providerClass, uid, true);
		} else {
			// In other modes, only uid "online" gets flag true; uid "x", for example, gets false.
			return instantiateRegistryItem(providerClass, uid, ONLINE_ID.equals(uid));
		}
	}
}
