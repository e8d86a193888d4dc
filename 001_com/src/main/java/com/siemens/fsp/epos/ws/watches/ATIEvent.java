package com.siemens.fsp.epos.ws.watches;

import com.siemens.fsp.epos.ws.XwBase;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a helper class for the <code>ATIWatch</code> class.
 */
public class ATIEvent {

    private static final String EMPTY_STRING = "";

    /**
     * list of widget attributes.
     */
    private final List widgetAttributes = new ArrayList();

    private final EnWidgetEvenCategory eventCategory;

    /**
     * Attributes are recorded in a fixed order: category, then parent id when the widget has a
     * parent, then widget id and widget type. A top level widget therefore yields three entries
     * and a child yields four.
     */
    public ATIEvent(final EnWidgetEvenCategory eventCategory, final XwBase widget) {
        this.eventCategory = eventCategory;
        // Calls toString on the category, so a null category throws here even though toString
        // below tolerates null.
        addWidgetAttribute(EnATIEventTypes.ATTRIBUTE_TYPE_CATEGORY.toString(), eventCategory.toString());

        if (widget.getParent() != null) {
            addWidgetAttribute(EnATIEventTypes.ATTRIBUTE_TYPE_PARENT_ID.toString(), widget.getParent().getName());
        }
        addWidgetAttribute(EnATIEventTypes.ATTRIBUTE_TYPE_WIDGET_ID.toString(), widget.getName());
        addWidgetAttribute(EnATIEventTypes.ATTRIBUTE_TYPE_WIDGET_TYPE.toString(), widget.getWidgetType().toString());
    }

    public EnWidgetEvenCategory getEventCategory() {
        return eventCategory;
    }

    /**
     * Gives an empty string when no category is set.
     */
    public String toString() {
        if (eventCategory == null) {
            return ATIEvent.EMPTY_STRING;
        }

        return eventCategory.toString();
    }

    /**
     * helper method to add the dialog id attribute.
     * @param dialogId the dialog id.
     */
    public void addDialogWidgetAttribute(final String dialogId) {
        // Appends after the constructor attributes; calling it twice adds two dialog id entries.
        addWidgetAttribute(EnATIEventTypes.ATTRIBUTE_TYPE_DIALOG_ID.toString(), dialogId);
    }

    /**
     * @return the attributes.
     */
    public final ATIEventResultData[] getResultData() {
        // Returns a new array on each call, so changing it does not affect the stored list.
        return (ATIEventResultData[]) widgetAttributes.toArray(new ATIEventResultData[0]);
    }

    /**
     * Adds an attribute to the widgetAttributes list.
     * @param type the attribute type.
     * @param value the attribute type value.
     */
    protected final void addWidgetAttribute(final String type, final String value) {
        final ATIEventResultData attribute = new ATIEventResultData(type, value);
        widgetAttributes.add(attribute);
    }
}
