/*
 * Keeps the store's name/value map encrypted with a symmetric key. Read decrypts an input stream
 * through the CryptoService and replaces the whole in-memory map with what it decodes. Write
 * encrypts the current map onto an output stream. The stream format is Java object serialization:
 * a header followed by alternating key and value strings, with no count, ending at end of stream.
 * Both methods are synchronized like the inherited map operations, so neither one sees a
 * half-updated map.
 */
package com.siemens.fsp.turia.security.cryptostore.impl;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.cryptoservice.CryptoService;
import com.siemens.fsp.turia.security.cryptoservice.CryptoServiceFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreContainer;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.security.Key;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

import org.eclipse.core.runtime.Assert;

/**
 * This implementation of the CryptoStore interface is a symmetric CryptoStore, which uses the CryptoService
 * for symmetric CryptoStore content protection.
 */
public class SymmetricCryptoStore extends CryptoStoreAbstractImpl {

    private static final Log LOGGER = LogFactory.getLog(SymmetricCryptoStore.class);

    /**
     * Constructs a SymmetricCryptoStore using the CryptoStoreContainer.
     *
     * @param configuration the container managing the physical resources
     */
    public SymmetricCryptoStore(CryptoStoreContainer configuration) {
        super(configuration);
    }

    @Override
    public synchronized void read(InputStream is, Key key) throws CryptoServiceException, IOException {
        // Only a SecretKey is accepted; any other Key fails this assertion with an
        // AssertionFailedException before any stream is touched.
        Assert.isTrue(key instanceof SecretKey,
                "SymmetricCryptoStore.read(): the provided Key object is not a SecretKey");
        CryptoService cs = CryptoServiceFactory.getCryptoService();
        try {
            // The previous map is discarded, not merged, so entries missing from the stream also
            // disappear from memory.
            setKeyStoreMap(deserializeData(cs.getCryptoInputStream((SecretKey) key, is)));
        } catch (CryptoServiceException e) {
            LOGGER.error(".write(): failed to decrypt symmetric crypto-store data", e);
            // Logged and rethrown unchanged, so the caller still decides how to recover.
            throw e;
        } catch (IOException e) {
            LOGGER.error(".write(): failed to load symmetric crypto-store data", e);
            throw e;
        }
    }

    @Override
    public synchronized void write(OutputStream os, Key key) throws CryptoServiceException, IOException {
        Assert.isTrue(key instanceof SecretKey,
                "SymmetricCryptoStore.read(): the provided Key object is not a SecretKey");
        CryptoService cs = CryptoServiceFactory.getCryptoService();
         try {
            // Entries are written in the HashMap's iteration order, which need not match insertion
            // order.
            serializeData(getKeyStoreMap(), cs.getCryptoOutputStream((SecretKey) key, os));
        } catch (CryptoServiceException e) {
            LOGGER.error(".write(): failed to encrypt symmetric crypto-store data", e);
            throw e;
        } catch (IOException e) {
            LOGGER.error(".write(): failed to save symmetric crypto-store data", e);
            throw e;
        }
    }

    private Map<String, String> deserializeData(InputStream is) throws IOException, CryptoServiceException {
        Map<String, String> dataMap = new HashMap<String, String>();
        ObjectInputStream ois = null;
        try {
            // The constructor reads the serialization header, so a zero-length decrypted input
            // ends here with an EOFException and yields an empty map.
            ois = new ObjectInputStream(is);
        } catch (EOFException e) {
            LOGGER.debug(".deserializedData(): input file is empty");
            return dataMap;
        }
        try {
            // entries are stored as alternating key and value objects until end of stream
            while (true) {
                // Example: a map {a=1} comes back as header, "a", "1"; the third readObject
                // reaches end of stream and ends the loop.
                String key = (String) ois.readObject();
                String val = (String) ois.readObject();
                dataMap.put(key, val);
            }
        } catch (EOFException e) {
            // Reaching end of stream is the normal exit, and the map built so far is returned.
            ois.close();
        } catch (ClassNotFoundException e) {
            // An object whose class cannot be resolved is reported as a crypto-store source error.
            throw CryptoServiceException.errorCryptoStoreSource(e);
        }
        return dataMap;
    }

    private void serializeData(Map<String, String> dataMap, OutputStream os) throws IOException {
        ObjectOutputStream oos = new ObjectOutputStream(os);
        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            oos.writeObject(entry.getKey());
            oos.writeObject(entry.getValue());
        }
        oos.flush();
        // Closing the object stream also closes the wrapped stream returned by the CryptoService.
        oos.close();
    }

}
