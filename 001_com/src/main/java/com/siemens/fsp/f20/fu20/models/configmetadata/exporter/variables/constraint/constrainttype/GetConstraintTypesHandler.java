/*
 * For each ConstraintType held by the current context's constraint, runs the template registered
 * under the key "constrainttype". It uses the shared global context and a new current context
 * wrapping that ConstraintType. The handler returns null, and the content comes from the nested
 * template runs.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.constraint.constrainttype;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * Exports all {@link ConstraintType} specified in the current constraint
 * with associated template
 * 
 */
public class GetConstraintTypesHandler
    extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

    @Override
    protected String resolve() throws XMLExporterException {
        for (ConstraintType constraintType : getCurrentContext().getConstraint().getConstraints()) {

            // call another template to process the ConstraintType 
            String templateName = ConstraintType.class.getSimpleName().toLowerCase();
            // A fresh ConfigMetadataCurrentContext per item makes the ConstraintType the element
            // seen by nested handlers such as the name and attribute handlers, whose checks
            // require it.
            ExporterUtils
                .processTemplate(
                    getGlobalContext().getProperties()
                        .getTemplateLocation(templateName),
                    getGlobalContext(),
                    new ConfigMetadataCurrentContext(constraintType));
        }

        return null;
    }

    @Override
    protected void validate() throws XMLExporterException {
        // validate the current context element
        if (getCurrentContext().getConstraint() == null) {
            // Reached when the current context carries no constraint, which resolve dereferences
            // directly.
            XMLExporterException.createExportError();
        }

    }
}
