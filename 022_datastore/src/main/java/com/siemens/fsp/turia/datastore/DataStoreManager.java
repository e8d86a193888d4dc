package com.siemens.fsp.turia.datastore;

import com.siemens.fsp.turia.datastore.impl.DataStoreImpl;

/**
 * Class of the DataStore service.<br>
 * This implementation holds only one DataStore instance!
 * 
 */
public class DataStoreManager {

    private DataStoreImpl dataStore = null;
    
    private static volatile DataStoreManager instance = null;

    /**
     * Returns Singleton instance. 
     * 
     * @return instance singleton instance
     */
    public static DataStoreManager getInstance () {
        // The check and the assignment are not atomic, so two threads arriving at once may each
        // create an instance; volatile only makes the written reference visible.
        if (instance == null) {
            instance = new DataStoreManager();
        }
        return instance;
    }

    /**
     * Create/get the data store instance.
     * 
     * @return instance data store instance which implements interface DataStore
     */
    public DataStore getDataStore () {
        // Both getters share one lazily created DataStoreImpl, so the DataStore and
        // DataStoreSerialization views act on the same map. The creation is unsynchronised.
        if (dataStore == null) {
            dataStore = new DataStoreImpl();
        }
        return dataStore;
    }
    
    /**
     * Create/get the data store instance.
     * 
     * @return instance data store instance which implements interface DataStoreSerialization
     */
    public DataStoreSerialization getDataStoreSerialization () {
        if (dataStore == null) {
            dataStore = new DataStoreImpl();
        }
        return dataStore;
    }

}
