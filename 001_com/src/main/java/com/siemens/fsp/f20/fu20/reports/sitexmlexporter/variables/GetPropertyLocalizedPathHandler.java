package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportBaseLabelProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;

/**
 * Handler to resolve the "propertypath" expressions of a vtl file, using the localized child group names.
 * 
 * The element is set in the vtl file: this may be the parent element.
 * 
 */
public final class GetPropertyLocalizedPathHandler extends GetPropertyTechnicalPathHandler {

    @Override
    protected String getContainingChildgroupName(ConfigElement element) {
    	String localChildGroupName = "";
    	CoreReportBaseLabelProvider labelProvider = ((SiteXMLExporterGlobalContext) getContext()).getLabelProvider();
    	if (labelProvider != null) {
    		// With no label provider the path segment is empty rather than the technical group
    		// name.
    		localChildGroupName = labelProvider.getLocalChildGroupName(element.getContainingChildGroup().getName());
    	}
    	return localChildGroupName;
    }

}
