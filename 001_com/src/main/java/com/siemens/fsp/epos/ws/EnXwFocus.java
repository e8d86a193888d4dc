/*
 * Two focus states, not focused with id 1 and focused with id 2; the private constructor allows no
 * others.
 */
package com.siemens.fsp.epos.ws;

import com.siemens.fsp.quickstep.types.Enum;

public class EnXwFocus extends Enum {
    public static final EnXwFocus NOTFOCUSED	= new EnXwFocus("NOTFOCUSED", 1);
    public static final EnXwFocus FOCUSED		= new EnXwFocus("FOCUSED", 2);

    private EnXwFocus(final String value, final int id) {
        super(value, id);
    }
}
