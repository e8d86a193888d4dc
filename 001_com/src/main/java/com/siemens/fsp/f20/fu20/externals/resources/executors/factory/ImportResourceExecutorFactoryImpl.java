/*
 * A lazily created singleton factory whose one operation builds a new ImportResource executor from
 * a source file, resource types and an overwrite handler.
 */
package com.siemens.fsp.f20.fu20.externals.resources.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.ConfirmOverwriteHandler;
import com.siemens.fsp.f20.fu20.externals.resources.executors.ImportResource;

import java.io.File;
import java.util.Collection;

public final class ImportResourceExecutorFactoryImpl
    implements ImportResourceExecutorFactory {
  private static ImportResourceExecutorFactory executorFactory = null;

  /**
   * The instance is created on the first call and stored, so every later call returns that same
   * object.
   */
  public static ImportResourceExecutorFactory getInstance() {
    if (executorFactory == null) {
      executorFactory = new ImportResourceExecutorFactoryImpl();
    }
    return executorFactory;
  }

  /**
   * The private constructor leaves getInstance as the only way to obtain this factory.
   */
  private ImportResourceExecutorFactoryImpl() {

  }

  @Override
  public Executor getImportResource(final File source,
      final Collection<String> resourceTypes,
      final ConfirmOverwriteHandler overwriteHandler) {
    // Each call returns a fresh executor; nothing is cached between imports.
    return new ImportResource(source, resourceTypes, overwriteHandler);
  }

}
