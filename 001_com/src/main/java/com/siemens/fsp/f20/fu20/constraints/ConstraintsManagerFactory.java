package com.siemens.fsp.f20.fu20.constraints;

import com.siemens.fsp.f20.fu20.constraints.manager.ConstraintsManagerImpl;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.turia.common.localisation.Localizer;

/**
 * Factory which provides a static function for creating a ConstraintManager.
 */
public abstract class ConstraintsManagerFactory {
	/**
	 * Creates a ConstraintsManager for fs20 Turia.
	 * 
	 * @param configMetadata
	 *            The fs20 config metadata reference
	 * @param localizer
	 *            Server localizer instance
	 * @return Constraints manager
	 */
	public static final ConstraintsManager createConstraintsManager(ConfigMetadata configMetadata,
			Localizer localizer) {
		// Every call builds a new manager; nothing is cached here, so callers that need one shared
		// manager must keep the returned instance themselves.
		return new ConstraintsManagerImpl(configMetadata, localizer);
	}

}
