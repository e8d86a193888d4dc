package com.siemens.fsp.f20.fu20.updatepackage;

import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;

import java.io.File;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Simple factory to create packages.
 * 
 */
public final class PackageFactory {

  /**
   * Holder idiom: the instance is created lazily on first getDefault() call, with thread safety
   * from class initialization.
   */
  private static final class PackageFactoryHolder {
    private static final PackageFactory INSTANCE = new PackageFactory();
  }

  public static PackageFactory getDefault() {
    return PackageFactoryHolder.INSTANCE;
  }

  private PackageFactory() {
  }

  /**
   * Creates packages using the given collection of package files.
   * 
   * @param allFiles
   *          Collection of file collections. Every contained file is parsed
   *          into an update package.
   * @return Collection of update packages
   */
  public Collection<Updatepackage> createUpdatePackages(Collection<Collection<File>> allFiles) {
    // Files are parsed in iteration order; an exception from parse stops the whole batch and
    // returns no packages.
    List<Updatepackage> packages = new LinkedList<Updatepackage>();
    for (Collection<File> files : allFiles) {
      for (File packageFile : files) {
        packages.add(Updatepackage.parse(packageFile));
      }
    }
    return packages;
  }
}
