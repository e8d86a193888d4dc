/*
 * Subclass of BDVProtectionHandler whose only change is passing true to its constructor.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

public class EncryptBDVHandler extends BDVProtectionHandler {
    public EncryptBDVHandler() {
        super(true);
    }
}
