package com.siemens.fsp.f20.fu20.commands.core;

import java.util.Collection;

import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.command.IdentityCommand;

/**
 * Wraps the identity command and reports a fixed result.
 * Result is set in the constructor.
 */
public class ResultCommand extends CommandWrapper {
	/**
	 * This collection is returned both as the affected objects and as the result. It is stored as
	 * given and may be null.
	 */
	private Collection<?> _result = null;

	public ResultCommand(Collection<?> result) {
		super(IdentityCommand.INSTANCE);
		_result = result;
	}

	@Override
	public Collection<?> getAffectedObjects() {
		return _result;
	}

	@Override
	public Collection<?> getResult() {
		return _result;
	}

}
