package com.siemens.fsp.f20.fu20.models.configmetadata.importer;

import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.CompatibilityChecker;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.impl.ConfigMetadataCompatibilityChecker;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.impl.ConfigMetadataImporterImpl;

/**
 * The class is needed to provide simple access for the importer.
 * It must be done through ConfigMetadataImporter
 * and ConfigMetadata interface.
 */
public class ConfigMetadataImporterFactory
{
	/**
	 * One checker is shared by every importer this factory creates.
	 */
	private static final CompatibilityChecker checkerInstance = new ConfigMetadataCompatibilityChecker();

	/**
	 * Each call returns a new importer bound to the shared compatibility checker.
	 */
	public static ConfigMetadataImporter createImporter()
	{
		return new ConfigMetadataImporterImpl(getCompatibilityChecker());
	}

	public static CompatibilityChecker getCompatibilityChecker()
	{
		return checkerInstance;
	}
}
