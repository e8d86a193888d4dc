/*
 * Object under authorization control, identified by ID and owning organization unit.
 */
package com.siemens.fsp.turia.security.authorization.core;

public interface ProtectedObject {
    
    public static final String NO_PROTECTED_OBJECT_ID = "";
    
    public String getID();
    
    public OrganizationUnit getOrganizationUnit();
}
