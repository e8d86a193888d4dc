/*
 * Unpacks chosen files from a BDV zip archive into a target directory. extractBDV first runs
 * BSMerger on the source and to-be-installed files. It then collects the configured resource and
 * config directory names, clears the target and walks every archive entry. It passes each file
 * under "embedded/<dir>/" to storeEntry, which rejects paths with ".." segments, creates parent
 * directories and copies the bytes through proceedWithFile. File-not-found, zip and IO failures
 * are rethrown as BDVServerException.
 */
package com.siemens.fsp.epos.bs_impl;

import com.siemens.fsp.epos.bs.BDVServer;
import com.siemens.fsp.epos.bs.BDVServerException;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

class BSUnzipper {

	private Logger log = Logging.getLogger(BDVServer.class.getName());

	/**
	 * 8 K Block
	 */
	private static final int BLOCKSIZE = 8 * 1024;

	void extractBDV(File sourceBdv, File bdvToBeInstalled, String target) throws BDVServerException {
		try {
			// The archive must already exist; the FileNotFoundException thrown here is turned into
			// a BDVServerException by the first catch below.
			if (!bdvToBeInstalled.exists()) {
				throw new FileNotFoundException();
			} else {

				// Merging runs before the target directory is cleared and before the archive is
				// opened.
				BSMerger.execute(sourceBdv, bdvToBeInstalled);

				log.logp(Level.INFO, getClass().toString(), "extractBDV", "BDV unpacking started.");
				ArrayList<String> bdvDirectoriesToUnzip = new ArrayList<String>();
				bdvDirectoriesToUnzip.addAll(Arrays.asList(BDVServerImpl.bsConfiguration.getResDirs()));
				bdvDirectoriesToUnzip.addAll(Arrays.asList(BDVServerImpl.bsConfiguration.getCfgDirs()));

				// When no resource or config directories are configured, the target is left
				// untouched and the archive is never opened.
				if (!bdvDirectoriesToUnzip.isEmpty()) {

					if (!BDVServerImpl.bsFileManager.clearAndCreateDir(target)) {
						throw new BDVServerException("extractBDV: cannot create " + target);
					}

					ZipFile zfile = new ZipFile(bdvToBeInstalled);
					Enumeration<?> zfileEntries = zfile.entries();

					while (zfileEntries.hasMoreElements()) {
						// Thread supervision is signalled once per entry throughout the archive
						// walk.
						Kernel.getThreadSupervision().signal();
						ZipEntry zentry = (ZipEntry) zfileEntries.nextElement();

						//only files below the configured resource and config directories are extracted
						boolean isFileToUnzip = false;
						Iterator<String> bdvDirs = bdvDirectoriesToUnzip.iterator();
						while (bdvDirs.hasNext() && !isFileToUnzip) {
							// The trailing slash makes the match exact: directory "res" matches
							// "embedded/res/a.txt" but not "embedded/resx/a.txt". Directory
							// entries never match, and the loop stops at the first hit, so an
							// entry is stored at most once.
							isFileToUnzip =
								zentry.getName().startsWith("embedded/" + bdvDirs.next() + "/") && !zentry.isDirectory();

							if (isFileToUnzip) {
								storeEntry(zfile, zentry, target);
								if (log.isLoggable(Level.TRACE)) {
									log.log(Level.TRACE, "File '" + zentry.getName() + "' extracted.");
								}
							}
						}
					}
					zfile.close();
					log.logp(Level.INFO, getClass().toString(), "extractBDV", "BDV unpacking ... done.");
				} else {
					log.logp(Level.INFO, getClass().toString(), "extractBDV",
							"BDV unpacking ... done. Nothing extracted.");
				}
			}
		} catch (FileNotFoundException e) {
			throw new BDVServerException("BDVfile not found... file=" + bdvToBeInstalled);
		} catch (ZipException e) {
			throw new BDVServerException("BDVfile zip error... file=" + bdvToBeInstalled);
		} catch (IOException e) {
			throw new BDVServerException("BDVfile unzip IO error... file=" + bdvToBeInstalled);
		}

	}

	private void storeEntry(ZipFile zfile, ZipEntry zentry, String target) throws ZipException, IOException {

		// entries climbing out of the target directory are skipped
		if (("/" + zentry.getName().replace('\\', '/') + "/").indexOf("/../") >= 0) {
			log.logp(Level.ERROR, getClass().toString(), "storeEntry", "Skipping entry outside target: " + zentry.getName());
			return;
		}

		// Plain concatenation keeps the "embedded/" prefix, so the target must end with a
		// separator: "tmp/" plus "embedded/res/x" gives "tmp/embedded/res/x".
		File file = new File(target + zentry.getName());
		if (zentry.isDirectory()) {
			checkDirectoryCreation(file);
		} else {
			File dir = new File(file.getParent());
			checkDirectoryCreation(dir);
			InputStream is = zfile.getInputStream(zentry);
			proceedWithFile(is, file);
		}
	}

	/**
	 * proceed with one zip file.
	 * 
	 * @param inputStream
	 *            input stream
	 * @param inputFile
	 *            file to write
	 * @throws IOException
	 *             IOException
	 */
	private void proceedWithFile(final InputStream inputStream, final File inputFile)
		throws IOException {

		BufferedInputStream bis = new BufferedInputStream(inputStream, BLOCKSIZE);
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		try {
			fos = new FileOutputStream(inputFile);
			bos = new BufferedOutputStream(fos, BLOCKSIZE);
			byte[] buffer = new byte[BLOCKSIZE];
			int len;
			// Only len bytes are written, because the last read usually fills less than a whole
			// block.
			while ((len = bis.read(buffer, 0, BLOCKSIZE)) != -1) {
				bos.write(buffer, 0, len);
			}

		} finally {
			// The buffered stream is closed first so its pending bytes are flushed into fos before
			// fos closes.
			if (bos != null) {
				bos.close();
			}
			if (fos != null) {
				fos.close();
			}

			bis.close();
			inputStream.close();
		}
	}

	private void checkDirectoryCreation(final File checkedFile) {
		// mkdirs also returns false when the directory already exists, so this message is logged
		// at DEBUG level and extraction goes on.
		if (!checkedFile.mkdirs()) {
			log.logp(Level.DEBUG, getClass().toString(), "storeEntry", "Could not create directory in: " + checkedFile);
		}
	}
}
