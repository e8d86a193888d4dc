package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.helper;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

/**
 * Convenient methods for handling LegacyInfo Data.
 */
public final class LegacyInfoHelper {

	private LegacyInfoHelper() {
		// helper
	}

	/**
	 * Creates a fresh element of the copier's type in the target BDV's metadata and copies every
	 * property by name.
	 */
	public static ConfigElement createAndCopyProperties(ConfigElement copier, BDV targetBDV) {

		// Create instance of the copier's element type in the target BDV
		ConfigElement copy = null;
		copy = (ConfigElement) targetBDV.getConfigMetadata().createInstance(copier.getElementType());

		// Copy values
		for (Property property : copy.getElementType().getProperties()) {
			final String featureName = property.getName();
			copy.set(featureName, copier.get(featureName));
		}

		return copy;
	}
}
