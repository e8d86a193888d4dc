package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.commands.utils.PropertiesToReplaceProvider;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElemMap;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Command for replacement of elements in the configuration model
 */
public class ReplaceElementCommand extends CommandDelegationDataImpl {

	/**
	 * Pairs a feature with the number of children already in it when an optional slot was
	 * recorded; the feature must not be null.
	 */
	private static final class FeatureCounter {

		private int _counter = Integer.MIN_VALUE;

		private Feature _feature = null;

		public FeatureCounter(final Feature feature_, final int counter_) {
			Assert.isNotNull(feature_);
			_feature = feature_;
			_counter = counter_;
		}

		public int getCounter() {
			return _counter;
		}

		public Feature getFeature() {
			return _feature;
		}

	}

	/**
	 * LOGGER for this class
	 */
	private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), ReplaceElementCommand.class);

	/**
	 * Constant for first entry.
	 */
	private static final int FIRST_ENTRY = 0;

	/**
	 * Local command context
	 */
	private CommandContext _commandContext;

	/**
	 * The element store for the element created within this command
	 */
	private ConfigElementStore _createdElementStore;

	/**
	 * The element to replace store
	 */
	private ConfigElementStore _elementToReplaceStore;

	/**
	 * Template of the configuration element that should replace element -> target config element
	 */
	private ConfigElement _template;

	/**
	 * Filters the given elements, so that no element lies on the configuration path of another one. If the examined element is contained in an optional child group, the
	 * deeper element of the path is removed, otherwise the examined element itself.
	 * 
	 * @param rootElement_
	 *            root of the tree.
	 * @param elementsToFilter_
	 *            set of elements which will be revised.
	 * @return the filtered set of elements.
	 */
	public static Set<ConfigElement> filterElements(final ConfigElement rootElement_, final Set<ConfigElement> elementsToFilter_) {
		final Set<ConfigElement> elementsToRemove = new HashSet<ConfigElement>();
		// Each element is compared with every other one, giving n squared path builds. The input
		// set is changed in place and then returned.
		for (final ConfigElement examinedElement : elementsToFilter_) {
			// container childGroup of examined element
			final ChildGroup childGroup = examinedElement.getParent().getElementType().getChildGroup(examinedElement.getContainingChildGroup().getName());
			// filter elements, which have an optional childgroup for root
			for (final ConfigElement pathElement : elementsToFilter_) {
				if (examinedElement.equals(pathElement)) {
					continue;
				}
				final List<ConfigElement> configurationPath = getConfigurationPath(rootElement_, pathElement);
				if (configurationPath.contains(examinedElement)) {
					// element has optional parent
					if (!childGroup.isRequired()) {
						// remove the deeper element of the path
						elementsToRemove.add(pathElement);
					} else {
						// remove the first elements on the configurationPath
						elementsToRemove.add(examinedElement);
					}
				}
			}
		}

		// filter the elements
		elementsToFilter_.removeAll(elementsToRemove);

		return elementsToFilter_;
	}

	/**
	 * Builds a set of non mandatory elements, which have mandatory properties
	 * 
	 * @param element_
	 *            examined element
	 * @return set of non mandatory elements from the subtree of the element, which have mandatory properties
	 */
	public static Set<ConfigElement> getElementsWithMandatoryProperties(final ConfigElement element_) {
		final Set<ConfigElement> elementsWithMandatoryProperties = new HashSet<ConfigElement>();
		// getAllContents walks the whole subtree but not element_ itself, so getParent never
		// returns null here.
		final Iterator<ConfigElement> childIterator = element_.getAllContents();
		while (childIterator.hasNext()) {
			ConfigElement childElement = childIterator.next();
			// container childGroup of examined element
			final ChildGroup childGroup = childElement.getParent().getElementType().getChildGroup(childElement.getContainingChildGroup().getName());
			// reference property
			if (childElement.getReferences().isEmpty() && childGroup.isRequired()) {
				continue;
			}
			// search first father with optional childgroup
			for (ConfigElement optionalElement = childElement; !optionalElement.equals(element_); optionalElement = optionalElement.getParent()) {
				final ChildGroup optionalElementChildGroup = optionalElement.getParent().getElementType().getChildGroup(optionalElement.getContainingChildGroup().getName());
				if (!optionalElementChildGroup.isRequired()) {
					childElement = optionalElement;
				}
			}
			elementsWithMandatoryProperties.add(childElement);
		}
		return elementsWithMandatoryProperties;
	}

	/**
	 * Builds the a set of mandatory elements, which should be filtered after.
	 * 
	 * @param element_
	 *            examined element
	 * 
	 * @return non free elements from the subtree of the element
	 */
	public static Set<ConfigElement> getMandatoryElements(final ConfigElement element_) {
		final Set<ConfigElement> mandatoryElements = new HashSet<ConfigElement>();
		final Iterator<ConfigElement> childIterator = element_.getAllContents();

		while (childIterator.hasNext()) {
			final ConfigElement childElement = childIterator.next();
			// container childGroup of examined element
			final ChildGroup childGroup = childElement.getParent().getElementType().getChildGroup(childElement.getContainingChildGroup().getName());
			if (childGroup.isRequired()) {
				// examine this node
				boolean mandatoryPath = true;
				// A single optional group anywhere between the child and element_ makes the path
				// not mandatory.
				for (ConfigElement iterationElement = childElement; !iterationElement.equals(element_); iterationElement = iterationElement.getParent()) {
					// container childGroup of next element
					final ChildGroup iterationChildGroup = iterationElement.getParent().getElementType().getChildGroup(iterationElement.getContainingChildGroup().getName());
					if (!iterationChildGroup.isRequired()) {
						// path is not completely mandatory
						mandatoryPath = false;
						break;
					}
				}
				if (mandatoryPath) {
					mandatoryElements.add(childElement);
				}
			}
		}

		return mandatoryElements;
	}

	/**
	 * Checks if the configElement element can be replaced by template. Therefore nodes with mandatory properties from the subtree of element are examined. If element is
	 * replaceable, a mapping of the mandatoryLeafSet and appropriate compatible templates will be built in elementNodeToCompatibleTemplateNodes.
	 * 
	 * @param element_
	 *            element under examination
	 * @param template_
	 *            the new configregelement
	 * @return true if element is replaceable by template and false otherwise.
	 */
	public static boolean isTemplateCompatible(final ConfigElement template_, final ConfigElement element_, final Set<ConfigElement> elementsWithMandatoryProperties_,
			final Map<ConfigElement, Collection<ConfigElement>> elementNodeToCompatibleTemplateNodes_, final Map<ChildGroup, Integer> childgroupToFreeNumberOfAssignedElements_) {
		// mapping of elements with container optional childgroup to their free container childgroup
		final Map<ConfigElement, FeatureCounter> optionalElementToAssignableChildgroup = new HashMap<ConfigElement, FeatureCounter>();

		// mapping of element to the set of the compatible nodes is initialized with root element
		elementNodeToCompatibleTemplateNodes_.put(element_, new HashSet<ConfigElement>(Collections.singleton(template_)));
		// start checking of rootElement and mandatoryLeafSet
		boolean compatible = isTemplateCompatibleInternal(template_, element_, elementsWithMandatoryProperties_, elementNodeToCompatibleTemplateNodes_,
				optionalElementToAssignableChildgroup);
		if (compatible) {
			// cross-compatibility check

			// iterate compatibility mapping
			for (final Map.Entry<ConfigElement, Collection<ConfigElement>> elemWithMandatoryPropertiesEntry : elementNodeToCompatibleTemplateNodes_.entrySet()) {
				// element with its compatible elements
				final ConfigElement elemWithMandatoryProperties = elemWithMandatoryPropertiesEntry.getKey();
				if (elemWithMandatoryProperties.equals(element_)) {
					continue;
				}
				final Collection<ConfigElement> compatibleElements = elemWithMandatoryPropertiesEntry.getValue();

				// related childgroup
				final ChildGroup elementChildGroup = elemWithMandatoryProperties.getParent().getElementType().getChildGroup(elemWithMandatoryProperties.getContainingChildGroup().getName());
				// childgroup of the compatible elements
				ChildGroup compatElementChildGroup = null;
				// number of compatible elements with the same type
				int numberOfExistingElements;

				// With no compatible template node, the count falls back to the optional group
				// recorded for the element; if none was recorded, it takes no slot.
				if (compatibleElements.isEmpty()) {
					// no compatible node

					if (!optionalElementToAssignableChildgroup.containsKey(elemWithMandatoryProperties)) {
						// no element with free optional container childgroups
						continue;
					}

					final FeatureCounter featureCounter = optionalElementToAssignableChildgroup.get(elemWithMandatoryProperties);
					Assert.isTrue(featureCounter.getFeature() instanceof ChildGroup);
					compatElementChildGroup = (ChildGroup) featureCounter.getFeature();
					numberOfExistingElements = featureCounter.getCounter();

				} else {

					// Only the first compatible element's group is used to size the slots; all
					// compatible elements are assumed to share it.
					final ConfigElement compatElement = (ConfigElement) compatibleElements.toArray()[0];
					compatElementChildGroup = compatElement.getParent().getElementType().getChildGroup(compatElement.getContainingChildGroup().getName());
					numberOfExistingElements = compatElement.getChildren(compatElementChildGroup.getName()).size();
				}

				Integer freeNumberOfAssignedElements = null;
				// Counts carry over between calls for each child group, so several elements in one
				// group use up the same slots.
				if (childgroupToFreeNumberOfAssignedElements_.containsKey(elementChildGroup)) {
					freeNumberOfAssignedElements = childgroupToFreeNumberOfAssignedElements_.get(elementChildGroup);
				} else {
					// An upper bound of -1 means unbounded and becomes Integer.MAX_VALUE. Example:
					// bound 4 with 3 existing children gives one free slot before this element
					// takes it.
					final int upperBound = (compatElementChildGroup.getUpperBound() == -1) ? Integer.MAX_VALUE : compatElementChildGroup.getUpperBound();
					freeNumberOfAssignedElements = upperBound - numberOfExistingElements;
				}

				// decrease because of new element
				freeNumberOfAssignedElements--;

				childgroupToFreeNumberOfAssignedElements_.put(elementChildGroup, freeNumberOfAssignedElements);
			}

			// cross-compatibility check of mandatory nodes
			for (final Integer freeNumberOfAssignedElements : childgroupToFreeNumberOfAssignedElements_.values()) {
				// A negative count means more elements are mapped into a group than its upper
				// bound allows.
				if (freeNumberOfAssignedElements < 0) {
					compatible = false;
					break;
				}
			}
		}

		return compatible;
	}

	/**
	 * Checks if templates from compatible elements of elementInPath is compatible with the configuration path
	 * 
	 * @param elementInPath
	 *            element, containing the complete configuration path under examination
	 * @param parentOfExaminedElements
	 *            the parent node of all compatible elements
	 * @param configurationPath
	 *            the configuration path, which leads to the leaf node of the path
	 * @param elementNodeToCompatibleTemplateNodes_
	 *            the mapping of already checked elements to their compatible templates
	 * @param optionalElementToAssignableChildgroup
	 *            mapping of elements to their free optional childgroups
	 * @return true if elementInPath is compatible with at leaste one template node and false otherwise
	 */
	private static boolean examineCompatibility(final ConfigElement elementInPath, final ConfigElement parentOfExaminedElements, final List<ConfigElement> configurationPath,
			final Map<ConfigElement, Collection<ConfigElement>> elementNodeToCompatibleTemplateNodes_, final Map<ConfigElement, FeatureCounter> optionalElementToAssignableChildgroup) {
		final int elementInPathIndex = configurationPath.indexOf(elementInPath);
		Set<ConfigElement> compatibleElements = new HashSet<ConfigElement>();
		// Index 0 is the root of the path, so elementInPath must be at index 1 or deeper; at index
		// 0 this get would go out of range.
		final ChildGroup elementChildGroup = configurationPath.get(elementInPathIndex - 1).getElementType().getChildGroup(elementInPath.getContainingChildGroup().getName());
		// only elements compatible with the templates childgroup type will be compatible
		filterCompatibleWithTemplateChildGroup(parentOfExaminedElements, compatibleElements, elementChildGroup);
		// and types of their templates also have to be compatible
		compatibleElements = filterCompatibleTemplates(elementInPath, compatibleElements, elementNodeToCompatibleTemplateNodes_);
		// filter elements which are references of elementInPath
		compatibleElements = filterByReferenceCompatibility(elementInPath, compatibleElements);

		boolean compatible = false;
		boolean addResultEntry = true;
		// When candidates remain, they are narrowed by going deeper along the path; otherwise the
		// element may still fit an optional child group of the template parent.
		if (!compatibleElements.isEmpty()) {
			// filter by template compatibility
			filterCompatibleElements(configurationPath, elementNodeToCompatibleTemplateNodes_, optionalElementToAssignableChildgroup, elementInPathIndex, compatibleElements);
		} else {

			final ChildGroup templateChildGroup = parentOfExaminedElements.getElementType().getChildGroup(elementInPath.getContainingChildGroup().getName());
			if (templateChildGroup == null) {
				// child group is not valid
			} else {
				// ConfigElement is compatible, if child group is optional, upper bound is not set to 0 and elementInPath implements child group
				compatible = !templateChildGroup.isRequired() && templateChildGroup.getUpperBound() != 0 && templateChildGroup.getType().isAssignableFrom(elementInPath.getElementType());

				if (compatible) {
					// For mandatory-type elements an empty optional slot is not enough; an
					// existing child in the template group with a matching template is needed.
					if (elementInPath.getTemplateType().getName()
							.equals(elementInPath.getConfigMetadata().getTemplateTypeMandatoryChild().getName())) {

						// only other mandatory configurations are accepted
						final Object childGroupValue = parentOfExaminedElements.get(templateChildGroup.getName());

						if (templateChildGroup.isMany()) {
							@SuppressWarnings("unchecked")
							final List<ConfigElement> childGroupValueCasted = (List<ConfigElement>) childGroupValue;
							compatibleElements = new HashSet<ConfigElement>(childGroupValueCasted);
						} else {
							compatibleElements = (childGroupValue != null) ? new HashSet<ConfigElement>(Collections.singleton((ConfigElement) childGroupValue)) : Collections.<ConfigElement> emptySet();
						}

						// get only compatible templates of template element
						compatibleElements = filterCompatibleTemplates(elementInPath, compatibleElements, elementNodeToCompatibleTemplateNodes_);
						if (!compatibleElements.isEmpty()) {
							compatible = checkCompatibleTemplate(elementInPath, elementNodeToCompatibleTemplateNodes_, optionalElementToAssignableChildgroup, compatibleElements,
									elementChildGroup, templateChildGroup);
						} else {
							// avoid overriding of compatible elements
							addResultEntry = false;

							// also reference properties are allowed
							compatible = elementInPath.getReferences().isEmpty();
						}
					} else {
						// element is compatible, because it can be assigned to optional child group
						optionalElementToAssignableChildgroup.put(elementInPath, new FeatureCounter(templateChildGroup, parentOfExaminedElements.getChildren(templateChildGroup.getName())
								.size()));
					}
				}
			}
		}

		boolean compatibleNodesPresented = false;
		if (addResultEntry) {
			// prevent, that clear all results and add only new
			if (elementNodeToCompatibleTemplateNodes_.containsKey(elementInPath)) {
				final Collection<ConfigElement> compatibleElementsInMap = elementNodeToCompatibleTemplateNodes_.get(elementInPath);
				compatibleElementsInMap.retainAll(compatibleElements);
			} else {
				elementNodeToCompatibleTemplateNodes_.put(elementInPath, compatibleElements);
			}

			// do values exists
			compatibleNodesPresented = !elementNodeToCompatibleTemplateNodes_.get(elementInPath).isEmpty();
		}

		// The element counts as compatible when it either has a non-empty candidate set or was
		// found to fit an optional group.
		if (compatibleNodesPresented || compatible) {
			return true;
		}

		return false;
	}

	/**
	 * Checks if elementInPath is compatible with compatibleElements
	 * 
	 * @param elementInPath
	 * @param elementNodeToCompatibleTemplateNodes_
	 * @param optionalElementToAssignableChildgroup
	 * @param compatibleElements
	 * @param elementChildGroup
	 * @param templateChildGroup
	 * @return true if the first compatible element is compatible with elementInPath, otherwise false and that element is removed from compatibleElements
	 */
	protected static boolean checkCompatibleTemplate(final ConfigElement elementInPath, final Map<ConfigElement, Collection<ConfigElement>> elementNodeToCompatibleTemplateNodes_,
			final Map<ConfigElement, FeatureCounter> optionalElementToAssignableChildgroup, final Set<ConfigElement> compatibleElements, final ChildGroup elementChildGroup,
			final ChildGroup templateChildGroup) {
		// only first element will be checked
		boolean compatible = false;
		// Only one candidate is checked per call; if it fails it is removed, and the caller's set
		// shrinks by that one element.
		final ConfigElement compatibleCandidate = compatibleElements.iterator().next();

		// types should be equal -> is proofed later (important non-templates)
		if ((elementChildGroup.getType().equals(templateChildGroup.getType()) || elementChildGroup.getType().getAllSubTypes().contains(templateChildGroup.getType()))
				&& !filterByReferenceCompatibility(elementInPath, compatibleElements).isEmpty()) {

			// now all other mandatory properties will be checked in compability mapping elementNodeToCompatibleTemplateNodes_
			final Set<ConfigElement> elementsWithMandatoryProperties = filterElements(elementInPath, getElementsWithMandatoryProperties(elementInPath));
			compatible = isTemplateCompatibleInternal(compatibleCandidate, elementInPath, elementsWithMandatoryProperties, elementNodeToCompatibleTemplateNodes_,
					optionalElementToAssignableChildgroup);
		}
		if (!compatible) {
			compatibleElements.remove(compatibleCandidate);
		}

		return compatible;
	}

	/**
	 * Adds to compatible elements all children of parentOfExaminedElements, whose child group type is compatible with elementChildGroup, if elementChildGroup is required.
	 * 
	 * @param parentOfExaminedElements
	 * @param compatibleElements
	 * @param elementChildGroup
	 */
	protected static void filterCompatibleWithTemplateChildGroup(final ConfigElement parentOfExaminedElements, final Set<ConfigElement> compatibleElements,
			final ChildGroup elementChildGroup) {
		// hard compatibility of element childgroup and
		for (final ConfigElement examinedChild : parentOfExaminedElements.getChildren()) {
			final ChildGroup templateChildGroup = parentOfExaminedElements.getElementType().getChildGroup(examinedChild.getContainingChildGroup().getName());

			// childgroup types do not have to be equal
			if (!elementChildGroup.getType().equals(templateChildGroup.getType()) && !elementChildGroup.getType().getAllSubTypes().contains(templateChildGroup.getType())) {
				continue;
			}

			// For an optional group nothing is added here, so the optional branch in
			// examineCompatibility runs instead.
			if (elementChildGroup.isRequired()) {
				compatibleElements.add(examinedChild);
			}
		}
	}

	/**
	 * Recursive evaluation of compatibility between a config path element and the compatible nodes of the from path to the root node previous element. The elements of
	 * compatibleElements will be filtered and only the compatible ones will remain.
	 * 
	 * @param configurationPath
	 * @param elementNodeToCompatibleTemplateNodes_
	 * @param optionalElementToAssignableChildgroup
	 * @param elementInPathIndex
	 * @param compatibleElements
	 */
	protected static void filterCompatibleElements(final List<ConfigElement> configurationPath, final Map<ConfigElement, Collection<ConfigElement>> elementNodeToCompatibleTemplateNodes_,
			final Map<ConfigElement, FeatureCounter> optionalElementToAssignableChildgroup, final int elementInPathIndex, final Set<ConfigElement> compatibleElements) {
		// The last element on the path has no deeper step, so its candidate set is kept unchanged.
		if (elementInPathIndex < (configurationPath.size() - 1)) {
			final Iterator<ConfigElement> compatibleElementsIterator = compatibleElements.iterator();
			while (compatibleElementsIterator.hasNext()) {
				final ConfigElement compatElement = compatibleElementsIterator.next();
				// recursive compatibility check with configurationpath
				final boolean recursiveCompatibility = examineCompatibility(configurationPath.get(elementInPathIndex + 1), compatElement, configurationPath,
						elementNodeToCompatibleTemplateNodes_, optionalElementToAssignableChildgroup);

				if (!recursiveCompatibility) {
					compatibleElementsIterator.remove();
				}
			}
		}
	}

	/**
	 * Filters compatible elements by reference compatibility.
	 * 
	 * @param element
	 * @param compatibleElements_
	 * @return Set of compatible elements to element
	 */
	private static Set<ConfigElement> filterByReferenceCompatibility(final ConfigElement element, final Set<ConfigElement> compatibleElements_) {
		final Set<ConfigElement> filteredElements = new HashSet<ConfigElement>(compatibleElements_);

		// An element without references accepts every candidate; the result is always a new set
		// and the input is never changed.
		if (!element.getReferences().isEmpty()) {

			final Iterator<ConfigElement> filteredElementsIterator = filteredElements.iterator();
			while (filteredElementsIterator.hasNext()) {
				final ConfigElement compatElement = filteredElementsIterator.next();

				// get mapping of linked elements
				final Map<ConfigElement, Reference> linkedElements = element.getLinkedElementsMap();
				// check reference compatbility for each linked element
				for (final Map.Entry<ConfigElement, Reference> entry : linkedElements.entrySet()) {
					final ConfigElement tmpElement = entry.getKey();
					final Reference eomReference = entry.getValue();

					// A candidate is dropped as soon as one linked element cannot be matched by
					// any of its reference types.
					final boolean found = findCompatibleReference(compatElement, tmpElement, eomReference);

					if (!found) {
						filteredElementsIterator.remove();
						break;
					}
				}
			}
		}

		return filteredElements;
	}

	private static boolean findCompatibleReference(final ConfigElement compatElement, final ConfigElement tmpElement, final Reference eomReference) {
		final Collection<Reference> allReferences = compatElement.getElementType().getAllReferences();
		Reference examinedReference;
		for (final Reference element : allReferences) {
			examinedReference = element;
			// reference type of the configElement element and reference type examinedReference hase to be compatible
			if (eomReference.getType().equals(examinedReference.getType()) || eomReference.getType().getAllSubTypes().contains(examinedReference.getType())) {
				// and linked element type has to be compatible with reference element
				if (examinedReference.getType().isAssignableFrom(tmpElement.getElementType())) {
					return true;
				}
			}
		}
		return false;
	}

	@SuppressWarnings("unused")
	private static boolean filterByReferenceConstraints(final ConfigElement configElement_, final Reference eomReference, final ConfigElement compatibleElement_) {
		// -------------------------------------------------------
		// get allowed types for compat elem from the ref target
		final BaseItem baseItem = SiteManager.getDefault().getOpenSites().iterator().next();
		final Constraints constraints = baseItem.getConstraints();
		final Reference oppositeEomReference = configElement_.getElementType().getReference(eomReference.getOppositeName());
		final Collection<EOIType> allowedTypes = constraints.getConstraintsValueProvider().getReferenceAllowedEOITypes(oppositeEomReference);

		// check for all possible type and subtype combinations...
		// if anyone allows the linked element

		boolean assignableTypeFound = false;
		for (final EOIType allowedType : allowedTypes) {
			if (allowedType.isAssignableFrom(compatibleElement_.getElementType())) {
				assignableTypeFound = true;
				break;
			}
		}
		// -------------------------------------------------------
		return assignableTypeFound;
	}

	/**
	 * Retains all elements, which contains template of compatibleTemplateNodes in their allTemplate collection. If templates do not apply, the templatestack of the elementInPath
	 * is used.
	 * 
	 * @param elementInPath
	 *            the configElement which collection will be built
	 * @param compatibleElements_
	 *            the filtered set of compatible elements
	 * @param compatibleTemplateNodes_
	 *            the mapping for all elements, which should already compatible templates
	 */
	private static Set<ConfigElement> filterCompatibleTemplates(final ConfigElement elementInPath, final Set<ConfigElement> compatibleElements_,
			final Map<ConfigElement, Collection<ConfigElement>> compatibleTemplateNodes_) {
		final Set<ConfigElement> filteredElements = new HashSet<ConfigElement>(compatibleElements_);

		// no templates exists, return all elements
		if (elementInPath.getElementType().getProperty("templateType") == null) {
			return filteredElements;
		}

		final String configurationType = elementInPath.getTemplateType().getName();

		// remove all non-template NodeElements
		for (final Iterator<ConfigElement> iterator = filteredElements.iterator(); iterator.hasNext();) {
			final ConfigElement elem = iterator.next();

			if (elem.getElementType().getProperty("templateType") == null) {
				iterator.remove();
			}
		}

		final String typeMandatory = elementInPath.getConfigMetadata().getTemplateTypeMandatoryChild().getName();

		// --------------------------------
		//
		// MANDATORY CONFIGS
		//
		// --------------------------------

		if (configurationType.equals(typeMandatory)) {
			processMandatoryTemplates(elementInPath, filteredElements, compatibleTemplateNodes_);
		} else {

			// --------------------------------
			//
			// OTHER CONFIGS TYPES
			//
			// --------------------------------
			processOtherTemplates(elementInPath, filteredElements);

		}
		return filteredElements;
	}

	private static void processMandatoryTemplates(final ConfigElement element_, final Set<ConfigElement> filteredElements_,
			final Map<ConfigElement, Collection<ConfigElement>> templateNodes_) {
		final String typeMandatory = element_.getConfigMetadata().getTemplateTypeMandatoryChild().getName();
		// allow both mandatory templates...

		ConfigElement firstElement = null;
		boolean uniqueElementFound = false;
		for (final Iterator<ConfigElement> iterator = filteredElements_.iterator(); iterator.hasNext();) {
			final ConfigElement template = iterator.next();

			final String templateType = template.getTemplateType().getName();

			// check, if different

			if (templateType.equals(typeMandatory) && (element_.getTemplateId() == template.getTemplateId())) {
				final Integer hwOrig = (Integer) element_.get("hwAddress");
				final Integer hwTmpl = (Integer) template.get("hwAddress");
				// A hwAddress of 0 or null in the template means no address is required; only a
				// set, different address rules the template out.
				if ((hwOrig != null) && (hwTmpl != null) && (hwTmpl != 0) && (!hwTmpl.equals(hwOrig))) {
					// if template hw adress is greater 0 and not equal to
					// element address, remove the element
					iterator.remove();
				} else {
					// equal tempalte identifier, allow, if template is mandatory
					firstElement = template;

					// prefer elements, which are not yet on the compatibility map
					boolean alreadyMapped = false;
					for (final Collection<ConfigElement> nodes : templateNodes_.values()) {
						if (nodes.contains(template)) {
							alreadyMapped = true;
							break;
						}
					}
					if (!alreadyMapped) {
						filteredElements_.retainAll(Collections.singleton(template));
						uniqueElementFound = true;
						break;
					}
				}
			} else {
				// type different, not allowed -> remove element
				iterator.remove();
			}
		}

		// If every match was already mapped, the last one that met the address rule is used, even
		// though it is shared.
		if (!uniqueElementFound && firstElement != null) {
			filteredElements_.retainAll(Collections.singleton(firstElement));
		}
	}

	private static void processOtherTemplates(final ConfigElement element_, final Set<ConfigElement> filteredElements_) {
		final ConfigMetadata metadata = element_.getConfigMetadata();
		final String typeNormal = metadata.getTemplateTypeNormal().getName();
		final String typeDefaultChild = metadata.getTemplateTypeDefaultChild().getName();
		ConfigElement minTemplateNode = null;
		final String configurationType = element_.getTemplateType().getName();

		final Iterator<ConfigElement> iterator = filteredElements_.iterator();
		while (iterator.hasNext()) {
			final ConfigElement elem = iterator.next();
			final String templateType = elem.getTemplateType().getName();

			// Default-child elements need the same template id; normal elements take the candidate
			// with the lowest id; other types keep nothing.
			if (configurationType.equals(typeDefaultChild)) {
				if (templateType.equals(typeDefaultChild) && element_.getTemplateId() == elem.getTemplateId()) {
					// equal template
					filteredElements_.retainAll(Collections.singleton(elem));
					break;
				}
			} else if (configurationType.equals(typeNormal) && ((minTemplateNode == null) || (elem.getTemplateId() < minTemplateNode.getTemplateId()))) {
				minTemplateNode = elem;
			}
			// remove elements that do not match
			iterator.remove();
		}

		// select first possible node
		if (filteredElements_.isEmpty() && (minTemplateNode != null) && (configurationType.equals(typeDefaultChild) || configurationType.equals(typeNormal))) {
			filteredElements_.add(minTemplateNode);
		}
	}

	private static List<ConfigElement> getConfigurationPath(final ConfigElement rootElement_, final ConfigElement childElement_) {
		final List<ConfigElement> configurationPath = new ArrayList<ConfigElement>();
		// Elements are compared by identity; childElement_ must lie under rootElement_, or
		// getParent will eventually return null.
		for (ConfigElement element = childElement_; element != rootElement_; element = element.getParent()) {
			configurationPath.add(0, element);
		}
		// The path always starts with the root, so index 1 is the first step below it.
		configurationPath.add(0, rootElement_);
		return configurationPath;
	}

	/**
	 * Checks if the configElement element can be replaced by template. Therefore nodes with mandatory properties from elementsWithMandatoryProperties are examined.
	 * 
	 * @param template_
	 *            the new configregelement
	 * @param element_
	 *            element under examination
	 * @param elementsWithMandatoryProperties_
	 *            Set of elements, which have mandatory properties
	 * @param elementNodeToCompatibleTemplateNodes_
	 *            mapping of elements from elementsWithMandatoryProperties to their compatible templates set
	 * @param optionalElementToAssignableChildgroup_
	 *            mapping of the element, to their free not used optional childgroups
	 * 
	 * @return true if element is replaceable by template and false otherwise.
	 */
	private static boolean isTemplateCompatibleInternal(final ConfigElement template_, final ConfigElement element_, final Set<ConfigElement> elementsWithMandatoryProperties_,
			final Map<ConfigElement, Collection<ConfigElement>> elementNodeToCompatibleTemplateNodes_, final Map<ConfigElement, FeatureCounter> optionalElementToAssignableChildgroup_) {
		boolean compatible = true;

		// check the nodes 1 by 1
		for (final ConfigElement elemWithMandatoryProperties : elementsWithMandatoryProperties_) {
			final List<ConfigElement> configurationPath = getConfigurationPath(element_, elemWithMandatoryProperties);
			// The path step right below the root is compared with the template itself as the
			// parent.
			final boolean elementCompatible = examineCompatibility(configurationPath.get(1), template_, configurationPath, elementNodeToCompatibleTemplateNodes_,
					optionalElementToAssignableChildgroup_);

			// Every element is still examined after a failure, because each call also fills the
			// shared mappings.
			if (compatible) {
				compatible = elementCompatible;
			}
		}

		return compatible;
	}

	/**
	 * True, if undone operation was called. It means, that this command works only in this case with the elementStore.
	 */
	private boolean _undone = false;

	/**
	 * Parameterized constructor
	 * 
	 * @param elementToReplace_
	 *            The ConfigElement that is replaced
	 * @param template_
	 *            The template that is used to replace elementToReplace
	 * @param commandContext_
	 *            command context
	 * @precondition commandContext_ != null
	 */
	public ReplaceElementCommand(final ConfigElement elementToReplace_, final ConfigElement template_, final CommandContext commandContext_) {
		initialize(elementToReplace_, template_, commandContext_);
	}

	public Collection<?> getAffectedObjects(final Collection<?> commandAffectedObjects) {
		Collection<?> affectedElements = Collections.emptyList();
		// After undo the original element is the one that matters again; before the first
		// execution both stores may be unset and an empty list is returned.
		if (isUndone()) {
			affectedElements = _elementToReplaceStore.getConfigElementCollection();
		} else {
			if (_createdElementStore != null) {
				affectedElements = _createdElementStore.getConfigElementCollection();
			}
		}
		return affectedElements;
	}

	@SuppressWarnings("rawtypes")
	public Command getCommand() throws ToolBaseException {
		final CommandHolder commandHolder = new CommandHolder();

		LockItem elementToReplaceLock = null;
		Exception exceptionContext = null;
		try {

			final ConfigElement elementToReplace = _elementToReplaceStore.getElement();

			elementToReplaceLock = SiteManager.getDefault().getPanelsLoader().acquireLock(elementToReplace);

			// check, if element is replaceable
			if (!getCommandContext().getConstraints().getCoreConstraints().isReplaceElementAllowed(elementToReplace)) {
				final Map<String, Object> properties = new HashMap<String, Object>();
				properties.put("ELEMENT", LocalizationUtils.getElementIdentification(elementToReplace, getCommandContext().getBDVResourceManager()));
				throw new CommandException(CommandExceptionResourceKeys.CANNOT_REPLACE_ELEMENT.getLocalizationKey(), properties);
			}

			// mapping of all elements from elementToReplace subtree with mandatory properties to their compatible templates
			final Map<ConfigElement, Collection<ConfigElement>> elementNodesToTemplateNodes = new HashMap<ConfigElement, Collection<ConfigElement>>();
			final Map<ChildGroup, Integer> childgroupToFreeNumberOfAssignedElements = new HashMap<ChildGroup, Integer>();
			// Filtering keeps the examined elements off each other's paths, so the same subtree is
			// not matched twice.
			final Set<ConfigElement> elementsWithMandatoryProperties = filterElements(elementToReplace, getElementsWithMandatoryProperties(elementToReplace));
			// Check the subtree of elementToReplace for compatible templates

			if (!isTemplateCompatible(_template, elementToReplace, elementsWithMandatoryProperties, elementNodesToTemplateNodes, childgroupToFreeNumberOfAssignedElements)) {
				LOGGER.error(String.format(".getCommand: Element >>%s<< is not compatible with template >>%s<<", elementToReplace, _template));
				final Map<String, Object> properties = new HashMap<String, Object>();
				properties.put("ELEMENT", LocalizationUtils.getElementIdentification(elementToReplace, getCommandContext().getBDVResourceManager()));
				properties.put("TEMPLATE", LocalizationUtils.getElementIdentification(_template, getCommandContext().getBDVResourceManager()));
				throw new CommandException(CommandExceptionResourceKeys.TEMPLATE_NOT_COMPATIBLE.getLocalizationKey(), properties);
			}

			// mapping of all mandatory elements from elementToReplace subtree to their compatible templates
			final Map<ConfigElement, Collection<ConfigElement>> mandatoryElementNodesToTemplateNodes = new HashMap<ConfigElement, Collection<ConfigElement>>();
			// Any element found by getMandatoryElements has a fully required path, so filtering
			// always drops the deeper element of each pair.
			final Set<ConfigElement> mandatoryElements = (filterElements(elementToReplace, getMandatoryElements(elementToReplace)));
			// use set elementsToAssignableChildgroup for each new call -> to avoid old status
			isTemplateCompatible(_template, elementToReplace, mandatoryElements, mandatoryElementNodesToTemplateNodes, new HashMap<ChildGroup, Integer>());

			// Elements that also appear in the first map are left out here, so the putAll below
			// only adds mandatory elements the first pass did not map.
			final Set<ConfigElement> uniqueKeys = new HashSet<ConfigElement>(mandatoryElementNodesToTemplateNodes.keySet());
			uniqueKeys.removeAll(elementNodesToTemplateNodes.keySet());

			// keep only mandatory elements, which are unique and have compatible templates
			for (final Iterator<Map.Entry<ConfigElement, Collection<ConfigElement>>> mandatoryElementsMapIterator = mandatoryElementNodesToTemplateNodes.entrySet().iterator(); mandatoryElementsMapIterator
					.hasNext();) {
				final Map.Entry<ConfigElement, Collection<ConfigElement>> entry = mandatoryElementsMapIterator.next();
				if (!uniqueKeys.contains(entry.getKey()) || entry.getValue().isEmpty()) {
					mandatoryElementsMapIterator.remove();
				}
			}

			// remove not allowed mandatory elements from map
			removeNotAllowedMandatoryElementsFromMap(mandatoryElementNodesToTemplateNodes, childgroupToFreeNumberOfAssignedElements);

			// add mandatory to merged elements compatibility node mapping
			elementNodesToTemplateNodes.putAll(mandatoryElementNodesToTemplateNodes);

			// insert new _element
			final ConfigElement container = elementToReplace.getParent();
			// remove old _element
			Command actualCommand = DomainService.getRemoveOrSetCommand(elementToReplace.getParent(), elementToReplace.getContainingChildGroup(), elementToReplace,
					getCommandContext());
			// The old element is removed before the new one is created in the same container, so a
			// child group with an upper bound of one can take the new element.
			commandHolder.appendAndExecute(actualCommand);

			// create element
			actualCommand = AbstractCoreUseCaseFactory.getFactory().getCreateElementUseCaseFactory().createBaseCommand(container, _template, false, getCommandContext());
			commandHolder.appendAndExecute(actualCommand);
			// The create command's first result is taken to be a CreatePair; the template to
			// element map from it drives all later reconnection.
			final CreateElementCommand.CreatePair createPair = (CreateElementCommand.CreatePair) actualCommand.getResult().toArray()[FIRST_ENTRY];
			final ConfigElement createdElement = createPair.getElement();
			final Map<ConfigElement, ConfigElement> templateNodesToInstanceNodes = createPair.getTemplate2ElementMap();
			_createdElementStore = ConfigElementStore.getConfigElementStore(createdElement, getCommandContext().getModelManager());

			// reconnect and copy mandatory elements
			setMandatoryElementFeatures(createdElement, elementToReplace, commandHolder);

			// reconnect all other elements
			// mapping of the unused templateNodes for all mandatory nodes
			final Map<Map<ConfigElement, ConfigElement>, Set<ConfigElement>> instanceMaps2UsedTemplateNodes = new HashMap<Map<ConfigElement, ConfigElement>, Set<ConfigElement>>();
			// The root template already counts as used by the created element, so an element
			// mapped to the root template gets its own new instance.
			instanceMaps2UsedTemplateNodes.put(templateNodesToInstanceNodes, new HashSet<ConfigElement>(new ArrayList<ConfigElement>(Collections.singleton(_template))));

			// reconnect and copy other elements
			prepareElementsReplacement(elementToReplace.getChildren(), elementNodesToTemplateNodes, templateNodesToInstanceNodes, instanceMaps2UsedTemplateNodes, commandHolder);

		} catch (final ToolBaseException toolBaseException) {
			exceptionContext = toolBaseException;
			throw toolBaseException;
		} catch (final RuntimeException runtimeException) {
			exceptionContext = runtimeException;
			throw runtimeException;
		} finally {
			// Any failure undoes every sub command already executed, so the model is left as it
			// was; the exception is then rethrown.
			if (exceptionContext != null) {
				LOGGER.trace(String.format(".getCommand: Cannot replace element. elementToReplaceStore: >>%s<< template: >>%s<<", _elementToReplaceStore, _template), exceptionContext);
				commandHolder.undo();
			}

			// The lock is released on every path. If acquireLock itself threw, a null lock is
			// passed here.
			SiteManager.getDefault().getPanelsLoader().releaseLock(elementToReplaceLock);
		}

		// The sub commands have already been executed here; the compound command only bundles them
		// for undo and redo.
		return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(), getCommandContext());
	}

	public Collection<?> getResult(final Collection<?> commandResult) {
		Collection<?> result = Collections.emptyList();
		if (_createdElementStore != null) {
			result = _createdElementStore.getConfigElementCollection();
		}
		return result;
	}

	public void postExecute() {
		setUndone(false);
	}

	public void postRedo() {
		setUndone(false);
	}

	public void postUndo() {
		setUndone(true);
	}

	@Override
	public String toString() {
		final StringBuilder stringResult = new StringBuilder(super.toString());
		stringResult.append((new StringBuilder(" (elementToReplaceStore:")).append(_elementToReplaceStore).append(")").toString());
		stringResult.append((new StringBuilder(" (template:")).append(_template).append(")").toString());
		return stringResult.toString();
	}

	private CommandContext getCommandContext() {
		return _commandContext;
	}

	private void initialize(final ConfigElement elementToReplace_, final ConfigElement template_, final CommandContext commandContext_) {
		Assert.isNotNull(commandContext_);

		_elementToReplaceStore = ConfigElementStore.getConfigElementStore(elementToReplace_, commandContext_.getModelManager());
		_template = template_;
		_commandContext = commandContext_;
		_createdElementStore = null;
		setUndone(false);

	}

	private boolean isUndone() {
		return _undone;
	}

	/**
	 * Copies and replaces all elements from the elementsToReplace hierarchy, using the information of the compatible template mapping
	 * 
	 * @param elementsToReplace
	 *            non mandatory elements from recursion
	 * @param elementNodesToTemplateNodes
	 *            mapping of elements from elementToReplace hierarchy to their compatible templates
	 * @param actualTemplateNodesToInstanceNodes
	 *            mapping from template elements hierachy to instance of this hierachy
	 * @param instanceMaps2UsedTemplateNodes
	 *            mapping of the unused templateNodes for all mandatory nodes
	 * @param commandHolder
	 *            the holder of all executed sub commands
	 * @throws CommandException
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private void prepareElementsReplacement(final Collection<ConfigElement> elementsToReplace,
			final Map<ConfigElement, Collection<ConfigElement>> elementNodesToTemplateNodes, final Map<ConfigElement, ConfigElement> actualTemplateNodesToInstanceNodes,
			final Map<Map<ConfigElement, ConfigElement>, Set<ConfigElement>> instanceMaps2UsedTemplateNodes, final CommandHolder commandHolder) throws CommandException {

		if (!elementsToReplace.isEmpty()) {
			// iterate all elements, which should be replaced
			// copy elementsToReplace, since command is executed on some of these elements, what way cause
			// a ConcurrentModificationException!
			final Collection<ConfigElement> elementsToReplaceWrap = new ArrayList<ConfigElement>(elementsToReplace);
			for (final ConfigElement replacedNode : elementsToReplaceWrap) {
				// Elements that never made it into the compatibility map are skipped and so are
				// not carried over to the new element; their subtrees are skipped too.
				if (!elementNodesToTemplateNodes.containsKey(replacedNode)) {
					continue;
				}
				final ChildGroup childGroup = replacedNode.getParent().getElementType().getChildGroup(replacedNode.getContainingChildGroup().getName());
				final Collection<ConfigElement> templateNodeCollection = elementNodesToTemplateNodes.get(replacedNode);

				if (!templateNodeCollection.isEmpty()) {
					// replaceable node
					Assert.isTrue(childGroup.isRequired()
							|| (replacedNode.getTemplateType().getName().equals(replacedNode.getConfigMetadata().getTemplateTypeMandatoryChild().getName()))
							&& !childGroup.isRequired());

					final ConfigElement templateNode = (ConfigElement) templateNodeCollection.toArray()[FIRST_ENTRY];
					final ConfigElement instanceNode = actualTemplateNodesToInstanceNodes.get(templateNode);

					final Set<ConfigElement> usedTemplateNodes = instanceMaps2UsedTemplateNodes.get(actualTemplateNodesToInstanceNodes);

					// A template node can be instantiated only once per instance map; the second
					// element mapped to the same template gets a fresh instance of that template
					// subtree with its own map.
					if (usedTemplateNodes.contains(templateNode)) {
						// compatible element, which was already instantiated -> create new copy of the compatible element(subtree)
						// and global mappings for it instantiated elements

						final Map<ConfigElement, ConfigElement> templateNode2InstanceNode = new HashMap<ConfigElement, ConfigElement>();
						// The new map starts with its root template node marked used, so a third
						// element mapped to it forms yet another copy instead of reusing this one.
						instanceMaps2UsedTemplateNodes.put(templateNode2InstanceNode, new HashSet<ConfigElement>(new ArrayList<ConfigElement>(Collections.singleton(templateNode))));
						final ConfigElement newRootInstance = getCommandContext().getConfigurationTemplates().instantiateTemplate(templateNode, templateNode2InstanceNode);

						// assign new instantiated nodes and delete replaced _elements
						Command actualCommand = DomainService.getAddOrSetCommand(instanceNode.getParent(), instanceNode.getContainingChildGroup(), newRootInstance, getCommandContext());
						commandHolder.appendAndExecute(actualCommand);

						// replace mandatory elements here
						setMandatoryElementFeatures(newRootInstance, replacedNode, commandHolder);

						// copy rest non mandatory elements
						prepareElementsReplacement(replacedNode.getChildren(), elementNodesToTemplateNodes, templateNode2InstanceNode, instanceMaps2UsedTemplateNodes, commandHolder);

						// The recursion into the children already ran with the new instance map,
						// so skipping the shared recursion at the end keeps them from being
						// handled twice.
						continue;
					}

					// not compatible rootElement -> use existing instance

					// replace mandatory elements here
					setMandatoryElementFeatures(instanceNode, replacedNode, commandHolder);

					// remove elements, which would destroy min spec
					if (childGroup.isMany()) {
						// get instanceNode childGroup Value
						final Object object = instanceNode.getParent().get(instanceNode.getContainingChildGroup().getName());
						// A single-valued child group yields one element or null; wrapping it
						// gives the code below a uniform list to work on.
						final List<ConfigElement> children = object instanceof List ? (List<ConfigElement>) object : new ArrayList<ConfigElement>(
								Collections.<ConfigElement> singleton((ConfigElement) object));
						final List<ConfigElement> replacedChilds = replacedNode.getParent().getChildren(replacedNode.getContainingChildGroup().getName());
						final Set<ConfigElement> childrenToRemove = new HashSet<ConfigElement>();

						// remove bad elements
						int countToRemove = 0;
						// For this element kind only replaced siblings mapped to a normal-type
						// template count toward removal; otherwise every sibling in the replaced
						// child group counts.
						if (instanceNode.isInstanceOf("FC20Element")) {
							for (final ConfigElement repNode : replacedChilds) {
								if (!elementNodesToTemplateNodes.containsKey(repNode)) {
									continue;
								}
								final ConfigElement mappedTemplateNode = (ConfigElement) elementNodesToTemplateNodes.get(repNode).toArray()[FIRST_ENTRY];
								if (mappedTemplateNode.getTemplateType().getName().equals(mappedTemplateNode.getConfigMetadata().getTemplateTypeNormal().getName())) {
									countToRemove++;
								}
							}
						} else {
							countToRemove = replacedChilds.size();
						}

						// The children list is the live child group value when it is a List, so
						// the removeAll below changes the model directly rather than through a
						// command in commandHolder.
						prepareChildrenToRemove(instanceNode, children, childrenToRemove, countToRemove);

						children.removeAll(childrenToRemove);
					}

					usedTemplateNodes.add(templateNode);

				} else {
					// An empty mapping only arises for elements in an optional child group; they
					// are moved as they are, not replaced.
					Assert.isTrue(!childGroup.isRequired());
					// just copy elements to new compatible parent element
					final ConfigElement templateNode = (ConfigElement) elementNodesToTemplateNodes.get(replacedNode.getParent()).toArray()[FIRST_ENTRY];
					final ConfigElement instanceNode = actualTemplateNodesToInstanceNodes.get(templateNode);
					final ChildGroup addChildGroup = instanceNode.getElementType().getChildGroup(replacedNode.getContainingChildGroup().getName());

					// move the element from its old parent to the new instance
					Command actualCommand = DomainService.getRemoveOrSetCommand(replacedNode.getParent(), replacedNode.getContainingChildGroup(), replacedNode, getCommandContext());
					commandHolder.appendAndExecute(actualCommand);

					actualCommand = DomainService.getAddOrSetCommand(instanceNode, addChildGroup, replacedNode, getCommandContext());
					commandHolder.appendAndExecute(actualCommand);
				}

				// copy non mandatory elements
				prepareElementsReplacement(replacedNode.getChildren(), elementNodesToTemplateNodes, actualTemplateNodesToInstanceNodes, instanceMaps2UsedTemplateNodes, commandHolder);
			}
		}
	}

	protected void prepareChildrenToRemove(final ConfigElement instanceNode, final List<ConfigElement> children, final Set<ConfigElement> childrenToRemove, final int countToRemove) {
		int count = 0;

		for (final ConfigElement elem : children) {

			// The instance node itself is never marked, so the element being reused stays in the
			// child group.
			if (elem.equals(instanceNode)) {
				continue;
			}

			// Children without a templateType property are always eligible for removal; children
			// with one are only eligible when their template type is the normal type.
			if (elem.getElementType().getProperty("templateType") != null) {
				if (elem.getTemplateType().getName().equals(elem.getConfigMetadata().getTemplateTypeNormal().getName())) {
					childrenToRemove.add(elem);
					count++;
				}
			} else {
				childrenToRemove.add(elem);
				count++;
			}

			// The loop stops once count reaches countToRemove - 1, so one fewer child than counted
			// is marked; with countToRemove 3 it marks two, and with countToRemove 0 or 1 it still
			// marks the first eligible child before breaking.
			if (count >= (countToRemove - 1)) {
				break;
			}
		}
	}

	/**
	 * Removes all mandatory elements, for which the number of new elements is greater as parent container childgroup can hold.
	 * 
	 * @param mandatoryElementNodesToTemplateNodes_
	 * @param childgroupToFreeNumberOfAssignedElements_
	 */
	private void removeNotAllowedMandatoryElementsFromMap(final Map<ConfigElement, Collection<ConfigElement>> mandatoryElementNodesToTemplateNodes_,
			final Map<ChildGroup, Integer> childgroupToFreeNumberOfAssignedElements_) {
		final Map<ChildGroup, List<ConfigElement>> childgroupToMandatoryElements = new HashMap<ChildGroup, List<ConfigElement>>();

		for (final ConfigElement mandatoryElement : mandatoryElementNodesToTemplateNodes_.keySet()) {
			final ChildGroup elementChildGroup = mandatoryElement.getParent().getElementType().getChildGroup(mandatoryElement.getContainingChildGroup().getName());
			List<ConfigElement> elements = null;
			if (childgroupToMandatoryElements.containsKey(elementChildGroup)) {
				elements = childgroupToMandatoryElements.get(elementChildGroup);
			} else {
				elements = new ArrayList<ConfigElement>();
				childgroupToMandatoryElements.put(elementChildGroup, elements);
			}

			elements.add(mandatoryElement);
		}

		final Set<ConfigElement> mandatoryElementsToBeRemovedFromMap = new HashSet<ConfigElement>();
		for (final Map.Entry<ChildGroup, List<ConfigElement>> entry : childgroupToMandatoryElements.entrySet()) {
			final ChildGroup elementsChildGroup = entry.getKey();
			final List<ConfigElement> elements = entry.getValue();
			// Elements are ordered by address so the ones that fit are always the lowest addresses
			// and the result does not depend on hash order.
			Collections.sort(elements, BaseUtils.ADDRESS_COMPARATOR);
			// Each group holds at least one element, because a group is only created when an
			// element is added.
			final ConfigElement mandatoryElement = elements.get(FIRST_ENTRY);
			final Collection<ConfigElement> compatibleElements = mandatoryElementNodesToTemplateNodes_.get(mandatoryElement);
			// Every remaining entry has a non-empty template set; the caller removed empty ones
			// before this call.
			final ConfigElement compatElement = (ConfigElement) compatibleElements.toArray()[FIRST_ENTRY];
			final ChildGroup compatElementChildGroup = compatElement.getParent().getElementType().getChildGroup(compatElement.getContainingChildGroup().getName());

			// Free slots already counted for the first pass win over a fresh count from the upper
			// bound; -1 means unbounded and becomes Integer.MAX_VALUE.
			int numberOfAllowedElements = 0;
			if (childgroupToFreeNumberOfAssignedElements_.containsKey(elementsChildGroup)) {
				numberOfAllowedElements = childgroupToFreeNumberOfAssignedElements_.get(elementsChildGroup);
			} else {

				final int upperBound = (compatElementChildGroup.getUpperBound() == -1) ? Integer.MAX_VALUE : compatElementChildGroup.getUpperBound();
				numberOfAllowedElements = upperBound - compatElement.getChildren(compatElementChildGroup.getName()).size();

			}

			// remove all elements > (upper bound - number of compatible elements)
			if (elements.size() > numberOfAllowedElements) {
				mandatoryElementsToBeRemovedFromMap.addAll(elements.subList(numberOfAllowedElements, elements.size()));

			}
		}

		for (final Iterator<ConfigElement> mandatoryElementsToBeRemovedFromMapIterator = mandatoryElementsToBeRemovedFromMap.iterator(); mandatoryElementsToBeRemovedFromMapIterator.hasNext();) {
			mandatoryElementNodesToTemplateNodes_.remove(mandatoryElementsToBeRemovedFromMapIterator.next());
		}
	}

	/**
	 * Connects the removed mandatory element with the replaced element and copy all mandatory properties.
	 * 
	 * @param mandatoryElement
	 *            the new mandatory element
	 * @param commandHolder
	 *            holder of all commands, replacing the elementToReplace
	 * @param replacedElement
	 *            the replaced mandatory element of elementToReplace subtree.
	 * @throws CommandException
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private void setMandatoryElementFeatures(final ConfigElement mandatoryElement, final ConfigElement replacedElement, final CommandHolder commandHolder) throws CommandException {
		// get mapping of all linked elements
		final Map<ConfigElement, Reference> linkedElements = replacedElement.getLinkedElementsMap();
		// map for the ordered values and their mapped references
		final Map<ConfigElement, Set<Reference>> values2References = new LinkedConfigElemMap(getCommandContext().getModelManager());
		for (final Map.Entry<ConfigElement, Reference> entry : linkedElements.entrySet()) {
			final ConfigElement value = entry.getKey();
			final Reference removeReference = entry.getValue();
			Set<Reference> valueReferences = null;
			if (values2References.containsKey(value)) {
				valueReferences = values2References.get(value);
			} else {
				valueReferences = new HashSet<Reference>();
				values2References.put(value, valueReferences);
			}
			valueReferences.add(removeReference);
		}

		// order the values of the references -> processing resistance
		final List<ConfigElement> sortedValues = new LinkedConfigElementList(getCommandContext().getModelManager(), values2References.keySet());

		// connect mandatory Element to the removed configElement
		for (final ConfigElement value : sortedValues) {
			// Each reference is moved by removing it from the replaced element and adding it to
			// the new one with the reference of the same name.
			for (final Reference removeReference : values2References.get(value)) {
				// The new element type is assumed to have a reference of this name; a null here is
				// passed on to the add command.
				final Reference addReference = mandatoryElement.getElementType().getReference(removeReference.getName());

				Command actualCommand = DomainService.getRemoveOrSetCommand(replacedElement, removeReference, value, getCommandContext());
				commandHolder.appendAndExecute(actualCommand);

				actualCommand = DomainService.getAddOrSetCommand(mandatoryElement, addReference, value, getCommandContext());
				commandHolder.appendAndExecute(actualCommand);
			}
		}
		// copy mandatory Elements
		copyMandatoryProperties(mandatoryElement, replacedElement, commandHolder);
	}

	/**
	 * Copies all properties to replace, which exist on both elements, from the replaced element to the mandatory element.
	 * 
	 * @param mandatoryElement
	 *            the new mandatory element
	 * @param replacedElement
	 *            the replaced mandatory element of elementToReplace subtree.
	 * @param commandHolder
	 *            holder of all commands, replacing the elementToReplace
	 * @throws CommandException
	 */
	private void copyMandatoryProperties(final ConfigElement mandatoryElement, final ConfigElement replacedElement, final CommandHolder commandHolder) throws CommandException {
		for (final String featureName : PROPERTIES_TO_REPLACE.getAllDefinitions(mandatoryElement)) {
			final Feature mandatoryFeature = mandatoryElement.getElementType().getFeature(featureName);
			final Feature replacedFeature = replacedElement.getElementType().getFeature(featureName);
			// Only features that exist on both types are copied; the list of names comes from the
			// new element.
			if (mandatoryFeature != null && replacedFeature != null) {
				final Command actualCommand = AbstractCoreUseCaseFactory.getFactory().getSetFeatureUseCaseFactory()
						.createBaseCommand(mandatoryElement, mandatoryFeature, replacedElement.get(featureName), getCommandContext());
				commandHolder.appendAndExecute(actualCommand);
			}

		}
	}

	/**
	 * Set undo state of this.
	 * 
	 * @param undone_
	 */
	private void setUndone(final boolean undone_) {
		_undone = undone_;
	}

	/**
	 * Utility class for replace properties.
	 */
	private static final PropertiesToReplaceProvider PROPERTIES_TO_REPLACE = new PropertiesToReplaceProvider();
}
