package com.siemens.fsp.turia.security.authorization.core;

/**
 * An organization unit (business channel) that roles and protected objects belong to. Its ID is
 * sent to the PDP as the orgunit attribute of subjects and resources.
 */
public class OrganizationUnit {

    /**
     * Used where nothing belongs to an organization unit, e.g. unencrypted sites.
     */
    public static final OrganizationUnit NO_ORG_UNIT = new OrganizationUnit("0", "No organization unit");

    /**
     * Used where the organization unit could not be read, e.g. from a corrupted header.
     */
    public static final OrganizationUnit INVALID_ORG_UNIT = new OrganizationUnit("-1", "Invalid organization unit");

    /**
     * IDs "0" and "-1" are used by the two constants above.
     */
    private final String _id;

    private final String _name;

    /**
     * Neither argument is checked. equals is not overridden, so two units with the same ID are not
     * equal; compare getID instead.
     */
    public OrganizationUnit(String id, String name) {
        _id = id;
        _name = name;
    }

    public String getID() {
        return _id;
    }

    public String getName() {
        return _name;
    }
}
