package com.siemens.fsp.f20.fu20.core.reports.providers;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * All Model implementations references that the report needs.
 */
public interface CoreReportModelHolder
{

	/**
	 * Filter mode values.
	 */
	enum FilterMode
	{
		/** Indicates the standard filter mode with hiding elements themselves where filtering decides. */
		STANDARD,

		/** Indicates the soft filter mode where elements may be hidden from direct access but not completely removed. */
		SOFT,

		/** Indicates that no hiding must be performed at all. */
		NONE
	}

	/**
	 * Access name of the current set BDV Name.
	 * 
	 * @return model's current set bdv Name.
	 */
	String getCurrentBDVName();

	/**
	 * Access id of the current set Site.
	 * 
	 * @return model's current set site id.
	 */
	String getCurrentSiteName();

	/**
	 * Access model's SiteInfo config element.
	 * 
	 * @return model's SiteInfo config element.
	 */
	ConfigElement getSiteInfo();

	/**
	 * Access the current site's root element.
	 * 
	 * @return the current site's root element.
	 */
	ConfigElement getCurrentSiteElem();

	/**
	 * Checks if given element is displayed/suppressed.
	 * 
	 * @param configElement
	 *            ConfigElement instance that should be checked
	 * 
	 * @return boolean, if the given configelement is suppressed or not
	 */
	boolean isElementNotDisplayed(ConfigElement configElement);

	/**
	 * Checks if given element is filtered out in perspective in standard filter mode.
	 * 
	 * @param parent
	 *            an element's parent element.
	 * @param element
	 *            an element to be checked.
	 * @param taskcard
	 *            an output object.
	 * 
	 * @return boolean information if role taskcard rule filtering is allowed
	 */
	boolean isElementFilteredInPerspective(Object parent, Object element, Taskcard taskcard);

	/**
	 * Provides element filtering info according to the given element's parent, tested element and output object and
	 * desired filter mode.
	 * 
	 * @param parent
	 *            element's parent element.
	 * @param element
	 *            tested element.
	 * @param taskcard
	 *            output object.
	 * @param filterMode
	 *            filter mode.
	 * 
	 * @return element filtering info.
	 */
	boolean isElementFilteredInPerspective(Object parent, Object element, Taskcard taskcard, FilterMode filterMode);

	/**
	 * Provides element filtering info according to the tested element and output object.
	 * 
	 * @param element
	 *            tested element.
	 * @param taskcard
	 *            output object.
	 * 
	 * @return element filtering info.
	 */
	boolean isElementFilteredInPerspective(Object element, Taskcard taskcard);

	/**
	 * Returns a list of ConfigElements which are suppressed according to the given element shown on a sitetab. These
	 * configElements are grouped according to ElementTyep and therefore the grouped by element is not in.
	 * 
	 * @param element
	 *            - ConfigElement instance that should be checked
	 * @return a List of all ConfiguEelements hidden according to the given element in a sitetab
	 */
	List<ConfigElement> getHiddenGroupElementList(ConfigElement element);

	/**
	 * Returns all ConfigElements which are suppressed in siteTab.
	 * 
	 * @param configElement
	 *            ConfigElement instance that should be checked
	 * @return a List of all hidden ConfigElements according to TabName of given element
	 */
	Map<String, List<ConfigElement>> getSpecialTabElements(ConfigElement configElement);

	/**
	 * Get all properties of SiteInfo to be displayed according to the current metadata.
	 * 
	 * @return List<String> names of properties that are displayed in the site info of the site table.
	 */
	List<String> getVisibleSiteInfoPropertiesNames();

	/**
	 * Access additional information (not from properties table) for the element to be displayed in table 2.
	 * 
	 * @param configElement
	 *            targeted element.
	 * 
	 * @return collection of additional information.
	 */
	Collection<String> getAdditionalInfoProperties(ConfigElement configElement);

	/**
	 * Access absolute folder name of the current site.
	 * 
	 * @return absolute folder name of the current site.
	 */
	String getCurrentSitePath();

	/**
	 * Returns EOIType for given EOIType name.
	 * 
	 * @param eoiTypeName
	 *            EOIType name.
	 * 
	 * @return EOIType for given EOIType name.
	 */
	EOIType getEOITypeForName(String eoiTypeName);

	/**
	 * Creates EOITypeList based on a given list of String elementTypes.
	 * 
	 * @return List<EOIType> the created EOITypeList.
	 */
	List<EOIType> createEOITypeList(List<String> elementTypeNameList);

	/**
	 * Access hidden groupedT elements as map.
	 * 
	 * @param parent
	 *            parent for hidden grouped elements.
	 * @param hiddenGroupedElementsMapOfParent
	 *            hidden grouped elements map to be appended to.
	 * 
	 * @return hidden grouped elements map updated with elements from the parent. Value is list of hidden grouped
	 *         elements of given type.
	 */
	Map<String, List<ConfigElement>> getHiddenGroupedElements(ConfigElement parent,
			Map<String, List<ConfigElement>> hiddenGroupedElementsMapOfParent);
}
