package com.siemens.fsp.turia.security.authorization.core;

/**
 * Represents the target of an authorization request.
 * 
 */
public interface AuthorizedAction {
    
    /**
     * Matched against the policy provider's denied actions and sent to the PDP as the action-id.
     */
    public String getID();
    
    public ProtectedObject getProtectedObject();
}
