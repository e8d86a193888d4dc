/*
 * Resolves the current condition's name from the simple name of its runtime class, converted by
 * ConfigMetadataExporterUtil.getInterfaceName.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.constraint.condition;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util.ConfigMetadataExporterUtil;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * Handler resolving the name of the current condition.
 */
public class GetConstraintConditionTypeNameHandler
        extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

    @Override
    protected String resolve() throws XMLExporterException {
        // The runtime class is used, so the result follows the concrete implementation class of
        // the element, not its declared type.
        String className =
                getCurrentContext().getElement().getClass().getSimpleName();

        // Converting that class name to the reported name is left entirely to getInterfaceName.
        return ConfigMetadataExporterUtil.getInterfaceName(className);
    }

    @Override
    protected void validate() throws XMLExporterException {
        // Only ConditionType elements are tested for here; the name lookup above itself works on
        // any non-null element.
        if (!(getCurrentContext().getElement() instanceof ConditionType)) {
            XMLExporterException.createExportError();
        }
    }
}
