/*
 * Defines the dialog type constants on the quickstep Enum base: UNKNOWN at 0, then TOPLEVEL,
 * OVERLAPPED, POPUP and SMALL coded 1 to 4, with a private constructor that keeps the set fixed.
 */
package com.siemens.fsp.epos.ws;

public class EnDialogType extends com.siemens.fsp.quickstep.types.Enum {

    public static final EnDialogType UNKNOWN = new EnDialogType("UNKNOWN", 0);
    public static final EnDialogType TOPLEVEL = new EnDialogType("TOPLEVEL", 1);
    public static final EnDialogType OVERLAPPED = new EnDialogType("OVERLAPPED", 
            2);
    public static final EnDialogType POPUP = new EnDialogType("POPUP", 3);
    public static final EnDialogType SMALL = new EnDialogType("SMALL", 4);

    private EnDialogType(String aName, int aOrdinal){
        super(aName, aOrdinal);    
    }
}
