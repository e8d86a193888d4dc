/*
 * Builds converter rules in a ConverterRoot that move a list of config elements under a
 * destination template as one conversion. process checks the rule data and uses the first element
 * to find its ancestor directly below the "SiteElem" element. It then writes one
 * ElementTypeConverterProperties entry per site child group and, when the elements sit deeper than
 * that level, one more entry for the elements' own type with an entity mapping rule and a move.
 * Every entry goes through replaceElementConverterProperties, so an entry of the same name already
 * in the table is dropped and the newest wins. createElementInstanceFilterList turns the element
 * list into elementId include or exclude filters for both paths.
 */
package com.siemens.fsp.f20.fu20.convertelement.rules;

import com.siemens.fsp.f20.fu20.convertelement.exceptions.RuleProcessingException;
import com.siemens.fsp.f20.fu20.convertelement.plugin.ConvertElementPlugin;
import com.siemens.fsp.f20.fu20.convertelement.plugin.RuleProcessingExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.converter.AffectedAttribute;
import com.siemens.fsp.f20.fu20.models.converter.AttributeType;
import com.siemens.fsp.f20.fu20.models.converter.BooleanValues;
import com.siemens.fsp.f20.fu20.models.converter.ConverterFactory;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilter;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilterList;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeData;
import com.siemens.fsp.f20.fu20.models.converter.EntityMappingRule;
import com.siemens.fsp.f20.fu20.models.converter.FilterType;
import com.siemens.fsp.f20.fu20.models.converter.Move;
import com.siemens.fsp.f20.fu20.models.converter.PropertyData;
import com.siemens.fsp.f20.fu20.models.converter.PropertyOrPathValue;
import com.siemens.fsp.f20.fu20.models.converter.Rule;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EFactory;

/**
 * 
 * This class takes a list of elements and a destination template, and
 * generates the rules to move the elements to under the destination template (as one conversion).
 * 
 * <p>The method {@link #getInstance()} returns an instance of rule processor as singleton. The
 * method {@link #process(ConverterRoot, Map)} adds the rules for moving the elements to the new template.</p>
 * 
 */
public final class ConvertElementRuleProcessor implements RuleProcessor {

    /**
     * Logger for the debug message written after each converter entry is stored, when debug
     * logging is on.
     */
    private static final Log LOGGER = LogFactory.getLog(ConvertElementPlugin.getDefault(),
	    ConvertElementRuleProcessor.class);
    /**
     * Prefix of the debug message logged after each converter entry is put into the table.
     */
    private static final String LOG_MSG_PROCESS_ADDED_RULE = ".process: Added rule: ";

    /** The key for the destination element stored in the attributes. */
    public static final String DESTINATION_TEMPLATE_KEY = "DESTINATION_TEMPLATE";

    /** The key for the list of the elements stored in the attributes. */
    public static final String ELEMENT_KEY = "ELEMENTS";

    /**
     * Lazily created single instance returned by getInstance.
     */
    private static RuleProcessor _ruleProcessor = null;

    /**
     * This static method returns an instance of rule processor as singleton.
     * 
     * @return an instance of {@link ConvertElementRuleProcessor}
     */
    public static RuleProcessor getInstance() {
	// Created on the first call only; later calls return the same object, which has no instance
	// fields, so all work depends on the arguments of process.
	if (_ruleProcessor == null) {
	    _ruleProcessor = new ConvertElementRuleProcessor();
	}

	return _ruleProcessor;
    }

    /**
     * Private so instances come only from getInstance.
     */
    private ConvertElementRuleProcessor() {

    }

    /**
     * Casts an object to a {@link LinkedConfigElementList} with suitable error handling.
     * 
     * @param attribute to be casted
     * @return A reference to the given object as {@link LinkedConfigElementList}
     * 
     * @throws IllegalArgumentException if the given object is null or not a
     *             {@link LinkedConfigElementList}
     */
    public static LinkedConfigElementList getAttributeAsConfigElementsList(Object attribute) {
	// instanceof is false for null, so a null attribute also ends in the IllegalArgumentException
	// below.
	if (attribute instanceof LinkedConfigElementList) {
	    return (LinkedConfigElementList) attribute;
	} else {
	    throw new IllegalArgumentException(".getAttributeAsConfigElementsList(): The provided"
		    + " object is not a config element list");
	}
    }

    /**
     * {@inheritDoc}
     * 
     * @param rootTable the table the rules are added to
     * @param ruleData must contain a {@link LinkedConfigElementList} for the key {@link #ELEMENT_KEY}
     * and a {@link ConfigElement} for the key {@link #DESTINATION_TEMPLATE_KEY}
     * @throws IllegalArgumentException if a key is missing, the {@link #ELEMENT_KEY} entry is no
     * config element list or the destination template is no config element
     * @throws org.eclipse.core.runtime.AssertionFailedException if the elements list is empty
     * 
     * @throws RuleProcessingException it means that there is the model not supported.
     */
    @Override
    public void process(ConverterRoot rootTable, Map<String, Object> ruleData)
	    throws RuleProcessingException {

	// Assert.isLegal throws IllegalArgumentException when a key is missing, while Assert.isTrue a
	// few lines down throws AssertionFailedException for an empty list.
	Assert.isLegal(ruleData.containsKey(ELEMENT_KEY));
	Object elementsObj = ruleData.get(ELEMENT_KEY);
	LinkedConfigElementList elements = getAttributeAsConfigElementsList(elementsObj);
	Assert.isTrue(!(elements.isEmpty()));
	Assert.isLegal((ruleData.containsKey(DESTINATION_TEMPLATE_KEY)));
	Object rootGroup = ruleData.get(DESTINATION_TEMPLATE_KEY);
	// Null also fails this check, since instanceof is false for null.
	Assert.isLegal(rootGroup instanceof ConfigElement);

	// The factory comes from the package of the table's own EClass; only a ConverterFactory can
	// create the rule objects, otherwise the else branch reports an unsupported model.
	EFactory factory = rootTable.eClass().getEPackage().getEFactoryInstance();

	ConverterFactory converterFactory;

	if (factory instanceof ConverterFactory) {

	    ConfigElement destinationTemplate = (ConfigElement) rootGroup;
	    converterFactory = (ConverterFactory) factory;
	    LinkedConfigElementList elementList = elements;

	    // Only the first element decides the ancestor and the site element; the other elements
	    // enter only through the filters, so the placement logic fits them only if they share that
	    // placement.
	    ConfigElement element = elementList.get(0);

	    ConfigElement oldPanelLevelAncestor = element;
	    ConfigElement siteElement = element.getParent();

	    // Walks up until the parent is a "SiteElem"; oldPanelLevelAncestor ends as the site's
	    // direct child on that path. Example: element E under P under site S gives ancestor P and
	    // site S; if E's parent is S, the loop does not run and the ancestor is E itself. The
	    // element must have a "SiteElem" ancestor for the loop to stop.
	    while (!siteElement.isInstanceOf("SiteElem")) {
		oldPanelLevelAncestor = siteElement;
		siteElement = siteElement.getParent();
	    }

	    // Type name of the child group holding the ancestor, compared below with each site child
	    // group to find the group that holds the converted elements.
	    String oldPanelAncestorBaseType = oldPanelLevelAncestor.getContainingChildGroup().getType().getTypeName();

	    // One converter entry is written per child group of the site element's type, except for
	    // the three type names skipped next.
	    List<ChildGroup> allChildGroups = siteElement.getElementType().getAllChildGroups();

	    for (ChildGroup childGroup : allChildGroups) {

		String baseType = childGroup.getType().getTypeName();

		if ("FC20Element".equals(baseType) || "GlobalConfigElem".equals(baseType)
			|| "ConfigurationAppendixElem".equals(baseType)) {
		    continue;
		}

		ElementTypeConverterProperties elementConverterProperties = converterFactory
			.createElementTypeConverterProperties();

		// Default entry for the group: not converted, taken from the station, searched by
		// templateId.
		setElementConverterProperties(elementConverterProperties, baseType, BooleanValues.FALSE,
			BooleanValues.TRUE, "templateId");

		if (baseType.equals(oldPanelAncestorBaseType)) {
		    // Element directly under the site: the helper stores this default entry itself and
		    // returns a new entry for the element type that holds the exclude rule and the mapping
		    // to the destination template.
		    if (element == oldPanelLevelAncestor) {

			elementConverterProperties = processElementIsPanelLevelAncestor(element,
				elementConverterProperties, elementList, rootTable, converterFactory,
				destinationTemplate);

		    } else {
			// Element deeper down: instances of this group are converted except the ancestor that
			// contains the elements, which is excluded by its elementId.
			Rule rule = converterFactory.createRule();
			AffectedAttribute affectedAttribute = converterFactory.createAffectedAttribute();
			affectedAttribute.setAttributeType(AttributeType.CONVERT);
			rule.getAffectedAttributes().add(affectedAttribute);

			ElementInstanceFilterList filters = createElementInstanceFilterList(converterFactory,
				Collections.singletonList(oldPanelLevelAncestor), FilterType.EXCLUDE);
			rule.setFilters(filters);
			elementConverterProperties.getRules().add(rule);
		    }
		}

		// Drops any entry of the same name from the table and appends this one; when the helper
		// returned an entry named by the element type, that entry is the one stored here.
		replaceElementConverterProperties(rootTable.getElementTypes(), elementConverterProperties);

		if (LOGGER.isDebugEnabled()) {
		    LOGGER.debug(new StringBuilder(LOG_MSG_PROCESS_ADDED_RULE).append(
			    elementConverterProperties.toString()).toString());
		}

	    }

	    // The direct-child case was fully handled in the loop; only deeper elements need the move
	    // rule below.
	    if (element == oldPanelLevelAncestor) {
		return;
	    }

	    // Throws RuleProcessingException if the parent's type has no child group for the
	    // destination type, since the move would have no target group.
	    ChildGroup oldChildGroup = getChildGroupTo(element, destinationTemplate);

	    ElementTypeConverterProperties elementConverterProperties = converterFactory
		    .createElementTypeConverterProperties();

	    // Entry for the elements' own type, with fromStation FALSE unlike the site-level entries.
	    setElementConverterProperties(elementConverterProperties, element.getElementType().getTypeName(),
		    BooleanValues.FALSE, BooleanValues.FALSE, "templateId");

	    Rule rule = converterFactory.createRule();
	    AffectedAttribute affectedAttribute = converterFactory.createAffectedAttribute();
	    affectedAttribute.setAttributeType(AttributeType.CONVERT);
	    rule.getAffectedAttributes().add(affectedAttribute);

	    // Convert rule for every instance of this type except the listed elements, which the
	    // mapping rule below handles instead.
	    ElementInstanceFilterList filters = createElementInstanceFilterList(converterFactory, elementList,
		    FilterType.EXCLUDE);
	    rule.setFilters(filters);
	    elementConverterProperties.getRules().add(rule);

	    // The mapping rule carries the destination type name and its templateId as data, includes
	    // exactly the listed elements by elementId, and moves them into the child group found
	    // above, named as the partner path.
	    EntityMappingRule entityMappingRule = converterFactory.createEntityMappingRule();

	    ElementTypeData destinationElementType = converterFactory.createElementTypeData();
	    destinationElementType.setName(destinationTemplate.getElementType().getTypeName());
	    PropertyData destinationTemplateID = converterFactory.createPropertyData();
	    destinationTemplateID.setName("templateId");
	    destinationTemplateID.setValue(String.valueOf(destinationTemplate.getTemplateId()));
	    entityMappingRule.getData().add(destinationElementType);
	    entityMappingRule.getData().add(destinationTemplateID);

	    filters = createElementInstanceFilterList(converterFactory, elementList, FilterType.INCLUDE);
	    entityMappingRule.setFilters(filters);
	    Move move = converterFactory.createMove();
	    move.setPartnerPath(oldChildGroup.getName());
	    entityMappingRule.getMove().add(move);

	    elementConverterProperties.getEntityMappingRules().add(entityMappingRule);

	    // Written last, so it replaces any entry of the same type name written earlier in the loop
	    // when the names coincide.
	    replaceElementConverterProperties(rootTable.getElementTypes(), elementConverterProperties);

	    if (LOGGER.isDebugEnabled()) {
		LOGGER.debug(new StringBuilder(LOG_MSG_PROCESS_ADDED_RULE).append(
			elementConverterProperties.toString()).toString());
	    }

	} else {
	    // Reached when the table's package factory is not a ConverterFactory.
	    throw new RuleProcessingException(RuleProcessingExceptionResourceKeys.UNSUPPORTED_MODEL
		    .getLocalizationKey());
	}
    }

    /**
     * Used when the first element is itself the site's direct child. Stores the default group
     * entry passed in, then builds and returns a new entry named by the element's type: a convert
     * rule excluding the listed elements and an entity mapping rule that includes them with the
     * destination type and templateId, but no Move. The caller stores the returned entry.
     */
    private ElementTypeConverterProperties processElementIsPanelLevelAncestor(ConfigElement element,
	    ElementTypeConverterProperties elementConverterProperties, LinkedConfigElementList elementList,
	    ConverterRoot rootTable, ConverterFactory converterFactory, ConfigElement destinationTemplate) {

	// Stored here because the caller's variable is overwritten by the return value; without this
	// the default group entry would never reach the table, unless the returned entry has the same
	// name and replaces it anyway.
	replaceElementConverterProperties(rootTable.getElementTypes(), elementConverterProperties);

	if (LOGGER.isDebugEnabled()) {
	    LOGGER.debug(new StringBuilder(LOG_MSG_PROCESS_ADDED_RULE).append(
		    elementConverterProperties.toString()).toString());
	}

	ElementTypeConverterProperties newElementConverterProperties = converterFactory
		.createElementTypeConverterProperties();

	setElementConverterProperties(newElementConverterProperties, element.getElementType().getTypeName(),
		BooleanValues.FALSE, BooleanValues.TRUE, "templateId");

	Rule rule = converterFactory.createRule();
	AffectedAttribute affectedAttribute = converterFactory.createAffectedAttribute();
	affectedAttribute.setAttributeType(AttributeType.CONVERT);
	rule.getAffectedAttributes().add(affectedAttribute);

	// Both filter lists are built while force loading of the list is switched off; it is switched
	// back on after the include filters, so the list leaves this method with force loading on.
	elementList.setForceLoading(false);
	ElementInstanceFilterList filters = createElementInstanceFilterList(converterFactory, elementList,
		FilterType.EXCLUDE);
	rule.setFilters(filters);
	newElementConverterProperties.getRules().add(rule);

	EntityMappingRule entityMappingRule = converterFactory.createEntityMappingRule();

	ElementTypeData destinationElementType = converterFactory.createElementTypeData();
	destinationElementType.setName(destinationTemplate.getElementType().getTypeName());
	PropertyData destinationTemplateID = converterFactory.createPropertyData();
	destinationTemplateID.setName("templateId");
	destinationTemplateID.setValue(String.valueOf(destinationTemplate.getTemplateId()));
	entityMappingRule.getData().add(destinationElementType);
	entityMappingRule.getData().add(destinationTemplateID);

	filters = createElementInstanceFilterList(converterFactory, elementList, FilterType.INCLUDE);
	entityMappingRule.setFilters(filters);
	elementList.setForceLoading(true);
	newElementConverterProperties.getEntityMappingRules().add(entityMappingRule);

	return newElementConverterProperties;
    }


    /**
     * The search property is appended to the entry's list rather than set, so each caller passes a
     * freshly created entry.
     */
    private void setElementConverterProperties(ElementTypeConverterProperties elementConverterProperties,
	    String typeName, BooleanValues convert, BooleanValues fromStation, String searchStationProperty) {
	elementConverterProperties.setName(typeName);

	elementConverterProperties.setConvert(convert);
	elementConverterProperties.setFromStation(fromStation);

	elementConverterProperties.getSearchStationTemplateProperty().add(searchStationProperty);
    }

    private ChildGroup getChildGroupTo(ConfigElement element, ConfigElement destinationTemplate)
	    throws RuleProcessingException {

	// Looks up, in the element's parent type, the child group that accepts the destination
	// template's type; its name becomes the move's partner path.
	ChildGroup childGroup = element.getParent().getElementType()
		.getChildGroupForChildType(destinationTemplate.getElementType());

	if (childGroup == null) {
	    throw new RuleProcessingException(RuleProcessingExceptionResourceKeys.UNSUPPORTED_MODEL
		    .getLocalizationKey());
	}

	return childGroup;
    }


    /**
     * Removes every entry whose name equals the new entry's name, with null matching null, then
     * appends the new one, so afterwards the table holds exactly one entry with that name.
     */
    private static void replaceElementConverterProperties(List<ElementTypeConverterProperties> converterPropertiesList,
	    ElementTypeConverterProperties elementTypeConverterProperties) {

	String name = elementTypeConverterProperties.getName();
	for (Iterator<ElementTypeConverterProperties> iterator = converterPropertiesList.iterator(); iterator
		.hasNext();) {

	    // Only one branch of the conditional runs, so next() advances exactly once per iteration
	    // and remove() drops the entry just read.
	    if (name == null ? iterator.next().getName() == null : name.equals(iterator.next().getName())) {
		iterator.remove();
	    }
	}

	converterPropertiesList.add(elementTypeConverterProperties);
    }


    /**
     * Iterates through the elements list and creates the instance filter for
     * each element instance and then adds instance filters to the return
     * ElementInstanceFilterList.
     */
    private ElementInstanceFilterList createElementInstanceFilterList(ConverterFactory converterFactory,
	    List<ConfigElement> elementList, FilterType type) {
	// One filter per element, each with a single elementId parameter taken from
	// element.get("elementId").toString(); an empty list gives a filter list with no filters.
	ElementInstanceFilterList elementInstanceFilterList = converterFactory.createElementInstanceFilterList();
	ElementInstanceFilter instanceFilter = null;
	for (ConfigElement element : elementList) {
	    instanceFilter = converterFactory.createElementInstanceFilter();
	    instanceFilter.setFilterType(type);

	    PropertyOrPathValue propertyOrPathValue = converterFactory.createPropertyOrPathValue();
	    propertyOrPathValue.setProperty("elementId");
	    propertyOrPathValue.setPropertyValue(element.get("elementId").toString());
	    instanceFilter.getInstanceParameters().add(propertyOrPathValue);
	    elementInstanceFilterList.getInstanceFilters().add(instanceFilter);
	}

	return elementInstanceFilterList;
    }

}
