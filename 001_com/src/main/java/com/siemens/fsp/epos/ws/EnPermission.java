/*
 * Three visualization permission levels, each exposed both as an int id from 1 to 3 and as an Enum
 * constant built from it.
 */
package com.siemens.fsp.epos.ws;

import com.siemens.fsp.quickstep.types.Enum;

public class EnPermission extends Enum {
	public static final int _NO_VIS_ALLOWED			=	0x01;
	public static final int _VIS_OBSERVE_ALLOWED	=	0x02;
	public static final int _VIS_ACCESS_ALLOWED		=	0x03;
	
    public static final EnPermission NO_VIS_ALLOWED	= new EnPermission("NO_VIS_ALLOWED", _NO_VIS_ALLOWED);
    public static final EnPermission VIS_OBSERVE_ALLOWED     = new EnPermission("VIS_OBSERVE_ALLOWED", _VIS_OBSERVE_ALLOWED);
    public static final EnPermission VIS_ACCESS_ALLOWED     = new EnPermission("VIS_ACCESS_ALLOWED", _VIS_ACCESS_ALLOWED);

    /**
     * Private, so no levels beyond these three can be created; 0 is not used as an id.
     */
    private EnPermission(final String value, final int id) {
        super(value, id);
    }
}
