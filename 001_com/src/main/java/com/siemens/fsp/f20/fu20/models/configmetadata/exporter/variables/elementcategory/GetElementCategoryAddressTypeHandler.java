/*
 * Resolves to the name of the current ElementCategory's address type.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.elementcategory;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * Exports <i>addressType</i> attribute of {@link ElementCategory}
 * 
 */
public class GetElementCategoryAddressTypeHandler
    extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

    @Override
    protected String resolve() throws XMLExporterException {
        // Requires a non-null address type, because getName() is called on it directly.
        return ((ElementCategory) getCurrentContext().getElement()).getAddressType().getName();
    }

    @Override
    protected void validate() throws XMLExporterException {
        // validate the current context element
        if (!(getCurrentContext().getElement() instanceof ElementCategory)) {
            // Reached when the current element is not an ElementCategory, which the cast in
            // resolve requires.
            XMLExporterException.createExportError();
        }

    }
}
