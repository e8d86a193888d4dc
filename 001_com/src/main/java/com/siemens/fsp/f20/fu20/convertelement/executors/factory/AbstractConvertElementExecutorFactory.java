package com.siemens.fsp.f20.fu20.convertelement.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * Factory to create executor instances from the convertelement plugin.
 */
public final class AbstractConvertElementExecutorFactory
{
   private static ConvertElementExecutorFactory _factory = null;

   /**
    * Get an instance of the available executors.
    * @return ExecutorFactory
    */
   public static ConvertElementExecutorFactory getFactory()
   {
      // The check is not synchronized, so concurrent first calls may each build a proxy; all wrap
      // the same core factory.
      if (_factory ==  null)
      {
         ConvertElementExecutorFactory coreFactory = ConvertElementExecutorFactoryImpl.getInstance();
         // Callers get the proxy, not the core factory, so each executor request passes through
         // the authorization control.
         _factory = (ConvertElementExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
      }
      return _factory;
   }

   /*
    * Constructor is private to hinder instantiation.
    */
   private AbstractConvertElementExecutorFactory()
   {
   }
}
