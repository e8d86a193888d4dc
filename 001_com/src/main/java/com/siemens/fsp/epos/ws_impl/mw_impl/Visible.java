/*
 * A fixed character in an input pattern: it shows one character, takes no key and adds nothing to
 * the output text.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

public class Visible extends PatternCharacter {

    char fChar;
    
    public Visible(char c) {
        fChar = c;
    }
    
    public int getDisplaySize() {
        return 1;
    }

    public boolean accepts(char c) {
        return false;
    }

    public void appendToDisplay(StringBuffer dpl) {
        dpl.append(fChar);
    }

    public void appendToOutput(StringBuffer text) {
        
    }

    public boolean processKey(char c) {
        return false;
    }

    /**
     * Returns 0 because the fixed character takes up no characters of the input text.
     */
    public int consume(char[] text, int start) {
        return 0;
    }
    
}
