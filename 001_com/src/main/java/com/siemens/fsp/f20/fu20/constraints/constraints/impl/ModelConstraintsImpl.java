package com.siemens.fsp.f20.fu20.constraints.constraints.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.Checker.ParameterTypes;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.ConstraintChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintChildGroupChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintChildrenChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintMutuallyExclusiveFeaturesChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintReferenceChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintTypeChecker;
import com.siemens.fsp.f20.fu20.constraints.constraints.interfaces.ModelConstraints;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.manager.interfaces.SharedData;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.configappendix.AppendixData;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Answers whether elements may be added, moved, deleted or referenced, combining the metamodel's
 * bounds with constraint checkers of ERROR severity registered for the element types involved.
 */
public class ModelConstraintsImpl implements ModelConstraints {
    private static final String LOG_MSG_DENIED = "denied";
    private static final String LOG_MSG_ALLOWED = "allowed";

    private static final Log LOGGER = LogFactory.getLog(ConstraintsPlugin.getDefault(), ModelConstraintsImpl.class);

    private static final int UNLIMITED_VALUE = Integer.MAX_VALUE;
    private ModelInfoProvider _modelInfoProvider = null;
    private SharedData _sharedData = null;

    /**
     * Both collaborators are required; the asserts fail at construction rather than on first use.
     */
    public ModelConstraintsImpl(final SharedData sharedData, final ModelInfoProvider modelInfoProvider) {
        Assert.isNotNull(sharedData);
        Assert.isNotNull(modelInfoProvider);
        _sharedData = sharedData;
        _modelInfoProvider = modelInfoProvider;
    }

    @Override
	public int canAddHowManyChildren(final ConfigElement childTemplate, final ConfigElement parent, final ChildGroup childGroup) {
        Assert.isNotNull(childTemplate);
        Assert.isNotNull(parent);
        Assert.isNotNull(childGroup);

        int result = Integer.MAX_VALUE;
        boolean continueChecks = true;

        // special case configuration appendix elements
        if (childTemplate.isInstanceOf("ConfigurationAppendixElem")) {
            if (!AppendixData.check(childTemplate, parent)) {
                result = 0;
                continueChecks = false;
            }
        }

        if (continueChecks) {
            // 1st check: proposed element and already existing children must fit into the actual child group
            final EOIType expectedType = childGroup.getType();
            // A child whose type the group does not accept gets 0, and the constraint checks are
            // skipped.
            if (!expectedType.isAssignableFrom(childTemplate.getElementType())) {
                result = 0;
            } else {

                int upperBound = childGroup.getUpperBound();
                // An upper bound of -1 means unlimited; it is mapped to Integer.MAX_VALUE so that
                // the subtraction below still yields a large count.
                if (upperBound == -1) {
                    upperBound = UNLIMITED_VALUE;
                }
                // Remaining slots in the metamodel sense, e.g. upper bound 3 with 1 existing child
                // gives 2. With an unlimited bound this is MAX_VALUE minus the child count, so it
                // cannot overflow.
                final int allowedElementCount = upperBound - parent.getChildren(childGroup.getName()).size();

                // 2nd check: check constraints to block child (may be more restrictive; may deny child at all)
                final int allowedElementCountByConstraints = getAllowedElementCountByConstraints(parent, childGroup, childTemplate);

                // Constraints can only narrow the metamodel count, never widen it. For example, 2
                // slots with a constraint allowance of 1 gives 1.
                result = Math.min(allowedElementCount, allowedElementCountByConstraints);
            }

        }

        return result;
    }

    @Override
    public boolean canAddReferenceUniConsideringConstraints(final ConfigElement sourceElement,
            final ConfigElement sourceElementParent, final Reference reference, final Collection<EOIType> proposedDestinationElementTypes,
            final ConfigElement destinationElement) {
        // Plain check with no reserved references, so the reference must have a free slot under
        // its bound.
        return canAddReferenceUniConsideringConstraints(sourceElement, sourceElementParent, reference, proposedDestinationElementTypes, destinationElement, 0);
    }

    @Override
    public boolean canAddReferenceUniConsideringConstraints(final ConfigElement sourceElement,
        final ConfigElement sourceElementParent, final Reference reference, final Collection<EOIType> proposedDestinationElementTypes,
        final ConfigElement destinationElement, final int numberOfReservedReferences) {
        return canAddReferenceInternal(sourceElement, sourceElementParent, reference, proposedDestinationElementTypes, destinationElement, null, numberOfReservedReferences);
}

    @Override
    public boolean canAddReferenceUniCreateAndAssignConsideringConstraints(final ConfigElement sourceElement,
        final ConfigElement sourceElementParent, final Reference reference, final Collection<EOIType> proposedDestinationElementTypes,
        final ConfigElement destinationElement, final ConfigElement destinationNode) {
        Assert.isNotNull(destinationNode);
        // The destination node is checked for assignability instead of the destination element,
        // while scope is still taken from the destination element.
        return canAddReferenceInternal(sourceElement, sourceElementParent, reference, proposedDestinationElementTypes, destinationElement, destinationNode, 0);
    }

     private boolean canAddReferenceInternal(final ConfigElement sourceElement,
        final ConfigElement sourceElementParent, final Reference reference, final Collection<EOIType> proposedDestinationElementTypes,
        final ConfigElement destinationElement, final ConfigElement destinationNode, final int numberOfReservedReferences) {

        Assert.isNotNull(sourceElement);
        // Only a Site may come without a parent; every other source must name the parent it has or
        // will get.
        Assert.isTrue(sourceElementParent != null || sourceElement.isInstanceOf("SiteElem"));
        Assert.isNotNull(reference);
        Assert.isNotNull(destinationElement);

        // Type and cardinality checks run against the node to be created when one is given,
        // otherwise against the existing destination.
        final ConfigElement destination = (destinationNode != null ? destinationNode : destinationElement);

        Collection<EOIType> destinationElementTypes = proposedDestinationElementTypes;
        // if no list of destination types is provided then use destination types of the original constrained reference
        if (destinationElementTypes == null) {
            // Without proposed types, every type assignable to the reference is a candidate. A set
            // is used because only containment is queried later.
            destinationElementTypes = new HashSet<EOIType>(reference.getType().getAllAssignableElementTypes());
        }

        boolean canAddReference = true;
        boolean foundAnyReferenceTypes = false;

        // Apply the smallest referenceUB of the constraints if any; otherwise apply referenceUB of original constrained reference
        int referenceUpperBound = reference.getUpperBound();

        // Constraints are looked up by the source element's type, because the reference belongs to
        // the source.
        for (final ConstraintChecker constraintChecker : getSharedData().getConstraintCheckers(sourceElement.getElementType())) {

            // sometimes we must check if the reference can be assigned at all (so that no other actions/constraints
            // should kick in) and sometimes we must check only based on cardinalities of references (only "constraint types")
            boolean foundReferenceType = false;

            final Object violationSeverity = constraintChecker.getAttribute(Checker.Attribute.VIOLATION_SEVERITY);
            // Constraints of any other severity never restrict adding a reference.
            if (Severity.ERROR.equals(violationSeverity)) {

                final List<? extends ConstraintTypeChecker> referenceCheckers = constraintChecker
                    .getConstraintTypeCheckers(ConstraintReferenceChecker.class);
                if (!referenceCheckers.isEmpty()) {

                    final Map<ParameterTypes, Object> optionalParameters = getBaseParameters();

                    for (final ConstraintTypeChecker refChecker : referenceCheckers) {
                        final String constrainedReferenceName = refChecker.getAttribute(Checker.Attribute.FEATURE_NAME).toString();

                        // reference has same name as constraint reference?
                        if (constrainedReferenceName.equals(reference.getName())) {
                            boolean isConstraintSatisfied = false;

                            // The current state can be checked directly only when the source
                            // already sits under the given parent and no node is being created.
                            // Otherwise the condition is evaluated as if the source were already
                            // attached.
                            if (destinationNode == null && sourceElementParent == sourceElement.getParent()) {
                                isConstraintSatisfied = constraintChecker.checkConstraintCondition(sourceElement, optionalParameters);
                            } else {
                                // compound action: sourceElement is new and will be attached to sourceElementParent during method exceution
                                isConstraintSatisfied = constraintChecker.preCheckConstraintCondition(sourceElement,
                                    sourceElementParent, sourceElement, optionalParameters);
                            }

                            if (isConstraintSatisfied) {
                                /*
                                 * If the constraint reference specifies a scope, the destination element must lie
                                 * within the same scope element as the source element's parent. The scope of the
                                 * constraint reference is expected to be the same as or more restrictive than the
                                 * scope of the reference it selects via its feature name; otherwise the scope is
                                 * ignored. Without a sourceElementParent (Site) the scope cannot be checked.
                                 */
                                final ElementType constrainedReferenceScope = (ElementType) refChecker
                                    .getAttribute(Checker.Attribute.SCOPE);

                                if (constrainedReferenceScope != null && sourceElementParent != null) {
                                    // The scope element is searched from the parent, because a new
                                    // source element has no ancestors yet.
                                    final ConfigElement constraintScopeElement = sourceElementParent.getAncestor(constrainedReferenceScope);
                                    final ConfigElement referenceScopeElement = constraintScopeElement != null ? constraintScopeElement
                                        .getAncestor(reference.getScope()) : null;

                                    if (constraintScopeElement != null && referenceScopeElement != null) {
                                        final ConfigElement destinationScopeElement = destinationElement
                                            .getAncestor(constrainedReferenceScope);
                                        // Identity comparison: the destination must share the very
                                        // same scope element instance. If the destination has no
                                        // such ancestor, this is null and the reference is
                                        // refused.
                                        if (constraintScopeElement != destinationScopeElement) {
                                            return false;
                                        }

                                    } else if (LOGGER.isErrorEnabled()) {
                                        // should not happen: log it and ignore the scope
                                        LOGGER.error(String
                                            .format(
                                                ".canAddReferenceUniCreateAndAssignConsideringConstraints: ConstraintReference specifies scope <%s> which is less restrictive than constrained reference's scope <%s>! Ignoring.",
                                                constrainedReferenceScope.getTypeName(), reference.getScope().getTypeName()));
                                    }
                                }

                                // a constraint UB >= 0 replaces a larger or unlimited reference UB
                                final int constraintReferenceUpperBound = (Integer) refChecker
                                    .getAttribute(Checker.Attribute.UPPER_BOUND);
                                // A non-negative constraint bound wins only if it is smaller. An
                                // unlimited (-1) reference bound is always replaced, even by
                                // another -1. For example, reference bound 5 with constraint 2
                                // gives 2, while reference bound -1 with constraint 3 gives 3.
                                if (constraintReferenceUpperBound >= 0 && constraintReferenceUpperBound < referenceUpperBound
                                    || referenceUpperBound == -1) {
                                    referenceUpperBound = constraintReferenceUpperBound;
                                }

                                // Filled by findConstrainedDestinationTypes with the constraint's
                                // types that are also candidate destination types.
                                final Collection<EOIType> constrainedDestinationElementTypes = new ArrayList<EOIType>();
                                foundReferenceType = findConstrainedDestinationTypes(refChecker, destinationElementTypes,
                                    constrainedDestinationElementTypes);
                                if (foundReferenceType) {
                                    // Once any constraint names types, the plain reference-type
                                    // fallback at the end is no longer used.
                                    foundAnyReferenceTypes = true;
                                    // we require that at least one type matches to perform the cardinality check
                                    if (constrainedDestinationElementTypes.isEmpty()) {
                                        // this is a violation in the constraints definition
                                        if (LOGGER.isDebugEnabled()) {
                                            LOGGER.debug(String
                                                .format(".canAddReferenceUniCreateAndAssignConsideringConstraints: ConstraintReference in type <%s> is specifying reference type that is not assignable to the original reference type %s! No assign will be allowed for this element.",
                                                    sourceElement.getElementType().getTypeName(), reference.getType().getTypeName()));
                                        }

                                        canAddReference = false;
                                        break;
                                    }
                                    // Every matching constraint must allow the reference; the
                                    // first refusal stops further checks of this checker's
                                    // references.
                                    canAddReference = canAddReference
                                        && canAddReferenceUni(sourceElement, reference, destination, referenceUpperBound,
                                            constrainedDestinationElementTypes, numberOfReservedReferences);
                                    if (!canAddReference) {
                                        break;
                                    }
                                }
                            }
                        }

                    }
                }

            }
        }

        // ... if no specific constraints were given for the type of the assigned element, then we simply check if the
        // reference is valid as is
        if (!foundAnyReferenceTypes) {
            // No applicable constraint named types, so the reference's own type decides, together
            // with the bound that may already have been lowered above.
            return canAddReferenceUni(sourceElement, reference, destination, referenceUpperBound,
                Collections.singletonList(reference.getType()), numberOfReservedReferences);
        }

        return canAddReference;
    }

    /**
     * Collects into constrainedTypes the intersection of the checker's types (with subtypes) and
     * destinationTypes. Returns whether the checker lists any types at all, so true with an empty
     * intersection signals a constraint that cannot match.
     */
    private boolean findConstrainedDestinationTypes(final ConstraintTypeChecker checker,
        final Collection<EOIType> destinationTypes, final Collection<EOIType> constrainedTypes) {

        final List<EOIType> refTypes = getChildGroupOrReferenceTypes(checker);
        for (final EOIType refType : refTypes) {
            // now add constrained element types if they really exist in the original reference/child group
            for (final ElementType assignableElementType : refType.getAllAssignableElementTypes()) {
                if (destinationTypes.contains(assignableElementType)) {
                    constrainedTypes.add(assignableElementType);
                }
            }
        }

        return !refTypes.isEmpty();
    }

    @Override
	public boolean canDeleteElement(final ConfigElement element) {
        Assert.isNotNull(element);

        boolean result = false;

        if (element.getParent() == null || canRemoveChild(element)) {
            result = true;
        }

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(String.format(".canDeleteElement: Action %s: Delete <%s>", result ? LOG_MSG_ALLOWED : LOG_MSG_DENIED, element));
        }

        return result;
    }

    @Override
	public boolean canMoveElement(final ConfigElement element, final ConfigElement destParent, final ChildGroup destChildGroup) {
        Assert.isNotNull(element);
        Assert.isNotNull(destParent);
        Assert.isNotNull(destChildGroup);

        boolean result = true;

        // move of node on itself is not permitted
        if (element.equals(destParent)) {
            return false;
        }

        final ConfigElement srcParent = element.getParent();
        final ChildGroup srcChildGroup = element.getContainingChildGroup();

        // A parentless element has nothing to be removed from, so only the destination is checked.
        if (result && srcParent != null) {
            result = canRemoveChild(element);
        }

        if (result) {
            // Needs at least one free slot in the destination group. The element still counts in
            // its old group, so a move within the same full group is refused.
            if (canAddHowManyChildren(element, destParent, destChildGroup) > 0) {
            } else {
                result = false;
            }
        }

        if (LOGGER.isTraceEnabled()) {
            final String sourceParentElementType = (srcParent != null ? srcParent.getElementType().getTypeName() : "NULL");
            LOGGER
                .trace(String
                    .format(
                        ".canMoveElement: Action %s: Move <%s> from child group <%s.%s> of <%s> to child group <%s.%s> of <%s>",
                        result ? LOG_MSG_ALLOWED : LOG_MSG_DENIED, element, sourceParentElementType,
                        (srcChildGroup != null ? srcChildGroup.getName() : "unknown"), srcParent, destParent.eClass().getName(),
                        destChildGroup.getName(), destParent));
        }

        return result;
    }

    /**
     * Checks whether destinationElement can be assigned to the reference of sourceElement.
     *
     * @param sourceElement
     *            element owning the reference.
     * @param destinationElement
     *            to be assigned.
     * @param reference
     *            a reference to test.
     * @param upperBound
     *            upper bound a constraint may enforce.
     * @param destinationElementTypes
     *            potentially constrained destination element types.
     * @param numberOfReservedReferences
     *            number of references reserved in addition to the upper bound
     *
     * @return true if the reference can be added without exceeding the upper bound.
     */
    private boolean canAddReferenceUni(final ConfigElement sourceElement, final Reference reference,
        final ConfigElement destinationElement, final int upperBound, final Collection<EOIType> destinationElementTypes,
        final int numberOfReservedReferences) {
        // The result starts true, so a type list that is empty leaves assignable false and refuses
        // the reference.
        boolean result = true;

        if (result) {
            // 1st check: proposed element must fit into the reference to be replaced/filled
            boolean assignable = false;
            // any of the given destination types may accept the destination element
            for (final EOIType destinationType : destinationElementTypes) {
                assignable = destinationType.isAssignableFrom(destinationElement.getElementType());
                if (assignable) {
                    break;
                }
            }
            result = assignable;
        }

        if (result) {
            // Bound 0 refuses, and a negative bound means unlimited.
            if (upperBound == 0) {
                result = false; // who wants a reference that he can never ever set?
            } else if (upperBound < 0) {
                result = true;
            } else {
                final Object value = sourceElement.get(reference.getName());
                // An unset value (null) always leaves room.
                if (value != null) {
                    if (value instanceof List<?>) {
                        // Reserved references extend the bound. For example, bound 2 with 1
                        // reserved and 2 set gives 2 < 3, which is allowed.
                        result = ((List<?>) value).size() < (upperBound + numberOfReservedReferences);
                    } else {
                        // A single-valued reference that is already set may only be overwritten
                        // when exactly one reference is reserved.
                        result = numberOfReservedReferences == 1;
                    }
                }
            }
        }

        return result;
    }

    private boolean canRemoveChild(final ConfigElement child) {
        boolean result = false;

        final ConfigElement parent = child.getParent();
        final ChildGroup childGroup = child.getContainingChildGroup();

        // Optional groups never block removal.
        if (childGroup.isRequired()) {
            final Object children = parent.get(childGroup.getName());
            // A single-valued required group holding this child counts as 1.
            final int childrenSize = childGroup.isMany() ? ((Collection<?>) children).size() : 1;
            // Removal must leave at least lowerBound children. For example, 2 children with a
            // lower bound of 1 is allowed, while 1 child with a lower bound of 1 is refused.
            if (childrenSize > childGroup.getLowerBound()) {
                result = true;
            }
        } else {
            result = true;
        }

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(String.format(".canRemoveChild: Action %s: Remove <%s> from child group <%s.%s> of <%s>",
                result ? LOG_MSG_ALLOWED : LOG_MSG_DENIED, child, parent.getElementType().getTypeName(), childGroup.getName(), parent));
        }

        return result;
    }

    /**
     *
     * @param parent
     *            of childTemplate
     * @param childGroup
     *            of parent where the childTemplate is to be checked for
     * @param childTemplate
     *            must be inserted
     * @return number of children the constraints still allow to be added.
     */
    private int getAllowedElementCountByConstraints(final ConfigElement parent, final ChildGroup childGroup,
        final ConfigElement childTemplate) {
        // MAX_VALUE means no constraint limits the count; every constraint can only lower it.
        int returnValue = Integer.MAX_VALUE;

        // compute parameters for constraints checkers
        final Map<ParameterTypes, Object> optionalParameters = getBaseParameters();

        // iterate over all constraint checkers of the element type of the parent
        for (final ConstraintChecker constraintChecker : getSharedData().getConstraintCheckers(parent.getElementType())) {

            // only constraints of error severity are taken into account
            final Object violationSeverity = constraintChecker.getAttribute(Checker.Attribute.VIOLATION_SEVERITY);

            // A constraint applies if its condition holds now or would hold once childTemplate is
            // added to parent.
            if (Severity.ERROR.equals(violationSeverity)
                && (constraintChecker.checkConstraintCondition(parent, optionalParameters) || constraintChecker
                    .preCheckConstraintCondition(childTemplate, parent, parent, optionalParameters))) {

                /*
                 * Starting here, when deciding about allowed children, we now consider <childGroup> checkers.
                 */

                final List<? extends ConstraintTypeChecker> childGroupCheckers = constraintChecker
                    .getConstraintTypeCheckers(ConstraintChildGroupChecker.class);
                for (final ConstraintTypeChecker childGroupChecker : childGroupCheckers) {

                    final int constraintUpperBound = (Integer) childGroupChecker.getAttribute(Checker.Attribute.UPPER_BOUND);

                    // The checker names its group by feature name, which is resolved on the
                    // parent's type before comparing it with childGroup.
                    final ChildGroup actualChildGroup = parent.getElementType().getChildGroup(
                        childGroupChecker.getAttribute(Checker.Attribute.FEATURE_NAME).toString());
                    final List<EOIType> constraintEOITypes = getChildGroupOrReferenceTypes(childGroupChecker);

                    // does the detected constraint refer to the same child group that the child is added to?
                    if (childGroup.equals(actualChildGroup)) {

                        // if no EOI types are specified then any childTemplate will be permitted
                        if (!constraintEOITypes.isEmpty()) {

                            // does any of the types specified at the constraint match the actual EOI type of childTemplate
                            // (actual means the ConfigElement's EObject)
                            boolean templateEOITypeFound = false;
                            for (final EOIType eoiType : constraintEOITypes) {
                                if (eoiType.isAssignableFrom(childTemplate.getElementType())) {
                                    templateEOITypeFound = true;
                                    break;
                                }
                            }

                            // if EOI type doesn't match, no children can be added
                            if (!templateEOITypeFound) {
                                returnValue = 0;
                                return returnValue;
                            }
                        }

                        // -1 in a constraint means no count limit, only the type restriction
                        // above.
                        if (constraintUpperBound != -1) {
                            //
                            // get number of children of parent that already must not exceed constraintUpperBound
                            final int accumulatedSize = parent.getChildren(childGroup.getName()).size();

                            // Counted against the whole group, not just matching types. For
                            // example, a bound of 4 with 6 existing children is clamped to 0.
                            final int allowedElementsCount = constraintUpperBound - accumulatedSize;
                            if (allowedElementsCount < returnValue) {
                                returnValue = (allowedElementsCount > 0 ? allowedElementsCount : 0);
                                // 0 cannot be lowered further, so the remaining checks are
                                // skipped.
                                if (returnValue == 0) {
                                    // no further allowance can be found
                                    return returnValue;
                                }
                            }
                        }
                    }
                } // for (List<? extends ConstraintTypeChecker> childGroupCheckers ...

                /*
                 * Starting here, when deciding about allowed children, we now consider <children> checkers.
                 */
                final List<? extends ConstraintTypeChecker> childrenCheckers = constraintChecker
                    .getConstraintTypeCheckers(ConstraintChildrenChecker.class);
                for (final ConstraintTypeChecker childrenChecker : childrenCheckers) {

                    final int constraintUpperBound = (Integer) childrenChecker.getAttribute(Checker.Attribute.UPPER_BOUND);
                    final List<String> constraintChildGroupsNames = getAttributeAsStrings(childrenChecker,
                        Checker.Attribute.CHILDGROUP_NAMES);

                    // here comes a list of types to match exactly with the new childTemplate's EOI type.
                    final List<EOIType> constraintEOITypes = getChildGroupOrReferenceTypes(childrenChecker);

                    boolean useAccumulatedSize = false;

                    // does any childgroup listed in the constraints list of child group names (via childgroup names) match the
                    // actual <childGroup> the <parent> is about to get childTempalte added?
                    if (constraintChildGroupsNames.contains(childGroup.getName())) {
                        // if no EOI types are specified then any childTemplate will be permitted
                        if (!constraintEOITypes.isEmpty()) {

                            // does any of the types specified at the constraint match the actual EOI type of childTemplate
                            // (actual means the ConfigElement's EObject)
                            boolean templateEOITypeFound = false;
                            for (final EOIType eoiType : constraintEOITypes) {
                                if (eoiType.isAssignableFrom(childTemplate.getElementType())) {
                                    templateEOITypeFound = true;
                                    break;
                                }
                            }

                            if (templateEOITypeFound) {
                                // we found a matching type between the types specified at the constraint list and the
                                // childTemplate's
                                useAccumulatedSize = true;
                                // if EOI type doesn't match we don't include that childgroup here
                            }
                        } else {
                            useAccumulatedSize = true;
                        }
                    }

                    if (useAccumulatedSize) {
                        if (constraintUpperBound != -1) {
                            //
                            // get number of children of parent that already must not exceed constraintUpperBound
                            // ConstraintChildrenCheckers accumulates the size internally
                            final int accumulatedSize = ((ConstraintChildrenChecker) childrenChecker).getAccumulatedSize(parent,
                                getModelInfoProvider().getModelManager().getLocalizedConfigMetadata());

                            final int allowedElementsCount = constraintUpperBound - accumulatedSize;
                            if (allowedElementsCount < returnValue) {
                                returnValue = (allowedElementsCount > 0 ? allowedElementsCount : 0);
                                if (returnValue == 0) {
                                    // no further allowance can be found
                                    return returnValue;
                                }
                            }
                        }
                    }
                } // for ( final ConstraintTypeChecker childrenChecker : childrenCheckers )

                /*
                 * Starting here, when deciding about allowed children, we now consider <mutuallyExclusiveFeatures>
                 * checkers. If another feature that is mutually exclusive with <childGroup> is already set, no child
                 * may be added to <childGroup>.
                 */
                final List<? extends ConstraintTypeChecker> mutuallyExclusiveFeaturesCheckers = constraintChecker
                    .getConstraintTypeCheckers(ConstraintMutuallyExclusiveFeaturesChecker.class);
                for (final ConstraintTypeChecker mutuallyExclusiveFeatureChecker : mutuallyExclusiveFeaturesCheckers) {
                    // get list of mutually exclusive feature's names
                    final List<String> featureNames = getAttributeAsStrings(mutuallyExclusiveFeatureChecker,
                        Checker.Attribute.FEATURE_NAMES);
                    // does check's list of mutually exclusive features contain <childGroup> to be added?
                    if (!featureNames.contains(childGroup.getName())) {
                        // Exclusivity only matters when childGroup itself is one of the features.
                        continue;
                    }

                    // check whether any of the other mutually exclusive features is already set in parent
                    for (final String featureName : featureNames) {
                        // The target group itself is skipped; only other features that are already
                        // set block the addition.
                        if (featureName.equals(childGroup.getName())) {
                            // do not check <childGroup> because childTemplate finally is inserted there
                            continue;
                        }
                        if (((ConstraintMutuallyExclusiveFeaturesChecker) mutuallyExclusiveFeatureChecker).isFeatureSet(parent,
                            featureName, getModelInfoProvider().getModelManager().getLocalizedConfigMetadata())) {
                            // <childGroup> may not be touched because it would violate this
                            // ConstraintMutuallyExclusiveFeaturesChecker
                            returnValue = 0;
                            return returnValue;
                        }
                    }
                } // for ( final ConstraintTypeChecker mutuallyExclusiveFeatureChecker : mutuallyExclusiveFeaturesCheckers )

            } // if (Severity.ERROR.equals(violationSeverity) ...
        } // for (final ConstraintChecker constraintChecker : getSharedData().getConstraintCheckers

        return returnValue;
    }

    /**
     * A new map on every call, so checkers cannot leak parameters between calls.
     */
    private Map<ParameterTypes, Object> getBaseParameters() {
        final Map<ParameterTypes, Object> optionalParameters = new HashMap<ParameterTypes, Object>();
        optionalParameters.put(ParameterTypes.LOCALIZER, getSharedData().getLocalizer());
        return optionalParameters;
    }

    /**
     * @return the modelInfoProvider
     */
    private final ModelInfoProvider getModelInfoProvider() {
        return _modelInfoProvider;
    }

    private final SharedData getSharedData() {
        return _sharedData;
    }

    private final List<EOIType> getChildGroupOrReferenceTypes(final ConstraintTypeChecker checker) {
        // Unchecked cast; the attribute is assumed to hold EOIType values, and a null or wrongly
        // typed attribute fails in the callers.
        return (List<EOIType>) checker.getAttribute(Checker.Attribute.CHILDGROUP_OR_REFERENCE_TYPES);
    }

    @SuppressWarnings("unchecked")
    private final List<String> getAttributeAsStrings(final ConstraintTypeChecker checker, final Checker.Attribute attribute) {
        return (List<String>) checker.getAttribute(attribute);
    }
}
