package com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.CompoundChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.ConditionTypeCheckerFactory;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Not;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Realizes a condition type checker which handles NOT.
 * 
 */
public class NotChecker extends ConditionTypeChecker {

	/** Condition checker to execute. */
	private CompoundChecker _operand = null;
	
	/**
	 * Create a NotChecker.
	 * 
	 * @param	conditionType				A condition type.
	 */
	public NotChecker(ConditionType conditionType) {

		// store common part
		super(conditionType);
		
		// make sure we have the right condition type
		Assert.isLegal(conditionType instanceof Not,
			"<Not> is required for argument <conditionType>!");
		
		// get the operand to evaluate and create the appropriate checker
		Not not = (Not) conditionType;
		// Only the first operand is used; any further operands are ignored. With no operands, the
		// checker stays null.
		List<ConditionType> operands = not.getOperands();
		if ((operands != null) && (!operands.isEmpty())) {

			// only one condition type possible
			ConditionType specifiedOperand = operands.get(0);
			// Builds the nested checker recursively through the factory, so nested conditions
			// become a checker tree.
			this._operand = ConditionTypeCheckerFactory.getInstance()
				.createConditionTypeChecker(specifiedOperand);
		}
	}

	/**
	 * Returns the path expression defined detection from the operand itself.
	 * 
	 * @see com.siemens.fsp.f20.fu20.constraints.checkers.Checker#getAttribute(com.siemens.fsp.f20.fu20.constraints.checkers.Checker.Attribute)
	 */
	public Object getAttribute(Attribute attribute) {
		// Negation does not change whether a path expression is involved, so the operand's answer
		// is passed through. This throws if no operand was configured.
		if (attribute.equals(Checker.Attribute.PATH_EXPRESSION_DEFINED)) {
			return getOperand().getAttribute(Checker.Attribute.PATH_EXPRESSION_DEFINED);
		} else {
			return super.getAttribute(attribute);
		}
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl.ConditionTypeChecker#check(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, java.util.List, java.util.Map)
	 */
	public boolean check(ConfigElement configElement,
	    List<ConstraintsProblem> resultList,
	    Map<ParameterTypes, ?> optionalParameters) {

		// the NOT negates the result of the operand
		return (this.getOperand() != null) ?
			!this._operand.check(configElement, resultList, optionalParameters) : false;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl.ConditionTypeChecker#preCheck(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, java.util.Map)
	 */
	public boolean preCheck(ConfigElement newParent,
	    ConfigElement newChild, ConfigElement referencedConfigElement,
	    Map<ParameterTypes, ?> optionalParameters) {

		// the NOT negates the result of the operand
		return (this.getOperand() != null) ?
			!getOperand().preCheck(newParent, newChild, referencedConfigElement,
				optionalParameters) : false;
	}
	
	/**
	 * Private getter for operand.
	 * 
	 * @return	Operand checker for NOT.
	 */
	private CompoundChecker getOperand() {
		return this._operand;
	}
}
