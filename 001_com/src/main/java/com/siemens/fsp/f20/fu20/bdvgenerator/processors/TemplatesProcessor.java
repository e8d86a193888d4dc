package com.siemens.fsp.f20.fu20.bdvgenerator.processors;

import com.siemens.fsp.f20.fu20.bdvgenerator.plugin.BDVGeneratorPlugin;
import com.siemens.fsp.f20.fu20.bdvgenerator.processors.interfaces.Processor;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.ElementTemplateLocation;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAbstractFilterRule;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAbstractTemplate;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementInstanceFilter;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplate;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplateList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTypeFilterRule;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdMappingRule;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdModifiedProperty;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdModifiedTemplatePropertyList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdPropertyFilterRule;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdStationTemplate;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdStationTemplateList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTemplatesModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.ListType;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.TemplateLocation;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Parameter;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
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

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class TemplatesProcessor implements Processor {

    /** {@link Log} */
    private static final Log LOGGER = LogFactory.getLog(BDVGeneratorPlugin.getDefault(), TemplatesProcessor.class);

    /** Empty String Constant value */
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$

    /** GmdModifiedTemplatePropertyList map key for elementtemplate */
    private static final String ET_GMD_MODIFIED_PROPERTY_LIST_KEY = "etmodifiedpropertylist"; //$NON-NLS-1$
    /** GmdAbstractTemplate feature elementId */
    private static final String FEATURE_ELEMENT_ID = "elementId"; //$NON-NLS-1$
    /** GmdModifiedProperty feature oldValue */
    private static final String FEATURE_OLD_VALUE = "oldValue"; //$NON-NLS-1$
    /** GmdAbstractTemplate feature templateId */
    private static final String FEATURE_TEMPLATE_ID = "templateId"; //$NON-NLS-1$

    /** GmdModifiedProperty feature propertyCriteriaName */
    private static final String PROPERTY_CRITERIA_NAME = "propertyCriteriaName"; //$NON-NLS-1$
    /** GmdModifiedProperty feature propertyCriteriaValue */
    private static final String PROPERTY_CRITERIA_VALUE = "propertyCriteriaValue"; //$NON-NLS-1$

    /** GmdModifiedTemplatePropertyList map key for stationtemplate */
    private static final String ST_GMD_MODIFIED_PROPERTY_LIST_KEY = "stmodifiedpropertylist"; //$NON-NLS-1$

    /** {@link BDV} object */
    private BDV _bdv = null;
    /** {@link GmdRoot} object */
    private GmdRoot _gmdRoot = null;

    /**
     * {@link TemplatesProcessor} constructor
     * 
     * @param bdv
     *            {@link BDV} object which should be processed
     * @param gmdRoot
     *            metadata {@link GmdRoot} object which holds the information how to process the values for the
     *            follwoing template elements
     */
    public TemplatesProcessor(BDV bdv, GmdRoot gmdRoot) {
        Assert.isNotNull(bdv);
        Assert.isNotNull(gmdRoot);
        this._bdv = bdv;
        this._gmdRoot = gmdRoot;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.bdvgenerator.processors.interfaces.Processor#process()
     */
    @Override
    public void process() throws ToolBaseException {

        GmdElementTemplateList elementTemplateList;
        GmdStationTemplateList stationTemplateList;
        GmdModifiedTemplatePropertyList modifiedTemplatePropertyList;
        // Version dependent flat or container structure check for conditional access
        if (this._gmdRoot.getMdVersion() >= MD_VERSION_WITH_SUBPARTS_STRUCTURE) {
            // retrieve template modification rules
            GmdTemplatesModificationRules templateModificationRules = this._gmdRoot.getGmdTemplatesModificationRules();
            elementTemplateList = templateModificationRules.getGmdElementTemplateList();
            modifiedTemplatePropertyList = templateModificationRules.getGmdModifiedTemplatePropertyList();
            stationTemplateList = templateModificationRules.getGmdStationTemplateList();
        } else {
            elementTemplateList = this._gmdRoot.getGmdelementtemplatelist();
            modifiedTemplatePropertyList = this._gmdRoot.getGmdmodifiedtemplatepropertylist();
            stationTemplateList = this._gmdRoot.getGmdstationtemplatelist();
        }

        // separate GmdModifiedTemplatePropertyList list by locations stationtemplate/elementtemplate
        Map<String, List<GmdModifiedProperty>> splittedGMDModifiedProperties = separateETAndSTGmdModifiedProperty(modifiedTemplatePropertyList);

        // collect all element templates which are to delete
        Collection<ConfigElement> elementTemplatesToDelete = collectElementTemplates(elementTemplateList);
        // change bdv mode
        AbstractCommandsExecutorFactory.getFactory().getChangeBDVEditingMode(this._bdv, ItemMode.ELEMENT_TEMPLATE_EDIT_MODE).perform();
        // delete element templates
        if (elementTemplatesToDelete != null && !elementTemplatesToDelete.isEmpty()) {
            AbstractCommandsExecutorFactory.getFactory().getDeleteElement(this._bdv, elementTemplatesToDelete).perform();
        }

        // modify elementtemplates
        this.changePropertyInTheTreeOfElements(this._bdv.getRootElement(), splittedGMDModifiedProperties.get(ET_GMD_MODIFIED_PROPERTY_LIST_KEY));

        // collect all station templates which are to delete
        Collection<ConfigElement> stationTemplatesToDelete = collectStationTemplates(stationTemplateList);
        // change bdv mode
        AbstractCommandsExecutorFactory.getFactory().getChangeBDVEditingMode(this._bdv, ItemMode.PANEL_TEMPLATE_EDIT_MODE).perform();
        // delete station templates
        if (stationTemplatesToDelete != null && !stationTemplatesToDelete.isEmpty()) {
            AbstractCommandsExecutorFactory.getFactory().getDeleteElement(this._bdv, stationTemplatesToDelete).perform();
        }

        // modify stationtemplate
        this.changePropertyInTheTreeOfElements(this._bdv.getRootElement(), splittedGMDModifiedProperties.get(ST_GMD_MODIFIED_PROPERTY_LIST_KEY));
    }

    /**
     * this method analyzes the given gmdElementTemplateList and returns all {@link ConfigElement} , which meet the
     * gmdElementTemplateList conditions or doesn't.
     * 
     * @param gmdElementTemplateList
     *            gmd element template modification rules list
     * @return {@link Collection} of all collected elementtemplates for deletion
     */
    private Collection<ConfigElement> collectElementTemplates(GmdElementTemplateList gmdElementTemplateList) {
        Collection<ConfigElement> templatesToDelete = new HashSet<ConfigElement>();
        if (gmdElementTemplateList != null) {
            Collection<GmdElementTemplate> gmdTemplates = gmdElementTemplateList.getGmdelementtemplate();
            if ((gmdTemplates != null) && (!gmdTemplates.isEmpty())) {
                boolean isIncludeListType = gmdElementTemplateList.getListType().equals(ListType.INCLUDE);
                for (ConfigElement template : this._bdv.getElementTemplates().getChildren()) {
                    // skip chld templates if they where included by list type or takes deletion rule if list type is
                    // exclude
                    if (!checkTemplate(template, gmdTemplates, isIncludeListType, templatesToDelete, true) && !isIncludeListType) {
                        checkChildTemplates(template, gmdTemplates, templatesToDelete);
                    }
                }
            }
        }
        return templatesToDelete;
    }

    /**
     * this method analyzes the given gmdStationTemplateList and returns all {@link ConfigElement}, which meet the
     * gmdStationTemplateList conditions or doesn't.
     * 
     * @param gmdStationTemplateList
     *            station element templates modification rules list
     * @return {@link Collection} of all collected stationtemplates for deletion
     */
    private Collection<ConfigElement> collectStationTemplates(GmdStationTemplateList gmdStationTemplateList) {
        Collection<ConfigElement> templatesToDelete = new HashSet<ConfigElement>();
        if (gmdStationTemplateList != null) {
            Collection<GmdStationTemplate> gmdTemplates = gmdStationTemplateList.getGmdstationtemplate();
            if ((gmdTemplates != null) && (!gmdTemplates.isEmpty())) {
                boolean isIncludeListType = gmdStationTemplateList.getListType().equals(ListType.INCLUDE);
                for (ConfigElement template : this._bdv.getPanelTemplates().getChildren("panels")) { //$NON-NLS-1$
                    // skip chld templates if they where included by list type or takes deletion rule if list type is
                    // exclude
                    if (!checkTemplate(template, gmdTemplates, isIncludeListType, templatesToDelete, true) && !isIncludeListType) {
                        checkChildTemplates(template, gmdTemplates, templatesToDelete);
                    }
                }

                // get GlobalConfig element
                ConfigElement globalConfig = SiteElementUtils.getGlobalConfigElement(this._bdv.getPanelTemplates());
                // The GlobalConfig subtree is searched only for exclude lists, matching the
                // handling of child templates above.
                if (globalConfig != null && !isIncludeListType) {
                    checkChildTemplates(globalConfig, gmdTemplates, templatesToDelete);
                }

            }
        }
        return templatesToDelete;
    }

    /**
     * this method convert the given value to the feturetype of the given list of element and returns it
     * 
     * @param editedElements
     *            {@link List} of edited {@link ConfigElement}s
     * @param feature
     *            {@link Feature} which will be used to check value type
     * @param value
     *            {@link Object} value
     * @return {@link Object} converted value
     * @throws ConvertException
     *             exception may be thrown if the value cannot be converted to the feature type
     */
    private Object convertValue(List<ConfigElement> editedElements, Feature feature, Object value) throws ConvertException {
        Object valueToSet = null;
        // Many-valued features with a list value are converted as a whole to the feature type of
        // the first element.
        if (feature.isMany() && (value instanceof List)) {
            List<Object> listValueToSet = new BasicEList<Object>(((List<?>) value).size());
            listValueToSet.addAll((List<?>) TypeConverterService.getInstance().convertToType(value,
                    BaseUtils.getEStructuralFeature(editedElements.get(0), feature.getName()).getEType()));
            valueToSet = listValueToSet;
        } else {
            String commandParamTypeName = null;
            if (editedElements != null) {
                // The command parameter type is only used as a conversion hint when exactly one
                // element is edited.
                if (editedElements.size() == 1) {
                    // The inverseParameter feature takes its type from the inverse command; all
                    // others from command.
                    boolean isInverse = "inverseParameter".equals(feature.getName()); //$NON-NLS-1$
                    CommandParamType paramType = getCommandParamType(editedElements.iterator().next(), isInverse);
                    commandParamTypeName = paramType != null ? paramType.getName() : null;
                }
                valueToSet = TypeConverterService.getInstance().convertToType(value, BaseUtils.getEStructuralFeature(editedElements.get(0), feature.getName()).getEType(), commandParamTypeName);
            }
        }
        return valueToSet;
    }

    /**
     * this method convert the given value to a list and returns it
     * 
     * @param objValue
     *            converted value returned as list
     * @return {@link List} converted value
     */
    private List<String> convertValue(final Object objValue) {
        // A failed conversion yields an empty list rather than an exception, so callers compare
        // against an empty list.
        List<String> propertyValue = Collections.emptyList();
        Object valueToChange = objValue;
        // Scalars are wrapped so every result is a list; a null input becomes a one-element list
        // holding null.
        if (!(valueToChange instanceof Collection<?>)) {
            valueToChange = Collections.singletonList(objValue);
        }
        try {
            propertyValue = (List<String>) TypeConverterService.getInstance().convertToType(valueToChange, EMPTY_STRING);
        } catch (ConvertException convertException) {
            LOGGER.debug(".convertValue: >><<", convertException); //$NON-NLS-1$
        }
        return propertyValue;
    }

    /**
     * this method search the command object using command param type. Takes is a inverse paramter as bool flag to get
     * the inverseCommandParamType or commandParamType
     * 
     * @param element
     *            {@link ConfigElement} to search for {@link CommandParamType}
     * @param isInverse
     *            is a inverse param type
     * @return {@link CommandParamType} object
     */
    private CommandParamType getCommandParamType(ConfigElement element, boolean isInverse) {
        CommandParamType paramType = null;
        String commandName = null;
        List<Parameter> parameters = Collections.emptyList();
        if (element != null) {
            String commandPropertyName = isInverse ? "inverseCommand" : "command"; //$NON-NLS-1$ //$NON-NLS-2$
            Feature commandFeature = element.getElementType().getFeature(commandPropertyName);
            if (commandFeature != null) {
                try {
                    // If the command name cannot be converted it stays null and the lookup below
                    // runs with null.
                    commandName = (String) TypeConverterService.getInstance().convertToType(element.get(commandFeature.getName()), EMPTY_STRING);
                } catch (ConvertException convertException) {
                    LOGGER.debug(".getCommandParamType: >><<", convertException); //$NON-NLS-1$
                }

                CommandType command = element.getConfigMetadata().getCommandType(commandName);
                if (command != null) {
                    parameters = command.getParameters();
                }

                // the parameter type is only taken if the command has exactly one parameter
                if (parameters.size() == 1) {
                    paramType = parameters.get(0).getParamType();
                }
            }

        }
        return paramType;
    }

    /**
     * 
     * this method change the property value of each {@link ConfigElement} element which maching the given
     * sourceGmdModifiedProperty. If the property value has a target type string the given value will be converted to
     * string. if target type will be a CommandParamType the value will be converted to the parameter type
     * 
     * @param element
     *            {@link ConfigElement} element in which the value should be changed
     * @param gmdModifiedProperty
     *            {@link GmdModifiedProperty} object which contains all information to change the corresponding property
     *            value
     * @throws ToolBaseException
     *             if the property value cannot be changed
     */
    private void changePropertyInTheTreeOfElements(ConfigElement element, GmdModifiedProperty gmdModifiedProperty) throws ToolBaseException {
        boolean isSearchedElement = false;

        Property property = element.getElementType().getProperty(gmdModifiedProperty.getName());
        if (property != null) {
            // The type name must differ from its feature default; an unset type name therefore
            // stops the element from being changed. A null type name is accepted only when the
            // default is also null, and then any element type matches.
            if (isValidValue(gmdModifiedProperty)) {
                isSearchedElement = ((gmdModifiedProperty.getTypeName() == null) || (gmdModifiedProperty.getTypeName()
                        .equals(element.getElementType().getTypeName())));
            }

            // check if template id is matching
            isSearchedElement = isSearchedElement && checkTemplateId(element, gmdModifiedProperty);

            // check old property value
            isSearchedElement = isSearchedElement && checkOldPropertyValue(element, gmdModifiedProperty);

            // check if criteria value is matching
            isSearchedElement = isSearchedElement && checkCriteriaValue(element, gmdModifiedProperty);

            // All checks combine with AND: type name, template id, old value, criteria value and
            // then the mapping rule filters.
            if (isSearchedElement && (isSelectedByRules(element, gmdModifiedProperty.getGmdMappingRule()))) {
                Map<ConfigElement, Object> map = new HashMap<ConfigElement, Object>();
                if (property.isMany()) {
                    map.put(element, gmdModifiedProperty.getNewValue());
                } else {
                    // A single-valued property takes only the first entry of the new value list;
                    // an empty list throws here, since no check guards it.
                    map.put(element, gmdModifiedProperty.getNewValue().toArray()[0]);
                }
                changeValueInModel(map, property);
            }
        }

        // Children are visited whether or not this element matched, so every element in the tree
        // is tested against the rule.
        for (ConfigElement child : element.getChildren()) {
            changePropertyInTheTreeOfElements(child, gmdModifiedProperty);
        }
    }

    /**
     * Check if matching property criteria value for current element in {@link GmdModifiedProperty}.
     * 
     * @param element
     *            {@link ConfigElement} current element
     * @param gmdModifiedProperty
     *            {@link GmdModifiedProperty}
     * @return boolean result is matching
     */
    protected boolean checkCriteriaValue(ConfigElement element, GmdModifiedProperty gmdModifiedProperty) {
        boolean isSearchedElement = true;
        Object featureDefaultName = convertValue(gmdModifiedProperty.eClass().getEStructuralFeature(PROPERTY_CRITERIA_NAME).getDefaultValue());
        String gmdCriteriaName = gmdModifiedProperty.getPropertyCriteriaName();
        // Criteria are ignored while the name equals its default. Both sides are compared as
        // string lists, since the converted default is a list.
        if (!featureDefaultName.equals(Collections.singletonList(gmdCriteriaName))) {
            Object featureDefaultValue = convertValue(gmdModifiedProperty.eClass().getEStructuralFeature(PROPERTY_CRITERIA_VALUE).getDefaultValue());
            List<String> gmdCriteriaValue = convertValue(gmdModifiedProperty.getPropertyCriteriaValue());
            // When the criteria value is also left at its default, the name alone does not filter
            // anything.
            if (!featureDefaultValue.equals(gmdCriteriaValue)) {
                final Property criteriaProperty = element.getElementType().getProperty(gmdCriteriaName);
                // A criteria name the element type does not know excludes the element.
                isSearchedElement = false;
                if (criteriaProperty != null) {
                    List<String> criteriaValue = convertValue(element.get(gmdCriteriaName));
                    isSearchedElement = gmdCriteriaValue.equals(criteriaValue);
                }
            }
        }
        return isSearchedElement;
    }

    /**
     * Check if matching value for current element in {@link GmdModifiedProperty}.
     * 
     * @param element
     *            {@link ConfigElement} current element
     * @param gmdModifiedProperty
     *            {@link GmdModifiedProperty}
     * @return boolean result is matching
     */
    protected boolean checkOldPropertyValue(ConfigElement element, GmdModifiedProperty gmdModifiedProperty) {
        boolean isSearchedElement = true;
        Object featureDefaultValue = convertValue(gmdModifiedProperty.eClass().getEStructuralFeature(FEATURE_OLD_VALUE).getDefaultValue());
        List<String> oldValue = gmdModifiedProperty.getOldValue();
        // Old value filtering applies only when oldValue differs from the feature default; a null
        // oldValue then still accepts every element.
        if (!featureDefaultValue.equals(oldValue)) {
            // Both values are compared as lists of strings, so a single value v matches an old
            // value list ["v"].
            List<String> propertyValue = convertValue(element.get(gmdModifiedProperty.getName()));
            isSearchedElement = ((oldValue == null) || (oldValue.equals(propertyValue)));
        }
        return isSearchedElement;
    }

    /**
     * Check if matching template id for current element in {@link GmdMappingRule}.
     * 
     * @param element
     *            {@link ConfigElement} current element
     * @param gmdModifiedProperty
     *            {@link GmdModifiedProperty}
     * @return boolean result is matching
     */
    protected boolean checkTemplateId(ConfigElement element, GmdModifiedProperty gmdModifiedProperty) {
        boolean isSearchedElement = true;
        Object featureDefaultValue = gmdModifiedProperty.eClass().getEStructuralFeature(FEATURE_TEMPLATE_ID).getDefaultValue();
        // the template id is only checked if a default value exists and the set value differs from it
        if (featureDefaultValue != null && !featureDefaultValue.equals(gmdModifiedProperty.getTemplateId())) {
            int templateId = 0;
            try {
                // A missing or unconvertible templateId on the element counts as 0.
                templateId = ((Integer) TypeConverterService.getInstance().convertToType(element.get("templateId"), Integer.valueOf(0))); //$NON-NLS-1$
            } catch (ConvertException convertException) {
                LOGGER.debug(".checkTemplateId: >><<", convertException); //$NON-NLS-1$
            }
            isSearchedElement = gmdModifiedProperty.getTemplateId() == templateId;
        }
        return isSearchedElement;
    }

    /**
     * Check if the type name differs from its default value.
     * 
     * @param gmdModifiedProperty
     *            {@link GmdModifiedProperty}
     * @return boolean result is valid
     */
    private boolean isValidValue(GmdModifiedProperty gmdModifiedProperty) {
        String value = gmdModifiedProperty.getTypeName();
        boolean isValidValue = false;
        Object featureDefaultValue = gmdModifiedProperty.eClass().getEStructuralFeature("typeName").getDefaultValue(); //$NON-NLS-1$
        if (value != null) {
            isValidValue = !value.equals(featureDefaultValue);
        } else {
            isValidValue = featureDefaultValue == null;
        }
        return isValidValue;
    }

    /**
     * Matching rules for current element in {@link GmdMappingRule}.
     * 
     * @param element
     *            {@link ConfigElement}
     * @param gmdMappingRule
     *            {@link GmdMappingRule}
     * @return boolean result is matching
     */
    private boolean isSelectedByRules(ConfigElement element, GmdMappingRule gmdMappingRule) {
        boolean result = true;
        // An absent or empty filter list selects every element.
        if (gmdMappingRule != null && gmdMappingRule.getGmdElementInstanceFilterList() != null && !gmdMappingRule.getGmdElementInstanceFilterList().getGmdElementInstanceFilter().isEmpty()) {
            for (GmdElementInstanceFilter filter : gmdMappingRule.getGmdElementInstanceFilterList().getGmdElementInstanceFilter()) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(new StringBuilder(".isSelectedByRules: filterType:").append(filter.getFilterType().toString()).toString()); //$NON-NLS-1$
                }
                result = passRules(element, filter.getGmdFilterRule());
                // An EXCLUDE filter inverts the result of its rules; the first filter that fails
                // ends the loop, so all filters must pass.
                if (filter.getFilterType().equals(ListType.EXCLUDE)) {
                    result = !result;
                }
                if (!result) {
                    break;
                }
            }
        } else {
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(new StringBuilder(".isSelectedByRules: gmdMappingRule == null:").append((gmdMappingRule == null)) //$NON-NLS-1$
                        .append(" ,gmdMappingRule.getGmdElementInstanceFilterList() == null:").append((gmdMappingRule == null) ? null : Boolean.toString((gmdMappingRule.getGmdElementInstanceFilterList() == null))) //$NON-NLS-1$
                        .append(" ,gmdMappingRule.getGmdElementInstanceFilterList().getGmdElementInstanceFilter().isEmpty(): ").append(((gmdMappingRule != null && gmdMappingRule.getGmdElementInstanceFilterList() != null) ? Boolean.toString(gmdMappingRule.getGmdElementInstanceFilterList().getGmdElementInstanceFilter().isEmpty()) : null)).toString()); //$NON-NLS-1$
            }
        }
        return result;
    }

    /**
     * Check if current {@link ConfigElement} pass rules for parsed list {@link GmdAbstractFilterRule#getPath()}.
     * 
     * @param element
     *            {@link ConfigElement}
     * @param listOfRules
     *            {@link EList}&lt;{@link GmdAbstractFilterRule}&gt;
     * @return boolean result is passed
     */
    private boolean passRules(ConfigElement element, EList<GmdAbstractFilterRule> listOfRules) {
        boolean result = true;
        // No rules means the filter passes; otherwise every rule must pass.
        if (listOfRules != null && !listOfRules.isEmpty()) {
            for (GmdAbstractFilterRule filterRule : listOfRules) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(new StringBuilder(".passRules: rule path:").append(filterRule.getPath()).toString()); //$NON-NLS-1$
                }
                PathExpressionTarget target = PathExpressionUtils.getPathExpressionTarget(element, filterRule.getPath());
                if (!passSingleRule(filterRule, target)) {
                    result = false;
                    break;
                }
            }
        } else {
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(new StringBuilder(".passRules: listOfRules == null:").append((listOfRules == null)).append(" ,listOfRules.isEmpty()").append(((listOfRules == null) ? null : Boolean.toString(listOfRules.isEmpty()))).toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        return result;
    }

    /**
     * Check if current {@link ConfigElement} is a valid {@link GmdAbstractFilterRule#getPath()}.
     * 
     * @param rule
     *            {@link GmdAbstractFilterRule}
     * @param target
     *            {@link PathExpressionTarget} target which holds all informations about the selected
     *            full-qualified-name resolver, value, feature, element.
     * @return boolean result is valid
     */
    private boolean passSingleRule(GmdAbstractFilterRule rule, final PathExpressionTarget target) {
        boolean singleRuleResult = false;
        // A path that resolves to nothing never passes, even for an exclude filter before
        // inversion.
        if (target == null) {
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(".passSingleRule: target == null"); //$NON-NLS-1$
            }
            return singleRuleResult;
        }
        if (rule instanceof GmdElementTypeFilterRule) {
            if ((target.getElement() != null) && (target.getElement().getElementType() != null) && (((GmdElementTypeFilterRule) rule).getName() != null)) {
                singleRuleResult = target.getElement().isInstanceOf(((GmdElementTypeFilterRule) rule).getName());
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(new StringBuilder(".passSingleRule: GmdElementTypeFilterRule: rule-TypeName:").append(((GmdElementTypeFilterRule) rule).getName()).append(" target-TypeName:").append(target.getElement().getElementType().getTypeName()).toString()); //$NON-NLS-1$ //$NON-NLS-2$
                }
            } else {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(new StringBuilder(".passSingleRule: target.getElement() == null:").append((target.getElement() == null)).append(", target.getElement().getElementType() == null:").append((target.getElement() == null) ? null : Boolean.toString((target.getElement().getElementType() == null))).append(", (((GmdElementTypeFilterRule) rule).getName() == null)):").append((((GmdElementTypeFilterRule) rule).getName() == null)).toString()); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        } else if (rule instanceof GmdPropertyFilterRule) {
            // Property rules compare the string form of the resolved value with the rule value
            // exactly; a failed conversion leaves the rule failing.
            if (target.getFeature() != null) {
                String value = null;
                try {
                    value = (String) TypeConverterService.getInstance().convertToType(target.getValue(), EMPTY_STRING);
                    singleRuleResult = ((GmdPropertyFilterRule) rule).getValue().equals(value);
                    if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".passSingleRule: GmdPropertyFilterRule: rule-Value:").append(((GmdPropertyFilterRule) rule).getValue()).append(" real-Value:").append(value).toString()); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                } catch (ConvertException e) {
                    LOGGER.trace(new StringBuilder(".passSingleRule: Cannot convert value. Input value ").append(target.getValue()).append(" to String!").toString()); //$NON-NLS-1$ //$NON-NLS-2$
                }
            } else {
                LOGGER.trace(new StringBuilder(".passSingleRule: PropertyFilterRule without feature! Valeu:").append(target.getValue()).append(", Feature:").append((Object) target.getFeature()).append(", Element:").append(target.getElement()).toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$//$NON-NLS-4$
            }
        }
        return singleRuleResult;
    }

    /**
     * 
     * this method change the property value of each {@link ConfigElement} element of the given
     * gmdModifiedPropertyList which maching the given {@link GmdModifiedProperty} sourceGmdModifiedProperty. If the
     * property value has a target type string the given value will be converted to string. if target type will be a
     * CommandParamType the valueto parameter type
     * 
     * @param rootElement
     *            botelement of {@link BDV} in which the value should be changed
     * @param gmdModifiedPropertyList
     *            {@link List} of {@link GmdModifiedProperty}s which contains all informations to change there
     *            matchingsproperty values
     */
    private void changePropertyInTheTreeOfElements(ConfigElement rootElement, List<GmdModifiedProperty> gmdModifiedPropertyList)
            throws ToolBaseException {
        if (gmdModifiedPropertyList == null) {
            return;
        }
        for (GmdModifiedProperty gmdModifiedProperty : gmdModifiedPropertyList) {
            changePropertyInTheTreeOfElements(rootElement, gmdModifiedProperty);
        }
    }

    /**
     * <p>
     * This method tries to set the property value for a set of elements as batch command using
     * {@link AbstractCommandsExecutorFactory#getSetFeature(BDV, Map, Feature)}
     * </p>
     * 
     * @param element2ValueMap
     *            A Mapping between {@link ConfigElement}s and their property value to be set
     * @param property
     *            The property to be set.
     * @return always true
     */
    private boolean changeValueInModel(Map<ConfigElement, Object> element2ValueMap, Feature property) throws ToolBaseException {
        boolean success = true;
        // copy the mapping since it will change during conversion
        Map<ConfigElement, Object> convertedElement2ValueMap = new HashMap<ConfigElement, Object>(element2ValueMap);
        for (Map.Entry<ConfigElement, Object> elementEntry : convertedElement2ValueMap.entrySet()) {
            Object valueToSet = null;

            valueToSet = convertValue(Collections.singletonList(elementEntry.getKey()), property, elementEntry.getValue());
            // Replacing the value of an existing key does not change the map structure, so this is
            // allowed while iterating its entry set.
            convertedElement2ValueMap.put(elementEntry.getKey(), valueToSet);
        }
        if (!convertedElement2ValueMap.isEmpty()) {
            AbstractCommandsExecutorFactory.getFactory().getSetFeature(this._bdv, convertedElement2ValueMap, property).perform();
        }
        return success;
    }

    /**
     * this method is decorator method which use to iterate child templates and check them using checkTemplate method.
     * 
     * @see checkTemplate
     * 
     * @param template
     *            {@link ConfigElement} template
     * @param gmdTemplates
     *            {@link Collection}<?extends {@link GmdAbstractTemplate} gmd templates which can be
     *            {@link GmdElementTemplate} or {@link GmdStationTemplate}
     * @param templatesToDelete
     *            {@link Collection}<{@link ConfigElement}> of templates which has to deleted
     */
    private void checkChildTemplates(ConfigElement template, Collection<? extends GmdAbstractTemplate> gmdTemplates,
            Collection<ConfigElement> templatesToDelete) {
        List<ConfigElement> children = template.getChildren();
        if ((children != null) && (!children.isEmpty())) {
            for (ConfigElement childTemplate : children) {
                // Children are always checked as an exclude list, whatever the list type of the
                // caller, so a matching child is deleted and a non-matching one is searched
                // further.
                if (!checkTemplate(childTemplate, gmdTemplates, false, templatesToDelete, true)) {
                    checkChildTemplates(childTemplate, gmdTemplates, templatesToDelete);
                }
            }
        }
    }

    /**
     * this method check a given template which is {@link ConfigElement} for including into {@link Collection}<{@link ConfigElement}> templatesToDelete. This {@link Collection} will be
     * used after to remove all the templates.
     * 
     * @param template
     *            {@link ConfigElement} template ({@link GmdElementTemplate} or {@link GmdStationTemplate})
     * @param gmdTemplates
     *            {@link Collection}<?extends {@link GmdAbstractTemplate} gmd templates
     * @param isIncludeListType
     *            Bool flag represents the ListType include/exclude, where the rule has to take.
     * @param templatesToDelete
     *            {@link Collection}<{@link ConfigElement}> of templates which has to deleted
     * @param checkElementID
     *            checkElementID Bool flag represents add/notadd elementId value for criteria
     * @return boolean result is deleted
     */
    private boolean checkTemplate(ConfigElement template, Collection<? extends GmdAbstractTemplate> gmdTemplates, boolean isIncludeListType, Collection<ConfigElement> templatesToDelete,
            boolean checkElementID) {
        boolean isSearchedElement;
        String templateTypeName = template.getElementType().getTypeName();
        final int templateId = template.getTemplateId();

        // The default is read from the first entry only, so every entry in gmdTemplates is assumed
        // to share the same templateId default. Callers pass only non-empty collections, so next()
        // does not throw.
        int featureDefaultValue = getDefaultFeatureValue(gmdTemplates);
        for (GmdAbstractTemplate gmdTemplate : gmdTemplates) {
            isSearchedElement = false;
            // check the template type if it has been set
            isSearchedElement = (gmdTemplate.getTypeName() != null) ? (gmdTemplate.getTypeName().equals(templateTypeName)) : (templateTypeName == null);

            // check the template id if it has been set to a value different from default value
            if (isSearchedElement && (featureDefaultValue != gmdTemplate.getTemplateId())) {
                isSearchedElement = (gmdTemplate.getTemplateId() == templateId);
            }

            // check the location if its not null and not ALL_ELEMENT_TEMPLATES
            if (isSearchedElement && (gmdTemplate instanceof GmdElementTemplate)
                    && (!ElementTemplateLocation.ALL_ELEMENT_TEMPLATES.equals(((GmdElementTemplate) gmdTemplate).getLocation()))) {
                isSearchedElement = checkLocation(template, gmdTemplate);
            }

            // check if criteria value is matching
            isSearchedElement = isSearchedElement && checkCriteriaValue(template, gmdTemplate);

            // check if elementID value is matching
            if (isSearchedElement && checkElementID) {
                isSearchedElement = checkElementId(template, gmdTemplate);
            }

            // compare logical result with list type value, template flat deleting list can be computed
            if (isSearchedElement) {
                if (!isIncludeListType) {
                    templatesToDelete.add(template);
                }
                return !isIncludeListType;
            }

        }
        if (isIncludeListType) {
            templatesToDelete.add(template);
        }
        return isIncludeListType;
    }

    /**
     * Check template location including.
     * 
     * @param template
     *            {@link ConfigElement} config element
     * @param gmdTemplate
     *            {@link GmdAbstractTemplate} container element
     * @return true if current config element has parsel container element location
     */
    protected boolean checkLocation(ConfigElement template, GmdAbstractTemplate gmdTemplate) {

        // Locations are compared ignoring case with the name of the child group holding the
        // template.
        String locationName = template.getContainingChildGroup().getName();
        String gmdLocation = ((GmdElementTemplate) gmdTemplate).getLocation().getLiteral();
        boolean isSearchedElement = (locationName != null) ? locationName.equalsIgnoreCase(gmdLocation) : (gmdLocation == null);
        return isSearchedElement;
    }

    /**
     * Get the default value of property {@link FEATURE_TEMPLATE_ID} from current {@link GmdAbstractTemplate}.
     * 
     * @param gmdTemplates
     *            {@link Collection}<?extends {@link GmdAbstractTemplate} gmd templates
     * @return int feature default value
     */
    protected int getDefaultFeatureValue(Collection<? extends GmdAbstractTemplate> gmdTemplates) {
        int featureDefaultValue = 0;
        try {
            featureDefaultValue = (Integer) TypeConverterService.getInstance().convertToType(
                    ((GmdAbstractTemplate) gmdTemplates.iterator().next()).eClass().getEStructuralFeature(FEATURE_TEMPLATE_ID).getDefaultValue(), Integer.valueOf(0));
        } catch (ConvertException convertException) {
            LOGGER.debug(".getDefaultFeatureValue: >><<", convertException); //$NON-NLS-1$
        }
        return featureDefaultValue;
    }

    /**
     * Check if current {@link ConfigElement} has the same elementId.
     * 
     * @param template
     *            {@link ConfigElement} config element
     * @param gmdTemplate
     *            {@link GmdAbstractTemplate} container element
     * @return boolean result where are similar
     */
    protected boolean checkElementId(ConfigElement template, GmdAbstractTemplate gmdTemplate) {
        boolean isSearchedElement = true;
        String gmdElementIdStr = gmdTemplate.getElementId();
        Object gmdDefaultElementId = gmdTemplate.eClass().getEStructuralFeature(FEATURE_ELEMENT_ID).getDefaultValue();
        // A null, default or empty elementId matches every template.
        if ((gmdElementIdStr == null) || (gmdElementIdStr.equals(gmdDefaultElementId)) || (EMPTY_STRING.equals(gmdElementIdStr))) {
            isSearchedElement = true;
        } else {
            // The ids are compared as ElementId objects rather than as raw strings.
            final ElementId gmdElementId = new ElementId(gmdElementIdStr);
            final ElementId templateElementId = template.getID().getElementId();
            isSearchedElement = gmdElementId.equals(templateElementId);
        }
        return isSearchedElement;
    }

    /**
     * Match propertyCriteriaName and propertyCriteriaValue from current {@link GmdAbstractTemplate}. Replace the find
     * value with parsed propertyCriteriaValue.
     * 
     * @param template
     *            {@link ConfigElement} config element
     * @param gmdTemplate
     *            {@link GmdAbstractTemplate} container element
     * @return boolean result is matching
     */
    protected boolean checkCriteriaValue(ConfigElement template, GmdAbstractTemplate gmdTemplate) {
        boolean isSearchedElement = true;
        Object featureCriteriaDefaultName = convertValue(gmdTemplate.eClass().getEStructuralFeature(PROPERTY_CRITERIA_NAME).getDefaultValue());
        String gmdCriteriaName = gmdTemplate.getPropertyCriteriaName();
        // Same criteria rules as for modified properties: both name and value must differ from
        // their defaults before the element is filtered, and an unknown criteria property excludes
        // it.
        if (!featureCriteriaDefaultName.equals(Collections.singletonList(gmdCriteriaName))) {
            Object featureCriteriaDefaultValue = convertValue(gmdTemplate.eClass().getEStructuralFeature(PROPERTY_CRITERIA_VALUE).getDefaultValue());
            List<String> gmdCriteriaValue = convertValue(gmdTemplate.getPropertyCriteriaValue());
            if (!featureCriteriaDefaultValue.equals(gmdCriteriaValue)) {
                final Property criteriaProperty = template.getElementType().getProperty(gmdCriteriaName);
                isSearchedElement = false;
                if (criteriaProperty != null) {
                    List<String> criteriaValue = convertValue(template.get(gmdCriteriaName));
                    isSearchedElement = gmdCriteriaValue.equals(criteriaValue);
                }
            }
        }
        return isSearchedElement;
    }

    /**
     * Split current {@link GmdModifiedTemplatePropertyList} by {@link GmdModifiedProperty#getLocation()}: values equal
     * to TemplateLocation.ELEMENT_TEMPLATES_ONLY go into the list with key "etmodifiedpropertylist", values equal to
     * TemplateLocation.STATION_TEMPLATES_ONLY go into the list with key "stmodifiedpropertylist", all others go into
     * both lists.
     * 
     * @param modifiedTemplatePropertyList
     *            {@link GmdModifiedTemplatePropertyList}
     * @return {@link Map}<{@link String} key, {@link List}<{@link GmdModifiedProperty}>> map of current
     *         {@link GmdModifiedTemplatePropertyList} splitted into two lists.
     */
    private Map<String, List<GmdModifiedProperty>> separateETAndSTGmdModifiedProperty(GmdModifiedTemplatePropertyList modifiedTemplatePropertyList) {
        Map<String, List<GmdModifiedProperty>> resultMap = new HashMap<String, List<GmdModifiedProperty>>();
        List<GmdModifiedProperty> etMPlist = new ArrayList<GmdModifiedProperty>();
        List<GmdModifiedProperty> stMPlist = new ArrayList<GmdModifiedProperty>();
        if (modifiedTemplatePropertyList != null) {
            Iterator<GmdModifiedProperty> gmdIterator = modifiedTemplatePropertyList.getGmdmodifiedproperty().iterator();
            while (gmdIterator.hasNext()) {
                GmdModifiedProperty gmdModifiedProperty = gmdIterator.next();
                // Locations are matched by equals, so a null location falls through to both lists.
                if (TemplateLocation.ELEMENT_TEMPLATES_ONLY.equals(gmdModifiedProperty.getLocation())) {
                    etMPlist.add(gmdModifiedProperty);
                } else if (TemplateLocation.STATION_TEMPLATES_ONLY.equals(gmdModifiedProperty.getLocation())) {
                    stMPlist.add(gmdModifiedProperty);
                } else {
                    etMPlist.add(gmdModifiedProperty);
                    stMPlist.add(gmdModifiedProperty);
                }
            }
        }
        // Both keys are always present, possibly with empty lists, so the lookups in process never
        // return null.
        resultMap.put(ET_GMD_MODIFIED_PROPERTY_LIST_KEY, etMPlist);
        resultMap.put(ST_GMD_MODIFIED_PROPERTY_LIST_KEY, stMPlist);
        return resultMap;
    }
}
