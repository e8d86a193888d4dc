package com.siemens.fsp.f20.fu20.common.archive;

import de.schlichtherle.io.ArchiveDetector;

import java.io.File;

/**
 * Factory for creating an {@link Archive Archiv}.
 */
public abstract class CommonArchiveFactory {

  /**
   * Private constructor plus abstract class: instances can neither be created nor subclassed, so
   * only the static methods are usable.
   */
  private CommonArchiveFactory() {
    // Hide constructor
  }

  /**
   * Creates an {@link Archive} for the given pathName and the default
   * {@link CommonArchiveDetector}
   *
   * @param pathName
   *          Path name, not allowed to be <code>null</code>
   * @return ArchiveImpl Instance of an Archive for the given Path
   */
  public static final Archive createArchive(File pathName) {
    // A new detector is created on every call, so archives created this way share no detector
    // state.
    return createArchive(pathName, new CommonArchiveDetector());
  }

  /**
   * Creates an Archive for the given arguments.
   *
   * @param pathName
   *          Path name, not allowed to be <code>null</code>
   * @param detector
   *          Archive detector, not allowed to be <code>null</code>
   * @return Instance of an archive based on the given inputs
   */
  public static final Archive createArchive(File pathName,
      CommonArchiveDetector detector) {
    ArchiveDetector archiveDetector = detector.getArchiveDetector();

    // The detector decides which path segments are treated as archives.
    de.schlichtherle.io.File filePath =
        new de.schlichtherle.io.File(pathName, archiveDetector);

    return createArchive(filePath, archiveDetector);
  }

  /**
   * Creates an {@link Archive Archiv} for the given path and archive detector.
   *
   * @param path
   *          Path for the archive
   * @param detector
   *          Archive detector
   * @return The created archive, <code>null</code> not possible
   */
  protected static final Archive createArchive(de.schlichtherle.io.File path,
      ArchiveDetector detector) {
    return new ArchiveImpl(path, detector);
  }

}
