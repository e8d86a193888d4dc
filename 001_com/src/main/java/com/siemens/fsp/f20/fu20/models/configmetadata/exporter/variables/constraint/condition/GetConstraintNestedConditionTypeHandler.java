/*
 * Renders each operand of the current compound condition, picking a template per operand by the
 * same rule as the single-condition handler: operands that are themselves compound with at least
 * one operand use the nested template, all others the plain one. The global context is passed on
 * unchanged.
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
 * Handler resolving the nested conditions of the current condition.
 */
public class GetConstraintNestedConditionTypeHandler
        extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

    @Override
    protected String resolve() throws XMLExporterException {
        ConditionType conditionType = (ConditionType) getCurrentContext().getElement();
        // Casts straight to CompoundCondition; a ConditionType that is not compound fails here
        // with ClassCastException.
        CompoundCondition compoundCondition = (CompoundCondition) conditionType;
        for (ConditionType operand : compoundCondition.getOperands()) {
            String templateName = ConditionType.class.getSimpleName().toLowerCase();
            // Example: an operand that is a compound of two leaves gets "nestedconditiontype",
            // while a leaf or an empty compound gets "conditiontype".
            if (operand instanceof CompoundCondition
                    && (((CompoundCondition) operand).getOperands().size() != 0)) {
                templateName = "nested" + templateName;
            }
            // Each operand becomes the current element of its own context and is rendered in
            // operand list order.
            ExporterUtils.processTemplate(
                    getGlobalContext().getProperties()
                            .getTemplateLocation(templateName),
                    getGlobalContext(),
                    new ConfigMetadataCurrentContext(operand));
        }

        // The variable resolves to null; an empty operand list renders nothing at all.
        return null;
    }

    @Override
    protected void validate() throws XMLExporterException {
        if (!(getCurrentContext().getElement() instanceof CompoundCondition)) {
            XMLExporterException.createExportError();
        }
    }
}
