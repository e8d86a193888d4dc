package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.licensemanagment.events.FU20LicenseManagerEvent;

/**
 * Event fired after the identity containers have been renewed.
 * 
 */
public class LRCRenewEvent extends FU20LicenseManagerEvent {
    /**
     * Creates a <code>LRCRenewEvent</code> instance with given {@link Status}
     * 
     * @param status Status of the operation
     * 
     */
    public LRCRenewEvent(final Status status) {
        this.setStatus(status);
    }
}
