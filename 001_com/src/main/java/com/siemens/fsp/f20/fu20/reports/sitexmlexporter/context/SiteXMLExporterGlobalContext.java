/*
 * Holds the settings and decision rules for one site XML export run, around a content provider,
 * label provider and model holder passed in at construction. Its predicates decide what gets
 * written: exportElement combines proxy and display checks, an optional taskcard perspective check
 * and the added element filters, and exportGlobalConfig and exportPanel build on it. View name,
 * feature name, referenced element, taskcard and panel exclusion list are mutable state that
 * callers set before the queries that read them.
 */
package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportBaseLabelProvider;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportModelHolder;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.xmlexporter.context.GlobalContext;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.properties.XMLExportProperties;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEReportType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportElementDetails;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.f20.fu20.services.utils.base.ElementFilter;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SiteXMLExporterGlobalContext extends GlobalContext {
	private final static String EMPTY_STRING = "";
	private final SiteXMLExportContentProvider _contentProvider;
	private final CoreReportModelHolder _modelHolder;
	private final CoreReportBaseLabelProvider _labelProvider;
	private ConfigElement _referencedElement = null;
	private String _viewName = EMPTY_STRING;
	private String _featureName = EMPTY_STRING;
	private Taskcard _taskcard;
	private List<ElementId> _panelsToExclude = null;
	/**
	 * Filters added through addFilter; exportElement requires every one to accept an element.
	 */
	private List<ElementFilter> filters = new ArrayList<ElementFilter>();
	/**
	 * Names of the only simple properties that exportSimpleProperties lets through.
	 */
	private static List<String> CONFIG_HISTORY_PROPERTIES;
	static {
		CONFIG_HISTORY_PROPERTIES = new ArrayList<String>(2);
		CONFIG_HISTORY_PROPERTIES.add("elementId");
		CONFIG_HISTORY_PROPERTIES.add("customerText");
	}

	// do not export certain site info properties: add to exclude list
	private static List<String> SITE_INFO_PROPERTIES_EXCLUDE_LIST;
	static {
		// exclude bdv name
		SITE_INFO_PROPERTIES_EXCLUDE_LIST = new ArrayList<String>(1);
		SITE_INFO_PROPERTIES_EXCLUDE_LIST.add("bdvName");
	}
	



	public SiteXMLExporterGlobalContext(final Site root,
			final XMLExportProperties properties,
			final CoreReportBaseLabelProvider labelProvider,
			final CoreReportModelHolder modelHolder,
			final SiteXMLExportContentProvider contentProvider) throws XMLExporterException {
		// Starts with an empty exclusion list, so no panel is excluded by elementId.
		this(root, properties, labelProvider, modelHolder, contentProvider, Collections.<ElementId>emptyList());
	}
	
	public SiteXMLExporterGlobalContext(final Site root,
			final XMLExportProperties properties,
			final CoreReportBaseLabelProvider labelProvider,
			final CoreReportModelHolder modelHolder,
			final SiteXMLExportContentProvider contentProvider,
			final List<ElementId> panelsToExclude) throws XMLExporterException {
		super(root, properties);
		_labelProvider = labelProvider;
		_modelHolder = modelHolder;
		_contentProvider = contentProvider;
		_panelsToExclude = panelsToExclude;
	}

	public CoreReportBaseLabelProvider getLabelProvider() {
		return _labelProvider;
	}

	public SiteXMLExportContentProvider getContentProvider() {
		return _contentProvider;
	}

	public String getViewName() {
		return _viewName;
	}

	public void setViewName(String viewName) {
		_viewName = viewName;
	}

	/**
	 * @return Current BDV Name of this site
	 */
	public String getCurrentBDVName() {
		return _modelHolder.getCurrentBDVName();
	}

	public List<ElementFilter> getFilters() {
		return filters;
	}

	public void addFilter(ElementFilter elementFilter) {
		filters.add(elementFilter);
	}

	public boolean exportSiteInfoProperty(ConfigElement element, Property property) {

		//
		// exclude "bdvName" property of config element
		//

		if (!SITE_INFO_PROPERTIES_EXCLUDE_LIST.contains(property.getName()) && (
				property.getCategory().equals(property.getConfigMetadata().getFeatureCategoryConfig()) ||
				property.getCategory().equals(property.getConfigMetadata().getFeatureCategoryProcess())))

			return true;

		else return false;

	}

	public boolean exportElement(ConfigElement element) {

		// Proxies and elements the model holder marks as not displayed are rejected before any
		// other check runs.
		boolean exportElement = !element.isProxy() && !_modelHolder.isElementNotDisplayed(element);

		if (exportElement && _taskcard != null) {
			// With a taskcard set, the element must also pass the perspective filter, which is
			// given the element's parent from the content provider.
			exportElement &= _modelHolder.isElementFilteredInPerspective(_contentProvider.getParent(element), element, _taskcard);
		}

		if (exportElement && getFilters() != null && !getFilters().isEmpty()) {
			for(final ElementFilter filter : getFilters()) {
				// Plain assignment is enough here because the loop is only entered when
				// exportElement is already true; it stops at the first filter that rejects.
				exportElement = filter.accept(element);
				if (!exportElement)
					break;
			}
		}

		return exportElement;
	}

	public boolean exportConfigHistoryElement(ConfigElement configHistoryElement) {
		return true;
	}

	public boolean exportGlobalConfig(ConfigElement globalConfig) {	
		return exportElement(globalConfig);
	}

	public boolean exportPanel(ConfigElement panel) {	
		// A panel must pass all general export checks, be an instance of PanelElem and not appear
		// in the exclusion list.
		if (exportElement(panel) && 
				panel.isInstanceOf("PanelElem") &&
				!isPanelExcluded(panel)){
			return true;
		} 
		return false;
	}

	private boolean isPanelExcluded(ConfigElement panel) {
		// Compares the panel's elementId value against the ElementId entries with contains, so
		// equality decides the match.
		if (_panelsToExclude != null && !_panelsToExclude.isEmpty() && _panelsToExclude.contains(panel.get("elementId"))) {
			return true;
		}
		
		return false;
	}

	public boolean exportProperty(ConfigElement element, String propertyName) {
		boolean result = true;

		// A property is skipped when its name matches any ignored feature the item's problem
		// manager reports for this element; with no ignored features, every property is exported.
		for (Feature feature : getItem().getProblemManager().getIgnoredFeatures(element)) {
			if (feature.getName().equals(propertyName)) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * @return property expressions of the control activation and power supply reports
	 */
	public List<String> getPropertiesToExport() {

		List<String> properties = new LinkedList<String>();

		// Without an item or a BDV there are no report definitions to read, so an empty list is
		// returned.
		if (getItem() == null || getItem().getBDV() == null) {
			return properties;
		}

		for (final ReportInfo report : getItem().getBDV().getToolMetadataServices().getTmdBlService()
				.getTmdBlReportsService().getReportInfos()) {
			// Only control activation and power supply reports add expressions; expressions from
			// both are appended in report order, and duplicates are kept.
			if (SEReportType.CONTROL_ACTIVATION_REPORT.equals(report.getReportType()) ||
					SEReportType.POWER_SUPPLY_REPORT.equals(report.getReportType())) {
				List<ReportElementDetails>  reportElementDetailsList = report.getElementDetailsList().getElementDetails();
				for (ReportElementDetails reportElementDetails : reportElementDetailsList) {
					properties.add(reportElementDetails.getPropertyExpression());
				}
			}
		}

		return properties;
	}

	public boolean exportSimpleProperties(Property property) {
		// only allow config history properties
		for (String configHistoryProperty : CONFIG_HISTORY_PROPERTIES)
			if (configHistoryProperty.equals(property.getName()))
				return true;
		return false;
	}

	public void setTaskcard(final Taskcard taskcard) {
		_taskcard = taskcard;
	}

	public Taskcard getTaskcard() {
		return _taskcard;
	}

	public boolean processSpecialTabsProperties() {
		return true;
	}

	public void setFeatureName(final String featureName) {
		_featureName = featureName;
	}

	public String getFeatureName() {
		return _featureName;
	}

	public void setReferencedElement(final ConfigElement referencedElement) {
		_referencedElement = referencedElement;
	}

	public ConfigElement getReferencedElement() {
		return _referencedElement;
	}

	public void setPanelsToExclude(List<ElementId> panelsToExport) {
		_panelsToExclude = panelsToExport;
		
	}
}
