package com.siemens.fsp.turia.datastore;

/**
 * Class for holding the data entries for deviceID, valueID and value in an combined object. <br>
 * Equals and Hashcode are calculated based on deviceID and valueID.<br>
 * 
 */
public class DataEntry {
    private String _deviceID;
    private String _valueID;
    private String _value;
    
    /**
     * Constructor.
     * @param deviceID string
     * @param valueID string
     * @param value string
     */
    public DataEntry (String deviceID, String valueID, String value) {
    	// No argument is checked here; DataStoreImpl.setData later rejects an empty deviceID or
    	// valueID, and a null one there throws NullPointerException.
    	_deviceID = deviceID;
    	_valueID = valueID;
    	_value = value;
    }

    /**
     * Set deviceID.
     * 
     * @param deviceID string
     */
    public void setDeviceID (String deviceID) {
    	_deviceID = deviceID;
    }
    
    /**
     * Set valueID.
     * 
     * @param valueID string
     */
    public void setValueID (String valueID) {
    	_valueID = valueID;
    }
    
    /**
     * Set value.
     * 
     * @param value string
     */
    public void setValue (String value) {
    	_value = value;
    }
    
    /**
     * Get deviceID.
     * 
     * @return string
     */
    public String getDeviceID () {
    	return _deviceID;
    }
    
    /**
     * Get valueID.
     * 
     * @return string
     */
    public String getValueID () {
    	return _valueID;
    }

    /**
     * Get value.
     * 
     * @return string
     */
    public String getValue () {
    	return _value;
    }

    /**
     * Generate hash code.
     * 
     * @return hash code
     */
    @Override
    public int hashCode () {
        final int prime = 31;
        int result = 1;
        // Only deviceID and valueID feed the hash, matching equals, so two entries differing only
        // in value hash alike and compare equal.
        result = prime * result + ((_deviceID == null) ? 0 : _deviceID.hashCode());
        result = prime * result + ((_valueID == null) ? 0 : _valueID.hashCode());
        return result;
    }

    /**
     * Returns this instance equals obj.
     * 
     * @param obj
     *            other instance to compare
     * @return <code>true</code> if obj represents the same data object as this instance
     */
    @Override
    public boolean equals (Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        DataEntry other = (DataEntry) obj;
        // Null IDs compare equal to null IDs; the match is case-sensitive, unlike the store's own
        // keys, which ignore case.
        if (_deviceID == null) {
            if (other._deviceID != null)
                return false;
        }
        else if (!_deviceID.equals(other._deviceID))
            return false;
        if (_valueID == null) {
            if (other._valueID != null)
                return false;
        }
        else if (!_valueID.equals(other._valueID))
            return false;
        return true;
    }
}
