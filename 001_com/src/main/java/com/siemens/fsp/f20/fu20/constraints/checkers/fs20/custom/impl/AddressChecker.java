/*
 * Validates the address of one configuration element and reports conflicts as ConstraintsProblem
 * errors. check first decides whether the element is exempt because it carries an address label
 * value. doCheck then asks the model's AddressService for elements sharing the address, and for
 * two-address elements the next address as well. It prunes those hits through filterElements,
 * turns each remaining one into a problem via createProblems, and finally compares address with
 * hwAddress for certain channel types. The ModelManager taken from the MODEL_INFO_PROVIDER
 * parameter is passed down to every step, and no state other than the logger is kept between
 * calls.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.problems.data.Relation;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.modelmanager.core.AddressService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.core.UniqueValueService;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.ElementFilter;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.Localizer;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Validator to check the address of one element.
 */
public class AddressChecker extends CustomChecker {
	
	private static final Log LOGGER = LogFactory.getLog(ConstraintsPlugin.getDefault(), AddressChecker.class);

	/**
	 * Initial capacity for each conflict's message map, which receives exactly four entries in
	 * createProblems.
	 */
	private static final int MSG_PROPERTIES_MAP_INIT_CAPACITY = 4;

	/**
	 * Appends any address problems to the caller's list and returns true only when none were
	 * found. The LOCALIZER entry is asserted, while the MODEL_INFO_PROVIDER entry is cast and
	 * dereferenced directly, so both must be present.
	 */
	@Override
	public boolean check(ConfigElement element, List<ConstraintsProblem> problems,
			Map<ParameterTypes, ?> optionalParameters) {

		// Assert that localizer is present in optionalParameters
		Assert.isLegal(optionalParameters.containsKey(ParameterTypes.LOCALIZER));

		ModelManager modelManager = ((ModelInfoProvider) optionalParameters
				.get(Checker.ParameterTypes.MODEL_INFO_PROVIDER)).getModelManager();

		// Problems are collected locally first so the return value reflects only this check, not
		// entries already in the caller's list.
		List<ConstraintsProblem> addressProblems = new LinkedList<ConstraintsProblem>();

		// only do the address check for the element, if the element does
		// not have an address label value

		Property addressLabelProperty = element.getElementType().getProperty(
				"addressLabel");
		UniqueValueService uniqueValueService = modelManager.getUniqueValueService();

		// Defaults to checking. An element whose type has an addressLabel property is exempt once
		// the unique value service returns a non-null string for it, so such an element produces
		// no address problems.
		boolean doAddressCheck = true;
		if (addressLabelProperty != null) {
			ElementId elementId = (ElementId) element
					.get("elementId");
			doAddressCheck = uniqueValueService.getValueAsString(elementId, addressLabelProperty) == null;
		}

		if (doAddressCheck) {

			Property addressProperty = element.getElementType().getProperty(
					"address");
			// Types without an address property yield no problems, and check then returns true.
			if (addressProperty != null) {
				// Check address of given element for conflicts with other
				// elements
				// or
				// illegal address range
				addressProblems.addAll(doCheck(element, optionalParameters, modelManager, addressLabelProperty,
						addressProperty));
			}
		}

		problems.addAll(addressProblems);
		
		return addressProblems.isEmpty();
	}
	
	/**
	 * Checks whether the hardware address of the element should be checked.
	 * 
	 * @param element the {@link ConfigElement}
	 * @return true, if the hardware address of the element should be checked.
	 */
	private boolean acceptElementForHWAddressCheck(ConfigElement element) {
		
		// Accepts ChannelPhysInputP2Elem only when its parent is not a
		// DeviceP2InputOutputXTRIRElem; the other two channel types are accepted regardless of
		// parent.
		boolean result = element.isInstanceOf("ChannelPhysInputP2Elem")
				&& //
				!element.getParent().isInstanceOf(
						"DeviceP2InputOutputXTRIRElem");
		result = result || element
				.isInstanceOf("ChannelPhysInputP2HSeriesElem");
		result = result || element.isInstanceOf("ChannelPhysInputMXLElem");
		
		return result;
	}

	/**
	 * Runs the conflict, two-address and hardware checks in that order and gathers their problems.
	 * ELEMENT_FILTERS must hold a collection whenever an address label property exists, because
	 * isElementFiltered iterates it for each resolvable conflict.
	 */
	private Collection<ConstraintsProblem> doCheck(ConfigElement element,
			//
			Map<ParameterTypes, ?> optionalParameters,
			//
			ModelManager modelManager, Property addressLabelProperty, Property addressProperty) {

		@SuppressWarnings("unchecked")
		Collection<ElementFilter> elementFilters = (Collection<ElementFilter>) optionalParameters
				.get(ParameterTypes.ELEMENT_FILTERS);
		Localizer localizer = (Localizer) optionalParameters.get(ParameterTypes.LOCALIZER);

		Collection<ConstraintsProblem> addressProblems = new LinkedList<ConstraintsProblem>();

		try {
			Collection<ElementId> conflictsNormal = new LinkedList<ElementId>();
			Collection<ElementId> conflictsTA = new LinkedList<ElementId>();

			// Both lists are filled before filtering, so the same pruning applies to same-address
			// and next-address conflicts.
			checkUniqueness(element, modelManager, conflictsNormal, conflictsTA);

			/* drop conflicting elements that are filtered out or have an address label value */
			filterElements(addressLabelProperty, conflictsNormal, modelManager, elementFilters);
			filterElements(addressLabelProperty, conflictsTA, modelManager, elementFilters);

			if (!conflictsNormal.isEmpty()) {
				// If elements have identical addresses, an error will be added
				// to the problem list
				addressProblems.addAll(createProblems(element, addressProperty, localizer, modelManager, conflictsNormal,
						ConstraintsResourceKeys.ADDRESS_CONFLICT));
			}
			// Two-address conflicts are reported without a property, whereas plain conflicts point
			// at the address property.
			if (!conflictsTA.isEmpty()) {
				// If elements have one address less or more than other ones, an
				// error will be added to the problem list
				addressProblems.addAll(createProblems(element, null, localizer, modelManager, conflictsTA,
						ConstraintsResourceKeys.TWO_ADDRESSES_CONFLICT));
			}

			// The hardware comparison runs even when no conflicts were found, but it is skipped if
			// checkUniqueness throws.
			addressProblems.addAll(checkHardwareAddressConflicts(element));
			
		} catch (ModelManagerException e) {
			// Of the calls in the try block only checkUniqueness declares ModelManagerException.
			// When it fails the list is still empty and receives just this ADDRESS_NOT_VALID
			// error, with no conflict or hardware problems.
			Map<String, Object> messageProperties = new HashMap<String, Object>(1);
			messageProperties.put("ELEMENT_ID",
					element.get("elementId")
							.toString());
			ConstraintsProblem configurationProblem = new ConstraintsProblem(element, addressProperty,
					Severity.ERROR, null, ConstraintsResourceKeys.ADDRESS_NOT_VALID, messageProperties, null);
			addressProblems.add(configurationProblem);
			if (LOGGER.isTraceEnabled()) {
				String elementID = element.get("elementId").toString();
				LOGGER.trace(String.format(".doCheck: Element >> %s << has invalid address.", elementID));
			}
		}
		
		return addressProblems;
	}

	/**
	 * Builds one ERROR problem with relation ADDRESS_CONFLICT per conflicting id. All of them
	 * share the same first element, category and address message values and differ only in
	 * SECOND_ELEMENT_ID and scope.
	 */
	private Collection<ConstraintsProblem> createProblems(ConfigElement element,
			Property property, 
			Localizer localizer,
			ModelManager modelManager,
			Collection<ElementId> conflictingElements,
			String problemMessage) {
		
		String elementIdentification = element.get("elementId").toString();
		String addressString = ModelAddress.toAddressString(element);
		Object elementCategoryValue = "";
		Object addressValue = addressString;

		Collection<ConstraintsProblem> result = new LinkedList<ConstraintsProblem>();
		// A string with no space, or whose first space is at index 0, is only logged. In that case
		// ELEMENT_CATEGORY stays the empty string and ADDRESS keeps the whole string.
		if (addressString.indexOf(" ") <= 0) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(new StringBuilder(".check: Illegal address format for ").append(
						elementIdentification).append(": ").append(
						addressString).toString());
			}
		} else {
			ElementCategory category = element.getElementType()
					.getAddressRelevantCategory();
			elementCategoryValue = ConstraintsPlugin.getDefault()
					.createLocalizableText(localizer.getLocalizerId(),
							ModelLocalizationHelper.getLocalizationKeyForElementCategory(category),
							null);
			// Only the token after the first space is kept, so 'abc 12' gives '12' and 'a b c'
			// gives 'b'.
			addressValue = addressString.split(" ")[1];
		}

		for (ElementId conflictingElement : conflictingElements) {
			Map<String, Object> messageProperties = new HashMap<String, Object>(
					MSG_PROPERTIES_MAP_INIT_CAPACITY);
			messageProperties.put("FIRST_ELEMENT_ID", elementIdentification);
			messageProperties.put("SECOND_ELEMENT_ID",
					conflictingElement.toString());
			messageProperties.put("ELEMENT_CATEGORY", elementCategoryValue);
			messageProperties.put("ADDRESS", addressValue);
			
			ConfigElement resolvedElement = modelManager.getElementForElementId(conflictingElement, false);
			// Conflicts with elements that CheckerUtils does not report as fully loaded default to
			// EXTERNAL scope; otherwise the scope is derived from both elements.
			ConstraintsProblem.Scope scope = ConstraintsProblem.Scope.EXTERNAL;
			if (CheckerUtils.isElementFullyLoaded(resolvedElement)) {
				scope = CheckerUtils.getProblemScopeForElements(element, resolvedElement);
			}

			result.add(new ConstraintsProblem(element, 
					property,
					Severity.ERROR, null, 
					problemMessage,
					messageProperties,
					null,
					Relation.ADDRESS_CONFLICT,
					scope));
		}
		return result;
	}

	/**
	 * Fills the caller's lists rather than returning new ones. For an element implementing
	 * TwoConsecutiveParentRelatedAddressesInterface it also queries the next address: address 7 is
	 * additionally checked at 8, and hits there land in conflictsTA.
	 */
	private void checkUniqueness(
			ConfigElement element,
			ModelManager modelManager,
			Collection<ElementId> conflictsNormal, Collection<ElementId> conflictsTA) throws ModelManagerException {
		
		AddressService addressService = modelManager.getAddressService();
		conflictsNormal.addAll(addressService.checkAddress(element));

		if (element.isInstanceOf("TwoConsecutiveParentRelatedAddressesInterface")) {
			int address = ((Integer) element.get("address"));
			conflictsTA.addAll(addressService.checkAddress(element, address + 1));
		}
	}
	
	/**
	 * Reports one error on the address feature when an accepted channel's address differs from its
	 * hwAddress, for example address 3 with hwAddress 4. Equal values, or elements not accepted,
	 * give an empty collection.
	 */
	private Collection<ConstraintsProblem> checkHardwareAddressConflicts(ConfigElement element) {
		
		Collection<ConstraintsProblem> addressProblems = new LinkedList<ConstraintsProblem>();
		
		if (acceptElementForHWAddressCheck(element)) {
			
			Integer hwAddress = (Integer) element.get("hwAddress");
			Integer eposAddress = (Integer) element.get("address");
			
			if (eposAddress.intValue() != hwAddress.intValue()) {
				Map<String, String> messageProperties = new HashMap<String, String>();
				ElementId elementID = (ElementId) element.get("elementId");
				// A missing id is written as the text 'null' rather than stored as a null value.
				messageProperties.put("ELEMENT_ID",
						elementID == null ? "null" : elementID.toString());
				messageProperties.put("ADDRESS",
						eposAddress.toString());
				messageProperties.put("HW_ADDRESS",
						hwAddress.toString());
				
				Feature feature = element.getElementType().getProperty(
						"address");
				addressProblems.add(new ConstraintsProblem(element, feature, Severity.ERROR, null,
						ConstraintsResourceKeys.HW_ADDRESS_CONFLICT_WITH_ADDRESS, messageProperties, null));
			}
		}
		
		return addressProblems;
	}

	/**
	 * Removes conflicts in place through the iterator. When the element type has no addressLabel
	 * property, nothing is removed, neither by the filters nor by the label test.
	 */
	private void filterElements(Property addressLabelproperty, Collection<ElementId> conflictingElements,
			ModelManager modelManager,
			Collection<ElementFilter> elementFilters) {
		
		UniqueValueService uniqueValueService = modelManager.getUniqueValueService();
		if (addressLabelproperty != null) {
			for (Iterator<ElementId> iterator = conflictingElements.iterator(); iterator.hasNext();) {
				ElementId conflictElement = iterator.next();
				if (isElementFiltered(conflictElement, modelManager, elementFilters)) {
					iterator.remove();
				} else {
					// A conflicting element with its own address label value is dropped, which
					// matches how check exempts a labelled element itself.
					String uniqueValue = uniqueValueService.getValueAsString(conflictElement, addressLabelproperty);
					if (uniqueValue != null) {
						iterator.remove();
					}
				}
			}
		}
	}

	/**
	 * An element is filtered if it is resolvable and rejected by any filter.
	 */
	private boolean isElementFiltered(ElementId elementID, 
			ModelManager modelManager, Collection<ElementFilter> filters) {
		// An id that cannot be resolved stays a conflict, and an empty filter collection filters
		// nothing.
		ConfigElement element = modelManager.getElementForElementId(elementID, false);
		if (element != null) {
			for (ElementFilter filter : filters) {
				if (!filter.accept(element)) {
					return true;
				}
			}
		}
		return false;
	}
}
