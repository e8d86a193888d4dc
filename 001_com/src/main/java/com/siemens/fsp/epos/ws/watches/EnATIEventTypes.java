/*
 * Typed constants naming the attribute types attached to ATI events. ATIEvent's constructor uses
 * the string form of CATEGORY, PARENT_ID, WIDGET_ID and WIDGET_TYPE as the type keys of the
 * ATIEventResultData entries it builds. addDialogWidgetAttribute uses DIALOG_ID.
 */
package com.siemens.fsp.epos.ws.watches;

public class EnATIEventTypes extends com.siemens.fsp.quickstep.types.Enum {
    /**
     * The constructor is protected, so a subclass can extend the set.
     */
    protected EnATIEventTypes(final String value, final int number) {
        super(value, number);
    }

    /**
     * Codes 11 to 15 are the identity attributes ATIEvent adds itself. Parent id is added only
     * when the widget has a parent.
     */
    public static final int _ATTRIBUTE_TYPE_PARENT_ID = 11;
    public static final int _ATTRIBUTE_TYPE_WIDGET_TYPE = 12;
    public static final int _ATTRIBUTE_TYPE_WIDGET_ID = 13;
    public static final int _ATTRIBUTE_TYPE_CATEGORY = 14;
    public static final int _ATTRIBUTE_TYPE_DIALOG_ID = 15;

    /**
     * Selection and focus follow consecutively at 16 and 17.
     */
    public static final int _ATTRIBUTE_TYPE_SELECTION = 16;
    public static final int _ATTRIBUTE_TYPE_FOCUS = 17;

    /**
     * Text attributes and visibility take 18 to 21. The codes stay contiguous from 11 to 21.
     */
    public static final int _ATTRIBUTE_TYPE_TEXT1 = 18;
    public static final int _ATTRIBUTE_TYPE_TEXT2 = 19;
    public static final int _ATTRIBUTE_TYPE_TEXT = 20;
    public static final int _ATTRIBUTE_TYPE_VISIBILITY = 21;

    /**
     * The string passed here becomes the attribute type key, so renaming it changes the keys
     * consumers see.
     */
    public static final EnATIEventTypes ATTRIBUTE_TYPE_PARENT_ID = new EnATIEventTypes("ParentId",
        _ATTRIBUTE_TYPE_PARENT_ID);
    public static final EnATIEventTypes ATTRIBUTE_TYPE_WIDGET_TYPE = new EnATIEventTypes("WidgetType",
        _ATTRIBUTE_TYPE_WIDGET_TYPE);
    public static final EnATIEventTypes ATTRIBUTE_TYPE_WIDGET_ID = new EnATIEventTypes("WidgetId",
        _ATTRIBUTE_TYPE_WIDGET_ID);
    public static final EnATIEventTypes ATTRIBUTE_TYPE_CATEGORY = new EnATIEventTypes("Category",
        _ATTRIBUTE_TYPE_CATEGORY);
    public static final EnATIEventTypes ATTRIBUTE_TYPE_DIALOG_ID = new EnATIEventTypes("DialogId",
        _ATTRIBUTE_TYPE_DIALOG_ID);
    public static final EnATIEventTypes ATTRIBUTE_TYPE_SELECTION = new EnATIEventTypes("Selection",
        _ATTRIBUTE_TYPE_SELECTION);
    public static final EnATIEventTypes ATTRIBUTE_TYPE_FOCUS = new EnATIEventTypes("Focus",
        _ATTRIBUTE_TYPE_FOCUS);
    public static final EnATIEventTypes ATTRIBUTE_TYPE_TEXT1 = new EnATIEventTypes("Text1",
        _ATTRIBUTE_TYPE_TEXT1);
    public static final EnATIEventTypes ATTRIBUTE_TYPE_TEXT2 = new EnATIEventTypes("Text2",
        _ATTRIBUTE_TYPE_TEXT2);
    public static final EnATIEventTypes ATTRIBUTE_TYPE_TEXT = new EnATIEventTypes("Text",
        _ATTRIBUTE_TYPE_TEXT);
    public static final EnATIEventTypes ATTRIBUTE_TYPE_VISIBILITY = new EnATIEventTypes("Visibility",
        _ATTRIBUTE_TYPE_VISIBILITY);

}
