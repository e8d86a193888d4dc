package com.siemens.fsp.epos.is;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * Constants for the diagnostics of the IS.
 *
 */
public final class ISDiagMode extends Enum {

    /**
     * ISDiag Interface mode: basic information.
     */
    final static public ISDiagMode BASIC = new ISDiagMode("BASIC",1);

    /**
     * ISDiag Interface mode: summary information.
     */
    final static public ISDiagMode SUMMARY = new ISDiagMode("SUMMARY",2);

    /**
     * ISDiag Interface mode: reduced incident list.
     */
    final static public ISDiagMode REDUCED_LIST = new ISDiagMode("REDUCED_LIST",3);

    /**
     * ISDiag Interface mode: full incident list.
     */
    final static public ISDiagMode FULL_LIST = new ISDiagMode("FULL_LIST",4);

    /**
     * The constructor is private, so BASIC, SUMMARY, REDUCED_LIST and FULL_LIST, with codes 1 to
     * 4, are the only diagnostic modes.
     */
    private ISDiagMode(String stringValue, int intValue) {
        super(stringValue,intValue);
    }

}
