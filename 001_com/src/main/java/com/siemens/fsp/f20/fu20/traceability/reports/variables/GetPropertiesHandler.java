/*
 * Renders a category-property template for the current element, then one string-property template
 * for each selected property that the element's type defines. The property names come from the
 * context's export list, or from a fixed default list when that list is empty. Before each render
 * the name is stored in the context, where the string-property name and value handlers read it
 * back.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler for the "GetPropertiesHandler" variable template
 */
public class GetPropertiesHandler extends XMLExportTemplateVariableHandler {

    /**
     * Default property names, used in this order when the context supplies none. The list is
     * filled once in the static initializer and shared by all instances.
     */
    private static List<String> defaultProperties;

    private static final String TEMPLATES_CATEGORYPROPERTY_TEMPLATE_XML = "templates/CategoryPropertyTemplate.xml";
    private static final String TEMPLATES_STRINGPROPRETY_TEMPLATE_XML = "templates/StringPropertyTemplate.xml";

    static {
        defaultProperties = new ArrayList<String>();
        defaultProperties.add("hwType");
        defaultProperties.add("hwName");
        defaultProperties.add("hwSubType");
        defaultProperties.add("hwTypeUart");
        defaultProperties.add("hwNameUart");
        defaultProperties.add("fwVersionUart");
        defaultProperties.add("hwTypeCpld");
        defaultProperties.add("hwNameCpld");
        defaultProperties.add("fwVersionCpld");
        defaultProperties.add("hwVersion");
        defaultProperties.add("swVersion");
        defaultProperties.add("fwVersion");
        defaultProperties.add("hwNumber");
        defaultProperties.add("productVersion");
        defaultProperties.add("serialNumber");
        defaultProperties.add("macAddress");
        defaultProperties.add("ethernetMacAddress");
        defaultProperties.add("fwRevision");
        defaultProperties.add("hwSalesChannel");
        defaultProperties.add("operatingYears");
        defaultProperties.add("compensationLevel");
        defaultProperties.add("compensationValue");
        defaultProperties.add("persistentProcessDataChangeOnPanelUtc");
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
     */
    @SuppressWarnings("unchecked")
    @Override
    protected String resolve() throws XMLExporterException {

        // The category-property template is always rendered first, even when no property passes
        // the filter below.
        processTemplate(TEMPLATES_CATEGORYPROPERTY_TEMPLATE_XML, getElement(), null, null);

        List<String> properties = ((XMLExportGlobalContext) getGlobalContext()).getPropertiesToExport();

        // An empty export list falls back to the defaults. A non-empty list replaces them
        // completely, with no merging.
        if (properties.isEmpty()) {
            properties = defaultProperties;
        }
        for (String property : properties) {
            // Names the element type does not define are skipped. For example, with the defaults,
            // a type that defines only hwName and serialNumber gives exactly two string-property
            // renders, hwName first.
            if (getElement().getElementType().getProperty(property) != null) {
                ((XMLExportGlobalContext) getContext()).setProperty(property);
                processTemplate(TEMPLATES_STRINGPROPRETY_TEMPLATE_XML, getElement(), getFeature(), null);
            }
        }

        return null;
    }

    @Override
    protected void validate() throws XMLExporterException {
        // nothing to validate.
    }
}
