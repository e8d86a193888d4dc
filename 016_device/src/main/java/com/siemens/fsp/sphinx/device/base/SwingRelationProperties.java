package com.siemens.fsp.sphinx.device.base;

/**
 * Models the SWING specific relation property keys of gateways and field devices.
 */
public interface SwingRelationProperties
{
    //
    // Gateway child relation (i.e. field device) properties
    // 

    /**
     * Note: Value is the string key.
     */
    public static final String COLL_NH_CHANNEL = "coll.nh_channel";
    
    /**
     * Note: Value is the string key.
     */
    public static final String COLL_NH_FLAGS = "coll.nh_flags";
    
    /**
     * Note: Value is the string key.
     */
    public static final String NH_ADDRESS = "nh.address";
    
    /**
     * Note: Value is the string key.
     */
    public static final String NH_HOP_COUNT = "nh.hop_count";
    
    /**
     * Note: Value is the string key.
     */
    public static final String NH_RSSI = "nh.rssi";
    
    /**
     * Note: Value is the string key.
     */
    public static final String NH_TX_POWER = "nh.tx_power";
    
    /**
     * Note: Value is the string key.
     */
    public static final String MAC_ADDRESS = "mac.address";
    
    /**
     * Note: Value is the string key.
     */
    public static final String MONITORED = "monitored";
    
    /**
     * Note: Value is the string key.
     */
    public static final String P2_ADDRESS = "p2.address";
    
    /**
     * Note: Value is the string key.
     */
    public static final String P2_CAPABILITIES = "p2.capabilities";

    /**
     * Note: Value is the string key.
     */
    public static final String P2_CONTROL = "p2.control";
    
    /**
     * Note: Value is the string key.
     */
    public static final String P2_SETTINGS1 = "p2.settings1";
    
    /**
     * Note: Value is the string key.
     */
    public static final String P2_SETTINGS2 = "p2.settings2";
    
    /**
     * Note: Value is the string key.
     */
    public static final String P2_SETTINGS3 = "p2.settings3";
    
    /**
     * Note: Value is the string key.
     */
    public static final String P2_STATUS1 = "p2.status1";
    
    /**
     * Note: Value is the string key.
     */
    public static final String P2_STATUS2 = "p2.status2";
    
    /**
     * Note: Value is the string key.
     */
    public static final String P2_TYPE = "p2.type";
    /**
     * Note value is the long deviceId.
     */
    public static final String DEVICE_ID = "deviceId";
    
    /**
     * The lifetime counter.
     */
    public static final String LIFE_TIME_COUNTER = "lifeTimeCounter";
}
