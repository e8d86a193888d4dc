/*
 * Hands out one shared MergeLinesUseCaseFactory. The first call builds it by wrapping the core
 * singleton in an AuthorizationControlProxy, and later calls return that same proxy. The class
 * itself cannot be instantiated.
 */
package com.siemens.fsp.f20.fu20.mergelines.commands.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public final class AbstractMergeLinesUseCaseFactory {

  private static MergeLinesUseCaseFactory _factory = null;

  public static MergeLinesUseCaseFactory getFactory() {
    if (_factory == null) {
      MergeLinesUseCaseFactory coreFactory = MergeLinesUseCaseFactoryImpl.getInstance();
      _factory = (MergeLinesUseCaseFactory)AuthorizationControlProxy.newInstance(coreFactory);
    }
    return _factory;
  }

  private AbstractMergeLinesUseCaseFactory() {

    // hide constructor
  }
}
