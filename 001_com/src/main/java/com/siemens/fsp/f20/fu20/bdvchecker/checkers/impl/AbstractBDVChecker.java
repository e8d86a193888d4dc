/*
 * Base for checkers that keeps the logger and BDV given at construction for subclasses to use,
 * while subclasses supply getID and check. Neither value is checked for null.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.turia.common.problem.Severity;

public abstract class AbstractBDVChecker implements BDVChecker
{
	private final BDV _bdv;
	private final BDVCheckLogger _logger;

	public AbstractBDVChecker(BDVCheckLogger logger, final BDV bdv)
	{
		_logger = logger;
		_bdv = bdv;
	}

	@Override
	public abstract BDVCheckers getID();

	@Override
	public abstract Severity check();

	protected BDV getBdv()
	{
		return _bdv;
	}

	protected BDVCheckLogger getLogger()
	{
		return _logger;
	}
}
