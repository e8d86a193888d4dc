package com.siemens.fsp.f20.fu20.core.executor.executors.factory;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.executors.NoOperationExecutor;
import com.siemens.fsp.f20.fu20.core.executor.executors.NoPermissionsExecutor;
import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;

/**
 * An implementation of the {@link CommonExecutorFactory} interface.
 * 
 *  
 */
public final class CommonExecutorFactoryImpl implements CommonExecutorFactory
{
   private static CommonExecutorFactory _executorFactory = null;


   /**
    * Get the singleton (lazy init) of the factory.
    * 
    * @return the instance of the {@link CommonExecutorFactory}
    */
   public static CommonExecutorFactory getInstance()
   {
      // The lazy check has no synchronization, so two threads may briefly each create an instance;
      // since the factory holds no state, either one works.
      if (_executorFactory == null)
      {
         _executorFactory = new CommonExecutorFactoryImpl();
      }
      return _executorFactory;
   }


   /**
    * Private, so getInstance is the only way to obtain the factory.
    */
   private CommonExecutorFactoryImpl()
   {
      // Do nothing. Singleton via lazy initialization pattern
   }


   @Override
   public Executor getNoOperationExecutor(ToolBaseException cause)
   {
      // A new executor on each call; a null cause fails the constructor assertion.
      return new NoOperationExecutor(cause);
   }


   @Override
   public Executor getNoPermissionsExecutor(AuthorizedAction authorizedAction, Throwable cause)
   {
      // A null cause is allowed here, while a null action fails the constructor assertion.
      return new NoPermissionsExecutor(authorizedAction, cause);
   }

}
