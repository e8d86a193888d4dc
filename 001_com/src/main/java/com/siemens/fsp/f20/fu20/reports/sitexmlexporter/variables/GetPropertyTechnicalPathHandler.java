package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * 
 * Handler to resolve the "propertypath" expressions of a vtl file.
 * 
 * The element is set in the vtl file: this may be the parent element.
 */
public class GetPropertyTechnicalPathHandler extends SiteExpTemplateVariableHandler {
	
	private static final String PATH_SEPARATOR = "/";

    /** 
     * Returns the name of the child group containing the given element.
     */
	protected String getContainingChildgroupName(ConfigElement element) {  	
    	// The element must have a containing child group, or this call fails.
    	return element.getContainingChildGroup().getName();
    }

    protected final String getPath() {
    	StringBuilder path = new StringBuilder();
    	// walk up to the next exported element, prepending the child group names
    	for (ConfigElement element = getElement(); element != null && element.getParent() != null
    			&& !((SiteXMLExporterGlobalContext) getContext()).exportElement(element); element = element.getParent()) {
    		// Each outer group name is prepended, separated by a slash only when the path is
    		// already non-empty.
    		StringBuilder childGroupName = new StringBuilder(getContainingChildgroupName(element));
    		if (path.length() > 0) {
    			childGroupName.append(PATH_SEPARATOR);
    		}
    		childGroupName.append(path);
    		path = childGroupName;
    	}
    	return path.toString();
    }

    @Override
    protected final String resolve() throws XMLExporterException {
    	return getPath();
    }
    
    @Override
	protected final void validate() throws XMLExporterException {
	}

}
