/*
 * Combines ChildGroup and FeatureType and adds setTypeName to pair with FeatureType's read-only
 * getTypeName.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface ChildGroupType extends ChildGroup, FeatureType {

	String getTypeName();

	void setTypeName(String name);
}
