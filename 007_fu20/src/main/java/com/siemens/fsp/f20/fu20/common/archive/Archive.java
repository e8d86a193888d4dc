package com.siemens.fsp.f20.fu20.common.archive;

import java.io.File;

/**
 * An interface providing access to an archive. An archive can be a normal
 * directory as well as a ZIP file or an encrypted archive.
 * 
 */
public interface Archive extends ArchiveEntry
{
  /**
   * Adds the content of the given archive to the current one at the location.
   * 
   * @param archive
   *          The archive whose content has to be added.
   * @return The content of the added archive within the current archive.
   * @throws ArchiveException
   *           If the input archive cannot be successfully added to the current
   *           one.
   */
  Archive add( Archive archive ) throws ArchiveException;


  /**
   * Adds the content of the given archive entry to the current one at the
   * location.
   * 
   * @param archiveEntry
   *          The archive entry whose content has to be added.
   * @throws ArchiveException
   *           If the input archive entry cannot be successfully added to the
   *           current one.
   */
  void add( ArchiveEntry archiveEntry ) throws ArchiveException;


  /**
   * Adds the given file to the archive.
   * <p>
   * Does not succeed if the file already exists in the archive.
   * 
   * @param location
   *          The file to be added
   * 
   * @return <code>true</code> if the file has been added, <code>false</code> in
   *         case the file already exists in the archive.
   * @throws ArchiveException
   *           If the file could not be added to the archive.
   */
  boolean add( File location ) throws ArchiveException;


  /**
   * If the archive can be accessed in a writing manner.
   * 
   * @return <code>true</code> If the archive can get opened in a writing
   *         manner, <code>false</code> otherwise
   */
  boolean canWrite();


  /**
   * Does the archive contain a file with the specified path?
   * 
   * @param path
   *          The path to look for
   * @return <code>true</code> If the path is contained.
   */
  boolean contains( String path );


  /**
   * Copies and converts all contents of the given archive into this one.
   * Might creates subfolders to hold all the files from input archive.
   * 
   * @param input
   *          the archive to convert from
   * 
   * @throws ArchiveException
   *           If the input cannot be converted.
   */
  void copyAndConvertFrom( Archive input ) throws ArchiveException;


  /**
   * Copies the content of the archive to the given location on the file
   * system.
   * 
   * @param location
   *          The location to copy to
   * 
   * @throws ArchiveException
   *           If the content cannot be copied.
   */
  void copyTo( File location ) throws ArchiveException;


  /**
   * Does the archive exist?
   * 
   * @return <code>true</code> if the archive already exist.
   */
  boolean exists();


  /**
   * Returns the archive entry for the specified path.
   * 
   * @param path
   *          The path to look for
   * 
   * @return The archive entry corresponding to path.
   */
  ArchiveEntry get( String path ) throws ArchiveException;


  /**
   * The length of this archive.
   * 
   * @return The length of this archive.
   * @throws ArchiveException
   *           If the length cannot be retrieved for this archive.
   */
  long getLength() throws ArchiveException;


  /**
   * The length of the entry with the given path in this archive.
   * 
   * @param path
   *          The path of the entry.
   * @return The length of this entry.
   * @throws ArchiveException
   *           If the length cannot be retrieved for an entry with the given
   *           path.
   */
  long getLength( String path ) throws ArchiveException;


  /**
   * The location of this archive in the files system of the underlying system.
   * 
   * @return The location of this archive.
   */
  File getLocation();


  /**
   * Removes a file or folder from the archive
   * 
   * @param path
   *          path to an archive entry to be removed. Cannot be null. Archive
   *          paths are separated with the "/" character
   * 
   * @see de.schlichtherle.io.File
   * 
   * @return <code>true</code> if the file has been removed <code>false</code>
   *         if not
   * @throws ArchiveException
   *           If the entry with the given path could not be removed.
   */
  boolean remove( String path ) throws ArchiveException;


  /**
   * Renames the archive to the location of the supplied archive.
   * 
   * @param archive
   *          the target archive entry
   * 
   * @throws ArchiveException
   *           if the archive could not be moved.
   */
  void renameTo( Archive archive ) throws ArchiveException;


  /**
   * Umounts the archive. In the case of a ZIP file, the file will be written to
   * the location.
   * 
   * @throws ArchiveException
   *           If the archive could not be closed
   */
  void umount() throws ArchiveException;
}
