/*
 * Reference that is also a FeatureType, with a settable type name, and Reference.getExtends
 * returns one of these.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface ReferenceType extends Reference, FeatureType {

	String getTypeName();
	void setTypeName( String name1 );

}
