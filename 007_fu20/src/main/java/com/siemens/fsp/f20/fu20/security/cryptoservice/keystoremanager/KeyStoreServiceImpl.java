/*
 * Loads, re-saves and re-keys Java KeyStore data under one of three password types, and reads the
 * key entry's private key, chain certificates and public key. A KeyStore comes in as bytes and
 * goes out as bytes or as a temporary file. Along the way its entry password can be swapped, and
 * its first or second chain certificate can be read. Two secret keys and one certificate are read
 * from key store files resolved through SecurityUtils and kept in instance fields after the first
 * successful read. The node-locked password is derived once, in the constructor, from the hardware
 * IDs that QuickStepHandler returns. Null inputs are rejected by Eclipse Assert checks, and
 * security or I/O failures are rethrown as internal-error FS20CryptoServiceException, mostly after
 * logging.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager;

import com.siemens.fsp.f20.fu20.quickstep.QuickStepHandler;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.plugin.FS20CryptoServicePlugin;
import com.siemens.fsp.f20.fu20.security.cryptoservice.utils.SecurityUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.core.NodeID;
import com.siemens.fsp.turia.security.cryptoservice.CryptoServiceFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;

import javax.crypto.SecretKey;

import org.eclipse.core.runtime.Assert;

/**
 * KeyStore service for managing the keys
 * Extends KeystoreBase
 *
 */

public final class KeyStoreServiceImpl extends KeyStoreBase {

    private static final Log log = LogFactory.getLog(FS20CryptoServicePlugin.getDefault(), KeyStoreServiceImpl.class);
    /**
     * These static strings and messages are set only in the static initializer below and then used
     * as file locations, the entry alias, fixed passwords, temp file name parts and log or assert
     * texts.
     */
    private static final String fsmKeyLocation;
    private static final String keyLocation;
    private static final String keyAlias;
    private static final String toolKeysPassword;
    private static final String storeNullMessage;
    private static final String tempFilePrefix;
    private static final String tempFileSuffix;
    private static final String certificateLocation;
    private static final String notNodeLockedPassword;
    /**
     * Set once by the constructor and returned as the NODE_LOCKED password, so hardware changes
     * after construction don't alter it.
     */
    private String nodeLockedPassword = null;
    /**
     * Lazily filled caches: each stays null until its first successful load, and a failed load
     * leaves it null so the next call tries again.
     */
    private X509Certificate certificate = null;
    private SecretKey key = null;
    private SecretKey fsmKey = null;
    
    /**
     * Log and assert texts used by fixed index; entry 21 is used instead as a system property name
     * when reading the host name.
     */
    private static final String[] messages;

    // Strings are stored encoded and decoded once when the class is loaded.
    static {
        tempFileSuffix = decode("");
        certificateLocation = decode("");
        fsmKeyLocation = decode("");
        keyLocation = decode("");
        keyAlias = decode("");
        toolKeysPassword = decode("");
        storeNullMessage = decode("");
        tempFilePrefix = decode("");
        notNodeLockedPassword = decode("");
        // Sized 24 so that indexes 0 to 23, the highest used anywhere below, are all valid.
        String[] decoded = new String[24];
        decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        decoded[3] = decode("");
        decoded[4] = decode("");
        decoded[5] = decode("");
        decoded[6] = decode("");
        decoded[7] = decode("");
        decoded[8] = decode("");
        decoded[9] = decode("");
        decoded[10] = decode("");
        decoded[11] = decode("");
        decoded[12] = decode("");
        decoded[13] = decode("");
        decoded[14] = decode("");
        decoded[15] = decode("");
        decoded[16] = decode("");
        decoded[17] = decode("");
        decoded[18] = decode("");
        decoded[19] = decode("");
        decoded[20] = decode("");
        decoded[21] = decode("");
        decoded[22] = decode("");
        decoded[23] = decode("");
        messages = decoded;
    }

    /**
     * XORs each char with one of five masks cycling by position modulo 5; for example index 7
     * gives 7 % 5 = 2 and mask 25. Applying the same masks twice restores the input, and the
     * result is interned.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 115;
                    break;
                case 1:
                    mask = 114;
                    break;
                case 2:
                    mask = 25;
                    break;
                case 3:
                    mask = 110;
                    break;
                default:
                    mask = 36;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
        }
        return new String(chars).intern();
    }


    /**
     * Derives the node-locked password eagerly, so every later NODE_LOCKED load or save uses this
     * one value.
     */
    KeyStoreServiceImpl() throws FS20CryptoServiceException {
        this.nodeLockedPassword = computeHardwarePassword();
    }


    /**
     * Decodes the bytes with the old password, changes the key entry password, then serializes
     * under the new password; the store has to be loaded with the old password before its entry
     * can be re-protected.
     */
    byte[] reencryptKeyStore(byte[] dataToReencrypt, PasswordType passwordType, PasswordType newPasswordType) throws FS20CryptoServiceException {
        try {
            Assert.isNotNull(dataToReencrypt, messages[1]); 
            KeyStore keyStore = load(dataToReencrypt, getPassword(passwordType));
            Assert.isNotNull(keyStore, KeyStoreServiceImpl.storeNullMessage);
            keyStore = changeStorePassword(keyStore, passwordType, newPasswordType);
            Assert.isNotNull(keyStore, messages[3]); 
            return saveToByteArray(keyStore, getPassword(newPasswordType));
        } catch (GeneralSecurityException e) {
            log.error(new StringBuilder(messages[2]).append(e.getMessage()).toString()); 
            throw FS20CryptoServiceException.createInternalError(e);
        } catch (IOException e) {
            log.error(new StringBuilder(messages[0]).append(e.getMessage()).toString()); 
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }

    /**
     * Re-protects only the entry whose alias getKeyEntryAlias returns; a null alias fails the
     * assert, which is not one of the caught exception types.
     */
    KeyStore changeStorePassword(KeyStore keyStore, PasswordType passwordType, PasswordType newPasswordType) throws FS20CryptoServiceException {
        try {
            Assert.isNotNull(keyStore, KeyStoreServiceImpl.storeNullMessage);
            log.trace(new StringBuilder(messages[23]).append(passwordType).append(messages[22]).append(newPasswordType).toString());
            String entryAlias = getKeyEntryAlias(keyStore);
            Assert.isNotNull(entryAlias, messages[7]); 
            return changePassword(entryAlias, keyStore, getPassword(passwordType),
                    getPassword(newPasswordType));
        } catch (GeneralSecurityException e) {
            log.error(new StringBuilder(messages[2]).append(e.getMessage()).toString()); 
            throw FS20CryptoServiceException.createInternalError(e);
        }catch (IOException e) {
            log.error(new StringBuilder(messages[0]).append(e.getMessage()).toString()); 
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }
    
    /**
     * Returns the certificate at chain position 1, or null when the chain has only one
     * certificate.
     */
    X509Certificate getBcCaCertificate(KeyStore keyStore, PasswordType pwdtype) throws FS20CryptoServiceException {
        return getCertificateFromChain(keyStore, pwdtype, CertificateSource.BC_CA);
    }


    /**
     * Returns the certificate at chain position 0, or null when the chain is empty.
     */
    X509Certificate getFsToolCertificate(KeyStore keyStore, PasswordType pwdtype)  throws FS20CryptoServiceException {
        return getCertificateFromChain(keyStore, pwdtype, CertificateSource.FS20_TOOL);
    }

    /**
     * Opens the file at certificateLocation with the TOOL_KEYS password and caches the certificate
     * stored under keyAlias; if that alias has no certificate, null is cached and the file is read
     * again on the next call.
     */
    X509Certificate loadCertificate() throws FS20CryptoServiceException {
        if (this.certificate == null) {
            File file =  SecurityUtils.resolveLocation(certificateLocation); 
            Assert.isNotNull(file, messages[19]); 
            try (FileInputStream inputStream = new FileInputStream(file)) {
                KeyStore ks = load(inputStream, getPassword(PasswordType.TOOL_KEYS));
                this.certificate = (X509Certificate) ks.getCertificate(keyAlias);
            } catch (IOException e) {
                log.error(new StringBuilder(messages[18]).append(e.getMessage()).toString()); 
                throw FS20CryptoServiceException.createInternalError(e);
            } catch (GeneralSecurityException e) {
                log.error(new StringBuilder(messages[20]).append(e.getMessage()).toString()); 
                throw FS20CryptoServiceException.createInternalError(e);
            }
        }
        return this.certificate;
    }

    /**
     * Gets the Secret Key
     * @param fileLocation : file location of the key
     * @return : the secret key of above file.
     * @throws FS20CryptoServiceException
     */
    private SecretKey loadSecretKey(String fileLocation) throws FS20CryptoServiceException {
        // Is not cached itself; getSecretKey and getFSMKey keep the results, one per file
        // location.
        File file = SecurityUtils.resolveLocation(fileLocation);
        Assert.isNotNull(file, KeyStoreServiceImpl.messages[11]); 
        try (FileInputStream inputStream = new FileInputStream(file)) {
            final KeyStore ks = load(inputStream, getPassword(PasswordType.TOOL_KEYS));
            // The same TOOL_KEYS password unlocks both the store and the entry under keyAlias.
            final Key key = ks.getKey(keyAlias, getPassword(PasswordType.TOOL_KEYS).toCharArray());
            byte[] encoded = key.getEncoded();
            // Forces the key material to exactly 32 bytes: a 16-byte key gets 16 zero bytes
            // appended, while a 48-byte key keeps only its first 32.
            byte[] keyData = Arrays.copyOf(encoded, 32);
            return CryptoServiceFactory.getCryptoService().generateKey(keyData);
        } catch (final IOException | GeneralSecurityException | CryptoServiceException e) {
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }
    

    /**
     * Reads the key store file at keyLocation on first use; later calls return the same instance.
     */
    SecretKey getSecretKey() throws FS20CryptoServiceException {
        if (this.key == null) {
            this.key = loadSecretKey(KeyStoreServiceImpl.keyLocation); 
        }
        return this.key;
    }
    
    /**
     * Same caching scheme as getSecretKey, but for the file at fsmKeyLocation and its own field.
     */
    public SecretKey getFSMKey() throws FS20CryptoServiceException {   
        if (this.fsmKey == null) {
            this.fsmKey = loadSecretKey(KeyStoreServiceImpl.fsmKeyLocation); 
        }
        return this.fsmKey;
    }

    /**
     * Picks a chain position from certSource, for example BC_CA gives 1. A source outside both
     * cases raises an unexpected-error exception.
     */
    private X509Certificate getCertificateFromChain(KeyStore keyStore, PasswordType pwdtype, CertificateSource certSource) throws FS20CryptoServiceException {
        try {
            Assert.isNotNull(keyStore, storeNullMessage);
            String entryAlias = getKeyEntryAlias(keyStore);
            Assert.isNotNull(entryAlias, messages[7]); 
            Certificate[] chain = keyStore.getCertificateChain(entryAlias);
            int position = 0;
            switch (certSource) {
                case BC_CA:
                    position = 1;
                    break;
                case FS20_TOOL:
                    position = 0;
                    break;
                default:
                    throw FS20CryptoServiceException.createUnexpectedError();
            }
            // A short chain yields null rather than an error: a one-certificate chain has length
            // 1, so BC_CA at position 1 returns null while FS20_TOOL still returns chain[0].
            if(chain.length <= position)
                return null;
            return (X509Certificate) chain[position];
        } catch (GeneralSecurityException e) {
            log.error(new StringBuilder(messages[8]).append(e.getMessage()).toString()); 
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }

    /**
     * Unlocks the entry returned by getKeyEntry with the password for pwdtype, and returns null
     * when no entry is found.
     */
    PrivateKey getPrivateKey(KeyStore keyStore, PasswordType pwdtype)  throws FS20CryptoServiceException {
        try { 
            Assert.isNotNull(keyStore, storeNullMessage); 
            KeyStore.PrivateKeyEntry entries = getKeyEntry(keyStore, getPassword(pwdtype));
            if (entries == null) {
                return null;
            }
            PrivateKey privateKey = entries.getPrivateKey();
            return privateKey;
        } catch (GeneralSecurityException e) {
            log.error(new StringBuilder(messages[6]).append(e.getMessage()).toString()); 
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }
    
    /**
     * Reads the public key from the position-0 chain certificate and returns null when the chain
     * is empty.
     */
    PublicKey getPublicKey(KeyStore keyStore, PasswordType pwdtype)  throws FS20CryptoServiceException {
        Assert.isNotNull(keyStore, storeNullMessage); 
        X509Certificate toolCert = getFsToolCertificate(keyStore, pwdtype);
        if (toolCert == null) {
            return null;
        }
        PublicKey key = toolCert.getPublicKey();
        return key;
    }


    /**
     * Decodes the bytes with the password chosen by pwdtype; a wrong password or damaged data
     * comes back as an internal error after logging.
     */
    KeyStore loadKeyStore(byte[] dataInputStream, PasswordType pwdtype) throws FS20CryptoServiceException {
        try {
            Assert.isNotNull(dataInputStream, messages[17]); 
            KeyStore ks = load(dataInputStream, getPassword(pwdtype));
            return ks;
        } catch (GeneralSecurityException e) {
            log.error(new StringBuilder(messages[15]).append(e.getMessage()).toString()); 
            throw FS20CryptoServiceException.createInternalError(e);
        } catch (IOException e) {
            log.error(new StringBuilder(messages[16]).append(e.getMessage()).toString()); 
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }


    /**
     * Serializes the whole store under the password for pwdtype, which may differ from the one it
     * was loaded with.
     */
    byte[] saveToBytes(KeyStore keyStore, PasswordType pwdtype) throws FS20CryptoServiceException {
        try {
            Assert.isNotNull(keyStore, storeNullMessage); 
            return saveToByteArray(keyStore, getPassword(pwdtype));
        } catch (GeneralSecurityException e) {
            log.error(new StringBuilder(messages[14]).append(e.getMessage()).toString()); 
            throw FS20CryptoServiceException.createInternalError(e);
        } catch (IOException e) {
            log.error(new StringBuilder(messages[13]).append(e.getMessage()).toString()); 
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }


    /**
     * Writes the store under the password for pwdtype to a new temp file and hands the file to the
     * caller.
     */
    File saveToTempFile(KeyStore keyStore, PasswordType pwdtype) throws FS20CryptoServiceException {
        try {
            Assert.isNotNull(keyStore, KeyStoreServiceImpl.storeNullMessage); 
            File tempFile = File.createTempFile(KeyStoreServiceImpl.tempFilePrefix, KeyStoreServiceImpl.tempFileSuffix);
            // Registered before writing, so the file is scheduled for removal at normal JVM exit
            // even if saveToFile fails.
            tempFile.deleteOnExit();
            saveToFile(keyStore, getPassword(pwdtype), tempFile);
            return tempFile;
        } catch (GeneralSecurityException e) {
            log.error(new StringBuilder(messages[5]).append(e.getMessage()).toString()); 
            throw FS20CryptoServiceException.createInternalError(e);
        } catch (IOException e) {
            log.error(new StringBuilder(messages[4]).append(e.getMessage()).toString()); 
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }


    /**
     * Always reads the position-0 certificate, looked up under the NODE_LOCKED password type, and
     * asserts that it is present before getBCID extracts the id.
     */
    String getBcId(KeyStore keyStore) throws FS20CryptoServiceException {
        try { 
            Assert.isNotNull(keyStore, KeyStoreServiceImpl.storeNullMessage);
            X509Certificate certificate = getFsToolCertificate(keyStore, PasswordType.NODE_LOCKED);
            Assert.isNotNull(certificate, messages[9]); 
            return getBCID(certificate); 

        } catch (GeneralSecurityException e) {
            log.error(new StringBuilder(messages[10]).append(e.getMessage()).toString()); 
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }


    String getNodeLockedPassword() {
        return nodeLockedPassword;
    }

    /**
     * Collects the hardware ID strings in the collection's iteration order; that order shapes the
     * interleaving in deriveHash and so changes the password.
     */
    private String computeHardwarePassword() throws FS20CryptoServiceException {

        Collection<NodeID> hwids = QuickStepHandler.getAllHardwareIDs();
        String[] hws = new String[hwids.size()];
        int i = 0;
        for (final NodeID hwid : hwids) {
            hws[i++] = hwid.getId();
        }
        return (deriveHash(hws));
    }


    /**
     * Works like computeHardwarePassword but puts the lowercased host name first, read from the
     * system property named by messages[21]. A missing property adds an empty segment, and the
     * value is recomputed on every call.
     */
    public String getUserNodeLockPassword() {
        
        Collection<NodeID> hwids = QuickStepHandler.getAllHardwareIDs();
        // One extra slot, because index 0 holds the host name and the hardware IDs start at index
        // 1.
        String[] hws = new String[hwids.size() + 1];
        String hostName = System.getProperty(messages[21]);
        hws[0] = hostName == null ? "" : hostName.toLowerCase(); 
        int i = 1;
        for (final NodeID hwid : hwids) {
            hws[i++] = hwid.getId();
        }
        return (deriveHash(hws));
    }

    
    /**
     * Maps each password type to its source: the node-locked password from construction, or one of
     * two fixed strings. A null passwordType makes the switch throw NullPointerException.
     */
    String getPassword(PasswordType passwordType) throws FS20CryptoServiceException {
        String password;
        switch (passwordType) {
        case NODE_LOCKED:
            password = this.nodeLockedPassword;
            break;
        case NOT_NODE_LOCKED:
            password = notNodeLockedPassword;
            break;
        case TOOL_KEYS:
            password = toolKeysPassword;
            break;
        default:
            log.error(messages[12]);
            throw FS20CryptoServiceException.createUnexpectedError();
        }
        return password;
    }

    /**
     * Requires at least one segment and no null segments: an empty array leaves longestIndex at
     * -1, so keySegments[-1] throws ArrayIndexOutOfBoundsException.
     */
    private final String deriveHash(String[] keySegments) {
        int longestIndex = -1;
        int longestSize = -1;
        // Uses a strict greater-than, so when lengths tie the earliest segment counts as longest.
        for (int i = 0; i < keySegments.length; i++) {
            if (keySegments[i].length() > longestSize) {
                longestIndex = i;
                longestSize = keySegments[i].length();
            }
        }

        StringBuilder builder = new StringBuilder();
        int index = 0;
        // Interleaves the segments position by position, longest first, then the others in array
        // order while they still have chars; "abc" and "de" give "adbec".
        while (index < keySegments[longestIndex].length()) {
            builder.append(keySegments[longestIndex].substring(index, index + 1));
            for (int i = 0; i < keySegments.length; i++) {
                if (i != longestIndex) {
                    if (keySegments[i].length() > index) {
                        builder.append(keySegments[i].substring(index, index + 1));
                    }
                }
            }
            index++;
        }

        String combinedKey = builder.toString();

        // RS hash
        long hash = 0;
        // The multiplier a is an int and wraps at 32 bits on each update, while hash*a is computed
        // as a long and wraps at 64 bits.
        int b = 378551;
        int a = 63689;
        for (int i = 0; i < combinedKey.length(); i++) {
            hash = hash * a + combinedKey.charAt(i);
            a = a * b;
        }

        String hSwap10 = Long.toHexString(hash);
        // PJW hash
        
        long bitsInUnsignedInt = 32;
        long threeQuarters = bitsInUnsignedInt * 3 / 4;
        long oneEighth = bitsInUnsignedInt / 8;
        // With 32 - 4 = 28, this mask sets bits 28 to 63 of the long.
        long highBits = 0xFFFFFFFFFFFFFFFFL << (bitsInUnsignedInt - oneEighth);
        long pjwHash = 0;
        long spareValue = 0;
        // The PJW step runs only when combinedKey is non-empty and starts with a char up to 'n';
        // otherwise pjwHash stays 0 and the next step hashes the string "0".
        if (combinedKey.length() > 0 && combinedKey.charAt(0) <= "n".charAt(0)) { 
            hSwap10 = Long.toHexString(hash);
            for (int i = 0; i < hSwap10.length(); i++) {
                pjwHash = (pjwHash << oneEighth) + hSwap10.charAt(i);
                // Shift binds tighter than & and ^, so the bits at 28 and above are folded down by
                // 24, XORed in, and then cleared by the final mask.
                if ((pjwHash & highBits) != 0)
                    pjwHash = (pjwHash ^ (pjwHash & highBits) >> threeQuarters) & (~highBits);
            }
        }

        // BKDR hash
        String hSwap11 = Long.toHexString(pjwHash);
        // Hashes the hex text of the previous result; for pjwHash 0 the text is "0", giving
        // bkdrHash = 48, the char code of '0'.
        long bkdrHash = 0;
        long seed = 131;
        for (int i = 0; i < hSwap11.length(); i++)
            bkdrHash = bkdrHash * seed + hSwap11.charAt(i);
        
        // FNV-style hash
        String hSwap12 = Long.toHexString(bkdrHash);

        // A negative long constant; the products below wrap modulo 2^64, and each step multiplies
        // first and then XORs in the char.
        long fnvPrime = -2128831035;
        long fnvHash = 0;
        for (int i = 0; i < hSwap12.length(); i++)
            fnvHash = fnvHash * fnvPrime ^ hSwap12.charAt(i);

        // SDBM hash
        String hSwap13 = Long.toHexString(fnvHash);

        // The two shifts minus the value equal multiplying by 64 + 65536 - 1 = 65599 before the
        // char is added.
        long sdbmHash = 0;
        for (int i = 0; i < hSwap13.length(); i++)
            sdbmHash = (sdbmHash << 6) + (sdbmHash << 16) - sdbmHash + hSwap13.charAt(i);
        
        // DJB hash

        String hSwap14 = Long.toHexString(sdbmHash);
        // Hashes combinedKey directly, not the previous results, using djbHash * 33 + char from
        // the seed 5381.
        long djbHash = 5381L;
        for (int i = 0; i < combinedKey.length(); i++) {
            djbHash = ((djbHash << 5) + djbHash) + combinedKey.charAt(i);
        }
        // Long.toHexString prints negative values as unsigned, so each half is 1 to 16 lowercase
        // hex digits and the password is at most 32 chars.
        String calculatedNLPassword = hSwap14 + Long.toHexString(djbHash);
        return calculatedNLPassword;
    }
    
}
