package com.siemens.fsp.f20.fu20.itemcomparator.difference;

import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.DifferenceValue;

import org.eclipse.core.runtime.Assert;

/**
 * An abstract checked difference value is an base class for abstract difference value implementations.<br>
 * <br>
 * It offers a simple flag for the check result of the value evaluation, controlled by a {@link DifferenceValueLogEvaluationRule}.<br>
 * <br>
 * Main entry for difference value calculation is the implementation of {@link #getNewDifferenceValue()} and it's counterpart {@link #getOldDifferenceValue()}.<br>
 * <br>
 * The flag of the evaluation is requested via {@link #isDifferenceValueLogged()}.
 */
public abstract class CheckedDifferenceValue implements DifferenceValue {

	/**
	 * NEW_VAUE is spelled this way and referenced under this name, so renaming it changes the
	 * public constant.
	 */
	public enum DifferenceValueLogEvaluationRule {
		BOTH,
		NEW_VAUE,
		NONE,
		OLD_VALUE;
	}

	/**
	 * Chooses which of the old and new values decide whether the difference is logged.
	 */
	private DifferenceValueLogEvaluationRule _differenceValueLogEvaluationRule = null;

	public CheckedDifferenceValue(DifferenceValueLogEvaluationRule differenceValueLogEvaluationRule) {
		Assert.isNotNull(differenceValueLogEvaluationRule);
		_differenceValueLogEvaluationRule = differenceValueLogEvaluationRule;
	}

	@Override
	public boolean isDifferenceValueLogged() {

		// NONE, and any rule not handled below, leaves this at true.
		boolean differenceValueLogged = true;
		if (!getDifferenceValueLogEvaluationRule().equals(DifferenceValueLogEvaluationRule.NONE)) {
			if (getDifferenceValueLogEvaluationRule().equals(DifferenceValueLogEvaluationRule.NEW_VAUE)) {
				differenceValueLogged = checkValueForLog(getNewDifferenceValue());
			} else if (getDifferenceValueLogEvaluationRule().equals(DifferenceValueLogEvaluationRule.OLD_VALUE)) {
				differenceValueLogged = checkValueForLog(getOldDifferenceValue());
			} else if (getDifferenceValueLogEvaluationRule().equals(DifferenceValueLogEvaluationRule.BOTH)) {
				// BOTH requires both the new and the old value to pass the check.
				differenceValueLogged = checkValueForLog(getNewDifferenceValue()) && checkValueForLog(getOldDifferenceValue());
			}
		}
		return differenceValueLogged;
	}

	private DifferenceValueLogEvaluationRule getDifferenceValueLogEvaluationRule() {
		return _differenceValueLogEvaluationRule;
	}

	/**
	 * Every value currently passes, so isDifferenceValueLogged always returns true for every rule.
	 */
	private boolean checkValueForLog(String checkedValue) {
		return true;
	}

	/**
	 * Null stays null rather than becoming the text "null".
	 */
	protected final String getStringValue(Object value) {
		String differenceValue = null;
		if (value != null) {
			differenceValue = value.toString();
		}
		return differenceValue;
	}
}
