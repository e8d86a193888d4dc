package com.siemens.fsp.f20.fu20.audiolibrary.executors;

import com.siemens.fsp.f20.fu20.audiolibrary.base.AudioLibraryRemoveService;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.executor.executors.base.ServiceExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.BaseItem;

/**
 * Executor to remove an audio library
 */
public class AudioLibraryRemoveExecutor extends ServiceExecutor {
  /** Key for the guard used by the executor */
  private static final String AUDIO_LIBRARY_REMOVE_GUARD_ID =
      "AudioLibraryRemove"; //$NON-NLS-1$

  /**
   * Constructor for Audio library removal executor
   * 
   * @param item
   *          item
   */
  public AudioLibraryRemoveExecutor(BaseItem item) {
    super(item, CommandsExecutorFactory.UseCaseType.FULL);
  }

  /** If this action is cancel able. */
  @Override
  public boolean isCancelable() {
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected String getDefaultIdentification() {
    return AUDIO_LIBRARY_REMOVE_GUARD_ID;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void performActivity() throws ExecutorException {
    // Created before the try, so a failure in the constructor is not passed to the runtime
    // exception handler.
    AudioLibraryRemoveService removeService =
        new AudioLibraryRemoveService(getItem());
    try {
      removeService.removeAudioLibrary();
    } catch (RuntimeException runtimeException) {
      // Only runtime exceptions are handed to the shared handler; checked ExecutorExceptions from
      // the service pass through unchanged.
      CoreExecutorUtils.processRuntimeException(runtimeException);
    }
  }
}
