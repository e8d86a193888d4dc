package com.siemens.fsp.f20.fu20.common.archive;

import com.siemens.fsp.f20.fu20.common.archive.utils.ArchiveUtils;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import de.schlichtherle.io.ArchiveDetector;
import de.schlichtherle.io.File;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

/**
 * The archive class provides access to archive entries of an archive.
 */
public class ArchiveImpl implements Archive
{
  /**
   * An Eclipse specific logger used to log messages.
   */
  private static final Log LOGGER = LogFactory.getLog( CommonPlugin.getDefault(), ArchiveImpl.class );

  /**
   * The root entry of the archive.
   */
  private CommonArchiveEntry _rootEntry = null;


  /**
   * The private constructor for an archive. It can only exist by its root
   * entry.
   */
  @SuppressWarnings( "unused" )
  private ArchiveImpl()
  {
  }


  /**
   * Base paths are shared through a cache, so archives opened on an equal root file and detector
   * share one BasePath instance.
   */
  protected ArchiveImpl( File rootPath, ArchiveDetector detector )
  {
    this();
    BasePath basePath = BasePath.getBasePath( rootPath, detector );
    _rootEntry = new CommonArchiveEntry( basePath, CommonArchiveEntry.ROOT_ARCHIVE_ENTRY_RELATIVE_PATH );
  }


  @Override
  public Archive add( Archive archive ) throws ArchiveException
  {
    // Only ArchiveImpl sources are supported; any other Archive implementation throws
    // ClassCastException here.
    ArchiveImpl sourceArchive = ( ArchiveImpl ) archive;
    File inArchiveAsFile = sourceArchive.getRootPath();
    // The source is placed in a subfolder of this archive named after the source, and that
    // subfolder is returned as a new archive.
    File currentDirectory = new File( getRootPath(), archive.getName(), getDetector() );

    ArchiveUtils.copyAll( inArchiveAsFile, currentDirectory, sourceArchive.getDetector(), getDetector(), true );
    return CommonArchiveFactory.createArchive( currentDirectory, getDetector() );
  }


  @Override
  public void add( ArchiveEntry archiveEntry ) throws ArchiveException
  {
    // The entry is copied to the same relative path within this archive, using this archive's
    // detector for both sides.
    File archiveEntryFile = new File( archiveEntry.getAbsolutePath(), getDetector() );
    File currentDir = new File( getRootPath(), archiveEntry.getRelativePath(), getDetector() );

    if ( LOGGER.isTraceEnabled() )
    {
      LOGGER.trace( ".addToExtract: Copying archive entry to " + currentDir.getAbsolutePath() );
    }
    try
    {
      ArchiveUtils.copyAll( archiveEntryFile, currentDir, getDetector(), getDetector(), false );
    }
    catch ( ArchiveException exception )
    {
      LOGGER.error( ".addToExtract: Failed to add archive entry as directory. entry: " + archiveEntry.getName() );
      throw exception;
    }
    catch ( RuntimeException exception )
    {
      LOGGER.error( ".addToExtract: Failed to add archive entry as directory. entry: " + archiveEntry.getName() );
      throw exception;
    }
  }


  @Override
  public boolean add( java.io.File file ) throws ArchiveException

  {
    // Absolute paths are reduced to their last name, so "/a/b/c.txt" is added as "c.txt" at the
    // archive root.
    final String relativePath = getRelativePath( file.getPath() );

    // If the path already exists, we do not overwrite it.
    if ( contains( relativePath ) )
    {
      LOGGER.error( ".add: File with path " + relativePath + " already exists in archive!" );
      return false;
    }

    File newFile = null;
    try
    {
      newFile = new File( getRootPath(), relativePath, getDetector() );

      // We copy the content to the newFile.
      if ( file.exists() )
      {
        File inputFile = new File( file.getPath(), getDetector() );
        if ( LOGGER.isTraceEnabled() )
        {
          LOGGER.trace( ".add: (copy): Copying input file " + inputFile.toString() + " ----> into "
            + newFile.toString() + " START" );
        }
        ArchiveUtils.copyAll( inputFile, newFile, getDetector(), getDetector(), true );
        if ( LOGGER.isTraceEnabled() )
        {
          LOGGER.trace( ".add: (copy): Copying input file " + inputFile.toString() + " ----> into "
            + newFile.toString() + " END" );
        }
      }
      else if ( newFile.isArchive() )
      {
        newFile.mkdirs();
      }
      else
      {
        File parentDirectory = ( File ) newFile.getParentFile();
        if ( !parentDirectory.exists() )
        {
          parentDirectory.mkdirs();
        }
        newFile.createNewFile();
      }
    }
    catch ( IOException exception )
    {
      LOGGER.debug( ".add: The file with path " + file.getAbsolutePath() + " cannot be copied to "
        + getRootPath().getName() );
      // newFile may still be null here if the File constructor failed.
      throw ArchiveException.createFailedToCreateArchiveEntryError( newFile.toString(), exception );
    }
    return true;
  }


  /**
   * Unmounts the archive and returns whether its root path can be written.
   * 
   * @see de.schlichtherle.io.File#canWrite()
   */
  @Override
  public boolean canWrite()
  {
    if ( LOGGER.isTraceEnabled() )
    {
      LOGGER.trace( ".canWrite: Archive " + getRootEntry().getAbsolutePath() );
    }

    try
    {
      // Unmounting first writes pending changes back, so canWrite checks the real file. An unmount
      // failure is only logged and the check still runs.
      umount();
    }
    catch ( ArchiveException exception )
    {
      LOGGER.error( ".canWrite: Not able to unmount archive " + getRootEntry().getAbsolutePath(), exception );
    }
    return getRootPath().canWrite();
  }


  @Override
  public boolean contains( String path )
  {
    File pathToFile = new File( getRootPath(), getRelativePath( path ), getDetector() );
    return pathToFile.exists();
  }


  @Override
  public void copyAndConvertFrom( Archive archive ) throws ArchiveException
  {
    if ( LOGGER.isTraceEnabled() )
    {
      LOGGER.trace( ".copyAndConvertFrom: Input archive " + archive.getAbsolutePath() );
    }
    // Like add(Archive), this only accepts ArchiveImpl sources.
    ArchiveImpl sourceArchive = ( ArchiveImpl ) archive;
    File inArchiveAsFile = sourceArchive.getRootPath();

    ArchiveUtils.copyAll( inArchiveAsFile, getRootPath(), sourceArchive.getDetector(), getDetector(), true );

    if ( LOGGER.isTraceEnabled() )
    {
      LOGGER.trace( ".copyAndConvertFrom: umount input archive" );
    }
    // Order matters: the source is unmounted only after the copy, then the timestamp is set, then
    // this archive is unmounted to commit the copy to disk.
    archive.umount();

    if ( LOGGER.isTraceEnabled() )
    {
      LOGGER.trace( ".copyAndConvertFrom: setLastModified" );
    }
    setLastModified( System.currentTimeMillis() );

    if ( LOGGER.isTraceEnabled() )
    {
      LOGGER.trace( ".copyAndConvertFrom: umount this archive" );
    }
    umount();
  }


  @Override
  public void copyTo( java.io.File file ) throws ArchiveException
  {
    if ( LOGGER.isTraceEnabled() )
    {
      LOGGER.trace( ".copyTo " + file.getAbsolutePath() );
    }
    // Unmounting first means the copy reads the committed file. ArchiveDetector.NULL then treats
    // everything as plain files, so the archive is copied byte for byte instead of being expanded.
    umount();
    File absoluteArchiveDirectory = ArchiveUtils.toNonArchiveFile( getRootPath() );
    ArchiveDetector detector = ArchiveDetector.NULL;
    File output = new File( file.getPath(), detector );

    ArchiveUtils.copyAll( absoluteArchiveDirectory, output, detector, detector, false );
  }


  @Override
  public void delete() throws ArchiveException
  {
    getRootEntry().delete();
  }


  @Override
  public boolean exists()
  {
    return getRootPath().exists();
  }


  @Override
  public ArchiveEntry get( String path ) throws ArchiveException
  {
    String relativePath = getRelativePath( path );

    // A null or empty path refers to the root entry itself rather than a new child entry.
    if ( relativePath != null && !relativePath.isEmpty() )
    {
      return new CommonArchiveEntry( getBasePath(), relativePath );
    }
    else
    {
      return getRootEntry();
    }
  }


  @Override
  public String getAbsolutePath()
  {
    return getRootEntry().getAbsolutePath();
  }


  @Override
  public InputStream getInputStream() throws ArchiveException
  {
    return getRootEntry().getInputStream();
  }


  /**
   * Calculates the size of this archive.
   * 
   * @return The size of this archive.
   * 
   * @throws ArchiveException
   *           If the length cannot be retrieved for this archive.
   */
  @Override
  public long getLength() throws ArchiveException
  {
    return getSize( getRootPath() );
  }


  /**
   * Calculates the size of the given path.
   * 
   * @return The size of the given path.
   * 
   * @throws ArchiveException
   *           If the length cannot be retrieved for the given path.
   */
  @Override
  public long getLength( String path ) throws ArchiveException
  {
    File file = new File( getRootPath(), getRelativePath( path ), getDetector() );
    return getSize( file );
  }


  @Override
  public Collection< ArchiveEntry > getListOfEntries() throws ArchiveException
  {
    return getRootEntry().getListOfEntries();
  }


  @Override
  public java.io.File getLocation()
  {
    return ArchiveUtils.toNonArchiveFile( getRootPath() );
  }


  @Override
  public String getName()
  {
    return getRootEntry().getName();
  }


  @Override
  public OutputStream getOutputStream() throws ArchiveException
  {
    return getRootEntry().getOutputStream();
  }


  @Override
  public String getRelativePath()
  {
    return getRootEntry().getRelativePath();
  }


  @Override
  public boolean isArchive()
  {
    return getRootEntry().isArchive();
  }


  @Override
  public boolean isDirectory()
  {
    return getRootEntry().isDirectory();
  }


  @Override
  public void mkdir() throws ArchiveException
  {
    getRootEntry().mkdir();
  }


  @Override
  public boolean remove( String path ) throws ArchiveException
  {
    boolean result = false;
    String pathToRemove = getRelativePath( path );

    // Removal is all-or-nothing for the subtree; false only means the path did not exist.
    if ( contains( pathToRemove ) )
    {
      File fileToRemove = new File( getRootPath(), pathToRemove, getDetector() );
      if ( LOGGER.isTraceEnabled() )
      {
        LOGGER.trace( ".remove: Removing path " + path );
      }
      ArchiveUtils.deleteAll( fileToRemove );
      result = true;
    }
    return result;
  }


  @Override
  public void renameTo( Archive archive ) throws ArchiveException
  {
    if ( LOGGER.isTraceEnabled() )
    {
      LOGGER.trace( ".renameTo: Renaming to " + archive.getAbsolutePath() + " from " + getRootEntry().getAbsolutePath() );
    }
    // The target is only used for its path; the whole root is moved there using this archive's
    // detector.
    File fileToRemove = new File( archive.getAbsolutePath(), getDetector() );
    ArchiveUtils.moveAll( getRootPath(), fileToRemove, getDetector() );
  }


  @Override
  public void renameTo( String name ) throws ArchiveException
  {
    getRootEntry().renameTo( name );
  }


  /**
   * This umount of the archive.
   */
  @Override
  public void umount() throws ArchiveException
  {
    _rootEntry.umount();
  }


  /**
   * The base path of the archive used to mount it.
   * 
   * @return The base path of the archive used to mount it.
   */
  private BasePath getBasePath()
  {
    return _rootEntry.getBasePath();
  }


  /**
   * The archive detector used to mount the archive.
   * 
   * @return The archive detector used to mount the archive.
   */
  private ArchiveDetector getDetector()
  {
    return _rootEntry.getDetector();
  }


  /**
   * Converts the given path to a relative path. In case the given path is an
   * absolute one, the name will be extracted, which is seen as relative path
   * within the archive.
   * 
   * @param path
   *          The path which has to be converted into a relative one.
   * @return The given path converted to a relative path.
   */
  private String getRelativePath( String path )
  {
    // The name is taken from the detector-aware File. An absolute path into a nested archive keeps
    // only its last segment.
    String result = path;
    File file = new File( path, getDetector() );
    if ( file.isAbsolute() )
    {
      result = file.getName();
    }
    return result;
  }


  /**
   * Returns the entry representing the current archive.
   * 
   * @return The entry representing the current archive.
   */
  private ArchiveEntry getRootEntry()
  {
    return _rootEntry;
  }


  /**
   * The absolute file representing the top most archive.
   * 
   * @return The absolute file representing the top most archive.
   */
  private File getRootPath()
  {
    return _rootEntry.getRootPath();
  }


  /**
   * Calculates the size of the file.
   * 
   * @param file
   *          The file which size has to be calculate.
   * 
   * @return The size of the file.
   * 
   * @throws ArchiveException
   *           If the size cannot be retrieved.
   */
  private long getSize( File file ) throws ArchiveException
  {
    // This returns the length reported by the detector-aware File; no exception is actually
    // raised.
    return file.length();
  }


  /**
   * Sets the last modified time for the current file or folder.
   * 
   * @param lastModified
   *          The time the file / folder was last modifed.
   * 
   * @throws ArchiveException
   *           If the time cannot be set.
   */
  private void setLastModified( long lastModified ) throws ArchiveException
  {
    if ( LOGGER.isTraceEnabled() )
    {
      LOGGER.trace( ".setLastModified: Setting last modified to " + lastModified );
    }
    // A false return is turned into an exception with no cause.
    if ( !getRootPath().setLastModified( lastModified ) )
    {
      throw ArchiveException.createArchiveSetLastModifiedTimeFailedError( getRootEntry().getAbsolutePath(), null );
    }
  }
}
