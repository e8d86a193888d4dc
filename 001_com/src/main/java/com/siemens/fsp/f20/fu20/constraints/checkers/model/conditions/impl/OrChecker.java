package com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.CompoundChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.ConditionTypeCheckerFactory;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Or;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Realizes a condition type checker which handles logical OR.
 * 
 */
public class OrChecker extends ConditionTypeChecker {

	/** Operand checkers to evaluate. */
	private List<CompoundChecker> _operands = null;

	/**
	 * Create an OrChecker.
	 * 
	 * @param	conditionType				A condition type.
	 */
	public OrChecker(ConditionType conditionType) {

		// store common part
		super(conditionType);
		
		// make sure we have the right condition type
		Assert.isLegal(conditionType instanceof Or,
			"<Or> is required for argument <conditionType>!");
		
		// get the operands to evaluate and create the appropriate checkers
		Or or = (Or) conditionType;
		// An empty operand list gives an OR that always evaluates to false.
		this._operands = new ArrayList<CompoundChecker>();
		for (ConditionType operand : or.getOperands()) {
			CompoundChecker conditionChecker = ConditionTypeCheckerFactory.getInstance()
				.createConditionTypeChecker(operand);
			this._operands.add(conditionChecker);
		}
	}
	
	/**
	 * Returns true if at least one operand has a positive path expression detection.
	 * 
	 * @see com.siemens.fsp.f20.fu20.constraints.checkers.Checker#getAttribute(com.siemens.fsp.f20.fu20.constraints.checkers.Checker.Attribute)
	 */
	public Object getAttribute(Attribute attribute) {
		if (attribute.equals(Checker.Attribute.PATH_EXPRESSION_DEFINED)) {
			Boolean pathExpressionDefined = Boolean.FALSE;
			// The checker reports true as soon as any operand reports true. Null answers are
			// skipped, and a non-boolean text such as "yes" parses as false.
			for (CompoundChecker oneOperand : getOperands()) {
				Object attributeValue = oneOperand.getAttribute(Attribute.PATH_EXPRESSION_DEFINED);
				if (attributeValue == null) {
					continue;
				}
				pathExpressionDefined = Boolean.valueOf(attributeValue.toString());
				if (pathExpressionDefined) {
					break;
				}
			}
			return pathExpressionDefined;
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
		
		// Passing null as the child selects the plain check() path in doInternalCheck.
		return doInternalCheck(configElement, null,
			configElement, resultList, optionalParameters);
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.constraints.checkers.model.conditions.impl.ConditionTypeChecker#preCheck(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, java.util.Map)
	 */
	public boolean preCheck(ConfigElement newParent,
	    ConfigElement newChild, ConfigElement referencedConfigElement,
	    Map<ParameterTypes, ?> optionalParameters) {

		// preCheck has no caller-supplied problem list, so a throwaway list is passed. A null
		// child here would quietly switch to check() on newParent.
		return doInternalCheck(newParent, newChild, referencedConfigElement,
			new ArrayList<ConstraintsProblem>(), optionalParameters);
	}

	/**
	 * Common internal check method.
	 * 
	 * @param	newParent				Either the to-be-added element or the already existing element.
	 * @param	newChild				(Optional) The to-be-added element child.
	 * @param	referencedConfigElement	The referenced element (either new or existing).
	 * @param	resultList				(Optional) Collection to hold reported problems.
	 * @param	optionalParameters		(Optional) Key/Value pairs configuring the computation.
	 * @return	False if the condition is evaluated to false.
	 */
	private boolean doInternalCheck(ConfigElement newParent,
	    ConfigElement newChild, ConfigElement referencedConfigElement,
	    List<ConstraintsProblem> resultList,
	    Map<ParameterTypes, ?> optionalParameters) {
		
		// Starting from false means an OR with no operands is false.
		boolean result = false;
		for (CompoundChecker conditionChecker : this.getOperands()) {
			// A non-null child signals insertion pre-checking; otherwise operands are checked
			// against the existing element.
			result = (newChild != null) ?
				conditionChecker.preCheck(newParent, newChild,
					referencedConfigElement, optionalParameters) :
				conditionChecker.check(newParent,
					resultList, optionalParameters);
			// Short-circuit: later operands are not evaluated after the first true one, so any
			// problems they would have reported are not collected.
			if (result) {
				break;
			}
		}
		return result;
	}

	/**
	 * Private getter for operands.
	 * 
	 * @return	Operand checkers inside OR.
	 */
	private List<CompoundChecker> getOperands() {
		return this._operands;
	}
}
