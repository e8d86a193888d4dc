package com.siemens.fsp.turia.datastore.impl;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.datastore.DataEntry;
import com.siemens.fsp.turia.datastore.DataStore;
import com.siemens.fsp.turia.datastore.DataStoreSerialization;
import com.siemens.fsp.turia.datastore.plugin.DataStorePlugin;
import com.siemens.fsp.turia.datastore.plugin.DataStoreResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implementation for the Datastore.<br>
 *
 */
public class DataStoreImpl implements DataStore, DataStoreSerialization {
	
	private static final Log logger = LogFactory.getLog(DataStorePlugin.getDefault(), DataStoreImpl.class);
	
	private static final String DATA_STORE_FILE = "DataStore.properties";
	
	// Loading in progress 
	private final AtomicBoolean _loading  = new AtomicBoolean (false);
	
	// All Key&Value pairs for all deviceIDs
	private Map<DataStoreKey, String> _storage = new HashMap<DataStoreKey, String>();
	
	/**
	 * Loads the storage data form file if exists.
	 * Note, the caller must not check or create the store file.
	 *  
	 * @see DataStoreSerialization#loadStore()
	 */
	@Override
	public void loadStore () throws BaseException {
		FileInputStream fis = null;
		try{
			// The flag stays set while the file is read, which makes a saveStore running at the
			// same time fail rather than overwrite the file with a partly loaded map.
			_loading.set (true);
			File file = getStoreSerialFile();
			if (file.exists() && file.canRead())
			 {
				// Read content of file to Map
				fis = new FileInputStream(file);
				Properties properties = new Properties();
				properties.load (fis);
		
				// Entries are merged into the current map, not replacing it, so keys missing from
				// the file keep their in-memory values. A property key without "~" becomes a key
				// with a null valueID.
				for (Map.Entry<Object, Object> propertyEntry : properties.entrySet()) {
					_storage.put (new DataStoreKey (propertyEntry.getKey().toString()), propertyEntry.getValue().toString());
				}
			}
		}
		catch (IOException e) {
			throw new BaseException (e);
		}
		finally {
			// The flag is reset first so that a failed close, which throws from this finally,
			// cannot leave the store blocked for saving.
			_loading.set (false);
			if (fis != null) {
				try {
					fis.close();
				}
				catch (IOException e) {
					throw new BaseException (e);
				}
			}
		}
	}

	/**
	 * Saves the storage data into file.
	 * Note, the caller must not check the existence of save file.
	 * 
	 * @see DataStoreSerialization#saveStore()
	 */
	@Override
	public void saveStore () throws BaseException {
		// This check is not synchronised with the flag being set, so it only rejects a save that
		// starts after a load has begun.
		if (_loading.get()) {
			logger.error(".saveStore: DataStore can not be saved during loading!");
			throw new BaseException(DataStorePlugin.getDefault().getI18NTextFactory()
					.createResolvable (DataStoreResourceKeys.ERROR_LOADING_IN_PROGRESS)) {
				private static final long serialVersionUID = 1L;
			};		
		}
		
		FileOutputStream fos = null;
		try {
			// The stream truncates the file before any entry is written, so an IO failure midway
			// can leave a partial or empty store file.
			fos = new FileOutputStream (getStoreSerialFile());
			Properties properties = new Properties();
			synchronized (this) {
				for (Map.Entry<DataStoreKey, String> entry : _storage.entrySet()) {
					// Keys are written in their stored case, as deviceID~valueID; Properties.store
					// escapes special characters.
					properties.put (entry.getKey().toString(), entry.getValue());
				}
			}
			properties.store (fos, null);
		}
		catch (IOException e) {
			throw new BaseException (e);
		} 
		finally {
			if (fos != null) {
				try {
					fos.close();
				}
				catch (IOException e) {
					throw new BaseException (e);
				}
			}
		}

	}

	/**
	 * Clears the store.
	 * 
	 * @see com.siemens.fsp.turia.datastore.DataStore#clearStore()
	 */
	@Override
	public synchronized void clearStore () {
		_storage.clear();
	}
	
	/**
	 * Builds the path of the store file in the technical user home.
	 * 
	 * @return the file of serialised persistence data
	 */
	private static File getStoreSerialFile () {
		StringBuilder technicalFile = new StringBuilder (CommonUtils.getTechnicalUserHomePath());
		technicalFile.append(File.separator);
		technicalFile.append(DATA_STORE_FILE);
		return (new File(technicalFile.toString()));
	}
	
	/**
	 * Gets the data entry by deviceId and key.
	 * Note:<br>
	 * Because of the fact, that original Map.get returns null if not contained, then 
	 * we return a value of type DataEntry, because we put the deviceId and key into result instance.
	 * It means, returned DataEntry instance has always all parameters set, than may the value=null!
	 * 
	 * @see com.siemens.fsp.turia.datastore.DataStore#getData(String deviceID, String valueID)
	 */
	@Override
	public synchronized DataEntry getData (String deviceID, String valueID) {
		// A missing key yields an entry whose value is null, never a null result. The lookup
		// ignores case.
		String value = _storage.get (new DataStoreKey (deviceID, valueID));
		return new DataEntry (deviceID, valueID, value);
	}

	/**
	 * Gets all deviceIDs with all assigned key-value pairs.
	 * 
	 * @see com.siemens.fsp.turia.datastore.DataStore#getData()
	 */
	@Override
	public synchronized Collection<DataEntry> getData () {
		return getData (null);
	}
	
	/**
	 * Gets all keys related to deviceID.
	 * If deviceID is null, then all dataset will be returned.
	 * 
	 * @see com.siemens.fsp.turia.datastore.DataStore#getData(String deviceID)
	 */
	@Override
	public synchronized Collection<DataEntry> getData (String deviceID) {
		Collection<DataEntry> array = new ArrayList<DataEntry>();
		// Run over all entries and return only dataset with equals deviceID
		for (Map.Entry<DataStoreKey, String> mapEntry : _storage.entrySet()) {
			DataStoreKey key = mapEntry.getKey();
			String extractedDeviceId = key.getDeviceID();
			// A null deviceID disables the filter, which is how getData() returns every entry.
			if ((deviceID != null) && !deviceID.equals(extractedDeviceId)) {
				// No match
				continue;
			}
			String value = _storage.get (key);
			// Return a copy of this data!
			DataEntry entry = new DataEntry (extractedDeviceId, key.getValueID(), value);
			array.add (entry);
		}
		return array;
	}

	/**
	 * Puts a list of records into the store. If already a value belongs to deviceID/keyID, then it will be replaced. If value is empty, then the record will be removed from store.
	 * 
	 * @see com.siemens.fsp.turia.datastore.DataStore#setData(java.util.Collection)
	 */
	@Override
	public synchronized void setData (Collection<DataEntry> entryList) throws BaseException {
		// Entries are applied one by one under one lock; an invalid entry throws partway, leaving
		// the earlier entries stored.
		Iterator<DataEntry> iter = entryList.iterator();
		while (iter.hasNext()) {
			setData (iter.next());
		}
	}

	/**
	 * Puts a record into the store. If already a value belongs to deviceID/keyID, then it will be replaced. If value is empty, then the record will be removed from store.
	 * 
	 * @see com.siemens.fsp.turia.datastore.DataStore#setData(DataEntry dataEntry)
	 */
	@Override
	public synchronized void setData (DataEntry dataEntry) throws BaseException {
		// A null deviceID or valueID throws NullPointerException here instead of the invalid-key
		// BaseException.
		if (dataEntry.getDeviceID().isEmpty() || dataEntry.getValueID().isEmpty() ) {
			logger.error(".setData: ERROR: deviceID or valueID is empty!");
			throw new BaseException(DataStorePlugin.getDefault().getI18NTextFactory()
					.createResolvable(DataStoreResourceKeys.ERROR_INVALID_KEY)) {
				private static final long serialVersionUID = 1L;
			};
		}
		
		// A null or empty value means delete; the map never holds empty values, so an empty string
		// cannot be stored.
		if ((dataEntry.getValue() == null) || dataEntry.getValue().isEmpty()) {
			// Clear keyID
			_storage.remove (new DataStoreKey (dataEntry.getDeviceID(), dataEntry.getValueID()));
		}
		else {
			// Keys compare case-insensitively, so the new value replaces any entry whose IDs
			// differ only in case, but the key stored first is kept.
			_storage.put (new DataStoreKey (dataEntry.getDeviceID(), dataEntry.getValueID()), dataEntry.getValue());
		}
	}

	/**
	 * Removes all entries related to deviceID.
	 * 
	 * @see com.siemens.fsp.turia.datastore.DataStore#removeData(java.lang.String)
	 */
	@Override
	public synchronized void removeData (String deviceID) {
		Iterator<DataStoreKey> iterator = _storage.keySet().iterator();
		while (iterator.hasNext()) {
			DataStoreKey key = iterator.next();
			// This match is case-sensitive, unlike the case-insensitive map keys, so "Dev" does
			// not remove entries stored under "dev". A null deviceID throws NullPointerException.
			if (deviceID.equals (key.getDeviceID())) {
				iterator.remove();
			}
		}
	}

	/**
	 * Removes a record.
	 * 
	 * @see com.siemens.fsp.turia.datastore.DataStore#removeData(java.lang.String, java.lang.String)
	 */
	@Override
	public synchronized void removeData (String deviceID, String valueID) {
		_storage.remove (new DataStoreKey (deviceID, valueID));
	}
	
    /**
     * The implementation class of a key for intern use in storage implementation.<br>
     * Combines the Device ID and Value ID into a Key.<br>
     * 
     * The toString + hashCode supports not case-sensitive keys.<br>
     * The equals returns true if the combined keys are equal case-insensitive!
     * 
     */
	private class DataStoreKey {
		private static final String KEY_SEPARATOR = "~";
		private String _deviceID;
		private String _valueID;
		
		/**
		 * Constructor with keys.
		 * 
		 * @param deviceID deviceID parameter
		 * @param valueID valueID parameter
		 */
		public DataStoreKey(String deviceID, String valueID) {
			_deviceID = deviceID;
			_valueID = valueID;
		}
		
		/**
		 * Constructor with combined keys.
		 * 
		 * @param keyString combined key 
		 */
		public DataStoreKey(String keyString) {
			// Only the first "~" splits the key, so "a~b~c" gives deviceID "a" and valueID "b~c".
			// A deviceID holding "~" does not survive a save and reload.
			int separatorIndex = (keyString == null) ? -1 : keyString.indexOf(KEY_SEPARATOR);
			if (separatorIndex < 0) {
				_deviceID = keyString;
			}
			else {
				_deviceID = keyString.substring(0, separatorIndex);
				_valueID = keyString.substring(separatorIndex + KEY_SEPARATOR.length());
			}
		}

		/**
		 * @return the keyID
		 */
		public String getValueID () {
			return _valueID;
		}

		/**
		 * @return the deviceID
		 */
		public String getDeviceID () {
			return _deviceID;
		}
		
		/**
		 * Generates the full qualified key as string.
		 * If valueID is null, then the deviceID will be returned instead.
		 * 
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			if (_valueID == null) {
				return _deviceID;
			}
			// A null deviceID with a non-null valueID gives "null~" plus the valueID, because
			// StringBuilder appends null as "null".
			return new StringBuilder(_deviceID).append (KEY_SEPARATOR).append (_valueID).toString();
		}
		
	    /**
	     * @return hash code of the lower-cased combined key
	     * @see java.lang.Object#hashCode()
	     */
	    @Override
	    public int hashCode () {
	    	// Lower-casing the key before hashing keeps the hash consistent with the
	    	// equalsIgnoreCase test in equals. A null deviceID with a null valueID makes toString
	    	// return null, and this line then throws NullPointerException.
	    	String keyString = toString().toLowerCase();
	        final int prime = 31;
	        int result = 1;
	        result = prime * result + getOuterType ().hashCode();
	        result = prime * result + keyString.hashCode();
	        return result;
	    }

	    /**
	     * Checks equality for two DataStoreKeys, means valueID and the deviceID must be equal case-in-sensitive!
	     * 
	     * @param obj other instance to compare
	     * @return <code>true</code> if both keys are equal
	     * @see java.lang.Object#equals(java.lang.Object)
	     */
	    @Override
	    public boolean equals (Object obj) {
	        if (this == obj)
	            return true;
	        if (obj == null)
	            return false;
	        if (getClass() != obj.getClass())
	            return false;
	        DataStoreKey other = (DataStoreKey) obj;
	        if (!getOuterType().equals (other.getOuterType ())) {
	        	return false;
	        }
	        // Equality compares the combined string, so ("a~b","c") equals ("a","b~c"): both read
	        // "a~b~c".
	        if (!this.toString().equalsIgnoreCase(other.toString())) {
	        	return false;
	        }
	        return true;
	    }

	    /**
	     * @return Instance of outer class DataStoreImpl
	     */
	    private DataStoreImpl getOuterType () {
	        return DataStoreImpl.this;
	    }
	}
    
}
