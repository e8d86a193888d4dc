/*
 * Adds a LedColorEnum color-mode getter and setter to LedCauseInterface; Commands adds nothing.
 */
package com.siemens.fsp.f20.mdgen;

public interface LedGbTerminalCauseInterface
    extends LedCauseInterface
{

    LedColorEnum getColorMode();

    boolean setColorMode(LedColorEnum value);

    public static interface Commands
        extends LedCauseInterface.Commands
    {


    }

}
