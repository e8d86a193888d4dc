/*
 * Holds one property-name fragment as a compile-time constant.
 */
package com.siemens.fsp.f20.fu20.models.configdata.constants;

public interface PartialPropertyName {
    String MULTI_STATE_ENUM_PROPERTY_START_STRING = "presentValueMV";
}
