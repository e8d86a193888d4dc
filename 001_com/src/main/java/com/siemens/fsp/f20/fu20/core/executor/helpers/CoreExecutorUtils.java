package com.siemens.fsp.f20.fu20.core.executor.helpers;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.security.authorization.AuthorizationManagerFactory;
import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;

/**
 * CoreExecutorUtils Class is an abstract class.
 * Contains useful tools which are common for all Executor classes.
 * 
 *
 */
public abstract class CoreExecutorUtils {

	/**
	 * Return an instance of type ExecutorException.
	 * Returned exception is helpful to manage exceptions which are got in the ExecutionManager.
	 * 
	 * @param runTimeException An RuntimeException instance
	 * 
	 * @return an instance of type ExecutorException
	 */
	public static ExecutorException getExecutorException(RuntimeException runTimeException) {
		// Any RuntimeException is first mapped to a ToolBaseException, so the result always has a
		// tool-level cause to wrap or reuse.
		ToolBaseException exception = CommonUtils.getToolBaseException(runTimeException);
		
		ExecutorException executorException = null;
		// An existing ExecutorException is returned as is rather than wrapped again, which keeps
		// the chain to a single executor layer.
		if (exception instanceof ExecutorException) {
			executorException = (ExecutorException) exception;
		} else {
			// Other tool exceptions are wrapped, so callers only ever see ExecutorException.
			executorException = new ExecutorException(exception);
		}
		
		return executorException;
	}

	/**
	 * Checks if the user is authorized to execute the specified action.
	 * 
	 * @param authorizedAction An instance of type AuthorizedAction
	 * 
	 * @throws AuthorizationException when the given user is not allowed to do the given action.
	 */
	public static void isActionAuthorized(AuthorizedAction authorizedAction) throws AuthorizationException {
		// Throws AuthorizationException on denial and returns normally when allowed, so callers
		// use it as a guard before executing the action.
		AuthorizationManagerFactory.getAuthorizationManager().authorize(authorizedAction);
	}

	/**
	 * Converts the given RuntimeException to a ExecutorException and throws it.
	 * 
	 * @param runTimeException An RuntimeException instance
	 * 
	 * @throws ExecutorException the exception that occurs.
	 */
	public static void processRuntimeException(RuntimeException runTimeException) throws ExecutorException {
		// This never returns normally; code after a call to it is unreachable in practice.
		throw CoreExecutorUtils.getExecutorException(runTimeException);
	}
}
