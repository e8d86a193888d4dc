/*
 * Opacity levels as Enum constants whose ids lie between 0x00 and 0xff; the raw ints are public
 * too, for use where a plain int is needed, such as switch case labels.
 */
package com.siemens.fsp.epos.ws;

import com.siemens.fsp.quickstep.types.Enum;

public class EnOpacity extends Enum {
    public static final int _PERCENT0     =   0x00;
    public static final int _PERCENT25    =   0x3f;
    /**
     * 0x78 is 120; it has no PERCENT constant of its own and in this class backs only DLGMAIN.
     */
    public static final int _PERCENT47    =   0x78;
    public static final int _PERCENT50    =   0x7f;
    public static final int _PERCENT60    =   0x99;
    public static final int _PERCENT75    =   0xbf;
    public static final int _PERCENT100   =   0xff;

    public static final EnOpacity PERCENT0      = new EnOpacity("PERCENT0", _PERCENT0);
    public static final EnOpacity PERCENT25     = new EnOpacity("PERCENT25", _PERCENT25);
    public static final EnOpacity PERCENT50     = new EnOpacity("PERCENT50", _PERCENT50);
    public static final EnOpacity PERCENT75     = new EnOpacity("PERCENT75", _PERCENT75);
    public static final EnOpacity PERCENT100    = new EnOpacity("PERCENT100", _PERCENT100);
    /**
     * Dialog presets reuse _PERCENT47 (120) and _PERCENT60 (153), so changing those ints changes
     * these presets.
     */
    public static final EnOpacity DLGMAIN       = new EnOpacity("DLGMAIN", _PERCENT47);
    public static final EnOpacity DLGMENU       = new EnOpacity("DLGMENU", _PERCENT60);

    private EnOpacity(final String value, final int id) {
        super(value, id);
    }
}
