package com.siemens.fsp.f20.fu20.models.configmetadata.exporter;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.exporter.XMLExporter;

/**
 * This interface defines an exporter for the ConfigMetadata format.
 */
public interface ConfigMetadataExporter {

	/**
	 * Exports the given ConfigMetadata. This method performs the actual export.
	 * 
	 * @throws XMLExporterException
	 *             if the export fails.
	 */
	XMLExporter.EXPORT_STATUS exportConfigMetadata() throws XMLExporterException;

}
