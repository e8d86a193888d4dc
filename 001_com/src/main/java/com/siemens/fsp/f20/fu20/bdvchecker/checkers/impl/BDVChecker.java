/*
 * Contract every checker meets: getID names it, and check runs it and returns a severity.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.turia.common.problem.Severity;

public interface BDVChecker
{
	public static final int MAX_UPPER_BOUND = -1;
	public static final int DEFAULT_CONSTRAINTCHILDREN_LOWER_BOUND = 0;

	BDVCheckers getID();

	Severity check();
}
