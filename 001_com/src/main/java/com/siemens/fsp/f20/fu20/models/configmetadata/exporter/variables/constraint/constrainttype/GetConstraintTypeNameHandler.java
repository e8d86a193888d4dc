/*
 * Resolves to the interface name that ConfigMetadataExporterUtil.getInterfaceName derives from the
 * simple name of the current element's runtime class.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.constraint.constrainttype;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * Exports the name of instance of {@link ConstraintType}
 * 
 */
public class GetConstraintTypeNameHandler
    extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

    @Override
    protected String resolve() throws XMLExporterException {
        // Uses the runtime class, not the declared ConstraintType, so each concrete subtype yields
        // its own name.
        String className = getCurrentContext().getElement().getClass().getSimpleName();
        return ConfigMetadataExporterUtil.getInterfaceName(className);
    }

    @Override
    protected void validate() throws XMLExporterException {
        // Reached when the current element is not a ConstraintType.
        if (!(getCurrentContext().getElement() instanceof ConstraintType)) {
            XMLExporterException.createExportError();
        }
    }
}
