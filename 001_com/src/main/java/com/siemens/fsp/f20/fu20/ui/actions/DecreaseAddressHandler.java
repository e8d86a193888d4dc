/*
 * An address-change handler that passes -1 to ChangeAddressHandler; everything else is inherited.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

public class DecreaseAddressHandler extends ChangeAddressHandler {
    /**
     * default constructor.
     */
    public DecreaseAddressHandler() {
        super(-1);
    }
}
