/*
 * Holds the local certificate obtained from SecurityLibrary, either loaded from a
 * password-protected file or fetched directly, and verifies peer certificates against it.
 * loadCertificate or fetchCertificate must succeed before verify does any work, because each
 * success sets the loaded flag that verify checks. Both store the library's LoadCerResult for
 * getLoadCerResult. When an attempt fails, the certificate bytes become a five-byte array rather
 * than null.
 */
package com.siemens.fsp.epos.nx_impl.security;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.sl.LoadCerResult;
import com.siemens.fsp.quickstep.sl.SecurityLibrary;
import com.siemens.fsp.quickstep.sl.VerifyCerResult;

public class CertificateManager {

    private Logger myLogger;

  private byte[] myCert = null;

  /**
   * Set to true by a successful load or fetch; until then verify refuses to call the library.
   */
  private boolean myCertificateIsLoaded = false;

  private LoadCerResult myLoadCerResult;

    public CertificateManager() {
        // The logger is looked up by the NX class name, not by this class's name.
        myLogger = Logging.getLogger (NX.class.getName ());
        if (myLogger.isLoggable (Level.DEBUG))
            myLogger.logp (Level.DEBUG, getClass().getName (), "constructor", "user.dir : " + System.getProperty ("user.dir"));
    }

    /**
     * Loads the certificate from the given file.
     * @param aFilename name of the file where the certificate is stored
     * @param aPassword password to open file
     * @return  true if loading has been successful, false on error.
     */
  public boolean loadCertificate (String aFilename, String aPassword)
  {
    myLogger.logp(Level.DEBUG, getClass().getName(), "loadCertificate",
                  new StringBuffer("aFilename : ").append(aFilename).toString());
    // Both arguments must be non-null; otherwise control skips the library call and reaches the
    // error 2 path below.
    if (aFilename != null && aPassword != null) {
      myLoadCerResult = SecurityLibrary.loadCertificate(aFilename, aPassword);
      if (myLoadCerResult != null) {
        myCert = myLoadCerResult.getCert();
        // A result without certificate bytes counts as a failure even though the library returned
        // an object.
        if (myCert == null) {
          myLogger.logp(
              Level.ERROR,
              "CertificateManager",
              "loadCertificate",
              new StringBuffer("can not load certificate error 1 ").
              append(aFilename).toString());
          myCert = new byte[5];
          return false;
            }
            myCertificateIsLoaded = true;
            return true;
        } else {
            myLogger.logp(Level.ERROR, getClass().getName(), "loadCertificate",
                          "SecurityLibrary.loadCertificate returned null");
    myCert = new byte[5];
    return false;
  }
}
    // Reached only when the file name or password is null, since every branch inside the check
    // above returns.
    myLogger.logp (Level.ERROR, "CertificateManager", "loadCertificate", new StringBuffer ("can not load certificate error 2 ").append (aFilename).toString ());
  myCert = new byte[5];
  return false;
}

    /**
     * Retrieves the certificate from the security library.
     * @return  true if certificate retrieval has been successful, false on error.
     */
    public boolean fetchCertificate() {
        // Unlike loadCertificate this needs no file or password, and a result with no bytes fails
        // without logging.
        myLoadCerResult = SecurityLibrary.getCertificate();
        if( myLoadCerResult != null ) {
            myCert = myLoadCerResult.getCert();
            if( myCert == null ) {
                myCert = new byte[ 5 ];
                return false;
            }
            myCertificateIsLoaded = true;
            return true;
        } else {
            myLogger.logp( Level.ERROR, getClass().getName(), "fetchCertificate", "SecurityLibrary.getCertificate returned null" );
            myCert = new byte[ 5 ];
            return false;
        }
    }
/**
 *
 *
 * Retrieves the certificate under the object
 */
    public byte[] getCert()
    {
  // Null before any load or fetch attempt; afterwards either the library's bytes or a five-byte
  // array.
  return myCert;
}

    public VerifyCerResult verify( byte[] aPeerCert ) {
        if( myLogger.isLoggable( Level.DEBUG ) ) {
            myLogger.logp( Level.DEBUG, getClass().getName(), "verify", " 1" );
        }
        // A null return covers both a missing certificate and a null library result, so callers
        // can't tell them apart; AuthorisationInfo maps a null verify result to OTHER.
        if( myCertificateIsLoaded ) {
            VerifyCerResult theVerifyCerResult = SecurityLibrary.verifyCertificate( aPeerCert );
            if( theVerifyCerResult == null ) {
                myLogger.logp( Level.ERROR, getClass().getName(), "verify", "SecurityLibrary.verifyCertificate returned null" );
                return null;
            }

            if( myLogger.isLoggable( Level.DEBUG ) ) {
                myLogger.logp( Level.DEBUG, getClass().getName(), "verify", " 2" );
            }
            return theVerifyCerResult;
        } else {
            myLogger.logp( Level.ERROR, getClass().getName(), "verify", "Certificate is not configured" );
            return null;
        }
    }

    /**
     * The last result stored by loadCertificate or fetchCertificate, which may hold null
     * certificate bytes; a loadCertificate call with a null argument leaves it unchanged.
     */
    public LoadCerResult getLoadCerResult () {
        return myLoadCerResult;
    }
}
