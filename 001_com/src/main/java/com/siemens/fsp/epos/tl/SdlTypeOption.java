/*
 * Lists the SDL module options, with int values 0 and 1, plus UNDEFINED at 9.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.Enum;

public class SdlTypeOption extends Enum {

    public static final SdlTypeOption NO_MODULE = new SdlTypeOption("NO_MODULE",
            0);

    public static final SdlTypeOption SDL_MODULE = new SdlTypeOption(
            "SDL_MODULE", 1);

    public static final SdlTypeOption UNDEFINED = new SdlTypeOption("UNDEFINED",
            9);

    /**
     * This constructor is public, so other code can create further options.
     */
    public SdlTypeOption(String name, int ordinal) {
        super(name, ordinal);
    }
}
