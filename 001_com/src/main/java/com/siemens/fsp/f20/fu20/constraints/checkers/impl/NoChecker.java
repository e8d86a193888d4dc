/*
 * Checker that imposes no rule: it reports no attribute value and accepts every element without
 * adding anything to the problem list.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;
import java.util.Map;

public class NoChecker implements Checker {

	/**
	 * 
	 * {@inheritDoc}
	 *
	 * @see com.siemens.fsp.f20.fu20.constraints.checkers.Checker#getAttribute(com.siemens.fsp.f20.fu20.constraints.checkers.Checker.Attribute)
	 */
	@Override
	public Object getAttribute( Attribute attribute ) {
		// Every attribute, including VIOLATION_SEVERITY and PATH_EXPRESSION_DEFINED, yields null,
		// so callers see no value for it.
		return null;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.siemens.fsp.f20.fu20.constraints.checkers.Checker#check(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
	 *      java.util.List, java.util.Map)
	 */
	@Override
	public boolean check( ConfigElement element, List<ConstraintsProblem> problems,
	    Map<ParameterTypes, ?> optionalParameters ) {
		// Passes regardless of the element or parameters and leaves the problems list untouched.
		return true;
	}
}
