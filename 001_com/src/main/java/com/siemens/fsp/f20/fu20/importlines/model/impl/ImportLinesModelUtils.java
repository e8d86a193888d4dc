package com.siemens.fsp.f20.fu20.importlines.model.impl;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.importlines.commands.MissingLegacyInfoElementException;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * Collection of utility methods used throughout the import lines feature
 *
 */
public abstract class ImportLinesModelUtils {

	/**
	 * Reference name for device links in external references
	 */
	public static final String DEVICE_LINK_REFERENCE_NAME = "DEVICE_LINK";

	/**
	 * The class is abstract and its constructor is private, so it can be neither instantiated nor
	 * subclassed.
	 */
	private ImportLinesModelUtils() {
		// utility class
	}

	/**
	 * Returns the human readable legacy ID based on the legacy info element which is set to a
	 * {@link ConfigElement}
	 *
	 * @param element
	 *            the {@link ConfigElement} to investigate
	 * @return human readable legacy ID. <code>null</code> will be returned if element is <code>null</code>.
	 */
	public static String getHumanReadableLegacyID(ConfigElement element) throws MissingLegacyInfoElementException {

		return getHumanReadableLegacyID(element, true);
	}

	/**
	 * Returns the human readable legacy ID based on the legacy info element which is set to a
	 * {@link ConfigElement}
	 *
	 * @param element
	 *            the {@link ConfigElement} to investigate
	 * @param force
	 *            if legacy element is missing and this flag is <code>true</code> then a
	 *            {@link MissingLegacyInfoElementException} is thrown
	 * @return human readable legacy ID or <code>null</code> if element is <code>null</code> or has no legacy
	 *         information set.
	 */
	public static String getHumanReadableLegacyID(ConfigElement element, boolean force)
			throws MissingLegacyInfoElementException {

		ConfigElement legacyInfo = getLegacyElement(element, force);
		String result = null;

		if (legacyInfo != null) {
			result = (String) legacyInfo.get("humanReadableMigrationId");
		}

		return result;
	}

	/**
	 * Returns true, if the given ConfigElement has a LegacyInfo element or not.
	 *
	 * @param element
	 * @return true, if the ConfigElement has a LegacyInfo, otherwise returns false.
	 */
	public static boolean hasLegacyElement(ConfigElement element) {

		try {

			// The null check keeps a null element from counting as having legacy information. With
			// check false, the catch should not be reached.
			return element != null && getLegacyElement(element, false) != null;

		} catch (MissingLegacyInfoElementException e) {
			return false;
		}
	}

	/**
	 * Get the legacy info element.
	 *
	 * @param element
	 *            the {@link ConfigElement} to investigate
	 * @return the legacy info element or <code>null</code> if element is <code>null</code>, or if the legacy info
	 *         element is missing and flag <code>check</code> is <code>false</code>.
	 * @param check
	 *            if legacy element is missing and this flag is <code>true</code> then a
	 *            {@link MissingLegacyInfoElementException} is thrown
	 *
	 */
	public static ConfigElement getLegacyElement(ConfigElement element, boolean check)
			throws MissingLegacyInfoElementException {

		if (element == null) {
			return null;
		}

		// An element that is itself a legacy info element is returned as its own legacy element.
		if (element.isInstanceOf("LegacyInfoElem")) {
			return element;
		}

		ConfigElement legacyInfo = null;
		// The value is read under the name the child group reports, not under the lookup key
		// "legacyInfo".
		ChildGroup childGroup = element.getElementType().getChildGroup("legacyInfo");

		if (childGroup != null) {
			String name = childGroup.getName();
			legacyInfo = (ConfigElement) element.get(name);
		}

		if (check && legacyInfo == null) {

			ElementId elementID = (ElementId) element.get("elementId");
			// The message names the element id, or "<undefined>" when it has none.
			throw new MissingLegacyInfoElementException(elementID != null ? elementID.toString() : "<undefined>");
		}

		return legacyInfo;
	}

	/**
	 * Get the legacy info element.
	 *
	 * @param element
	 *            the {@link ConfigElement} to investigate
	 * @return the legacy info element or <code>null</code> if element is <code>null</code>.
	 * @throws MissingLegacyInfoElementException
	 *             if the legacy info element is missing
	 */
	public static ConfigElement getLegacyElement(ConfigElement element) throws MissingLegacyInfoElementException {

		return getLegacyElement(element, true);
	}

	/**
	 * Returns the legacy ID based on the legacy info element which is set to a {@link ConfigElement}
	 *
	 * @param element
	 *            the {@link ConfigElement} to investigate
	 * @param check
	 *            if legacy element is missing and this flag is <code>true</code> then a
	 *            {@link MissingLegacyInfoElementException} is thrown
	 * @return legacy ID or <code>null</code> if element is <code>null</code> or has no legacy information set.
	 */
	public static String getLegacyID(ConfigElement element, boolean check) throws MissingLegacyInfoElementException {

		ConfigElement legacyInfo = getLegacyElement(element, check);
		String result = null;

		if (legacyInfo != null) {
			result = (String) legacyInfo.get("legacyId");
		}

		return result;
	}

	/**
	 * Returns the legacy ID based on the legacy info element which is set to a {@link ConfigElement}
	 *
	 * @param element
	 *            the {@link ConfigElement} to investigate
	 * @return legacy ID. <code>null</code> will be returned if element is <code>null</code>.
	 */
	public static String getLegacyID(ConfigElement element) throws MissingLegacyInfoElementException {

		return getLegacyID(element, true);
	}

	/**
	 * Determines all legacy IDs used in the target project
	 *
	 * @param item
	 *            the target {@link BaseItem}
	 * @return all legacy IDs used in the target project
	 */
	public static Collection<String> getLegacyIDs(BaseItem item) {

		ConfigElement rootElem = item.getRootElement();
		ModelManager modelManager = item.getModelManager(rootElem);

		Collection<String> legacyIDs = new LinkedList<>();

		// The IDs are collected per station through the legacy info service. Duplicates are kept,
		// and lookup in the LinkedList is linear.
		for (ConfigElement panel : SiteElementUtils.getStations(rootElem, false)) {
			legacyIDs.addAll(modelManager.getLegacyInfoService().getLegacyIDs(panel));
		}

		return legacyIDs;
	}

	/**
	 * Determines an element for a given legacy ID
	 *
	 * @param rootElement
	 *            root element used as starting point
	 * @param legacyID
	 *            the legacy ID searched for
	 * @return the element with the given legacy ID or <code>null</code> if no element was found.
	 */
	public static ConfigElement findElementWithLegacyID(ConfigElement rootElement, String legacyID) {

		ElementType legacyInfoET = rootElement.getConfigMetadata()
				.getElementType("LegacyInfoElem");

		Collection<ConfigElement> legacyInfoElements = rootElement.getElementsOfElementType(legacyInfoET);

		return findElementWithLegacyID(legacyInfoElements, legacyID);
	}

	/**
	 * Determines an element for a given legacy ID (faster method)
	 *
	 * @param legacyInfoElements
	 *            list of legacy info elements from which the matching legacy ID shall be determined
	 * @param legacyID
	 *            the legacy ID searched for
	 * @return the element with the given legacy ID or <code>null</code> if no element was found.
	 */
	public static ConfigElement findElementWithLegacyID(Collection<ConfigElement> legacyInfoElements,
			String legacyID) {

		for (ConfigElement legacyInfoElem : legacyInfoElements) {

			// A null legacy ID never matches, so null is returned rather than an element without
			// an ID.
			if (legacyID != null && legacyID.equals(legacyInfoElem.get("legacyId"))) {
				// The parent of the legacy info element is returned, because that parent is the
				// element carrying the ID.
				return legacyInfoElem.getParent();
			}
		}

		return null;
	}

	/**
	 * Convenience method to find an element by the legacy ID of a given source element
	 *
	 * @param rootElement
	 *            root element of the target config (structure element) used as starting point for the search
	 * @param sourceElement
	 *            this {@link ConfigElement} is searched for based on the value of its legacy ID
	 * @return the element with a matching legacy ID or <code>null</code> if no such element was found.
	 * @throws ToolBaseException
	 */
	public static ConfigElement findElement(ConfigElement rootElement, ConfigElement sourceElement)
			throws ToolBaseException {

		// getLegacyID with check true throws if the source element has no legacy info.
		return findElementWithLegacyID(rootElement, getLegacyID(sourceElement));
	}

	/**
	 * Creates a map of external reference names and their associated external reference value based on the passed
	 * external references.
	 *
	 * @param referenceElements
	 *            the elements to process
	 * @return external reference map
	 */
	public static Map<String, String> getExternalReferenceMap(Collection<ConfigElement> referenceElements) {

		Map<String, String> externalReferenceMap = new HashMap<>();

		for (ConfigElement externalReference : referenceElements) {

			String referenceName = (String) externalReference.get("externalReferenceName");
			String referenceValue = (String) externalReference.get("externalReferenceValue");

			// When names repeat, the last value wins; a null name or value is stored as it is.
			externalReferenceMap.put(referenceName, referenceValue);
		}

		return externalReferenceMap;
	}

	/**
	 * Get all external references for a certain element.
	 *
	 * @param element
	 *            the element for which the references shall be received
	 * @return list of external references
	 * @throws MissingLegacyInfoElementException
	 */
	public static Collection<ConfigElement> getAllExternalReferences(ConfigElement element)
			throws MissingLegacyInfoElementException {

		ConfigElement legacyElement = getLegacyElement(element);

		if (legacyElement == null) {
			return Collections.emptyList();
		}

		// A copy is returned so callers such as getStandardExternalReferences can remove items
		// without touching the element's children.
		return new ArrayList<>(legacyElement.getChildren("externalReferenceInfos"));
	}

	/**
	 * Get all external references for a certain element that represent device links
	 *
	 * @param element
	 *            the element for which the references shall be received
	 * @return list of external references, may be empty
	 * @throws MissingLegacyInfoElementException
	 */
	public static Collection<ConfigElement> getSpecialExternalReferences(ConfigElement element)
			throws MissingLegacyInfoElementException {

		Collection<ConfigElement> result = new LinkedList<>();

		for (ConfigElement reference : getAllExternalReferences(element)) {
			if (DEVICE_LINK_REFERENCE_NAME
					.equals(reference.get("externalReferenceName"))) {
				result.add(reference);
			}
		}

		return result;
	}

	/**
	 * Get all external references for a certain element that are no device links
	 *
	 * @param element
	 *            the element for which the references shall be received
	 * @return list of external references, may be empty
	 * @throws MissingLegacyInfoElementException
	 */
	public static Collection<ConfigElement> getStandardExternalReferences(ConfigElement element)
			throws MissingLegacyInfoElementException {

		Collection<ConfigElement> result = getAllExternalReferences(element);
		// The lookup runs a second time, and removeAll relies on ConfigElement equality to drop
		// device links.
		result.removeAll(getSpecialExternalReferences(element));
		return result;
	}

	/**
	 * Get the first external reference element having a certain value from a list of external reference elements, e.g.
	 * determined by {@link #getAllExternalReferences(ConfigElement)}.
	 *
	 * @param referenceElements
	 *            list of external reference elements
	 * @param referenceValue
	 *            external reference value
	 * @return the first element having the given external reference value or <code>null</code> if no match can be found
	 */
	public static ConfigElement getExternalReferenceForValue(Collection<ConfigElement> referenceElements,
			String referenceValue) {

		for (ConfigElement externalReference : referenceElements) {

			String referenceValueCandidate = (String) externalReference.get("externalReferenceValue");

			// referenceValue must not be null; candidates with a null value never match.
			if (referenceValue.equals(referenceValueCandidate)) {
				return externalReference;
			}
		}

		return null;
	}

	/**
	 * Checks if an element is already part of a model, i.e. the legacy IDs of the element points to an element already
	 * inserted into the model.
	 *
	 * @param element
	 *            element which should be inserted into the model
	 * @param item
	 *            target {@link BaseItem}
	 * @return <code>true</code>, if such an element already exists, <code>false</code> otherwise.
	 */
	public static boolean isElementMigrated(ConfigElement element, BaseItem item) {

		return areElementsMigrated(Collections.singletonList(element), item);
	}

	/**
	 * Checks if elements are already part of a model, i.e. the legacy IDs of all elements points to an element in the
	 * model.
	 *
	 * @param elements
	 *            elements which should be inserted into the model
	 * @param item
	 *            target {@link BaseItem}
	 * @return <code>true</code>, if such an element already exists, <code>false</code> otherwise.
	 */
	public static boolean areElementsMigrated(Collection<ConfigElement> elements, BaseItem item) {

		try {
			return areElementsMigrated(elements, item, false);

		} catch (MissingLegacyInfoElementException e) {
			// not expected, as check is set to false
			return true;
		}
	}

	/**
	 * Checks if elements are already part of a model, i.e. the legacy IDs of all elements points to an element in the
	 * model.
	 *
	 * @param elements
	 *            elements which should be inserted into the model
	 * @param item
	 *            target {@link BaseItem}
	 * @param check
	 *            if legacy element is missing and this flag is <code>true</code> then a
	 *            {@link MissingLegacyInfoElementException} is thrown
	 * @return <code>true</code>, if such an element already exists, <code>false</code> otherwise.
	 */
	public static boolean areElementsMigrated(Collection<ConfigElement> elements, BaseItem item, boolean check)
			throws MissingLegacyInfoElementException {

		Collection<String> legacyIDs = getLegacyIDs(item);

		for (ConfigElement element : elements) {

			String legacyID = getLegacyID(element, check);

			// With check false, an element without legacy info gives a null ID, which matches only
			// if the collected IDs contain null. An empty elements collection returns true.
			if (!legacyIDs.contains(legacyID)) {
				return false;
			}
		}

		return true;
	}
}
