/*
 * Named type with a validity range, on which ChildGroupType, PropertyType and ReferenceType build.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface FeatureType extends ValidFromUntil, ConfigMetadataObject {
	String getTypeName();
}
