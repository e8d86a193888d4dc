package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.licensemanagment.events.LicenseManagerInstallEvent;
import com.siemens.fsp.f20.fu20.security.lrcservice.LRCService;

/**
 * Operation to retrieve the identity container from the web service. This operation can be used to retrieve all the
 * identity container relevant to the web service configuration.
 * 
 */
public class LRCRetrieveOperation extends LRCOperation {
    private String bcId = null;

    /**
     * Constructor.
     * 
     * @param provider provider for web service operation
     * 
     */
    public LRCRetrieveOperation(final LRCLicenseProvider provider) {
        super(provider);
    }

    /**
     * Sets the BC-ID as a string.
     * 
     * @param bcId BC-ID as string
     * 
     */
    public void setBcID(final String bcId) {
        this.bcId = bcId;
    }

    @Override
    public OperationResult execute() throws Exception {
        final LRCService invoke = getProvider().getService();
        final Status status = this.bcId == null ? invoke.retrieveIdentityContainers() : invoke
                .getIdentityContainerByBC(this.bcId);

        return new OperationResult(status, new LicenseManagerInstallEvent(status));
    }

    @Override
    public boolean isReady() throws Exception {
        boolean b = hasNodeRelatedProblem();
        b = LicenseManager.state != 0 ? b : !b;
        return b;
    }
}
