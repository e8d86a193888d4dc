/*
 * Defines typed constants for serial baud rates, each instance carrying a code from 1 to 7.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class SerialBaudRateEnum extends Enum {
	public static final	int	_SERIAL_BAUD_RATE_4800	= 1;

	public static final	int	_SERIAL_BAUD_RATE_9600	= 2;

	public static final	int	_SERIAL_BAUD_RATE_19200	= 3;

	public static final	int	_SERIAL_BAUD_RATE_38400	= 4;

	public static final	int	_SERIAL_BAUD_RATE_57600	= 5;

	public static final	int	_SERIAL_BAUD_RATE_115200	= 6;

	/**
	 * The 76800 rate takes code 7, after 115200, so codes rise with the rate only from code 1
	 * through code 6, and comparing codes does not compare speeds.
	 */
	public static final	int	_SERIAL_BAUD_RATE_76800	= 7;


	/**
	 * Each instance passes the same code as its int twin, so a new rate needs a fresh code both
	 * here and in the matching int constant.
	 */
	public	static	final	SerialBaudRateEnum	SERIAL_BAUD_RATE_4800	= new SerialBaudRateEnum ("SERIAL_BAUD_RATE_4800", 1);

	public	static	final	SerialBaudRateEnum	SERIAL_BAUD_RATE_9600	= new SerialBaudRateEnum ("SERIAL_BAUD_RATE_9600", 2);

	public	static	final	SerialBaudRateEnum	SERIAL_BAUD_RATE_19200	= new SerialBaudRateEnum ("SERIAL_BAUD_RATE_19200", 3);

	public	static	final	SerialBaudRateEnum	SERIAL_BAUD_RATE_38400	= new SerialBaudRateEnum ("SERIAL_BAUD_RATE_38400", 4);

	public	static	final	SerialBaudRateEnum	SERIAL_BAUD_RATE_57600	= new SerialBaudRateEnum ("SERIAL_BAUD_RATE_57600", 5);

	public	static	final	SerialBaudRateEnum	SERIAL_BAUD_RATE_115200	= new SerialBaudRateEnum ("SERIAL_BAUD_RATE_115200", 6);

	public	static	final	SerialBaudRateEnum	SERIAL_BAUD_RATE_76800	= new SerialBaudRateEnum ("SERIAL_BAUD_RATE_76800", 7);


	public SerialBaudRateEnum (String string, int hashCode) {
		super (string, hashCode);
	}
}
