package com.siemens.fsp.epos.nxc;

/**
 * Ausnahmen, die dem EPOSLiber von der AC uebergeben werden.
 */
public class NXException extends Exception
	{
	/** Unique Serial-Version-UID */
	static final long serialVersionUID = 1234567L;
	/**
	 * Constructor of the class.
	 */
	public NXException() {super();}
	 
	/**
	 * Constructor of the class.
	 */
	public NXException(String msg) {super(msg);}  

	};
