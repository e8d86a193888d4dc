/*
 * Two text direction constants, left-to-right with id 1 and right-to-left with id 2; the private
 * constructor fixes the set.
 */
package com.siemens.fsp.epos.ws;

import com.siemens.fsp.quickstep.types.Enum;

public class EnTextFlow extends Enum {
    public static final EnTextFlow LTR         = new EnTextFlow("LTR", 1);
    public static final EnTextFlow RTL         = new EnTextFlow("RTL", 2);

    private EnTextFlow(final String value, final int id) {
        super(value, id);
    }
}
