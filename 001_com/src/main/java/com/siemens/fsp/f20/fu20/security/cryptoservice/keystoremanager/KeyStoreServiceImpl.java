/*
 * Manages key stores protected by one of three passwords selected by PasswordType: two fixed
 * constants and a node-locked password hashed from the machine's hardware IDs once at
 * construction. Callers pass stores as byte arrays or KeyStore objects. Each method maps the
 * PasswordType through getPassword and hands loading, saving, alias lookup and password change to
 * inherited methods such as load, saveToByteArray and changePassword. Most methods log
 * GeneralSecurityException and IOException and rethrow them as FS20CryptoServiceException. A
 * certificate and two secret keys read from resolved file locations are cached in instance fields
 * after their first successful load.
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
import java.util.Iterator;

import javax.crypto.SecretKey;

import org.eclipse.core.runtime.Assert;

public final class KeyStoreServiceImpl extends KeyStoreBase {

    /**
     * Assigned last in the static initializer, after every string constant has been decoded.
     */
    private static final Log log;
    private static final String storeNullMessage;
    private static final String keyAlias;
    private static final String tempSuffix;
    private static final String tempPrefix;
    private static final String certificateLocation;
    private static final String toolKeyLocation;
    private static final String fsmKeyLocation;
    private static final String notNodeLockedPassword;
    private static final String toolKeysPassword;

    /**
     * Cache filled by loadCertificate. It stays null if the store has no certificate under
     * keyAlias, so the next call tries the file again.
     */
    private X509Certificate certificate = null;
    /**
     * Lazy caches for getToolKey and getFSMKey. A failed load leaves them null, so the load is
     * retried on the next call.
     */
    private SecretKey toolKey = null;

    private SecretKey fsmKey = null;
    /**
     * Set once in the constructor and never recomputed, so hardware IDs that change later are not
     * reflected until a new instance is built.
     */
    private String nodeLockedPassword = null;

    /**
     * Twenty-four decoded messages, indexed 0 to 23, used as log prefixes and assertion texts
     * throughout the class.
     */
    private static final String[] stringTable;

    static {
        tempSuffix = decode("");
        keyAlias = decode("");
        tempPrefix = decode("");
        storeNullMessage = decode("");
        toolKeysPassword = decode("");
        fsmKeyLocation = decode("");
        certificateLocation = decode("");
        toolKeyLocation = decode("");
        notNodeLockedPassword = decode("");
        stringTable = new String[] {
                decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
        };
        log = LogFactory.getLog(FS20CryptoServicePlugin.getDefault(), KeyStoreServiceImpl.class);
    }

    /**
     * Reverses the XOR masking applied to the string constants.
     */
    private static String decode(String encoded) {
        // The mask depends only on the character's position modulo 5, so the same routine works on
        // strings of any length. An empty input returns an empty interned string.
        char[] chars = encoded.toCharArray();
        for (int pos = 0; pos < chars.length; pos++) {
            int mask;
            switch (pos % 5) {
                case 0:
                    mask = 81;
                    break;
                case 1:
                    mask = 52;
                    break;
                case 2:
                    mask = 107;
                    break;
                case 3:
                    mask = 107;
                    break;
                default:
                    mask = 121;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ mask);
        }
        // Interning makes equal decoded constants share one String instance.
        return new String(chars).intern();
    }

    /**
     * The password is derived here, so constructing an instance already queries the hardware IDs,
     * and any failure there aborts construction.
     */
    KeyStoreServiceImpl() throws FS20CryptoServiceException {
        this.nodeLockedPassword = this.computeNodeLockedPassword();
    }

    byte[] changeKeyStorePassword(byte[] keyStore, PasswordType oldPasswordType, PasswordType newPasswordType) throws FS20CryptoServiceException {
        try {
            // Assert.isNotNull throws an unchecked assertion failure, which the
            // GeneralSecurityException and IOException handlers below do not catch.
            Assert.isNotNull((Object)keyStore, (String)stringTable[3]);
            // The bytes must decrypt with the old password. The store is re-encrypted in memory
            // and then serialized under the new password, so both passwords must resolve.
            KeyStore loadedKeyStore = this.load(keyStore, this.getPassword(oldPasswordType));
            Assert.isNotNull((Object)loadedKeyStore, (String)storeNullMessage);
            KeyStore reEncryptedKeyStore = this.reencryptStore(loadedKeyStore, oldPasswordType, newPasswordType);
            Assert.isNotNull((Object)reEncryptedKeyStore, (String)stringTable[2]);
            return this.saveToByteArray(reEncryptedKeyStore, this.getPassword(newPasswordType));
        }
        catch (GeneralSecurityException e) {
            log.error(String.valueOf(stringTable[1]) + e.getMessage());
            throw FS20CryptoServiceException.createInternalError(e);
        }
        catch (IOException e) {
            log.error(String.valueOf(stringTable[0]) + e.getMessage());
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }

    /**
     * Rekeys only the entry whose alias getKeyEntryAlias returns, and returns whatever
     * changePassword produces for it.
     */
    KeyStore reencryptStore(KeyStore keyStore, PasswordType existingPasswordType, PasswordType newPasswordType) throws FS20CryptoServiceException {
        try {
            Assert.isNotNull((Object)keyStore, (String)storeNullMessage);
            log.trace(String.valueOf(stringTable[11]) + existingPasswordType + stringTable[10] + newPasswordType);
            String alias = this.getKeyEntryAlias(keyStore);
            Assert.isNotNull((Object)alias, (String)stringTable[6]);
            return this.changePassword(alias, keyStore, this.getPassword(existingPasswordType), this.getPassword(newPasswordType));
        }
        catch (GeneralSecurityException e) {
            log.error(String.valueOf(stringTable[1]) + e.getMessage());
            throw FS20CryptoServiceException.createInternalError(e);
        }
        catch (IOException e) {
            log.error(String.valueOf(stringTable[0]) + e.getMessage());
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }

    /**
     * Returns element 1 of the key entry's certificate chain, or null when the chain has fewer
     * than two certificates.
     */
    X509Certificate getBcCertificate(KeyStore keyStore, PasswordType passwordType) throws FS20CryptoServiceException {
        return this.getCertificateFromChain(keyStore, passwordType, CertificateChainSource.BC_CA);
    }

    /**
     * Returns element 0 of the key entry's certificate chain, the certificate that getPublicKey
     * and getBcId build on.
     */
    X509Certificate getFsToolCertificate(KeyStore keyStore, PasswordType passwordType) throws FS20CryptoServiceException {
        return this.getCertificateFromChain(keyStore, passwordType, CertificateChainSource.FS20_TOOL);
    }

    X509Certificate loadCertificate() throws FS20CryptoServiceException {
        KeyStoreServiceImpl this2 = this;
        // Loads at most once per instance on success. Later calls return the cached certificate
        // without touching the file.
        if (this2.certificate == null) {
            File certifFile = SecurityUtils.resolveLocation(certificateLocation);
            Assert.isNotNull((Object)certifFile, (String)stringTable[21]);
            try (FileInputStream fis = new FileInputStream(certifFile);){
                // The certificate store is always opened with the tool-keys password, whatever
                // password type the caller uses elsewhere.
                KeyStore ks = this2.load(fis, this2.getPassword(PasswordType.TOOL_KEYS));
                this2.certificate = (X509Certificate)ks.getCertificate(keyAlias);
            }
            catch (IOException e) {
                log.error(String.valueOf(stringTable[22]) + e.getMessage());
                throw FS20CryptoServiceException.createInternalError(e);
            }
            catch (GeneralSecurityException ex) {
                log.error(String.valueOf(stringTable[23]) + ex.getMessage());
                throw FS20CryptoServiceException.createInternalError(ex);
            }
        }
        return this.certificate;
    }

    /**
     * Shared by getToolKey and getFSMKey. Both files are read with the tool-keys password and the
     * same keyAlias. Unlike most methods here, failures are wrapped without being logged.
     */
    private SecretKey loadSecretKey(String location) throws FS20CryptoServiceException {
        File keyFile;
        File file = keyFile = SecurityUtils.resolveLocation(location);
        Assert.isNotNull((Object)file, (String)stringTable[12]);
        try (FileInputStream in = new FileInputStream(keyFile);){
            KeyStore ks = this.load(in, this.getPassword(PasswordType.TOOL_KEYS));
            Key secretKey = ks.getKey(keyAlias, this.getPassword(PasswordType.TOOL_KEYS).toCharArray());
            // Arrays.copyOf makes the key material exactly 32 bytes. For example, a 16-byte key
            // gets 16 zero bytes appended, and a 48-byte key is cut to its first 32 bytes.
            return CryptoServiceFactory.getCryptoService().generateKey(Arrays.copyOf(secretKey.getEncoded(), 32));
        }
        catch (IOException | GeneralSecurityException | CryptoServiceException ex) {
            throw FS20CryptoServiceException.createInternalError(ex);
        }
    }

    SecretKey getToolKey() throws FS20CryptoServiceException {
        KeyStoreServiceImpl this2 = this;
        if (this2.toolKey == null) {
            this2.toolKey = this2.loadSecretKey(toolKeyLocation);
        }
        return this2.toolKey;
    }

    public SecretKey getFSMKey() throws FS20CryptoServiceException {
        KeyStoreServiceImpl this2 = this;
        if (this2.fsmKey == null) {
            this2.fsmKey = this2.loadSecretKey(fsmKeyLocation);
        }
        return this2.fsmKey;
    }

    /**
     * Both public certificate getters reach this method. The source picks an index into the chain,
     * and any other enum value ends in an unexpected-error exception.
     */
    private X509Certificate getCertificateFromChain(KeyStore keyStore, PasswordType passwordType, CertificateChainSource certificateChainSource) throws FS20CryptoServiceException {
        try {
            Assert.isNotNull((Object)keyStore, (String)storeNullMessage);
            String alias = this.getKeyEntryAlias(keyStore);
            Assert.isNotNull((Object)alias, (String)stringTable[6]);
            Certificate[] certificateChain = keyStore.getCertificateChain(alias);
            int index = -1;
            switch (certificateChainSource) {
                case BC_CA: {
                    index = 1;
                    break;
                }
                case FS20_TOOL: {
                    index = 0;
                    break;
                }
                default: {
                    throw FS20CryptoServiceException.createUnexpectedError();
                }
            }
            // A short chain yields null rather than an exception. For example, a one-certificate
            // chain answers FS20_TOOL with index 0 but BC_CA with null.
            if (certificateChain.length <= index) return null;
            return (X509Certificate)certificateChain[index];
        }
        catch (GeneralSecurityException e) {
            log.error(String.valueOf(stringTable[5]) + e.getMessage());
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }

    PrivateKey getPrivateKey(KeyStore keyStore, PasswordType passwordType) throws FS20CryptoServiceException {
        try {
            Assert.isNotNull((Object)keyStore, (String)storeNullMessage);
            // getKeyEntry may return null, and this method then returns null instead of throwing.
            KeyStore.PrivateKeyEntry myPrivateKey = this.getKeyEntry(keyStore, this.getPassword(passwordType));
            if (myPrivateKey == null) return null;
            return myPrivateKey.getPrivateKey();
        }
        catch (GeneralSecurityException e) {
            log.error(String.valueOf(stringTable[4]) + e.getMessage());
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }

    /**
     * No try block is needed because getFsToolCertificate already wraps security exceptions. A
     * null certificate gives a null key.
     */
    PublicKey getPublicKey(KeyStore keyStore, PasswordType passwordType) throws FS20CryptoServiceException {
        Assert.isNotNull((Object)keyStore, (String)storeNullMessage);
        X509Certificate certificate = this.getFsToolCertificate(keyStore, passwordType);
        if (certificate == null) return null;
        return certificate.getPublicKey();
    }

    /**
     * Thin wrapper that turns a PasswordType into its password before the inherited load.
     */
    KeyStore loadKeyStore(byte[] data, PasswordType passwordType) throws FS20CryptoServiceException {
        try {
            Assert.isNotNull((Object)data, (String)stringTable[15]);
            return this.load(data, this.getPassword(passwordType));
        }
        catch (GeneralSecurityException e) {
            log.error(String.valueOf(stringTable[17]) + e.getMessage());
            throw FS20CryptoServiceException.createInternalError(e);
        }
        catch (IOException e) {
            log.error(String.valueOf(stringTable[16]) + e.getMessage());
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }

    /**
     * Counterpart of loadKeyStore. Bytes written under one PasswordType can only be loaded back
     * with the same type.
     */
    byte[] serializeKeyStore(KeyStore keyStore, PasswordType passwordType) throws FS20CryptoServiceException {
        try {
            Assert.isNotNull((Object)keyStore, (String)storeNullMessage);
            return this.saveToByteArray(keyStore, this.getPassword(passwordType));
        }
        catch (GeneralSecurityException e) {
            log.error(String.valueOf(stringTable[13]) + e.getMessage());
            throw FS20CryptoServiceException.createInternalError(e);
        }
        catch (IOException e) {
            log.error(String.valueOf(stringTable[14]) + e.getMessage());
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }

    File saveToTempFile(KeyStore keyStore, PasswordType passwordType) throws FS20CryptoServiceException {
        try {
            Assert.isNotNull((Object)keyStore, (String)storeNullMessage);
            // The file exists before any content is written. If saveToFile fails, the empty file
            // stays until deletion at exit.
            File result = File.createTempFile(tempPrefix, tempSuffix);
            // Deletion is registered only for a normal JVM shutdown, so the caller owns the file
            // until then.
            result.deleteOnExit();
            this.saveToFile(keyStore, this.getPassword(passwordType), result);
            return result;
        }
        catch (GeneralSecurityException e) {
            log.error(String.valueOf(stringTable[20]) + e.getMessage());
            throw FS20CryptoServiceException.createInternalError(e);
        }
        catch (IOException e) {
            log.error(String.valueOf(stringTable[19]) + e.getMessage());
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }

    String getBcId(KeyStore ks) throws FS20CryptoServiceException {
        try {
            Assert.isNotNull((Object)ks, (String)storeNullMessage);
            // Reads the index-0 certificate, asserts that it exists, and derives the returned ID
            // from it with the inherited getBCID.
            X509Certificate fsToolsCert = this.getFsToolCertificate(ks, PasswordType.NODE_LOCKED);
            Assert.isNotNull((Object)fsToolsCert, (String)stringTable[7]);
            return this.getBCID(fsToolsCert);
        }
        catch (GeneralSecurityException e) {
            log.error(String.valueOf(stringTable[8]) + e.getMessage());
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }

    String getNodeLockedPassword() {
        return this.nodeLockedPassword;
    }

    /**
     * Hashes the hardware IDs in the collection's iteration order. Changing their order can change
     * the interleaved string and therefore the password.
     */
    private String computeNodeLockedPassword() throws FS20CryptoServiceException {
        Collection<NodeID> ids = QuickStepHandler.getAllHardwareIDs();
        String[] asStrings = new String[ids.size()];
        int i = 0;
        Iterator<NodeID> iterator = ids.iterator();
        // The loop exits only through the return once the iterator is exhausted. Each ID is copied
        // into asStrings first.
        do {
            if (!iterator.hasNext()) {
                return this.hashHardwareIds(asStrings);
            }
            NodeID id = iterator.next();
            asStrings[i++] = id.getId();
        } while (true);
    }

    /**
     * Recomputed on every call and never cached. Slot 0 holds the lowercased system property, or
     * an empty string when it is unset, followed by the hardware IDs, so the property makes this
     * differ from the node-locked password.
     */
    public String getUserNodeLockPassword() {
        Collection<NodeID> ids = QuickStepHandler.getAllHardwareIDs();
        String[] asStrings = new String[ids.size() + 1];
        String USER_NODE_LOCK_PROP_PASS = System.getProperty(stringTable[9]);
        String string = USER_NODE_LOCK_PROP_PASS == null ? "" : USER_NODE_LOCK_PROP_PASS.toLowerCase();
        asStrings[0] = string;
        int i = 1;
        Iterator<NodeID> iterator = ids.iterator();
        while (iterator.hasNext()) {
            NodeID id = iterator.next();
            asStrings[i++] = id.getId();
        }
        return this.hashHardwareIds(asStrings);
    }

    /**
     * A null passwordType makes the enum switch throw NullPointerException. Any enum value not
     * listed is logged and reported as an unexpected error.
     */
    String getPassword(PasswordType passwordType) throws FS20CryptoServiceException {
        switch (passwordType) {
            case NOT_NODE_LOCKED: {
                return notNodeLockedPassword;
            }
            case NODE_LOCKED: {
                return this.nodeLockedPassword;
            }
            case TOOL_KEYS: {
                return toolKeysPassword;
            }
            default:
                break;
        }
        log.error(stringTable[18]);
        throw FS20CryptoServiceException.createUnexpectedError();
    }

    /**
     * Interleaves the characters of the given IDs, starting with the longest one,
     * and folds the result through a chain of string hashes.
     */
    private final String hashHardwareIds(String[] ids) {
        // The input must hold at least one non-null string. With an empty array, index stays -1
        // and ids[index] throws ArrayIndexOutOfBoundsException.
        int bHash = 378551;
        int aHash = 63689;
        long hash = 0L;
        int maxLength = -1;
        int index = -1;
        int i = 0;
        do {
            if (i >= ids.length) {
                break;
            }
            // The strict comparison keeps the first of several equally long IDs as the lead
            // string.
            if (ids[i].length() > maxLength) {
                maxLength = ids[i].length();
                index = i;
            }
            ++i;
        } while (true);
        StringBuilder sb = new StringBuilder();
        i = 0;
        StringBuilder stringBuilder = sb;
        // Builds one character column at a time: the lead ID's character first, then each other ID
        // that is long enough, in array order. For example, {"ab","xyz"} picks "xyz" and yields
        // "xaybz".
        while (i < ids[index].length()) {
            stringBuilder.append(ids[index].substring(i, i + 1));
            for (int j = 0; j < ids.length; ++j) {
                if (ids[j].length() <= i || j == index) continue;
                stringBuilder.append(ids[j].substring(i, i + 1));
            }
            ++i;
        }
        String prepended = stringBuilder.toString();
        int i2 = 0;
        while (i2 < prepended.length()) {
            char current = prepended.charAt(i2);
            // Multiplier aHash is an int, so aHash *= bHash wraps at 32 bits, while the running
            // hash wraps silently as a long.
            hash = hash * aHash + (long)current;
            aHash *= bHash;
            ++i2;
        }
        String reduced = Long.toHexString(hash);
        final long intLen = 32L;
        // Derived from a 32-bit width: shift is 24 and shamt is 4. top is the int -1 << 28, which
        // sign-extends to a long mask of bit 28 and every higher bit.
        final long shift = intLen * 3L / 4L;
        final long shamt = intLen / 8L;
        final long top = -1 << (int)(intLen - shamt);
        long out = 0L;
        long tmp = 0L;
        // The fold runs only when the interleaved string starts with a character no greater than
        // 'n'. Otherwise out stays 0, and the next stage hashes the string "0".
        if (prepended.length() > 0 && prepended.charAt(0) <= 'n') {
            i2 = 0;
            do {
                if (i2 >= reduced.length()) {
                    break;
                }
                // Each hex digit is shifted in four bits at a time. Any bits that reach bit 28 are
                // XORed back down 24 places and cleared, which keeps out below 2^28.
                out = (out << (int)shamt) + (long)reduced.charAt(i2);
                tmp = out & top;
                if (tmp != 0L) {
                    out ^= tmp >> (int)shift;
                    out &= ~top;
                }
                ++i2;
            } while (true);
        }
        reduced = Long.toHexString(out);
        hash = 0L;
        i2 = 0;
        while (i2 < reduced.length()) {
            char current = reduced.charAt(i2);
            // Each stage hashes the hex text of the previous stage rather than its numeric value.
            // Long.toHexString prints negative values as 16 unsigned digits.
            hash = hash * 131L + (long)current;
            ++i2;
        }
        reduced = Long.toHexString(hash);
        hash = 0L;
        i2 = 0;
        while (i2 < reduced.length()) {
            char current = reduced.charAt(i2);
            // Multiply-then-XOR stage with a fixed negative constant, again wrapping silently in
            // 64-bit arithmetic.
            hash = hash * -2128831035L ^ (long)current;
            ++i2;
        }
        reduced = Long.toHexString(hash);
        hash = 0L;
        i2 = 0;
        while (i2 < reduced.length()) {
            char current = reduced.charAt(i2);
            // The shifts and subtraction equal hash times 65599, because 64 + 65536 - 1 = 65599,
            // plus the current character.
            hash = (long)current + (hash << 6) + (hash << 16) - hash;
            ++i2;
        }
        reduced = Long.toHexString(hash);
        // This last stage returns to the interleaved string, not the chained hex. It starts from
        // 5381 and computes hash * 33 + character, since (hash << 5) + hash equals 33 * hash.
        hash = 5381L;
        i2 = 0;
        while (i2 < prepended.length()) {
            char current = prepended.charAt(i2);
            hash = (hash << 5) + hash + (long)current;
            ++i2;
        }
        // The result joins two hex strings of up to 16 digits each, so its length varies with the
        // values and is at most 32 characters.
        return String.valueOf(reduced) + Long.toHexString(hash);
    }

}
