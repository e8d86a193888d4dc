package com.siemens.fsp.f20.fu20.converter.base;

import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.FeatureProperties.FeaturePath;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElemMap;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementSet;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

public final class PostProcessingData {
	/**
	 * This enumeration is used as values for filtering moved features according to their type;
	 */
	public enum FeatureType {
		CHILDGROUP_TYPE, PROPERTY_TYPE, REFERENCE_TYPE
	};

	/*
	 * Maps target elements to the template elements they were created from, compacted at the "compact" stage
	 */
	private Map<ConfigElement, ConfigElement> _element2Template = null;

	/*
	 * Holds per configuration part root the elements which may need address allocation at the end of conversion
	 */
	private Map<ConfigElement, Set<ConfigElement>> _elementsForAddressCheck;
	/*
	 * Holds per source configuration part root the elements with references, each mapped to its referenced elements and the
	 * reference, to be resolved later
	 */
	private Map<ConfigElement, Map<ConfigElement, Map<ConfigElement, Reference>>> _elementsWithReferences;

	/*
	 * Holds offline to online element mapping for source configuration part and further elements
	 */
	private Map<ConfigElement, ConfigElement> _elementMap = null;
	/*
	 * Holds online to offline element mapping for source configuration part and further elements
	 */
	private Map<ConfigElement, ConfigElement> _inverseElementMap = null;
	/*
	 * holds reference to the offline device
	 */
	private ModelManager _modelManagerFrom = null;
	/*
	 * holds reference to the online device
	 */
	private ModelManager _modelManagerTo = null;
	/*
	 * used for storing all features which needs to be moved with their ordering path from the root element to the recipient element
	 */
	private Map<ConfigElement, Map<Feature, FeaturePath>> _moveProperties = null;
	/*
	 * holds per model root the elements which were not converted
	 */
	private Map<ConfigElement, Collection<ConfigElement>> _notConvertedElements = null;

	/*
	 * holds elements which were logged for reason why they do not need to be processed
	 */
	private Set<ConfigElement> _notConvertedElementsWithLoggedReason = null;

	/*
	 * Holds all EOI types whose elements are never removed from the element mapping in the "compact" step
	 */
	private Collection<String> _notRemoveableEOITypes = null;

	/*
	 * Holds source configuration part offline to online element mapping for elements which are processed by some interpreters
	 * independently from the higher level conversion flow
	 */
	private Map<ConfigElement, ConfigElement> _specialProcessingElementMap = null;
	/*
	 * Holds source configuration part online to offline element mapping for elements which are processed by some interpreters
	 * independently from the higher level conversion flow
	 */
	private Map<ConfigElement, ConfigElement> _specialProcessingInverseElementMap = null;

	/*
	 * Holds the most used template nodes indexed by panel id and EOI type
	 */
	private Map<Integer, Map<ElementType, ConfigElement>> _templateMap = null;

	PostProcessingData(final ModelManager modelManagerFrom, final ModelManager modelManagerTo) {
		_modelManagerFrom = modelManagerFrom;
		_modelManagerTo = modelManagerTo;
		initialize();
	}

	/**
	 * Add an element which may need to do some address allocation at the end of conversion.
	 *
	 * @param elementForAddressAllocation
	 *            The element to add.
	 * @param modelManager
	 *            The TargetModelManager
	 */
	public void addElementForAddressAllocation(final ConfigElement elementForAddressAllocation,
		final ModelManager modelManager) {
		// If the element has no configuration part root, nothing is added.
		ConfigElement f20ConfigRoot = BaseUtils.getConfigurationPartRootElement(elementForAddressAllocation);
		addElementsForAddressAllocation(f20ConfigRoot, Collections.singleton(elementForAddressAllocation), modelManager);
	}

	/**
	 * Add a collection of element which may need to do some address allocation at the end of conversion.
	 *
	 * Nothing is added if the configuration part is null or the collection is empty.
	 *
	 * @param configurationPart
	 *            the configuration context
	 * @param elements
	 *            The elements
	 * @param modelManager
	 *            The TargetModelManager
	 */
	public void addElementsForAddressAllocation(final ConfigElement configurationPart,
		final Collection<ConfigElement> elements, final ModelManager modelManager) {
		// The elements are placed in a per-part set, so adding the same element twice has no
		// effect.
		if ((configurationPart != null) && !elements.isEmpty()) {
			Set<ConfigElement> addressAllocationElements = null;
			if (getElementsForAddressAllocation().containsKey(configurationPart)) {
				addressAllocationElements = getElementsForAddressAllocation().get(configurationPart);
			}
			else {
				addressAllocationElements = new LinkedConfigElementSet(modelManager);
				getElementsForAddressAllocation().put(configurationPart, addressAllocationElements);
			}
			addressAllocationElements.addAll(elements);
		}
	}

	/**
	 * Adds a given element to the internally stored map which holds all source elements which should be stored with their
	 * references as found in the configuration source for resolving the references to the destination configuration part
	 *
	 * @param elementFromWithReferences
	 *            element which is added to the internal storage with all references
	 * @throws ConversionException
	 *             if the element or one of its referenced elements is a proxy
	 */
	public void addElementWithReferences(final ConfigElement elementFromWithReferences) throws ConversionException {
		if (!elementFromWithReferences.getReferences().isEmpty()) {
			ConfigElement configurationPart = BaseUtils.getConfigurationPartRootElement(elementFromWithReferences);
			if (configurationPart != null) {
				Map<ConfigElement, Map<ConfigElement, Reference>> elementsWithReferences = null;
				if (getElementsWithReferences().containsKey(configurationPart)) {
					elementsWithReferences = getElementsWithReferences().get(configurationPart);
				}
				else {
					elementsWithReferences = new LinkedHashMap<ConfigElement, Map<ConfigElement, Reference>>();
					getElementsWithReferences().put(configurationPart, elementsWithReferences);
				}
				// copy references
				Map<ConfigElement, Reference> processedReferencesFrom = elementFromWithReferences.getLinkedElementsMap();
				// A copy is stored so that later removals in removeElemensToResolveReferences do
				// not change the element's own link map. The copy is registered before the loop,
				// so if a proxy throws, a partly filled entry remains.
				Map<ConfigElement, Reference> storedReferencesFrom = new LinkedHashMap<>(processedReferencesFrom.size());
				elementsWithReferences.put(elementFromWithReferences, storedReferencesFrom);
				for (Entry<ConfigElement, Reference> entry : processedReferencesFrom.entrySet()) {
					Reference referenceFrom = entry.getValue();
					ConfigElement targetElementFrom = entry.getKey();
					// Proxy elements cannot be resolved later. A proxy on either end aborts the
					// conversion.
					if (elementFromWithReferences.isProxy() || targetElementFrom.isProxy()) {
						ConversionException conversionExceptionProxyFound =
							new ConversionException(CommandExceptionResourceKeys.PROXY_ELEMENT_FOUND.getLocalizationKey());
						throw conversionExceptionProxyFound;
					}
					storedReferencesFrom.put(targetElementFrom, referenceFrom);
				}
			}
		}
	}

	/**
	 * Adds an entry for a linked pair of elements from offline and online for the current data structure
	 *
	 * @param oldElement
	 *            the element from offline
	 * @param newElement
	 *            the element from online
	 */
	public void addMappedElement(final ConfigElement oldElement, final ConfigElement newElement) {
		// Both directions are kept in step. Remapping an element leaves the old reverse entry
		// behind.
		getElementMap().put(oldElement, newElement);
		getInverseElementMap().put(newElement, oldElement);
	}

	/**
	 * Adds an entry for a linked pair of elements from offline and online for the current data structure, which are meant to be
	 * processed by other interpreters
	 *
	 * @param oldElement
	 *            the element from offline
	 * @param newElement
	 *            the element from online
	 */
	public void addSpecialProcessingMappedElement(final ConfigElement oldElement, final ConfigElement newElement) {
		getSpecialProcessingElementMap().put(oldElement, newElement);
		getSpecialProcessingInverseElementMap().put(newElement, oldElement);
	}

	/**
	 * Stores the element to template mapping used for compaction at the end of conversion
	 *
	 * @param template2Element
	 *            a map from template elements to the elements created from them
	 */
	public void addTemplateMapping(final Map<ConfigElement, ConfigElement> template2Element) {
		// The template mapping is stored inverted, from created element to template. If several
		// elements share a template, each gets its own entry.
		for (Entry<ConfigElement, ConfigElement> entry : template2Element.entrySet()) {
			getElement2Template().put(entry.getValue(), entry.getKey());
		}
	}

	/**
	 * Adds for later processing a reference between two offline elements. Non-primary references are stored as their primary
	 * opposite reference.
	 *
	 * @param elementFrom
	 *            the source of the reference
	 * @param referenceFrom
	 *            the reference that has to be resolved later to the referenced element
	 * @param referencedElementFrom
	 *            the element referenced via the reference
	 */
	public void addUnresolvedReference(final ConfigElement elementFrom, final Reference referenceFrom,
		final ConfigElement referencedElementFrom) {
		ConfigElement sourceElementFrom = elementFrom;
		Reference primaryReferenceFrom = referenceFrom;
		ConfigElement destinationElementFrom = referencedElementFrom;
		// A non-primary reference is stored from the other side. Source and destination are
		// swapped, and the primary reference of the same name is looked up on the referenced
		// element's type, so each link is kept once, in its primary direction. If that type has no
		// such reference, null is stored as the reference.
		if (!referenceFrom.isPrimary()) {
			sourceElementFrom = referencedElementFrom;
			primaryReferenceFrom = referencedElementFrom.getElementType().getReference(referenceFrom.getOppositeName());
			destinationElementFrom = elementFrom;
		}
		// The bucket is chosen by the configuration part of the element that owns the primary
		// reference, which may differ from the part of the element passed in. Nothing is stored
		// when that element is not inside a configuration part.
		ConfigElement configurationPart = BaseUtils.getConfigurationPartRootElement(sourceElementFrom);
		if (configurationPart != null) {
			Map<ConfigElement, Map<ConfigElement, Reference>> referencesToResolve = null;
			if (getElementsWithReferences().containsKey(configurationPart)) {
				referencesToResolve = getElementsWithReferences().get(configurationPart);
			}
			else {
				referencesToResolve = new LinkedHashMap<ConfigElement, Map<ConfigElement, Reference>>();
				getElementsWithReferences().put(configurationPart, referencesToResolve);
			}
			Map<ConfigElement, Reference> unresolvedReferences = null;
			if (referencesToResolve.containsKey(sourceElementFrom)) {
				unresolvedReferences = referencesToResolve.get(sourceElementFrom);
			}
			else {
				unresolvedReferences = new LinkedHashMap<ConfigElement, Reference>();
				referencesToResolve.put(sourceElementFrom, unresolvedReferences);
			}
			unresolvedReferences.put(destinationElementFrom, primaryReferenceFrom);
		}
	}

	/**
	 * Clears internally stored data this cannot be used further!
	 */
	public void clear() {
		// The model managers are released first, so lazy getters called after clear would create
		// maps without model managers. The object is not meant to be used after this.
		_modelManagerFrom = null;
		_modelManagerTo = null;
		getElementMap().clear();
		getInverseElementMap().clear();
		getElement2Template().clear();
		getTemplateMap().clear();
		getElementsForAddressAllocation().clear();
		getElementsWithReferences().clear();
		clearMovedFeatures();
		getNotConvertedElementsWithLoggedReason().clear();
		getSpecialProcessingElementMap().clear();
		getSpecialProcessingInverseElementMap().clear();
		getNotConvertedElements().clear();
	}

	/**
	 * Compacts the data stored for the given configuration parts: collects the not converted target elements, compacts the
	 * element to template mapping and removes processed elements from the element mapping. If either configuration part is null,
	 * only the collections of not converted elements are cleaned up.
	 */
	public void compact(final ConfigElement configurationPartFrom, ConfigElement configurationPartTo) {
		// With a missing configuration part, no tree walk or template compaction runs. Only the
		// not-converted sets are reconciled against the current mappings, and the per-part scratch
		// data is cleared. The element mapping and the template data are left unchanged.
		if ((configurationPartFrom == null) || (configurationPartTo == null)) {
			Collection<ConfigElement> notConvertedElementsFrom = getNotConvertedElements(_modelManagerFrom.getModelRoot());
			notConvertedElementsFrom.removeAll(getElementMap().keySet());
			notConvertedElementsFrom.removeAll(getSpecialProcessingElementMap().keySet());
			notConvertedElementsFrom.removeAll(getNotConvertedElementsWithLoggedReason());
			Collection<ConfigElement> notConvertedElementsTo = getNotConvertedElements(_modelManagerTo.getModelRoot());
			notConvertedElementsTo.removeAll(getInverseElementMap().keySet());
			notConvertedElementsTo.removeAll(getSpecialProcessingInverseElementMap().keySet());
			getSpecialProcessingElementMap().clear();
			getSpecialProcessingInverseElementMap().clear();
			getNotConvertedElementsWithLoggedReason().clear();
			return;
		}
		// prepare data for compaction
		Map<ConfigElement, ConfigElement> elementToTemplateForProcessing = new LinkedHashMap<>();
		// add template node
		ConfigElement templateNode = getElement2Template().get(configurationPartTo);
		if (templateNode != null) {
			elementToTemplateForProcessing.put(configurationPartTo, templateNode);
		}
		// Target elements with no mapping in either inverse map are recorded as not converted in
		// the target model root.
		if (isNotInTargetMaps(configurationPartTo)) {
			getNotConvertedElements(_modelManagerTo.getModelRoot()).add(configurationPartTo);
		}
		Iterator<ConfigElement> contentIterator = configurationPartTo.getAllContents();
		while (contentIterator.hasNext()) {
			ConfigElement childElement = contentIterator.next();
			if (isNotInTargetMaps(childElement)) {
				getNotConvertedElements(_modelManagerTo.getModelRoot()).add(childElement);
			}
			templateNode = getElement2Template().get(childElement);
			if (templateNode != null) {
				elementToTemplateForProcessing.put(childElement, templateNode);
			}
		}
		// do compaction
		compactElement2TemplateMapping(configurationPartTo, elementToTemplateForProcessing);
		// do internal cleanup of stored (and now) obsolete data

		canRemoveProcessedElements(configurationPartFrom);
		// Special-processing pairs, logged reasons and moved features apply only to the current
		// part and are dropped once it is compacted.
		getSpecialProcessingElementMap().clear();
		getSpecialProcessingInverseElementMap().clear();
		getNotConvertedElementsWithLoggedReason().clear();
		clearMovedFeatures();
	}

	/**
	 * Getter of the offline to online element mapping map
	 *
	 * @return a map of currently synchronized elements from the source configuration part and configuration passed to the
	 * conversion command
	 */
	public Map<ConfigElement, ConfigElement> getElementMap() {
		if (_elementMap == null) {
			_elementMap = new LinkedConfigElemMap<>(_modelManagerFrom, _modelManagerTo, null, true, true);
		}
		return _elementMap;
	}

	/**
	 * Getter of the online to offline element mapping map
	 *
	 * @return a map of currently synchronized elements from the source configuration part and configuration passed to the
	 * conversion command
	 */
	public Map<ConfigElement, ConfigElement> getInverseElementMap() {
		if (_inverseElementMap == null) {
			_inverseElementMap = new LinkedConfigElemMap<>(_modelManagerTo, _modelManagerFrom, null, true, true);
		}
		return _inverseElementMap;
	}

	/**
	 * Collects all features of a specified type and returns them in a map for further treatment.
	 *
	 * @param ancestor
	 *            if not null, only elements below this ancestor are considered
	 * @param featureType
	 *            type of the feature (see the above enumeration)
	 * @return a map which contains a mapping from an element, to which the specified features are assigned, to a map that stores
	 * all found features and their path from the root element
	 */
	public Map<ConfigElement, Map<Feature, FeaturePath>> getMovedFeaturesByType(final ConfigElement ancestor,
		final FeatureType featureType) {
		Map<ConfigElement, Map<Feature, FeaturePath>> filteredTypeMap = new LinkedHashMap<>();
		// Only features of the requested type are selected. Elements without any matching feature
		// are left out of the result.
		for (Entry<ConfigElement, Map<Feature, FeaturePath>> entry : getMoveProperties().entrySet()) {
			Map<Feature, FeaturePath> filteredFeatures = new HashMap<>();
			ConfigElement element = entry.getKey();
			Map<Feature, FeaturePath> featurePaths = entry.getValue();
			// With an ancestor given, elements outside that subtree are skipped.
			if ((ancestor != null) && !BaseUtils.isParentOfElement(ancestor, element)) {
				continue;
			}
			for (Entry<Feature, FeaturePath> featurePathEntry : featurePaths.entrySet()) {
				if ((featureType.equals(FeatureType.CHILDGROUP_TYPE) && (featurePathEntry.getKey() instanceof ChildGroup))
					|| (featureType.equals(FeatureType.PROPERTY_TYPE) && (featurePathEntry.getKey() instanceof Property))
					|| (featureType.equals(FeatureType.REFERENCE_TYPE) && (featurePathEntry.getKey() instanceof Reference))) {
					filteredFeatures.put(featurePathEntry.getKey(), featurePathEntry.getValue());
				}
			}
			if (!filteredFeatures.isEmpty()) {
				filteredTypeMap.put(element, filteredFeatures);
			}
		}
		return filteredTypeMap;
	}

	/**
	 * Gets the currently stored set of not converted elements from the specified configuration.
	 *
	 * @return a set of ConfigElements from the configuration rooted by the specified rootElement
	 */
	public Collection<ConfigElement> getNotConvertedElements(final ConfigElement rootElement) {
		Collection<ConfigElement> elements = null;
		if (getNotConvertedElements().containsKey(rootElement)) {
			elements = getNotConvertedElements().get(rootElement);
		}
		else {
			ModelManager modelManager = null;
			// The root must belong to one of the two model managers; any other root fails the
			// assertion.
			if (_modelManagerFrom.getModelRoot().equals(rootElement)) {
				modelManager = _modelManagerFrom;
			}
			else if (_modelManagerTo.getModelRoot().equals(rootElement)) {
				modelManager = _modelManagerTo;
			}
			Assert.isNotNull(modelManager);
			elements = new LinkedConfigElementSet(modelManager);
			getNotConvertedElements().put(rootElement, elements);
		}
		return elements;
	}

	/**
	 * @return a set of ConfigElements, which were not processed and for which the reason was logged.
	 */
	public Set<ConfigElement> getNotConvertedElementsWithLoggedReason() {
		if (_notConvertedElementsWithLoggedReason == null) {
			_notConvertedElementsWithLoggedReason = new LinkedConfigElementSet(_modelManagerFrom);
		}
		return _notConvertedElementsWithLoggedReason;
	}

	/**
	 * Getter of the from-to element mapping map for elements which are processed by some interpreters independently from the
	 * higher level conversion flow
	 *
	 * @return a map of currently synchronized elements from the source configuration part and configuration passed to the
	 * conversion command
	 */
	public Map<ConfigElement, ConfigElement> getSpecialProcessingElementMap() {
		if (_specialProcessingElementMap == null) {
			_specialProcessingElementMap = new LinkedConfigElemMap<>(_modelManagerFrom, _modelManagerTo, null, true, true);
		}
		return _specialProcessingElementMap;
	}

	/**
	 * Getter of the to-from element mapping map for elements which are processed by some interpreters independently from the
	 * higher level conversion flow
	 *
	 * @return a map of currently synchronized elements from the source configuration part and configuration passed to the
	 * conversion command
	 */
	public Map<ConfigElement, ConfigElement> getSpecialProcessingInverseElementMap() {
		if (_specialProcessingInverseElementMap == null) {
			_specialProcessingInverseElementMap =
				new LinkedConfigElemMap<>(_modelManagerTo, _modelManagerFrom, null, true, true);
		}
		return _specialProcessingInverseElementMap;
	}

	/**
	 * Returns the template node of a target element. If no direct mapping is stored, the most used template of the element's type
	 * is looked up for the panel of the nearest ancestor having an element id.
	 *
	 * @param elementTo
	 *            element to which we need to find a template node
	 * @return the found template element in the target configuration, null if none exists
	 */
	public ConfigElement getTemplateNode(final ConfigElement elementTo) {
		// A direct entry takes precedence. Otherwise the nearest ancestor-or-self whose type
		// defines an elementId gives the panel id for the template lookup, and only the first such
		// element is used.
		ConfigElement templateNode = getElement2Template().get(elementTo);
		if (templateNode == null) {
			Map<ElementType, ConfigElement> elementType2Template = null;
			for (ConfigElement current = elementTo; current != null; current = current.getParent()) {
				Property propertyTo = current.getElementType().getProperty("elementId");
				if (propertyTo != null) {
					ElementId identifier = (ElementId) current.get(propertyTo.getName());
					elementType2Template = getTemplateMap().get(Integer.valueOf(identifier.getPanelId()));
					break;
				}
			}
			if (elementType2Template != null) {
				templateNode = elementType2Template.get(elementTo.getElementType());
			}
			return templateNode;
		}
		return templateNode;
	}

	/**
	 * Removes and returns the references which need to be resolved for the given configuration part, or all stored references
	 * if the configuration part is null
	 *
	 * @return a map of the references of the elements in the specified configuration part, in which each entry maps to an other map
	 * that stores all stored references for the specified element
	 */
	public Map<ConfigElement, Map<ConfigElement, Map<ConfigElement, Reference>>> removeElemensToResolveReferences(
		final ConfigElement configurationPartFrom) {
		Map<ConfigElement, Map<ConfigElement, Map<ConfigElement, Reference>>> referencesToBeResolved = new LinkedHashMap<>();
		// The null branch hands out and clears everything at once, including references that the
		// per-part filter would have kept or dropped.
		if (configurationPartFrom != null) {
			Map<ConfigElement, Map<ConfigElement, Reference>> entitiesToProcess = new LinkedHashMap<>();
			if (getElementsWithReferences().containsKey(configurationPartFrom)) {
				Map<ConfigElement, Map<ConfigElement, Reference>> nodesWithReferences =
					getElementsWithReferences().get(configurationPartFrom);
				// move referenced entries which are to be processed now
				Iterator<Entry<ConfigElement, Map<ConfigElement, Reference>>> contentIterator =
					nodesWithReferences.entrySet().iterator();
				while (contentIterator.hasNext()) {
					Entry<ConfigElement, Map<ConfigElement, Reference>> entry = contentIterator.next();
					ConfigElement sourceElementFrom = entry.getKey();
					Map<ConfigElement, Reference> referencedElements = entry.getValue();

					Iterator<Entry<ConfigElement, Reference>> referencesIterator = referencedElements.entrySet().iterator();
					while (referencesIterator.hasNext()) {
						Entry<ConfigElement, Reference> referencedEntry = referencesIterator.next();
						Reference referenceFrom = referencedEntry.getValue();
						ConfigElement referencedElementFrom = referencedEntry.getKey();
						// references with site scope may connect elements in different configuration parts
						if (referenceFrom.getScope().equals(referenceFrom.getConfigMetadata().getElementType("SiteElem"))) {
							ConfigElement sourceConfigurationPart = BaseUtils.getConfigurationPartRootElement(sourceElementFrom);
							ConfigElement referencedConfigurationPart =
								BaseUtils.getConfigurationPartRootElement(referencedElementFrom);
							// Within one configuration part, an inverse site-scoped reference is
							// dropped and a primary one is passed on for processing.
							if (sourceConfigurationPart.equals(referencedConfigurationPart)) {
								// same configuration part, check if it is inverse reference, if yes remove it
								if (!referenceFrom.isPrimary()) {
									referencesIterator.remove();
									continue;
								}
							}
							else if ((referencedConfigurationPart != null)
								&& (((ElementId) referencedConfigurationPart.get("elementId")).getPanelId() != 0xFF)) {
								// referenced entity in a different configuration part with a panel id other than 0xFF:
								// keep primary references of sources with such a panel id, remove all others
								if (referenceFrom.isPrimary()
									&& (((ElementId) sourceConfigurationPart.get("elementId")).getPanelId() != 0xFF)) {
									// Not removed from storage: this reference is resolved when
									// its other configuration part is processed.
									continue;
								}
								referencesIterator.remove();
								continue;
							}
						}
						else if (!referenceFrom.isPrimary()) {
							// inverse references are not allowed
							referencesIterator.remove();
							continue;
						}
						// copy references which need to be processed and remove them from the storage
						Map<ConfigElement, Reference> nodesToProcess = null;
						if (entitiesToProcess.containsKey(sourceElementFrom)) {
							nodesToProcess = entitiesToProcess.get(sourceElementFrom);
						}
						else {
							nodesToProcess = new LinkedHashMap<ConfigElement, Reference>();
							entitiesToProcess.put(sourceElementFrom, nodesToProcess);
						}
						nodesToProcess.put(referencedElementFrom, referenceFrom);
						// Each reference handed out is removed from storage, so a second call for
						// the same part does not return it again.
						referencesIterator.remove();
					}
					// Empty element and part entries are pruned, so storage only holds references
					// still waiting to be resolved.
					if (referencedElements.isEmpty()) {
						contentIterator.remove();
					}
				}
				referencesToBeResolved.put(configurationPartFrom, entitiesToProcess);
				if (nodesWithReferences.isEmpty()) {
					getElementsWithReferences().remove(configurationPartFrom);
				}
				// Part-specific call with stored references: the result holds exactly one entry
				// for this part, possibly an empty map. If no references are stored for the part,
				// the map returned is empty.
				return referencesToBeResolved;
			}
		}
		else {
			// call on top level of all configurations
			referencesToBeResolved.putAll(getElementsWithReferences());
			getElementsWithReferences().clear();
		}
		return referencesToBeResolved;
	}

	/**
	 * Removes a feature from the list of features to be stored
	 *
	 * @param elementFrom
	 *            an element from the source configuration
	 * @param featureFrom
	 *            a feature which is determined for later use at creation of a target element
	 */
	public void removeMovedFeature(final ConfigElement elementFrom, final Feature featureFrom) {
		if (getMoveProperties().containsKey(elementFrom)) {
			Map<Feature, FeaturePath> movedFeature = getMoveProperties().get(elementFrom);
			movedFeature.remove(featureFrom);
			if (movedFeature.isEmpty()) {
				getMoveProperties().remove(elementFrom);
			}
		}
	}

	/**
	 * Looks up the online representative of the given offline element of the source configuration.
	 *
	 * @return the online representative of "elementFrom" or null if it isn't available
	 */
	public ConfigElement resolveElement(final ConfigElement elementFrom) {
		return resolveElement(elementFrom, getElementMap(), true);
	}

	/**
	 * Looks up the online representative of the given offline element of the source configuration. <br>
	 * <br>
	 * Don't automatically fetch elements when "forceLoading" is false.
	 *
	 * @param elementFrom
	 *            element at offline
	 * @param forceLoading
	 *            if true reload of elements happens, if element not here
	 * @return the online representative of "elementFrom" or null if it isn't available
	 */
	public ConfigElement resolveElement(final ConfigElement elementFrom, final boolean forceLoading) {
		return resolveElement(elementFrom, getElementMap(), forceLoading);
	}

	/**
	 * Looks up the offline representative of the given online element of the target configuration.
	 *
	 * @return the offline representative of "elementTo" or null if it isn't available
	 */
	public ConfigElement resolveInverseElement(final ConfigElement elementTo) {
		return resolveElement(elementTo, getInverseElementMap(), true);
	}

	/**
	 * Looks up the offline representative of the given online element of the target configuration.<br>
	 * <br>
	 * Don't automatically fetch elements when "forceLoading" is false.
	 *
	 * @param elementTo
	 *            configuration element located in the target configuration
	 * @param forceLoading
	 *            flag that tells if a load process is started when the local element is an proxy
	 * @return the offline representative of "elementTo" or null if it isn't available
	 */
	public ConfigElement resolveInverseElement(final ConfigElement elementTo, final boolean forceLoading) {
		return resolveElement(elementTo, getInverseElementMap(), forceLoading);
	}

	/**
	 * Retains only the given elements among the elements registered for address allocation in the configuration part.
	 *
	 * @param configurationPart
	 *            the configuration context
	 * @param elementsToRetain
	 *            The elements to use as the "keep" filter
	 */
	public void retainElementsForAddressAllocation(final ConfigElement configurationPart,
		final Collection<ConfigElement> elementsToRetain) {
		if (getElementsForAddressAllocation().containsKey(configurationPart)) {
			getElementsForAddressAllocation().get(configurationPart).retainAll(elementsToRetain);
		}
	}

	/**
	 * Retrieves the registered collection of element which may need to do some address allocation at the end of conversion.
	 *
	 * @param configurationPart
	 *            Only the elements corresponding to the configuration part, if null all elements
	 * @return the set of elements which need to be checked
	 */
	public Map<ConfigElement, Set<ConfigElement>> retrieveElementsForAddressAllocation(final ConfigElement configurationPart) {
		Map<ConfigElement, Set<ConfigElement>> checkedElements = Collections.emptyMap();
		// A null part matches the first branch only when a null key was registered. In that case
		// only the null bucket is returned, not all entries.
		if (getElementsForAddressAllocation().containsKey(configurationPart)) {
			checkedElements = new LinkedHashMap<>();
			checkedElements.put(configurationPart, getElementsForAddressAllocation().get(configurationPart));
		}
		else if (configurationPart == null) {
			checkedElements = new LinkedHashMap<>();
			checkedElements.putAll(getElementsForAddressAllocation());
		}
		return checkedElements;
	}

	/**
	 * Answers whether the given online element is mapped to an offline element.
	 *
	 * @param elt
	 *            the element on online side
	 * @return true if a mapping to the source configuration exists.
	 */
	public boolean containsPrototypeInTheSourceConfigurationFor(final ConfigElement elt) {
		// Reads the inverse map through its getter, which creates it on first use.
		if (getInverseElementMap().containsKey(elt)
			|| ((_specialProcessingInverseElementMap != null) && _specialProcessingInverseElementMap.containsKey(elt))) {
			return true;
		}
		return false;
	}

	/**
	 * Removes a target element from the elements registered for address allocation of the configuration part and, if the
	 * configuration part is not null, also from those registered without configuration part.
	 *
	 * @param configurationPart
	 *            the configuration context
	 * @param elt
	 *            the target element that should be removed.
	 */
	public void removeTargetElementFromPostProcessing(final ConfigElement configurationPart, final ConfigElement elt) {
		if (elt == null) {
			return;
		}
		final Map<ConfigElement, Set<ConfigElement>> allocWaiting = getElementsForAddressAllocation();
		// The null configuration part can itself be a key in the address allocation map. An
		// element is also removed from that null bucket so it is not allocated twice.
		Set<ConfigElement> allocSet = allocWaiting.get(configurationPart);
		if (allocSet != null) {
			allocSet.remove(elt);
		}
		if (configurationPart == null) {
			return;
		}
		allocSet = allocWaiting.get(null);
		if (allocSet != null) {
			allocSet.remove(elt);
		}
	}

	/**
	 * Walks the source tree bottom-up and removes an element's offline/online pair only when all
	 * of its mapped descendants were removed as well. A kept child forces every mapped ancestor to
	 * stay, so a parent is never dropped while something below it still needs its mapping. Returns
	 * true only when this element's pair was removed.
	 */
	private boolean canRemoveProcessedElements(final ConfigElement root) {
		boolean keepElement = false;
		for (ConfigElement elt : root.getChildren()) {
			if (!canRemoveProcessedElements(elt)) {
				keepElement = true;
			}
		}
		Map<ConfigElement, ConfigElement> directMap = getElementMap();
		if (directMap.containsKey(root)) {
			if (keepElement) {
				return false;
			}
			else if (isElementRemoveable(root)) {
				ConfigElement target = directMap.remove(root);
				getInverseElementMap().remove(target);
				return true;
			}
			else {
				return false;
			}
		}
		else if (!getSpecialProcessingElementMap().containsKey(root)
			&& !getNotConvertedElementsWithLoggedReason().contains(root)) {
			getNotConvertedElements(_modelManagerFrom.getModelRoot()).add(root);
		}
		return false;
	}

	/**
	 * Answers the question whether the particular element is unrelated to the target configuration or not.
	 */
	private boolean isNotInTargetMaps(final ConfigElement element) {
		if (!getInverseElementMap().containsKey(element)
			&& !getSpecialProcessingInverseElementMap().containsKey(element)) {
			return true;
		}
		return false;
	}

	private void clearMovedFeatures() {
		// Inner maps are emptied as well, so callers still holding a map from getMoveProperties do
		// not see stale features.
		for (Map<Feature, FeaturePath> mapObject : getMoveProperties().values()) {
			mapObject.clear();
		}
		getMoveProperties().clear();
	}

	private void compactElement2TemplateMapping(final ConfigElement configurationPartTo,
		final Map<ConfigElement, ConfigElement> elementsToProcess) {
		// split elements to template elements according to their element types
		Map<ElementType, Collection<ConfigElement>> usedTemplateNodes = new LinkedHashMap<>();
		// Template nodes are grouped by type with duplicates kept, so the frequency count below
		// reflects how many elements use each template.
		for (ConfigElement node : elementsToProcess.values()) {
			Collection<ConfigElement> templateNodes = null;
			ElementType nodeElementTypeTo = node.getElementType();
			if (usedTemplateNodes.containsKey(nodeElementTypeTo)) {
				templateNodes = usedTemplateNodes.get(nodeElementTypeTo);
			}
			else {
				templateNodes = new LinkedList<ConfigElement>();
				usedTemplateNodes.put(nodeElementTypeTo, templateNodes);
			}
			templateNodes.add(node);
		}
		// Find most used template element for each EOI type
		Map<ElementType, ConfigElement> mostUsedTemplateNodes = new LinkedHashMap<>();
		for (Entry<ElementType, Collection<ConfigElement>> entry : usedTemplateNodes.entrySet()) {
			ElementType nodeElementTypeTo = entry.getKey();
			Collection<ConfigElement> templateNodes = entry.getValue();
			// The first template reaching the highest count wins, so the tie order follows the
			// order of the processed elements. For example, if the templates used for one type are
			// A, B, A, then A is chosen with a count of 2.
			int usageCount = Integer.MIN_VALUE;
			ConfigElement mostUsedNode = null;
			for (ConfigElement candidate : templateNodes) {
				int actualUsageCount = Collections.frequency(templateNodes, candidate);
				if (actualUsageCount > usageCount) {
					mostUsedNode = candidate;
					usageCount = actualUsageCount;
				}
			}
			mostUsedTemplateNodes.put(nodeElementTypeTo, mostUsedNode);
		}
		// remove all elements from the "element2template"-map which are based on the mostUsedTemplateNodes, these are found
		// via the template map afterwards
		Collection<ConfigElement> usedNodes = mostUsedTemplateNodes.values();
		Collection<ConfigElement> elementsToRemove = new LinkedList<>();
		for (Entry<ConfigElement, ConfigElement> entry : elementsToProcess.entrySet()) {
			if (usedNodes.contains(entry.getValue())) {
				elementsToRemove.add(entry.getKey());
			}
		}
		getElement2Template().keySet().removeAll(elementsToRemove);
		// store the most used templates by panel id
		ElementId elementID = (ElementId) configurationPartTo.get("elementId");
		getTemplateMap().put(Integer.valueOf(elementID.getPanelId()), mostUsedTemplateNodes);
	}

	private Map<ConfigElement, ConfigElement> getElement2Template() {
		if (_element2Template == null) {
			_element2Template = new LinkedConfigElemMap<>(_modelManagerTo, null, true, false);
		}
		return _element2Template;
	}

	private Map<ConfigElement, Set<ConfigElement>> getElementsForAddressAllocation() {
		if (_elementsForAddressCheck == null) {
			_elementsForAddressCheck = new LinkedHashMap<>();
		}
		return _elementsForAddressCheck;
	}

	private Map<ConfigElement, Map<ConfigElement, Map<ConfigElement, Reference>>> getElementsWithReferences() {
		if (_elementsWithReferences == null) {
			_elementsWithReferences = new LinkedHashMap<>();
		}
		return _elementsWithReferences;
	}

	/**
	 * Getter of the moved features map which holds all reference to moved feature from the source configuration part
	 *
	 * @return a map of currently moved features from the source configuration part
	 */
	Map<ConfigElement, Map<Feature, FeaturePath>> getMoveProperties() {
		if (_moveProperties == null) {
			_moveProperties = new LinkedHashMap<>();
		}
		return _moveProperties;
	}

	/**
	 * Keyed by model root; entries are created on demand by getNotConvertedElements(root).
	 */
	private Map<ConfigElement, Collection<ConfigElement>> getNotConvertedElements() {
		if (_notConvertedElements == null) {
			_notConvertedElements = new LinkedHashMap<ConfigElement, Collection<ConfigElement>>();
		}
		return _notConvertedElements;
	}

	/**
	 * Getter of the template map.
	 *
	 * @return the templateMap
	 */
	private Map<Integer, Map<ElementType, ConfigElement>> getTemplateMap() {
		if (_templateMap == null) {
			_templateMap = new LinkedHashMap<>();
		}
		return _templateMap;
	}

	private void initialize() {
		_notRemoveableEOITypes = new HashSet<String>();
		_notRemoveableEOITypes.add("SiteElem");
		_notRemoveableEOITypes.add("PanelInterface");
		_notRemoveableEOITypes.add("SiteInfoElem");
		_notRemoveableEOITypes.add("VisibilityPmiElem");
		_notRemoveableEOITypes.add("LineP2Elem");
	}

	/**
	 * Decides whether this element can be removed from the element mapping.
	 *
	 * @param elementFrom
	 *            element to decide about
	 * @return true if the element is inside a panel interface, is of no protected type, has no unique address and references
	 * only elements in the same panel interface
	 */
	private boolean isElementRemoveable(final ConfigElement elementFrom) {
		// Elements of these protected types always stay in the element mapping, whatever their
		// address or references.
		for (String eoiTypeName : _notRemoveableEOITypes) {
			if (elementFrom.isInstanceOf(eoiTypeName)) {
				return false;
			}
		}
		// An element whose address type is the element-category-unique one keeps its mapping.
		if ((elementFrom.getElementType().getProperty("address") != null)
			&& (elementFrom.getElementType().getAddressRelevantCategory().getAddressType()
				.equals(elementFrom.getConfigMetadata().getElementAddressTypeElcatUnique()))) {
			return false;
		}
		// Only elements inside a panel interface can be removed, and only when every referenced
		// element lies in that same panel interface. An element with no panel interface ancestor
		// is always kept.
		ConfigElement ancestorFrom = elementFrom.getAncestor("PanelInterface");
		if (ancestorFrom != null) {
			for (ConfigElement referencedElementFrom : elementFrom.getReferences()) {
				if (!ancestorFrom.equals(referencedElementFrom.getAncestor("PanelInterface"))) {
					// element references elements in different panel interface
					return false;
				}
			}
		}
		else {
			return false;
		}
		return true;
	}

	/**
	 * Resolves an element based on a given map.
	 *
	 * @param element
	 *            the source element
	 * @param mapping
	 *            which is used for resolving the element
	 * @param forceLoading
	 *            set true to force loading if not available
	 * @return the resolved element or null if the mapping does not provide a resolution
	 */
	private ConfigElement resolveElement(final ConfigElement element, final Map<ConfigElement, ConfigElement> mapping,
		final boolean forceLoading) {
		ConfigElement resolvedElement = null;
		if (element != null) {
			// The override of the force-loading flag only works on a LinkedConfigElemMap; any
			// other map is read with a plain get. The previous flag is restored right after the
			// lookup, so the override applies to this single get and the shared map keeps its own
			// setting for other callers. If the get throws, the restore line is not reached.
			if (mapping instanceof LinkedConfigElemMap) {
				LinkedConfigElemMap<ConfigElement, ConfigElement> linkedConfigElemMap =
					(LinkedConfigElemMap<ConfigElement, ConfigElement>) mapping;
				boolean forceLoadingValue = linkedConfigElemMap.isForceLoadingValue();
				linkedConfigElemMap.setForceLoadingValue(forceLoading);
				resolvedElement = linkedConfigElemMap.get(element);
				linkedConfigElemMap.setForceLoadingValue(forceLoadingValue);
			}
			else {
				resolvedElement = mapping.get(element);
			}
		}
		return resolvedElement;
	}
}
