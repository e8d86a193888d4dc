package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerImpl;

/**
 * LicenseManager class executing license {@link Operation}s.
 * 
 */
public abstract class LicenseManager extends LicenseManagerImpl {
    /**
     * Executes the given {@link Operation} associated with this instance of {@link LicenseManager} and returns
     * {@link Status}
     * 
     * @param operation the operation to be executed
     * @return the status of executing the given operation. <code>NULL</code> if the given operation is <code>NULL</code>
     * @throws Exception if the operation cannot be executed
     * 
     */
    public abstract Status execute(Operation operation) throws Exception;

    /**
     * Shared state counter; the license operations follow their regular path while it is zero.
     */
    public static int state = 0;
}
