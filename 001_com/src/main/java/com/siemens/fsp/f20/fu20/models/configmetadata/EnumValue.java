/*
 * Named value with an integer index, and getEnumeratable leads back to the Enumeratable it belongs
 * to.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface EnumValue extends ConfigMetadataObjectBase, ValidFromUntil {

	Enumeratable getEnumeratable();
	
	String getName();

	void setName(String name1);

	int getIndex();

	void setIndex(int index1);
}
