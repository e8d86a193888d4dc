package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.XwDateSelector;
import com.siemens.fsp.epos.ws.XwDateTimeWidgetHandler;
import com.siemens.fsp.epos.ws.XwTimeSelector;
import com.siemens.fsp.epos.ws.com.MouseEvent;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;

/**
 * Joins a date selector and a time selector so they edit one shared Calendar, and keeps the button
 * states of both in step.
 */
public class XwDateTimeWidgetHandlerImpl implements XwDateTimeWidgetHandler {

	private XwDateSelectorImpl dateSelector;
	private XwTimeSelectorImpl timeSelector;

	public XwDateTimeWidgetHandlerImpl(XwDateSelector dateSelector,
			XwTimeSelector timeSelector) {
		// The casts require the implementation classes; any other implementation fails here with
		// ClassCastException.
		this.dateSelector = (XwDateSelectorImpl) dateSelector;
		this.timeSelector = (XwTimeSelectorImpl) timeSelector;
		this.dateSelector
				.setTimeZone(com.siemens.fsp.epos.il.I18nLibrary.getTimeZone());
		this.timeSelector
				.setTimeZone(com.siemens.fsp.epos.il.I18nLibrary.getTimeZone());
		this.dateSelector.setPattern(I18nLibrary.getLocalisationObject()
				.getDateFormat());
		this.timeSelector.setPattern(I18nLibrary.getLocalisationObject()
				.getTimeFormat());
		// Make Calendar objects identical
		this.dateSelector.value = this.timeSelector.value;
	}

	/**
	 * Set the value of the combined time and date selection
	 * 
	 * @param calendarValue
	 *            The Calendar value to be displayed
	 */
	public void setValue(long calendarValue) {
		// The date selector's setValue writes to the shared Calendar, so the time selector's
		// labels and buttons must also be refreshed.
		dateSelector.setValue(calendarValue);

		// the shared value has changed, so the time selector is updated too
		if (VisualizerWatchManager.getInstance()
				.isVisualizerAcceptingData()) {
			timeSelector.syncValue();
		}
		timeSelector.updateTheValueLabels();
		timeSelector.updateButtons(null);
	}

	/**
	 * Distributes a mouse event to the selector it belongs to.
	 * 
	 * @param mouseEvent
	 *            the mouse event with all attributes used in this widget
	 */
	public void handleMouseEvent(MouseEvent mouseEvent) {

		/*
		 * We first have to check whether this event comes from the date or from
		 * the time selector. As soon as that is determined, distribute it
		 * there...
		 */
		XwBase vPressedWidget = mouseEvent.getPressedWidget();
		// The event is routed by comparing the selector's name with the name of the pressed
		// widget.
		String vNameOfPressedWidget = vPressedWidget.getName();

		if (dateSelector != null
				&& dateSelector.getName().equals(vNameOfPressedWidget)) {
			dateSelector.handleMouseEvent(mouseEvent);
			// A change in one selector can move the shared value past a limit, so the other
			// selector's buttons are checked again.
			timeSelector.updateButtons(null);
		}
		else if (timeSelector != null
				&& timeSelector.getName().equals(vNameOfPressedWidget)) {
			timeSelector.handleMouseEvent(mouseEvent);
			dateSelector.updateButtons(null);
		}
	}

	/**
	 * Get the underlying value as the XwDateSelector used here
	 * 
	 * @return The Calendar value
	 */
	public long getValue() {
		return dateSelector.getValue();
	}

	/**
	 * This method refreshes the image (visual change) of the underlying MD
	 * widgets representing the date-time selection.
	 */
	public void refresh() {
		dateSelector.refresh();
		timeSelector.refresh();
	}

	/**
	 * Set restrictions to limit the value provided by both selectors.
	 * 
	 * @param calendarMinimumValue
	 *            lowest possible value
	 * @param calendarMaximumValue
	 *            highest possible value
	 */
	public void setRestrictions(long calendarMinimumValue,
			long calendarMaximumValue) {
		dateSelector.setRestrictions(calendarMinimumValue, calendarMaximumValue);
		// Both selectors get the same limits because they share one value.
		timeSelector.setRestrictions(calendarMinimumValue, calendarMaximumValue);
	}

}
