package com.siemens.fsp.f20.fu20.core.reports.providers;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.P2LineModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.DetailsDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.PresentationFilter;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationConversionUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * This class holds a presentation model via presentation model utilities from an application site.
 */
public class BaseCoreReportsHodelHolder implements CoreReportModelHolder
{

	private final PresentationModelUtils _modelUtils;
	private final Site _site;

	/**
	 * Constructor for BaseCoreReportsHodelHolder using the global model holder.
	 * 
	 * @see com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder
	 */
	public BaseCoreReportsHodelHolder()
	{
		// Both values are fetched from the ModelHolder singleton once, at construction, so a later
		// change of site or utilities in the holder is not seen by this instance.
		this(ModelHolder.getInstance().getPresentationModelUtils(), ModelHolder.getInstance().getSite());
	}

	/**
	 * Constructor for BaseCoreReportsHodelHolder.
	 * 
	 * @param modelUtils
	 *            model's utilities.
	 * @param site
	 *            a current site.
	 */
	public BaseCoreReportsHodelHolder(PresentationModelUtils modelUtils, Site site)
	{
		super();

		_modelUtils = modelUtils;
		_site = site;
	}

	/**
	 * Access model's current site.
	 * 
	 * @return model's current site.
	 */
	protected Site getSite()
	{
		return _site;
	}

	/**
	 * Returns current BDV on site.
	 * 
	 * @return a current bdv.
	 */
	private BDV getCurrentBDV()
	{
		return getSite().getBDV();
	}

	/**
	 * Access name of the current set BDV Name.
	 * 
	 * @return model's current set bdv Name.
	 * 
	 * @see CoreReportModelHolder#getCurrentBDVName()
	 */
	@Override
	public String getCurrentBDVName()
	{
		return PresentationFilteringUtils.getBDVText(getCurrentBDV().getBDVInfo());
	}

	/**
	 * Access id of the current set Site.
	 * 
	 * @return model's current set site id.
	 * 
	 * @see CoreReportModelHolder#getCurrentSiteName()
	 */
	@Override
	public String getCurrentSiteName()
	{
		return getSite().getSiteInfo().getId();
	}

	/**
	 * Access model's SiteInfo config element.
	 * 
	 * @return model's SiteInfo config element.
	 * 
	 * @see CoreReportModelHolder#getSiteInfo
	 */
	@Override
	public ConfigElement getSiteInfo()
	{
		return SiteElementUtils.getSiteInfoElement(getCurrentSiteElem());
	}

	/**
	 * Access the current site's root element.
	 * 
	 * @return the current site's root element.
	 * 
	 * @see CoreReportModelHolder#getCurrentSiteElem()
	 */
	@Override
	public ConfigElement getCurrentSiteElem()
	{
		return getSite().getRootElement();
	}

	/**
	 * Checks if given element is displayed/suppressed.
	 * 
	 * @param configElement
	 *            ConfigElement instance that should be checked
	 * 
	 * @return boolean, if the given configelement is suppressed or not
	 * @see CoreReportModelHolder#isElementNotDisplayed
	 */
	@Override
	public boolean isElementNotDisplayed(ConfigElement configElement)
	{
		// Uses the global ModelHolder utilities rather than the injected _modelUtils, so the two
		// can differ when the second constructor is used.
		return ModelHolder.getInstance().getPresentationModelUtils().isDisplayingSuppressed(configElement);
	}

	/**
	 * Checks if given element is filtered out in perspective in standard filter mode.
	 * 
	 * @param parent
	 *            an element's parent element.
	 * @param element
	 *            an element to be checked.
	 * @param taskcard
	 *            an target taskcard.
	 * 
	 * @return boolean information if role taskcard rule filtering is allowed
	 * @see CoreReportModelHolder#isElementFilteredInPerspective
	 */
	@Override
	public boolean isElementFilteredInPerspective(Object parent, Object element, Taskcard taskcard)
	{
		return isElementFilteredInPerspective(parent, element, taskcard, FilterMode.STANDARD);
	}

	/**
	 * Provides element filtering info according to the given element's parent, tested element and target object and
	 * desired filter mode.
	 * 
	 * @param parent
	 *            element's parent element.
	 * @param element
	 *            tested element.
	 * @param taskcard
	 *            target object.
	 * @param filterMode
	 *            filter mode.
	 * 
	 * @return element filtering info.
	 * 
	 * @see CoreReportModelHolder#isElementFilteredInPerspective
	 */
	@Override
	public boolean isElementFilteredInPerspective(Object parent, Object element, Taskcard taskcard, FilterMode filterMode)
	{
		// A null taskcard fails here, before any category lookup happens.
		Assert.isNotNull(taskcard);

		final PresentationFilter uiFilter = _modelUtils.getFilter(PresentationConversionUtils
				.getCategoryForTaskcard(taskcard));

		return uiFilter.select(parent, element, false, toUIFilterMode(filterMode));
	}

	/**
	 * Provides element filtering info according to the tested element and target object.
	 * 
	 * @param element
	 *            tested element.
	 * @param taskcard
	 *            target object.
	 * 
	 * @return element filtering info.
	 * 
	 * @see CoreReportModelHolder#isElementFilteredInPerspective
	 */
	@Override
	public boolean isElementFilteredInPerspective(Object element, Taskcard taskcard)
	{
		final SECategory defaultCategory = PresentationConversionUtils.getCategoryForTaskcard(taskcard);
		final PresentationModelTraversar presentationModelTraversar = new PresentationModelTraversar(
				new P2LineModelTraversar(_modelUtils), defaultCategory);

		// The parent is resolved through a traversar built for this taskcard's category, so the
		// same element can get a different parent, and a different filter result, per taskcard.
		return isElementFilteredInPerspective(presentationModelTraversar.getParent(element), element, taskcard);
	}

	/**
	 * Returns a list of ConfigElements which are suppressed according to the given element shown on a sitetab. These
	 * configElements are grouped according to ElementTyep and therefore the grouped by element is not in.
	 * 
	 * @param element
	 *            - ConfigElement instance that should be checked
	 * @return a List of all ConfiguEelements hidden according to the given element in a sitetab
	 * @see CoreReportModelHolder#getHiddenGroupElementList(ConfigElement)
	 */
	@Override
	public List<ConfigElement> getHiddenGroupElementList(ConfigElement element)
	{
		final List<ConfigElement> hiddenFroupElementList = new ArrayList<ConfigElement>();

		final Map<String, List<ConfigElement>> hiddenGroupedElements = new HashMap<String, List<ConfigElement>>();

		// The map passed in is empty, so the call starts from no groups. Its result is copied back
		// into the same map, and then all grouped lists are flattened into one list. An element
		// found under two keys therefore appears twice.
		hiddenGroupedElements.putAll(ModelHolder.getInstance().getPresentationModelUtils()
				.getHiddenGroupedElements(element, hiddenGroupedElements));

		for (final List<ConfigElement> list : hiddenGroupedElements.values())
		{
			hiddenFroupElementList.addAll(list);
		}

		return hiddenFroupElementList;
	}

	/**
	 * Returns all ConfigElements which are suppressed in siteTab.
	 * 
	 * @param configElement
	 *            ConfigElement instance that should be checked
	 * @return a List of all hidden ConfigElements according to TabName of given element
	 */
	@Override
	public Map<String, List<ConfigElement>> getSpecialTabElements(ConfigElement configElement)
	{
		final Map<String, List<ConfigElement>> specialTabElementsMap = new HashMap<String, List<ConfigElement>>(
				ModelHolder.getInstance().getPresentationModelUtils().getHiddenElements(configElement));

		// Recursion starts from a copy of the utilities' hidden elements, so the grouped children
		// are added on top of those entries without changing the map the utilities returned.
		return getHiddenGroupedElements(configElement, specialTabElementsMap);
	}

	/**
	 * Get all properties of SiteInfo to be displayed according to the current metadata.
	 * 
	 * @return List<String> names of properties that are displayed in the site info of the site table.
	 */
	@Override
	public List<String> getVisibleSiteInfoPropertiesNames()
	{

		DetailsDescriptor detailsDescriptor = null;

		final Version metadataVersion = getCurrentBDV().getBDVInfo().getMetadataVersion();
		final ConfigMetadata metadata = getCurrentBDV().getConfigMetadata();

		// for BDVs of version 17.0 and up, the details descriptor of the SiteInfo element controls the list of
		// shown properties
		if (metadataVersion.compareTo(BDVIncompatibilities.VERSION_17_0_0) >= 0)
		{
			detailsDescriptor = ModelHolder.getInstance().getDescriptorFactory()
					.getDetailsDescriptor(Collections.singletonList(getSiteInfo().getElementType()));
		}

		final List<String> displayedProperties;
		if (detailsDescriptor != null)
		{
			displayedProperties = detailsDescriptor.getAllFeaturesNames();
		}
		else
		{
			displayedProperties = BDVIncompatibilities.getDisplayedSiteInfoPropertyNames(metadata);
		}

		return displayedProperties;
	}

	/**
	 * Access additional information (not from properties table) for the element to be displayed in table 2.
	 * 
	 * @param configElement
	 *            targeted element.
	 * 
	 * @return collection of additional information.
	 * 
	 * @see CoreReportModelHolder#getAdditionalInfoProperties
	 */
	@Override
	public Collection<String> getAdditionalInfoProperties(ConfigElement configElement)
	{
		return ModelHolder.getInstance().getPresentationModelUtils().getAdditionalProperties(configElement);
	}

	/**
	 * Access absolute folder name of the current site.
	 * 
	 * @return absolute folder name of the current site.
	 * 
	 * @see CoreReportModelHolder#getCurrentSitePath()
	 */
	@Override
	public String getCurrentSitePath()
	{
		return getSite().getInfo().getStorageLocation().getAbsolutePath();
	}

	/**
	 * Returns EOIType for given EOIType name.
	 * 
	 * @param eoiTypeName
	 *            EOIType name.
	 * 
	 * @return EOIType for given EOIType name.
	 * 
	 * @see CoreReportModelHolder#getEOITypeForName
	 */
	@Override
	public EOIType getEOITypeForName(String eoiTypeName)
	{
		return getSite().getBDV().getConfigMetadata().getEOIType(eoiTypeName);
	}

	/**
	 * Creates EOITypeList based on a given list of String elementTypes.
	 * 
	 * @return List<EOIType> the created EOITypeList.
	 * 
	 * @see CoreReportModelHolder#createEOITypeList(List)
	 */
	@Override
	public List<EOIType> createEOITypeList(List<String> elementTypeNameList)
	{
		// A null input list gives null, not an empty list. Names with no matching EOIType are
		// dropped, so the result may be shorter than the input.
		List<EOIType> eoitypeList = null;
		if (elementTypeNameList != null)
		{
			eoitypeList = new ArrayList<EOIType>();
			for (final String elementTypeName : elementTypeNameList)
			{
				final EOIType eoiType = getEOITypeForName(elementTypeName);

				if (eoiType != null)
				{
					eoitypeList.add(eoiType);
				}
			}
			return eoitypeList;
		}
		else
		{
			return eoitypeList;
		}
	}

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
	 * 
	 * @see CoreReportModelHolder#getHiddenGroupedElements
	 */
	@Override
	public Map<String, List<ConfigElement>> getHiddenGroupedElements(ConfigElement parent,
			Map<String, List<ConfigElement>> hiddenGroupedElementsMapOfParent)
	{
		// The caller's map is copied, so the caller's map object itself is never modified. The
		// lists inside it are shared, though, and may still receive new elements.
		Map<String, List<ConfigElement>> hiddenGroupedElementsMap = new HashMap<String, List<ConfigElement>>(
				hiddenGroupedElementsMapOfParent);

		if (parent != null)
		{
			for (final ConfigElement element : parent.getChildren())
			{
				final boolean isDisplayingSuppressed = ModelHolder.getInstance().getPresentationModelUtils()
						.isDisplayingSuppressed(element);

				// Suppressed elements and proxies are skipped together with their whole subtree,
				// because the recursive call is made only for accepted elements.
				if (!isDisplayingSuppressed && !element.isProxy())
				{
					// at first, it is checked if special tab display reason if displayed on a topparentTab
					String key = PresentationFilteringUtils.getReasonIfDisplayedOnTopParentSpecialTab(element
							.getElementType());

					// if no tabToParentReason exists, the reason if specialTab display is checked
					if (key == null)
					{
						key = PresentationFilteringUtils.getReasonIfDisplayedOnSpecialTab(element.getElementType());
					}

					// if element should be displayed on specialTab
					if (key != null)
					{
						List<ConfigElement> hiddenElementsOfType = null;

						if (hiddenGroupedElementsMap.containsKey(key))
						{
							hiddenElementsOfType = hiddenGroupedElementsMap.get(key);
						}
						else
						{
							hiddenElementsOfType = new ArrayList<ConfigElement>();
							hiddenGroupedElementsMap.put(key, hiddenElementsOfType);
						}
						// check if configElement is already within hiddenElementsOfType list
						if (!hiddenElementsOfType.contains(element))
						{
							hiddenElementsOfType.add(element);
						}

						// Recursion only follows children that produced a key, so descendants of
						// elements without a special-tab reason are never visited.
						hiddenGroupedElementsMap = getHiddenGroupedElements(element, hiddenGroupedElementsMap);
					}
				}
			}
			return hiddenGroupedElementsMap;

		}
		else
		{
			return hiddenGroupedElementsMap;
		}
	}

	/**
	 * Provides UI filter mode for the given local filter mode.
	 * 
	 * @param filterMode
	 *            filter mode of the given local type.
	 * 
	 * @return UI filter mode for given local filter mode.
	 * 
	 */
	protected com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.FilterMode toUIFilterMode(
			CoreReportModelHolder.FilterMode filterMode)
	{
		com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.FilterMode uiFilterMode = null;

		switch (filterMode)
		{
			case STANDARD:
				uiFilterMode = com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.FilterMode.STANDARD;
				break;
			case SOFT:
				uiFilterMode = com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.FilterMode.SOFT_REMOVE;
				break;
			case NONE:
				uiFilterMode = com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.FilterMode.NO_HIDING;
				break;
			default:
				break;
		}

		// A null filterMode fails earlier, with a NullPointerException from the switch. Any enum
		// value with no case reaches this assertion with a null result.
		Assert.isNotNull(uiFilterMode,
				"uiFilterMode must not evaluate to null for given filter mode <" + filterMode + ">");

		return uiFilterMode;
	}
}
