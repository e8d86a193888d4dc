/*
 * Finds the element category named HARDWARE in the site's configuration metadata and makes it the
 * current element category in the export context. It then renders the element-categories template
 * so that variables inside it work under that category.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.List;

/**
 * Handler for the "GetCategoriesHandler" variable template
 */
public class GetCategoriesHandler extends XMLExportTemplateVariableHandler {

    private static final String HARDWARE = "HARDWARE";
    private static final String TEMPLATES_ELEMENTCATEGORIES_TEMPLATE_XML = "templates/ElementCategoriesTemplate.xml";

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
     */
    @Override
    protected String resolve() throws XMLExporterException {

        final List<ElementCategory> categories = getSite().getConfigMetadata().getElementCategories();
        ElementCategory hwCategory = null;

        // The first category with a matching name wins. If none matches, hwCategory stays null and
        // null is stored in the context.
        for (ElementCategory elCategory : categories) {
            if (HARDWARE.equals(elCategory.getName())) {
                hwCategory = elCategory;
                break;
            }
        }
        // the hardware category becomes the current element category of the export context
        ((XMLExportGlobalContext) getContext()).setElementCategory(hwCategory);

        // The template is rendered only after the context holds the category, so variables
        // resolved inside it read the hardware category.
        processTemplate(TEMPLATES_ELEMENTCATEGORIES_TEMPLATE_XML, null, null, null);
        return null;
    }

    @Override
    protected void validate() throws XMLExporterException {
        // nothing to validate.
    }
}
