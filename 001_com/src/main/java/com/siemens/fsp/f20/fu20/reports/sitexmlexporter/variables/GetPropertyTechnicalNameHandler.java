package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * 
 * Handler to resolve the "propertytechnicalname" expressions of a vtl file.
 * 
 * The propertyName is set in the vtl file
 * 
 */
public final class GetPropertyTechnicalNameHandler extends SiteExpTemplateVariableHandler {
	
	@Override
	protected void validate() throws XMLExporterException {
	}
	
    @Override
    protected String resolve() throws XMLExporterException {
    	// the technical name of the property held by the context
    	return ((SiteXMLExporterGlobalContext) getContext()).getFeatureName();
    }
}
