/*
 * Hierarchical enum value for element categories that also carries an address-type EnumValue.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface ElementCategory extends HierarchicalEnumValue {

   EnumValue getAddressType();

   void setAddressType(EnumValue addressType1);
}
