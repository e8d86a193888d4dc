package com.siemens.fsp.f20.fu20.common.archive;

import de.schlichtherle.io.ArchiveDetector;
import de.schlichtherle.io.File;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.Assert;

/**
 * Class to maintain a cache of all file base paths. The duplicates are deleted.
 */
public final class BasePath
{
  /**
   * A cache of the base paths.
   */
  private static Map< BasePath, WeakReference< BasePath > > _basePathsCache = new WeakHashMap< BasePath, WeakReference< BasePath > >();


  /**
   * Returns the base path for the given root path and detector.
   * 
   * @param rootPath
   *          The file representing the archive to be mounted.
   * @param detector
   *          The detector to be used to mount the archive.
   * 
   * @return The base path for the given root path and detector.
   */
  public static final BasePath getBasePath( File rootPath, ArchiveDetector detector )
  {
    // A fresh instance is built only as a lookup key; if an equal live instance is cached, that
    // one is returned instead.
    BasePath newPath = new BasePath( rootPath, detector );
    BasePath finalPath = null;

    WeakReference< BasePath > cachedPath = _basePathsCache.get( newPath );
    if ( cachedPath != null )
    {
      // The referent may already be collected even while the key is present, so null falls through
      // to re-caching.
      finalPath = cachedPath.get();
    }

    if ( finalPath == null )
    {
      // The value is weak too, so a cached BasePath doesn't keep its own key reachable and can
      // still be evicted.
      _basePathsCache.put( newPath, new WeakReference< BasePath >( newPath ) );
      finalPath = newPath;
    }

    return finalPath;
  }

  /**
   * The detector which has to be used to mount the archive.
   */
  private ArchiveDetector _detector = null;

  /**
   * The absolute file representing the base entry of the archive.
   */
  private File _rootPath = null;


  /**
   * Private constructor for BasePath.
   * 
   * @param rootPath
   *          The file representing the archive to be mounted.
   * @param detector
   *          The detector to be used to mount the archive.
   */
  private BasePath( File rootPath, ArchiveDetector detector )
  {
    // Both parts are non-null after construction, so the null checks in hashCode never hit.
    Assert.isNotNull( rootPath, "rootPath==null" );
    Assert.isNotNull( detector, "detector==null" );
    _rootPath = rootPath;
    _detector = detector;
  }


  @Override
  public boolean equals( Object obj )
  {
    boolean result = false;
    if ( obj instanceof BasePath )
    {
      BasePath other = ( BasePath ) obj;
      // Equality depends on the root file and the detector together; the same file with another
      // detector is a different base path.
      result = getRootPath().equals( other.getRootPath() ) && getDetector().equals( other.getDetector() );
    }
    return result;
  }


  /**
   * The detector which has to be used to mount the archive.
   * 
   * @return The detector which has to be used to mount the archive.
   */
  public ArchiveDetector getDetector()
  {
    return _detector;
  }


  /**
   * Returns the absolute file representing the base entry of the archive.
   * 
   * @return The absolute file representing the base entry of the archive.
   */
  public File getRootPath()
  {
    return _rootPath;
  }


  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    result = prime * result + ( ( getDetector() == null ) ? 0 : getDetector().hashCode() );
    result = prime * result + ( ( getRootPath() == null ) ? 0 : getRootPath().hashCode() );
    return result;
  }
}
