package com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl;

import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintSuccessors;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.resources.helpers.ResourcesUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.localisation.Localizer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Checker implementation for "Successors" constraints<p>
 *
 * This checker is used to verify constraints of all types that
 * are described with the help of the meta model class 'ConstraintSuccessors'.<br>
 * This checker overrides a few methods of its superclass 
 * {@link ConstraintDescendantsChecker} to customize the created problems
 * and to enable the handling of path expressions.
 */
public class ConstraintSuccessorsChecker extends ConstraintDescendantsChecker
{

    // Initial capacity of the map for message parameters;
    // the map grows automatically if more entries are added.
    private static final int MSG_PROPERTIES_MAP_INIT_CAPACITY = 5;

    /**
     * Creates an instance of this checker
     * 
     * @param constraintType the constraint type representing the constraint to check
     */
    public ConstraintSuccessorsChecker(ConstraintType constraintType)
    {
        // The superclass constructor runs before the type check, so it receives any
        // ConstraintType; the bounds, groups and types are only copied once the argument is known
        // to be a ConstraintSuccessors.
        super(constraintType);
        Assert.isLegal(constraintType instanceof ConstraintSuccessors, //
            "<ConstraintSuccessors> or sub type is required for argument <constraintType>!"); //$NON-NLS-1$

        // Safe cast: the assertion above throws for any other type, so this line is never reached
        // with one.
        ConstraintSuccessors cs = (ConstraintSuccessors) constraintType;
        // Bounds, child group names and types are copied once here; later changes to the meta
        // model object are not seen by this checker.
        setLowerBound(cs.getLowerBound());
        setUpperBound(cs.getUpperBound());
        setChildGroupNames(cs.getChildGroups());
        setTypes(cs.getTypes());
    }

    /**
     * Builds the map of message parameters required for creating a 
     * troubleshooting message
     * 
     * @param element checked element
     * @param accumulatedSize accumulated size
     * @param localizer localizer
     * @param childGroupTexts child group texts
     * 
     * @return a map of all message parameters
     */
    private Map<String, Object> getMessageProperties(ConfigElement element,
        int accumulatedSize, Localizer localizer,
        List<Object> childGroupTexts)
    {
        // One localized text per filter type, in the order getTypes() returns them; an empty type
        // list yields an empty enumeration text.
        List<LocalizableText> childElementTypesTexts = new LinkedList<LocalizableText>();
        for (EOIType filterType : getTypes())
        {
            childElementTypesTexts.add(ConstraintsPlugin.getDefault()
                .createLocalizableText(localizer.getLocalizerId(),
                    ModelLocalizationHelper
                        .getLocalizationKeyForEOIType(filterType), null));
        }

        Map<String, Object> messageProperties =
            new HashMap<String, Object>(MSG_PROPERTIES_MAP_INIT_CAPACITY);
        // The checked element's own type is localized with the same localizer id as the child
        // types, so all texts in one message share a language.
        LocalizableText elementTypeText = ConstraintsPlugin.getDefault()
            .createLocalizableText(localizer.getLocalizerId(),
                ModelLocalizationHelper
                    .getLocalizationKeyForEOIType(element
                        .getElementType()),
                null);

        // These keys are the placeholders of the successors messages; renaming one breaks the
        // matching resource text.
        messageProperties.put("ELEMENT_TYPE", elementTypeText);
        // Passed as a string, e.g. 3 becomes "3", so the message shows the count without number
        // formatting.
        messageProperties.put("ACCUMULATED_SIZE",
            Integer.toString(accumulatedSize));
        messageProperties.put("PATH",
            ResourcesUtils.buildEnumerationText(childGroupTexts));
        messageProperties.put("CHILD_ELEMENT_TYPES",
            ResourcesUtils.buildEnumerationText(childElementTypesTexts));
        return messageProperties;
    }

    @Override
    protected ConstraintsProblem createLowerBoundProblem(
        ConfigElement element, int accumulatedSize, Localizer localizer,
        List<Object> childGroupTexts)
    {
        Map<String, Object> messageProperties =
            getMessageProperties(element, accumulatedSize, localizer,
                childGroupTexts);

        // Only the lower bound problem adds LOWERBOUND; the shared properties never contain either
        // bound.
        messageProperties.put("LOWERBOUND",
            Integer.toString(getLowerBound()));

        // With no filter types the message must not mention CHILD_ELEMENT_TYPES, so a key without
        // that placeholder is chosen.
        String problemKey = //
            (getTypes().isEmpty()) //
                    ? ConstraintsResourceKeys.SUCCESSORS_LOWERBOUND_CONFLICT //
                    : ConstraintsResourceKeys.SUCCESSORS_LOWERBOUND_CONFLICT_FOR_ELEMENT_TYPES;

        // No feature is given because the violation concerns the element's successors as a whole,
        // not one of its features.
        ConstraintsProblem problem = new ConstraintsProblem(element, null,
            getViolationSeverity(), null, problemKey, messageProperties, null);

        return problem;
    }

    @Override
    protected ConstraintsProblem createUpperBoundProblem(
        ConfigElement element, int accumulatedSize, Localizer localizer,
        List<Object> childGroupTexts)
    {

        Map<String, Object> messageProperties =
            getMessageProperties(element, accumulatedSize, localizer,
                childGroupTexts);

        // Mirrors the lower bound case: only UPPERBOUND is added here.
        messageProperties.put("UPPERBOUND",
            Integer.toString(getUpperBound()));

        // Same key choice as for the lower bound: the element type variant only when filter types
        // are configured.
        String problemKey = //
            (getTypes().isEmpty()) //
                    ? ConstraintsResourceKeys.SUCCESSORS_UPPERBOUND_CONFLICT //
                    : ConstraintsResourceKeys.SUCCESSORS_UPPERBOUND_CONFLICT_FOR_ELEMENT_TYPES;

        ConstraintsProblem problem = new ConstraintsProblem(element, null,
            getViolationSeverity(), null, problemKey, messageProperties, null);
        return problem;
    }

    @Override
    protected boolean isPathExpressionSupported()
    {
        // Enables path expressions, which the superclass handling does not use unless this returns
        // true.
        return true;
    }

}
