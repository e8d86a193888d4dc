package com.siemens.fsp.epos.ws.watches;

/**
 * Also acts as an event recipient, so one object both creates type observers and receives dialog
 * and refresh calls.
 */
public interface WidgetObserver extends WidgetEventRecipient {

    /**
     * @return the DialogObserver.
     */
    public WidgetTypeObserver createDialogObserver();

    /**
     * @return the AreaObserver.
     */
    public WidgetTypeObserver createAreaObserver();

    /**
     * @return the LabelObserver.
     */
    public WidgetTypeObserver createLabelObserver();

    /**
     * @return the ButtonObserver.
     */
    public WidgetTypeObserver createButtonObserver();
}
