package com.siemens.fsp.f20.fu20.converter.interpreters.library;

import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.FeatureProperties;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.caches.AttributeValueCache;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes.AttributeValue;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes.DirectlyOverwriteValue;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.iterators.ModelHierarchyIterator;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.utils.ConverterPropertiesInterpreterUtils;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.utils.SingleEntityInterpreterUtility;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.converter.AffectedAttribute;
import com.siemens.fsp.f20.fu20.models.converter.AttributeType;
import com.siemens.fsp.f20.fu20.models.converter.Behavior;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeData;
import com.siemens.fsp.f20.fu20.models.converter.EntityMappingRule;
import com.siemens.fsp.f20.fu20.models.converter.MappingData;
import com.siemens.fsp.f20.fu20.models.converter.Move;
import com.siemens.fsp.f20.fu20.models.converter.PropertyData;
import com.siemens.fsp.f20.fu20.models.converter.Rule;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The properties interpreter controls the values of {@link AttributeType attribute}s telling the algorithm how to
 * handle an entry to the data model. The interpreter's role is to evaluate the {@link Rule rule}s of a certain element
 * type and to apply them on data model
 * 
 * This interpreter evaluates the returned results based upon the entry of a data model (entities of interest).
 */
public class EntityEvaluationElementTypePropertiesInterpreter extends SingleElementTypePropertiesInterpreter {
  /**
   * The boolean value signalizes if the access order of the cache is to be retained.
   */
  private static final boolean ELEMENT_TYPE_NAME_CACHE_ACCESS_ORDER = true;
  /**
   * The integer value defines the capacity of the cache.
   */
  private static final int ELEMENT_TYPE_NAME_CACHE_CAPACITY = 1000;
  /**
   * The floating point value defines the load factor for the cache.
   */
  private static final float ELEMENT_TYPE_NAME_CACHE_LOAD_FACTOR = 0.75f;
  /**
   * The constant string value contains the name of the value feature in affected attribute objects.
   */
  private static final String VALUE_FEATURE_NAME = "value";
  /*
   * Feature properties used by the rule filters when evaluating the target configuration.
   */
  private FeatureProperties _featureProperties = null;
  /*
   * The cache of resolved attribute value for an element and an attribute type.
   */
  private AttributeValueCache<AttributeType, AttributeValue> _attributeTypeValueCache = null;
  /*
   * The cache of translated element type names.
   */
  private Map<ConfigElementID, String> _conversionElementTypeNameCache = null;
  /*
   * The cache of mapped property values.
   */
  private AttributeValueCache<Property, String> _mappedPropertyValueCache = null;

  /**
   * The constructor initializes the mapping rules table and the feature properties for a mapped scenario.
   * 
   * @param converterTable
   *          the mapping rule table describing the mapping
   * @param featureProperties
   *          the properties for mapped scenarios
   */
  public EntityEvaluationElementTypePropertiesInterpreter(final ConverterRoot converterTable,
      final FeatureProperties featureProperties) {
    super(converterTable);
    Assert.isNotNull(featureProperties);
    _featureProperties = featureProperties;
  }

  /**
   * The default constructor for derived classes.
   */
  protected EntityEvaluationElementTypePropertiesInterpreter() {
  }

  @Override
  public void clearCaches() {
    // The caches hold results derived from the converter table and the element data, so they must
    // be cleared whenever either of them changes.
    getConversionElementTypeNameCache().clear();
    getMappedPropertyValueCache().clear();
    getAttributeTypeValueCache().clear();
    super.clearCaches();
  }

  /**
   * This method determines the conversion element type name of the specified element.
   * 
   * @param element
   *          configuration element
   * @return The renamed element type.
   */
  @Override
  public String determineElementTypeName(final ConfigElement element) {
    ConfigElementID elementIdentifier = element.getID();
    if (!getConversionElementTypeNameCache().containsKey(elementIdentifier)) {
      ConfigurationType configurationContext = ConfigurationType.CONFIGURATION_TO_CONVERT;
      Map<String, ElementTypeConverterProperties> conversionProperties =
          selectElementTypeConverterProperties(configurationContext);
      // The inherited name is the fallback when no included entity mapping rule carries element
      // type data. The first matching ElementTypeData of the first including rule wins.
      String determinedElementTypeName = super.determineElementTypeName(element);
      String elementTypeName = element.getElementType().getTypeName();
      if (conversionProperties.containsKey(elementTypeName)) {
        ElementTypeConverterProperties elementTypeConverterProperties = conversionProperties.get(elementTypeName);
        List<EntityMappingRule> entityMappingRules = elementTypeConverterProperties.getEntityMappingRules();
        if (!entityMappingRules.isEmpty()) {
          entityRuleLoop: for (EntityMappingRule entityMappingRuleElement : entityMappingRules) {
            if (ConverterPropertiesInterpreterUtils.isElementIncludedByFilters(element,
                entityMappingRuleElement.getFilters(), null)) {
              for (MappingData mappingData : entityMappingRuleElement.getData()) {
                if (mappingData instanceof ElementTypeData) {
                  determinedElementTypeName = mappingData.getName();
                  break entityRuleLoop;
                }
              }
            }
          }
        }
      }
      // Names are cached per element ID, including the fallback name. A cached name therefore
      // stays in effect until clearCaches runs or the entry is evicted from the cache.
      getConversionElementTypeNameCache().put(elementIdentifier, determinedElementTypeName);
    }
    Assert.isTrue(getConversionElementTypeNameCache().containsKey(elementIdentifier));
    return getConversionElementTypeNameCache().get(elementIdentifier);
  }

  /*
   * Returns the feature path of the first move of a matching entity mapping rule whose metadata version range
   * contains the specified metadata version, or null if there is none.
   */
  @Override
  public FeatureProperties.FeaturePath determineElementFeaturePath(final ConfigElement element,
      final Version metadataVersion) {
    String elementTypeName = element.getElementType().getTypeName();
    Map<String, ElementTypeConverterProperties> conversionProperties =
        selectElementTypeConverterProperties(ConfigurationType.CONFIGURATION_TO_CONVERT);
    ElementTypeConverterProperties relatedProperties = conversionProperties.get(elementTypeName);
    if (relatedProperties == null) {
      return null;
    }
    List<EntityMappingRule> entityMappingRules = relatedProperties.getEntityMappingRules();
    if ((entityMappingRules == null) || entityMappingRules.isEmpty()) {
      return null;
    }
    for (EntityMappingRule rule : entityMappingRules) {
      if (ConverterPropertiesInterpreterUtils.isElementIncludedByFilters(element, rule.getFilters(), null)) {
        List<Move> moveList = rule.getMove();
        for (Move move : moveList) {
          String strMdFrom = move.getMetadataVersionFromInclusive();
          String strMdTo = move.getMetadataVersionToInclusive();
          // A missing or empty bound is replaced by the requested version itself, which makes that
          // side of the range open. If both bounds are empty, every version matches.
          Version verMdFrom = ((strMdFrom == null) || strMdFrom.isEmpty()) ? metadataVersion : new Version(strMdFrom);
          Version verMdTo = ((strMdTo == null) || strMdTo.isEmpty()) ? metadataVersion : new Version(strMdTo);

          if (!metadataVersion.isBetween(verMdFrom, verMdTo)) {
            continue;
          }

          String instPath = move.getInstancePath();
          String partnerPath = move.getPartnerPath();
          // Empty paths are normalised to null, so an empty path and no path give the same feature
          // path.
          if ((instPath != null) && instPath.isEmpty()) {
            instPath = null;
          }
          if ((partnerPath != null) && partnerPath.isEmpty()) {
            partnerPath = null;
          }

          // Only the first move whose version range contains the requested version is used, and
          // only within the first rule that has such a move. Later rules are not consulted once a
          // move matches.
          return new FeaturePropertiesInterpreter.FeaturePathImpl(instPath, partnerPath);
        }
      }
    }
    return null;
  }

  /*
   * Returns the mapped value of the specified property, taking the entity mapping rules into account.
   */
  @Override
  public String getMappedPropertyValue(final ConfigElement element, final Property property) {
    AttributeValueCache.CompoundKey<Property> compoundKey =
        new AttributeValueCache.CompoundKey<Property>(element, property);
    if (!getMappedPropertyValueCache().containsKey(compoundKey)) {
      ConfigurationType configurationContext = ConfigurationType.CONFIGURATION_TO_CONVERT;
      Map<String, ElementTypeConverterProperties> conversionProperties =
          selectElementTypeConverterProperties(configurationContext);
      // The inherited value is the fallback. The first PropertyData whose name equals the
      // property's name, within the first rule whose filters include the element, replaces it. The
      // result is cached per element and property.
      String mappedValue = super.getMappedPropertyValue(element, property);
      String elementTypeName = element.getElementType().getTypeName();
      if (conversionProperties.containsKey(elementTypeName)) {
        ElementTypeConverterProperties elementTypeConverterProperties = conversionProperties.get(elementTypeName);
        List<EntityMappingRule> entityMappingRules = elementTypeConverterProperties.getEntityMappingRules();
        if (!entityMappingRules.isEmpty()) {
          entityRuleLoop: for (EntityMappingRule entityMappingRuleElement : entityMappingRules) {
            if (ConverterPropertiesInterpreterUtils.isElementIncludedByFilters(element,
                entityMappingRuleElement.getFilters(), null)) {
              for (MappingData mappingData : entityMappingRuleElement.getData()) {
                if ((mappingData instanceof PropertyData) && property.getName().equals(mappingData.getName())) {
                  mappedValue = ((PropertyData) mappingData).getValue();
                  break entityRuleLoop;
                }
              }
            }
          }
        }
      }
      getMappedPropertyValueCache().put(compoundKey, mappedValue);
    }
    Assert.isTrue(getMappedPropertyValueCache().containsKey(compoundKey));
    return getMappedPropertyValueCache().get(compoundKey);
  }

  /*
   * Returns the pair mapping properties of the first type in the model hierarchy that defines any.
   */
  @Override
  public Collection<String> getPairMappingProperties(final EOIType eoiType) {
    Collection<String> properties = new LinkedList<String>();
    for (Iterator<EOIType> modelHierarchyIterator = new ModelHierarchyIterator(eoiType); modelHierarchyIterator
        .hasNext();) {
      EOIType hierarchyEntity = modelHierarchyIterator.next();
      // Only the first type in the hierarchy order that defines any properties contributes. The
      // lists of other types are never merged in. An empty result means no type in the hierarchy
      // defines any.
      Collection<String> pairMappingProperties = super.getPairMappingProperties(hierarchyEntity);
      if (!pairMappingProperties.isEmpty()) {
        properties.addAll(pairMappingProperties);
        break;
      }
    }
    return properties;
  }

  /*
   * Returns the search element template properties of the first type in the model hierarchy that defines any.
   */
  @Override
  public Collection<String> getSearchElementTemplateProperties(final EOIType eoiType) {
    Collection<String> properties = new LinkedList<String>();
    for (Iterator<EOIType> modelHierarchyIterator = new ModelHierarchyIterator(eoiType); modelHierarchyIterator
        .hasNext();) {
      EOIType hierarchyEntity = modelHierarchyIterator.next();
      Collection<String> searchElementTemplateProperties = super.getSearchElementTemplateProperties(hierarchyEntity);
      if (!searchElementTemplateProperties.isEmpty()) {
        properties.addAll(searchElementTemplateProperties);
        break;
      }
    }
    return properties;
  }

  /*
   * Returns the search station template properties of the first type in the model hierarchy that defines any.
   */
  @Override
  public Collection<String> getSearchStationTemplateProperties(final EOIType eoiType) {
    Collection<String> properties = new LinkedList<String>();
    for (Iterator<EOIType> modelHierarchyIterator = new ModelHierarchyIterator(eoiType); modelHierarchyIterator
        .hasNext();) {
      EOIType hierarchyEntity = modelHierarchyIterator.next();
      Collection<String> searchStationTemplateProperties = super.getSearchStationTemplateProperties(hierarchyEntity);
      if (!searchStationTemplateProperties.isEmpty()) {
        properties.addAll(searchStationTemplateProperties);
        break;
      }
    }
    return properties;
  }

  /*
   * Adds the specified evaluation data to the map.
   */
  private void addEvaluationData(final Map<ConfigElement, List<EOIType>> evaluationMap, final ConfigElement element,
      final EOIType eoiType) {
    List<EOIType> eoiTypeList = null;
    if (!evaluationMap.containsKey(element)) {
      eoiTypeList = new LinkedList<EOIType>();
      evaluationMap.put(element, eoiTypeList);
    } else {
      eoiTypeList = evaluationMap.get(element);
    }
    eoiTypeList.add(eoiType);
  }

  /*
   * Evaluates the value of the specified attribute type of the specified element.
   */
  private AttributeValue evaluateConfigurationElement(final ConfigElement element,
      final ConfigurationType configurationContext, final AttributeType attributeType) {
    // The default is the attribute type's default converted to "true" or "false". It is returned
    // unchanged for a null element, and it remains the result when no entry in the evaluation map
    // produces a value.
    AttributeValue conversionAttributeValue = AttributeValue.getValue(Boolean.valueOf(SingleEntityInterpreterUtility
        .getDefaulAttributeValue(attributeType)).toString());
    if (element != null) {
      AttributeValueCache.CompoundKey<AttributeType> conversionAttributeKey =
          new AttributeValueCache.CompoundKey<AttributeType>(element, attributeType);
      if (!getAttributeTypeValueCache().containsKey(conversionAttributeKey)) {
        Map<String, ElementTypeConverterProperties> elementTypeConverterProperties =
            selectElementTypeConverterProperties(configurationContext);
        // A LinkedHashMap keeps the order of insertion, which the evaluation loop below depends
        // on. The element always comes first because it is inserted before any ancestor.
        Map<ConfigElement, List<EOIType>> evaluationMap = new LinkedHashMap<ConfigElement, List<EOIType>>();
        for (Iterator<EOIType> modelHierarchyIterator = new ModelHierarchyIterator(element.getElementType()); modelHierarchyIterator
            .hasNext();) {
          EOIType hierarchyEntity = modelHierarchyIterator.next();
          if (elementTypeConverterProperties.containsKey(hierarchyEntity.getTypeName())) {
            addEvaluationData(evaluationMap, element, hierarchyEntity);
          }
        }
        ModelHierarchyIterator modelHierarchyIterator =
            new ModelHierarchyIterator();
        // Ancestors are added only if one of their types has a rule with SAME_FOR_ALL_DESCENDANTS
        // behaviour for this attribute whose filters include the ancestor. Ancestors without such
        // a rule never influence the element's value.
        for (ConfigElement iterationElement = element.getParent(); iterationElement != null; iterationElement =
            iterationElement.getParent()) {
          modelHierarchyIterator.initializeIterator(iterationElement.getElementType());
          while (modelHierarchyIterator.hasNext()) {
            EOIType hierarchyEntity = modelHierarchyIterator.next();
            if (elementTypeConverterProperties.containsKey(hierarchyEntity.getTypeName())) {
              ElementTypeConverterProperties properties =
                  elementTypeConverterProperties.get(hierarchyEntity.getTypeName());
              if (!getMatchingRules(properties.getRules(), attributeType, Behavior.SAME_FOR_ALL_DESCENDANTS,
                  iterationElement, configurationContext).isEmpty()) {
                addEvaluationData(evaluationMap, iterationElement, hierarchyEntity);
              }
            }
          }
        }
        AttributeValue evaluatedValue = conversionAttributeValue;
        AttributeValueCache.CompoundKey<AttributeType> sameForAllDescendantsAttributeKey =
            new AttributeValueCache.CompoundKey<AttributeType>();
        // Entries are visited in insertion order: the element itself first (for each of its types
        // in hierarchy order), then its ancestors from nearest parent upward. The first entry that
        // yields a value ends the whole evaluation, so nearer elements win over farther ones.
        evaluationMapLoop: for (Map.Entry<ConfigElement, List<EOIType>> evaluationEntry : evaluationMap.entrySet()) {
          ConfigElement elementToEvaluate = evaluationEntry.getKey();
          // For an ancestor entry, a value already cached for that ancestor and attribute is
          // reused as-is. That cached value is the one stored by processSameForAllDescendants, and
          // it short-circuits all remaining rule checks.
          if (!element.equals(elementToEvaluate)) {
            // The key is reused for every ancestor entry. It stays empty while the element itself
            // is evaluated, so processSameForAllDescendants stores nothing then. After an ancestor
            // entry, it keeps pointing at the last ancestor visited.
            sameForAllDescendantsAttributeKey.clear();
            sameForAllDescendantsAttributeKey.setPrimaryKey(elementToEvaluate);
            sameForAllDescendantsAttributeKey.setSecondaryKey(attributeType);
            if (getAttributeTypeValueCache().containsKey(sameForAllDescendantsAttributeKey)) {
              evaluatedValue = getAttributeTypeValueCache().get(sameForAllDescendantsAttributeKey);
              break evaluationMapLoop;
            }
          }
          for (EOIType iterationElementType : evaluationEntry.getValue()) {
            Assert.isLegal(elementTypeConverterProperties.containsKey(iterationElementType.getTypeName()));
            ElementTypeConverterProperties properties =
                elementTypeConverterProperties.get(iterationElementType.getTypeName());
            List<Rule> elementMatchingRules =
                getMatchingRules(properties.getRules(), attributeType, Behavior.NONE, elementToEvaluate,
                    configurationContext);
            for (Rule rule : elementMatchingRules) {
              for (AffectedAttribute affectedAttribute : rule.getAffectedAttributes()) {
                if (attributeType.equals(affectedAttribute.getAttributeType())) {
                  EStructuralFeature valueFeature = affectedAttribute.eClass().getEStructuralFeature(VALUE_FEATURE_NAME);
                  if (valueFeature != null) {
                    AttributeValue attributeValue =
                        AttributeValue.getValue(affectedAttribute.eGet(valueFeature).toString());
                    // A rule value of NONE does not decide anything. The search continues with the
                    // other affected attributes, then the other rules, and then the table value.
                    if (!AttributeValue.NONE.equals(attributeValue)) {
                      evaluatedValue = attributeValue;
                      processSameForAllDescendants(sameForAllDescendantsAttributeKey, evaluatedValue);
                      break evaluationMapLoop;
                    }
                  }
                }
              }
            }
            AttributeValue attributeValue = getAttributeValue(properties, attributeType);
            Assert.isNotNull(attributeValue);
            {
              // NONE in the properties table means the table gives no value for this type.
              // Evaluation then goes on to the SAME_AS_PARENT rules.
              if (!attributeValue.equals(AttributeValue.NONE)) {
                boolean attributeValueValid = true;
                // Applicable rules exist but none matches the element: the table value is inverted
                if (!getApplicableRules(properties.getRules(), attributeType, Behavior.NONE).isEmpty()) {
                  if (elementMatchingRules.isEmpty()) {
                    if (AttributeValue.TRUE.equals(attributeValue)) {
                      attributeValue = AttributeValue.FALSE;
                    } else if (AttributeValue.FALSE.equals(attributeValue)) {
                      attributeValue = AttributeValue.TRUE;
                    } else {
                      attributeValueValid = false;
                    }
                  }
                }
                if (attributeValueValid) {
                  evaluatedValue = attributeValue;
                  processSameForAllDescendants(sameForAllDescendantsAttributeKey, evaluatedValue);
                  break evaluationMapLoop;
                }
              }
            }
            List<Rule> sameAsParentMatchingRules =
                getMatchingRules(properties.getRules(), attributeType, Behavior.SAME_AS_PARENT, elementToEvaluate,
                    configurationContext);
            if (!sameAsParentMatchingRules.isEmpty()) {
              // Recursive evaluation of the parent caches the parent's own value under the
              // parent's key. For a root element the parent is null, so the default value computed
              // at the top is returned.
              evaluatedValue = evaluateConfigurationElement(elementToEvaluate.getParent(), configurationContext,
                  attributeType);
              processSameForAllDescendants(sameForAllDescendantsAttributeKey, evaluatedValue);
              break evaluationMapLoop;
            }
          }
        }
        // The result is cached whether or not a rule decided it. Later calls for the same element
        // and attribute skip the whole evaluation until clearCaches runs.
        getAttributeTypeValueCache().put(conversionAttributeKey, evaluatedValue);
      }
      Assert.isLegal(getAttributeTypeValueCache().containsKey(conversionAttributeKey));
      conversionAttributeValue = getAttributeTypeValueCache().get(conversionAttributeKey);
    }
    return conversionAttributeValue;
  }

  /*
   * Returns the rules contained by a list of rules being applicable to the specified attribute with the specified
   * behaviour. The returned list contains those rules which affect the specified attribute type with the configured
   * behaviour.
   */
  private List<Rule> getApplicableRules(final List<Rule> rules, final AttributeType attributeType,
      final Behavior behavior) {
    List<Rule> rulesToEvaluate = new LinkedList<Rule>();
    for (Rule ruleElement : rules) {
      for (AffectedAttribute affectedAttribute : ruleElement.getAffectedAttributes()) {
        List<Behavior> attributeBehaviors = affectedAttribute.getBehavior();
        // An affected attribute with no behaviours listed counts as behaviour NONE only. Such an
        // attribute never matches SAME_FOR_ALL_DESCENDANTS or SAME_AS_PARENT.
        boolean behaviourMatch =
            ((attributeBehaviors != null) && !attributeBehaviors.isEmpty()) ? attributeBehaviors.contains(behavior)
                : behavior.equals(Behavior.NONE);
        // A rule is added once for each affected attribute that matches, so the same rule can
        // appear more than once in the result.
        if (attributeType.equals(affectedAttribute.getAttributeType()) && behaviourMatch) {
          rulesToEvaluate.add(ruleElement);
        }
      }
    }
    return rulesToEvaluate;
  }

  /*
   * The getter for member field {@link #_attributeTypeValueCache}.
   */
  private AttributeValueCache<AttributeType, AttributeValue> getAttributeTypeValueCache() {
    if (_attributeTypeValueCache == null) {
      _attributeTypeValueCache = new AttributeValueCache<AttributeType, AttributeValue>();
    }
    return _attributeTypeValueCache;
  }

  /*
   * Returns the value of the specified attribute type from the given element type converter properties object.
   */
  private AttributeValue getAttributeValue(final ElementTypeConverterProperties properties,
      final AttributeType attributeType) {
    // Attribute types other than the four handled here return null. The caller asserts non-null,
    // so any new attribute type must be added to this method.
    AttributeValue value = null;
    if (attributeType.equals(AttributeType.CONVERT)) {
      value = AttributeValue.getValue(properties.getConvert().toString());
    } else if (attributeType.equals(AttributeType.DIRECTLY_OVERWRITE)) {
      value = AttributeValue.getValue(properties.getDirectlyOverwrite().toString());
    } else if (attributeType.equals(AttributeType.FROM_STATION)) {
      value = AttributeValue.getValue(properties.getFromStation().toString());
    } else if (attributeType.equals(AttributeType.LOG_CHANGES)) {
      value = AttributeValue.getValue(properties.getLogChanges().toString());
    }
    return value;
  }

  /*
   * The getter for member field {@link #_conversionElementTypeNameCache}.
   */
  private Map<ConfigElementID, String> getConversionElementTypeNameCache() {
    if (_conversionElementTypeNameCache == null) {
      _conversionElementTypeNameCache =
          new LinkedHashMap<ConfigElementID, String>(ELEMENT_TYPE_NAME_CACHE_CAPACITY,
              ELEMENT_TYPE_NAME_CACHE_LOAD_FACTOR, ELEMENT_TYPE_NAME_CACHE_ACCESS_ORDER) {
            private static final long serialVersionUID = 1L;

            @Override
            protected boolean removeEldestEntry(final Map.Entry<ConfigElementID, String> eldest) {
              // With access order enabled, the eldest entry is the least recently used one. The
              // cache therefore keeps at most 1000 element IDs and drops the least recently read
              // entry after an insert beyond that.
              if (size() > ELEMENT_TYPE_NAME_CACHE_CAPACITY) {
                return true;
              }
              return false;
            }
          };
    }
    return _conversionElementTypeNameCache;
  }

  /*
   * The getter for member field {@link #_featureProperties}.
   */
  private FeatureProperties getFeatureProperties() {
    return _featureProperties;
  }

  /*
   * The getter for member field {@link #_mappedPropertyValueCache}.
   */
  private AttributeValueCache<Property, String> getMappedPropertyValueCache() {
    if (_mappedPropertyValueCache == null) {
      _mappedPropertyValueCache = new AttributeValueCache<Property, String>();
    }
    return _mappedPropertyValueCache;
  }

  /*
   * Returns the rules contained by a list of rules being applicable to the specified attribute with the specified
   * behavior whose filters include the specified element.
   */
  private List<Rule> getMatchingRules(final List<Rule> rules, final AttributeType attributeType,
      final Behavior behavior, final ConfigElement element, final ConfigurationType configurationContext) {
    List<Rule> rulesToEvaluate = getApplicableRules(rules, attributeType, behavior);
    List<Rule> matchingRules = new LinkedList<Rule>();
    for (Rule ruleElement : rulesToEvaluate) {
      FeatureProperties featureProperties = null;
      // Feature properties reach the filters only when the target configuration is evaluated. For
      // the configuration to convert, the filters receive null.
      if (ConfigurationType.TARGET_CONFIGURATION.equals(configurationContext)) {
        featureProperties = getFeatureProperties();
      }
      if (ConverterPropertiesInterpreterUtils.isElementIncludedByFilters(element, ruleElement.getFilters(),
          featureProperties)) {
        matchingRules.add(ruleElement);
      }
    }
    return matchingRules;
  }

  /*
   * Processes the "same for all descendants" behavior.
   */
  private void processSameForAllDescendants(
      final AttributeValueCache.CompoundKey<AttributeType> sameForAllDescendantsAttributeKey,
      final AttributeValue evaluatedValue) {
    // An empty key means the value was decided for the element itself rather than for an ancestor.
    // Storing the value is then left to the caller's final put.
    if (!sameForAllDescendantsAttributeKey.isEmpty()) {
      getAttributeTypeValueCache().put(sameForAllDescendantsAttributeKey, evaluatedValue);
    }
  }

  /*
   * Returns the directly overwrite attribute of an element type from a properties table.
   */
  @Override
  protected DirectlyOverwriteValue getConfigurationElementDirectlyOverwrite(final ConfigElement element,
      final ConfigurationType configurationContext) {
    AttributeValue result = evaluateConfigurationElement(element, configurationContext, AttributeType.DIRECTLY_OVERWRITE);
    return DirectlyOverwriteValue.getValue(result);
  }

  /*
   * The method returns the truth value for the convert property of a certain element.
   */
  @Override
  protected boolean isConfigurationElementConverted(final ConfigElement element,
      final ConfigurationType configurationContext) {
    AttributeValue result = evaluateConfigurationElement(element, configurationContext, AttributeType.CONVERT);
    // An attribute literal that is not "true" (ignoring case), for example "false", reads as
    // false.
    return Boolean.valueOf(result.getLiteral()).booleanValue();
  }

  /*
   * Returns the from station attribute of an element type from a properties table.
   */
  @Override
  protected boolean isConfigurationElementFromStation(final ConfigElement element,
      final ConfigurationType configurationContext) {
    AttributeValue result = evaluateConfigurationElement(element, configurationContext, AttributeType.FROM_STATION);
    return Boolean.valueOf(result.getLiteral()).booleanValue();
  }

  /*
   * Returns the log changes attribute of an element type from a properties table.
   */
  @Override
  protected boolean isConfigurationElementChangeLogged(final ConfigElement element,
      final ConfigurationType configurationContext) {
    AttributeValue result = evaluateConfigurationElement(element, configurationContext, AttributeType.LOG_CHANGES);
    return Boolean.valueOf(result.getLiteral()).booleanValue();
  }
}
