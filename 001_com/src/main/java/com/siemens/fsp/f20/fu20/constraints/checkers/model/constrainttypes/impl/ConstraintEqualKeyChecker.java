/*
 * Checks that descendants of one child group which resolve to the same value at the select path
 * also resolve to equal values at every key path. The constructor reads the child type, keys and
 * select path from the ConstraintEqualKey and takes the child group name from the constraint's
 * grandparent container. check gathers matching direct children and nested descendants, groups
 * them by their select value, tests each group with evaluateGroup and, for a failing group,
 * reports every member. Message properties live in one shared map: generic entries are filled on
 * the first check only, and element entries are rewritten before each problem is created.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl;

import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintEqualKey;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.localisation.Localizer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

public class ConstraintEqualKeyChecker extends ConstraintTypeChecker {
    /** The default select attribute. */
    private static final String DEFAULT_SELECT = "elementId";

    /**
     * Type filter for counted descendants; it is also the value returned for the DESCENDANT_TYPE
     * attribute.
     */
    private EOIType _childType = null;
    private String _childGroupName = null;
    /**
     * Path expressions that must agree within a group; their list order gives the KEY0, KEY1, ...
     * placeholder numbering used in the message properties.
     */
    private List<String> _keys = null;
    /**
     * Path expression whose resolved value decides which children are compared with each other;
     * falls back to DEFAULT_SELECT when the constraint gives none.
     */
    private String _select = null;

    /**
     * The problem properties are filled during the check operation and shared by the created
     * problems, which creates an inconsistent state when the check itself is called from several
     * threads at the same time.
     */
    private Map<String, Object> _problemProperties = null;

    /**
     * Set by prepareGenericTranslations, so PROPERTIES and ELEMENT are built once, with the
     * localizer of the first check call.
     */
    private boolean _initialized = false;

    public ConstraintEqualKeyChecker(ConstraintType constraintType) {
        super(constraintType);

        // Assert.isLegal throws an IllegalArgumentException here, so a wrong constraint kind fails
        // at construction rather than during a check.
        Assert.isLegal(constraintType instanceof ConstraintEqualKey, "<ConstraintEqualKey> or sub type is required for argument <constraintType>!");
        ConstraintEqualKey constraintEqualKey = (ConstraintEqualKey) constraintType;
        _childType = constraintEqualKey.getType();
        _keys = constraintEqualKey.getKey();
        _select = constraintEqualKey.getSelect();
        if (_select == null) {
            _select = DEFAULT_SELECT;
        }

        _problemProperties = new HashMap<>();

        // Walks two levels up the EMF containment; the grandparent must be the ChildGroup whose
        // name check later uses to read the element's children.
        EObject container = constraintEqualKey.eContainer().eContainer();
        Assert.isLegal(container instanceof ChildGroup, "<ConstraintEqualKey> can be defined only on ChildGroup");
        _childGroupName = ((ChildGroup) container).getName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getAttribute(Attribute attribute) {
        Object attributeValue = super.getAttribute(attribute);
        if (Attribute.DESCENDANT_TYPE.equals(attribute)) {
            attributeValue = _childType;
        }
        return attributeValue;
    }

    @Override
    public boolean check(ConfigElement element, List<ConstraintsProblem> problems, Map<ParameterTypes, ?> optionalParameters) {
        // Must run before any problem is built, since every problem shares the map it fills; only
        // the first call does work.
        prepareGenericTranslations(getLocalizer(optionalParameters));
        boolean result = true;

        // get all relevant children
        List<ConfigElement> childrenToProcess = new LinkedList<>();
        // A direct child is added itself only if it matches the type, but its matching descendants
        // are added either way.
        for (ConfigElement directChild : element.getChildren(_childGroupName)) {
            if (_childType.isAssignableFrom(directChild.getElementType())) {
                childrenToProcess.add(directChild);
            }
            childrenToProcess.addAll(CheckerUtils.getAllChildrenWithType(directChild, _childType));
        }

        // group children based on the _select attribute
        Map<Object, List<ConfigElement>> childrenGroupedByValue = new HashMap<>();
        for (ConfigElement child : childrenToProcess) {
            // A child whose select path resolves to no target joins no group and is never
            // reported. Example: with select "elementId", children with ids A, A and B form two
            // groups, of two and one.
            PathExpressionTarget target = PathExpressionUtils.searchPathExpressionTarget(child, _select);
            if (target != null) {
                Object targetValue = target.getValue();
                // Grouping relies on the equals and hashCode of the resolved value; children whose
                // value is null share the null key.
                List<ConfigElement> childrenForValue = childrenGroupedByValue.get(targetValue);
                if (childrenForValue == null) {
                    childrenForValue = new LinkedList<>();
                    childrenGroupedByValue.put(targetValue, childrenForValue);
                }
                childrenForValue.add(child);
            }
        }

        // for each element with the same _select value verify if all keys are equal
        for (Map.Entry<Object, List<ConfigElement>> childrenGroupEntry : childrenGroupedByValue.entrySet()) {
            List<ConfigElement> groupedChildren = childrenGroupEntry.getValue();

            // A group of one child always passes, because each key then has at most one value.
            boolean groupCheckResult = evaluateGroup(groupedChildren);
            if (!groupCheckResult) {
                result = false;
                // add problem
                for (ConfigElement childWithProblem : groupedChildren) {
                    // Overwrites the KEYn and SELECT entries with labels resolved against this
                    // child before its problem is created.
                    prepareTranslationsForElement(getLocalizer(optionalParameters), childWithProblem);
                    ConstraintsProblem problem = new ConstraintsProblem(childWithProblem, null, getViolationSeverity(), null, ConstraintsResourceKeys.EQUAL_KEY_CONFLICT, _problemProperties, null);
                    problems.add(problem);
                }
            }
        }

        return result;
    }

    /**
     * Returns false at the first key whose value differs from one already seen for that key in the
     * group; a key with no target on a child is skipped for that child. Example: keys a and b,
     * child one has a=1 b=2, child two has a=1 b=3, so the check fails at b of child two.
     * Objects.equals counts two null values as equal.
     */
    private boolean evaluateGroup(List<ConfigElement> children) {
        Map<String, Object> keyValues = new HashMap<>();
        for (ConfigElement child : children) {
            for (String key : _keys) {
                PathExpressionTarget target = PathExpressionUtils.searchPathExpressionTarget(child, key);
                if (target != null) {
                    // Values are compared per key. A group passes only if, for each key, every
                    // resolved value of every child is the same single value.
                    Object value = target.getValue();
                    // already have a different value for this key
                    if (keyValues.containsKey(key) && !Objects.equals(keyValues.get(key), value)) {
                        return false;
                    }
                    keyValues.put(key, value);
                }
            }
        }
        // we have at most one value per key at this point
        return true;
    }

    /**
     * Prepares generic translations for the problem, which won't change between different element
     * checks. The generic translations are stored in _problemProperties.
     */
    private void prepareGenericTranslations(Localizer localizer) {
        if(_initialized) {
            return;
        }

        // Builds a text such as "'$(KEY0)', '$(KEY1)'" for two keys; the placeholders name the
        // KEYn entries written per element. With no keys the loop never runs and PROPERTIES stays
        // unset.
        StringBuilder allPropertyKeys = new StringBuilder();
        Iterator<String> keysIterator = _keys.iterator();
        for (int i = 0; keysIterator.hasNext(); i++) {
            String propertyNameKey = new StringBuilder("KEY").append(i).toString();

            allPropertyKeys.append("'$(" + propertyNameKey + ")'");
            // The iterator is advanced only to detect the last key; the key text itself is not
            // needed here.
            keysIterator.next();
            if (keysIterator.hasNext()) {
                allPropertyKeys.append(", ");
            } else { // last property
                _problemProperties.put("PROPERTIES", allPropertyKeys.toString());
            }
        }

        // The localizer's id is read here, so the first check must supply a localizer.
        LocalizableText elementLocalizableText = ConstraintsPlugin.getDefault().createLocalizableText(localizer.getLocalizerId(),
                ModelLocalizationHelper.getLocalizationKeyForEOIType(_childType), null);
        _problemProperties.put("ELEMENT", elementLocalizableText);
        
        _initialized = true;
    }

    /**
     * Each label is the localized name of the feature the path resolves to on this element, or the
     * raw path string when it resolves to nothing; the counter matches the numbering used for
     * PROPERTIES.
     */
    private void prepareTranslationsForElement(Localizer localizer, ConfigElement element) {
        // for each key get the localized property name from PathExpression target
        int i = 0;
        for (String key : _keys) {
            String keyProperty = key;
            PathExpressionTarget target = PathExpressionUtils.searchPathExpressionTarget(element, key);
            if (target != null) {
                String propertyLocalizationKey = ModelLocalizationHelper.getLocalizationKeyForFeature(target.getFeature());
                keyProperty = ConstraintsPlugin.getDefault().createLocalizableText(localizer.getLocalizerId(), propertyLocalizationKey, null).toString();
            }
            _problemProperties.put(new StringBuilder("KEY").append(i++).toString(), keyProperty.toString());
        }

        String selectProperty = _select;
        PathExpressionTarget target = PathExpressionUtils.searchPathExpressionTarget(element, _select);
        if (target != null) {
            String propertyLocalizationKey = ModelLocalizationHelper.getLocalizationKeyForFeature(target.getFeature());
            selectProperty = ConstraintsPlugin.getDefault().createLocalizableText(localizer.getLocalizerId(), propertyLocalizationKey, null).toString();

        }
        _problemProperties.put("SELECT", selectProperty);
    }

}
