package com.siemens.fsp.f20.fu20.common.archive;

import com.siemens.fsp.f20.fu20.common.archive.security.CommonProtectedRaesParameters;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import de.schlichtherle.crypto.io.raes.RaesParameters;
import de.schlichtherle.crypto.io.raes.Type0RaesParameters;
import de.schlichtherle.io.ArchiveDetector;
import de.schlichtherle.io.DefaultArchiveDetector;
import de.schlichtherle.io.archive.spi.ArchiveDriver;
import de.schlichtherle.io.archive.zip.Zip32Driver;
import de.schlichtherle.io.archive.zip.raes.SafeZip32RaesDriver;
import de.schlichtherle.io.util.SuffixSet;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * This class provides an archive detector for F20 as well as access to some
 * archive detector utils (e.g. key calculation ({@link KeyArrayProvider}).
 * 
 */
public class CommonArchiveDetector
{
  /**
   * Every encrypted archive uses the same fixed parameters, whatever archive is asked for.
   */
  protected static final class ProtectedZipRaesDriver extends SafeZip32RaesDriver
  {
    private static final long serialVersionUID = 1L;
    private Type0RaesParameters _parameters = null;


    private ProtectedZipRaesDriver( Type0RaesParameters parameters )
    {
      // A null parameter set is rejected at construction.
      Assert.isNotNull( parameters );
      _parameters = parameters;
    }


    public RaesParameters getParameters()
    {
      return _parameters;
    }


    public RaesParameters getRaesParameters( de.schlichtherle.io.archive.Archive archive )
    {
      return getParameters();
    }
  }
  /**
   * An Eclipse specific logger used to log messages.
   */
  private static final Log LOGGER = LogFactory.getLog( CommonPlugin.getDefault(), CommonArchiveDetector.class );

  /** Default archive detector */
  private static final DefaultArchiveDetector DEFAULT_DETECTOR = new DefaultArchiveDetector( ".zip",
    new Zip32Driver() );


  private static void logArchiveDetectorConfiguration( DefaultArchiveDetector archiveDetectorConfiguration )
  {

    if ( LOGGER.isTraceEnabled() )
    {
      // Suffixes are listed without a leading dot, so it is added back when looking up the driver.
      SuffixSet suffixes = new SuffixSet( archiveDetectorConfiguration.getSuffixes() );
      LOGGER.trace( ".logDetectorConfiguration: Registered suffixes:" + archiveDetectorConfiguration.getSuffixes() );
      for ( String suffix : suffixes )
      {
        ArchiveDriver driver = archiveDetectorConfiguration.getArchiveDriver( "." + suffix );

        LOGGER.trace( ".logDetectorConfiguration: Suffix '" + suffix + "' registered for driver " + driver );
      }
    }
  }

  /**
   * The archive detector in use.
   */
  private DefaultArchiveDetector _archiveDetector = null;


  /**
   * Creates the common archive detector with the default configuration.
   */
  public CommonArchiveDetector()
  {
    super();
    _archiveDetector = DEFAULT_DETECTOR;
  }


  /**
   * Creates the common archive detector with additional unprotected suffixes.
   * 
   * @param unencryptedFileExtensions
   *          A collection of all the archive detectors being not protected by
   *          an encryption password.
   */
  public CommonArchiveDetector( Collection< String > unencryptedFileExtensions )
  {
    super();

    Map< String, ArchiveDriver > detectorConfiguration = new HashMap< String, ArchiveDriver >();

    SuffixSet unencryptedSuffixes = new SuffixSet( unencryptedFileExtensions );
    for ( String suffix : unencryptedSuffixes )
    {
      // A new driver instance is created for each suffix.
      detectorConfiguration.put( suffix, new Zip32Driver() );
    }
    _archiveDetector = new DefaultArchiveDetector( DEFAULT_DETECTOR, detectorConfiguration );

    logArchiveDetectorConfiguration( _archiveDetector );
  }


  /**
   * Creates the common archive detector with additional unprotected and
   * protected suffixes.
   * 
   * @param unencryptedFileExtensions
   *          A collection of all the archive detectors being not protected by
   *          an encryption password.
   * @param encryptedFileExtensions
   *          A collection of all the archive detectors being protected by an
   *          encryption password.
   * @param keyArrayProvider
   *          The service providing the encryption password key encoded in a
   *          byte array.
   */
  public CommonArchiveDetector( Collection< String > unencryptedFileExtensions, Collection< String > encryptedFileExtensions,
    KeyArrayProvider keyArrayProvider )
  {
    super();
    Map< String, ArchiveDriver > detectorConfiguration = new HashMap< String, ArchiveDriver >();

    SuffixSet unencryptedSuffixes = new SuffixSet( unencryptedFileExtensions );
    for ( String suffix : unencryptedSuffixes )
    {
      detectorConfiguration.put( suffix, new Zip32Driver() );
    }

    // Without a key provider, encrypted suffixes are ignored and those files are treated as plain
    // files. A suffix listed in both sets ends up encrypted, since it is added last.
    if ( keyArrayProvider != null )
    {
      // One parameter set backed by the key provider is shared by all encrypted suffixes.
      Type0RaesParameters parameters = new CommonProtectedRaesParameters( keyArrayProvider );
      SuffixSet encryptedSuffixes = new SuffixSet( encryptedFileExtensions );
      for ( String suffix : encryptedSuffixes )
      {
        detectorConfiguration.put( suffix, new ProtectedZipRaesDriver( parameters ) );
      }
    }

    _archiveDetector = new DefaultArchiveDetector( DEFAULT_DETECTOR, detectorConfiguration );
    logArchiveDetectorConfiguration( _archiveDetector );
  }


  /**
   * The archive detector.
   * 
   * @return Returns the archive detector.
   */
  public ArchiveDetector getArchiveDetector()
  {
    return _archiveDetector;
  }

}
