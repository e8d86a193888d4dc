package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * 
 * Handler to resolve the "elements" expressions of a vtl file.
 * 
 * The children of the element are filtered by the context before export.
 * 
 * The element is set in the vtl file
 * 
 */
public final class GetElementsHandler extends SiteExpTemplateVariableHandler {
	
	private static final String TEMPLATES_ELEMENT_TEMPLATE_XML = "templates/ElementTemplate.xml";
	private static final String TEMPLATES_ELEMENT_TEMPLATE_WITH_ADDITIONAL_PROPERTIES_XML = "templates/ElementTemplateWithAdditionalProperties.xml";

	@Override
	protected void validate() throws XMLExporterException {
	}
    
    @Override
    protected String resolve() throws XMLExporterException {

    	Object[] children = ((SiteXMLExporterGlobalContext) getContext()).getContentProvider().getChildren(getElement());
    	for (Object object : children) {
    		// Children that are not config elements are skipped.
    		if (object instanceof ConfigElement) {
    			ConfigElement configElement = (ConfigElement) object;
        		if (((SiteXMLExporterGlobalContext) getContext()).exportElement(configElement)) {
            		// The current element is switched to the child before choosing the template,
            		// so the additional-info check and the template both use the child.
            		setElement(configElement);
            		// Only use ElementTemplateWithAdditionalProperties.xml if additional properties are available
            		if (((SiteXMLExporterGlobalContext) getContext()).getContentProvider().getAdditionalInfoProperties(getElement()).length == 0) {
            			processTemplate(TEMPLATES_ELEMENT_TEMPLATE_XML, getElement(),getFeature(), null);
            		}
            		else {
            			processTemplate(TEMPLATES_ELEMENT_TEMPLATE_WITH_ADDITIONAL_PROPERTIES_XML, getElement(),getFeature(), null);
            		}
        		}
    		}
    	}
    	
    	return null;
    }

}
