package com.siemens.fsp.f20.fu20.constraints.problems.data;

/**
 * Enumeration of relation types between two <code>ConfigElement</code>s.
 */
public enum Relation {
    /**
     * OTHER is the type given by constructors that take no explicit type.
     */
    ADDRESS_CONFLICT, ALTERNATE_KEY_CHECK, CONTINOUS_ADDRESS_CHECK, OTHER, PATH_EXPRESSION, SUBNET_CONFLICT, UNIQUE_IP_ADDRESS_CONFLICT, UNIQUE_VALUE_CONFLICT, VISIBILITY_CHECK;
}
