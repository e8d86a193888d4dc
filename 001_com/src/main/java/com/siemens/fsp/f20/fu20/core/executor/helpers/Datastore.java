package com.siemens.fsp.f20.fu20.core.executor.helpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores data objects under string keys.
 * 
 *
 */
public class Datastore {
    
    /** The datastore. */
    private Map<String, Object> datastore = null;

    /**
     * Get a copy of the data store.
     *
     * @return Returns the datastore as {@link Map Map&lt;String, Object&gt;}.
     */
    public Map<String, Object> getData() {
        // The copy is shallow: later puts do not affect the caller's map, but the stored values
        // are shared.
        final Map<String, Object> copy = new HashMap<String, Object>();
        copy.putAll(getDatastore());
        return copy;
    }

    /**
     * Get a specific data field from the data store.
     *
     * @param key
     *            the key for the data
     * @return the data object
     */
    public Object getData(String key) {
        // Returns null both for a missing key and for a key stored with a null value.
        return getDatastore().get(key);
    }

    /**
     * Set a specific data field in the data store.
     *
     * @param key
     *            the key for the data
     * @param data
     *            the data to put
     */
    public void setData(String key, Object data) {
        // A HashMap backs the store, so null keys and null values are accepted and an existing key
        // is overwritten.
        getDatastore().put(key, data);
    }

    /**
     * Get the data store. Creates one if not existing.
     *
     * @return The data store.
     */
    private Map<String, Object> getDatastore() {
        // Created on first access, so a fresh store reads as empty instead of failing; this is not
        // thread safe.
        if (datastore == null) {
            datastore = new HashMap<String, Object>();
        }
        return datastore;
    }
}
