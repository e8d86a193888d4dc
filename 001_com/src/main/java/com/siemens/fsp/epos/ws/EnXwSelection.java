/*
 * Four selection states (normal, selected, focused, disabled), each an Enum constant plus a public
 * int id from 1 to 4 usable as a switch case label.
 */
package com.siemens.fsp.epos.ws;

import com.siemens.fsp.quickstep.types.Enum;

public class EnXwSelection extends Enum {
    public static final int _NORMAL         = 1;
    public static final int _SELECTED       = 2;
    public static final int _FOCUSED        = 3;
    public static final int _DISABLED       = 4;
    public static final EnXwSelection NORMAL         = new EnXwSelection("NORMAL", _NORMAL);
    public static final EnXwSelection SELECTED       = new EnXwSelection("SELECTED", _SELECTED);
    public static final EnXwSelection FOCUSED        = new EnXwSelection("FOCUSED", _FOCUSED);
    public static final EnXwSelection DISABLED       = new EnXwSelection("DISABLED", _DISABLED);

    /**
     * Private, so the set stays at four; the same four state names appear in the Fg, Bg and Ls
     * tags of LayoutConstants.
     */
    private EnXwSelection(final String value, final int id) {
        super(value, id);
    }
}
