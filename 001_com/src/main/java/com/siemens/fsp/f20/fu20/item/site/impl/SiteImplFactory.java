package com.siemens.fsp.f20.fu20.item.site.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.item.DurationLogger;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.archive.impl.ItemArchiveFactory;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVUtils;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.exceptions.OperationCancelledException;
import com.siemens.fsp.f20.fu20.item.internal.filesystem.ItemArchiveHandlerImpl;
import com.siemens.fsp.f20.fu20.item.lazyloading.impl.LoadDirectorImpl;
import com.siemens.fsp.f20.fu20.item.lazyloading.impl.SiteLoadPreparator;
import com.siemens.fsp.f20.fu20.item.plugin.ItemJobsFWHelper;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.site.SiteInitializationListener;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.TimeManipulationException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import javax.naming.NamingException;

import org.eclipse.core.runtime.Assert;

/**
 * Factory for instances of {@link SiteImpl}. It encapsulates the implementation of the different versions of {@link SiteImpl}
 * from the user.
 * <p/>
 * This class can create and open sites, it can also retrieve the {@link Version} of a site.
 * <p/>
 */
abstract class SiteImplFactory {
    /**
     * Logger shared by the static factory methods; bound to the item plugin's log.
     */
    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), SiteImplFactory.class);

    /**
     * progress work
     */
    // @formatter:off
	private static final int LOAD_MODEL_TICKS = 10;
	/**
	 * Ticks reported in one step after the BDV is loaded when creating a site, or granted as
	 * sub-work to the BDV load when opening one.
	 */
	private static final int LOAD_BDV_TICKS = 3;
	/**
	 * Total ticks requested by openSite; the worked calls plus the two sub-work blocks add up to
	 * this budget.
	 */
	private static final int PRE_OPEN_TICKS = 18;
	private static final int LOAD_TICKS = 3;
	/**
	 * Total ticks requested by createSite: 1+1+1+1+1+3+1+1+1 = 11 worked ticks are reported
	 * against this budget of 10.
	 */
	private static final int PRE_CREATE_TICKS = 10;
	// @formatter:on

    /**
     * Returns a new instance of {@link SiteImpl} created from a BDV. Therefore the {@link Version} of the BDV is retrieved and
     * based on that version the proper {@link SiteImpl} implementation is selected. If no appropriate
     * {@link SiteImpl} implementation is found an {@link ItemException} is thrown.
     *
     * @param bdvInfo                the BDV file.
     * @param bcid                   the Business Component ID to use. Must not be null.
     * @param loadDirector           the load director to be used.
     * @param configureProperties    flag determining if properties must be configured by user.
     * @param siteInitializationContext context for the site initialization
     * @return the new {@link SiteImpl}.
     * @throws ItemException if anything goes wrong.
     */
    static SiteImpl createSite(BDVInfo bdvInfo, String bcid, LoadDirectorImpl loadDirector, boolean configureProperties,
            SiteInitializationListener siteInitializationContext) throws FS20CryptoServiceException, ItemException {
        // Declares the progress budget before any work, so every later worked() call counts
        // against PRE_CREATE_TICKS.
        ItemJobsFWHelper.wantTicks(PRE_CREATE_TICKS);
        // Kept outside the try so the catch blocks can close a partly initialised site.
        SiteImpl site = null;
        try (DurationLogger durationLogger = new DurationLogger(LOGGER, ".createSite: Finished in ")) {
            // Picks the first SiteImplType whose canProcessVersion accepts the BDV metadata
            // version; throws ItemException if none does.
            site = SiteImplType.createFromMetaDataVersion(bdvInfo.getMetadataVersion());
            // call the listener with the created site
            siteInitializationContext.siteInitialized(site);

            ItemJobsFWHelper.worked(1);
            ItemArchiveHandlerImpl archiveHandler = new ItemArchiveHandlerImpl();
            site.setArchiveHandler(archiveHandler);

            // check bcid
            Assert.isNotNull(bcid, "bcid==null");
            site.initItemInfo(bdvInfo, ItemMode.SITE_EDIT_MODE, bcid);
            ItemJobsFWHelper.worked(1);
            // Two ticks are reported here back to back, one after the other.
            ItemJobsFWHelper.worked(1);

            Archive bdvArchive = ItemArchiveFactory.createArchive(bdvInfo.getStorageLocation());
            site.addBDVArchive(bdvArchive);
            ItemJobsFWHelper.worked(1);
            // The BDV is loaded in panel template edit mode first; the site switches to site edit
            // mode only after the root element exists and the site is registered.
            site.loadBDV(ItemMode.PANEL_TEMPLATE_EDIT_MODE, new FscLoadPolicy(bdvInfo.getMetadataVersion()));
            ItemJobsFWHelper.worked(LOAD_BDV_TICKS);
            site.createRootElement(configureProperties);

            ItemJobsFWHelper.worked(1);
            // Registration happens before the mode switch and time check; a failure after this
            // point closes the site.
            loadDirector.registerSite(site);

            ItemJobsFWHelper.worked(1);
            site.setMode(ItemMode.SITE_EDIT_MODE);
            // A TimeManipulationException from this check closes the site and is rethrown wrapped
            // as an ItemException.
            site.checkTimeManipulation();
            ItemJobsFWHelper.worked(1);
        } catch (ItemException e) {
            // site is still null if the implementation lookup failed, so there is nothing to
            // close.
            if (site != null) {
                LOGGER.error(".createSite: ", e);
                site.close();
            }
            throw e;
        } catch (OperationCancelledException e) {
            LOGGER.debug(".createSite operation was cancelled", e);
            site.close();
            // A cancelled creation yields null instead of an exception; callers must handle a null
            // site.
            return null;
        } catch (TimeManipulationException tme) {
            LOGGER.error(".createSite: time manipulation detected!", tme);
            if (site != null) {
                site.close();
            }
            throw ItemException.wrap(tme);
        }

        return site;
    }

    /**
     * Returns a new instance of {@link SiteImpl} reading information from the passed file. Therefore the {@link Version}
     * of the file BDV is retrieved and based on that version the proper {@link SiteImpl} implementation is selected. If no
     * appropriate {@link SiteImpl} implementation is found an {@link ItemException} is thrown.
     *
     * @param archive
     *            the ZIP file containing site and BVD.
     * @param siteInitializationContext context for the site initialization
     * @return the new {@link SiteImpl}.
     * @throws ItemException
     *             if anything goes wrong.
     */
    static SiteImpl createSite(Archive archive, SiteInitializationListener siteInitializationContext)
            throws ItemException {
        // Fails fast before reading entries, so a missing file is reported as a read error rather
        // than as an invalid site.
        if (!archive.exists()) {
            throw ItemException.createReadFileIOError(archive.getAbsolutePath(), null);
        }

        // A null version covers both "no finalized BDV entry" and "archive could not be read".
        Version version = getContainedBDVVersion(archive);
        if (version == null) {
            LOGGER.debug(".createSite: no version or no BDV found in archive " + archive.getAbsolutePath());
            throw ItemException.createInvalidSiteError(archive.getAbsolutePath());
        }
        SiteImpl site = SiteImplType.createFromMetaDataVersion(version);
        // call the listener with the created site
        siteInitializationContext.siteInitialized(site);
        // The archive handler is bound to the given archive; the site performs no BDV or model
        // load here, only item info initialisation.
        ItemArchiveHandlerImpl archiveHandler = new ItemArchiveHandlerImpl(archive, true);
        site.setArchiveHandler(archiveHandler);

        site.initItemInfo(version);

        return site;
    }

    /**
     * Opens the given site from the underlying technical storage representing the last saved state of the site.
     *
     * @param arch
     *            the archive to open.
     * @param mode
     *            the mode of the site to open.
     * @param loadPreparator
     *            the load director to be used.
     * @param loadPolicy
     *            the load strategy to be used.
     * @param siteInitializationContext context for the site initialization
     * @return the newly opened site
     * @throws ItemException
     *             if anything goes wrong.
     */
    static SiteImpl openSite(Archive arch, ItemMode mode, SiteLoadPreparator loadPreparator, LoadPolicy loadPolicy,
            SiteInitializationListener siteInitializationContext) throws ItemException {
        // Declares the open budget before any work, so the sub-work blocks and worked ticks count
        // against PRE_OPEN_TICKS.
        ItemJobsFWHelper.wantTicks(PRE_OPEN_TICKS);
        SiteImpl site = null;
        // The archive name is read when the logger is built, before the existence check runs.
        try (DurationLogger durationLogger = new DurationLogger(LOGGER, ".openSite: Opened " + arch.getName()
                + " in ")) {
            if (!arch.exists()) {
                throw ItemException.createReadFileIOError(arch.getAbsolutePath(), null);
            }

            Version version = getContainedBDVVersion(arch);
            if (version == null) {
                LOGGER.warn(".openSite: no version or no BDV found in archive " + arch.getAbsolutePath());
                throw ItemException.createInvalidSiteError(arch.getAbsolutePath());
            }

            // A load policy may supply its own site instance; the version-based lookup is used
            // only when it does not.
            site = loadPolicy.getOverrideSiteImpl();
            if (site == null) {
                site = SiteImplType.createFromMetaDataVersion(version);
            }
            // call the listener
            siteInitializationContext.siteInitialized(site);

            ItemArchiveHandlerImpl archiveHandler = new ItemArchiveHandlerImpl(arch, true);
            site.setArchiveHandler(archiveHandler);
            ItemJobsFWHelper.worked(1);

            // finishSubWork runs even on failure, so the sub-work scope stays balanced with
            // startSubWork.
            try {
                ItemJobsFWHelper.startSubWork(LOAD_BDV_TICKS);
                // The BDV is always loaded in panel template edit mode; the requested mode is
                // applied only after the initial model load.
                site.loadBDV(ItemMode.PANEL_TEMPLATE_EDIT_MODE, loadPolicy);
            } finally {
                ItemJobsFWHelper.finishSubWork();
            }

            // Item info is set from the version only after the BDV has been loaded.
            site.initItemInfo(version);
            ItemJobsFWHelper.worked(1);
            // initial load of the site
            try {
                ItemJobsFWHelper.startSubWork(LOAD_MODEL_TICKS);
                loadPreparator.loadInitially(site);
            } finally {
                ItemJobsFWHelper.finishSubWork();
            }
            // The site is registered only after its initial load has completed.
            loadPreparator.registerSite(site);

            // if an exception occurs here the open site is closed.
            ItemJobsFWHelper.worked(1);
            site.setMode(mode);

            ItemJobsFWHelper.worked(1);
            // Validation runs last; an ItemException from it closes the already registered site.
            site.validate();

        } catch (ItemException e) {
            if (site != null) {
                site.close();
            }
            LOGGER.error(".openSite: ", e);
            throw e;
        } catch (OperationCancelledException e) {
            LOGGER.debug(".openSite operation was cancelled", e);
            site.close();
            // A cancelled open returns null instead of throwing.
            site = null;
        }
        return site;
    }

    /**
     * Returns the Metadata Version of the passed archive if it contains a BDV.
     *
     * @param arch
     *            the zip file.
     * @return the BDV Metadata Version as {@link Version}. If no BDV is found, null is returned. No check of file format is
     *         done, it's up to the caller to call it on a FSCae zip file.
     */
    static Version getContainedBDVVersion(Archive arch) {
        Version version = null;
        try {
            // Entries are scanned in archive order; the first finalized entry with a decodable BDV
            // name decides the version.
            for (ArchiveEntry archiveEntry : arch.getListOfEntries()) {
                if (BDVNameDecoder.checkDirectoryName(archiveEntry.getName())
                        && BDVUtils.isFinalized(archiveEntry.getName())) {
                    try {
                        BDVNameDecoder bdvNameDecoder = new BDVNameDecoder(archiveEntry.getName());
                        version = bdvNameDecoder.getMetadataVersion();
                        // stop on first matching name
                        break;
                    } catch (NamingException e) {
                        // An undecodable name is skipped and the scan continues with the next
                        // entry.
                        LOGGER.warn(".getContainedBDVVersion: invalid BDV name detected " + archiveEntry.getName(), e);
                    }
                }
            }
        } catch (ArchiveException archiveException) {
            // Read errors are logged, not thrown; the caller sees null, as for an archive without
            // a BDV.
            LOGGER.error(".getContainedBDVVersion: Error acessing archive " + arch.getAbsolutePath(),
                    archiveException);
        }
        return version;
    }

}
