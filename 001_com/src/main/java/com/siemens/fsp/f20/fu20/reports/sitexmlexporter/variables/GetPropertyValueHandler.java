package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * 
 * Handler to resolve the "propertyvalue" expressions of a vtl file.
 * 
 * The element and the propertyName are set in the vtl file
 * 
 */
public final class GetPropertyValueHandler extends SiteExpTemplateVariableHandler {
	
	@Override
	protected void validate() throws XMLExporterException {
	}
	
    @Override
    protected String resolve() throws XMLExporterException {

    	String attributeValue = null;
		try {
			// The value is localized by the label provider, which must be set here, unlike the
			// name handlers.
			attributeValue = ((SiteXMLExporterGlobalContext) getContext()).getLabelProvider().getLocalPropertyValue(getElement(), ((SiteXMLExporterGlobalContext) getContext()).getFeatureName());
		} catch (CoreReportException coreReportException) {
			throw XMLExporterException.createExportError(coreReportException);
		}
    	return attributeValue;
    }
}
