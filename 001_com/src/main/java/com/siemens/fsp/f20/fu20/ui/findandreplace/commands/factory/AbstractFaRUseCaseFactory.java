/*
 * Hands out one shared FaRUseCaseFactory, built on first request by wrapping
 * FaRUseCaseFactoryImpl's singleton in an AuthorizationControlProxy; later calls return that
 * cached wrapper.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.commands.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public abstract class AbstractFaRUseCaseFactory {

  private static FaRUseCaseFactory _factory = null;

  public static FaRUseCaseFactory getFactory() {
    // Null means nothing has been built yet; the field is never reset, so every later caller gets
    // the same wrapper.
    if (_factory == null) {
      FaRUseCaseFactory coreFactory = FaRUseCaseFactoryImpl.getInstance();
      // wrap with authorization control
      _factory = (FaRUseCaseFactory) AuthorizationControlProxy.newInstance(coreFactory);
    }
    return _factory;
  }
}
