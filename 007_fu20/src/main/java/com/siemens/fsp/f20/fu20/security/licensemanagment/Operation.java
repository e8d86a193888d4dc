/*
 * Contract for a license operation that can be checked for readiness and then executed to produce
 * an OperationResult.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment;

public interface Operation {

    public OperationResult execute() throws Exception;

    public boolean isReady() throws Exception;

}
