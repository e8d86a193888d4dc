package com.siemens.fsp.f20.fu20.security.licensemanagment.events;

import com.siemens.fsp.f20.fu20.common.utils.Status;

/**
 * Event that carries the {@link Status} of an uninstall operation.
 */
public class LicenseManagerUninstallEvent extends FU20LicenseManagerEvent {



    public LicenseManagerUninstallEvent(Status status) {
        super();
        setStatus(status);
    }


}
