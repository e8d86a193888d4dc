package com.siemens.fsp.f20.fu20.common.archive;

import com.siemens.fsp.f20.fu20.common.archive.utils.ArchiveUtils;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import de.schlichtherle.crypto.io.raes.RaesOutputStream;
import de.schlichtherle.crypto.io.raes.RaesParameters;
import de.schlichtherle.crypto.io.raes.RaesReadOnlyFile;
import de.schlichtherle.io.ArchiveDetector;
import de.schlichtherle.io.File;
import de.schlichtherle.io.FileInputStream;
import de.schlichtherle.io.FileOutputStream;
import de.schlichtherle.io.archive.spi.ArchiveDriver;
import de.schlichtherle.io.rof.ReadOnlyFileInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.Assert;

/**
 * A common archive entry as an implementation of {@link ArchiveEntry}.
 */
public class CommonArchiveEntry implements ArchiveEntry {

  private final static Log LOGGER =
      LogFactory.getLog(CommonPlugin.getDefault(),
          CommonArchiveEntry.class);

  /**
   * The relative path is <code>null</code> for the root entry.
   */
  public final static String ROOT_ARCHIVE_ENTRY_RELATIVE_PATH = null;

  /**
   * Replaced by renameTo when the root entry is renamed, so a root entry follows its archive to
   * the new name.
   */
  private BasePath _basePath = null;
  /**
   * Null marks the root entry; renameTo rewrites this for non-root entries.
   */
  private String _relativePath = null;

  /**
   * Constructs an entry by the given base path and an relative path within these
   * archive.
   *
   * @param basePath
   *          Base path with root path and detector; not allowed to be
   *          <code>null</code>
   * @param relativePath
   *          May be <code>null</code>. In case of <code>null</code> the root
   *          entry is the resulting entry.
   *          Otherwise the relativePath will be used to build an entry, it must
   *          point not out of the archive.
   */
  public CommonArchiveEntry(BasePath basePath, String relativePath) {
    Assert.isNotNull(basePath);
    _basePath = basePath;
    _relativePath = relativePath;
  }

  @Override
  public void delete() throws ArchiveException {
    File path = getInternalPath();

    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".delete: Path to delete ")
          .append(getString(path)).toString());
    }

    ArchiveUtils.deleteAll(path);
  }

  @Override
  public String getAbsolutePath() {
    File internalPath = getInternalPath();

    if (isRootEntry()) {
      // The root may be a real file, so its canonical form is preferred where it can be obtained.
      return internalPath.getCanOrAbsPath();

    } else {
      return internalPath.getAbsolutePath();
    }
  }

  @Override
  public InputStream getInputStream() throws ArchiveException {
    InputStream inputStream = null;

    try {
      File internalPath = getInternalPath();
      if (isRootEntry()) {
        RaesParameters raesParameters = getRaesParameters(internalPath);

        // Unmount before the archive is treated as a plain file so pending changes are written out
        // and nothing is held open on it.
        umount();
        // The root is read as raw bytes, not as a virtual directory, so the stream yields the
        // whole archive file.
        internalPath = ArchiveUtils.toNonArchiveFile(internalPath);

        // A RAES protected archive must be decrypted while reading; otherwise the plain file
        // stream below is used.
        if (raesParameters != null) {
          RaesReadOnlyFile raesFile =
              RaesReadOnlyFile.getInstance(internalPath, raesParameters);

          return new ReadOnlyFileInputStream(raesFile);
        }
      }

      inputStream = new FileInputStream(internalPath);

    } catch (IOException e) {
      throw isRootEntry() ? ArchiveException.createArchiveStreamCreationFailed(
          getString(getRootPath()), e) : ArchiveException
          .createFileNotFoundInArchive(getRelativePathInternal(),
              getString(getRootPath()), e);
    }

    return inputStream;

  }

  @Override
  public Collection<ArchiveEntry> getListOfEntries() throws ArchiveException {
    File internalPath = getInternalPath();
    Collection<ArchiveEntry> listOfEntries = new LinkedList<ArchiveEntry>();

    if (internalPath.isDirectory()) {
      for (File childOfPath : internalPath.listFiles(getDetector())) {

        String relativeChildPath = childOfPath.getName();
        // Child names are joined to this entry's relative path so that each child resolves against
        // the same root; at root the bare name is used, e.g. "a/b" plus "c" gives "a/b/c".
        if (!isRootEntry()) {
          relativeChildPath =
              new java.io.File(getRelativePathInternal(), relativeChildPath)
                  .getPath();
        }

        listOfEntries.add(new CommonArchiveEntry(getBasePath(),
            relativeChildPath));
      }
    }

    return listOfEntries;
  }

  @Override
  public String getName() {
    return getInternalPath().getName();
  }

  @Override
  public OutputStream getOutputStream() throws ArchiveException {
    OutputStream outputStream = null;
    File internalPath = getInternalPath();

    try {
      if (isRootEntry()) {

        RaesParameters raesParameters = getRaesParameters(internalPath);

        // Same order as in getInputStream: read the RAES parameters while the path is still
        // detected as an archive, then unmount and switch to the plain file.
        umount();
        internalPath = ArchiveUtils.toNonArchiveFile(internalPath);
        outputStream = new FileOutputStream(internalPath);

        if (raesParameters != null) {
          // The encrypting stream wraps the file stream, so closing it also closes the file.
          return RaesOutputStream.getInstance(outputStream, raesParameters);
        }
      }

      // Non-root entries reach this point with no stream yet and write through the archive-aware
      // file.
      if (outputStream == null) {
        outputStream = new FileOutputStream(internalPath);
      }

      return outputStream;

    } catch (IOException e) {
      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace(new StringBuilder(".getOutputStream: Entry ")
            .append(getRelativePathInternal()).append(" not found in archive ")
            .append(getString(getRootPath())).toString());
      }

      // Try to close stream if there is an opened stream
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException ignoreException) {
          LOGGER.debug(
              ".getOutputStream: Problem closing stream.", ignoreException);
        }
      }

      throw ArchiveException.createArchiveStreamCreationFailed(
          getString(internalPath), e);
    }
  }

  @Override
  public String getRelativePath() {
    return isRootEntry() ? getRootPath().getName() : getRelativePathInternal();
  }

  @Override
  public boolean isArchive() {
    return isArchive(getInternalPath());
  }

  @Override
  public boolean isDirectory() {
    // Checked on the plain file so an archive counts as a file, not as a virtual directory.
    return ArchiveUtils.toNonArchiveFile(getInternalPath()).isDirectory();
  }

  @Override
  public void mkdir() throws ArchiveException {
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(".mkdir: Start");
    }

    getInternalPath().mkdirs();
  }

  @Override
  public void renameTo(String newName) throws ArchiveException {
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".renameTo: Renaming to ").append(newName)
          .append(" from ").append(getAbsolutePath()).toString());
    }

    File path = getInternalPath();
    ArchiveDetector archiveDetector = getDetector();

    File renamedInstance =
        new File(path.getParentFile(), newName, archiveDetector);

    ArchiveUtils.moveAll(path, renamedInstance, archiveDetector);

    if (isRootEntry()) {
      // The root path itself changed, so a new base path is built for it.
      setBasePath(BasePath.getBasePath(renamedInstance, archiveDetector));
    } else {
      // Replaces only the last segment of the relative path; e.g. "x/x" renamed from "x" to "y"
      // becomes "x/y".
      String parentPath = new java.io.File(getRelativePathInternal()).getParent();
      setRelativePathInternal(parentPath == null ? newName
          : new java.io.File(parentPath, newName).getPath());
    }
  }

  /**
   * Get the internal path of this archive entry, can be the root path or path
   * at the archive. Depending on the fact if the this entry is the
   * {@link #isRootEntry() root of the archive} or not.
   *
   * @return The path used
   */
  private File getInternalPath() {
    File internalPath = getRootPath();
    if (!isRootEntry()) {
      // Any path on the top level archive is an relative path, use the base
      // path for resolving it
      internalPath = new File(getRootPath(), getRelativePathInternal(),
          getDetector());
    }

    return internalPath;
  }

  /**
   * Gets the raes parameters from the archive driver of the
   * {@link #getDetector() detector}.
   *
   * @param path
   *          The path which will be checked.
   *
   * @return The parameters to open the raes encrypted stream or
   *         <code>null</code> if the archive on the path, not raes encrypted.
   */
  private RaesParameters getRaesParameters(File path) {
    RaesParameters raesParameters = null;

    ArchiveDriver driver =
        getDetector().getArchiveDriver(path.getAbsolutePath());

    // Only the protected ZIP RAES driver carries parameters; any other driver means the archive is
    // not encrypted.
    if (driver instanceof CommonArchiveDetector.ProtectedZipRaesDriver) {
      raesParameters =
          ((CommonArchiveDetector.ProtectedZipRaesDriver) driver).getParameters();
    }

    return raesParameters;
  }

  private String getRelativePathInternal() {
    return _relativePath;
  }

  private String getString(File path) {
    return path.toString();
  }

  /**
   * Checks if certain path of a file is a archive.
   *
   * @param path
   *          The path which will be checked.
   *
   * @return <code>true</code> if the path is an archive backed by a file,
   *         otherwise <code>false</code>.
   */
  private boolean isArchive(File path) {
    // True only for a detected archive that TrueZIP treats as a directory and that is backed by a
    // real file on disk.
    return path.isArchive() && path.isDirectory()
        && ArchiveUtils.toNonArchiveFile(path).isFile();
  }

  /**
   * @return <code>true</code> if this entry is the root entry of the archive.
   */
  private boolean isRootEntry() {
    // Reference comparison against the constant null, so only a null relative path counts as root;
    // an empty string does not.
    if (getRelativePathInternal() == ROOT_ARCHIVE_ENTRY_RELATIVE_PATH) {
      return true;
    }
    return false;
  }

  private void setBasePath(BasePath basePath) {
    _basePath = basePath;
  }

  private void setRelativePathInternal(String relativePath) {
    _relativePath = relativePath;
  }

  /**
   * @return The base path for this instance of any archive entry, never null
   */
  protected final BasePath getBasePath() {
    return _basePath;
  }

  /**
   * @return The detector for this instance of any archive entry, never null
   */
  protected final ArchiveDetector getDetector() {
    return getBasePath().getDetector();
  }

  /**
   * @return The root path for this instance of an archive entry, never null
   */
  protected final File getRootPath() {
    return getBasePath().getRootPath();
  }

  /**
   * Tries to umount from the truezip.
   *
   * @throws ArchiveException
   *           If umount isn't possible
   */
  protected final void umount() throws ArchiveException {

    if (isRootEntry()) {
      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace(new StringBuilder(".umount: Archive ")
            .append(getAbsolutePath()).toString());
      }

      // Only a top level archive is unmounted; a nested archive is unmounted with its enclosing
      // one.
      if (isArchive() && getRootPath().equals(getRootPath().getTopLevelArchive())) {
        if (LOGGER.isTraceEnabled()) {
          LOGGER.trace(new StringBuilder(".umount: Umount of ").append(
              getAbsolutePath()).toString());
        }

        try {
          File.umount(getRootPath());

        } catch (de.schlichtherle.io.ArchiveException archiveException) {
          throw ArchiveException.createArchiveUmountFailedError(
              getAbsolutePath(), archiveException);
        }
      }
    }
  }
}
