/*
 * Emits the reference template once for each linked element of the current element, passing each
 * link's reference as the feature and its target as the context's referenced element.
 */
package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.Map;

/**
 * 
 * Handler to resolve the "references" expressions of a vtl file.
 * 
 * The element is set in the vtl file
 * 
 */
public class GetReferencesHandler extends SiteExpTemplateVariableHandler {
	
	private static final String TEMPLATES_REFERENCE_TEMPLATE_XML = "templates/ReferenceTemplate.xml";

	@Override
	protected void validate() throws XMLExporterException {
	}
    
    @Override
    protected String resolve() throws XMLExporterException {
    	
    	for (Map.Entry<ConfigElement, Reference> entry: getElement().getLinkedElementsMap().entrySet()) {
			// Both must be set before processing, because the reference name and value handlers
			// read the feature and the referenced element, while the current element stays
			// unchanged.
			setFeature(entry.getValue());
			((SiteXMLExporterGlobalContext) getContext()).setReferencedElement(entry.getKey());
			processTemplate(TEMPLATES_REFERENCE_TEMPLATE_XML, getElement(),getFeature(), null);
    	}
    	
    	return null;
    }
}
