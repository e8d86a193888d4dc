package com.siemens.fsp.f20.fu20.core.executor.executors.factory;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;

/**
 * Factory interface to generate standard error Executors.
 *  
 */
public interface CommonExecutorFactory
{
   /**
    * Returns an instance of the {@link NoOperationExecutor} class.
    * 
    * @param cause
    *           the exception which will be thrown when the returned Executor performs either {@link Executor#canPerform}
    *           or {@link Executor#perform} method
    * @return an instance of the {@link NoOperationExecutor} class
    */
   Executor getNoOperationExecutor(ToolBaseException cause);


   /**
    * Returns an instance of the {@link NoPermissionsExecutor} class.
    * 
    * @param authorizedAction the original action descriptor that was checked for permissions
    * @param cause
    *           the exception which will be thrown when the returned Executor performs either {@link Executor#canPerform}
    *           or {@link Executor#perform} method
    * @return an instance of the {@link NoPermissionsExecutor} class
    */
   Executor getNoPermissionsExecutor(AuthorizedAction authorizedAction, Throwable cause);
}
