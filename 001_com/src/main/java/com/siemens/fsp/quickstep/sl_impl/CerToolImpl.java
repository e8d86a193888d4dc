/*
 * Reads the expiration date and business channel of an X.509 certificate file, or of the first key
 * entry in a PKCS#12 key store, and rewrites a key store under a new password. Key stores are
 * opened through load, and createCerInfo turns a certificate into the answer. Failures are logged
 * at error level and returned as null or false. Only a missing source key store in update and
 * changePassword is thrown to the caller.
 */
package com.siemens.fsp.quickstep.sl_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.sl.CerInfo;
import com.siemens.fsp.quickstep.sl.CerTool;
import com.siemens.fsp.quickstep.sl.SecurityLibrary;
import com.siemens.fsp.quickstep.sl.util.SecurityLibraryUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.TimeZone;

/**
 * X509 tool working on certificate files and PKCS#12 key stores.
 */
class CerToolImpl implements CerTool {

    /**
     * Used both to read key stores and to create the rewritten one, so every file handled here is
     * PKCS#12.
     */
    private static final String KEYSTORE_TYPE = "PKCS12";

    public CerInfo getCerInfo(String certFile) {
        try {
            // Any failure, from a missing file to a certificate that is not X.509, ends in the
            // catch and yields null; the finally closes the stream either way.
            final InputStream theInput = new FileInputStream(certFile);
            try {
                return createCerInfo((X509Certificate) CertificateFactory.getInstance("X.509")
                        .generateCertificate(theInput));
            } finally {
                theInput.close();
            }
        } catch (Exception anException) {
            log("getCerInfo", "cannot read certificate " + certFile, anException);
            return null;
        }
    }

    public CerInfo getPfxInfo(String keyStoreFile, String keyStorePass) {
        try {
            final KeyStore theKeyStore = load(keyStoreFile, keyStorePass);
            // Aliases come in the key store's enumeration order, and the first key entry decides
            // the result; certificate-only entries are skipped.
            for (Enumeration e = theKeyStore.aliases(); e.hasMoreElements();) {
                final String theAlias = (String) e.nextElement();
                if (theKeyStore.isKeyEntry(theAlias)) {
                    return createCerInfo((X509Certificate) theKeyStore.getCertificate(theAlias));
                }
            }
            // Reached when the store loads but holds no key entry, so there is no exception to
            // log.
            log("getPfxInfo", "no key entry in " + keyStoreFile, null);
        } catch (Exception anException) {
            log("getPfxInfo", "cannot read key store " + keyStoreFile, anException);
        }
        return null;
    }

    public boolean update(String keystoreFile, String keystorePass, String newKeyStoreFile,
            String newKeyStorePass) throws FileNotFoundException {
        final KeyStore theKeyStore;
        try {
            theKeyStore = load(keystoreFile, keystorePass);
        } catch (FileNotFoundException anException) {
            // A missing source file goes to the caller as declared; a wrong password or damaged
            // store is logged and answered with false.
            throw anException;
        } catch (Exception anException) {
            log("update", "cannot read key store " + keystoreFile, anException);
            return false;
        }
        try {
            // Every key is protected by the key store password, so it takes the new one too.
            final KeyStore theNewKeyStore = KeyStore.getInstance(KEYSTORE_TYPE);
            // Loading with a null stream initialises an empty key store, which must happen before
            // entries can be set.
            theNewKeyStore.load(null, null);
            final char[] theNewPass = newKeyStorePass.toCharArray();
            for (Enumeration e = theKeyStore.aliases(); e.hasMoreElements();) {
                final String theAlias = (String) e.nextElement();
                if (theKeyStore.isKeyEntry(theAlias)) {
                    // Each key is read with the old password and stored under the new one, keeping
                    // its whole certificate chain.
                    theNewKeyStore.setKeyEntry(theAlias,
                            theKeyStore.getKey(theAlias, keystorePass.toCharArray()), theNewPass,
                            theKeyStore.getCertificateChain(theAlias));
                } else {
                    theNewKeyStore.setCertificateEntry(theAlias, theKeyStore.getCertificate(theAlias));
                }
            }
            // The source store is fully loaded and its stream closed before this output is opened,
            // which lets changePassword pass the same path for both files.
            final OutputStream theOutput = new FileOutputStream(newKeyStoreFile);
            try {
                theNewKeyStore.store(theOutput, theNewPass);
            } finally {
                theOutput.close();
            }
            return true;
        } catch (Exception anException) {
            log("update", "cannot write key store " + newKeyStoreFile, anException);
            return false;
        }
    }

    public boolean changePassword(String keystoreFile, String oldPassword, String newPassword)
            throws FileNotFoundException {
        return update(keystoreFile, oldPassword, keystoreFile, newPassword);
    }

    /**
     * Loads a PKCS#12 key store.
     */
    private static KeyStore load(String aFile, String aPassword) throws Exception {
        final KeyStore theKeyStore = KeyStore.getInstance(KEYSTORE_TYPE);
        final InputStream theInput = new FileInputStream(aFile);
        try {
            theKeyStore.load(theInput, aPassword.toCharArray());
        } finally {
            theInput.close();
        }
        return theKeyStore;
    }

    /**
     * Takes expiration date (UTC, "yyyy-MM-dd HH:mm:ss") and business channel
     * of a certificate.
     */
    private static CerInfo createCerInfo(X509Certificate aCertificate) {
        final SimpleDateFormat theFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        theFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Formatted in UTC whatever the JVM's default time zone is, so the text is the same on
        // every host.
        final String theExpirationDate = theFormat.format(aCertificate.getNotAfter());
        // getName gives the RFC 2253 form with ',' between attributes, e.g. "CN=x,O=y", for which
        // parseBusinessChannel returns "y", or null if there is no O attribute.
        final String theChannel = SecurityLibraryUtils.parseBusinessChannel(
                aCertificate.getSubjectX500Principal().getName());
        return new CerInfo() {
            public String getExpirationDate() {
                return theExpirationDate;
            }

            public String getDistibutionChannel() {
                return theChannel;
            }
        };
    }

    private void log(String aMethod, String aMessage, Exception anException) {
        if (anException == null) {
            SecurityLibrary.getLogger().logp(Level.ERROR, getClass().getName(), aMethod, aMessage);
        } else {
            SecurityLibrary.getLogger().logp(Level.ERROR, getClass().getName(), aMethod, aMessage, anException);
        }
    }
}
