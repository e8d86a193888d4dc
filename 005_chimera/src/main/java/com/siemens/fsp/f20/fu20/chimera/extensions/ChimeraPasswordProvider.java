/*
 * Supplies the password type from the startup mode: not node-locked in the default mode,
 * node-locked otherwise.
 */
package com.siemens.fsp.f20.fu20.chimera.extensions;

import com.siemens.fsp.f20.fu20.chimera.utils.ChimeraSettings;
import com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager.PasswordType;
import com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager.PasswordTypeProvider;

public class ChimeraPasswordProvider implements PasswordTypeProvider {

	@Override
	public PasswordType getPasswordType() {
		// Calling equals on the constant means a null mode falls through to NODE_LOCKED.
		return ChimeraSettings.DEFAULT_STARTUP_MODE.equals(ChimeraSettings.getToolStartupMode()) ? PasswordType.NOT_NODE_LOCKED
				: PasswordType.NODE_LOCKED;
	}

}
