package com.siemens.fsp.epos.bs_impl;

import com.siemens.fsp.epos.bs.BDVServer;
import com.siemens.fsp.epos.bs.BDVServerException;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This helper class provides some useful high level methods for managing directories and files.
 */
class BSFileManager {

	private static final int COPY_BUFFER_SIZE = 1024; // 1kB

	private static final String DEST_PATH = ", dest: ";

	private static final String CANNOT_DELETE = " Cannot delete ";

	private Logger log;

	/**
	 * Constructor of BSFileManager.
	 */
	BSFileManager() {
		log = Logging.getLogger(BDVServer.class.getName());
	}

	/**
	 * Clear all files in the given directory except the one with the specified file name.
	 * 
	 * @param sdir
	 *            the directory-path to clear.
	 * @param sfilename
	 *            the file name of file that should not be removed/cleared.
	 */
	void clearFilesExcept(String sdir, String sfilename) {
		OrdinaryFileFilter filter = new OrdinaryFileFilter();
		File dir = new File(sdir);
		String methodName = "clearFilesExcept";
		// A missing directory is only logged; listFiles then returns null and nothing is deleted.
		if (!dir.isDirectory()) {
			log.logp(Level.ERROR, getClass()
					.toString(), methodName, "Directory " + dir
					+ " doesn't exist!");
		}

		File[] files = dir.listFiles(filter);
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				if (files[i].isFile()) {
					// A null name keeps no file, so every ordinary file is removed.
					if (sfilename == null || !files[i].getName().equals(sfilename)) {
						if (log.isLoggable(Level.DEBUG)) {
							log.logp(Level.DEBUG, getClass()
									.toString(), methodName, "Removing " + files[i].getName()
									+ "...");
						}
						// Failure to delete is logged at DEBUG level only and does not stop the
						// loop.
						if (!files[i].delete()) {
							log.logp(Level.DEBUG, getClass()
									.toString(), methodName, CANNOT_DELETE
									+ files[i].getName());
						}
					}
				}
			}
		}
	}

	/**
	 * Removes the directory-tree represented by path. If the given path is a file, it is removed.
	 * 
	 * @param sPath
	 *            the absolute path to be deleted.
	 */
	void removeTree(String sPath) {
		removeTreeRecursive(new File(sPath));
	}

	/**
	 * Clears the destination-path dPath and moves the content of sPath to dPath.
	 * 
	 * @param sPath
	 *            the source-path.
	 * @param dPath
	 *            the destination-path.
	 * @throws BDVServerException
	 *             if an error occurs during clear and move.
	 */
	void clearAndMoveDirTree(String sPath, String dPath) throws BDVServerException {
		File source = new File(sPath);
		String methodName = "clearAndMoveDirTree";
		if (source.exists()) {
			if (log.isLoggable(Level.INFO)) {
				log.logp(Level.INFO, getClass()
						.getName(), methodName, "Moving... src: " + sPath
						+ DEST_PATH + dPath);
			}
			// The destination is emptied before the move, so its previous content is lost even if
			// the move then fails part way.
			removeTree(dPath);
			moveTreeRecursive(sPath, dPath);
			if (log.isLoggable(Level.TRACE)) {
				log.logp(Level.TRACE, getClass()
						.getName(), methodName, "Directory-Tree moved: src=" + sPath
						+ DEST_PATH + dPath);
			}
		}
		else {
			if (log.isLoggable(Level.DEBUG)) {
				log.logp(Level.DEBUG, getClass()
						.getName(), methodName, "Directory not found:" + sPath);
			}
		}
	}

	/**
	 * Moves the content of sPath to dPath.
	 * 
	 * @param sPath
	 *            the source-path.
	 * @param dPath
	 *            the destination-path.
	 * @throws BDVServerException
	 *             if an error occurs during move.
	 */
	void moveDirTree(String sPath, String dPath) throws BDVServerException {
		File source = new File(sPath);
		if (source.exists()) {
			if (log.isLoggable(Level.INFO)) {
				log.logp(Level.INFO, getClass()
						.getName(), "moveDirTree", "Moving... src: " + sPath
						+ DEST_PATH + dPath);
			}
			moveTreeRecursive(sPath, dPath);
		}
	}

	/**
	 * Copy the content of source to destination.
	 * 
	 * @param source
	 *            the file path of the source-file.
	 * @param destination
	 *            the file path of the destination-file.
	 * @throws BDVServerException
	 *             if the copy operation cannot be performed.
	 */
	void copyFile(String source, String destination) throws BDVServerException {
		// Signals the thread supervision before a potentially long copy.
		Kernel.getThreadSupervision().signal();

		InputStream in = null;
		OutputStream out = null;
		String methodName = "copyFile";
		if (log.isLoggable(Level.DEBUG)) {
			log.logp(Level.DEBUG, getClass()
					.getName(), methodName, "Copying... src: " + source
					+ DEST_PATH + destination);
		}
		try {
			in = new FileInputStream(source);
			out = new FileOutputStream(destination);
			byte[] data = new byte[COPY_BUFFER_SIZE];
			int len = in.read(data);
			while (len != -1) {
				out.write(data, 0, len);
				len = in.read(data);
			}
		}
		catch (FileNotFoundException e) {
			// in is null only when opening the source failed; otherwise the destination could not
			// be opened.
			if (in == null) {
				log.logp(Level.ERROR, getClass()
						.getName(), methodName, "Source-File not Found: " + source);
			}
			else {
				log.logp(Level.ERROR, getClass()
						.getName(), methodName, "Destination-File not Found: "
						+ destination);
			}
			throw new BDVServerException("copyFile: File not found.");
		}
		catch (IOException e) {
			log.logp(Level.ERROR, getClass()
					.getName(), methodName, "IOException: " + e.getMessage());
			throw new BDVServerException("copyFile: IOException.");
		}
		finally {
			// Closes both streams even on failure; a close failure here replaces any exception
			// thrown in the try block.
			doCleanup(in, out);
		}
	}

	/**
	 * Closes all streams that are non-null.
	 * 
	 * @param inStream
	 *            the inputstream to closed.
	 * @param outStream
	 *            the outputstream to be closed.
	 * @throws BDVServerException
	 *             if the streams cannot be closed.
	 */
	private void doCleanup(InputStream inStream, OutputStream outStream)
			throws BDVServerException {
		try {
			if (inStream != null) {
				inStream.close();
			}
			if (outStream != null) {
				outStream.close();
			}
		}
		catch (IOException e) {
			throw new BDVServerException("doCleanup: IOException while closing.");
		}
	}

	/**
	 * Moves source to destination by renaming the file.
	 * Only if this fails, a manual copy+delete procedure is started.
	 * 
	 * @param source
	 *            the file path of the source-file.
	 * @param destination
	 *            the file path of the destination-file. If the destination-file already exists, it
	 *            is overwritten.
	 * @throws BDVServerException
	 *             if the move operation cannot be performed.
	 */
	void moveFile(String source, String destination) throws BDVServerException {
		Kernel.getThreadSupervision().signal();

		String methodName = "moveFile";
		if (log.isLoggable(Level.TRACE)) {
			log.logp(Level.TRACE, getClass()
					.getName(), methodName, "Move... src: " + source
					+ DEST_PATH + destination);
		}

		File sourceFile = new File(source);
		if (!sourceFile.exists()) {
			log.logp(Level.ERROR, getClass()
					.getName(), methodName, "Source-file " + source
					+ " not found.");
			throw new BDVServerException("Source-file " + source + " not found.");
		}
		File destinationFile = new File(destination);

		// A delete or mkdirs failure is only logged; renameTo or copyFile then reports the real
		// problem.
		if (destinationFile.exists()) {
			if (!destinationFile.delete()) {
				log.logp(Level.DEBUG, getClass()
						.toString(), methodName, CANNOT_DELETE
						+ destinationFile.getName());
			}
		}
		else if (destinationFile.getParentFile() != null
				&& !destinationFile.getParentFile()
						.exists()
				&& !destinationFile.getParentFile()
						.mkdirs()) {
			log.logp(Level.DEBUG, getClass()
					.getName(), methodName, "MkDir failed on "
					+ destinationFile.getParentFile());
		}

		// Rename can fail across file systems; the fallback copies then deletes, and a failed
		// source delete leaves both copies.
		if (!sourceFile.renameTo(destinationFile)) {
			copyFile(source, destination);
			if (!sourceFile.delete()) {
				log.logp(Level.DEBUG, getClass()
						.toString(), methodName, CANNOT_DELETE
						+ sourceFile.getName());
			}
		}
	}

	/**
	 * Removes the directory-tree and creates the directory anew.
	 * 
	 * @param sdir
	 *            the absolute path of the directory to be created.
	 * @return true if successful.
	 */
	boolean clearAndCreateDir(String sdir) {
		// A fresh mkdirs returns false when the directory could not be removed, since it still
		// exists.
		removeTree(sdir);
		File dir = new File(sdir);
		return dir.mkdirs();
	}

	/**
	 * Test if a given file exists in the underlying file system.
	 * 
	 * @param filename
	 *            the absolute path of the file.
	 * @return true if exists.
	 */
	boolean fileExists(String filename) {
		File file = new File(filename);
		return file.exists();
	}

	/**
	 * Get size of a given file.
	 * 
	 * @param filename
	 *            the absolute path of the file.
	 * @return the size of the given file in bytes.
	 */
	long getFileSize(String filename) {
		File file = new File(filename);
		return file.length();
	}

	/**
	 * Get size of a file or recursively of a directory-tree.
	 * 
	 * @param path
	 *            the absolute path for which the recursive size has to be computed.
	 * @return the size of the directory in bytes.
	 */
	long getTreeSize(String path) {
		return getTreeSizeRecursive(new File(path));
	}

	/**
	 * Recursively builds the size of the directory-tree represented by path.
	 * 
	 * @param path
	 *            the absolute path for which the recursive size has to be computed.
	 * @return the size of the directory in bytes.
	 */
	private long getTreeSizeRecursive(File path) {
		long size = 0L;

		if (path.exists()) {
			File[] files = path.listFiles();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					if (files[i].isDirectory()) {
						size += getTreeSizeRecursive(files[i]);
					}
					// For a directory this adds the directory entry's own length on top of its
					// contents.
					size += files[i].length();
				}
			}
		}

		return size;
	}

	/**
	 * Recursively removes the directory-tree represented by path.
	 * 
	 * @param path
	 *            the path to be removed.
	 */
	private void removeTreeRecursive(File path) {
		if (path.exists()) {
			File[] files = path.listFiles();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					// Signals supervision per entry so deleting a large tree is not seen as a hung
					// thread.
					Kernel.getThreadSupervision().signal();
					if (files[i].isDirectory()) {
						removeTreeRecursive(files[i]);
					}
					// Subdirectories are emptied first because File.delete only removes empty
					// directories.
					if (!files[i].delete()) {
						log.logp(Level.DEBUG, getClass()
								.toString(), "removeTreeRecursive", CANNOT_DELETE
								+ files[i].getName());
					}
				}
			}
			if (!path.delete()) {
				log.logp(Level.DEBUG, getClass()
						.toString(), "removeTreeRecursive", CANNOT_DELETE
						+ path.getName());
			}
		}
	}

	/**
	 * Recursively moves the source-directory-tree to the destination-directory-tree. Files with the
	 * same name in the destination-directory are overwritten.
	 * 
	 * @param sPath
	 *            the source-path.
	 * @param dPath
	 *            the destination-path.
	 * @throws BDVServerException
	 *             if an error occurs while moving the directory-tree.
	 */
	private void moveTreeRecursive(String sPath, String dPath) throws BDVServerException {
		File source = new File(sPath);
		if (source.exists()) {
			File dest = new File(dPath);
			if (!dest.exists()) {
				// Missing destination directories are created, including parents; failure is only
				// logged.
				if (!dest.mkdirs()) {
					log.logp(Level.DEBUG, getClass()
							.getName(), "moveTreeRecursive", "MkDir failed on "
							+ dest);
				}
			}
			File[] files = source.listFiles();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					if (files[i].isDirectory()) {
						// Recursive call of the subdirectory
						moveTreeRecursive(sPath + "/" + files[i].getName() + "/", dPath + "/"
								+ files[i].getName() + "/");
					}
					else {
						// Move targetfile
						moveFile(sPath + "/" + files[i].getName(), dPath + "/"
								+ files[i].getName());
					}
				}
			}
			// The source directory is deleted only if every entry was moved; otherwise deletion
			// fails and is logged.
			if (!source.delete()) {
				log.logp(Level.DEBUG, getClass()
						.toString(), "moveTreeRecursive", CANNOT_DELETE
						+ source.getName());
			}
		}
	}

	/**
	 * This file-filter only lets pass ordinary files whose names do not start with a dot.
	 */
	static class OrdinaryFileFilter implements FileFilter {
		/**
		 * Tests whether or not the specified file should be included in a file list.
		 * 
		 * @param file
		 *            the abstract pathname to be tested.
		 * @return <code>true</code> if and only if <code>file</code> should be included.
		 */
		public boolean accept(File file) {
			// Directories and hidden dot-files are excluded, so clearFilesExcept never removes
			// them.
			return file.isFile() && !file.getName()
					.startsWith(".");
		}
	}
}
