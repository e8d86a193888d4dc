package com.siemens.fsp.turia.security.authorization.core;

/**
 * An role is assigned to one or more {@link AuthorizationInfo} objects in order to provide the
 * information necessary for an authorization decision.
 * 
 */
public class Role {

    /**
     * Sent as the subject-id attribute of the XACML subject, so it must match role values in the
     * policy.
     */
    private String _id;

    /**
     * Creates a role with id given by parameter.
     * 
     * @param id
     *            type of the role
     */
    public Role(String id) {
        _id = id;
    }

    public String getID() {
        return _id;
    }
}
