/*
 * Defines three typed serial option constants coded 0 to 2, so each code is one less than the
 * number in its name; for example, SERIAL_OPTION_2 uses code 1.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class SerialOptionEnum extends Enum {
	public static final	int	_SERIAL_OPTION_1	= 0;

	public static final	int	_SERIAL_OPTION_2	= 1;

	public static final	int	_SERIAL_OPTION_3	= 2;


	public	static	final	SerialOptionEnum	SERIAL_OPTION_1	= new SerialOptionEnum ("SERIAL_OPTION_1", 0);

	public	static	final	SerialOptionEnum	SERIAL_OPTION_2	= new SerialOptionEnum ("SERIAL_OPTION_2", 1);

	public	static	final	SerialOptionEnum	SERIAL_OPTION_3	= new SerialOptionEnum ("SERIAL_OPTION_3", 2);


	public SerialOptionEnum (String string, int hashCode) {
		super (string, hashCode);
	}
}
