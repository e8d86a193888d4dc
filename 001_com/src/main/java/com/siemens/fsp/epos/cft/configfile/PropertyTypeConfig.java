package com.siemens.fsp.epos.cft.configfile;

import java.util.ArrayList;

public class PropertyTypeConfig { 
	
	private String name;
	private ArrayList value;
	
	/**
	 * A null value yields an empty list rather than a list holding null.
	 */
	public PropertyTypeConfig(String name, String value) {
		this.name = name;
		this.value = new ArrayList();
		if (value != null) {
			this.value.add(value);	
		}
	}
	public PropertyTypeConfig(String name) {
		this.name = name;
		this.value = new ArrayList();
	}
	
	/**
	 * Add a value to this PropertyType
	 * @param value of the Property
	 */
	public final void addEntry (String value) {
		this.value.add(value);	
	}

	public final String getName() {
		return name;
	}

	public final ArrayList getValue() {
		return value;
	}
	
	/**
	 * Tells if this Property is a list
	 * At this point it is just said yes with more then one entry
	 * @return boolean
	 */
	public final boolean isList( ) {
		if (value.size() > 1) {
			return true;
		} else {
		return false;
		}
	}
}
