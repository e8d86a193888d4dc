/*
 * Resolves a template variable to the key of the current constraint's violation severity, reading
 * the constraint from the current context supplied by the exporter base class.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.constraint;

import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * Handler resolving the violation severity of the current constraint.
 */
public class GetConstraintViolationSeverityHandler
        extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

    @Override
    protected String resolve() throws XMLExporterException {
        // Returns the severity's key rather than the severity object itself; a constraint whose
        // severity is null fails here with a NullPointerException.
        return getCurrentContext().getConstraint().getViolationSeverity().getKey();
    }

    @Override
    protected void validate() throws XMLExporterException {
        if (getCurrentContext().getConstraint() == null) {
            XMLExporterException.createExportError();
        }
    }
}
