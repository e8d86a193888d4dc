/*
 * Defines typed constants for serial flow control, coded 1 to 3: none, RTS/CTS hardware
 * handshaking, or XON/XOFF software handshaking.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class SerialFlowControlEnum extends Enum {
	/**
	 * Code 1, not 0, means no flow control, so a zero code matches no constant here.
	 */
	public static final	int	_SERIAL_FLOW_CONTROL_NONE	= 1;

	public static final	int	_SERIAL_FLOW_CONTROL_RTS_CTS	= 2;

	public static final	int	_SERIAL_FLOW_CONTROL_XON_XOFF	= 3;


	public	static	final	SerialFlowControlEnum	SERIAL_FLOW_CONTROL_NONE	= new SerialFlowControlEnum ("SERIAL_FLOW_CONTROL_NONE", 1);

	public	static	final	SerialFlowControlEnum	SERIAL_FLOW_CONTROL_RTS_CTS	= new SerialFlowControlEnum ("SERIAL_FLOW_CONTROL_RTS_CTS", 2);

	public	static	final	SerialFlowControlEnum	SERIAL_FLOW_CONTROL_XON_XOFF	= new SerialFlowControlEnum ("SERIAL_FLOW_CONTROL_XON_XOFF", 3);


	public SerialFlowControlEnum (String string, int hashCode) {
		super (string, hashCode);
	}
}
