package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * 
 * Handler to resolve the "additionalproperties" expressions of a vtl template file
 * - reads all properties of the element that are visible in the additionalInfo group.
 * 
 * The element is set in the vtl file
 */
public class GetAdditionalPropertiesHandler extends GetPropertiesHandler {

	@Override
	protected void validate() throws XMLExporterException {
	}
	
    @Override
    protected String resolve() throws XMLExporterException {

    	// Only the additional-info property names are exported here; the standard groups and
    	// special tabs of the superclass resolve are skipped.
    	String[] exportedAdditionalPropertyNames = ((SiteXMLExporterGlobalContext) getContext()).getContentProvider().getAdditionalInfoProperties(getElement());
    	
        for (String exportedAdditionalProperty : exportedAdditionalPropertyNames) {
    		processProperty(getElement(), exportedAdditionalProperty, TEMPLATES_PROPERTY_TEMPLATE_XML );
    	}
        
    	// Output is written through the processed templates, so the expression itself resolves to
    	// null.
    	return null;
    }
}
