/*
 * Implements an encrypted site whose configuration is split into per-panel files plus a global
 * configuration. Config streams are layered: a raw archive entry stream, then decryption or
 * encryption through the site info, then a zip wrapper. Saving writes every panel loader and the
 * global config loader. It then deletes panel files in the editable location that no longer match
 * a station, and finally rebuilds the header. Load problems are kept per panel ElementId and
 * merged with the base class's problems whenever they are queried.
 */
package com.siemens.fsp.f20.fu20.item.site.impl;

import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.item.DurationLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDVUtils;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.internal.util.ZipStreamFactory;
import com.siemens.fsp.f20.fu20.item.lazyloading.ConfigurationLoader;
import com.siemens.fsp.f20.fu20.item.lazyloading.Loader;
import com.siemens.fsp.f20.fu20.item.lazyloading.impl.GlobalConfigLoaderImpl;
import com.siemens.fsp.f20.fu20.item.lazyloading.impl.LazyLoadingHelper;
import com.siemens.fsp.f20.fu20.item.lazyloading.impl.PanelLoaderImpl;
import com.siemens.fsp.f20.fu20.item.plugin.ItemJobsFWHelper;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.TimeManipulationException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

class SplitPanelSiteImpl extends EncryptedSiteImpl {
   private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), SplitPanelSiteImpl.class);

   /**
    * Created lazily by getConfigLoader, so the site keeps one global config loader from its first
    * use onward.
    */
   private ConfigurationLoader _gcHandler = null;

   /**
    * A put for the same panel replaces that panel's earlier list instead of appending to it.
    */
   private Map<ElementId, List<ModelProblem>> _panelLoadProblems = new HashMap<>(); // <panel ElementId,
                                                                                    // <ModelProblems>>

   public SplitPanelSiteImpl() {
      super();
      // Each instance sets crypto header version "2.0.0" when it is constructed.
      this.setCryptoHeaderVersion("2.0.0");
   }

   @Override
   public InputStream getConfigInputStream(String entryName) throws ItemException {
      InputStream stream = null;
      InputStream unzippedStream = null;
      try {
         stream = this.getVfs().getEditableLocation().get(entryName).getInputStream();
         unzippedStream = this.internalGetInfo().getDecryptedConfigInputStream(entryName, stream);
         return ZipStreamFactory.getZippedInputStream(unzippedStream);
      }
      catch (FS20CryptoServiceException csse) {
         this.handleException(".getConfigInputStream: problem whilst getting config stream: ", csse, stream); //$NON-NLS-1$
         throw ItemException.wrap(csse);
      }
      catch (ArchiveException ae) {
         this.handleException(".getConfigInputStream: problem whilst getting config stream: ", ae, stream); //$NON-NLS-1$
         throw ItemException.wrap(ae);
      }
      catch (IOException ioe) {
         this.handleException(".getConfigInputStream: not a zipped stream: ", ioe, unzippedStream); //$NON-NLS-1$
         throw ItemException.createUnxpectedFileFormatError(entryName, ioe);
      }
   }

   @Override
   public OutputStream getConfigOutputStream(String entryName) throws ItemException {
      OutputStream stream = null;
      OutputStream encryptedStream = null;
      try {
         stream = this.getVfs().getEditableLocation().get(entryName).getOutputStream();
         encryptedStream = this.internalGetInfo().getEncryptingConfigOutputStream(entryName, stream);
         return ZipStreamFactory.getZippedOutPutStream(encryptedStream);
      }
      catch (FS20CryptoServiceException csse) {
         this.handleException(".getConfigOutputStream: security problem while getting config stream: ", csse, stream); //$NON-NLS-1$
         throw ItemException.wrap(csse);
      }
      catch (ArchiveException ae) {
         this.handleException(".getConfigOutputStream: security problem while getting config stream: ", ae, stream); //$NON-NLS-1$
         throw ItemException.wrap(ae);
      }
      catch (IOException ioe) {
         this.handleException(".getConfigOutputStream: problem creating zipped stream: ", ioe, encryptedStream); //$NON-NLS-1$
         throw ItemException.createFileIOError(entryName, ioe);
      }
   }

   /**
    * Logs first and then closes the stream as best it can. A close failure is only logged as a
    * warning, so the caller can still rethrow the original exception.
    */
   private static void handleException(String errorMessage, Throwable e, Closeable stream) {
      LOGGER.error(errorMessage, e);
      if (stream != null) {
         try {
            stream.close();
         }
         catch (IOException ioe) {
            LOGGER.warn(".closeStream: ", ioe); //$NON-NLS-1$
         }
      }
   }

   /**
    * collects all station elements below the given root element.
    * 
    * @return a collection of all station elements
    */
   private Collection<ConfigElement> getStations(ConfigElement rootElement) {
      // Copies the stations into a new list; true is passed as the second argument to
      // SiteElementUtils.getStations.
      List<ConfigElement> panels = new ArrayList<>();
      for (ConfigElement panel : SiteElementUtils.getStations(rootElement, true)) {
         panels.add(panel);
      }
      return panels;
   }

   /**
    * this methods transforms each panel element to a loader
    * 
    * @return a loader for each panel of the site
    */
   private Collection<Loader> getBasicPanels() {
      // Builds fresh PanelLoaderImpl objects on every call; loaders are not cached between calls.
      Collection<Loader> panelElements = new ArrayList<>();

      for (ConfigElement element : this.getStations(this.getRootElement())) {
         panelElements.add(new PanelLoaderImpl(this, element));
      }
      return panelElements;
   }

   @Override
   protected void saveTemporary(boolean saveAs) throws ItemException {
      super.saveTemporary(saveAs);
      try (DurationLogger duration = new DurationLogger(LOGGER, ".saveTemporary: Finished in ")) {
         this.checkTimeManipulation();
         Collection<Loader> loaders = this.getBasicPanels();
         // Reserves one tick per panel loader plus one for the global config loader. With 3
         // panels, 4 ticks are requested and each save reports one of them.
         ItemJobsFWHelper.wantTicks(loaders.size() + 1);
         for (Loader loader : loaders) {
            loader.save();
            ItemJobsFWHelper.worked();
         }
         this.getConfigLoader().save();
         ItemJobsFWHelper.worked();
         // Starts from every panel file in the archive and removes each name still produced by a
         // current station. What remains are files left behind by deleted panels.
         Collection<ConfigElement> panels = this.getStations(this.getRootElement());
         Map<String, ArchiveEntry> panelFiles = this.getExistingPanelFileNames();
         for (ConfigElement panel : panels) {
            String fileName = LazyLoadingHelper.getFileName(panel);
            // A station whose file does not exist yet is simply skipped.
            if (panelFiles.containsKey(fileName)) {
               panelFiles.remove(fileName);
            }
         }
         /* In case of any old panel file associated to element, it needs to be removed */
         for (ArchiveEntry entry : panelFiles.values()) {

            // Failing to delete the archive entry is only logged, and the entry is still removed
            // from the site info. A crypto error during that removal aborts the save.
            try {
               entry.delete();
            }
            catch (ArchiveException ae) {
               LOGGER.error(
                     new StringBuilder(".saveTemporary: deletion of file ").append(entry.getName()).append(" failed")
                           .toString(),
                     ae);
            }

            try {
               this.internalGetInfo().deleteEntry(entry.getName());
            }
            catch (FS20CryptoServiceException csse) {
               LOGGER.error(new StringBuilder(".saveTemporary: error while deleting an entry ") //$NON-NLS-1$
                     .append(entry.getAbsolutePath()).toString(), csse);
               throw ItemException.wrap(csse);
            }
         }

         /*
          * rebuild header
          */
         super.saveHeader();
      }
      catch (TimeManipulationException tme) {
         throw ItemException.wrap(tme);
      }

   }

   /**
    * Lists only the editable location. If listing fails, the error is logged and whatever was
    * collected so far is returned, which can mean no orphaned files are deleted.
    */
   private Map<String, ArchiveEntry> getExistingPanelFileNames() {
      Map<String, ArchiveEntry> panelFiles = new HashMap<>();
      try {
         // No needs for active file system, it is enough access to editable-location
         for (ArchiveEntry entry : this.getEditableLocation().getListOfEntries()) {
            if (LazyLoadingHelper.isPanelFile(entry.getName())) {
               panelFiles.put(entry.getName(), entry);
            }
         }
      }
      catch (ArchiveException ae) {
         LOGGER.error(
               new StringBuilder(".getExistingPanelFileNames: Error acessing archive ") //$NON-NLS-1$
                     .append(this.getEditableLocation().getAbsolutePath()).toString(),
               ae);
      }
      return panelFiles;
   }

   /**
    * Reports whether the given version uses the split configuration layout, delegating the test to
    * BDVUtils.
    */
   static boolean canProcessVersion(Version version) {
      return BDVUtils.isSplitConfigVersion(version);
   }

   @Override
   public ConfigurationLoader getConfigLoader() {
      if (_gcHandler == null) {
         _gcHandler = new GlobalConfigLoaderImpl(this);
      }
      return _gcHandler;
   }

   @Override
   public Collection<Loader> getPanelLoaders() {
      // Each call returns newly built loaders for the current stations.
      return this.getBasicPanels();
   }

   @Override
   public void addLoadProblems(ConfigElement panelElement, List<ModelProblem> problems) {
      // Requires a non-null element that is an instance of "PanelInterface"; the list is stored by
      // reference.
      Assert.isNotNull(panelElement, "config element is null");//$NON-NLS-1$
      Assert.isTrue(panelElement.isInstanceOf("PanelInterface"), "element should be a panel");//$NON-NLS-1$
      _panelLoadProblems.put(panelElement.getID().getElementId(), problems);
      // The logged total calls getLoadProblems, which rebuilds the whole merged list, so it is
      // only computed when debug logging is enabled and problems are present.
      if (LOGGER.isDebugEnabled()) {
         if (!problems.isEmpty()) {
            LOGGER.debug(new StringBuilder(".addLoadProblems: added ") //$NON-NLS-1$
                  .append(problems.size()).append(" problems for ") //$NON-NLS-1$
                  .append(panelElement.getElementType().getTypeName()).append(" ") //$NON-NLS-1$
                  .append(panelElement.getID().getElementId()).append(" -> total of ") //$NON-NLS-1$
                  .append(this.getLoadProblems().size()).append(" problems in site.").toString()); //$NON-NLS-1$
         }
      }
   }

   @Override
   public List<ModelProblem> getLoadProblems() {
      // Base class problems come first, followed by each panel's list in HashMap iteration order.
      List<ModelProblem> list = new ArrayList<>();
      list.addAll(super.getLoadProblems());
      for (List<ModelProblem> loadProblemsInPanel : _panelLoadProblems.values()) {
         list.addAll(loadProblemsInPanel);
      }
      LOGGER.trace(new StringBuilder(".getLoadProblems: ").append(list.size()).append(" problems.").toString()); //$NON-NLS-1$ //$NON-NLS-2$
      return list;
   }

   @Override
   public void clearLoadProblems() {
      // Clears the per-panel problems and the base class's problems.
      _panelLoadProblems.clear();
      super.clearLoadProblems();
   }

   @Override
   public void clearLoadProblems(ConfigElement panelElement) {
      Assert.isNotNull(panelElement, "config element is null");//$NON-NLS-1$
      Assert.isTrue(panelElement.isInstanceOf("PanelInterface"), "element should be a panel");//$NON-NLS-1$
      ElementId panelId = panelElement.getID().getElementId();
      // A panel with no entry counts as 0 problems, and the logged total subtracts this count from
      // the current merged size.
      int problemCount = _panelLoadProblems.get(panelId) == null ? 0 : _panelLoadProblems.get(panelId).size();
      if (LOGGER.isDebugEnabled() && problemCount > 0) {
         LOGGER.debug(new StringBuilder(".clearLoadProblems: removing ").append(problemCount) //$NON-NLS-1$
               .append(" problems for ").append(panelElement.getElementType().getTypeName()).append(" ") //$NON-NLS-1$ //$NON-NLS-2$
               .append(panelId).append(" -> total of ").append(this.getLoadProblems().size() - problemCount) //$NON-NLS-1$
               .append(" problems in site.").toString()); //$NON-NLS-1$
      }
      // Removing a panel that has no entry has no effect.
      _panelLoadProblems.remove(panelId);
   }
}
