package com.siemens.fsp.f20.fu20.common.archive;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

/**
 * An entry within an archive addressed by a relative path below its top-most parent. An Archive is
 * itself an entry, so every method here also applies to a whole archive, acting on its root. Paths
 * inside an archive use the "/" separator. Nested archives such as ZIP files inside a directory
 * count as directories as well as archives, so isArchive and isDirectory can both be true.
 */
public interface ArchiveEntry
{
  /**
   * Deletes this archive entry. If the entry is a directory, all files and sub
   * directories contained in the entry will be deleted, too.
   * 
   * @throws ArchiveException
   *           If this file could not be removed.
   */
  void delete() throws ArchiveException;


  /**
   * Returns the absolute path of this archive entry.
   * 
   * @return The absolute path of this archive entry.
   */
  String getAbsolutePath();


  /**
   * Returns the input stream of the file to read from
   * 
   * @return The InputStream to read from the file
   * 
   * @throws ArchiveException
   *           If the input stream cannot be retrieved.
   */
  InputStream getInputStream() throws ArchiveException;


  /**
   * Returns the direct children entries of the archive entry.
   * 
   * @return The direct children entries of the archive entry.
   */
  Collection<ArchiveEntry> getListOfEntries() throws ArchiveException;


  /**
   * Returns the name of the archive entry.
   * 
   * @return The name of the archive entry.
   */
  String getName();


  /**
   * Returns the OutputStream of the file to write to
   * 
   * @return The OutputStream to write to the file
   * 
   * @throws ArchiveException
   *           If the output stream cannot be retrieved.
   */
  OutputStream getOutputStream() throws ArchiveException;


  /**
   * Returns the relative path seen from the top most parent.
   * 
   * @return The relative path seen from the top most parent.
   */
  String getRelativePath();


  /**
   * If the entry is an archive: zip, rar, ...
   * 
   * @return <code>true</code> if the entry is an archive
   */
  boolean isArchive();


  /**
   * If the entry is a directory (nested or not)
   * 
   * @return <code>true</code> if the entry is a directory
   */
  boolean isDirectory();


  /**
   * Creates a new directory entry with the name of this entry.
   * 
   * @throws ArchiveException
   *           If the directory with the given path could not be created.
   */
  void mkdir() throws ArchiveException;


  /**
   * Renames the entry to the given name. The name, not the absolute path, of an
   * archive entry can be changed.
   * 
   * @param name
   *          The new name of the archive entry.
   * 
   * @throws ArchiveException
   *           If the entry cannot be renamed.
   */
  void renameTo( String name ) throws ArchiveException;
}
