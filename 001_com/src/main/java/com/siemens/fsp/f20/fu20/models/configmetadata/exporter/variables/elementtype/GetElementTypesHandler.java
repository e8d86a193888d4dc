/*
 * Runs the "elementtype" template once for each ElementType of the current ConfigMetadata, except
 * the one whose type name is "ConfigElement". Each processed type gets its own current context,
 * while the global context is shared. The handler returns null, and its content comes from the
 * nested template runs.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.elementtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * Exports all {@link ElementType} specified in {@link ConfigMetadata}
 * with associated template
 * 
 */
public class GetElementTypesHandler
    extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

    @Override
    protected String resolve() throws XMLExporterException {
        // The cast depends on the element being a ConfigMetadata, which is what validate checks.
        ConfigMetadata configMetadata = (ConfigMetadata) getCurrentContext().getElement();

        for (ElementType elementType : configMetadata.getElementTypes()) {
            // the ConfigElement type is not exported
            if (isConfigElementType(elementType)) {
                continue;
            }

            // call another template to process the ElementType 
            String templateName = ElementType.class.getSimpleName().toLowerCase();
            // The template key is the lower-cased simple class name, "elementtype".
            ExporterUtils
                .processTemplate(
                    getGlobalContext().getProperties()
                        .getTemplateLocation(templateName),
                    getGlobalContext(),
                    new ConfigMetadataCurrentContext(elementType));
        }

        return null;
    }

    /**
     * Checks if given element type is config element type
     */
    private boolean isConfigElementType(ElementType elementType) {
        // The constant is the receiver of equals, so a null type name simply counts as not
        // matching.
        return "ConfigElement".equals(elementType.getTypeName());
    }

    @Override
    protected void validate() throws XMLExporterException {
        // validate the current context element
        if (!(getCurrentContext().getElement() instanceof ConfigMetadata)) {
            // Reached when the current element is not a ConfigMetadata.
            XMLExporterException.createExportError();
        }

    }

}
