package com.siemens.fsp.turia.datastore;

import com.siemens.fsp.turia.common.exceptions.BaseException;

/**
 * Functionality for serializing the DataStore into persistent storage.<br>
 * Only internally used for supporting the (de)serialization process.
 * 
 */
public interface DataStoreSerialization {

    /**
     * Loads the data store from persistent storage.
     * 
     * @throws BaseException by any exception
     */
    public void loadStore () throws BaseException;

    /**
     * Saves the data store to persistent storage.
     * 
     * @throws BaseException by any exception
     */
    public void saveStore () throws BaseException;
}
