/*
 * Widget kinds as Enum constants with ids 0 to 4, where 0 is the undefined type.
 */
package com.siemens.fsp.epos.ws;

import com.siemens.fsp.quickstep.types.Enum;

public class EnWidgetType extends Enum {
    public static final int _WIDGET_TYPE_UNDEFINED	= 0;
    public static final int _WIDGET_TYPE_DIALOG		= 1;
    public static final int _WIDGET_TYPE_AREA		= 2;
    public static final int _WIDGET_TYPE_LABEL		= 3;
    public static final int _WIDGET_TYPE_BUTTON		= 4;
    
    /**
     * Names here are display words, not the constant names; Dialog, Area, Label and Button equal
     * the matching TAG values in LayoutConstants.
     */
    public static final EnWidgetType WIDGET_TYPE_UNDEFINED    = new EnWidgetType("Undefined", _WIDGET_TYPE_UNDEFINED);
    public static final EnWidgetType WIDGET_TYPE_DIALOG    = new EnWidgetType("Dialog", _WIDGET_TYPE_DIALOG);
    public static final EnWidgetType WIDGET_TYPE_AREA    = new EnWidgetType("Area", _WIDGET_TYPE_AREA);
    public static final EnWidgetType WIDGET_TYPE_LABEL    = new EnWidgetType("Label", _WIDGET_TYPE_LABEL);
    public static final EnWidgetType WIDGET_TYPE_BUTTON    = new EnWidgetType("Button", _WIDGET_TYPE_BUTTON);

    /**
     * Protected rather than private, so subclasses may add widget kinds beyond ids 0 to 4.
     */
    protected EnWidgetType(final String value, final int id) {
        super(value, id);
    }
}
