/*
 * Runs the "elementcategory" template for each ElementCategory under the current element. The
 * current element may be a ConfigMetadata, which supplies its top-level categories, or an
 * ElementCategory, which supplies its children. Because of this, the same handler works at the
 * root and at any nested category level. Each category gets its own current context, while the
 * global context is shared.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.elementcategory;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.HierarchicalEnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import java.util.List;

/**
 * Exports all {@link ElementCategory} specified in {@link ConfigMetadata}
 * or nested in an {@link ElementCategory} with associated template
 * 
 */
public class GetElementCategoriesHandler
    extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

    @Override
    protected String resolve() throws XMLExporterException {

        // The branch is chosen by the element's type. A ConfigMetadata element iterates
        // getElementCategories(), and anything else is cast to ElementCategory and iterates
        // getChildren(). An empty list runs no template.
        List<? extends HierarchicalEnumValue> elementCategories = getCurrentContext().getElement() instanceof ConfigMetadata 
            ? ((ConfigMetadata) getCurrentContext().getElement()).getElementCategories()
            : ((ElementCategory) getCurrentContext().getElement()).getChildren();
        
        for (HierarchicalEnumValue hierarchicalEnumValue : elementCategories) {

            // The list is typed as HierarchicalEnumValue, so this cast assumes every entry is an
            // ElementCategory; any other subtype would raise ClassCastException.
            ElementCategory elementCategory = (ElementCategory) hierarchicalEnumValue;
            // call another template to process the ElementCategory 
            String templateName = ElementCategory.class.getSimpleName().toLowerCase();
            // The template key is the lower-cased simple class name, "elementcategory".
            ExporterUtils
                .processTemplate(
                    getGlobalContext().getProperties()
                        .getTemplateLocation(templateName),
                    getGlobalContext(),
                    new ConfigMetadataCurrentContext(elementCategory));
        }

        // Returns null, since the output comes from the nested template runs.
        return null;
    }

    @Override
    protected void validate() throws XMLExporterException {
        // validate the current context element
        if (!(getCurrentContext().getElement() instanceof ConfigMetadata)
            && !(getCurrentContext().getElement() instanceof ElementCategory)) {
            // Reached when the element is neither a ConfigMetadata nor an ElementCategory, the
            // only two cases resolve handles.
            XMLExporterException.createExportError();
        }

    }

}
