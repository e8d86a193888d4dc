/*
 * Renders the condition attached to the current constraint. The constraint's ConstraintCondition
 * is unwrapped to its inner condition, which becomes the current element of a new context passed
 * to the "constraintcondition" template together with the unchanged global context. A missing
 * wrapper is skipped silently, while a wrapper without an inner condition is logged as a warning
 * and renders nothing.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.constraint.condition;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintCondition;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Handler resolving the condition of the current constraint.
 */
public class GetConstraintConditionHandler
        extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

    private static final Log logger = LogFactory.getLog(GetConstraintConditionHandler.class);

    @Override
    protected String resolve() throws XMLExporterException {

        ConstraintCondition constraintCondition =
                getCurrentContext().getConstraint().getCondition();
        // A constraint without a condition is not treated as an error; nothing is rendered for it.
        if (constraintCondition != null) {
            if (constraintCondition.getCondition() == null) {
                // The warning names the severity and the constraint's EMF container so the
                // offending element can be located; export continues after it.
                logger.warn(
                        String.format(
                                ".resolve: Condition type of constraint with severity <%s> of element <%s> "
                                        + "is null!",
                                getCurrentContext().getConstraint().getViolationSeverity(),
                                getCurrentContext().getConstraint().eContainer()));
            } else {
                String templateName = ConstraintCondition.class.getSimpleName().toLowerCase();
                // The new context holds the inner condition, not the wrapper, so the template
                // reached from here sees the inner condition as its element.
                ExporterUtils.processTemplate(
                        getGlobalContext().getProperties()
                                .getTemplateLocation(templateName),
                        getGlobalContext(),
                        new ConfigMetadataCurrentContext(constraintCondition.getCondition()));
            }
        }
        return null;
    }

    @Override
    protected void validate() throws XMLExporterException {
        if (getCurrentContext().getConstraint() == null) {
            XMLExporterException.createExportError();
        }
    }
}
