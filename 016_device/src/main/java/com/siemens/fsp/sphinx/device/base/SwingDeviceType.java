/*
 * Sorts devices into a few kinds and maps communication target types onto them. The mapping lives
 * in a static table that is filled once when the enum is initialized. Callers translate a
 * TargetType with get and test membership with isInList.
 */
package com.siemens.fsp.sphinx.device.base;

import com.siemens.fsp.sphinx.communication.base.TargetType;

import java.util.HashMap;
import java.util.Map;

/**
 * SWING specific device types
 */
public enum SwingDeviceType {

	GATEWAY,
	FIELD_DEVICE,
	TOOL_NODE,
	/**
	 * Unknown or unsupported device type.
	 */
	UNKNOWN;

	private static final Map<TargetType, SwingDeviceType> lookup = new HashMap<TargetType, SwingDeviceType>();
	static {
	    lookup.put(TargetType.ADAPTER_BOARD, TOOL_NODE);
	    lookup.put(TargetType.TOOL_NODE, TOOL_NODE);
        lookup.put(TargetType.FDCW_241, GATEWAY);
        lookup.put(TargetType.GW_NODE, GATEWAY);
        lookup.put(TargetType.FIELD_DEVICE, FIELD_DEVICE);
	}

	/**
	 * Returns null, not UNKNOWN, for any target type that is absent from the table, including a
	 * null argument.
	 */
	public static SwingDeviceType get(TargetType tt) {
		return lookup.get(tt);
	}
	
	/**
	 * Compares by identity. An empty argument list yields false.
	 */
	public boolean isInList(SwingDeviceType... list) {
	    for (SwingDeviceType swingDeviceType : list) {
            if (swingDeviceType == this) {
                return true;
            }
        }
	    return false;
	}
}
