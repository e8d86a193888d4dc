package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.turia.security.licensemanagement.events.LicenseManipulationPreEvent;

/**
 * @see com.siemens.fsp.turia.security.licensemanagement.LicenseManagerImpl
 * 
 */
public abstract class LicenseManagerAbstractImpl extends LicenseManager {
    @Override
    public Status execute(final Operation operation) throws Exception {
        final int k = LicenseManager.state;
        OperationResult res = null;
        if (operation != null) {
            final LicenseManipulationPreEvent event =
                new LicenseManipulationPreEvent();
            fireEvent(event);

            if (event.isCloseSuccesful()) {
                res = operation.execute();
                if (k == 0 && res != null) {
                    fireEvent(res.getEvent());
                }
            }
            else {
                res = new OperationResult(Status.createCancelStatus(), event);
            }
        }
        return k == 0 && res == null ? null : res.getStatus();
    }
}
