/*
 * Typed constants for the values an ATI attribute can report. They come in three opposing pairs:
 * selected, focused and visible, each with its negation. Each value pairs a display string with an
 * int code.
 */
package com.siemens.fsp.epos.ws.watches;

public class EnATIEventAttributes extends com.siemens.fsp.quickstep.types.Enum {
    /**
     * The constructor is protected rather than private, so subclasses can add further values.
     */
    protected EnATIEventAttributes(final String value, final int number) {
        super(value, number);
    }

    /**
     * Codes run 11 to 16 in positive/negative pairs. They overlap EnATIEventTypes' codes, so codes
     * are unique only within this class.
     */
    public static final int _ATTRIBUTE_VALUE_SELECTED = 11;
    public static final int _ATTRIBUTE_VALUE_NOT_SELECTED = 12;
    public static final int _ATTRIBUTE_VALUE_FOCUSED = 13;
    public static final int _ATTRIBUTE_VALUE_NOT_FOCUSED = 14;
    public static final int _ATTRIBUTE_VALUE_VISIBLE = 15;
    public static final int _ATTRIBUTE_VALUE_HIDDEN = 16;

    /**
     * Each instance must pass its matching int constant; keep both in step when adding a value.
     */
    public static final EnATIEventAttributes ATTRIBUTE_VALUE_SELECTED = new EnATIEventAttributes("selected",
        _ATTRIBUTE_VALUE_SELECTED);
    public static final EnATIEventAttributes ATTRIBUTE_VALUE_NOT_SELECTED = new EnATIEventAttributes("not selected",
        _ATTRIBUTE_VALUE_NOT_SELECTED);
    public static final EnATIEventAttributes ATTRIBUTE_VALUE_FOCUSED = new EnATIEventAttributes("focused",
        _ATTRIBUTE_VALUE_FOCUSED);
    public static final EnATIEventAttributes ATTRIBUTE_VALUE_NOT_FOCUSED = new EnATIEventAttributes("not focused",
        _ATTRIBUTE_VALUE_NOT_FOCUSED);
    public static final EnATIEventAttributes ATTRIBUTE_VALUE_VISIBLE = new EnATIEventAttributes("visible",
        _ATTRIBUTE_VALUE_VISIBLE);
    public static final EnATIEventAttributes ATTRIBUTE_VALUE_HIDDEN = new EnATIEventAttributes("hidden",
        _ATTRIBUTE_VALUE_HIDDEN);
}
