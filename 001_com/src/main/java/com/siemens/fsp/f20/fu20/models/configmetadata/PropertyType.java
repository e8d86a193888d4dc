/*
 * A Property that is also a FeatureType, with a settable type name, and Property.getExtends
 * returns one of these.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface PropertyType extends Property, FeatureType {

	String getTypeName();

	void setTypeName(String name1);

}
