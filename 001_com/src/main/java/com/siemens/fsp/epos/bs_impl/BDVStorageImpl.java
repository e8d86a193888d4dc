package com.siemens.fsp.epos.bs_impl;

import com.siemens.fsp.epos.bs.BDVServer;
import com.siemens.fsp.epos.bs.BDVServerException;
import com.siemens.fsp.epos.bs.BDVStorage;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stores the download of a certain BDV in a temporary file and moves it to the
 * BDV directory when the storage is closed.
 */

public final class BDVStorageImpl implements BDVStorage {

	/**
	 * Name of the bdv
	 */
	private final String bdvFileName;

	/**
	 * File to write
	 */
	private OutputStream outFile;

	/**
	 * Closed state
	 */
	private boolean isClosed = false;

	/**
	 * Number of bytes written
	 */
	private int writtenBytes = 0;

	/**
	 * Logger of this class.
	 */
	private Logger log;

	/**
	 * Constructor of BDVStorage.
	 * 
	 * @param bdvName
	 *            Name of bdv
	 * @throws BDVServerException
	 *             if BDV cannot be stored
	 */
	public BDVStorageImpl(String bdvName) throws BDVServerException {
		// The logger is shared under the BDVServer name, so storage messages appear with the
		// server's log output.
		log = Logging.getLogger(BDVServer.class.getName());

		// Comparison ignores case, so a name differing only in letter case from the installed BDV
		// is also refused.
		if (bdvName.equalsIgnoreCase(BDVServerImpl.bsPersistency
				.readNameInstalledBDV())) {
			log.logp(Level.WARN, getClass().toString(), "<>", "Cannot overwrite installed BDV.");
			throw new BDVServerException("Cannot overwrite installed BDV.");
		}

		try {
			// Both the download directory and the BDV directory must contain the name after
			// canonical resolution; a name with ".." or an absolute path that escapes either one
			// is rejected before any file is touched.
			if (!isInsideDir("./tmp/bdvdownload/", bdvName)
					|| !isInsideDir(BDVServerImpl.bsConfiguration.getBdvDir(), bdvName)) {
				log.logp(Level.WARN, getClass().toString(), "<>", "Invalid BDV name: " + bdvName);
				throw new BDVServerException("Invalid BDV name: " + bdvName);
			}
		}
		catch (IOException e) {
			log.logp(Level.WARN, getClass().toString(), "<>", "Could not resolve " + bdvName);
			throw new BDVServerException("Could not resolve " + bdvName);
		}

		bdvFileName = bdvName;

		try {
			// Any leftover content of the download directory is removed first, so only one
			// download file exists there at a time.
			BDVServerImpl.bsFileManager.clearAndCreateDir("./tmp/bdvdownload/");
			outFile = new FileOutputStream("./tmp/bdvdownload/" + bdvName);
		}
		catch (FileNotFoundException e) {
			log.logp(Level.WARN, getClass().toString(), "<>", "Could not open " + bdvName);
			throw new BDVServerException("Could not open " + bdvName);
		}
		log.logp(Level.INFO, getClass().toString(), "<>", "Init store. BDVFileName: "
				+ bdvFileName);
	}

	/**
	 * Store the given bytes.
	 * 
	 * @param data
	 *            the byte array to be stored in the BDVStorage.
	 * @throws BDVServerException
	 *             if an error occurs during storing.
	 */
	public void store(byte[] data) throws BDVServerException {
		store(data, 0, data.length);
	}

	/**
	 * Write the byte array. Beginning at offset len bytes have to be written.
	 * 
	 * @param data
	 *            the byte array to be stored in the BDVStorage.
	 * @param offset
	 *            the start-offset in the array data.
	 * @param len
	 *            the number of bytes that will be written.
	 * @throws BDVServerException
	 *             if an error occurs during storing.
	 */
	public void store(byte[] data, int offset, int len) throws BDVServerException {
		boolean entered = false;
		try {
			if (!BDVServer.isInstallMode()) {
				log.logp(Level.WARN, getClass().toString(), "store", "Not under InstallMode.");
				throw new BDVServerException("store: not under InstallMode.");
			}
			entered = BDVServerImpl.enterSingleExecutionMode();
			if (!entered) {
				log.logp(Level.WARN, getClass().toString(), "store", "Illegal parallel operation.");
				throw new BDVServerException("store: Illegal parallel operation.");
			}
			if (isClosed) {
				log.logp(Level.WARN, getClass().toString(), "store",
						"store called after closing BDVStorage.");
				throw new BDVServerException("store: store called after closing BDVStorage.");
			}
			// Refuses the write when free space minus bytes already written is negative, unless an
			// existing file of the same name in the BDV directory would be replaced and its size
			// covers the gap. Example: free 100, written 150, existing file 80 gives -50 + 80 =
			// 30, so the write goes ahead. The new chunk length is not part of the check.
			if (BDVServer.getFreeSpace() - writtenBytes < 0
					&& (!BDVServerImpl.bsFileManager.fileExists(BDVServerImpl.bsConfiguration
							.getBdvDir()
							+ bdvFileName) || BDVServer.getFreeSpace() - writtenBytes
							+ BDVServerImpl.bsFileManager.getFileSize(BDVServerImpl.bsConfiguration
									.getBdvDir()
									+ bdvFileName) < 0)) {
				log.logp(Level.WARN, getClass().toString(), "store",
						"Not enough space to store file. BDVFileName: " + bdvFileName);
				throw new BDVServerException(
						"store: Not enough space to store file. BDVFileName: " + bdvFileName);
			}
			outFile.write(data, offset, len);
			// Counts only bytes that reached the stream; a failed write throws before this.
			writtenBytes += len;
		}
		catch (IOException e) {
			log.logp(Level.WARN, getClass().toString(), "store",
					"IOException while writing download-data.");
			errorCleanup();
			throw new BDVServerException(
					"BDVStorage: IOException while writing download-data.");
		}
		catch (BDVServerException e) {
			// Any failure, including a rejected precondition, cancels the download and leaves
			// install mode, so the storage cannot be reused afterwards.
			errorCleanup();
			throw e;
		}
		catch (RuntimeException e) {
			log.logp(Level.ERROR, getClass().toString(), "store", e.getMessage());
			errorCleanup();
			throw new BDVServerException(
					"BDVStorage: RuntimeException while writing download-data.");
		}
		finally {
			// Leaves single execution mode only if this call entered it.
			if (entered) {
				BDVServerImpl.leaveSingleExecutionMode();
			}
		}
	}

	/**
	 * Close BDVStorage.
	 * 
	 * @throws BDVServerException
	 *             if an error occurs during closing the BDVStorage.
	 */
	public void close() throws BDVServerException {
		boolean entered = false;
		try {
			if (!BDVServer.isInstallMode()) {
				log.logp(Level.WARN, getClass().toString(), "close", "Not under InstallMode.");
				throw new BDVServerException("store: not under InstallMode.");
			}
			entered = BDVServerImpl.enterSingleExecutionMode();
			if (!entered) {
				log.logp(Level.WARN, getClass().toString(), "store", "Illegal parallel operation.");
				throw new BDVServerException("store: Illegal parallel operation.");
			}
			if (isClosed) {
				log.logp(Level.WARN, getClass().toString(), "close",
						"close called on closed BDVStorage.");
				throw new BDVServerException(
						"BDVStorage: close called on closed BDVStorage.");
			}

			// Marked closed before the stream is closed, so a failing close or move cannot be
			// retried and a later cancel will not close the stream again.
			isClosed = true;

			outFile.close();
			// The finished download replaces any file of the same name in the BDV directory.
			BDVServerImpl.bsFileManager.moveFile("./tmp/bdvdownload/" + bdvFileName,
					BDVServerImpl.bsConfiguration.getBdvDir() + bdvFileName);
			BDVServerImpl.bsFileManager.removeTree("./tmp/bdvdownload/");
			log.logp(Level.INFO, getClass().toString(), "close", "Download finished. BDVFileName: "
					+ bdvFileName + ", Bytes: " + writtenBytes);
			writtenBytes = 0;
		}
		catch (IOException e) {
			log.logp(Level.WARN, getClass().toString(), "close", "IOException while closing.");
			errorCleanup();
			throw new BDVServerException(
					"BDVStorage: IOException while closing download-file.");
		}
		catch (BDVServerException e) {
			errorCleanup();
			throw e;
		}
		catch (RuntimeException e) {
			log.logp(Level.ERROR, getClass().toString(), "close", e.getMessage());
			errorCleanup();
			throw new BDVServerException("BDVStorage: RuntimeException while closing.");
		}
		finally {
			if (entered) {
				BDVServerImpl.leaveSingleExecutionMode();
			}
		}
	}

	/**
	 * The download of the bdv can be canceled by calling this method.
	 * 
	 * @throws BDVServerException
	 *             if an error occurs while deleting the downloaded data.
	 */
	public void cancel() throws BDVServerException {

		// Runs without the install mode and single execution checks, so errorCleanup can call it
		// from inside store and close.
		log.logp(Level.INFO, getClass().toString(), "cancel", "Download canceled. BDVFileName: "
				+ bdvFileName);

		try {
			// Closing and resetting the counter happen only once, while removing the download
			// directory happens on every call.
			if (!isClosed) {
				isClosed = true;
				outFile.close();
				writtenBytes = 0;
			}
			BDVServerImpl.bsFileManager.removeTree("./tmp/bdvdownload/");
		}
		catch (IOException e) {
			log.logp(Level.INFO, getClass().toString(), "cancel",
					"IOException while closing. BDVFileName: " + bdvFileName);
		}
		catch (RuntimeException e) {
			log.logp(Level.ERROR, getClass().toString(), "cancel", e.getMessage());
			// Only the install mode is left here; errorCleanup would run cancel again.
			BDVServerImpl.leaveInstallMode();
			throw new BDVServerException("BDVStorage: RuntimeException while canceling.");
		}
	}

	/**
	 * Checks whether the file named by the given name lies below the given directory.
	 * 
	 * @param dir
	 *            the directory path the name is appended to.
	 * @param name
	 *            the file name.
	 * @return true if the resulting file lies below the directory.
	 * @throws IOException
	 *             if the paths cannot be resolved.
	 */
	private static boolean isInsideDir(String dir, String name) throws IOException {
		File base = new File(dir).getCanonicalFile();
		// The name is appended to the directory string without a separator, so dir must end with
		// one.
		File target = new File(dir + name).getCanonicalFile();
		// Only parents are compared, so a name that resolves to the directory itself counts as
		// outside.
		for (File p = target.getParentFile(); p != null; p = p.getParentFile()) {
			if (p.equals(base)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Cleans up downloaded data in case an error occurred and leaves the install mode.
	 */
	private void errorCleanup() {
		try {
			cancel();
		}
		catch (BDVServerException e) {
			log.logp(Level.INFO, getClass().toString(), "errorCleanup",
					"BDVServerException while cancelling. BDVFileName: " + bdvFileName);
		}
		// Install mode is left even when cancel failed.
		BDVServerImpl.leaveInstallMode();
	}
}
