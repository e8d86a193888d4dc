package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.f20.fu20.security.identitymanagement.LicenseInfo;

/**
 * Operation renewing the identity containers through the LRC service.
 * 
 */
public class LRCRenewOperation extends LRCOperation {
    /**
     * Creates a new instance of {@link LRCRenewOperation}
     * 
     * @param p current provider
     * 
     */
    public LRCRenewOperation(final LRCLicenseProvider p) {
        super(p);
    }

    @Override
    public OperationResult execute() throws Exception {
        final Status status = getProvider().getService().renewIdentityContainers();

        return new OperationResult(status, new LRCRenewEvent(status));
    }

    @Override
    public boolean isReady() throws Exception {
        final LicenseInfo pic = IdentityManager.getInstance().getPrimaryLicenseInfo();
        if (pic != null) {
            if (IdentityManager.getInstance().getDaysPrimaryToExpiry(pic) != null) {
                return true;
            }
            return false;
        }
        return false;
    }
}
