/*
 * Holds one lazily created factory instance and builds a fresh BDVTMXExchange executor for each
 * request, passing the BDV, archive and validator through unchanged.
 */
package com.siemens.fsp.f20.fu20.bdvedit.executors.factory;

import com.siemens.fsp.f20.fu20.bdvedit.executors.BDVTMXExchange;
import com.siemens.fsp.f20.fu20.bdvedit.validator.TMXValidator;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;

import java.io.File;

/**
 * Facotry to create ...Executors
 */
public class BDVEditExecutorFactoryImpl implements BDVEditExecutorFactory
{

   /** Instance of the BDVEditExecutorFactory. */
   private static BDVEditExecutorFactory _executorFactory;

   /**
    * Returns the singleton BDVEditExecutorFactoryImpl or creates it.
    * 
    * @return a BDVEditExecutorFactory
    */
   public static BDVEditExecutorFactory getInstance()
   {
      // The instance is created on the first call only; later calls reuse the stored one.
      if (null == _executorFactory)
      {
         _executorFactory = new BDVEditExecutorFactoryImpl();
      }

      return _executorFactory;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Executor getBDVTMXExchange(
      final BDV bdv,
      final File archive,
      final TMXValidator tmxValidator)
   {
      // A new executor is returned on every call, and none is cached.
      return new BDVTMXExchange(bdv, archive, tmxValidator);
   }
}
