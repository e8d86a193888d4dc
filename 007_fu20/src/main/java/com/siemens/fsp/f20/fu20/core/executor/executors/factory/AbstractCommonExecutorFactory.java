package com.siemens.fsp.f20.fu20.core.executor.executors.factory;

/**
 * Class providing access to a {@link CommonExecutorFactory} implementation.
 *  
 */
public abstract class AbstractCommonExecutorFactory
{
   /**
    * Private, so the class can neither be instantiated nor subclassed outside this file.
    */
   private AbstractCommonExecutorFactory()
   {
      // do nothing, factory is a static class
   }


   /**
    * Factory method of {@link CommonExecutorFactory}.
    * 
    * @return a {@link CommonExecutorFactory} implementation
    */
   public static CommonExecutorFactory getFactory()
   {
      // Every call returns the same shared implementation instance.
      return CommonExecutorFactoryImpl.getInstance();
   }
}
