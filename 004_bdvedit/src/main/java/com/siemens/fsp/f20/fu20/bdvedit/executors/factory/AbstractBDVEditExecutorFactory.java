package com.siemens.fsp.f20.fu20.bdvedit.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * Abstract factory to create ...Executors.
 * 
 */
public abstract class AbstractBDVEditExecutorFactory
{
   /**
    * Null until the first getFactory call, after which it holds the proxy-wrapped factory for the
    * rest of the run.
    */
   private static BDVEditExecutorFactory _factory = null;

   /**
    * Returns the factory which creates the executors. Singleton.
    * 
    * @return The factory.
    */
   public static BDVEditExecutorFactory getFactory()
   {
      if (_factory == null)
      {
         final BDVEditExecutorFactory coreFactory = BDVEditExecutorFactoryImpl.getInstance();
         // Callers get the authorization proxy, never the bare core factory.
         _factory = (BDVEditExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
      }
      return _factory;
   }
}
