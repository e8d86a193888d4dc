package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportBaseLabelProvider;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * 
 * Handler to resolve the "propertyname" expressions of a vtl file.
 * 
 * The element and the propertyName are set in the vtl file
 * 
 */
public class GetPropertyLocalizedNameHandler extends SiteExpTemplateVariableHandler {
	
	@Override
	protected void validate() throws XMLExporterException {
	}
    
    @Override
    protected String resolve() throws XMLExporterException {
    	
    	String localPropertyName = "";
    	CoreReportBaseLabelProvider labelProvider = ((SiteXMLExporterGlobalContext) getContext()).getLabelProvider();
    	if (labelProvider != null) {
    		// Without a label provider the expression resolves to an empty string.
    		localPropertyName = labelProvider.getLocalPropertyName(((SiteXMLExporterGlobalContext) getContext()).getFeatureName());
    	}
    	return localPropertyName;
    }
}
