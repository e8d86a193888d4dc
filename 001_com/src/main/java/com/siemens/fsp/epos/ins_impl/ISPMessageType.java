/*
 * Enum-style set of the four message kinds with values 1 to 4; on the wire each kind's construct
 * tag is its value minus one, so LIST 4 becomes tag 3.
 */
package com.siemens.fsp.epos.ins_impl;

public final class ISPMessageType extends com.siemens.fsp.quickstep.types.Enum {

	public static final ISPMessageType SUBSCRIPTION = new ISPMessageType("SUBSCRIPTION", 1);

	public static final ISPMessageType INCIDENT = new ISPMessageType("INCIDENT", 2);

	public static final ISPMessageType REMOVEUNRELIABLE = new ISPMessageType("REMOVEUNRELIABLE", 3);

	public static final ISPMessageType LIST = new ISPMessageType("LIST", 4);

	public ISPMessageType(String stringValue, int intValue) {
		super(stringValue, intValue);
	}

}
