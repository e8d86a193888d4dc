package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.constraintschecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.CompoundCondition;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionPropHasValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.LinkedList;
import java.util.List;

/**
 * Checker for {@link EOIType}s meta-data.
 * </p>
 * 
 * Runs the following checks over its EOItypes:
 * <ul>
 * <li>Checks {@link Constraint#getCondition()},{@link ConditionType} and
 * {@link Constraint#getConstraints()}, {@link CompoundCondition} for
 * {@link ConditionPropHasValue}
 * </ul>
 */
public class GlobalConstraintChecker {

	/**
	 * Shared by all checks in this class and only ever raised to ERROR, so it keeps the highest
	 * severity reached.
	 */
	private final ConfigMetadata _cmd;
	private final BDVCheckLogger _logger;
	private Severity _maxSeverity;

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
	public GlobalConstraintChecker(final BDVCheckLogger logger, final Severity maxSeverity,
			final ConfigMetadata configMetaData) {

		_logger = logger;
		// The starting severity comes from the caller and is returned unchanged if nothing is
		// found.
		_maxSeverity = maxSeverity;
		_cmd = configMetaData;
	}

	/**
	 * Checks {@link Constraint#getCondition()},{@link ConditionType} and
	 * {@link Constraint#getConstraints()}, {@link CompoundCondition} for
	 * {@link ConditionPropHasValue}
	 *
	 * @return max {@link Severity}
	 */
	public Severity checkConstraints() {

		for (final EOIType eoiType : _cmd.getEOITypes()) {
			// Check element's constraints.
			for (final Constraint constraint : eoiType.getConstraints()) {
				checkConstraintNotEmpty(constraint, eoiType);
				checkConditionsPropHasValue(constraint, eoiType);
			}
			// Check feature's constraints.
			for (final Feature feature : eoiType.getFeatures()) {
				// Feature-level constraints are reported under the owning element type's name,
				// because no feature name appears in the messages.
				for (final Constraint constraint : feature.getConstraints()) {
					checkConstraintNotEmpty(constraint, eoiType);
					checkConditionsPropHasValue(constraint, eoiType);
				}
			}
		}
		return _maxSeverity;
	}

	/**
	 * Gets a {@link Constraint} and the corresponding {@link EOIType}
	 * checks it and calls
	 * {@link GlobalConstraintChecker#findConditionPropHasValues}
	 * 
	 * @param constraint
	 *            an element of type {@link Constraint}
	 * @param eoiType
	 *            an element of type {@link EOIType}
	 */
	private void checkConditionsPropHasValue(final Constraint constraint, final EOIType eoiType) {
		// A constraint without a condition has no ConditionPropHasValue to validate.
		if (constraint.getCondition() != null) {
			final List<ConditionPropHasValue> foundConditions = new LinkedList<>();
			findConditionPropHasValues(constraint.getCondition().getCondition(), foundConditions);
			for (final ConditionPropHasValue condition : foundConditions) {
				checkCondition(eoiType, condition);
			}
		}
	}

	/**
	 * Checks {@link ConditionPropHasValue} for {@link ConditionPropHasValue#getValue()}
	 * and {@link ConditionPropHasValue#getValueFromPath()}
	 * 
	 * @param eoiType
	 *            an element of type {@link EOIType}
	 * @param condition
	 *            an element of type {@link ConditionPropHasValue}
	 */
	private final void checkCondition(final EOIType eoiType, final ConditionPropHasValue condition) {
		// Exactly one of value and valueFromPath must be set. Both missing and both present are
		// each an error.
		if (condition.getValue() == null && condition.getValueFromPath() == null) {
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CONSTRAINTS_CHECKER.getID(),
					"meta_systemdata.xml",
					"Constraint condition <ConditionPropHasValue> " + "of element <" + eoiType.getTypeName() + "> "
							+ "must contain either " + "<value> or <valueFromPath> attributes, but "
							+ "it contains none.");
			_maxSeverity = Severity.ERROR;
			if (!Severity.ERROR.equals(_maxSeverity)) {
				_maxSeverity = Severity.ERROR;
			}
		} else if (condition.getValue() != null && condition.getValueFromPath() != null) {
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CONSTRAINTS_CHECKER.getID(),
					"meta_systemdata.xml",
					"Constraint condition <ConditionPropHasValue> " + "of element <" + eoiType.getTypeName() + "> "
							+ "must contain either " + "<value> or <valueFromPath> attributes, but "
							+ "it contains both.");
			_maxSeverity = Severity.ERROR;
			if (!Severity.ERROR.equals(_maxSeverity)) {
				_maxSeverity = Severity.ERROR;
			}
		}
	}

	/**
	 * Result will be saved in the foundConditions List. This function expects
	 * the {@link ConditionType} as param, checks whether this {@link ConditionType}
	 * is a instance of {@link ConditionPropHasValue}. If not, it checks whether
	 * it is a {@link CompoundCondition}. If yes, this function is recursively calles
	 * to check all the operands for {@link ConditionPropHasValue}'s.
	 *
	 * @param condition
	 *            The condition which might contain operands.
	 * @param foundConditions
	 *            The List where all sub-conditions of type {@link ConditionPropHasValue} will be saved.
	 */
	private void findConditionPropHasValues(final ConditionType condition,
			final List<ConditionPropHasValue> foundConditions) {

		// Collect the condition itself, or search the operands of a CompoundCondition.
		if (condition instanceof ConditionPropHasValue) {
			// A ConditionPropHasValue is collected as a leaf, so its own content is not searched
			// any further.
			foundConditions.add((ConditionPropHasValue) condition);
		} else if (condition instanceof CompoundCondition) {
			final CompoundCondition cc = (CompoundCondition) condition;
			// Search for {@link ConditionPropHasValue} within all operands.
			for (final ConditionType childCondition : cc.getOperands()) {
				findConditionPropHasValues(childCondition, foundConditions);
			}
		}
	}

	/**
	 * Checks {@link Constraint#getCondition()}and {@link Constraint#getConstraints()}
	 * 
	 * @param constraint
	 *            an element of type {@link Constraint}
	 * @param eoiType
	 *            an element of type {@link EOIType}
	 */
	private void checkConstraintNotEmpty(final Constraint constraint, final EOIType eoiType) {
		// An empty constraint is accepted only when its violation severity is IGNORE.
		if ((constraint.getCondition() == null && constraint.getConstraints().isEmpty())
				&& !constraint.getViolationSeverity().equals(Severity.IGNORE)) {
			_logger.log(Severity.ERROR.toString(), BDVCheckers.CONSTRAINTS_CHECKER.getID(),
					"meta_systemdata.xml",
					" Constraint of element <" + eoiType.getTypeName() + "> "
							+ "must contain a constraint type, a constraint " + "condition or both, but it contains none.");
			_maxSeverity = Severity.ERROR;
			if (!Severity.ERROR.equals(_maxSeverity)) {
				_maxSeverity = Severity.ERROR;
			}

		}
	}
}
