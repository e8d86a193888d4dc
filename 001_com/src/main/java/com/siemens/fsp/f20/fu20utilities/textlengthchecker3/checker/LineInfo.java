/*
 * Holds one source line's text and a length that the caller supplies at construction and that is
 * not computed from the text; setText replaces the text without changing the length.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker;

import java.util.List;

/**
 * contains information about a single sourcecode line
 *
 */
public class LineInfo {

    private String _text = null;
    private int _length = 0;
    /**
     * Stays null until setVar is called, so getVar on a new instance returns null.
     */
    private List<VariableInfo> _var = null;


    public LineInfo(String text, int length) {
        _text =  text;
        _length = length;
    }

    public String getText() {
        return _text;
    }

    public int getLength() {
        return _length;
    }

    public List<VariableInfo> getVar() {
        return _var;
    }


    public void setVar(List<VariableInfo> var_) {
        _var = var_;
    }

    public void setText(String text) {
        _text = text;
    }

}
