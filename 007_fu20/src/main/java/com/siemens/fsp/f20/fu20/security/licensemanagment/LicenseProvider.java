package com.siemens.fsp.f20.fu20.security.licensemanagment;

import java.util.List;

/**
 * interface to be used for providing different license manipulation operations.
 * 
 */
public interface LicenseProvider {

    /**
     * Get a list of operation infos representing what can be done with this provider.
     * 
     * @return a list of operation infos.
     * @see #isReady()
     */
    List<OperationInfo> getOperations();

    /**
     * 
     * The Method tells the caller if this provider is ready to provide its Operations.
     * 
     * @return {@code true} if the provider is ready, otherwise {@code false}
     * @throws Exception
     *             when some error happens
     */
    boolean isReady() throws Exception;

}
