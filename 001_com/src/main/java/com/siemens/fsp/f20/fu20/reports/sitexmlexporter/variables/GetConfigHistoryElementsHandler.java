/*
 * Renders the history entry template once for each child of the current element whose type is the
 * site's history entry type and which the global context chooses to export; the output comes from
 * template processing, while resolve itself returns null.
 */
package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.List;

/**
 * Handler to resolve the "confighistory_elements" expressions of a vtl file.
 * 
 * The element is set in the vtl file
 */
public class GetConfigHistoryElementsHandler extends SiteExpTemplateVariableHandler {

	private static final String TEMP_CONF_HIST_ELEM_TEMP_XML = "templates/ConfigHistoryElementTemplate.xml";

	@Override
	protected void validate() throws XMLExporterException {
	}
	
    @Override
    protected String resolve() throws XMLExporterException {

    	List<ConfigElement> configHistoryElements = getElement().getElementsOfElementType(getSite().getConfigMetadata().getElementType("ConfigHistoryEntryElem"));
    	for (ConfigElement configHistoryElement: configHistoryElements) {
    		if (((SiteXMLExporterGlobalContext) getContext()).exportConfigHistoryElement(configHistoryElement)) {
        		// The current element is swapped before each run so that the nested template's
        		// handlers read this entry, and afterwards it stays on the last exported entry.
        		setElement(configHistoryElement);
    			processTemplate(TEMP_CONF_HIST_ELEM_TEMP_XML, getElement(),getFeature(), null);
    		}
    	}
    	
    	return null;
    }

}
