package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * 
 * Handler to resolve the "elementtechnicalname" expressions of a vtl file.
 * 
 * The element is set in the vtl file
 * 
 */
public final class GetElementTechnicalNameHandler extends SiteExpTemplateVariableHandler {

	@Override
	protected void validate() throws XMLExporterException {
	}
    
    @Override
    protected String resolve() throws XMLExporterException {
    	// The technical name is the unlocalized type name of the current element.
    	return getElement().getElementType().getTypeName();
    }
}
