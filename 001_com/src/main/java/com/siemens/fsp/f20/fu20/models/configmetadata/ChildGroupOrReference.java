/*
 * Common Feature supertype of ChildGroup and Reference, adding a settable EOIType.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface ChildGroupOrReference extends Feature {

	EOIType getType();

	void setType(EOIType type);
}
