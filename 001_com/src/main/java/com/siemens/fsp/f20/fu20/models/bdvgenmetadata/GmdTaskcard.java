/*
 * GmdComment subtype adding one String category property with getter and setter.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

public interface GmdTaskcard
		extends GmdComment
{

	String getCategory();

	void setCategory(String value);
}
