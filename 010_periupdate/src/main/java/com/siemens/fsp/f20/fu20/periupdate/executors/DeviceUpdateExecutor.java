package com.siemens.fsp.f20.fu20.periupdate.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;

/**
 * This executor performs an update of peripheral device.
 */
class DeviceUpdateExecutor extends AuthorizedExecutor {

    /** identifier for the DeviceUpdateExecutor **/
    private final static String GUARD_ID = "DeviceUpdateExecutor";
    
    // ------------------------------------------------------------------------
    // private members
    /** device on which the update should be performed. **/
    private PeripheralDevice device;
    /** package which should be used for the update. **/
    private Updatepackage pkg;
    /** firmware version passed to the update. **/
    private String version;
    
    // ------------------------------------------------------------------------
    /**
     * Constructor.
     * 
     * @param aDevice   a device which should be updated
     * @param aPkg      a package used for the update
     * @param aVersion  a firmware version
     */
    DeviceUpdateExecutor(PeripheralDevice aDevice, Updatepackage aPkg, String aVersion) {
        device = aDevice;
        pkg = aPkg;
        version = aVersion;
        // Cancelable; doCancel() releases the device while the update may still be running.
        setCancelable(true);
    }

    public void perform() throws ExecutorException {
        try {
            device.update(pkg, version);
        } catch(PeriUpdateException e) {
            // The device is released before the error is passed on, so a failed update does not
            // keep the port.
            device.release();
            throw new ExecutorException(e);
        }
    }

    @Override
    protected void doCancel() {
    	// Releasing the device is what interrupts an update that is running.
    	device.release();
    	super.doCancel();
    }
    
    @Override
    protected String getDefaultIdentification() {
        return GUARD_ID;
    }
}
