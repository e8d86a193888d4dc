/*
 * Builds the errors raised by the archive classes, each of which pairs a message key from
 * CommonResourceKeys with a map of named placeholder values and, when there is one, the underlying
 * cause. Ten static factories each fill a fresh HashMap with one or two values under fixed
 * property names and pass it, with the key, to one of the constructors. Eight factories take a
 * cause and use the three-argument constructor. createFailedToCreateArchiveError and
 * createUnsupportedKeyStrengthError take none and use the key-and-map constructor. All
 * constructors only delegate to ToolBaseException.
 */
package com.siemens.fsp.f20.fu20.common.archive;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.plugin.CommonResourceKeys;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

import java.util.HashMap;
import java.util.Map;

/**
 * This exception is brought up by the class <code>Archive</code>.
 * 
 */
public class ArchiveException extends ToolBaseException
{
  /**
   * Property names used by more than one factory; the names used once ("DIRECTORY", "ENTRY",
   * "BITLENGTH") are written inline instead.
   */
  private static final String PROPERTY_FILE = "FILE";
  private static final String PROPERTY_ARCHIVE = "ARCHIVE";


  public static ArchiveException createArchiveDirectoryCreationFailed( String directory, Throwable cause )
  {
    Map< String, String > properties = new HashMap< String, String >();
    properties.put( "DIRECTORY", directory );
    return new ArchiveException( cause, CommonResourceKeys.ARCHIVE_DIRECTORY_CREATION_FAILED, properties );
  }


  /**
   * The cause may be null: ArchiveImpl.setLastModified calls this with null when setLastModified
   * returns false, as there is no exception to attach.
   */
  public static ArchiveException createArchiveSetLastModifiedTimeFailedError( String archive, Throwable throwable )
  {
    Map< String, String > properties = new HashMap< String, String >();
    properties.put( PROPERTY_ARCHIVE, archive );
    return new ArchiveException( throwable, CommonResourceKeys.ARCHIVE_SET_LAST_MODIFIED_TIME_FAILED, properties );
  }


  public static ArchiveException createArchiveStreamCreationFailed( String archive, Throwable cause )
  {
    Map< String, String > properties = new HashMap< String, String >();
    properties.put( PROPERTY_ARCHIVE, archive );
    return new ArchiveException( cause, CommonResourceKeys.ARCHIVE_STREAM_CREATION_FAILED, properties );
  }


  /**
   * Raised with the archive path under the ARCHIVE property and the cause from the failed unmount.
   */
  public static ArchiveException createArchiveUmountFailedError( String archive, Throwable throwable )
  {
    Map< String, String > properties = new HashMap< String, String >();
    properties.put( PROPERTY_ARCHIVE, archive );
    return new ArchiveException( throwable, CommonResourceKeys.ARCHIVE_UMOUNT_FAILED, properties );
  }


  public static ArchiveException createFailedToCreateArchiveEntryError( String entry, Throwable cause )
  {
    Map< String, String > properties = new HashMap< String, String >();
    properties.put( "ENTRY", entry );
    return new ArchiveException( cause, CommonResourceKeys.FAILED_TO_CREATE_ARCHIVE_ENTRY, properties );
  }


  /**
   * No cause parameter, so the exception carries only the key and the archive name.
   */
  public static ArchiveException createFailedToCreateArchiveError( String archive )
  {
    Map< String, String > properties = new HashMap< String, String >();
    properties.put( PROPERTY_ARCHIVE, archive );
    return new ArchiveException( CommonResourceKeys.FAILED_TO_CREATE_ARCHIVE, properties );
  }


  /**
   * The only factory that fills two properties, FILE and ARCHIVE, in the same map so the message
   * can name both the missing entry and the archive that was searched.
   */
  public static ArchiveException createFileNotFoundInArchive( String file, String archive, Throwable cause )
  {
    Map< String, String > properties = new HashMap< String, String >();
    properties.put( PROPERTY_FILE, file );
    properties.put( PROPERTY_ARCHIVE, archive );
    return new ArchiveException( cause, CommonResourceKeys.FILE_NOT_FOUND_IN_ARCHIVE, properties );
  }


  public static ArchiveException createGetFileSizeFailedError( String file, Throwable throwable )
  {
    Map< String, String > properties = new HashMap< String, String >();
    properties.put( PROPERTY_FILE, file );
    return new ArchiveException( throwable, CommonResourceKeys.GET_FILE_SIZE_FAILED, properties );
  }


  public static ArchiveException createInternalArchiveError( String file, Throwable throwable )
  {
    Map< String, String > properties = new HashMap< String, String >();
    properties.put( PROPERTY_FILE, file );
    return new ArchiveException( throwable, CommonResourceKeys.INTERNAL_ARCHIVE_ERROR, properties );
  }


  public static ArchiveException createUnsupportedKeyStrengthError( int bitLength )
  {
    Map< String, String > properties = new HashMap< String, String >();
    // The map holds only strings, so the bit length is converted first; for example 192 is stored
    // as "192".
    properties.put( "BITLENGTH", String.valueOf( bitLength ) );
    return new ArchiveException( CommonResourceKeys.UNSUPPORTED_KEY_STRENGTH, properties );
  }

  /**
   * Fixed serial version for this Serializable Throwable subclass.
   */
  private static final long serialVersionUID = 1L;


  /**
   * Instantiates a new archive exception.
   * 
   * @param localizableText
   *          the localizable text
   */
  public ArchiveException( LocalizableText localizableText )
  {
    super( localizableText );
  }


  /**
   * Instantiates a new archive exception.
   * 
   * @param message
   *          the message
   */
  public ArchiveException( String message )
  {
    // Plain message with no key, so no property map is involved.
    super( message );
  }


  /**
   * Instantiates a new archive exception.
   * 
   * @param internationalMessageKey
   *          the international message key
   * @param internationalMessageProperties
   *          the international message properties
   */
  public ArchiveException( String internationalMessageKey, Map< String, String > internationalMessageProperties )
  {
    super( internationalMessageKey, internationalMessageProperties );
  }


  /**
   * Instantiates a new archive exception.
   * 
   * @param cause
   *          the cause
   * @param internationalMessageKey
   *          the international message key
   * @param internationalMessageProperties
   *          the international message properties
   */
  public ArchiveException( Throwable cause, String internationalMessageKey,
    Map< String, String > internationalMessageProperties )
  {
    // Used by every factory that has a cause; the cause is passed straight to the superclass
    // together with the key and properties.
    super( cause, internationalMessageKey, internationalMessageProperties );
  }


  /**
   * Instantiates a new archive exception.
   * 
   * @param toolBaseException
   *          the tool base exception
   */
  public ArchiveException( ToolBaseException toolBaseException )
  {
    // Lets an existing ToolBaseException be rethrown as an ArchiveException by handing it to the
    // matching superclass constructor.
    super( toolBaseException );
  }
}
