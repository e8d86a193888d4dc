/*
 * Value returned by Operation.execute that bundles the outcome Status with the LicenseManagerEvent
 * describing it. Both are fixed at construction and may be null.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerEvent;

public class OperationResult {

    private Status status = null;
    private LicenseManagerEvent event = null;



    public OperationResult(Status status, LicenseManagerEvent event) {
        super();
        this.status = status;
        this.event = event;
    }

    public LicenseManagerEvent getEvent() {
        return event;
    }

    public Status getStatus() {
        return status;
    }

}
