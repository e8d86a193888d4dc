/*
 * Same six names and ids 1 to 6 as EnMouseEvent, but a separate type, so its constants cannot be
 * passed where an EnMouseEvent is expected.
 */
package com.siemens.fsp.epos.ws;

import com.siemens.fsp.quickstep.types.Enum;

public class EnMouseEventType extends Enum {
    public static final EnMouseEventType LBTNDN    = new EnMouseEventType("LBTNDN", 0x01);
    public static final EnMouseEventType LBTNUP    = new EnMouseEventType("LBTNUP", 0x02);
    public static final EnMouseEventType MBTNDN    = new EnMouseEventType("MBTNDN", 0x03);
    public static final EnMouseEventType MBTNUP    = new EnMouseEventType("MBTNUP", 0x04);
    public static final EnMouseEventType RBTNDN    = new EnMouseEventType("RBTNDN", 0x05);
    public static final EnMouseEventType RBTNUP    = new EnMouseEventType("RBTNUP", 0x06);

    /**
     * Private constructor keeps the set fixed at these six constants.
     */
    private EnMouseEventType(final String value, final int id) {
        super(value, id);
    }
}
