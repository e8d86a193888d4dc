package com.siemens.fsp.f20.fu20.core.executor.utils;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.progress.Activity;
import com.siemens.fsp.turia.jobsfw.progress.Mode;

import org.eclipse.core.runtime.IStatus;

/**
 * The base class for executing of Executor class instances in the monitored (progressable) mode.
 *
 */
public class BaseMonitoredExecutorWork extends BaseMonitoredWork
{
   private final Executor _executor;
   private final boolean _isHidingProgress;

   
   public BaseMonitoredExecutorWork(String taskName, String taskDescription, Executor ex, boolean isHidingProgress)
   {
      super(taskName, taskDescription);
      _executor = ex;
      _isHidingProgress = isHidingProgress;
   }


   /**
    * ExecutorException is turned into the user status, while runtime exceptions still propagate.
    */
   protected IStatus work()
   {
      try
      {
         if (isHidingProgress())
         {
            // Progress reporting is resumed in finally, so pausing and resuming stay paired even
            // when the work throws.
            JobService.pauseProgressReporting();
         }
         performMonitoredExecutor(getExecutor());
      }
      catch (ExecutorException exception)
      {
         setUserStatus(exception);
      }
      finally
      {
         if (isHidingProgress())
         {
            JobService.resumeProgressReporting();
         }
      }
      return getUserStatus();
   }

   
   protected Executor getExecutor()
   {
      return _executor;
   }


   protected boolean isHidingProgress()
   {
      return _isHidingProgress;
   }


   @Override
   protected Activity createActivity()
   {
      Activity activity = super.createActivity();
      // SYSTEM mode is applied to every activity this work creates.
      activity.setMode(Mode.SYSTEM);
      return activity;
   }
   
   
   /**
    * The executor's sub-work is given the whole 100-tick budget requested by wantTicks.
    */
   private static final int PERFORM_MONITORED_EXECUTOR_TOTAL_TICKS = 100;
   

   /**
    * Will perform monitored (progressable) execution using a given executor. The method is useful when the executor may
    * produce a long-running operation. In these cases, there is a monitor which allows canceling actions.
    * 
    * @param executor the executor which action should be performed
    * @throws RuntimeException if the executor throws a runtime exception
    * @throws ExecutorException if the executor fails with a checked exception
    */
   public static final void performMonitoredExecutor(Executor executor) throws ExecutorException
   {
      // Requests 100 ticks, and startSubWork below hands all of them to perform.
      JobService.wantTicks(PERFORM_MONITORED_EXECUTOR_TOTAL_TICKS);

      Exception exception = null;
      // Cancelling is offered only if the executor declares itself cancelable.
      JobService.setCancelable(executor.isCancelable());
      JobService.startSubWork(PERFORM_MONITORED_EXECUTOR_TOTAL_TICKS);
      try
      {
         executor.perform();
      }
      catch (Exception e)
      {
         exception = e;
      }

      JobService.finishSubWork();

      // ExecutorException and runtime exceptions are rethrown unchanged; any other checked
      // exception is wrapped.
      if (exception instanceof ExecutorException)
      {
         throw (ExecutorException) exception;
      }

      if (exception instanceof RuntimeException)
      {
         throw (RuntimeException) exception;
      }

      if (exception != null)
      {
         throw new ExecutorException(exception);
      }
   }


}
