package com.siemens.fsp.f20.fu20.audiolibrary.executors;

import com.siemens.fsp.f20.fu20.audiolibrary.base.AudioLibraryImportService;
import com.siemens.fsp.f20.fu20.audiolibrary.utils.AudioLibraryUtils;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.ServiceExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Exchange executor for audio library
 */
public class AudioLibraryExchangeExecutor extends ServiceExecutor {
  private static final String AUDIO_LIBRARY_EXCHANGE_GUARD_ID =
      "AudioLibraryExchange"; //$NON-NLS-1$

  /**
   * Handed to the import service so problems found during the exchange are collected in the
   * caller's list.
   */
  private final List<ModelProblem> _logMessages;

  private final File _audioLibrary;

  /**
   * Creates a new AudioLibraryExchangeExecutor.
   * 
   * @param item
   *          item belonging to the site for which the audio library should be exchanged
   * @param audioLibrary
   *          directory containing the new audio library
   * @param logMessages
   *          the log messages which are received upon the request of the executor
   */
  public AudioLibraryExchangeExecutor(BaseItem item, File audioLibrary,
      List<ModelProblem> logMessages) {
    super(item, CommandsExecutorFactory.UseCaseType.FULL);
    this._audioLibrary = audioLibrary;
    this._logMessages = logMessages;
  }

  /**
   * {@inheritDoc}
   * 
   * In difference to attachAudioLibrary, the site must have an previous imported audio library
   * already, otherwise error occurs.
   * 
   * @throws ExecutorException
   *           if exchanging the audio library fails
   */
  @Override
  protected void performActivity() throws ExecutorException {
    try {
      AudioLibraryImportService service =
          new AudioLibraryImportService(getItem(), _logMessages);
      ConfigElement audioLibraryElem =
          AudioLibraryUtils.getAudioLibraryElement(getItem());
      // Exchange requires an audio library already imported on the site, the reverse of the attach
      // precondition; a failing Assert ends up wrapped in an ExecutorException.
      Assert.isNotNull(
          audioLibraryElem,
          "Exechange executor for audio library was called even though the site doesn't contain audio library!"); //$NON-NLS-1$
      // The new library directory replaces the existing one through the import service.
      service.exchangeAudioLibrary(_audioLibrary);
    } catch (ExecutorException ee) {
      throw ee;
    } catch (Exception e) {
      throw new ExecutorException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected String getDefaultIdentification() {
    return AUDIO_LIBRARY_EXCHANGE_GUARD_ID;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isCancelable() {
    return true;
  }

}
