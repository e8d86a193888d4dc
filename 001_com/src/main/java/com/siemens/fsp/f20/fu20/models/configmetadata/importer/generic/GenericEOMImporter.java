package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.exceptions.IncompatibleMetadataException;

import java.io.IOException;
import java.io.InputStream;

/**
 * The GenericEomImporter interface holds the various importModel() methods
 * that must be implemented and satisfied by the importer class.
 */
public interface GenericEOMImporter
{
	/**
	 * Fills the model with content from the MDM file defined by the
	 * xmlFileName.
	 */
	ConfigMetadata importModel(
			String xmlFileName) throws IOException, IncompatibleMetadataException;

	/**
	 * Fills the model with content from the MDM file defined by the
	 * xmlFileStream.
	 */
	ConfigMetadata importModel(
			InputStream xmlFileStream) throws IOException, IncompatibleMetadataException;

	/**
	 * Returns the imported model. Should be called after importModel() to retrieve the imported model.
	 */
	ConfigMetadata getModel();

	/**
	 * Fills the given model with content from the MDM file defined by the xmlFileStream,
	 * resolving references with the eomResolver.
	 */
	ConfigMetadata importModel(
			ConfigMetadata model, InputStream xmlFileStream, EOMResolver eomResolver)
			throws IOException, IncompatibleMetadataException;

	/**
	 * Fills the given model with content from the MDM file defined by the xmlFileName,
	 * resolving references with the eomResolver.
	 */
	ConfigMetadata importModel(
			ConfigMetadata model, String xmlFileName, EOMResolver eomResolver)
			throws IOException, IncompatibleMetadataException;
}
