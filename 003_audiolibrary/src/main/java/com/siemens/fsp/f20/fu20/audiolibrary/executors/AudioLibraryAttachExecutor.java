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
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Attach executor for audio library
 */
public class AudioLibraryAttachExecutor extends ServiceExecutor {
  private static final String AUDIO_LIBRARY_IMPORT_GUARD_ID = "AudioLibraryAttach"; //$NON-NLS-1$

  /**
   * Shared with the import service, which adds its problems here; the caller reads them back
   * through getResult.
   */
  private final List<ModelProblem> _logMessages;

  private final File _audioLibrary;

  /**
   * Creates a new AudioLibraryAttachExecutor.
   * 
   * @param item
   *          item belonging to the site for which the audio library should be attached
   * @param audioLibrary
   *          directory containing the audio library that should be attached
   * @param logMessages
   *          the log messages
   */
  public AudioLibraryAttachExecutor(BaseItem item, File audioLibrary,
      List<ModelProblem> logMessages) {
    // Runs with the FULL use case type, like the exchange and remove executors.
    super(item, CommandsExecutorFactory.UseCaseType.FULL);
    this._audioLibrary = audioLibrary;
    this._logMessages = logMessages;
  }

  /**
   * {@inheritDoc}
   * 
   * @throws ExecutorException
   *           if attaching the audio library fails
   */
  @Override
  protected void performActivity() throws ExecutorException {
    try {
      AudioLibraryImportService service =
          new AudioLibraryImportService(getItem(), _logMessages);
      ConfigElement audioLibraryElem =
          AudioLibraryUtils.getAudioLibraryElement(getItem());
      // Attach is only valid on a site without an imported audio library; a failing Assert throws
      // a runtime exception, which the generic catch below turns into an ExecutorException.
      Assert.isTrue(
          audioLibraryElem == null,
          "Attach executor for audio library was called even though the site already contains imported audio library!"); //$NON-NLS-1$
      service.attachAudioLibrary(_audioLibrary);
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
    return AUDIO_LIBRARY_IMPORT_GUARD_ID;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isCancelable() {
    return true;
  }

  /**
   * Result of the executor consists of the log messages which exist after the executor's execution
   * 
   * @return log messages
   */
  @Override
  public Collection<?> getResult() {
    // The list is wrapped as a single element rather than returned itself, so callers receive one
    // entry holding all messages collected by the import service.
    return Collections.singleton(_logMessages);
  }

}
