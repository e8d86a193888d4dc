package com.siemens.fsp.f20.fu20.models.configmetadata.importer;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.exceptions.IncompatibleMetadataException;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * The ConfigMetadataImporter interface holds the various importModel() methods
 * that must be implemented and satisfied by the underlying importer class.
 */
public interface ConfigMetadataImporter
{
	/**
	 * Prepares the model and fills it with content from the MDM file
	 * defined by the xmlFileStream.
	 */
	ConfigMetadata importModel(
			InputStream xmlFileStream,
			BDVResourceManager resourceManager)
					throws IOException, IncompatibleMetadataException;

	/**
	 * Fills the model with content from the MDM file defined by the
	 * xmlFileStream. The model is prepared for eom file
	 * specified by eomFileSteam.
	 */
	ConfigMetadata importModel(
			InputStream eomFileStream,
			InputStream xmlFileStream,
			BDVResourceManager resourceManager)
					throws IOException, IncompatibleMetadataException;

	/**
	 * Fills the model with content from the MDM file defined by the
	 * xmlFileStream. The model is prepared for eom file specified by
	 * metadataModelName and content of resource manager
	 */
	ConfigMetadata importModel(
			String metadataModelName,
			InputStream xmlFileStream,
			BDVResourceManager resourceManager)
					throws IOException, IncompatibleMetadataException;

}
