package com.siemens.fsp.quickstep.sl;

import java.io.FileNotFoundException;

/**
 * X509 tool for PKI operations
 */
public interface CerTool {

    /**
     * Returns Certificate Information
     *
     * @param certFile path to certificate
     * @return the certificate information
     */
    CerInfo getCerInfo( String certFile );

    /**
     * Returns certificate information
     *
     * @param keyStoreFile path to pfx file
     * @param keyStorePass password of keystore
     * @return the certificate information
     */
    CerInfo getPfxInfo( String keyStoreFile, String keyStorePass );

    /**
     * Updates an existing keystore file with new machine data
     *
     * @param keystoreFile original keystore file
     * @param keystorePass original keystore password
     * @param newKeyStoreFile new keystore file
     * @param newKeyStorePass new keystore password
     * @throws FileNotFoundException if old file was not found
     */
    boolean update( String keystoreFile, String keystorePass, String newKeyStoreFile, String newKeyStorePass )
            throws FileNotFoundException;

    /**
     * Changes the password for a p12 file
     *
     * @param keystoreFile path to the original keystore/pfx file
     * @param oldPassword old password of the keystore/pfx file
     * @param newPassword new password of the keystore/pfx file
     * @throws FileNotFoundException if old file was not found
     */
    boolean changePassword( String keystoreFile, String oldPassword, String newPassword )
            throws FileNotFoundException;
}
