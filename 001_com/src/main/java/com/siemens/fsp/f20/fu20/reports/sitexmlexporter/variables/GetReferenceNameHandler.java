package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * 
 * Handler to resolve the "referencename" expressions of a vtl file.
 * 
 * Returns the name of the current feature.
 */
public class GetReferenceNameHandler extends SiteExpTemplateVariableHandler {
	@Override
	protected void validate() throws XMLExporterException {
	}
    
    @Override
    protected String resolve() throws XMLExporterException {
    	
    	// The feature is set by the reference or simple property handler before its template runs.
    	return getFeature().getName();
    }
}
