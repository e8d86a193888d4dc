package com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.CompoundChecker;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;

import org.eclipse.core.runtime.Assert;

/**
 * Abstract super class for any condition type checker.
 * 
 */
public abstract class ConditionTypeChecker implements CompoundChecker {

	/** The condition type to check. */
	private ConditionType _conditionType = null;
	
	/**
	 * Create a ConditionTypeChecker.
	 * 
	 * @param	conditionType			The condition type to check.
	 */
	public ConditionTypeChecker(ConditionType conditionType) {
		// Every subclass depends on a non-null condition type, so a missing one is rejected at
		// construction.
		Assert.isNotNull(conditionType, "Argument <condition> must not be null!");
		this._conditionType = conditionType;
	}

	/**
	 * The default implementation will simply return null.
	 * 
	 * @see com.siemens.fsp.f20.fu20.constraints.checkers.Checker#getAttribute(com.siemens.fsp.f20.fu20.constraints.checkers.Checker.Attribute)
	 */
	public Object getAttribute(Attribute attribute) {
		// Returning null means "not known" to callers. OrChecker skips null answers for the
		// path-expression attribute.
		return null;
	}
	
	/**
	 * Getter for encapsulated condition type instance.
	 * 
	 * @return The condition type of the current checker.
	 */
	protected final ConditionType getConditionType() {
		return this._conditionType;
	}
}
