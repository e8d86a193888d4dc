package com.siemens.fsp.f20.fu20.audiolibrary.executors;

import com.siemens.fsp.f20.fu20.audiolibrary.base.AudioLibraryProvider;
import com.siemens.fsp.f20.fu20.audiolibrary.utils.AudioLibraryUtils;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.io.File;
import java.util.Collection;
import java.util.Collections;

/**
 * Executor used to check whether the audio library referenced by a site is available.
 */
public class AudioLibraryPresenceCheckExecutor extends TransactionExecutor {

  /** Key for the guard used by the transaction */
  private static final String AUDIO_LIBRARY_PRESENCE_CHECK_GUARD_ID =
      "AudioLibraryPresenceCheck"; //$NON-NLS-1$

  private final BaseItem _item;

  /**
   * Stays FALSE when the site references a library that no available directory matches.
   */
  private Boolean _result = Boolean.FALSE;

  /**
   * Creates a new AudioLibraryPresenceCheckExecutor
   * 
   * @param item
   *          the site
   */
  public AudioLibraryPresenceCheckExecutor(BaseItem item) {
    this._item = item;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void transactionPerform() throws ExecutorException {
    ConfigElement audioLibraryElem =
        AudioLibraryUtils.getAudioLibraryElement(_item);
    // A site that references no audio library counts as passing the check, so the result is TRUE.
    if (audioLibraryElem == null) {
      _result = Boolean.TRUE;
    } else {
      // The existing audio library is indicated by the site element
      String libraryDirName =
          (String) audioLibraryElem
              .get("audioLibraryName"); //$NON-NLS-1$
      try {
        for (File audioLibraryFile : AudioLibraryProvider.getAudioLibraries()) {
          String currentAudioLibraryName = audioLibraryFile.getName();
          // A match needs both a directory and an exact, case-sensitive name equal to the stored
          // audioLibraryName; a plain file with that name does not count.
          if (audioLibraryFile.isDirectory()
              && currentAudioLibraryName.equals(libraryDirName)) {
            // The audio library referenced by the site is available
            _result = Boolean.TRUE;
            break;
          }
        }
      } catch (Exception e) {
        // Failures while listing the available libraries are wrapped so the transaction reports an
        // ExecutorException.
        throw new ExecutorException(e);
      }
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @return flag indicating whether the site references no audio library or the referenced audio
   *         library is available
   */
  @Override
  public Collection<?> getResult() {
    return Collections.singletonList(_result);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected String getDefaultIdentification() {
    return AUDIO_LIBRARY_PRESENCE_CHECK_GUARD_ID;
  }

}
