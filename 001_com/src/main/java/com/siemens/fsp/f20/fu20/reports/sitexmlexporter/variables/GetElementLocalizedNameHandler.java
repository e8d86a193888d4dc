package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportBaseLabelProvider;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * 
 * Handler to resolve the "elementname" expressions of a vtl file.
 * 
 * The element is set in the vtl file
 * 
 */
public class GetElementLocalizedNameHandler extends SiteExpTemplateVariableHandler {
	
	@Override
	protected void validate() throws XMLExporterException {
	}
    
    @Override
    protected String resolve() throws XMLExporterException {
    	
    	// Without a label provider the expression resolves to an empty string instead of failing.
    	String localeElementTypeName = "";
    	CoreReportBaseLabelProvider labelProvider = ((SiteXMLExporterGlobalContext) getContext()).getLabelProvider();
    	if (labelProvider != null) {
        	// get the local element type name
        	localeElementTypeName = labelProvider.getLocalElementTypeName(getElement().getElementType().getTypeName());
    	}
    	
    	
    	return localeElementTypeName;
    }
}
