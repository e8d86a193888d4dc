package com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl;

import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.localization.AdaptedConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.Localizer;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Counts the children reached through the configured child group names or path expressions and
 * compares the total with the bounds. The lower bound starts at 0 and an upper bound of -1 means
 * no upper limit. The name and type lists start as null, so a subclass must set both before any
 * check or attribute query, or iterating them throws.
 */
public abstract class ConstraintDescendantsChecker extends ConstraintTypeChecker {
    private static final Log LOGGER = LogFactory.getLog(ConstraintsPlugin.getDefault(), ConstraintDescendantsChecker.class);

    private int _lowerBound = 0;
    /**
     * -1 disables the upper bound check; any value of 0 or more is an inclusive maximum.
     */
    private int _upperBound = -1;
    private List<EOIType> _types = null;
    private List<String> _childGroupNames = null;

    public ConstraintDescendantsChecker(ConstraintType constraintType) {
        super(constraintType);
    }

    /**
     * Returns the size of the accumulated children of the specified config element.
     *
     * @param element
     *            The config element; never null.
     * @param localizedCmd
     *            The current localized config metadata; never null.
     * @return The count of the accumulated children.
     */
    public int getAccumulatedSize(final ConfigElement element, final AdaptedConfigMetadata localizedCmd) {
        // Passing a null localizer skips collecting texts, so the empty list is never written to
        // and an immutable list is enough here.
        return getAccumulatedSize(element, localizedCmd, null, Collections.<Object>emptyList());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getAttribute(Attribute attribute) {
        Object attributeValue = super.getAttribute(attribute);
        if (Attribute.CHILDGROUP_NAMES.equals(attribute)) {
            attributeValue = getChildGroupNames();
        } else if (attribute.equals(Attribute.PATH_EXPRESSION_DEFINED)) {
            // This stays false whenever path expressions are unsupported, even if a name looks
            // like one, matching how the names are counted.
            boolean isPathExpressionDefined = false;
            if (isPathExpressionSupported()) {
                for (String childGroupName : getChildGroupNames()) {
                    if (PathExpressionUtils.isPathExpression(childGroupName)) {
                        isPathExpressionDefined = true;
                        break;
                    }
                }
            }
            attributeValue = isPathExpressionDefined;
        } else if (Attribute.CHILDGROUP_OR_REFERENCE_TYPES.equals(attribute)) {
            attributeValue = getTypes();
        } else if (Attribute.UPPER_BOUND.equals(attribute)) {
            attributeValue = getUpperBound();
        }
        return attributeValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean check(final ConfigElement element, List<ConstraintsProblem> problems, Map<ParameterTypes, ?> optionalParameters) {
        Localizer localizer = getLocalizer(optionalParameters);

        boolean result = true;
        List<Object> childGroupTexts /*List<LocalizableText> | List<String>*/= new LinkedList<Object>();
        // The counting also fills childGroupTexts, and only for the groups that were actually
        // found, so the problem messages list only the groups that counted.
        int accumulatedSize = this.getAccumulatedSize(element, getModelManager(optionalParameters).getLocalizedConfigMetadata(), localizer, childGroupTexts);

        // With null problems nothing is compared and true is returned, even when the bounds are
        // violated.
        if (problems != null) {
            // check lower bound
            if (this.getLowerBound() > accumulatedSize) {
                result = false;
                ConstraintsProblem problem = createLowerBoundProblem(element, accumulatedSize, localizer, childGroupTexts);
                problems.add(problem);
            }

            // check upper bound
            if (this.getUpperBound() > -1 && this.getUpperBound() < accumulatedSize) {
                result = false;
                ConstraintsProblem problem = createUpperBoundProblem(element, accumulatedSize, localizer, childGroupTexts);
                problems.add(problem);
            }
        }

        return result;
    }

    /**
     * Collects all {@link ConfigElement} based from the passed {@link PathExpressionTarget}.
     *
     * @see #isPathExpressionSupported()
     */
    private Collection<ConfigElement> collectTargetElements(final PathExpressionTarget pathTarget) {
        // The LinkedHashSet drops duplicate targets and keeps their encounter order.
        final Collection<ConfigElement> targetElements = new LinkedHashSet<>();

        if (pathTarget != null) {
            if (pathTarget.getFeature() != null) {
                Feature feature = pathTarget.getFeature();
                if (feature instanceof Property) {
                    // A property target counts its owning element rather than the property value.
                    targetElements.add(pathTarget.getElement());
                } else if (feature instanceof ChildGroupOrReference) {
                    collectChildGroupOrReferenceTargetElements(pathTarget, targetElements, feature);
                }
            } else {
                // A target with no feature is the element itself.
                targetElements.add(pathTarget.getElement());
            }
        }

        return targetElements;
    }

    private void collectChildGroupOrReferenceTargetElements(PathExpressionTarget pathTarget, Collection<ConfigElement> targetElements, Feature feature) {
        final Object value = pathTarget.getValue();
        if (value != null) {
            // A many-valued feature holds a collection of elements and a single-valued one holds
            // one element. A null value adds nothing.
            if (feature.isMany()) {
                targetElements.addAll((Collection<ConfigElement>) pathTarget.getValue());
            } else {
                targetElements.add((ConfigElement) pathTarget.getValue());
            }
        }
    }

    private int getAccumulatedSize(final ConfigElement element, final AdaptedConfigMetadata localizedCmd, final Localizer localizer, final List<Object> childGroupTexts) {
        int accumulatedSize = 0;
        final ElementType elementType = element.getElementType();
        for (String childGroupName : getChildGroupNames()) {
            // Duplicates are removed only within one child group or expression. An element reached
            // through two names counts twice in the total.
            Set<ConfigElement> retrievedElements = new HashSet<>();

            if (isPathExpressionSupported() && PathExpressionUtils.isPathExpression(childGroupName)) {
                // Processing path expression
                final Set<PathExpressionTarget> targets = PathExpressionUtils.searchPathExpressionTargets(element, childGroupName);
                for (PathExpressionTarget pathTarget : targets) {
                    final Collection<ConfigElement> targetElements = collectTargetElements(pathTarget);
                    retrievedElements.addAll(targetElements);
                }

                // Add general child group text.
                if (localizer != null) {
                    // A path expression has no metadata feature, so the raw expression text is
                    // used as the message text.
                    childGroupTexts.add(childGroupName);
                }
            } else {
                // Processing normal childgroup
                // Check whether the childgroup exists in the specified element type and the childgroup is not hidden.
                ChildGroup childGroup = localizedCmd.getChildGroup(elementType, childGroupName);
                // An unknown or hidden child group adds nothing to the count or the texts. It is
                // skipped with only a trace log, not reported as a problem.
                if (childGroup == null) {
                    if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(new StringBuilder(".getAccumulatedSize: Childgroup '").append(childGroupName).append("' does not exist or hidden for element type '").append(elementType.getTypeName()).append("'!").toString());
                    }
                    continue;
                }
                if (localizer != null) {
                    childGroupTexts.add(ConstraintsPlugin.getDefault().createLocalizableText(localizer.getLocalizerId(), ModelLocalizationHelper.getLocalizationKeyForFeature(childGroup), null));
                }
                retrievedElements.addAll(element.getChildren(childGroupName));
            }

            // Filtering children if defined any types.
            if (!getTypes().isEmpty()) {
                // Type filtering happens after duplicates are removed and before adding to the
                // total. For example, 5 children of which 2 match a filter type add 2.
                retainAllFilterTypesFromElements(retrievedElements);
            }

            // Adding to accumulated size.
            accumulatedSize += retrievedElements.size();
        }
        return accumulatedSize;
    }

    private void retainAllFilterTypesFromElements(Set<ConfigElement> retrievedElements) {
        final Set<ConfigElement> elementsToRetain = new HashSet<>();

        for (ConfigElement checkedElement : retrievedElements) {
            for (EOIType filterType : getTypes()) {
                // A child matching several filter types is still kept once, because the retain set
                // removes duplicates.
                if (filterType.isAssignableFrom(checkedElement.getElementType())) {
                    elementsToRetain.add(checkedElement);
                }
            }
        }

        retrievedElements.retainAll(elementsToRetain);
    }

    /**
     * Creates problem object for violated lower bound constraint.
     *
     * @param element
     *            the element, that violate the lower bound; never null
     * @param accumulatedSize
     *            A number that defines the accumulated childgroup size of the passed element.
     * @param childGroupTexts
     *            List of child group texts for the message: localized texts for childgroups,
     *            plain strings for path expressions.
     * @return A problem that is initialized for the use in problem messages.
     */
    protected abstract ConstraintsProblem createLowerBoundProblem(ConfigElement element, int accumulatedSize, Localizer localizer, List<Object> childGroupTexts);

    /**
     * Creates problem object for violated upper bound constraint.
     *
     * @param element
     *            the element, that violate the upper bound; never null
     * @param accumulatedSize
     *            A number that defines the accumulated childgroup size of the passed element.
     * @param childGroupTexts
     *            List of child group texts for the message: localized texts for childgroups,
     *            plain strings for path expressions.
     * @return A problem that is initialized for the use in problem messages.
     */
    protected abstract ConstraintsProblem createUpperBoundProblem(ConfigElement element, int accumulatedSize, Localizer localizer, List<Object> childGroupTexts);

    /**
     * @return the _types
     */
    protected final List<EOIType> getTypes() {
        return _types;
    }

    /**
     * Returns the names of the child group to be checked.
     *
     * @return the list of names.
     */
    protected List<String> getChildGroupNames() {
        return _childGroupNames;
    }

    /**
     * @return the _lowerBound
     */
    protected final int getLowerBound() {
        return _lowerBound;
    }

    /**
     * @return the _upperBound
     */
    protected final int getUpperBound() {
        return _upperBound;
    }

    /**
     * Returns true when this checker supports path expressions; when false is returned, every
     * name is treated as a plain child group name.
     */
    protected abstract boolean isPathExpressionSupported();

    /**
     * @param names
     *            the names to set
     */
    protected void setChildGroupNames(List<String> names) {
        _childGroupNames = names;
    }

    /**
     * @param lowerBound
     *            the _lowerBound to set
     */
    protected void setLowerBound(int lowerBound) {
        _lowerBound = lowerBound;
    }

    /**
     * @param types
     *            the _types to set; the List of filter types. When not empty only children are
     *            counted when they are compatible to one of the filter types. Have to implement
     *            {@link EOIType}.
     */
    protected void setTypes(List<EOIType> types) {
        _types = types;
    }

    /**
     * @param upperBound
     *            the _upperBound to set
     */
    protected void setUpperBound(int upperBound) {
        _upperBound = upperBound;
    }

}
