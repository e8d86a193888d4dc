package com.siemens.fsp.f20.fu20.core.executor;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;

/**
 * Defines the methods of a command object.
 */
public interface Executor extends ExecutorContext {
   /**
    * Requests the cancellation of the command.
    */
   void cancel();

   /**
    * @return whether the command can be cancelled
    */
   boolean isCancelable();

   /**
    * Verifies the preconditions under which {@link #perform() perform} can be executed.
    * 
    * @return whether the executor can be performed
    * @throws ExecutorException if the examination fails
    */
   boolean canPerform() throws ExecutorException;

   /**
    * Executes the command.
    * 
    * @throws ExecutorException if the execution fails
    */
   void perform() throws ExecutorException;

}
