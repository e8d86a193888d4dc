package com.siemens.fsp.quickstep.dualwrite;

/**
 * Enum for CPU board's mode (SINGLE or ACTIVE).
 * 
 */
public final class BoardMode extends com.siemens.fsp.quickstep.types.Enum {
	
	/**
	 * Constant used in single mode.
	 */
	public static final BoardMode SINGLE = new BoardMode("SINGLE", 0); 
	
	/**
	 * Constant used in active mode.
	 */
	public static final BoardMode ACTIVE = new BoardMode("ACTIVE", 1);
     
    /**
     * The constructor for the type-safe enumeration.
     * 
     * @param name The name of the enum.
     * @param value The value of the enum.
     */
	private BoardMode(final String name, final int value) {
		// The name and value pair is passed to the base Enum; the two instances are the only ones,
		// since the constructor is private.
		super(name, value);
	}

}
