package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.identitymanagement.IdentityManager;
import com.siemens.fsp.f20.fu20.security.licensemanagment.events.LicenseManagerUninstallEvent;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;

/**
 * Uninstall operation deleting all installed identities
 * 
 */
public class FileUninstallOperation implements Operation {
    @Override
    public OperationResult execute() throws Exception {
        final Status status = IdentityManager.getInstance().deleteAllIdentities();
        return new OperationResult(status, new LicenseManagerUninstallEvent(status));
    }

    @Override
    public boolean isReady() throws Exception {
        return LicenseManagerFactory.getInstance().hasLicenses();
    }

}
