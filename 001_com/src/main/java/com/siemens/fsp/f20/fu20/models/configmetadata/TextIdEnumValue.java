/*
 * EnumValue that also carries a bundle string and a key string.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface TextIdEnumValue extends EnumValue {

	String getBundle();

	void setBundle(String bundle1);

	String getKey();

	void setKey(String key1);
}
