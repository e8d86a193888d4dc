/*
 * Declares one interface-type constant whose value is null, not a string.
 */
package com.siemens.fsp.f20.fu20.models.configdata.constants;

public interface OldInterfaceTypeName {
    String CONTROL_INTERFACE = null;
}
