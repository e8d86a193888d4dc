/*
 * Creates ConvertElement executors through a lazily created single instance of this factory.
 * getConvertElement builds an executor for the FULL use case from the given site, elements and
 * destination template, and marks it cancelable before returning it.
 */
package com.siemens.fsp.f20.fu20.convertelement.executors.factory;

import com.siemens.fsp.f20.fu20.convertelement.executors.ConvertElement;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

/**
 * Factory to create executor instances from the convertelement plugin.
 */
public final class ConvertElementExecutorFactoryImpl implements ConvertElementExecutorFactory
{

   /**
    * Created on the first getInstance call, without synchronization, and returned on every call
    * after that.
    */
   private static ConvertElementExecutorFactory _executorFactory = null;

   /**
    * Get an instance of the available executors.
    * @return ExecutorFactory
    */
   public static ConvertElementExecutorFactory getInstance()
   {
      if ( _executorFactory ==  null )
      {
         _executorFactory = new ConvertElementExecutorFactoryImpl();
      }
      return _executorFactory;
   }

   /*
    * Constructor is private to hinder instantiation.
    */
   private ConvertElementExecutorFactoryImpl()
   {
   }

   @Override
   public Executor getConvertElement(Site site, List<ConfigElement> elements, ConfigElement destinationTemplate)
   {
      ConvertElement executor = new ConvertElement(site, elements, destinationTemplate, CommandsExecutorFactory.UseCaseType.FULL);
      // Set after construction, so every executor from this factory can be cancelled.
      executor.setCancelable(true);
      return executor;
   }
}
