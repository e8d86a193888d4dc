package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.licensemanagment.events.LicenseManagerUninstallEvent;
import com.siemens.fsp.turia.security.core.info.SecurityInfoProvider;
import com.siemens.fsp.turia.security.core.info.SecurityInfoService;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;

/**
 * Operation releasing the node lock through the LRC service.
 * 
 */
public class LRCUninstallOperation extends LRCOperation {
    /**
     * Creates a new instance of {@link LRCUninstallOperation} with the given {@link LRCLicenseProvider}
     * 
     * @param p provider
     * 
     */
    public LRCUninstallOperation(final LRCLicenseProvider p) {
        super(p);
    }

    @Override
    public OperationResult execute() throws Exception {
        final Status status = getProvider().getService().releaseNodeLock();
        if (Status.ResultCode.SUCCESS.equals(status.getResultCode())) {
            final SecurityInfoProvider s = SecurityInfoService.getInstance();
            s.writeOldNodes(s.getNodeIDs());
        }
        return new OperationResult(status, new LicenseManagerUninstallEvent(status));
    }

    @Override
    public boolean isReady() throws Exception {
        final int k = LicenseManager.state;
        boolean b = LicenseManagerFactory.getInstance().hasLicenses();
        if (k == 0 && !b) {
            b = hasNodeRelatedProblem();
        }
        return b;
    }
}
