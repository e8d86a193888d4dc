package com.siemens.fsp.f20.fu20.audiolibrary.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * This abstract class encapsulates the creation of the {@link AudioLibraryExecutorFactory}.
 */
public abstract class AbstractAudioLibraryExecutorFactory {

  /** Factory */
  private static AudioLibraryExecutorFactory _factory = null;

  /**
   * Gets the executor factory. After the first call you always receive the same instance.
   * 
   * @return abstract factory
   */
  public static AudioLibraryExecutorFactory getFactory() {

    // Lazy initialization without synchronization, so concurrent first calls could each create a
    // proxy.
    if (_factory == null) {
      AudioLibraryExecutorFactory coreFactory =
          AudioLibraryExecutorFactoryImpl.getInstance();
      // Callers receive the factory wrapped in the authorization proxy, never the bare
      // implementation.
      _factory =
          (AudioLibraryExecutorFactory) AuthorizationControlProxy
              .newInstance(coreFactory);
    }

    return _factory;
  }
}
