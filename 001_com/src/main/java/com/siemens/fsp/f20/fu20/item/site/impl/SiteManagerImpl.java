/*
 * Keeps track of open sites in the base class's read-only archive registry, keyed by absolute
 * path. It opens, creates, closes and exports sites through SiteImplFactory and the archive
 * converter. A single static load director is handed to every site this manager opens or creates;
 * the same object closes sites and serves as the PanelsLoader. The manager passes itself to the
 * factory as the initialization listener, so site initialization events come back through
 * siteInitialized and are relayed to the registered listeners. An archive path already in the
 * registry cannot be opened again until that site is closed.
 */
package com.siemens.fsp.f20.fu20.item.site.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.archive.converter.ArchiveConverterImpl;
import com.siemens.fsp.f20.fu20.item.archive.impl.ItemArchiveFactory;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.impl.LoadDirectorImpl;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.site.PanelsLoader;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteInfo;
import com.siemens.fsp.f20.fu20.item.site.SiteInitializationListener;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Locale;

import org.eclipse.core.runtime.Assert;

public class SiteManagerImpl extends SiteManager implements SiteInitializationListener {
   private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), SiteManagerImpl.class);

   // strings and signs
   private static final String CLOSING_BRACKET_SIGN = ")";

   private static final String COMMA_SIGN = ", ";

   private static final String OPENING_BRACKET_SIGN = " (";

   private static final String FSM_EXTENSION = "fsm"; //$NON-NLS-1$

   /**
    * Static, so every SiteManagerImpl instance shares this director and the panel loading state it
    * holds.
    */
   private static LoadDirectorImpl _loadDirector = new LoadDirectorImpl();

   /**
    * Opening a second copy of a registered archive is an error rather than a lookup, so callers
    * must close a site before reopening it.
    */
   private Site openSite(Archive storageLocation, ItemMode mode) throws ItemException {
      // check first if site is already loaded.
      Site site = (Site) super.getLoadedReadonlyArchives(storageLocation.getAbsolutePath());
      if (site != null) {
         String siteLocation = site.getSiteInfo().getStorageLocation().getAbsolutePath();
         LOGGER.error(new StringBuilder(".openSite: site is already loaded ").append(siteLocation).toString());
         throw ItemException.createItemAlreadyLoadedError(siteLocation);
      }

      // Check if we have FSM -> we need FSM load policy
      LoadPolicy loadPolicy;
      // The load policy depends only on the file name suffix. A name such as "plant.fsm" gets
      // FsmLoadPolicy. Any other name has its contained BDV version read first, and that version
      // is passed to FscLoadPolicy.
      if (storageLocation.getName().endsWith(FSM_EXTENSION)) {
         loadPolicy = new FsmLoadPolicy();
      }
      else {
         Version version = SiteImplFactory.getContainedBDVVersion(storageLocation);
         loadPolicy = new FscLoadPolicy(version);
      }

      // Passing this as the listener is what routes site initialization back into siteInitialized
      // below.
      site = SiteImplFactory.openSite(storageLocation, mode, _loadDirector, loadPolicy, this);
      // Only a non-null site is registered and logged; a null result is returned to the caller
      // unchanged.
      if (site != null) {
         super.putReadonlyArchiveLoadedEntry(site);

         LOGGER.info(
               new StringBuilder(".openSite ").append(storageLocation.getLocation().getAbsolutePath()) //$NON-NLS-1$
                     .append(OPENING_BRACKET_SIGN).append(mode).append(COMMA_SIGN)
                     .append(site.getSiteInfo().getTechnicalStorageLocation()).append(CLOSING_BRACKET_SIGN).toString());

      }
      return site;
   }

   @Override
   public Site openSite(File site) throws ItemException {
      Archive archive = ItemArchiveFactory.createArchive(site);
      return this.openSite(archive, ItemMode.SITE_EDIT_MODE);
   }

   @Override
   public Collection<BaseItem> getOpenSites() {
      return super.getAllEntries();
   }

   /**
    * looks if the wanted site is open without prompting
    * 
    * @return the open site, or null if it is not open
    */
   private Site getOpenSite(SiteInfo siteInfo) {
      BaseItem site = super.getLoadedReadonlyArchives(siteInfo.getStorageLocation().getAbsolutePath());
      if (site == null) {
         site = super.getLoadedReadonlyArchives(siteInfo.getTechnicalStorageLocationArchive().getAbsolutePath());
      }
      return (Site) site;
   }

   @Override
   public void close(SiteInfo siteInfo) {
      // this is not prompting the user to save the site before closing

      // only delete this site
      LOGGER.info(new StringBuilder(".close ").append(siteInfo.getStorageLocation()).append(" (") //$NON-NLS-1$ //$NON-NLS-2$
            .append(siteInfo.getTechnicalStorageLocation()).append(")").toString()); //$NON-NLS-1$

      // The site is closed in the shared load director before its registry entry is removed.
      Site site = this.getOpenSite(siteInfo);
      _loadDirector.close((SiteImpl) site);
      super.removeReadonlyArchiveEntry(siteInfo);
   }

   public void closeAll() {
      // Iterates over a copy, so closing a site, which may take it out of the registry, does not
      // disturb the loop.
      for (BaseItem siteImpl : new LinkedList<BaseItem>(this.getOpenSites())) {
         BaseInfo siteInfo = siteImpl.getInfo();

         LOGGER.info(
               new StringBuilder(".closeAll ").append(siteInfo.getStorageLocation()).append(" (") //$NON-NLS-1$ //$NON-NLS-2$
                     .append(siteInfo.getTechnicalStorageLocation()).append(")").toString()); //$NON-NLS-1$

         // Closes through the item itself rather than through close(SiteInfo) on this manager.
         siteImpl.close();
      }
   }

   @Override
   public Site createSite(BDVInfo bdvInfo, String bcid) throws ItemException {
      // Defaults configureProperties to true.
      return this.createSite(bdvInfo, bcid, true);
   }

   @Override
   public Site createSite(BDVInfo bdvInfo, String bcid, boolean configureProperties) throws ItemException {
      try {
         // A new site is registered at once, the same way an opened one is; crypto failures are
         // logged and rethrown as ItemException.
         SiteImpl site = SiteImplFactory.createSite(bdvInfo, bcid, _loadDirector, configureProperties, this);
         if (site != null) {
            super.putReadonlyArchiveLoadedEntry(site);
         }
         return site;
      }
      catch (FS20CryptoServiceException csse) {
         LOGGER.error(new StringBuilder(".createSite: ").append(csse.toDefaultLanguage()).toString()); //$NON-NLS-1$
         throw ItemException.createCryptoServiceError(csse);
      }
   }

   @Override
   public Site createSite(Archive archive) throws ItemException {
      // Unlike the other createSite overloads, this one does not register the site in the
      // open-site registry.
      Site site = SiteImplFactory.createSite(archive, this);
      return site;
   }

   @Override
   public boolean existsSite(File file) {
      // Existence is checked on the file returned by validateFileUsage, not on the argument
      // itself.
      return SiteImpl.validateFileUsage(file).exists();
   }

   @Override
   public SiteInfo getSiteInfo(File file) throws ItemException {
      // A null file fails the assertion before any factory call.
      Assert.isNotNull(file, "file==null");
      return SiteInfoFactory.createSiteInfo(file);
   }

   public void setPreferredBDVLanguage(Locale lang) {

      for (BaseItem site : this.getOpenSites()) {
         site.setBDVLanguageIfAvailable(lang);
      }

   }

   @Override
   public PanelsLoader getPanelsLoader() {
      return _loadDirector;
   }

   @Override
   protected String getStoragePathName() {
      // The storage path comes from the "SITE_PATH" preference, with null as the default.
      return EmbedixPreferencesPlugin.getDefault().getString("SITE_PATH", null);

   }

   @Override
   public void export(Site item, File fileLocation) throws ItemException {
      // The technical storage location is the source of the export, not the user-facing location.
      String items = item.getInfo().getTechnicalStorageLocation();

      String fileLScr = fileLocation.getAbsolutePath();
      // Only an existing, read-only destination is rejected; a destination that does not exist yet
      // passes this check.
      if (fileLocation.exists() && !fileLocation.canWrite()) {
         LOGGER.error(new StringBuilder(".export: destination file ") //$NON-NLS-1$
               .append(fileLScr).append(" is not writable!").toString()); //$NON-NLS-1$

         throw ItemException.createWriteIOFileError(fileLScr, null);
      }

      Archive source = ItemArchiveFactory.createArchive(new File(items));
      Archive dest = ItemArchiveFactory.createArchive(fileLocation);

      try {
         // A conversion failure is logged with its cause and rethrown as an export-failed error
         // naming both paths.
         ArchiveConverterImpl.getDefault().convert(source, dest);
      }
      catch (ToolBaseException toolBaseException) {

         LOGGER.error(new StringBuilder(".export: failed to export site ") //$NON-NLS-1$
               .append(items).append(" to ").append(fileLScr).toString(), toolBaseException); //$NON-NLS-1$
         throw ItemException.createExportFailedError(items, fileLScr, toolBaseException);
      }
      LOGGER.debug(new StringBuilder(".export: Site exported from ") //$NON-NLS-1$
            .append(items).append(" to ").append(fileLScr).toString()); //$NON-NLS-1$

   }

   @Override
   public void siteInitialized(Site site) {
      // _listeners is inherited; each listener receives the same site in iteration order.
      for (SiteInitializationListener listener : _listeners) {
         listener.siteInitialized(site);
      }
   }

}
