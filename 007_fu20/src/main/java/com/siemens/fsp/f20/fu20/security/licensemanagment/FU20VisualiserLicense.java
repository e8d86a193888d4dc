package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.security.identitymanagement.LicenseInfo;
import com.siemens.fsp.turia.security.core.NodeID;
import com.siemens.fsp.turia.security.core.User;

/**
 * FU20License implementation for visualiser
 * 
 */
public class FU20VisualiserLicense extends FU20License {

    /**
     * Constructor.
     * 
     * @param info {@link LicenseInfo} of the license
     * 
     */
    public FU20VisualiserLicense(final LicenseInfo info) {
        super(info);
    }

    @Override
    public boolean belongsTo(final User user) {
        return true;
    }

    public boolean hasInstallationCode(final NodeID node) {
        return true;
    }
}
