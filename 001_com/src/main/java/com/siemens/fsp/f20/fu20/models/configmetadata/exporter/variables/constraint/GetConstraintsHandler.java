/*
 * Expands the constraints of the current element by rendering one template per constraint. The
 * element is cast to Constrainable, each of its constraints is wrapped in a fresh current context,
 * and the shared global context is passed through unchanged, so that template sees that constraint
 * as its current one.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.constraint;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constrainable;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * Handler resolving the constraints of the current element.
 */
public class GetConstraintsHandler
        extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

    @Override
    protected String resolve() throws XMLExporterException {

        for (Constraint constraint : ((Constrainable) getCurrentContext().getElement()).getConstraints()) {
            // The template name is derived from the class name, giving "constraint"; it is the
            // same on every iteration.
            String templateName = Constraint.class.getSimpleName().toLowerCase();
            ExporterUtils.processTemplate(
                    getGlobalContext().getProperties().getTemplateLocation(templateName),
                    getGlobalContext(),
                    new ConfigMetadataCurrentContext(constraint));
        }
        // Rendering happens through the processTemplate calls, so the variable itself yields null.
        return null;
    }

    @Override
    protected void validate() throws XMLExporterException {
        if (!(getCurrentContext().getElement() instanceof Constrainable)) {
            XMLExporterException.createExportError();
        }
    }
}
