/*
 * Hierarchical enum value for event categories that adds nothing beyond HierarchicalEnumValue.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface EventCategory extends HierarchicalEnumValue {

}
