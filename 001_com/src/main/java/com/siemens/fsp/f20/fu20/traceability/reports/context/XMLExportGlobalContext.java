package com.siemens.fsp.f20.fu20.traceability.reports.context;

import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.xmlexporter.context.GlobalContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEReportType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportElementDetails;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.f20.fu20.traceability.reports.properties.XMLExportProperties;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Extends GlobalContext
 * 
 * 
 * 
 */
public class XMLExportGlobalContext extends GlobalContext {
	/**
	 * List with element category names that need to be excluded from the
	 * export
	 */
	private static List<String> _elementCategoryNameExcludeList = new ArrayList<String>();

	/**
	 * List with elements that need to be included in the export
	 */
	private static List<String> _elementTypeIncludeList = new ArrayList<String>();

	/**
	 * List with site properties that need to be excluded from the export
	 */
	private static List<String> _siteInfoPorpertiesExcludeList = new ArrayList<String>();

	private ElementCategory _elementCategory;
	private List<ElementCategory> _elementCategoryIncludeList;
	private ConfigElement _panelToExport;
	private String _property;
	
	private Site _site;

	private String _viewName;

	static {
		// Categories are excluded by name, so a category whose name matches is skipped wherever it
		// appears.
		_elementCategoryNameExcludeList.add("CHANNEL_PHYS");
		
		_siteInfoPorpertiesExcludeList.add("bdvName");
		
		// The entries are passed to isInstanceOf exactly as written.
		_elementTypeIncludeList.add("ChannelSounderBaseElem");
		_elementTypeIncludeList.add("ChannelPhysSounderElem");
	}
	

	/**
	 * The fields are reset to defaults first and then set from the arguments, so the category
	 * fields stay null until a header is set.
	 */
	public XMLExportGlobalContext(Site root, XMLExportProperties properties, ConfigElement panelToExport) throws XMLExporterException {
		super(root, properties);
		_elementCategory = null;
		_elementCategoryIncludeList = null;
		_panelToExport = null;
		_property = null;
		_site = null;
		_viewName = "";

		_site = root;
		_panelToExport = panelToExport;
	}

	/**
	 * Get if current element needs to be exported.
	 * @param element
	 *            to check
	 * @return if current element needs to be exported
	 */
	public boolean exportElement(ConfigElement element) {
		//check if current element instance is from include list
		boolean isExported = false;
		// Instances of an included type are always exported, even proxies and elements in
		// categories not yet added.
		for (String elementTypeName : _elementTypeIncludeList) {
			if (element.isInstanceOf(elementTypeName)) {
				isExported = true;
				break;
			}
		}
		
		if (!isExported) {
			// While no category header has been set, the include list is null and every non-proxy
			// element is exported.
			boolean toExport = !element.isProxy() && (_elementCategoryIncludeList == null || _elementCategoryIncludeList.contains(element.getElementType()
					.getCategory()));

			if (!toExport) {
				return false;
			}
		}
		return true;
	}

	public boolean exportSiteInfoProperty(ConfigElement element, Property property) {

		// The name exclusion is checked first and wins over the category rules below.
		if (_siteInfoPorpertiesExcludeList.contains(property.getName())) {
			return false;
		}

        // Only properties whose category is the config or process feature category are exported;
        // all others are dropped.
        if (property.getCategory().equals(property.getConfigMetadata().getFeatureCategoryConfig()) ||
		    property.getCategory().equals(property.getConfigMetadata().getFeatureCategoryProcess())) {
			return true;
		}
		return false;
	}

	public ElementCategory getElementCategory() {
		return _elementCategory;
	}

	/**
	 * 
	 * @return the panel that the user wants to export.
	 */
	public ConfigElement getPanelToExport() {
		return _panelToExport;
	}

	public String getProperty() {
		return _property;
	}

	public List<String> getPropertiesToExport() {
		//get traceability report info
		List<String> properties = new LinkedList<String>();
		// Only the first report info of type traceability is used; the loop breaks after it. If
		// there is none, the list is empty.
		for (ReportInfo reportInfo : getItem().getBDV().getToolMetadataServices().getTmdBlService().getTmdBlReportsService().getReportInfos()) {
			if (SEReportType.TRACEABILITY_REPORT.equals(reportInfo.getReportType())) {
				List<ReportElementDetails> reportElementDetailsList = reportInfo.getElementDetailsList().getElementDetails();
				for (ReportElementDetails reportElementDetails : reportElementDetailsList) {
					properties.add(reportElementDetails.getPropertyExpression());
				}
				break;
			}
		}
		return properties;
	}

	/**
	 * 
	 * @return the root element, in this case the site element.
	 */
	public Site getRootElem() {
		return _site;
	}

	/**
	 * 
	 * @return the view name
	 */
	public String getViewName() {
		return _viewName;
	}

	public void setElementCategory(ElementCategory elementCat) {
		_elementCategory = elementCat;
	}

	/**
	 * Set element categories which needs to be included in export and if export
	 * of element category needs to be performed.
	 * @param elementCategory
	 *            that must be exported.
	 * @return true if elementCategory must be exported, false otherwise.
	 */
	public boolean setElementCategoryHeader(ElementCategory elementCategory) {
		// The include list is created lazily, and from then on exportElement filters by category.
		if (_elementCategoryIncludeList == null) {
			this._elementCategoryIncludeList = new ArrayList<ElementCategory>();
		}

		// Duplicates and excluded names are never added. The current category is still updated
		// either way.
		if (!_elementCategoryIncludeList.contains(elementCategory) && !_elementCategoryNameExcludeList.contains(elementCategory.getName())) {
			_elementCategoryIncludeList.add(elementCategory);
		}

		_elementCategory = elementCategory;

		// Returns false for an excluded category name, even though that category becomes the
		// current one.
		return (!_elementCategoryNameExcludeList.contains(elementCategory.getName()));
	}

	public void setProperty(String property) {
		_property = property;
	}

	/**
	 * @param viewName
	 *            the viewName to set
	 */
	public void setViewName(String viewName) {
		_viewName = viewName;
	}
}
