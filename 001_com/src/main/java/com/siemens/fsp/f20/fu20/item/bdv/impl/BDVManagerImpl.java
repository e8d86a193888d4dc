/*
 * Manages BDV archives: it finds them in the installed BDV directory and in a disk cache, opens
 * them read-only or writable, and imports, exports and deletes them. Each public openBDV overload
 * derives a file and a load policy, then the work splits in two. Read-only BDVs are matched
 * against the store, copied into the disk cache when not found, and shared through an in-memory
 * cache so each is loaded once. Writable BDVs are tracked as base-class entries and refused when
 * one with the same id is already open. The preferred language is read from preferences and pushed
 * to all open BDVs and to the site manager.
 */
package com.siemens.fsp.f20.fu20.item.bdv.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.DurationLogger;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.archive.converter.ArchiveConverterImpl;
import com.siemens.fsp.f20.fu20.item.archive.impl.ItemArchiveFactory;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.bdv.BDVUtils;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.exceptions.OperationCancelledException;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.site.PanelsLoader;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.item.site.impl.FscLoadPolicy;
import com.siemens.fsp.f20.fu20.item.site.impl.LoadPolicy;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteManagerImpl;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.naming.NamingException;

import org.eclipse.core.runtime.Assert;

public class BDVManagerImpl extends BDVManager {
    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), BDVManagerImpl.class);
    private static final String LOG_MSG_CONNECTOR = " to ";
    /**
     * Because of operator grouping, this accepts regular files ending in ".eBDV" and any entry
     * ending in ".BDV", whether it is a file or a directory.
     */
    private static final FileFilter BDV_FILE_FILTER = new FileFilter() {

        public boolean accept(final File file) {
            if ((file.isFile() && file.getName().endsWith(".eBDV")) || file.getName().endsWith(".BDV")) {
                return true;
            }
            return false;
        }
    };
    private static final int BUFFER_SIZE = 4096;
    private static final String DEFAULT_LOCALE_LANGUAGE = "en";
    /**
     * Null only until the constructor runs setLanguageFromPreferences, which always assigns a
     * locale (falling back to "en"), so later readers get a non-null value.
     */
    private Locale _preferredBDVLanguage = null;
    /**
     * Holds the read-only BDVs keyed by BDVInfo, so that createReadOnlyBDV can hand out the same
     * instance again instead of loading it a second time.
     */
    private final BDVMemoryCache _theBDVMemoryCacheManager = new BDVMemoryCache();
    private final BDVDiskCache _theBDVDiskCache = new BDVDiskCache(BDV_FILE_FILTER);

    /**
     * Field initializers run before this body, so both caches already exist when
     * setLanguageFromPreferences walks the open BDVs.
     */
    public BDVManagerImpl() {
        super();
        setLanguageFromPreferences();
    }

    @Override
    public BDV openBDV(final BDVInfo bdvInfo, final ItemMode mode, final boolean write) throws ItemException {
        // Uses the stored technical location and the metadata version already held in the BDVInfo,
        // so no BDVInfo has to be read from the archive here.
        return openBDV(new File(bdvInfo.getTechnicalStorageLocation()), mode, write, new FscLoadPolicy(
                bdvInfo.getMetadataVersion()));
    }

    @Override
    public BDV openBDV(final String lpath, final ItemMode mode, final boolean write, final LoadPolicy theLoadPolicy)
        throws ItemException {
        return openBDV(new File(lpath), mode, write, theLoadPolicy);
    }

    @Override
    public BDV openBDV(final File bdv, final ItemMode mode, final boolean write) throws ItemException {
        // Reads the BDVInfo from the file's BDV root only to get the metadata version for the load
        // policy. This fails with ItemException when no ancestor has a valid BDV name.
        return openBDV(bdv, mode, write, new FscLoadPolicy(getBDVInfo(bdv).getMetadataVersion()));
    }

    private BDV openBDV(final File bdvFile, final ItemMode mode, final boolean write, final LoadPolicy theLoadPolicy)
        throws ItemException {
        // Only an existing regular file of length 0 is rejected here; directories and paths that
        // do not exist go on to the create methods, which fail there if they are invalid.
        if (bdvFile.exists() && bdvFile.isFile() && bdvFile.length() <= 0) {
            LOGGER.error(".openBDV: A BDV file with size 0 can't be loaded as BDV: " + bdvFile.getAbsolutePath());
            throw ItemException.createZeroSizedFileException(bdvFile.getPath());
        }
        // The DurationLogger is closed on return or on an exception, so the elapsed time is logged
        // on both paths. The result can be null when loading is cancelled.
        try (DurationLogger log =
            new DurationLogger(LOGGER, ".openBDV: " + bdvFile.getAbsolutePath() + ", " + mode + ", "
                + (write ? "read-write" : "read-only") + ": ")) {
            if (write) {
                return createWritableBDV(bdvFile, mode, theLoadPolicy);
            }
            return createReadOnlyBDV(bdvFile, mode, theLoadPolicy);
        }

    }

    @Override
    public Collection<BDV> getOpenBDVs() {
        // Combines two sources: read-only BDVs from the memory cache, then BDV instances among the
        // base-class entries, which is where createWritableBDV registers writable ones.
        Collection<BDV> openBDVs = new ArrayList<>();
        for (BDVInfo bdvInfo : _theBDVMemoryCacheManager.getAllBDVInfos()) {
            BDV bdvInChache = _theBDVMemoryCacheManager.get(bdvInfo);
            if (bdvInChache != null) {
                openBDVs.add(bdvInChache);
            }
        }
        for (BaseItem loadedDataItem : getAllEntries()) {
            if (loadedDataItem instanceof BDV) {
                openBDVs.add((BDV) loadedDataItem);
            }

        }
        return openBDVs;

    }

    @Override
    public void close(final BDVInfo bdvInfo) {
        // Removes only the base-class entry; a read-only instance held in the memory cache is left
        // in place.
        super.removeReadonlyArchiveEntry(bdvInfo);
    };

    @Override
    public Collection<BDVInfo> getAllBDVInfosFromBDVDir() {

        Collection<BDVInfo> bdvInfos = new ArrayList<>();

        // Entries whose BDVInfo cannot be built are logged and skipped, so one bad file does not
        // stop the listing.
        for (File bdvFile : getAllBDVFilesFromInstalledDir()) {
            try {
                bdvInfos.add(getBDVInfo(bdvFile));
            } catch (final ItemException ex) {
                LOGGER.warn(".getAllBDVInfosFromBDVDir: no BDVInfo available for " + bdvFile.getPath(), ex);
            }
        }

        return bdvInfos;
    }

    private Collection<File> getAllBDVFilesFromInstalledDir() {
        File bdvPath = new File(getPath().getPath());
        Collection<File> bdvFiles = new ArrayList<>();
        // listFiles returns null when the path is not a directory or cannot be read; in that case
        // an empty collection is returned.
        File[] fileList = bdvPath.listFiles();
        if (fileList != null) {
            for (File file : fileList) {
                if (BDVNameDecoder.checkDirectoryName(file.getName())) {
                    bdvFiles.add(file);
                }
            }
            return bdvFiles;
        }
        return bdvFiles;
    }

    @Override
    public Collection<BDVInfo> getAllFinalizedBDVInfos() {
        // Returns only finalized BDVs, taken from both the installed directory and the disk cache.
        return getAllAvailableInStore(false);
    }

    public void closeAll() {
        // Each cached BDV is taken out of the memory cache before it is closed. The second loop
        // then closes the BDVs that getOpenBDVs still reports, which at that point come from the
        // base-class entries.
        for (BDVInfo bdvInfo : _theBDVMemoryCacheManager.getAllBDVInfos()) {
            BDV bdvToBEClosed = _theBDVMemoryCacheManager.get(bdvInfo);
            _theBDVMemoryCacheManager.removeFromMemoryCache(bdvInfo);
            bdvToBEClosed.close();
        }

        for (BaseItem loadedDataItem : getOpenBDVs()) {
            loadedDataItem.close();
        }
    }

    @Override
    protected String getStoragePathName() {
        return EmbedixPreferencesPlugin.getDefault().getString("BDV_PATH", null);
    }

    @Override
    public BDVNameDecoder getNameDecoder(final String bdvNameString) throws NamingException {
        return new BDVNameDecoder(bdvNameString);
    }

    @Override
    public BDV createReadOnlyBDV(final String bdvName, final InputStream input) throws IOException, ItemException {
        // The stream is staged in a temporary workbench archive. The finally block deletes that
        // archive whether opening succeeds or fails, so the opened BDV is backed by the store copy
        // or the disk-cache copy that createReadOnlyBDV resolves.
        final String generatedBdvDirectoryName = BDVUtils.generateBDVToolStorageName(bdvName);
        Archive archive = ItemArchiveFactory.createWorkbenchArchive(generatedBdvDirectoryName);
        try {
            writeFromStreamToArchive(input, archive);
            checkArchiveIntegrity(archive);
            return openBDV(archive.getLocation(), ItemMode.ELEMENT_TEMPLATE_EDIT_MODE, false);
        } finally {
            delete(archive);
        }
    }

    private static void writeFromStreamToArchive(final InputStream input, final Archive archive) throws ItemException,
        IOException {
        // The caller's stream is closed by this method, both on success and on failure.
        // ArchiveException from getOutputStream becomes an ItemException, while read and write
        // IOExceptions propagate unchanged.
        try (final InputStream is = input) {
            try (final OutputStream os = new BufferedOutputStream(archive.getOutputStream())) {
                // Copies in chunks of at most BUFFER_SIZE bytes and writes only the count actually
                // read; for example, a 10000-byte stream is written as 4096 + 4096 + 1808.
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
                os.flush();
            }
        } catch (final ArchiveException ex) {
            LOGGER.error(".writeToArchive: " + "failed to get outputstream to " + archive.getAbsolutePath());
            throw ItemException.createWriteIOFileError(archive.getAbsolutePath(), ex);
        }
    }

    private static void checkArchiveIntegrity(final Archive archive) throws ItemException {
        try {
            long archiveSize = archive.getLength();
            // A zero length is treated as corrupt, so only an archive whose getLength
            // returns a non-zero value passes this check.
            if (archiveSize == 0) {
                LOGGER.error(".checkArchiveIntegrity: Writing to '" + archive.getName() + "' failed! Length: "
                    + archiveSize);
                throw ItemException.createCorruptArchiveError(archive.getAbsolutePath(), null);
            }
        } catch (final ArchiveException ex) {
            LOGGER.error(".checkArchiveIntegrity: Could not get archive size for " + archive.getName(), ex);
            throw ItemException.createCorruptArchiveError(archive.getAbsolutePath(), ex);
        }
    }

    private static void delete(final Archive archive) throws ItemException {
        try {
            // A failed delete is reported as a write error for the archive path.
            archive.delete();
        } catch (final ArchiveException ex) {
            throw ItemException.createWriteIOFileError(archive.getAbsolutePath(), ex);
        }
    }

    private static File getRootFile(final File lpath) throws ItemException {
        // Walks up from the given path and returns the first element whose own name passes the BDV
        // name check. For a/b/c it checks c, then b, then a. A relative path stops at its top
        // component, not at the file-system root.
        File file = lpath;
        do {
            if (BDVNameDecoder.checkDirectoryName(file.getName())) {
                return file;
            }
            file = file.getParentFile();
        } while (file != null);
        LOGGER.error(".getRootFile: " + "failed to get BDV directory name for " + lpath.getAbsolutePath());
        throw ItemException.createInvalidBDVNameException(lpath.getPath(), null);
    }

    @Override
    public Locale getPreferredBDVLanguage() {
        return _preferredBDVLanguage;
    }

    @Override
    public void setPreferredBDVLanguage(final Locale locale) {
        // Compares full locales, but only the language part is written to preferences. So a locale
        // that differs only in country triggers a write, and the country is dropped when the
        // preference is reread.
        if (_preferredBDVLanguage.equals(locale) == false) {
            EmbedixPreferencesPlugin.getDefault().setString("PREFERRED_BDV_LANGUAGE", locale.getLanguage());
            setLanguageFromPreferences();
        }
    }

    public void setLanguageFromPreferences() {
        // Runs on construction and after every preference change. It always ends by pushing the
        // resulting locale to open BDVs, even when the locale did not change.
        Locale newlyToBeSetLocale = null;
        final String bdvLanguage = EmbedixPreferencesPlugin.getDefault().getString("PREFERRED_BDV_LANGUAGE", null);

        newlyToBeSetLocale = CommonUtils.parseToLocale(bdvLanguage);

        // A language string that cannot be parsed (including a missing preference) falls back to
        // the "en" locale, and an error is logged.
        if (newlyToBeSetLocale == null) {
            LOGGER.error(".setLanguageFromPreferences: cannot create locale for '" + bdvLanguage + "' - using '"
                + DEFAULT_LOCALE_LANGUAGE + "' instead");
            newlyToBeSetLocale = new Locale(DEFAULT_LOCALE_LANGUAGE);
        }
        if (_preferredBDVLanguage == null || _preferredBDVLanguage.equals(newlyToBeSetLocale) == false) {
            _preferredBDVLanguage = newlyToBeSetLocale;
        }
        setPreferredBDVLanguageToAllOpenBDVs();
    }

    private void setPreferredBDVLanguageToAllOpenBDVs() {
        Collection<BDV> bdvs = getOpenBDVs();
        for (Iterator<BDV> bdvIter = bdvs.iterator(); bdvIter.hasNext();) {
            final BDV bdv = bdvIter.next();
            bdv.setBDVLanguageIfAvailable(_preferredBDVLanguage);
        }
        ((SiteManagerImpl) SiteManager.getDefault()).setPreferredBDVLanguage(_preferredBDVLanguage);
    }

    @Override
    public BDVInfo getAllFinalizedBDVsIfAvailable(final String bdvId) {
        // The id is mapped to its default storage name and only finalized BDVs are searched; the
        // result is null when none matches.
        final String bdvDirectoryName = BDVUtils.generateDefaultStorageName(bdvId);
        return getIfAvailableInStore(bdvDirectoryName, false);
    }

    /**
     * When getAll is false, only finalized BDVs are kept. Installed BDVs are listed before
     * disk-cache BDVs, and the same directory name can appear in both.
     */
    private Collection<BDVInfo> getAllAvailableInStore(boolean getAll) {
        List<BDVInfo> foundBDVs = new ArrayList<>();

        for (BDVInfo bdvInfo : getAllBDVInfosFromBDVDir()) {
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(".getAllAvailableInStore: " + "BDV with directoryName: " + bdvInfo.getDirectoryName()
                    + " found in BDV store!");
            }
            if (getAll || bdvInfo.isFinalized()) {
                foundBDVs.add(bdvInfo);
            }
        }

        for (File bdvFile : _theBDVDiskCache.getAllBDVs()) {
            try {
                BDVInfo bdvInfo = getBDVInfo(bdvFile);
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(".getAllAvailableInStore: " + "BDV " + bdvInfo.getDirectoryName()
                        + " found in BDV disk cache!");
                }
                if (getAll || bdvInfo.isFinalized()) {
                    foundBDVs.add(bdvInfo);
                }
            } catch (final ItemException ex) {
                LOGGER.warn(".getAllAvailableInStore: no BDVInfo available for " + bdvFile.getAbsolutePath(), ex);
            }
        }
        return foundBDVs;
    }

    private BDVInfo getIfAvailableInStore(final String bdvDirectoryName, final boolean getAll) {
        // Returns the first match by directory name, so an installed BDV wins over a disk-cache
        // copy with the same name.
        for (BDVInfo bdvInfo : getAllAvailableInStore(getAll)) {
            if (bdvInfo.getDirectoryName().equals(bdvDirectoryName)) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(".getIfAvailableInStore: "
                        + "BDV with directoryName: " + bdvDirectoryName + " found in BDV store!");
                }
                return bdvInfo;
            }
        }
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(".getIfAvailableInStore: " + "BDV with Id: " + bdvDirectoryName
                + " is not available in store!");
        }
        return null;
    }

    private BDV openBDV(final Archive bdvArchive, final ItemMode mode, final boolean write,
        final LoadPolicy theLoadPolicy) throws ItemException {

        Assert.isNotNull(bdvArchive, "bdvArchive==null");

        BDV bdv;
        try {
            // The load policy decides which BDV implementation wraps the archive. A
            // NamingException from it is reported as a BDV naming ItemException.
            bdv = theLoadPolicy.getBDV(bdvArchive, mode, write);
        } catch (final NamingException ex) {
            LOGGER.error(".loadBDV: " + "BDV Naming Error " + bdvArchive.getName(), ex);
            throw ItemException.createBDVNamingError(bdvArchive.getName(), ex);
        }

        try {
            bdv.load();
        } catch (final ItemException ex) {
            LOGGER.error(".loadBDV: ", ex);
            bdv.close();
            throw ex;
        } catch (final OperationCancelledException ex) {
            // Cancellation is not an error: the BDV is closed and null is returned, and both
            // create methods check for this case.
            LOGGER.debug(".loadBDV: Operation has been cancelled by user.");
            bdv.close();
            return null;
        }

        return bdv;
    }

    private File validateBDVFile(final File newBdvFile) throws ItemException {
        // Checks the given file's own name, not an ancestor's, so a path nested inside a BDV fails
        // here even though getBDVInfo accepted it.
        if (BDVNameDecoder.checkDirectoryName(newBdvFile.getName()) == false) {
            LOGGER.error(".validateBDVFile: BDV naming error: " + newBdvFile.getName());
            throw ItemException.createBDVNamingError(newBdvFile.getName(), null);
        }
        return newBdvFile;
    }

    private BDV createReadOnlyBDV(final File lpath, final ItemMode mode, final LoadPolicy theLoadPolicy)
        throws ItemException {
        final BDVInfo bdvInfo = getBDVInfo(lpath);

        // Searches finalized and unfinalized BDVs in both the installed directory and the disk
        // cache.
        final BDVInfo bdvOnDisk = getIfAvailableInStore(bdvInfo.getDirectoryName(), true);

        File bdvFile;
        Archive archive = null;

        if (bdvOnDisk != null) {
            if (LOGGER.isTraceEnabled()) {
                LOGGER
                    .trace(".createReadOnlyBDV: Set path to locally available BDV; from " + getPath().getPath()
                        + " to " + bdvOnDisk.getTechnicalStorageLocation());
            }
            // Opens the store's copy instead of the requested path and refreshes that entry in the
            // disk cache. This happens before the memory-cache lookup, so it also runs when a
            // cached instance is returned.
            bdvFile = validateBDVFile(new File(bdvOnDisk.getTechnicalStorageLocation()));
            _theBDVDiskCache.touchBDVFile(bdvInfo.getDirectoryName());
        } else {
            bdvFile = validateBDVFile(lpath);
            // BDVs that are not in the store are first placed in the disk cache, and the archive
            // returned for that copy is the one opened below.
            archive = _theBDVDiskCache.storeBDVInBDVDirectory(bdvFile, bdvInfo.getId());
        }

        // The memory cache is keyed by the BDVInfo read from the requested path. A hit refreshes
        // its timestamp and skips loading completely.
        BDV bdv = _theBDVMemoryCacheManager.get(bdvInfo);
        if (bdv != null) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(".createReadOnlyBDV: " + "returning " + bdvInfo.getDirectoryName()
                    + " from memory cache!");
            }
            _theBDVMemoryCacheManager.updateBDVTimestamp(bdv);
            return bdv;
        }

        if (archive == null) {
            // Only reached when the BDV came from the store, because the disk-cache branch has
            // already set an archive.
            archive = ItemArchiveFactory.createArchive(bdvFile);
        }

        // read-only BDV is only loaded once per BDV
        // only load if not available in memory cache

        bdv = openBDV(archive, mode, false, theLoadPolicy);

        if (bdv != null) {
            _theBDVMemoryCacheManager.addToCache(bdv);

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(".createReadOnlyBDV: newly created BDV " + bdvInfo.getId());
            }
        } else {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(".createReadOnlyBDV: BDV cannot be created: " + bdvInfo.getId());
            }
        }

        return bdv;
    }

    private BDV createWritableBDV(final File lpath, final ItemMode mode, final LoadPolicy theLoadPolicy)
        throws ItemException {
        final BDVInfo infoToBeLoaded = getBDVInfo(lpath);

        // BDV cannot be loaded several times in write mode
        for (BaseItem loadedDataItem : super.getAllEntries()) {
            // Matches by BDV id over every base-class entry, so a second writable open of the same
            // BDV is refused whatever path was used to reach it.
            if (loadedDataItem.getBDV().getBDVInfo().getId().equals(infoToBeLoaded.getId())) {
                // BDV is already loaded in write mode
                LOGGER.error(".createWritableBDV: BDV already loaded in write mode "
                    + loadedDataItem.getBDV().getBDVInfo().getId());
                throw ItemException.createBDVAlreadyOpeninWritemode(loadedDataItem.getBDV().getBDVInfo().getId());
            }
        }

        // use parents or current file as BDV
        final File bdvPath = getRootFile(lpath);

        // get archive file out of it
        final Archive arch = ItemArchiveFactory.createArchive(validateBDVFile(bdvPath));

        // load in write mode
        final BDV bdv = openBDV(arch, mode, true, theLoadPolicy);

        if (bdv != null) {
            // Writable BDVs are kept as base-class entries rather than in the memory cache. This
            // is what makes the duplicate check above and getOpenBDVs see them.
            super.putReadonlyArchiveLoadedEntry(bdv);
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(".createWritableBDV: newly created BDV " + infoToBeLoaded.getId());
            }
        }
        return bdv;
    }

    @Override
    public boolean isInMemoryCache(BDVInfo bdvInfo) {
        return _theBDVMemoryCacheManager.isInCache(bdvInfo);
    }

    @Override
    public void removeFromMemoryCache(BDVInfo bdvInfo) {
        _theBDVMemoryCacheManager.removeFromMemoryCache(bdvInfo);
    }

    @Override
    public void removeFromDiskCache(String bdvDirectoryName) {
        _theBDVDiskCache.removeBDVFile(bdvDirectoryName);
    }

    @Override
    public BDVInfo getBDVInfo(final File file) throws ItemException {
        // Works for any path inside a BDV, because the archive is built on the root found by
        // getRootFile.
        final Archive archive = ItemArchiveFactory.createArchive(getRootFile(file));
        try {
            return new BDVInfoImpl(archive);
        } catch (final NamingException ex) {
            LOGGER.error(".getBDVInfo: failed to get information from " + file.getPath());
            throw ItemException.createInvalidBDVNameException(archive.getAbsolutePath(), ex);
        }
    }

    @Override
    public void export(final BDVInfo bdvInfo, final ExportMode exportMode) throws ItemException {
        // Only a BDV that is not finalized can be exported as protected, and only a finalized one
        // as unprotected; both mismatches throw an invalid-usage ItemException.
        Assert.isTrue(exportMode == ExportMode.AS_PROTECTED || exportMode == ExportMode.AS_UNPROTECTED);
        if (bdvInfo.isFinalized() && exportMode == ExportMode.AS_PROTECTED) {
            LOGGER.debug(".export: tried to export a finalized bdv as protected BDV: " + bdvInfo.getStorageLocation());
            throw ItemException.createInvalidUsageException("'protect'", bdvInfo.getDirectoryName());
        }
        if ((bdvInfo.isFinalized() == false && exportMode == ExportMode.AS_UNPROTECTED)) {
            LOGGER.debug(".export: tried to export a not finalized bdv as unprotected BDV: "
                + bdvInfo.getStorageLocation());
            throw ItemException.createInvalidUsageException("'unprotect'", bdvInfo.getDirectoryName());
        }

        final File bdvFile = bdvInfo.getStorageLocation();
        if (bdvFile.exists() == false) {
            LOGGER.error(".export: file to export does not exist! " + bdvFile.getAbsolutePath());
            throw ItemException.createFileIOError(bdvInfo.getStorageLocation(), null);
        }

        final Archive srcArchive = ItemArchiveFactory.createArchive(bdvFile);
        final String srcPath = srcArchive.getAbsolutePath();

        // decide about folder destination name
        String destinationPath;
        String destinationFileName;
        if (exportMode == ExportMode.AS_PROTECTED) {
            // The export is written next to the source, in the same parent directory. Protected
            // exports take the default storage name for the id, and unprotected exports take the
            // plain file name.
            destinationFileName = BDVUtils.generateDefaultStorageName(bdvInfo.getId());
        } else {
            destinationFileName = bdvInfo.getPlainFilename();
        }

        final File bdvDestinationFile = new File(bdvFile.getParent(), destinationFileName);

        final Archive destinationArchive = ItemArchiveFactory.createArchive(bdvDestinationFile);
        // An existing destination is rejected only when it cannot be written; an existing writable
        // one is passed to the converter as it is.
        if (destinationArchive.exists() && (destinationArchive.canWrite() == false)) {
            LOGGER.error(".export: destination archive " + destinationArchive.getAbsolutePath() + " is not writable!");
            throw ItemException.createWriteIOFileError(destinationArchive.getAbsolutePath(), null);
        }

        try {
            ArchiveConverterImpl.getDefault().convert(srcArchive, destinationArchive);
        } catch (final ToolBaseException ex) {
            // The destination path is computed only here, for the log message and the exception.
            destinationPath = bdvDestinationFile.getAbsolutePath();
            LOGGER.warn(
                ".export: failed to export BDV from " + srcPath + LOG_MSG_CONNECTOR + destinationPath + ", mode "
                    + exportMode, ex);
            throw ItemException.createExportFailedError(srcPath, destinationPath, ex);
        }

        LOGGER.debug(".export: BDV exported from " + srcPath + LOG_MSG_CONNECTOR
            + destinationArchive.getAbsolutePath());
    }

    @Override
    public void importBDV(final File bdv) throws ItemException {
        final String name = bdv.getName();
        // The name is checked before anything else, and it is also used unchanged as the target
        // name inside the BDV directory.
        if (BDVNameDecoder.checkDirectoryName(name) == false) {
            LOGGER.error(".importBDV: file " + name + " is not a valid BDV name!");
            throw ItemException.createBDVNamingError(name, null);
        }

        final File bdvDirectory = new File(getPath().getPath());
        if (bdvDirectory.isDirectory() == false) {
            LOGGER.error(".importBDV: expected BDV directory " + bdvDirectory.getAbsolutePath() + " not present.");
            throw ItemException.createBDVDirectoryNotPresentException(bdvDirectory.getAbsolutePath());
        }
        // Duplicates are detected by directory name among the installed BDVs only; copies in the
        // disk cache are not checked.
        for (BDVInfo bdvInfo : getAllBDVInfosFromBDVDir()) {
            if (bdvInfo.getDirectoryName().equals(name)) {
                LOGGER.error(".importBDV: BDV " + name + " is already present.");
                throw ItemException.createBDVAlreadyInstalledException(name);
            }
        }

        final Archive bdvToImport = ItemArchiveFactory.createArchive(bdv);

        final File destination = new File(bdvDirectory, name);
        try {
            bdvToImport.copyTo(destination);
        } catch (final ArchiveException ex) {
            LOGGER.trace(
                ".importBDV: " + "copy of " + bdv.getAbsolutePath() + " to " + destination.getAbsolutePath()
                    + " failed!", ex);
            throw ItemException.createCopyError(bdv.getAbsolutePath(), destination.getAbsolutePath(), ex);
        }
    }

    @Override
    public void deleteInstalledBDVs(final Collection<String> bdvsToKeep) throws ItemException {
        // Files are handled one by one with no rollback, so a failure partway leaves the earlier
        // deletions in place.
        for (File bdvFile : getAllBDVFilesFromInstalledDir()) {
            // if one of the files is additionally opened - deleting mustn't be performed
            if (getLoadedReadonlyArchives(getBDVInfo(bdvFile).getStorageLocation().getAbsolutePath()) != null) {
                LOGGER.error(".deleteInstalledBDVs: Cannot delete " + bdvFile.getAbsolutePath()
                    + " because it is in use!");
                throw ItemException.createDeletionFailedError(bdvFile.getAbsolutePath(), true, null);
            }
            // Matched against the plain file name, not the full path.
            if (bdvsToKeep.contains(bdvFile.getName())) {
                continue;
            }

            try {
                ItemArchiveFactory.createArchive(bdvFile).delete();
            } catch (final ArchiveException ex) {
                LOGGER.trace(".deleteInstalledBDVs: Deleting of " + bdvFile.getAbsolutePath() + " failed!", ex);
                throw ItemException.createDeletionFailedError(bdvFile.getAbsolutePath(), false, ex);
            }
        }
    }

    @Override
    public PanelsLoader getPanelsLoader() {
        // A new loader is created on every call; no instance is shared.
        return new BDVLoadDirectorImpl();
    }

}
