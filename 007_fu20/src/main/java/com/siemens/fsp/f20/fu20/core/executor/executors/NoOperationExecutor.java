package com.siemens.fsp.f20.fu20.core.executor.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;

import org.eclipse.core.runtime.Assert;

/**
 * An {@link Executor} implementation that is used when no operation is required. It throws an
 * {@link ExecutorException} wrapping the cause exception when either {@link #canPerform} or {@link #perform} is
 * invoked.
 *   
 */
public class NoOperationExecutor extends AuthorizedExecutor
{
   /**
    * Never null, the constructor asserts it; every exception thrown by this executor wraps it.
    */
   private ToolBaseException _cause;
   private ExecutorException _executorException = null;


   /**
    * Fails fast through the Eclipse Assert if cause is null, instead of failing at the first call.
    */
   public NoOperationExecutor(ToolBaseException cause)
   {
      Assert.isNotNull(cause);
      _cause = cause;
   }


   /**
    * @see com.siemens.fsp.f20.fu20.core.executor.Executor#canPerform()
    */
   @Override
   public boolean canPerform() throws ExecutorException
   {
      throw getExecutorException();
   }


   /**
    * @see com.siemens.fsp.f20.fu20.core.executor.Executor#perform()
    */
   @Override
   public void perform() throws ExecutorException
   {
      throw getExecutorException();
   }


   private ExecutorException createExecutorException()
   {
      return new ExecutorException(getCause());
   }


   private ToolBaseException getCause()
   {
      return _cause;
   }


   /**
    * Built once and reused, so canPerform and perform throw the very same instance on every call.
    */
   private ExecutorException getExecutorException()
   {
      if (_executorException == null)
      {
         _executorException = createExecutorException();
      }
      return _executorException;
   }


   @Override
   protected String getDefaultIdentification()
   {
      // No identification of its own is given; the executor only stands in for a failed operation.
      return ""; //$NON-NLS-1$
   }
}
