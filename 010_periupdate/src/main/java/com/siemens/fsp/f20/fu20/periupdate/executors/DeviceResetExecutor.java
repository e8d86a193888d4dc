package com.siemens.fsp.f20.fu20.periupdate.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;

/**
 * This executor performs reset of peripheral device.
 */
class DeviceResetExecutor extends AuthorizedExecutor{

    /** identifier for the DeviceResetExecutor **/
    private final static String GUARD_ID = "DeviceResetExecutor";
    
    // ------------------------------------------------------------------------
    // private members
    /** device on which the reset should be performed. **/
    private PeripheralDevice device;

    // ------------------------------------------------------------------------
    /**
     * Constructor.
     * 
     * @param aDevice   a device to reset
     */
    DeviceResetExecutor(PeripheralDevice aDevice) {
        this.device = aDevice;
        // Not cancelable, so a reset that has started always runs to its end.
        setCancelable(false);
    }
    
    /**
     * Performs reset on the given device and releases it
     * 
     * @see com.siemens.fsp.f20.fu20.core.executor.Executor#perform()
     */
    public void perform() throws ExecutorException {
        // The device is cleared after the first run, so a second perform() does nothing.
        if (device != null) {
            try {
                device.resetDevice();
            } catch(PeriUpdateException e) {
                throw new ExecutorException(e);
            } finally {
                // Runs on success and on failure, so the device is always released and dropped
                // after one reset.
                device.release();
                device = null;
            }
        }
    }

    /**
     * Returns a default identification.
     * 
     * @see com.siemens.fsp.f20.fu20.core.executor.guards.GuardedExecution#getDefaultIdentification()
     */
    protected String getDefaultIdentification() {
        return GUARD_ID;
    }
}
