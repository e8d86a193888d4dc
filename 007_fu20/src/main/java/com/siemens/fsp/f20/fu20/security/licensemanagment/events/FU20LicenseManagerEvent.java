/*
 * Extends the base license manager event with a mutable Status, which stays null until setStatus
 * is called, as the subclass constructors do.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.events;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerEvent;

public class FU20LicenseManagerEvent extends LicenseManagerEvent {

    private Status status = null;
    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
