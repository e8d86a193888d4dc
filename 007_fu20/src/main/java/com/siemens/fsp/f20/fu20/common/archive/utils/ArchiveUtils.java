package com.siemens.fsp.f20.fu20.common.archive.utils;

import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;

import de.schlichtherle.io.ArchiveDetector;
import de.schlichtherle.io.File;

/**
 * Class to provide commonly needed archive operations (copy, delete, move)
 * on archive aware files.
 * <p>
 * If an operation fails, an {@link ArchiveException} is thrown.
 */
public abstract class ArchiveUtils {

	/** Make this utility class not instantiable. */
	private ArchiveUtils() {
		// not to be used
	}

	/**
	 * Copies the archive entry specified by {@code source} to the file
	 * specified by {@code destination}.
	 * <p>
	 * The entry specified by {@code source} can be a normal entry of the
	 * containing file system or an archive entry in this or any recursively
	 * contained file system. The file specified by {@code destination} can be
	 * a normal entry of the containing file system or an archive entry in this
	 * or any recursively contained file system.
	 * <p>
	 * If the entry specified by {@code source} is a directory, the directory
	 * {@code destination} is created if necessary; otherwise the parent of
	 * {@code destination} is created if necessary.
	 *
	 * @param source - Source entry (not null)
	 * @param destination - Destination entry (not null)
	 * @param sourceArchiveDetector - Archive detector for source entry (not null)
	 * @param destinationArchiveDetector - Archive detector for destination entry (not null)
	 * @param preserveAttributes - Specifies if file attributes should be preserved
	 * @throws ArchiveException in case of any error
	 */
	public static final void copyAll(File source, File destination,
			ArchiveDetector sourceArchiveDetector,
			ArchiveDetector destinationArchiveDetector,
			boolean preserveAttributes)
			throws ArchiveException
	{
		// ensure the directory receiving the copy exists
		File dir = destination;
		// A file source only needs its parent to exist; a directory source needs the destination
		// itself.
		if (!source.isDirectory())
			dir = (File) dir.getParentFile();
		// The result of mkdirs is ignored; a failure here surfaces only as a false result from the
		// copy below.
		if (!dir.exists())
			dir.mkdirs();

		boolean ok;
		// archiveCopyAllTo also carries over file attributes, copyAllTo copies contents only.
		if (preserveAttributes) {
			ok = source.archiveCopyAllTo(
					destination, sourceArchiveDetector,
					destinationArchiveDetector);
		}
		else {
			ok = source.copyAllTo(
					destination, sourceArchiveDetector,
					destinationArchiveDetector);
		}

		// The copy reports failure only as false, so no underlying cause is available and null is
		// passed.
		if (!ok) {
			throw ArchiveException.createInternalArchiveError(
					destination.toString(), null);
		}
	}

	/**
	 * Deletes an archive entry.
	 * <p>
	 * The entry specified by {@code file} must be a normal entry of the
	 * containing file system or an archive entry in this or any recursively
	 * contained file system.
	 * <p>
	 * If the entry specified by {@code file} is a directory, the method behaves
	 * recursively, i.e. entries contained in the directory are deleted.
	 *
	 * @param file - File (not null)
	 * @throws ArchiveException in case of any error
	 */
	public static final void deleteAll(File file)
			throws ArchiveException
	{
		// deleteAll removes a directory with all of its contents and signals failure only by
		// returning false.
		if (!file.deleteAll()) {
			throw ArchiveException.createInternalArchiveError(
					file.toString(), null);
		}
	}

	/**
	 * Moves an archive entry to a new name and/or location.
	 * <p>
	 * The parent of {@code destination} is created if necessary before the
	 * entry specified by {@code source} is renamed to {@code destination}.
	 *
	 * @param source - Source file name (not null)
	 * @param destination - Destination file name (not null)
	 * @param archiveDetector - Archive detector
	 * @throws ArchiveException in case of any error
	 */
	public static final void moveAll(File source, File destination, ArchiveDetector archiveDetector)
			throws ArchiveException
	{
		// if necessary, create parent of destination
		File dir = (File) destination.getParentFile();
		// The result of mkdirs is ignored; a failure here shows up as a failed rename below.
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// The detector decides which path segments of the destination are treated as archives.
		final boolean ok = source.renameTo(destination, archiveDetector);

		// renameTo gives no cause on failure, so the error names only the destination.
		if (!ok) {
				throw ArchiveException.createInternalArchiveError(
						destination.toString(), null);
		}
	}

	/**
	 * Converts a <code>File</code> to nonarchive file.<br>
	 * If file is not an archive then it will be left unchanged.<br>
	 * If file is an archive then {@link ArchiveDetector#NULL} will be used to identify file instance.<br>
	 * 
	 * @param archiveFile - archive file
	 * @return archive file changed to non archive
	 */
	public static final File toNonArchiveFile(final File archiveFile) {
		// Rebuilding with ArchiveDetector.NULL keeps the same parent and name but makes the entry
		// be treated as a plain file, so its bytes can be handled directly.
		if (archiveFile.isArchive()) {
			return new File(archiveFile.getParentFile(), archiveFile.getName(), ArchiveDetector.NULL);
		}
		// Non-archive files are returned as the same instance, not copied.
		return archiveFile;
	}
}
