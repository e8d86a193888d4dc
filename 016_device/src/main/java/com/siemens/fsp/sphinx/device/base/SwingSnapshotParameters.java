package com.siemens.fsp.sphinx.device.base;

/**
 * Parameter keys used when creating device snapshots.
 */
public interface SwingSnapshotParameters {

    /**
     * Parameter containing the original device state.
     */
    public static final String ORIGINAL_STATE_PARAMETER = "originalState";
    
    /**
     * Parameter containing the device type.
     */
    public static final String DEVICE_TYPE_PARAMETER = "deviceType";
}
