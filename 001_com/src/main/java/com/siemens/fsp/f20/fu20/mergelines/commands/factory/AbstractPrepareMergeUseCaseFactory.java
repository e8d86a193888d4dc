/*
 * Hands out one shared PrepareMergeUseCaseFactory. The first call builds it by wrapping the core
 * singleton in an AuthorizationControlProxy, and later calls return that same proxy. The class
 * itself cannot be instantiated.
 */
package com.siemens.fsp.f20.fu20.mergelines.commands.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public final class AbstractPrepareMergeUseCaseFactory {

  private static PrepareMergeUseCaseFactory _factory = null;

  public static PrepareMergeUseCaseFactory getFactory() {
    if (_factory == null) {
      PrepareMergeUseCaseFactory coreFactory = PrepareMergeUseCaseFactoryImpl.getInstance();
      _factory = (PrepareMergeUseCaseFactory)AuthorizationControlProxy.newInstance(coreFactory);
    }
    return _factory;
  }

  private AbstractPrepareMergeUseCaseFactory() {

    // hide constructor
  }
}
