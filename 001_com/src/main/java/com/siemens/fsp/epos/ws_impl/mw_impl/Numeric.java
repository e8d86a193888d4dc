/*
 * Editable pattern position that accepts only digits and resets to '0'.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

public class Numeric extends Editable {

    public boolean accepts(char c) {
        return Character.isDigit(c);
    }

    public void reset() {
        fChar = '0';
    }
}
