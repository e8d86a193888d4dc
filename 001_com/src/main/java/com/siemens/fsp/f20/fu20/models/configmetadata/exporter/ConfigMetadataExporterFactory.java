package com.siemens.fsp.f20.fu20.models.configmetadata.exporter;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.impl.ConfigMetadataExporterImpl;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.io.OutputStream;

/**
 * The factory for creating an {@link ConfigMetadataExporter} instance for
 * exporting data structures to the ConfigMetadata format and
 * exporting the data structures at the same time.
 * 
 */
public class ConfigMetadataExporterFactory {

	/**
	 * Creates a new {@link ConfigMetadataExporter} instance for writing
	 * ConfigMetadata data structures to XML..
	 * 
	 * @param filename
	 *            the name of the XML file that should be generated.
	 * @param schemaSaveDir
	 *            directory where XSD files should be stored when they are
	 *            generated. {@code null} uses the schema directory of the
	 *            templates, if it can be resolved.
	 * @param configMetadata
	 *            the data structure which should be exported to XML.
	 * @return the {@link ConfigMetadataExporter} instance.
	 * @throws XMLExporterException
	 *             if the exporter could not be created.
	 */
	public static final ConfigMetadataExporter createExporter(
			final String filename, final String schemaSaveDir,
			final ConfigMetadata configMetadata) throws XMLExporterException {
		// Building the properties resolves the templates path right away, so a missing templates
		// directory fails here, before any output is created.
		final ConfigMetadataExporterProperties configuration = new ConfigMetadataExporterProperties(
				configMetadata);
		// A caller-supplied directory is used as is; only null triggers the lookup below.
		String saveDir = schemaSaveDir;
		// Configure output directory for XSD files.
		if (saveDir == null) {
			// The schema location is fetched first so that a missing schema property aborts the
			// lookup and leaves saveDir null.
			try {
				configuration.getSchemaLocation();
				// Resolves the templates directory itself, since getFileLocation(".") is appended
				// to the versioned templates path.
				saveDir = configuration.getSchemaDirectory();
			} catch (XMLExporterException e) {
				// no schema directory available, keep null
			}
		}

		// The context shares the same properties instance, so the resolved template version is the
		// one used during export.
		ConfigMetadataGlobalContext globalContext = new ConfigMetadataGlobalContext(
				configMetadata, configuration);

		// saveDir may still be null here when no schema directory could be resolved.
		return new ConfigMetadataExporterImpl(filename, saveDir, globalContext);
	}

	/**
	 * Creates a new {@link ConfigMetadataExporter} instance for writing
	 * ConfigMetadata data structures to XML.
	 * 
	 * @param stream
	 *            the output stream which should be exported to XML.
	 * @param configMetadata
	 *            the data structure which should be exported to XML.
	 * @return the {@link ConfigMetadataExporter} instance.
	 * @throws XMLExporterException
	 *             if the exporter could not be created.
	 */
	public static final ConfigMetadataExporter createExporter(
			final OutputStream stream, final ConfigMetadata configMetadata)
			throws XMLExporterException {
		// The stream variant skips the schema directory lookup entirely, so no XSD output
		// directory is passed on.
		ConfigMetadataExporterProperties configuration = new ConfigMetadataExporterProperties(
				configMetadata);
		ConfigMetadataGlobalContext globalContext = new ConfigMetadataGlobalContext(
				configMetadata, configuration);

		// The stream is handed over as is; this factory neither opens nor closes it.
		return new ConfigMetadataExporterImpl(stream, globalContext);
	}

	/**
	 * Creates a new {@link ConfigMetadataExporter} instance for writing
	 * ConfigMetadata data structures to XML.
	 * 
	 * @param filename
	 *            the name of the XML file that should be generated.
	 * @param configMetadata
	 *            the data structure which should be exported to XML.
	 * @return the {@link ConfigMetadataExporter} instance.
	 * @throws XMLExporterException
	 *             if the exporter could not be created.
	 */
	public static final ConfigMetadataExporter createExporter(
			final String filename, final ConfigMetadata configMetadata)
			throws XMLExporterException {
		// Passing null makes the schema directory resolve from the template properties when
		// possible.
		return ConfigMetadataExporterFactory.createExporter(filename, null,
				configMetadata);
	}

	/**
	 * Exports the given configMetadata to XML to the file named with
	 * {@code filename} and also exports the configMetadata at the same time.
	 * 
	 * @param filename
	 *            the name of the XML file that should be generated.
	 * @param schemaSaveDir
	 *            directory where XSD files should be stored when they are
	 *            generated. {@code null} uses the schema directory of the
	 *            templates, if it can be resolved.
	 * @param configMetadata
	 *            the data structure which should be exported to XML.
	 * @return the {@link ConfigMetadataExporter} instance.
	 * @throws XMLExporterException
	 *             if the export fails.
	 */
	public static final ConfigMetadataExporter exportConfigMetadata(
			final String filename, final String schemaSaveDir,
			final ConfigMetadata configMetadata) throws XMLExporterException {
		// Creation errors surface before any export work starts.
		ConfigMetadataExporter exporter = ConfigMetadataExporterFactory
				.createExporter(filename, schemaSaveDir, configMetadata);
		// The returned status is discarded; failures are reported only through the exception.
		exporter.exportConfigMetadata();

		// The exporter is returned after the export has already run.
		return exporter;
	}

	/**
	 * Exports the given configMetadata to XML to the given stream
	 * and also exports the configMetadata at the same time.
	 * 
	 * @param stream
	 *            the stream for data which should be exported to XML.
	 * @param configMetadata
	 *            the data structure which should be exported to XML.
	 * @return the {@link ConfigMetadataExporter} instance.
	 * @throws XMLExporterException
	 *             if the export fails.
	 */
	public static final ConfigMetadataExporter exportConfigMetadata(
			final OutputStream stream, final ConfigMetadata configMetadata)
			throws XMLExporterException {
		// Creation errors surface before anything is written to the stream.
		ConfigMetadataExporter exporter = ConfigMetadataExporterFactory
				.createExporter(stream, configMetadata);
		// The status value is ignored; only a thrown exception signals failure.
		exporter.exportConfigMetadata();

		// The exporter is returned after the export has already run.
		return exporter;
	}

}
