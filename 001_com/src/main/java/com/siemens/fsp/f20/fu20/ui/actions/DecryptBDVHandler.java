/*
 * Passes false to BDVProtectionHandler; all behaviour lives in that superclass.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

public class DecryptBDVHandler extends BDVProtectionHandler {

    /**
     * Default constructor
     */
    public DecryptBDVHandler() {
        super(false);
    }
}
