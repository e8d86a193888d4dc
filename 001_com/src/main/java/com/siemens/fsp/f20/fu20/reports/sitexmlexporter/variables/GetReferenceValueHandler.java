package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * 
 * Handler to resolve the "referencevalue" expressions of a vtl file.
 * 
 * Proxies are resolved by their reference descriptor, other elements by their element id.
 * 
 */
public class GetReferenceValueHandler extends SiteExpTemplateVariableHandler {

	@Override
	protected void validate() throws XMLExporterException {
	}
    
    @Override
    protected String resolve() throws XMLExporterException {
    	
    	ConfigElement referencedElement = ((SiteXMLExporterGlobalContext) getContext()).getReferencedElement();
    	String value = null;
    	// Proxies are resolved through their reference descriptor, other elements through their
    	// element id.
    	if (referencedElement.isProxy()) {
    		value = doResolve(ProxyUtils.getReferenceDescriptor(referencedElement));
    	}
    	else {
    		value = doResolve(referencedElement.get("elementId"));
    	}
    	
    	return value;
    }
}
