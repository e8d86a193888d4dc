package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.constraintschecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.BDVCheckerUtils;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildren;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintMutuallyExclusiveFeatures;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintSuccessors;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Checker for {@link EOIType}s meta-data.
 * </p>
 * 
 * Runs the following checks over its EOItypes:
 * <ul>
 * <li>Checks {@link ConstraintMutuallyExclusiveFeatures#getFeatures()},
 * {@link ConstraintSuccessors#getChildGroups()} and
 * {@link ConstraintChildren#getChildGroups()}.
 * </ul>
 */
public class ConstraintsOnElementTypesChecker {

	/**
	 * Shared with the checks below and the value returned by checkConstraints(), so it must only
	 * ever rise: ERROR overwrites anything, while WARNING is set only if the value is not already
	 * ERROR.
	 */
	private final ConfigMetadata _cmd;
	private final BDVCheckLogger _logger;
	private Severity _maxSeverity;
	private final static String LOG_MSG_PREFIX = "ChildGroup <";


	/**
	 * Constructor.
	 *
	 * @param logger
	 *            the {@link BDVCheckLogger} to be used in this class.
	 * @param maxSeverity
	 *            the max {@link Severity} for further checks.
	 * @param configMetaData
	 *            the {@link ConfigMetadata} to be checked.
	 */
	public ConstraintsOnElementTypesChecker(final BDVCheckLogger logger, final Severity maxSeverity,
			final ConfigMetadata configMetaData) {

		_logger = logger;
		// The incoming severity is the starting point, so a checker that finds nothing returns the
		// caller's severity unchanged instead of resetting it.
		_maxSeverity = maxSeverity;
		_cmd = configMetaData;
	}

	/**
	 * Checks {@link ConstraintSuccessors#getChildGroups()} and
	 * {@link ConstraintChildren#getChildGroups()} .
	 * 
	 * @return max {@link Severity}
	 */
	public Severity checkConstraints() {
		// Only constraints attached directly to each EOIType are visited here; constraints on
		// features are not visited by this checker.
		for (final EOIType eoiType : _cmd.getEOITypes()) {
			for (final Constraint constraint : eoiType.getConstraints()) {
				checkConstraint(constraint, eoiType);
			}
		}
		return _maxSeverity;

	}

	/**
	 * Checks {@link Constraint#getConstraints()}.
	 * 
	 * @param constraint
	 *            an element of type {@link Constraint}
	 * @param eoiType
	 *            an element of type {@link EOIType}
	 */
	private void checkConstraint(final Constraint constraint, final EOIType eoiType) {
		// Constraint types other than the three handled kinds fall through without any check or
		// log entry.
		for (final ConstraintType constraintType : constraint.getConstraints()) {

			if (constraintType instanceof ConstraintMutuallyExclusiveFeatures) {
				checkConstraintMutuallyExclusiveFeatures((ConstraintMutuallyExclusiveFeatures) constraintType, eoiType);

			} else if (constraintType instanceof ConstraintChildren) {
				checkConstraintChildren((ConstraintChildren) constraintType, eoiType);

			} else if (constraintType instanceof ConstraintSuccessors) {
				checkConstraintSuccessors((ConstraintSuccessors) constraintType, eoiType);

			}
		}
	}

	/**
	 * Checks {@link ConstraintMutuallyExclusiveFeatures#getFeatures()}.
	 * 
	 * @param constraintType
	 *            an element of type {@link ConstraintMutuallyExclusiveFeatures}
	 * @param elementTypeOrInterface
	 *            an element of type {@link EOIType}
	 */
	private void checkConstraintMutuallyExclusiveFeatures(final ConstraintMutuallyExclusiveFeatures constraintType,
			final EOIType elementTypeOrInterface) {
		// Verify that each feature is defined as a feature of the element type.
		for (final String featureName : constraintType.getFeatures()) {
			// A lookup miss is logged once per unknown name; the loop keeps going, so every
			// missing feature in the constraint gets its own error.
			if (elementTypeOrInterface.getFeature(featureName) == null) {
				_logger.log(Severity.ERROR.toString(), BDVCheckers.CONSTRAINTS_CHECKER.getID(),
						"meta_systemdata.xml", "ConstraintMutuallyExclusiveFeatures on "
								+ "Element type: <" + elementTypeOrInterface.getTypeName() + "> " + "contains feature <"
								+ featureName + "> " + "that is not defined for this Element type.");
				_maxSeverity = Severity.ERROR;
			}
		}
	}


	/**
	 * Checks {@link ConstraintChildren#getChildGroups()}.
	 * 
	 * @param constraintType
	 *            an element of type {@link ConstraintChildren}
	 * @param eoiType
	 *            an element of type {@link EOIType}
	 */
	private void checkConstraintChildren(final ConstraintChildren constraintType, final EOIType eoiType) {
		// Verify that each child group is defined as a child group of the element type.
		// Calculate minimum and maximum number for each group, used later for checking the upper bound.
		final Map<ChildGroup, Boolean> childgroups = new HashMap<>();
		// An upper bound of -1 means unbounded, and once the sum becomes -1 it stays -1. For
		// example, bounds 2 and 3 give 5, while 2, -1 and 3 give -1, which later disables the
		// upper-bound check.
		int upperBoundSum = 0;
		int lowerBoundSum = 0;
		// -1 means no child group has resolved yet. If none resolves, it stays -1, so the
		// lower-bound comparison cannot fire for a non-negative bound.
		int lowestLowerBound = -1;
		for (final String childgroupName : constraintType.getChildGroups()) {
			final ChildGroup childgroup = eoiType.getChildGroup(childgroupName);
			if (childgroup == null) {
				_logger.log(Severity.ERROR.toString(), BDVCheckers.CONSTRAINTS_CHECKER.getID(),
						"meta_systemdata.xml",
						LOG_MSG_PREFIX + childgroupName + "> defined in ConstraintChildren of the element type <"
								+ eoiType.getTypeName() + "> is not defined on this Element type.");
				_maxSeverity = Severity.ERROR;
			} else {
				// Every resolved group starts as unused (false), and only a matching entry in the
				// "types" attribute flips it to true. Because the map is keyed by ChildGroup, two
				// names that resolve to the same group share one entry but are added to both sums
				// twice.
				childgroups.put(childgroup, false);
				if (upperBoundSum != -1) {
					if (childgroup.getUpperBound() == -1) {
						upperBoundSum = -1;
					} else {
						upperBoundSum += childgroup.getUpperBound();
					}
				}
				final int childLowerBound = childgroup.getLowerBound();
				// Keeps the smallest child lower bound. For example, lower bounds 3, 1 and 2 give
				// 1.
				if (lowestLowerBound == -1 || lowestLowerBound > childLowerBound) {
					lowestLowerBound = childLowerBound;
				}
				// Unlike the upper-bound sum, this has no unbounded marker, so every resolved
				// group contributes. For example, lower bounds 1 and 2 give 3.
				lowerBoundSum += childLowerBound;
			}
		}

		// Check lower bound.
		if (constraintType.getLowerBound() != 0 && constraintType.getLowerBound() < lowestLowerBound) {
			// The caller has already ruled out a lower bound of 0, so in practice only the ERROR
			// branch of the handler runs from here.
			handleLowerBoundConstraintsChildrenProblem(constraintType, eoiType);
		}

		// Check upper bound
		checkUpperBoundContraintsChildren(constraintType, eoiType, upperBoundSum, lowerBoundSum);

		// Check "types" attribute
		checkConstrainChildrenTypes(constraintType, eoiType, childgroups);
	}

	/**
	 * The redundancy report runs only when "types" is non-empty. With no types, every group stays
	 * false but nothing is logged.
	 */
	private void checkConstrainChildrenTypes(final ConstraintChildren constraintType, final EOIType eoiType,
			final Map<ChildGroup, Boolean> childgroups) {
		// Check "types" attribute.
		if (!constraintType.getTypes().isEmpty()) {
			for (final EOIType type : constraintType.getTypes()) {
				checkConstraintTypeAttribute(childgroups, type, eoiType);
			}

			// Check every ChildGroup if it is necessary
			for (final Map.Entry<ChildGroup, Boolean> childgroup : childgroups.entrySet()) {
				// A group still marked false was never matched by any listed type, either directly
				// or through its nested child groups.
				if (!childgroup.getValue()) {
					_logger.log(Severity.ERROR.toString(), BDVCheckers.CONSTRAINTS_CHECKER.getID(),
							"meta_systemdata.xml",
							LOG_MSG_PREFIX + childgroup.getKey().getName()
									+ "> specified in ConstraintChildren \"childgroups\" attribute"
									+ " on element type <" + eoiType.getTypeName() + "> is redundant. Neither this"
									+ " childgroup nor its children are a supertype of the types specified by this"
									+ " constraint");
					_maxSeverity = Severity.ERROR;
				}
			}
		}
	}

	/**
	 * This is an if/else-if, so at most one upper-bound error is logged per constraint.
	 */
	private void checkUpperBoundContraintsChildren(final ConstraintChildren constraintType, final EOIType eoiType,
			final int upperBoundSum, final int lowerBoundSum) {
		// Skipped when any child group is unbounded (-1). For example, with children capped at 2
		// and 3, an upper bound of 6 is reported.
		if (upperBoundSum != -1 && constraintType.getUpperBound() > upperBoundSum) {
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CONSTRAINTS_CHECKER.getID(),
					"meta_systemdata.xml", "upperBound attribute of ConstraintChildren "
							+ "on element type <" + eoiType.getTypeName()
							+ "> is higher than the sum of all upper bounds of its children.");
			_maxSeverity = Severity.ERROR;
		} else if (constraintType.getUpperBound() != -1 && constraintType.getUpperBound() != 0
				&& constraintType.getUpperBound() < lowerBoundSum) {
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CONSTRAINTS_CHECKER.getID(),
					"meta_systemdata.xml",
					"upperBound attribute of ConstraintChildren on element type <" + eoiType.getTypeName()
							+ "> is lower than the sum of all lower bounds of its children.");
			_maxSeverity = Severity.ERROR;
		}
	}

	/**
	 * Logs a WARNING or an ERROR depending on whether the lower bound is 0, and raises the shared
	 * severity to match.
	 */
	private void handleLowerBoundConstraintsChildrenProblem(final ConstraintChildren constraintType,
			final EOIType eoiType) {
		if (constraintType.getLowerBound() == 0) {
			_logger.log(Severity.WARNING.toString(), BDVCheckers.CONSTRAINTS_CHECKER.getID(),
					"meta_systemdata.xml",
					"\"lowerBound\" attribute of ConstraintChildren on element type <" + eoiType.getTypeName()
							+ "> is lower than every lower bound of its children. If this is set in the"
							+ " ConstraintChildren "
							+ "(it is not default value) then it should be corrected, otherwise it is not problematic.");
			if (!_maxSeverity.equals(Severity.ERROR)) {
				_maxSeverity = Severity.WARNING;
			}
		} else {
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CONSTRAINTS_CHECKER.getID(),
					"meta_systemdata.xml", "\"lowerBound\" attribute of ConstraintChildren"
							+ " on element type <" + eoiType.getTypeName()
							+ "> is lower than every lower bound of its children.");
			_maxSeverity = Severity.ERROR;
		}
	}

	/**
	 * Checks {@link ConstraintChildren#getTypes()}
	 * 
	 * @param childgroups
	 *            a list of {@link ChildGroup}s of type {@link Map}
	 * @param eoiType
	 *            an element of type {@link EOIType}
	 * @param elementType
	 *            an element of type {@link EOIType}
	 */
	private void checkConstraintTypeAttribute(final Map<ChildGroup, Boolean> childgroups, final EOIType eoiType,
			final EOIType elementType) {
		// A type counts as covered if at least one group matches it. Every group is still tested,
		// so all groups that match this type get marked, not only the first.
		boolean isEoiTypeAssignableFromChildgroup = false;
		for (final Map.Entry<ChildGroup, Boolean> childgroup : childgroups.entrySet()) {
			// A direct mutual-subtype match on the group's own type wins. The nested child groups
			// are searched only when that direct check fails.
			if (BDVCheckerUtils.hasMutualSubtype(childgroup.getKey().getType(), eoiType, _cmd)) {
				isEoiTypeAssignableFromChildgroup = true;
				childgroup.setValue(true);
			} else {
				// The first nested match is enough to mark this group, so the search breaks out
				// early.
				for (final ChildGroup child : childgroup.getKey().getType().getChildGroups()) {
					if (checkConstraintTypeAttribute(child, eoiType)) {
						isEoiTypeAssignableFromChildgroup = true;
						childgroup.setValue(true);
						break;
					}
				}
			}
		}
		// This is reported per type, meaning the type is covered by none of the constraint's
		// groups.
		if (!isEoiTypeAssignableFromChildgroup) {
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CONSTRAINTS_CHECKER.getID(),
					"meta_systemdata.xml", "Type <" + eoiType.getTypeName() + "> specified in "
							+ "ConstraintChildren (or ConstraintSuccessor) \"types\" attribute on element type <"
							+ elementType.getTypeName() + "> is redundant. This type is not assignable"
							+ " from neither childgroups nor its children specified by this constraint");
			_maxSeverity = Severity.ERROR;
		}
	}

	/**
	 * Check children of {@link ChildGroup}s for the "types" attribute of a constraint
	 * 
	 * @param childgroup
	 *            an element of type {@link ChildGroup}
	 * @param eoiType
	 *            an element of type {@link EOIType}
	 * @return <code>true</code> {@link EOIType} is assignable from {@link ChildGroup},
	 *         <code>false</code> else
	 */
	private boolean checkConstraintTypeAttribute(final ChildGroup childgroup, final EOIType eoiType) {
		// A depth-first search through the child groups of the group's type that returns true at
		// the first mutual-subtype match. Groups with no child groups return false.
		boolean isEoiTypeAssignableFromChildgroup = false;
		if (!BDVCheckerUtils.hasMutualSubtype(childgroup.getType(), eoiType, _cmd)) {
			for (final ChildGroup child : childgroup.getType().getChildGroups()) {
				isEoiTypeAssignableFromChildgroup = checkConstraintTypeAttribute(child, eoiType);
				if (isEoiTypeAssignableFromChildgroup) {
					break;
				}
			}
		} else {
			isEoiTypeAssignableFromChildgroup = true;
		}

		return isEoiTypeAssignableFromChildgroup;
	}

	/**
	 * Checks <ConstraintSuccessors> children.
	 * 
	 * @param constraintType
	 *            an element of type {@link ConstraintSuccessors}
	 * @param eoiType
	 *            an element of type {@link EOIType}
	 */
	private void checkConstraintSuccessors(final ConstraintSuccessors constraintType, final EOIType eoiType) {

		// Verify that each child group path resolves to a child group.
		// Calculate minimum and maximum number for each group, used later for checking the upper bound.
		final Map<ChildGroup, Boolean> childgroups = new HashMap<>();
		int upperBoundSum = 0;

		int lowestLowerBound = -1;

		// Every childgroup-string from the Constraint
		for (final String childgroupPath : constraintType.getChildGroups()) {
			// The current severity goes in and the checker's return value replaces it, so the path
			// checker must carry that level forward or earlier errors are lost.
			final PathExpressionChecker pathExpressionChecker = new PathExpressionChecker(_logger, _maxSeverity,
					childgroupPath, eoiType, _cmd);
			// Filled in by checkPath; if it stays empty, the path produced no feature and is
			// skipped here without a further log entry.
			final List<Feature> features = new LinkedList<>();
			_maxSeverity = pathExpressionChecker.checkPath(eoiType, childgroupPath, features);
			if (!features.isEmpty()) {
				// Only the first resolved feature decides whether the path names a child group.
				if (features.get(0) instanceof ChildGroup) {
					final ChildGroup childgroup = (ChildGroup) features.get(0);

					// Only check with subtypes if there is a "types" attribte defined
					if (constraintType.getTypes().isEmpty()) {
						// With no "types" attribute, there is nothing to match, so groups are
						// pre-marked as used and the redundancy report below stays silent.
						childgroups.put(childgroup, true);
					} else {
						childgroups.put(childgroup, false);
					}

					// Uses the same unbounded (-1) rule as the children check.
					if (upperBoundSum != -1) {
						final int childUpperBound = childgroup.getUpperBound();
						if (childUpperBound == -1) {
							upperBoundSum = -1;
						} else {
							upperBoundSum += childUpperBound;
						}
					}

					if (lowestLowerBound == -1 || lowestLowerBound > childgroup.getLowerBound()) {
						lowestLowerBound = childgroup.getLowerBound();
					}
				} else {
					_logger.log(Severity.ERROR.toString(), BDVCheckers.CONSTRAINTS_CHECKER.getID(),
							"meta_systemdata.xml", "Feature <" + features.get(0).getName()
									+ ">  defined in ConstraintChildren \"childgroups\" of the element type <"
									+ eoiType.getTypeName() + "> is not of a ChildGroup.");
					_maxSeverity = Severity.ERROR;
				}
			}
		}

		// Check lower bound.
		if (constraintType.getLowerBound() < lowestLowerBound) {
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CONSTRAINTS_CHECKER.getID(),
					"meta_systemdata.xml", "lowerBound attribute of ConstraintSuccessor on element type <"
							+ eoiType.getTypeName()
							+ "> is lower than every lower bound of its children. This constraint can never be active.");
			_maxSeverity = Severity.ERROR;
		}

		// Check upper bound
		if (upperBoundSum != -1 && constraintType.getUpperBound() > upperBoundSum) {
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CONSTRAINTS_CHECKER.getID(),
					"meta_systemdata.xml",
					"upperBound attribute of ConstraintSuccessor on element type <" + eoiType.getTypeName()
							+ "> is not the same as the sum of all upper bounds of its children.");
			_maxSeverity = Severity.ERROR;
		}

		// Check "types" attribute.
		for (final EOIType type : constraintType.getTypes()) {
			checkConstraintTypeAttribute(childgroups, type, eoiType);
		}

		// Check every ChildGroup if it is necessary
		for (final Map.Entry<ChildGroup, Boolean> childgroup : childgroups.entrySet()) {
			if (!childgroup.getValue()) {
				_logger.log(Severity.ERROR.toString(), BDVCheckers.CONSTRAINTS_CHECKER.getID(),
						"meta_systemdata.xml",
						LOG_MSG_PREFIX + childgroup.getKey().getName()
								+ "> specified in ConstraintSuccessor \"childgroups\" attribute on"
								+ " element type <" + eoiType.getTypeName() + "> is redundant. Neither this childgroup"
								+ " nor its children are a supertype of the types specified by this constraint");
				_maxSeverity = Severity.ERROR;
			}
		}
	}
}
