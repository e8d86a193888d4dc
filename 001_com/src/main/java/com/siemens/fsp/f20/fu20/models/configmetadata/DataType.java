/*
 * Type definition named by typeName that is linked to a Java Class, with isInstance testing any
 * Object against it and flags for system definition and min/max capability.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface DataType extends ConfigMetadataObjectBase, ValidFromUntil {
	String getTypeName();
	void setTypeName(String typeName1);

	boolean isSystemDefinition();
	void setSystemDefinition(boolean value);

	boolean isMinMaxCapable();
	void setMinMaxCapable(boolean value);

	Class<?> getInstanceClass();
	void setInstanceClass(Class<?> value);
	
	boolean isInstance(Object object);
}
