/*
 * Two grid layout types, each an Enum constant built from a public raw int id, 0 or 1.
 */
package com.siemens.fsp.epos.ws;

import com.siemens.fsp.quickstep.types.Enum;

public class EnVnType extends Enum {
	/*
	 * 	Columns:	3
	 * 	Rows:		4
	 */
	public static final int _COL3ROW4		= 0x00;
	/*
	 * 	Columns:	3
	 * 	Rows:		5
	 */	
	public static final int _COL3ROW5		= 0x01;

	public static final EnVnType COL3ROW4   = new EnVnType("COL3ROW4", _COL3ROW4);
	public static final EnVnType COL3ROW5   = new EnVnType("COL3ROW5", _COL3ROW5);

    /**
     * Private, so no third grid type exists.
     */
    private EnVnType(final String value, final int id) {
        super(value, id);
    }
}
