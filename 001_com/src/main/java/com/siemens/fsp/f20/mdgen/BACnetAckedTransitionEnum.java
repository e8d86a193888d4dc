/*
 * Enumeration of three acknowledgement transition states: UNACKED 0, EMULATED 1, ACKED 2. The _
 * int constants mirror the instance codes wherever a plain int is needed.
 */
package com.siemens.fsp.f20.mdgen;

public class BACnetAckedTransitionEnum extends com.siemens.fsp.quickstep.types.Enum {
	public BACnetAckedTransitionEnum (String s, int i) {
		super (s,i);
	}

	public static final int _UNACKED = 0;
	public static final int _EMULATED = 1;
	public static final int _ACKED = 2;
	public static final BACnetAckedTransitionEnum UNACKED = new BACnetAckedTransitionEnum ("UNACKED", 0);
	public static final BACnetAckedTransitionEnum EMULATED = new BACnetAckedTransitionEnum ("EMULATED", 1);
	public static final BACnetAckedTransitionEnum ACKED = new BACnetAckedTransitionEnum ("ACKED", 2);

}
