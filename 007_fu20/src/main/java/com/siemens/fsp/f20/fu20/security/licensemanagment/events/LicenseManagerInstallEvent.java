/*
 * Event for an install operation; its constructor stores the given Status through the inherited
 * setStatus.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.events;

import com.siemens.fsp.f20.fu20.common.utils.Status;

public class LicenseManagerInstallEvent extends FU20LicenseManagerEvent {


    public LicenseManagerInstallEvent(Status status) {
        super();
        setStatus(status);
    }


}
