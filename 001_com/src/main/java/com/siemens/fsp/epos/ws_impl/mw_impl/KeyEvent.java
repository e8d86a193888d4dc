/*
 * Key callback carrying the key number and press state.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.siemens.fsp.epos.ws.mw.IKeyCallback;

class KeyEvent extends Callback implements IKeyCallback {
    protected int fKey;
    /**
     * Stays -1 until setScanCode is called.
     */
    protected int fScanCode=-1;
    protected int fKeyState=0;
    /**
     * This class never assigns the filter, so getKeyFilter returns null unless a subclass sets it.
     */
    protected char[] fKeyFilter = null;
 KeyEvent(int key, int type, int keyState) {
    super(type);
    fKey = key;
    fKeyState = keyState;
}
/**Get the key number.*/
public int getKey() {
	return fKey;
}
public int getScanCode() {
	return fScanCode;
}
/**Sets the scanCode of the actual event. See #getScanCode#.*/
public void setScanCode(int scanCode) {
	fScanCode=scanCode;
}
public int getKeyPressState() {
	return fKeyState;
}
public char[] getKeyFilter() {
	return fKeyFilter;
}
}
