package com.siemens.fsp.f20.fu20.commands.core;

/**
 * These are constant key names only. The class cannot be instantiated.
 */
public final class StringToObj {

    private StringToObj() {
        // private constructor -> this is just a "store" for keys
    }

    public static final String SOURCE_ELEMENT = "SOURCE_ELEMENT"; //$NON-NLS-1$
    public static final String DESTINATION_ELEMENT = "DESTINATION_ELEMENT"; //$NON-NLS-1$
    public static final String ELEMENT = "ELEMENT"; //$NON-NLS-1$

}
