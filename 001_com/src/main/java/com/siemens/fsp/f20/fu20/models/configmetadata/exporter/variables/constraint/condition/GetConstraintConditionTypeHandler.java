/*
 * Renders the current condition through one of two templates chosen by its shape, passing the same
 * element and the unchanged global context on in a new current context.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.constraint.condition;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.CompoundCondition;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * Handler resolving the current condition.
 */
public class GetConstraintConditionTypeHandler
        extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

    @Override
    protected String resolve() throws XMLExporterException {
        // The cast fails with ClassCastException for any element that is not a ConditionType.
        ConditionType conditionType = (ConditionType) getCurrentContext().getElement();
        String templateName = ConditionType.class.getSimpleName().toLowerCase();
        // compound conditions with operands use the nested template
        if (conditionType instanceof CompoundCondition && (((CompoundCondition) conditionType).getOperands().size() != 0)) {
            // A compound condition with two operands gives "nestedconditiontype"; an empty
            // compound or any non-compound condition keeps "conditiontype".
            templateName = "nested" + templateName;
        }

        // The element is rewrapped in a fresh context rather than reusing the current one.
        ExporterUtils.processTemplate(
                getGlobalContext().getProperties().getTemplateLocation(templateName),
                getGlobalContext(),
                new ConfigMetadataCurrentContext(getCurrentContext().getElement()));
        // The variable resolves to null; its output is whatever the template processing produces.
        return null;
    }

    @Override
    protected void validate() throws XMLExporterException {
        if (!(getCurrentContext().getElement() instanceof ConditionType)) {
            XMLExporterException.createExportError();
        }
    }
}
