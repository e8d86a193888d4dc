/*
 * Implements RecoveryManager as a no-op. Both save methods ignore their argument and keep nothing,
 * so there is never anything to recover later.
 */
package com.siemens.fsp.f20.fu20.item.lazyloading.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.utils.RecoveryManager;

class NullRecoveryManager implements RecoveryManager {

	@Override
	public void saveInvalidConfigElementByID(ConfigElementID ceid) {
		// do nothing
	}

	@Override
	public void saveInvalidConfigElement(ConfigElement invalidElement) {
		// do nothing
	}

	@Override
	public ConfigElement recoverInvalidConfigElement(ConfigElement invalidElement, ConfigElement.Status minimalStatus) {
		// Returns null for every element and minimal status, so callers always get no recovered
		// element.
		return null;
	}

}
