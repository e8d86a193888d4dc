package com.siemens.fsp.f20.fu20.commissioning.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * Singleton holder class for the executor factory instance.
 *
 */
public final class AbstractCommissioningExecutorFactory {
  
  private static CommissioningExecutorFactory _factory = null;

  
  /**
   * Private constructor (not used).
   */
  private AbstractCommissioningExecutorFactory() {
    // not to be used
  }

  /**
   * Gets the singleton instance of the executor factory wrapped in an
   * authorization control proxy.
   * 
   * @return a {@link CommissioningExecutorFactory} instance
   */
  public static CommissioningExecutorFactory getFactory() {
    // The lazy initialisation is not synchronized, so concurrent first calls may each create and
    // store a proxy.
    if (_factory == null) {
      final CommissioningExecutorFactory factory = CommissioningExecutorFactoryImpl.getInstance();
      // Callers receive the proxy rather than the implementation, so every factory call passes
      // through the authorization control.
      _factory = (CommissioningExecutorFactory) AuthorizationControlProxy.newInstance(factory);
    }
    
    return _factory;
  }
}
