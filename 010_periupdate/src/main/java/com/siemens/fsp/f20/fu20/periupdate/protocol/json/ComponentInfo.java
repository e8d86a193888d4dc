/*
 * Immutable description of one component, built only by code in this package from a firmware info
 * response: hardware type, names, firmware version and a compatibility number.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocol.json;

/**
 * Component info
 */
public final class ComponentInfo {
	private int hwType;
	private String fwVersion;
	private String componentName;
	private String fwName;
	private int compat;

	ComponentInfo(int type, String name, String aFwName, String aFwVersion,
			int compatibility) {
		hwType = type;
		componentName = name;
		fwName = aFwName;
		fwVersion = aFwVersion;
		compat = compatibility;
	}
	
	public int getHwType() {
		return hwType;
	}
	public String getFwVersion() {
		return fwVersion;
	}
	public String getName() {
		return componentName;
	}
	
	public String getFwName() {
		return fwName;
	}
	
	/**
	 * Returns the compatibility number given to the constructor.
	 */
	public int getHwVersion() {
		return compat;
	}
}
