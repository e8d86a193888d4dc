package com.siemens.fsp.epos.ws;

import com.siemens.fsp.epos.ws.com.MouseEvent;

import java.util.TimeZone;

/**
 * Basic interface for date/time widget handler.
 * 
 */
public interface XwBaseDateTimeSelector extends XwBase {

    /**
     * Set value to e.g. hour, minute, seconds, year, month,...
     *
     * @param value to be set
     */
    public void setValue(long value);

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
     * Get value e.g. hour, minute, second, day, year, month,...
     *
     * @return current value
     */
    public long getValue();

    /**
     * Sets the used time zone for printing
     *
     * @param timezone time zone
     */
    public void setTimeZone(TimeZone timezone);

	/**
	 * Sets the horizontal alignment of the date/time widgets according to its enclosing widget size.
	 * @param hAlign horizontal alignment.
	 */
	public void setHAlignment(EnAlignment hAlign);

	/**
	 * Sets the vertical alignment of the date/time widgets according to its enclosing widget size.
	 * @param vAlign vertical alignment.
	 */
	public void setVAlignment(EnAlignment vAlign);
}
