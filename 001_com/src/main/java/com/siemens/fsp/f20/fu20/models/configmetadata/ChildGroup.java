/*
 * Child-group feature that adds one ChildGroupType link, read by getExtends and written by
 * setExtends.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface ChildGroup extends ChildGroupOrReference {

	ChildGroupType getExtends();

	void setExtends(ChildGroupType extends1);
}
