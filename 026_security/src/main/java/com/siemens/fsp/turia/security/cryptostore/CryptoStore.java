package com.siemens.fsp.turia.security.cryptostore;

import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;

/**
 * Interface class for a crypto-store.
 * A CryptoStore is a container for names (Strings) and values (Strings).
 * Concrete implementation of this class will organize names and values in some data structure (e.g. a Map).
 * A CryptoStore is read and written using the read() and write() methods, providing the necessary methods
 * for encrypting or protecting the stored values (in and out streams are set up accordingly).
 * The CryptoStore also provides an interface to a CryptoStoreContainer which wraps the concrete source.
 */
public interface CryptoStore {

    /**
     * Checks if this CryptoStore contains a value associated with the provided name.
     *
     * @param name the name whose associated value is to be returned
     * @return <code>true</code> if value exists, <code>false</code> otherwise
     * @throws CryptoServiceException if an internal error occurs (from CryptoService)
     */
    boolean contains(String name) throws CryptoServiceException;

    /**
     * Returns the value to which this CryptoStore maps the specified key.
     * A return value of null does not guarantee that no mapping to this value existed, as mappings could exist
     * which map to a null values.
     *
     * @param key the key whose value is to be returned (if any).
     * @return the String representing the value to the key
     * @throws CryptoServiceException if an internal error occurs (from CryptoService)
     */
    String get(String key) throws CryptoServiceException;

    /**
     * Associates the specified value with the specified key.
     * If a value already exists for the key, it will be overwritten.
     *
     * @param key   The key used for retrieving the value from the store later on.
     * @param value The value to be associated with the key.
     * @return the old value of the key or null if there was no old value
     * @throws CryptoServiceException if an internal error occurs (from CryptoService)
     */
    String put(String key, String value) throws CryptoServiceException, IOException;

    /**
     * Removes all entries.
     *
     * @throws CryptoServiceException if an internal error occurs (from CryptoService)
     */
    void removeAll() throws CryptoServiceException, IOException;

    /**
     * Removes an entry if the provided key exists.
     *
     * @param key key to be removed
     * @return the value of the removed entry or null if the key is not mapped
     * @throws CryptoServiceException if an internal error occurs (from CryptoService)
     */
    String remove(String key) throws CryptoServiceException, IOException;

    /**
     * Reads the crypto-store from the provided input stream. The key is for protecting the CryptoStore content.
     *
     * @param is  input stream to read from
     * @param key key to protect CryptoStore content
     * @throws CryptoServiceException if an internal error occurs (from CryptoService)
     */
    void read(InputStream is, Key key) throws CryptoServiceException, IOException;

    /**
     * Writes the crypto-store to the provided output stream. The key is for protecting the CryptoStore content.
     *
     * @param os  output stream to write to
     * @param key key to protect the CryptoStore content
     * @throws CryptoServiceException if an internal error occurs (from CryptoService)
     */
    void write(OutputStream os, Key key) throws CryptoServiceException, IOException;

}
