/*
 * Exports config metadata as XML through the generic XMLExporter, writing either to a named file
 * with a schema save directory or to an output stream. The constructors that take no current
 * context start the export at the global context's root. exportConfigMetadata writes first and
 * then validates, returning the validation status.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataObject;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.ConfigMetadataExporter;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.exporter.XMLExporter;

import java.io.OutputStream;

public class ConfigMetadataExporterImpl extends
        XMLExporter<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> implements
        ConfigMetadataExporter {

    public ConfigMetadataExporterImpl(
                                      final String fileName,
                                      final String schemaSaveDir,
                                      final ConfigMetadataGlobalContext globalContext,
                                      final ConfigMetadataCurrentContext currentContext) {
        super(fileName, schemaSaveDir, globalContext, currentContext);
    }

    public ConfigMetadataExporterImpl(
                                      final String fileName,
                                      final String schemaSaveDir,
                                      final ConfigMetadataGlobalContext globalContext) {
        // The root is cast to ConfigMetadataObject, so a root of another type fails with
        // ClassCastException here, before any export starts. The stream constructor below does the
        // same.
        this(fileName, schemaSaveDir, globalContext, new ConfigMetadataCurrentContext(
                (ConfigMetadataObject)globalContext.getRoot()));
    }

    public ConfigMetadataExporterImpl(
                                      final OutputStream outputStream,
                                      final ConfigMetadataGlobalContext globalContext) {
        this(outputStream, globalContext, new ConfigMetadataCurrentContext(
                (ConfigMetadataObject)globalContext.getRoot()));
    }

    public ConfigMetadataExporterImpl(
                                      final OutputStream outputStream,
                                      final ConfigMetadataGlobalContext globalContext,
                                      final ConfigMetadataCurrentContext currentContext) {
        super(outputStream, globalContext, currentContext);
    }

    @Override
    public EXPORT_STATUS exportConfigMetadata() throws XMLExporterException {
        // Validation runs only after export returns normally. An XMLExporterException from either
        // step propagates and no status is returned; otherwise validate's result is what the
        // caller gets.
        this.export();
        return this.validate(true);
    }

}
