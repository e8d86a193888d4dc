package com.siemens.fsp.f20.fu20.update.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * Factory for executor objects.
 */
public final class AbstractUpdateExecutorFactory
{
   /** UpdateExecutorFactory object singleton */
   private static UpdateExecutorFactory _factory = null;

   /**
    * Gets the factory object.
    * 
    * @return the factory
    */
   public static UpdateExecutorFactory getFactory()
   {
      UpdateExecutorFactory coreFactory;

      // Lazy creation is unsynchronised; concurrent first calls may each build a proxy, and the
      // last one assigned wins.
      if (_factory == null)
      {
         coreFactory = UpdateExecutorFactoryImpl.getInstance();
         // Callers receive the proxy, never the bare implementation, so executor creation goes
         // through AuthorizationControlProxy.
         _factory = (UpdateExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
      }

      return _factory;
   }

   /**
    * Default constructor.
    */
   private AbstractUpdateExecutorFactory()
   {
      // nothing to do
   }

}
