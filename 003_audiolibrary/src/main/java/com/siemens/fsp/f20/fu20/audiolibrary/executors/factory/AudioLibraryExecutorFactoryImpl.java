/*
 * Builds each of the five audio library executors by passing the given arguments unchanged to a
 * new executor instance, giving one fresh executor per call. The class is a lazily created
 * singleton with a private constructor, and getInstance is the only way to obtain it.
 * AbstractAudioLibraryExecutorFactory wraps that instance in an authorization proxy before handing
 * it out.
 */
package com.siemens.fsp.f20.fu20.audiolibrary.executors.factory;

import com.siemens.fsp.f20.fu20.audiolibrary.executors.AudioLibraryAttachExecutor;
import com.siemens.fsp.f20.fu20.audiolibrary.executors.AudioLibraryExchangeExecutor;
import com.siemens.fsp.f20.fu20.audiolibrary.executors.AudioLibraryPresenceCheckExecutor;
import com.siemens.fsp.f20.fu20.audiolibrary.executors.AudioLibraryRemoveExecutor;
import com.siemens.fsp.f20.fu20.audiolibrary.executors.AudioLibraryRetrievalExecutor;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.io.File;
import java.util.List;

/**
 * This class is used to create executors for use in the audio library plugin.
 * 
 */
public final class AudioLibraryExecutorFactoryImpl implements
    AudioLibraryExecutorFactory {

  private static AudioLibraryExecutorFactory _executorFactory = null;

  // Singleton
  /**
   * Retrieves the singleton of this class
   * 
   * @return the singleton of this class
   */
  public static AudioLibraryExecutorFactory getInstance() {
    // Created on the first call; every later call returns the same instance.
    if (_executorFactory == null) {
      _executorFactory = new AudioLibraryExecutorFactoryImpl();
    }
    return _executorFactory;
  }

  // Singleton, private c'tor
  /**
   * Creates a new AudioLibraryExecutorFactoryImpl. Not allowed.
   */
  private AudioLibraryExecutorFactoryImpl() {
    // no implementation
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Executor getAudioLibraryAttach(BaseItem item, File audioLibrary,
      List<ModelProblem> logMessages) {
    // Arguments are not checked here; when it runs, the attach executor asserts that the site has
    // no audio library yet.
    return new AudioLibraryAttachExecutor(item, audioLibrary, logMessages);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Executor getAudioLibraryExchange(BaseItem item, File audioLibrary,
      List<ModelProblem> logMessages) {
    // The exchange executor asserts the opposite: the site must already hold an audio library.
    return new AudioLibraryExchangeExecutor(item, audioLibrary, logMessages);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Executor getAudioLibraryRemove(BaseItem item) {
    return new AudioLibraryRemoveExecutor(item);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Executor getAudioLibraryRetrieval(BaseItem item) {
    // A new executor per call keeps the result state of one retrieval apart from any other.
    return new AudioLibraryRetrievalExecutor(item);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Executor getAudioLibraryPresenceCheck(BaseItem item) {
    return new AudioLibraryPresenceCheckExecutor(item);
  }
}
