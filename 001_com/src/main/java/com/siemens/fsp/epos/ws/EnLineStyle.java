/*
 * Four line style constants, each pairing a name with an int id handed to the Enum base.
 */
package com.siemens.fsp.epos.ws;

import com.siemens.fsp.quickstep.types.Enum;

public class EnLineStyle extends Enum {
    public static final EnLineStyle NONE     = new EnLineStyle("NONE", 13);
    public static final EnLineStyle FULL     = new EnLineStyle("FULL", 10);
    public static final EnLineStyle DASHED   = new EnLineStyle("DASHED", 12);
    public static final EnLineStyle BROKEN   = new EnLineStyle("BROKEN", 11);

    /**
     * Public, so other code can add styles; ids here run 10 to 13, and NONE holds the highest.
     */
    public EnLineStyle(final String value, final int id) {
        super(value, id);
    }
}
