/*
 * Hands out modelers that wrap the given ConfigMetadata model, so every edit made through a
 * modeler changes that same instance.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.modeler;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.modeler.impl.ConfigMetadataModelerImpl;

public class ConfigMetadataModelerFactory {
	/**
	 * Each modeler edits the given model itself.
	 */
	public static final ConfigMetadataModeler createModeler(ConfigMetadata configMetadata) {
		// A null model fails the constructor's assertion.
		return new ConfigMetadataModelerImpl(configMetadata);
	}
}
