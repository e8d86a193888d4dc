package com.siemens.fsp.turia.security.authorization.core;

import java.util.List;

/**
 * An authorzation info object provides the all necessary information in order to check authorization.
 * 
 */
public interface AuthorizationInfo {

    OrganizationUnit getOrganizationUnit();
    
    Role getRole();
    
    /**
     * Each ID becomes a separate protected-object attribute on the subject built from this info.
     */
    List<String> getProtectedObjectIDs();
}
