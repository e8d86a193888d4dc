package com.siemens.fsp.epos.bs_impl;

import com.siemens.fsp.epos.bs.BDVServer;
import com.siemens.fsp.epos.bs.BDVServerException;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Checks a BDV for already contained resources. If there is resources
 * missing e.g. fonts or icons these are added to the BDV from the ZZ-BDV,
 * but only those missing resource folders are added.
 */
public class BSMerger {

	private static Logger log = null;
	/**
	 * One shared static read buffer: copy is not safe for concurrent calls.
	 */
	private static final byte[] READ_BUFFER = new byte[8192];
	/**
	 * A 10 MB output buffer keeps most of the zip in memory, so the file is mostly written at
	 * close time.
	 */
	private static final int WRITE_BUFFER_SIZE = 10 * 1024 * 1024; //10 MB
	/**
	 * Used as the supervision timeout around each entry copy and the final close.
	 */
	private static final long WRITE_TIMEOUT = 120000L; //[ms] timeout for writing BDV

	private BSMerger() {
	}

	/**
	 * Checks and adds the missing resources.
	 * @param zzBdv the ZZ-BDV
	 * @param bdv the other BDV to be checked
	 * @exception BDVServerException in case of error appending to the BDV
	 */
	public final static void execute(File zzBdv, File bdv) throws BDVServerException {
		// Merging happens only when no BDV is installed yet; otherwise nothing is done and the
		// logger stays null.
		if (zzBdv.exists() && BDVServer.getInstalledBDV() == null) {
			log = Logging.getLogger(BDVServer.class.getName());
			log.logp(Level.INFO, BSMerger.class.toString(), "execute", "Processing " + zzBdv.getName() + " and " + bdv.getName() + " ...");
			try {
				// Remove everything else than zzBdv or bdv
				File[] otherFiles = bdv.getParentFile().listFiles();
				if (otherFiles != null) {
					for (int i = 0; i < otherFiles.length; i++) {
						// Only plain files other than the two BDVs are deleted; subdirectories are
						// kept and failed deletes are only logged at debug level.
						if (otherFiles[i].isFile()
								&& !otherFiles[i].equals(zzBdv)
								&& !otherFiles[i].equals(bdv))
							if (!otherFiles[i].delete() && log.isLoggable(Level.DEBUG))
								log.logp(Level.DEBUG, BSMerger.class.toString(), "execute", " Cannot delete " + otherFiles[i].getName());
					}
				}
				
				// Check the Comfort/Standard embedded and the visualizer resource folders
				ArrayList requiredResourceFolders = new ArrayList();
				ArrayList missingResourceFolders = null;
				// Three areas are checked independently; each contributes its fonts/icons paths
				// only if it holds layouts.
				missingResourceFolders = listMissingResourceFolders(bdv, "embedded/comfort/");
				requiredResourceFolders.addAll(missingResourceFolders);
				missingResourceFolders = listMissingResourceFolders(bdv, "embedded/standard/");
				requiredResourceFolders.addAll(missingResourceFolders);
				missingResourceFolders = listMissingResourceFolders(bdv, "visualizer/");
				requiredResourceFolders.addAll(missingResourceFolders);
				// Merge/Append
				appendToBdv(zzBdv, bdv, requiredResourceFolders);
			} catch (IOException e) {
				throw new BDVServerException("Failed to merge BDV " + bdv + " due to: " + e);
			}
			log.logp(Level.INFO, BSMerger.class.toString(), "execute", "Processing done.");
		}
	}

	/**
	 * Checks whether the zip contains files under the layouts, fonts and icons
	 * folders below the given path. If layouts are present, the missing fonts
	 * and icons folders are returned.
	 * 
	 * @param zip the zipped file to check
	 * @param pathInBdv Check for layouts, fonts, icons under the path in the zip/bdv.
	 * @return a list containing entries for those missing resources
	 * @throws IOException in case of error accessing the zip
	 */
	private static final ArrayList listMissingResourceFolders(File zip, String pathInBdv) throws IOException {
		final String BDV_FONT_DIR = pathInBdv + "fonts/"; // "embedded/comfort/fonts/";
		final String BDV_ICON_DIR = pathInBdv + "icons/"; // "embedded/comfort/icons/";
		final String BDV_LAYOUT_DIR = pathInBdv + "layouts/"; // "embedded/comfort/layouts/";

		// Check BDV for resource entries
		boolean addFonts = true;
		boolean addIcons = true;
		boolean addLayouts = true;

		ZipFile zipFile = new ZipFile(zip);
		Enumeration entries = zipFile.entries();
		while (entries.hasMoreElements()) {
			ZipEntry entry = (ZipEntry) entries.nextElement();

			// Only file entries count, so a BDV holding just an empty "fonts/" directory entry is
			// still treated as missing fonts.
			if (addFonts && !entry.isDirectory()
					&& entry.getName().startsWith(BDV_FONT_DIR))
				addFonts = false;

			if (addIcons && !entry.isDirectory()
					&& entry.getName().startsWith(BDV_ICON_DIR))
				addIcons = false;

			if (addLayouts && !entry.isDirectory()
					&& entry.getName().startsWith(BDV_LAYOUT_DIR))
				addLayouts = false;
		}
		zipFile.close();
		ArrayList resourceDirectories = new ArrayList();
		// layouts are mandatory, fonts+icons optional
		if (!addLayouts) {
			if (addFonts) {
				resourceDirectories.add(BDV_FONT_DIR);
			}
			if (addIcons) {
				resourceDirectories.add(BDV_ICON_DIR);
			}
		}
		
		log.logp(Level.INFO, BSMerger.class.toString(), "listMissingResourceFolders",
				"Supports '" + pathInBdv + "': " + !addLayouts +
				" (addFonts:" + addFonts + ", " +
				"addIcons:" + addIcons + ")");
		return resourceDirectories;
	}

	/**
	 * Rewrites the BDV with all its entries plus the entries of the missing
	 * resource folders taken from the ZZ-BDV.
	 * @param zzBdv the BDV with the missing resources
	 * @param bdv the BDV that is checked for missing resources
	 * @param missingResourceDirectories a list of missing resources
	 */
	private static final void appendToBdv(File zzBdv, File bdv, ArrayList missingResourceDirectories) throws IOException {
		// With nothing missing the BDV file is left untouched and the ZZ-BDV is not deleted.
		if (missingResourceDirectories == null || missingResourceDirectories.isEmpty()) {
			return;
		}
		log.logp(Level.INFO, BSMerger.class.toString(), "appendToBdv", "Repacking " + bdv.getName() + " ...");
		// Move the downloaded BDV to a backup-file ...
		File bdvBackup = new File(bdv.getAbsolutePath() + "_BAK");
		// A stale backup from an earlier failed run is removed first so renameTo can succeed; a
		// failed delete is expected when no backup exists.
		if (!bdvBackup.delete())
			log.logp(Level.DEBUG, BSMerger.class.toString(), "appendToBdv", " Cannot delete " + bdvBackup.getName());
		if (!bdv.renameTo(bdvBackup))
			throw new IOException("Could not rename " + bdv.getAbsolutePath() + " to " + bdvBackup.getAbsolutePath());
		// ... and open a writer to write the merged zip-file
		ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(bdv), WRITE_BUFFER_SIZE));

		// Copy every file from BDV-backup to new BDV
		log.logp(Level.DEBUG, BSMerger.class.toString(), "appendToBdv", "Copying from " + bdvBackup.getName());
		// If copying fails after the rename, the original survives only as the _BAK file and bdv
		// is partial.
		ZipFile bdvBackupZip = new ZipFile(bdvBackup);
		Enumeration entries = bdvBackupZip.entries();
		while (entries.hasMoreElements()) {
			ZipEntry e = (ZipEntry)entries.nextElement();
			copy(bdvBackupZip, e, zos);
		}
		bdvBackupZip.close();

		// Copy required files from ZZ-BDV to new BDV
		log.logp(Level.DEBUG, BSMerger.class.toString(), "appendToBdv", "Copying from " + zzBdv.getName());
		ZipFile zzBdvZip = new ZipFile(zzBdv);
		entries = zzBdvZip.entries();
		while (entries.hasMoreElements()) {
			ZipEntry e = (ZipEntry)entries.nextElement();
			// Directory entries are skipped; only files under a missing folder are appended.
			// Entries present in both zips are not added twice, since only folders with no files
			// in the BDV are listed.
			if (e.isDirectory()) {
				continue;
			}

			boolean doAdd = false; // Example file entry: "embedded/comfort/fonts/DejaVuSans.ttf"
			int i = 0;
			while (i < missingResourceDirectories.size() && !doAdd) {
				String resourceFolder = (String) missingResourceDirectories.get(i);
				doAdd = e.getName().startsWith(resourceFolder);
				i++;
			}

			if (doAdd) {
				copy(zzBdvZip, e, zos);
			}
		}
		zzBdvZip.close();

		// Delete the ZZ-BDV and write the new server BDV
		log.logp(Level.DEBUG, BSMerger.class.toString(), "appendToBdv", "Deleting " + zzBdv.getName());
		// The ZZ-BDV is deleted before the merged zip is flushed; later runs of execute skip
		// merging because zzBdv no longer exists.
		if (!zzBdv.delete())
			log.logp(Level.DEBUG, BSMerger.class.toString(), "appendToBdv", " Cannot delete " + zzBdv.getName());
		log.logp(Level.DEBUG, BSMerger.class.toString(), "appendToBdv", "Writing " + bdv.getName());
		// The close flushes the large buffer and may take long, so supervision gets a fresh
		// timeout first.
		Kernel.getThreadSupervision().signal(WRITE_TIMEOUT);
		zos.close();
		// Delete the backup of the server BDV
		log.logp(Level.DEBUG, BSMerger.class.toString(), "appendToBdv", "Deleting " + bdvBackup.getName());
		// The backup is deleted only after the ZZ entries are copied and zos is closed, so a
		// failure before this point still leaves the complete original BDV as the backup.
		if (!bdvBackup.delete())
			log.logp(Level.DEBUG, BSMerger.class.toString(), "appendToBdv", " Cannot delete " + bdvBackup.getName());
		log.logp(Level.INFO, BSMerger.class.toString(), "appendToBdv", "Repacking done.");
	}
	/**
	 * Copies a zip entry.
	 * @param in the file that contains the zip entry
	 * @param entry the entry to be copied
	 * @param out the stream to write the entry to
	 */
	private static void copy(ZipFile in, ZipEntry entry, ZipOutputStream out) throws IOException {
		Kernel.getThreadSupervision().signal(WRITE_TIMEOUT);
		InputStream is = in.getInputStream(entry);
		// A copy of the source entry is used without its compressed size; its size and CRC must
		// match the bytes written, or the stream throws.
		ZipEntry outEntry = new ZipEntry(entry);
		outEntry.setCompressedSize(-1);
		out.putNextEntry(outEntry);
		int len;
		while ((len = is.read(READ_BUFFER)) != -1) {
			out.write(READ_BUFFER, 0, len);
		}
		is.close();
		out.closeEntry();
	}
}
