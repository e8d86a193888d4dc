package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * 
 * Handler to resolve the "simple properties" expressions of a vtl template file
 * - processes all properties of the element type that the context selects as simple properties.
 * 
 */
public class GetSimplePropertiesHandler extends SiteExpTemplateVariableHandler {
	
	private static final String TEMPLATES_PROPERTY_TEMPLATE_XML = "templates/PropertyTemplate.xml";


	@Override
	protected void validate() throws XMLExporterException {
	}
	
    @Override
    protected String resolve() throws XMLExporterException {

    	// All properties of the element type are checked, and the context decides which ones count
    	// as simple properties.
    	for (Property p : getElement().getElementType().getAllProperties()) {
    		if (((SiteXMLExporterGlobalContext) getContext()).exportSimpleProperties(p)) {
    			// The feature is set before the template so nested expressions read this property.
    			setFeature(p);
    			processTemplate(TEMPLATES_PROPERTY_TEMPLATE_XML, getElement(),getFeature(),null);
    		}
    	}   
        
    	return null;
    }
}
