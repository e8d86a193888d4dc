package com.siemens.fsp.epos.ws;

import com.siemens.fsp.epos.ws.com.MouseEvent;

/**
 * Interface for widget handling date and / or time.
 * 
 */
public interface XwDateTimeWidgetHandler {

    /**
     * Set value to e.g. hour, minute, seconds, year, month,...
     *
     * @param value to be set
     */
    public void setValue(long value);

    /**
     * Get value e.g. hour, minute, second, day, year, month,...
     *
     * @return current value
     */
    public long getValue();

    /**
     * Set restriction for value to set
     *
     * @param lowerValue lower value
     * @param upperValue upper value
     */
    public void setRestrictions(long lowerValue, long upperValue);

    /**
     * Call back method to handle mouse events
     *
     * @param event the mouseevent
     */
    public void handleMouseEvent(MouseEvent event);

    /**
     * Refresh value
     */
    public void refresh();
}
