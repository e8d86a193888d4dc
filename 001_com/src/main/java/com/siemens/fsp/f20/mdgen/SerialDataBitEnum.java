/*
 * Defines typed constants for serial data bit counts, where code 1 stands for 7 bits and code 2
 * for 8 bits, so the code is not the bit count.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class SerialDataBitEnum extends Enum {
	public static final	int	_SERIAL_DATA_BIT_7	= 1;

	public static final	int	_SERIAL_DATA_BIT_8	= 2;


	public	static	final	SerialDataBitEnum	SERIAL_DATA_BIT_7	= new SerialDataBitEnum ("SERIAL_DATA_BIT_7", 1);

	public	static	final	SerialDataBitEnum	SERIAL_DATA_BIT_8	= new SerialDataBitEnum ("SERIAL_DATA_BIT_8", 2);


	public SerialDataBitEnum (String string, int hashCode) {
		super (string, hashCode);
	}
}
