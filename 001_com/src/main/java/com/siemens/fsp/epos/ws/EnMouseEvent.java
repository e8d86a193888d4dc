/*
 * Six mouse button constants pair a name with an id from 1 to 6; odd ids carry the DN names and
 * even ids the matching UP names.
 */
package com.siemens.fsp.epos.ws;

import com.siemens.fsp.quickstep.types.Enum;

public class EnMouseEvent extends Enum {
    public static final EnMouseEvent LBTNDN    = new EnMouseEvent("LBTNDN", 0x01);
    public static final EnMouseEvent LBTNUP    = new EnMouseEvent("LBTNUP", 0x02);
    public static final EnMouseEvent MBTNDN    = new EnMouseEvent("MBTNDN", 0x03);
    public static final EnMouseEvent MBTNUP    = new EnMouseEvent("MBTNUP", 0x04);
    public static final EnMouseEvent RBTNDN    = new EnMouseEvent("RBTNDN", 0x05);
    public static final EnMouseEvent RBTNUP    = new EnMouseEvent("RBTNUP", 0x06);

    /**
     * Private, so these six are the only instances.
     */
    private EnMouseEvent(final String value, final int id) {
        super(value, id);
    }
}
