package com.siemens.fsp.f20.fu20.core.executor.helpers;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.security.authorization.AuthorizationManagerFactory;
import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;

public abstract class CoreExecutorUtils
{

   private CoreExecutorUtils()
   {
      // private constructor
   }


   /**
    * Returns ExecutorException composed from the given runtime exception.
    * 
    * @param runtimeException
    *           runtime exception to be changed to ToolBaseException and in the next state to ExecutorException if it
    *           isn't
    * @return the instance of ExecutorException
    */
   public static ExecutorException getExecutorException(RuntimeException runtimeException)
   {
      // The runtime exception is first converted to a ToolBaseException by the common utility.
      ToolBaseException toolBaseException = CommonUtils.getToolBaseException(runtimeException);
      ExecutorException executorException = null;
      // An existing ExecutorException is returned as is, so it is never wrapped a second time.
      if (toolBaseException instanceof ExecutorException)
      {
         executorException = (ExecutorException) toolBaseException;
      }
      else
      {
         // Any other ToolBaseException becomes the cause of a new ExecutorException.
         executorException = new ExecutorException(toolBaseException);
      }
      return executorException;
   }
   
   
   /**
    * Checks the given action with the authorization manager; throws if it is not authorized.
    * 
    * @param authorizedAction the action to be checked
    * @throws AuthorizationException if the action is not authorized
    */
   public static void isActionAuthorized(AuthorizedAction authorizedAction) throws AuthorizationException
   {
      // Returns normally when authorized; refusal is signalled only by the thrown exception, never
      // by a return value.
      AuthorizationManagerFactory.getAuthorizationManager().authorize(authorizedAction);
   }

   
   /**
    * The template method to process the runtime exception. It will rethrown the execution exception
    * by the {@link #getExecutorException(RuntimeException)} method.
    * 
    * @param runtimeException the exception to be rethrown
    * 
    * @throws ExecutorException always, composed from the given runtime exception
    */
   public static void processRuntimeException(RuntimeException runtimeException) throws ExecutorException
   {
      // Always throws; callers may still need a return or throw statement after the call for the
      // compiler.
      throw getExecutorException(runtimeException);
   }
   
   
}
