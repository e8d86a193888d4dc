/*
 * Defines typed constants for serial parity, coded 1 for none, 2 for even and 3 for odd.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class SerialParityEnum extends Enum {
	public static final	int	_SERIAL_PARITY_NONE	= 1;

	public static final	int	_SERIAL_PARITY_EVEN	= 2;

	public static final	int	_SERIAL_PARITY_ODD	= 3;


	/**
	 * Each instance's name string matches its field name, and its code matches the int constant
	 * above.
	 */
	public	static	final	SerialParityEnum	SERIAL_PARITY_NONE	= new SerialParityEnum ("SERIAL_PARITY_NONE", 1);

	public	static	final	SerialParityEnum	SERIAL_PARITY_EVEN	= new SerialParityEnum ("SERIAL_PARITY_EVEN", 2);

	public	static	final	SerialParityEnum	SERIAL_PARITY_ODD	= new SerialParityEnum ("SERIAL_PARITY_ODD", 3);


	public SerialParityEnum (String string, int hashCode) {
		super (string, hashCode);
	}
}
