package com.siemens.fsp.f20.fu20.item.bdv.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.item.archive.converter.ArchiveConverterImpl;
import com.siemens.fsp.f20.fu20.item.archive.impl.ItemArchiveFactory;
import com.siemens.fsp.f20.fu20.item.bdv.BDVUtils;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collection;

/**
 * handles the disk caching of the BDV files.
 * 
 */
class BDVDiskCache {

	private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(),
			BDVDiskCache.class);

	/**
	 * Eviction runs before a new BDV is stored, so after a store the cache holds at most this many
	 * entries plus the new one, as long as the delete succeeds.
	 */
	private static final int MAX_NR_OF_CACHED_READONLY_BDVS_ON_DISK = 2;

	/** relative path from base dir to the folder where BDVs are cached */
	private static final String CACHED_BDVS_ON_DISK_DIR = "bdv_disk_cache" + File.separator;

	/**
	 * Disk cache does not store the BDVs as a file but as a uncompressed
	 * directory with a uniquely generated name.
	 */
	private final FileFilter _bdvFileFilter;

	/**
	 * 
	 * @param filter
	 *            FileFilter which determines which BDV files are cached and
	 *            which are ignored.
	 */
	BDVDiskCache(final FileFilter filter) {
		this._bdvFileFilter = filter;

		// Called only so the cache folder is created up front. The returned File is dropped, and a
		// failed mkdirs is only logged.
		getDiskCacheDirectory();
	}

	private File getDiskCacheDirectory() {
		// The folder is resolved again on every call rather than kept in a field, so a missing
		// folder is recreated the next time it is used.
		final String technicalRootPath = CommonUtils.getSharedTechnicalRootPath();
		final File diskCache = new File(technicalRootPath, CACHED_BDVS_ON_DISK_DIR);
		if (!diskCache.exists()) {
			if (!diskCache.mkdirs()) {
				LOGGER.error(".getDiskCacheDirectory: not able to create BDV Disk cache "
						+ diskCache.getAbsolutePath());
			}
		}
		return diskCache;
	}

	/**
	 * 
	 * @return all BDVs which are cached in disk
	 */
	Collection<File> getAllBDVs() {
		final File[] children = getCachedFiles();
		final Collection<File> bdvFiles = new ArrayList<>();
		if (null != children) {
			for (final File file : children) {
				// A zero length regular file is treated as broken and deleted while listing. For a
				// directory, length() is system dependent and may be 0, so directories are not
				// checked here.
				if (file.isFile() && file.length() <= 0) {
					LOGGER.error(".getAllBDVs: bdv with file size 0 found. Delete it! Name:" + file.getName());
					if (!file.delete()) {
						LOGGER.error(".getAllBDVs: Could not delete file " + file.getName());
					}

				} else if (BDVNameDecoder.checkDirectoryName(file.getName())) {
					bdvFiles.add(file);
				}
			}
		}
		return bdvFiles;
	}

	private boolean deleteOldest(final File[] cachedBDVFiles) {
		File oldestBDV = null;
		// Starting at Long.MAX_VALUE means any entry with an earlier timestamp replaces it. If
		// every lastModified() is 0 (unreadable), the first entry wins.
		long lastMod = Long.MAX_VALUE;
		for (final File bdv : cachedBDVFiles) {
			if (lastMod > bdv.lastModified()) {
				lastMod = bdv.lastModified();
				oldestBDV = bdv;
			}

		}
		if (oldestBDV != null) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(".storeBDVInHiddenBDVDirectory: trying to delete oldest BDV in disk cache "
						+ oldestBDV.getName());
			}
			// Returns false when the delete fails, so the caller only logs it and the cache may
			// grow past its limit.
			return FileUtils.delete(oldestBDV);

		}
		return false;
	}

	/**
	 * Will be called only for readonly BDV files, which do not need to be
	 * modified. This BDV is converted compressed archive to uncompressed
	 * directory with a uniquely generated name. When the cache is full, the
	 * BDV with the oldest timestamp (last modification date) will be deleted.
	 * 
	 * @param fileBDV
	 *            file to be stored in disk cache
	 * @param bdvId
	 *            BDV Id property. This is e.g. the name without the version
	 *            number as it is specified via normal write or edit operation.
	 *            It will always identify this BDV irrespective of changes of
	 *            its version number or changes of its plain file name.
	 * @return returns the storage location of the BDV which is a folder in
	 *         directory specified by {@link CommonUtils}
	 * @throws ItemException
	 *             if the file is empty or could not be stored
	 */
	Archive storeBDVInBDVDirectory(final File fileBDV, final String bdvId) throws ItemException {
		// Only a regular file is checked for being empty. A directory source skips this test.
		if (fileBDV.isFile() && fileBDV.length() <= 0) {
			LOGGER.error(".storeBDVInBDVDirectory: bdv with file size 0 found. " + " Name:" + fileBDV.getName());
			throw ItemException.createZeroSizedFileException(fileBDV.getPath());
		}
		// check the number of cached BDVs and delete the oldest if the cache is full
		final File[] cachedBDVFiles = getCachedFiles();
		// A null listing (folder missing or unreadable) skips eviction entirely.
		if (null != cachedBDVFiles && cachedBDVFiles.length >= MAX_NR_OF_CACHED_READONLY_BDVS_ON_DISK) {

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(".storeBDVInBDVDirectory: Disk-cache reached maximum of files ("
						+ MAX_NR_OF_CACHED_READONLY_BDVS_ON_DISK + "), the oldest should be deleted.");
			}
			if (!deleteOldest(cachedBDVFiles)) {
				LOGGER.error(".storeBDVInBDVDirectory: no file was deleted!");
			}

		}

		// first store bdv to be stored in our archive format
		final Archive unknownBDVArchive = ItemArchiveFactory.createArchive(fileBDV);
		// The target folder name comes from the bdvId, not from the source file name, so a
		// repeated id gives the same name.
		String bdvDirectoryName = BDVUtils.generateDefaultStorageName(bdvId);
		// The cache folder is resolved again here and recreated if it disappeared after eviction.
		final Archive hiddenBDVArchive = ItemArchiveFactory.createArchive(new File(getDiskCacheDirectory(),
				bdvDirectoryName));

		final String unknownBDVPath = unknownBDVArchive.getAbsolutePath();
		final String hiddenBDVPath = hiddenBDVArchive.getAbsolutePath();
		try {
			ArchiveConverterImpl.getBDVToCacheConverter().convert(unknownBDVArchive, hiddenBDVArchive);
		} catch (final ToolBaseException e) {
			LOGGER.trace(".storeBDVInBDVDirectory: failed to store " + unknownBDVPath, e);
			// The converter failure is kept as the cause, and only a trace entry is written before
			// rethrowing.
			throw ItemException.createStoreFileError(unknownBDVPath, hiddenBDVPath, e);
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(".storeBDVInBDVDirectory: copied " + unknownBDVPath + " to hidden directory: "
					+ hiddenBDVPath);
		}
		return hiddenBDVArchive;
	}

	/**
	 * 
	 * @return array of all files currently stored on disk cache
	 */
	private File[] getCachedFiles() {
		final File diskCache = getDiskCacheDirectory();
		return diskCache.listFiles(_bdvFileFilter);
	}

	boolean removeBDVFile(final String directoryName) {
		final File bdvFile = getBDVFile(directoryName);
		boolean success = false;
		if (bdvFile != null) {
			if (FileUtils.delete(bdvFile)) {
				success = true;
			} else {
				LOGGER.error(".removeBDVFile: failed to delete file " + bdvFile.getAbsolutePath());
			}
		}
		return success;
	}

	/**
	 * Updates the timestamp of the stored BDV file file.
	 * 
	 * @param directoryName
	 *            BDV to be synced, must not be null
	 * @return true if successful, false otherwise
	 */
	boolean touchBDVFile(final String directoryName) {
		final File bdvFile = getBDVFile(directoryName);
		if (bdvFile != null) {
			// Refreshing the timestamp makes this entry the last one picked by deleteOldest.
			boolean success = bdvFile.setLastModified(System.currentTimeMillis());
			if (success) {
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug(".touchBDVFile: Timestamp updated for " + bdvFile.getAbsolutePath());
				}
			} else {
				LOGGER.error(".touchBDVFile: Failed to update timestamp for " + bdvFile.getAbsolutePath());
				// Returns false only when the entry exists and the timestamp could not be set.
				return false;
			}
		}
		// A name that is not found in the cache still counts as success.
		return true;

	}

	/**
	 * Searches only the validated entries from getAllBDVs, which may also delete empty ones along
	 * the way. Returns null when nothing matches.
	 */
	private File getBDVFile(final String directoryName) {
		for (File file : getAllBDVs()) {
			if (file.getName().equals(directoryName)) {
				if (file.exists()) {
					return file;
				}
			}
		}
		// file does not exist!
		return null;
	}

}
