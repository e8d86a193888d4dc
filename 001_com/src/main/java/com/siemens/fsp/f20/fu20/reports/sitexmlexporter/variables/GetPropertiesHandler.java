package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Handler to resolve the "properties" expressions of a vtl template file
 * - reads all visible properties of the element that are in standard groups
 * 
 * The element is set in the vtl file
 * 
 * - If special elements in special tabs are to be found, this call also takes care of this, separately!
 *    
 */
public class GetPropertiesHandler extends SiteExpTemplateVariableHandler {
	
	protected static final String TEMPLATES_PROPERTY_TEMPLATE_XML = "templates/PropertyTemplate.xml";
	protected static final String TEMPLATES_PROPERTY_WITH_PATH_TEMPLATE_XML = "templates/PropertyWithPathTemplate.xml";
	protected static final String TEMPLATES_PROPERTY_WITH_PATH_AND_SUBID_TEMPLATE_XML = "templates/PropertyWithPathAndSubIdTemplate.xml";

	@Override
	protected void validate() throws XMLExporterException {
	}
	
    @Override
    protected String resolve() throws XMLExporterException {

    	// merge property names obtained from the content provider with the additional property names of the context
    	String[] properties = ((SiteXMLExporterGlobalContext) getContext()).getContentProvider().getProperties(getElement());
    	// The list is copied so the context's extra names can be appended; a name in both lists is
    	// exported twice.
    	List<String> exportedProperties = new ArrayList<String>(Arrays.asList(properties));
    	List<String> additionalPropertiesToExport = ((SiteXMLExporterGlobalContext) getContext()).getPropertiesToExport();
    	exportedProperties.addAll(additionalPropertiesToExport);
    	
        for (String exportedProperty : exportedProperties) {
    		processProperty(getElement(), exportedProperty, TEMPLATES_PROPERTY_TEMPLATE_XML );
    	}
        
        // Collect all elements used in special tabs into one set
        if (((SiteXMLExporterGlobalContext) getContext()).processSpecialTabsProperties()) {
	    	// The set keeps an element that appears in several special tabs from being exported
	    	// more than once.
	    	Set<Object> exportedElements = new HashSet<Object>();
	    	Map<String, List<Object>> specialElementMapping = ((SiteXMLExporterGlobalContext) getContext()).getContentProvider().getSpecialTabElements(getElement());
	    	for (List<Object> elementList: specialElementMapping.values()) {
	    		for (Object o : elementList) {
	    			processElement(exportedElements, o);
	    		}
	    	}
        }
    	
    	return null;
    }

	private void processElement(Set<Object> exportedElements, Object o)	throws XMLExporterException {
		// Set.add returns false for an element already processed, which is then skipped.
		if (!exportedElements.add(o)) {
			// The element is a duplicate
		} else if (o instanceof ConfigElement) {
			ConfigElement configElement = (ConfigElement) o;
			String[] specialTabProperties = ((SiteXMLExporterGlobalContext) getContext()).getContentProvider().getSpecialTabProperties(configElement);
			// Elements carrying an element id use the template with the sub id; others use the
			// path-only template.
			boolean hasElementId = configElement.get("elementId") != null; 
			for (String specialTabProperty : specialTabProperties) {
				if (hasElementId) {
					processProperty(configElement, specialTabProperty, TEMPLATES_PROPERTY_WITH_PATH_AND_SUBID_TEMPLATE_XML);
				} else {
					processProperty(configElement, specialTabProperty, TEMPLATES_PROPERTY_WITH_PATH_TEMPLATE_XML);
				}
			}
		}
	}

	/**
	 * The property name is stored in the context before the template runs, so the name, value and
	 * path expressions of that template read it.
	 */
	protected void processProperty(ConfigElement element, String propertyName, String templateName) throws XMLExporterException {
		if (((SiteXMLExporterGlobalContext) getContext()).exportProperty(element, propertyName)) {
			((SiteXMLExporterGlobalContext) getContext()).setFeatureName(propertyName);
			processTemplate(templateName, element,getFeature(), null);
    	}
	}

}
