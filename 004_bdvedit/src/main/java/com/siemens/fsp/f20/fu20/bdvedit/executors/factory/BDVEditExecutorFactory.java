package com.siemens.fsp.f20.fu20.bdvedit.executors.factory;

import com.siemens.fsp.f20.fu20.bdvedit.validator.TMXValidator;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;

import java.io.File;

/**
 * Interface of the factory to create ...Executors.
 */
public interface BDVEditExecutorFactory
{
   /**
    * @param bdv
    *           The BDV.
    * @param archive
    *           The archive.
    * @param tmxValidator
    *           The TMX validator.
    * @return The Executor.
    */
   Executor getBDVTMXExchange(BDV bdv, File archive, TMXValidator tmxValidator);
}
