/*
 * Maps the tool startup mode to an IC store location: the default mode selects the shared store,
 * any other mode the per-user store.
 */
package com.siemens.fsp.f20.fu20.chimera.extensions;

import com.siemens.fsp.f20.fu20.chimera.utils.ChimeraSettings;
import com.siemens.fsp.f20.fu20.security.identitymanagement.ICStoreLocationProvider;

public class ChimeraICLocationProvider implements ICStoreLocationProvider {

	public ICStoreLocation getICStoreLocation() {
		return ChimeraSettings.DEFAULT_STARTUP_MODE.equals(ChimeraSettings.getToolStartupMode()) ? ICStoreLocation.SHARED : ICStoreLocation.USER;
	}

}
