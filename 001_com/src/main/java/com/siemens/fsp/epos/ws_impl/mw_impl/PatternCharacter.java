/*
 * Base type for one position of an edit pattern. create maps a pattern letter to its handler, and
 * any other character becomes a Visible literal. Subclasses decide which keys they accept, how
 * they show and output their value, and how they consume input. By default a position is not
 * editable, reset does nothing and cursor-up is refused.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

abstract class PatternCharacter {

    public static final char PATTERN_AM_PM = 'P';
    public static final char PATTERN_NUMERIC = '9';
    public static final char PATTERN_NUM_OR_SPACE = 'z';
    public static final char PATTERN_ALPHA_NUM = 'a';
    public static final char PATTERN_ALPHA_NUM_OR_UP = 'A';
    public static final char PATTERN_FIXED_ZERO = 'f';
    public static final char PATTERN_FIXED_SPACE = 'g';
    public static final char PATTERN_FIXED_HIDE_ZERO = 'h';
    public static final char PATTERN_FIXED_HIDE_SPACE = 'i';
    public static final char PATTERN_FIXED_BLANK = 'b';



    public abstract boolean accepts(char invalidChar);
    public abstract int getDisplaySize();
    public abstract boolean processKey(char c);
    public abstract void appendToDisplay(StringBuffer sbSting);
    public abstract void appendToOutput(StringBuffer sbSting);
    public abstract int consume(char[] editStr, int index);
    public boolean isEditable() { return false; }
    public void reset() {}
    public boolean acceptCursorUp() { return false; }

    /**
     * Only AmPm receives the editor. For example, 'f' gives Fixed('0'), 'i' gives Hidden('_'), and
     * '-' falls to the default Visible('-').
     */
    public static PatternCharacter create(char c,PatternEditor editor){
        switch(c){
        case PATTERN_AM_PM:
            return new AmPm(editor);
        case PATTERN_NUMERIC:
            return new Numeric();
        case PATTERN_NUM_OR_SPACE:
            return new NumericOrSpace();
        case PATTERN_ALPHA_NUM:
            return new AlphaNumeric();
        case PATTERN_ALPHA_NUM_OR_UP:
            return new AlphaNumAndUp();
        case PATTERN_FIXED_ZERO:
            return new Fixed('0');
        case PATTERN_FIXED_SPACE:
            return new Fixed(' ');
        case PATTERN_FIXED_HIDE_ZERO:
            return new Hidden('0');
        case PATTERN_FIXED_HIDE_SPACE:
            return new Hidden('_');
        case PATTERN_FIXED_BLANK:
            return new FixedBlank();
        default:
            return new Visible(c);
        }
    }


}
