/*
 * Editable pattern position that accepts a digit or the underscore it resets to.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

public class NumericOrSpace extends Editable {

    public boolean accepts(char c) {
        if ((Character.isDigit(c)) || (c == '_')) {
            return true;
        }
        return false;
    }

    public void reset() {
        fChar = '_';
    }
}
