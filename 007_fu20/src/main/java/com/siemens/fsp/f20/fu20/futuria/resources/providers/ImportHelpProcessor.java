package com.siemens.fsp.f20.fu20.futuria.resources.providers;

import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.externals.plugin.ExternalsResourceKeys;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceServices;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Processor;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.f20.fu20.futuria.resources.FuturiaResourceTypes;
import com.siemens.fsp.f20.fu20.futuria.resources.plugin.FuturiaResourcesPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * ImportHelpProcessor imports a help package, backing up and restoring the
 * previously installed help on failure.
 **/
public class ImportHelpProcessor implements Processor {

	//
	// Static Fields
	//

	private static final Log LOGGER = LogFactory
			.getLog(FuturiaResourcesPlugin.getDefault(),
					ImportHelpProcessor.class);

	/**
	 * Extension appended to the folder of an installed help package while it
	 * is backed up.
	 */
	private static final String BACK_UP_DIR_EXTENSION = ".bac";

	//
	// Methods
	//

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.externals.resources.core.providers.Processor
	 * #importPackage(java.io.File, java.io.File)
	 */
	@SuppressWarnings("resource")
	@Override
	public void importPackage(final File source, final File targetFolder)
			throws ImportResourceException {
		// Get a list of all help packages and remove them:
		Map<ResourceDescriptor, Collection<File>> presentHelpPackages = ResourceServices
				.getInstance().getImportedPackages(
						Collections.singleton(FuturiaResourceTypes.HELP_RESOURCE_TYPE));
		// Only the first package is uninstalled
		// Mapping of old packages location to new backup package's folder
		Collection<File> installedHelps = presentHelpPackages.isEmpty() ? Collections
				.<File> emptyList() : presentHelpPackages.values().iterator().next();
		// Maps each backup folder (original path plus ".bac") back to its original location, so a
		// failed unpack can rename it back.
		Map<File, File> backup = new HashMap<File, File>();
		for (File helpPackage : installedHelps) {
			// Rename the file, so it will not be found while import of help
			// files
			File backupHelp = new File(helpPackage.getAbsoluteFile()
					+ BACK_UP_DIR_EXTENSION);
			// The boolean result of the rename is ignored, so a package that could not be renamed
			// still gets a backup entry; its ".bac" path may not exist, and the later delete and
			// restore act on that path.
			renameFile(helpPackage.getAbsolutePath(),
					backupHelp.getAbsolutePath());
			// Add the old package location to the backup map
			backup.put(backupHelp, helpPackage);
		}
		// Holds the unpack failure so the backups can be cleaned up before it is rethrown.
		IOException ioe = null;
		try {
			// mkdirs returns false when the folder already exists, so an existing target folder is
			// accepted. This exception is not an IOException, so the installed packages stay
			// renamed, and no restore or cleanup runs.
			if (!targetFolder.mkdirs() && !targetFolder.isDirectory()) {
				throw new ImportResourceException(
						ExternalsResourceKeys.IMPORT_ERROR);
			}
			FileUtils.extractZIPFile2Dir(source, targetFolder.getAbsolutePath());
		} catch (IOException e) {
			// Restoring happens only on IOException; any other exception thrown during extraction
			// leaves the installed help renamed with the ".bac" extension.
			ioe = e;
			LOGGER.error(
					String.format(
							".importPackage: Failed to unpack %s to %s !", //$NON-NLS-1$ 
							source.getAbsolutePath(),
							targetFolder.getAbsolutePath()), ioe);
			// If something is wrong with import, cleanup folder for the new
			// version
			FileUtils.delete(targetFolder);
			// If something is wrong with import, the old version must be
			// restored.
			for (Map.Entry<File, File> fileEntry : backup.entrySet()) {
				// Rename the file to the old package name
				renameFile(fileEntry.getKey().getAbsolutePath(),
						fileEntry.getValue().getAbsolutePath());
			}
		}
		// Clean backups: either if installation was successful or not
		for (File fileToRemove : backup.keySet()) {
			// After a successful restore the ".bac" path no longer exists, so this delete only
			// removes backups on success or for packages whose restore rename failed.
			FileUtils.delete(fileToRemove);
		}
		// The exception is rethrown only after the backups are deleted, so a failed import leaves
		// neither new help files nor stale ".bac" folders behind.
		if (ioe != null) {
			throw new ImportResourceException(
					ExternalsResourceKeys.IMPORT_ERROR, ioe);
		}
	}

	/**
	 * Rename the file
	 * 
	 * @param oldName
	 *            the old file name
	 * @param newName
	 *            the new file name
	 * @return <code>true</code> if rename is successful false if rename fails.
	 */
	private boolean renameFile(String oldName, String newName) {

		File originalFile = new File(oldName);
		File newFile = new File(newName);

		// File.renameTo returns false rather than throwing, for example when the target already
		// exists or lies on another file system.
		boolean renameSuccessful = originalFile.renameTo(newFile);

		return renameSuccessful;
	}
}
