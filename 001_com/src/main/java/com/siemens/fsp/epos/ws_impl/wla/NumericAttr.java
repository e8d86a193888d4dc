/*
 * Base for attributes whose value is an integer. A value is resolved in a fixed order. A
 * default-dialog value for the name replaces the caller's default. A missing attribute yields that
 * default, a literal integer is used as is, and any other text is looked up as a global value
 * name. Subclasses read the result from value.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.parser.XWParser;

import java.util.Map;

public abstract class NumericAttr extends WidgetLayoutAttribute {

    /**
     * Holds only the most recent result, so attributes that parse several names copy it out after
     * each call.
     */
    protected int value;

    public NumericAttr(final String nameAttr) {
        super(nameAttr);
    }

    protected final void parseNumericAttr(final XWParser xwParser, final int defVal) {
        parseNumericAttr(nameAttr, xwParser, defVal);
    }

    protected final void parseNumericAttr(final String attributeName, final XWParser xwParser, int defVal) {

        // This override is parsed with Integer.parseInt, so a non-numeric default-dialog value
        // throws NumberFormatException.
        if(xwParser.getGlobalDialogValuesHolder().containsDefaultDialogValue(attributeName)) {
            defVal = Integer.parseInt((String) xwParser.getGlobalDialogValuesHolder().getDefaultDialogValue(attributeName));
        }
        String stringValue = xwParser.getTagAttributeValue(attributeName);
        if (stringValue == null)
            value = defVal;
        else {
            // A non-integer attribute is treated as a reference name; for example, Width="BtnW"
            // with global BtnW="40" resolves to 40.
            if (!isIntValue(stringValue)) {
                final String stringValueGlobal = (String) xwParser.getGlobalDialogValuesHolder().getGlobalValue(stringValue);
                if (stringValueGlobal == null) {
                        String message = "no Attribute with name <" + stringValue
                                        + "> found";
                        throw new IllegalArgumentException(getClass().getName()
                                        + "getNumericAttr() " + message);
                }
                stringValue = stringValueGlobal;
            }


            // Throws if the referenced global value is itself not an integer; references are
            // resolved one level only.
            if (!isIntValue(stringValue)) {
                String message = "getNumericAttr(): no value for refrence <"
                                + stringValue + "> found";
                throw new IllegalArgumentException(getClass().getName()
                                + "getNumericAttr() " + message);
            }
            value = Integer.parseInt(stringValue);
        }
    }

    private final boolean isIntValue(final String strToCheck) {
        if (strToCheck == null) return false;
        try {
            Integer.parseInt(strToCheck);
            return true;
        } catch (NumberFormatException eg) {
            return false;
        }
    }

    /**
     * Puts only the last resolved value under this attribute's own name.
     */
    public void addAttributeValue(final Map allAttributes) {
        allAttributes.put(nameAttr, new Integer(value));
    }
}
