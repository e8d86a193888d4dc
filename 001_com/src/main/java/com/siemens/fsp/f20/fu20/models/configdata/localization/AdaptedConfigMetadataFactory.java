package com.siemens.fsp.f20.fu20.models.configdata.localization;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;

/**
 * @see ConfigMetadataUtil
 */
public interface AdaptedConfigMetadataFactory {
	
	/**
	 * Creates an ADAPTED copy of the given ConfigMetadata.
	 * 
	 * @param base
	 * @return ADAPTED copy of the given ConfigMetadata or null.
	 */
	public AdaptedConfigMetadata getAdaptedMetadata(ConfigMetadata base);
}
