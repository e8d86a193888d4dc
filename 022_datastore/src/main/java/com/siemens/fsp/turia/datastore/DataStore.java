package com.siemens.fsp.turia.datastore;

import com.siemens.fsp.turia.common.exceptions.BaseException;

import java.util.Collection;

/**
 * Interface of the DataStore service.
 * 
 */
public interface DataStore {

    /**
     * Returns all data.
     * 
     * @return collection of DataEntry instances. Note, don't modify any DataEntry! If you need an modified instance, then copy the
     *         delivered entry, modify the copy and use setData(..) to use the modified entry as new entry in store.
     */
    Collection<DataEntry> getData ();

    /**
     * Returns all entries belonging to deviceID.
     * 
     * @param deviceID deviceID parameter
     * @return collection of DataEntry instances. The modify rule see getData().
     */
    public Collection<DataEntry> getData (String deviceID);

    /**
     * Returns the entry behind deviceID/valueID.
     * 
     * @param deviceID deviceID parameter
     * @param valueID valueID parameter
     * @return DataEntry, the rule see getData()
     */
    public DataEntry getData (String deviceID, String valueID);

    /**
     * Puts a record into the store. If already a value belongs to deviceID/keyID, then it will be replaced. If value is empty, then the record will be removed from store.
     * 
     * @param dataEntry deviceID parameter
     * @throws BaseException if requested deviceID is invalid
     */
    public void setData (DataEntry dataEntry) throws BaseException;

    /**
     * Puts a list of records into the store. If already a value belongs to deviceID/keyID, then it will be replaced. If value is empty, then the record will be removed from store.
     * 
     * @param entryList list of DataEntry instances
     * @throws BaseException if requested deviceID is invalid
     */
    public void setData (Collection<DataEntry> entryList) throws BaseException;

    /**
     * Clears the store, means remove all entries.
     */
    public void clearStore ();

    /**
     * Remove all entries with given deviceID.
     * 
     * @param deviceID deviceID parameter
     */
    public void removeData (String deviceID);
    
    /**
     * Removes a record.
     * 
     * @param deviceID deviceID parameter
     * @param valueID valueID parameter
     */
    public void removeData (String deviceID, String valueID);

}
