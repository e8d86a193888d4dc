/*
 * Defines typed constants for serial stop bits coded 1 to 3, where code 2 means one and a half
 * stop bits and code 3 means two, so the codes are not bit counts.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class SerialStopBitEnum extends Enum {
	public static final	int	_SERIAL_STOP_BITS_1	= 1;

	public static final	int	_SERIAL_STOP_BITS_1_5	= 2;

	public static final	int	_SERIAL_STOP_BITS_2	= 3;


	public	static	final	SerialStopBitEnum	SERIAL_STOP_BITS_1	= new SerialStopBitEnum ("SERIAL_STOP_BITS_1", 1);

	public	static	final	SerialStopBitEnum	SERIAL_STOP_BITS_1_5	= new SerialStopBitEnum ("SERIAL_STOP_BITS_1_5", 2);

	public	static	final	SerialStopBitEnum	SERIAL_STOP_BITS_2	= new SerialStopBitEnum ("SERIAL_STOP_BITS_2", 3);


	public SerialStopBitEnum (String string, int hashCode) {
		super (string, hashCode);
	}
}
