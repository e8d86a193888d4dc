/*
 * Hands out one shared ImportResourceExecutorFactory, built on first request by passing the core
 * factory singleton to AuthorizationControlProxy.newInstance and caching the returned object.
 */
package com.siemens.fsp.f20.fu20.externals.resources.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public final class AbstractImportResourceExecutorFactory {
  private static ImportResourceExecutorFactory factory = null;

  /**
   * Factory Method which returns the Import Resource executor factory instance
   *
   * @return instance of ImportResourceExecutorFactory
   */
  public static ImportResourceExecutorFactory getFactory() {
    // The proxy is built only while the cached field is null, so later calls reuse the same
    // wrapper.
    if (factory == null) {
      final ImportResourceExecutorFactory coreFactory = ImportResourceExecutorFactoryImpl
          .getInstance();
      factory = (ImportResourceExecutorFactory) AuthorizationControlProxy
          .newInstance(coreFactory);
    }
    return factory;
  }

  /**
   * The private constructor stops instantiation, so getFactory is the only entry point.
   */
  private AbstractImportResourceExecutorFactory() {

  }

}
