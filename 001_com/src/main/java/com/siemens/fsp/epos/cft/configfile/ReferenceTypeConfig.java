/*
 * Named reference that holds its entries as strings; a null value at construction leaves the entry
 * list empty, and addEntry appends further entries.
 */
package com.siemens.fsp.epos.cft.configfile;

import java.util.ArrayList;

public class ReferenceTypeConfig { 
	
	private String name;
	private ArrayList value;
	
	public ReferenceTypeConfig(String name, String value) {
		this.name = name;
		this.value = new ArrayList();
		if (value != null) {
			this.value.add(value);	
		}
	}
	
	public final String getName() {
		return name;
	}
	
	public final ArrayList getValue() {
		return value;
	}
	
	/**
	 * Assign an Entry to this Reference
	 * @param value
	 */
	public final void addEntry(String value) {
		this.value.add(value);	
	}
	
	/**
	 * True only with two or more entries; one entry or none gives false.
	 */
	public final boolean isList( ) {
		if (value.size() > 1) {
			return true;
		} else {
		return false;
		}
	}
}
