package com.siemens.fsp.turia.security.cryptostore.impl;

import com.siemens.fsp.turia.security.cryptostore.CryptoStore;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreContainer;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The CryptoStoreAbstractImpl is a common basis for implementing crypto-stores. It implements the
 * generic basis for a CryptoStore implementation but does not specify how data will be read and written.
 *
 */
public abstract class CryptoStoreAbstractImpl implements CryptoStore {

    /**
     * The container that persists this store. Every successful mutation writes the whole store
     * through it.
     */
    private CryptoStoreContainer _configuration;

    /**
     * Registers the CryptoStoreContainer.
     *
     * @param configuration the CryptoStoreContainer managing the physical resources
     */
    protected CryptoStoreAbstractImpl(CryptoStoreContainer configuration) {
        Assert.isNotNull(configuration, "configuration == null");
        setConfiguration(configuration);
    }

    /**
     * @return the configuration managing the physical resources
     */
    protected CryptoStoreContainer getConfiguration() {
        return _configuration;
    }

    protected void setConfiguration(CryptoStoreContainer configuration) {
        _configuration = configuration;
    }

    /**
     * @return the Map used for storing data internally.
     */
    protected Map<String, String> getKeyStoreMap() {
        return _keyStoreMap;
    }

    protected void setKeyStoreMap(Map<String, String> keyStoreMap) {
        _keyStoreMap = keyStoreMap;
    }

    /**
     * read() replaces this map wholesale. setKeyStoreMap stores the given reference directly.
     */
    private Map<String, String> _keyStoreMap = new HashMap<String, String>();

    /**
     * All accessors synchronize on this instance, so no caller sees the map in the middle of an
     * update.
     */
    @Override
    public synchronized boolean contains(String key) throws CryptoServiceException {
        return getKeyStoreMap().containsKey(key);
    }

    @Override
    public synchronized String get(String key) throws CryptoServiceException {
        return getKeyStoreMap().get(key);
    }

    @Override
    public synchronized String put(String key, String value) throws CryptoServiceException, IOException {
        // The map is updated before the write. If writing throws, the change remains in memory.
        String old = getKeyStoreMap().put(key, value);
        // Null-safe change check: a write happens only when the value actually differs. Putting an
        // equal value, or null for an absent key, skips it.
        if (((old == null) ? (value != null) : !old.equals(value))) {
            getConfiguration().writeCryptoStore(this);
        }
        return old;
    }

    @Override
    public synchronized void removeAll() throws CryptoServiceException, IOException {
        getKeyStoreMap().clear();
        getConfiguration().writeCryptoStore(this);
    }

    @Override
    public synchronized String remove(String key) throws CryptoServiceException, IOException {
        String old = getKeyStoreMap().remove(key);
        // Unlike put, this writes even when the key was not present.
        getConfiguration().writeCryptoStore(this);
        return old;
    }

}
