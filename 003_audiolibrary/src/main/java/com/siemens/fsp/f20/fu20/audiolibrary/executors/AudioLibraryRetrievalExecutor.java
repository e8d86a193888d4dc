/*
 * Collects, for one site item, the audio libraries whose metadata version matches the site's
 * integrated voice audio library metadata version. transactionPerform reads that version from the
 * site info element, then walks every library directory from AudioLibraryProvider. For each
 * directory it loads the elements, and where the versions match it runs AudioLibraryAnalyzer on
 * the first element and stores the resulting information together with its file. getResult exposes
 * the site version and the list, so it is meaningful only after transactionPerform has run. The
 * catch sits outside the loop, so one failing library aborts the whole retrieval.
 */
package com.siemens.fsp.f20.fu20.audiolibrary.executors;

import com.siemens.fsp.f20.fu20.audiolibrary.base.AudioLibraryAnalyzer;
import com.siemens.fsp.f20.fu20.audiolibrary.base.AudioLibraryInformation;
import com.siemens.fsp.f20.fu20.audiolibrary.base.AudioLibraryProvider;
import com.siemens.fsp.f20.fu20.audiolibrary.plugin.AudioLibraryPlugin;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Transaction executor for retrieving available audio libraries. The retrieved data is a list of
 * the available audio libraries compatible with the site, with all significant information about
 * them grouped in corresponding data container.
 */
public class AudioLibraryRetrievalExecutor extends TransactionExecutor {

  /** Logger */
  private static final Log LOGGER = LogFactory.getLog(AudioLibraryPlugin
      .getDefault(), AudioLibraryRetrievalExecutor.class);

  /** Key for the guard used by the transaction */
  private static final String AUDIO_LIBRARY_RETRIEVAL_GUARD_ID =
      "AudioLibraryRetrieval"; //$NON-NLS-1$

  private final BaseItem _item;

  /**
   * Set during transactionPerform from the site info element; stays null until then, or when the
   * property is missing.
   */
  private Version _siteVersion;

  /**
   * Holds only version-compatible libraries, in the order AudioLibraryProvider.getAudioLibraries
   * yields them.
   */
  private List<AudioLibraryInformation> _results =
      new ArrayList<AudioLibraryInformation>();

  /**
   * @param item
   *          Site Root item
   */
  public AudioLibraryRetrievalExecutor(BaseItem item) {
    this._item = item;
  }

  /**
   * {@inheritDoc}
   * 
   * @throws ExecutorException
   *           exception
   */
  @Override
  protected void transactionPerform() throws ExecutorException {
    try {
      ConfigElement siteInfoElement =
          SiteElementUtils.getSiteInfoElement(_item.getRootElement());
      Assert.isNotNull(siteInfoElement);
      // A missing property is only logged and the loop still runs; by the equals contract no
      // version equals null, so in that case no library is listed.
      _siteVersion =
          (Version) siteInfoElement
              .get("mdVersionIntegratedVoiceAudioLibrary"); //$NON-NLS-1$
      if (_siteVersion == null && LOGGER.isErrorEnabled()) {
        LOGGER
            .error(".transactionPerform: Unsupported metadata. Property <mdVersionIntegratedVoiceAudioLibrary> not available!");
      }

      for (File audioLibraryFile : AudioLibraryProvider.getAudioLibraries()) {
        AudioLibraryProvider audioLibrary =
            new AudioLibraryProvider(_item, audioLibraryFile);
        List<ConfigElement> audioLibraryElements = audioLibrary.getElements();
        // Directories that yield no elements are skipped without analysis.
        if (audioLibraryElements != null && !audioLibraryElements.isEmpty()) {
          // Only the first element is passed to the analyzer.
          ConfigElement audioLibraryElem = audioLibrary.getElements().get(0);
          Assert.isNotNull(audioLibraryElem);
          Version libVersion = audioLibrary.getMetadataVersion();

          // Exact match only: a library is analyzed and added when its metadata version equals the
          // site's, and any other version is skipped without a log entry.
          if (libVersion.equals(_siteVersion)) {
            if (LOGGER.isDebugEnabled()) {
              LOGGER
                  .debug(new StringBuilder(
                      ".transactionPerform: Audio library <").append( //$NON-NLS-1$
                      audioLibraryFile.getName()).append(
                      "> is compatible with the current configuration.") //$NON-NLS-1$
                  .toString());
            }

            // Get audio library descriptions
            AudioLibraryAnalyzer analyzer =
                new AudioLibraryAnalyzer(_item, audioLibraryElem);
            AudioLibraryInformation audioLibraryInformation =
                analyzer.analyzeAudioLibrary();
            // The analyzer only receives the element, so the directory is attached here and each
            // result carries the file it came from.
            audioLibraryInformation.setFile(audioLibraryFile);
            _results.add(audioLibraryInformation);
          }
        }
      }
    } catch (Exception e) {
      // This also wraps Assert failures, since Eclipse Assert reports them as runtime exceptions.
      throw new ExecutorException(e);
    }
  }

  /**
   * {@inheritDoc} Returns the site version followed by the list of AudioLibraryInformation
   */
  @Override
  public Collection<?> getResult() {
    // Positional result: index 0 is the site version, possibly null, and index 1 is the list of
    // compatible libraries, so callers must read it in this order.
    Collection<Object> result = new LinkedList<Object>();
    result.add(this._siteVersion);
    result.add(this._results);
    return result;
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
    return AUDIO_LIBRARY_RETRIEVAL_GUARD_ID;
  }

}
