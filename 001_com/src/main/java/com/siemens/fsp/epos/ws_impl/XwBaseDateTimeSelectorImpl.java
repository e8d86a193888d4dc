package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.ws.EnAlignment;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwBaseDateTimeSelector;
import com.siemens.fsp.epos.ws.com.EventFactory;
import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.MouseEvent;
import com.siemens.fsp.epos.ws.com.TimerEvent;
import com.siemens.fsp.epos.ws.com.WsEvent;
import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.IButton;
import com.siemens.fsp.epos.ws.mw.IWidget;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.epos.ws_impl.wla.WidgetVisitor;
import com.siemens.fsp.quickstep.logging.Level;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * This abstract class contains the implementation a the visualizer shared data for {@link XwDateSelector} and {@link XwTimeSelector}.
 *
 * @see XwDateSelectorImpl
 * @see XwTimeSelectorImpl
 */
public abstract class XwBaseDateTimeSelectorImpl extends XwBasic implements XwBaseDateTimeSelector {
  public static final int DATE_SELECTOR                  = 0;
  public static final int TIME_SELECTOR                  = 1;
  static final int FOREGROUND_COLOR_TYPE                 = 0;
  static final int BACKGROUND_COLOR_TYPE                 = 1;
  static final int BORDER_COLOR_TYPE                     = 2;
  static final String BUTTON_IMAGE_NORMAL_SUFFIX        = "_N.PNG";
  static final String BUTTON_IMAGE_SELECTED_SUFFIX      = "_S.PNG";
  static final String BUTTON_IMAGE_FOCUSED_SUFFIX       = "_N.PNG";
  static final String BUTTON_IMAGE_DISABLED_SUFFIX      = "_D.PNG";
  static final String BUTTON_UP_DEFAULT_IMAGE_ROOT      = "TIME_SEL1_U";
  static final String BUTTON_DN_DEFAULT_IMAGE_ROOT      = "TIME_SEL1_D";
  static final int ELEMENT_HEIGHT                        = 52;
  static final int ELEMENT_WIDTH                         = 52;
  static final int ELEMENT_GAP_10                        = 10;
  /** Timeout to hold down a button before multiple incrementing/decrementingi starts */
  public static final int HELDBUTTON_FIRSTTIMEOUT       = 500;
  /** Time between two consecutive incrementions/decreamentings of the value, if periodical incrementing/decrementing is enabled */
  public static final int HELDBUTTON_TIMEINTERVAL       = 100;

  protected Calendar value;
  protected Calendar upperRestriction;
  protected Calendar lowerRestriction;
  private TimerEvent buttonRepeaterTimer = null;
  protected String clickedWidget         = null;
  /** A ready to use two digit number format. */
  protected static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("00");
  protected EnAlignment hAlignment                    = EnAlignment.LEFT;
  private ButtonRepeaterTimerHandler timerHandler                     = new ButtonRepeaterTimerHandler();
  protected SelectorElement[] elements;
  private int fontSize;

/** Sets the foreground, background or border colors of all widget states. */
  static void setColor(int colorType, IWidget widget, XwColor color) {
    // State indices are 0 normal, 1 selected, 2 focused and 3 disabled. An unknown colorType
    // changes nothing.
    switch (colorType) {
      case FOREGROUND_COLOR_TYPE: // FG
        widget.getAttributes().setColorForeground(IAttributes.STATE_DEFAULT, color.getColFgColorNormal().getRed(), color.getColFgColorNormal().getGreen(), color.getColFgColorNormal().getBlue());
        widget.getAttributes().setColorForeground(IAttributes.STATE_SELECTED, color.getColFgColorSelected().getRed(), color.getColFgColorSelected().getGreen(),
                                                  color.getColFgColorSelected().getBlue());
        widget.getAttributes().setColorForeground(IAttributes.STATE_FOCUSSED, color.getColFgColorFocused().getRed(), color.getColFgColorFocused().getGreen(),
                                                  color.getColFgColorFocused().getBlue());
        widget.getAttributes().setColorForeground(IAttributes.STATE_DISABLED, color.getColFgColorDisabled().getRed(), color.getColFgColorDisabled().getGreen(),
                                                  color.getColFgColorDisabled().getBlue());
        break;
      case BACKGROUND_COLOR_TYPE:       // BG
        widget.getAttributes().setColorBackground(IAttributes.STATE_DEFAULT, color.getColBgColorNormal().getRed(), color.getColBgColorNormal().getGreen(),
                                                  color.getColBgColorNormal().getBlue());
        widget.getAttributes().setColorBackground(IAttributes.STATE_SELECTED, color.getColBgColorSelected().getRed(), color.getColBgColorSelected().getGreen(),
                                                  color.getColBgColorSelected().getBlue());
        widget.getAttributes().setColorBackground(IAttributes.STATE_FOCUSSED, color.getColBgColorFocused().getRed(), color.getColBgColorFocused().getGreen(), color.getColBgColorFocused()
                                                  .getBlue());
        widget.getAttributes().setColorBackground(IAttributes.STATE_DISABLED, color.getColBgColorDisabled().getRed(), color.getColBgColorDisabled().getGreen(),
                                                  color.getColBgColorDisabled().getBlue());
        break;
      case BORDER_COLOR_TYPE:       // BORDER
        // Borders take the foreground colors of the given XwColor, not the background ones.
        widget.getAttributes().setColorBorder(IAttributes.STATE_DEFAULT, color.getColFgColorNormal().getRed(), color.getColFgColorNormal().getGreen(), color.getColFgColorNormal().getBlue());
        widget.getAttributes().setColorBorder(IAttributes.STATE_SELECTED, color.getColFgColorSelected().getRed(), color.getColFgColorSelected().getGreen(),
                                              color.getColFgColorSelected().getBlue());
        widget.getAttributes().setColorBorder(IAttributes.STATE_FOCUSSED, color.getColFgColorFocused().getRed(), color.getColFgColorFocused().getGreen(), color.getColFgColorFocused().getBlue());
        widget.getAttributes().setColorBorder(IAttributes.STATE_DISABLED, color.getColFgColorDisabled().getRed(), color.getColFgColorDisabled().getGreen(),
                                              color.getColFgColorDisabled().getBlue());
        break;
    }
  }

  /** Sets the border style to all widget states
    * @param borderStyle The border style to be set. */
  static void setBorderStyle(IWidget widget, int borderStyle) {
    // The same style is applied to all four states; the order of the calls does not matter.
    widget.getAttributes().setBorderStyle(0, borderStyle);
    widget.getAttributes().setBorderStyle(3, borderStyle);
    widget.getAttributes().setBorderStyle(2, borderStyle);
    widget.getAttributes().setBorderStyle(1, borderStyle);
  }

  static void setImage(IButton widget, String rootImageName) {
    // An image name is the root plus a state suffix, e.g. "TIME_SEL1_U" gives "TIME_SEL1_U_N.PNG".
    widget.setImage(0, Widgets.getWidgetFactory().getImage(new StringBuffer().append(rootImageName).append(BUTTON_IMAGE_NORMAL_SUFFIX).toString()));
    widget.setImage(1, Widgets.getWidgetFactory().getImage(new StringBuffer().append(rootImageName).append(BUTTON_IMAGE_SELECTED_SUFFIX).toString()));
    // BUTTON_IMAGE_FOCUSED_SUFFIX equals the normal suffix, so the focused state loads the same
    // image file as the normal state.
    widget.setImage(2, Widgets.getWidgetFactory().getImage(new StringBuffer().append(rootImageName).append(BUTTON_IMAGE_FOCUSED_SUFFIX).toString()));
    widget.setImage(3, Widgets.getWidgetFactory().getImage(new StringBuffer().append(rootImageName).append(BUTTON_IMAGE_DISABLED_SUFFIX).toString()));
  }

// -------------------------------------------------------------------------

  /** Returns the value this selector represents.
    * @return The value in milliseconds (Date/Time is not specified here). */
  public long getValue() {
    // value must already be set by the subclass; this returns epoch milliseconds.
    return value.getTimeInMillis();
  }

  /** Set the value (date or time..) this selector represents.
    * If the value is not within restricted areas, it will be ignored.
    * @param calendarValue The value to be set in milliseconds (Date/Time is not specified here). */
  public void setValue(long calendarValue) {
    // Both bounds are inclusive, and a null bound means no limit on that side. An out-of-range
    // value leaves the current value untouched and returns early, so no sync, label update or
    // button update happens.
    if (((upperRestriction == null) || (upperRestriction.getTimeInMillis() >= calendarValue))
      && ((lowerRestriction == null) || (lowerRestriction.getTimeInMillis() <= calendarValue))) {
      // Only the instant changes; the time zone set through setTimeZone is kept.
      value.setTimeInMillis(calendarValue);
    } else {
      if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
        Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), "setValue()", new StringBuffer().append("value ").append(calendarValue).append(" is out of restricted area.")
                            .toString());
      }
      return;
    }

    if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
      syncValue();
    }

    updateTheValueLabels();
    updateButtons(null);
  }

  /** Set the min/max value this selector represents.
    * If one of the values is 0 or less, the given restriction is disabled.
    * @param calendarMinimumValue The minimum value to be set in milliseconds (Date/Time is not specified here).
    * @param calendarMaximumValue The maximum value to be set in milliseconds (Date/Time is not specified here). */
  public void setRestrictions(Long calendarMinimumValue, Long calendarMaximumValue) {
    // Both arguments must be non-null, since they are unboxed directly.
    setRestrictions(calendarMinimumValue.longValue(), calendarMaximumValue.longValue());
  }

  /** Set the min/max value this selector represents.
    * If one of the values is 0 or less, the given restriction is disabled.
    * @param calendarMinimumValue The minimum value to be set in milliseconds (Date/Time is not specified here).
    * @param calendarMaximumValue The maximum value to be set in milliseconds (Date/Time is not specified here). */
  public void setRestrictions(long calendarMinimumValue, long calendarMaximumValue) {
    // Zero or a negative value disables that bound. This means an epoch-0 limit can never be set.
    // Existing Calendar objects are reused rather than replaced.
    if (calendarMaximumValue > 0) {
      if (upperRestriction == null) {
        upperRestriction = Calendar.getInstance(I18nLibrary.getTimeZone());
      }
      upperRestriction.setTimeInMillis(calendarMaximumValue);
    } else {
      upperRestriction = null;
    }

    if (calendarMinimumValue > 0) {
      if (lowerRestriction == null) {
        lowerRestriction = Calendar.getInstance(I18nLibrary.getTimeZone());
      }
      lowerRestriction.setTimeInMillis(calendarMinimumValue);
    } else {
      lowerRestriction = null;
    }

    if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
      syncRestrictions();
    }

    updateButtons(null);
  }


  /** Sets color settings for each element that has an color.
    * @param elementColor  The color settings for all elements.
    * @param borderColor The color settings for all borders. */
  public void setColor(XwColor elementColor, XwColor borderColor) {
    // elements must be initialised by the subclass before colors are set.
    for (int i = 0; i < elements.length; i++) {
      elements[i].setColorAndBorder(elementColor, borderColor);
    }
  }

/** Function which sets the font size.
  * @param fontSize - the font size */
  public void setFontSize(final int fontSize) {
    this.fontSize = fontSize;
  }

  /** Sets the font for all elements that support the functionality.
    * @param fontName The name (ID) of the font. */
  public void setFont(String fontName) {
    // The font id is the size followed by the name, e.g. size 24 and "Arial" give "24Arial".
    // setFontSize must be called first; otherwise the field's default 0 is used.
    String fontId = new StringBuffer().append(fontSize).append(fontName).toString();
    // The font is registered under the combined id before the elements refer to it.
    widgetServer.registerFont(fontName, fontSize, fontId);
    setFontToElements(fontId);
  }

  protected abstract void setFontToElements(String fontId);

  /** Sets the {@link TimeZone} of the represented value.
    * @param timeZone The TimeZone to be used for the value.
    * @see TimeZone */
  public void setTimeZone(TimeZone timeZone) {
    // Changing the zone keeps the instant, but field-based display such as day or hour may change.
    value.setTimeZone(timeZone);
  }

  /** To be overridden by implementations. */
  protected abstract void updateButtons(String widgetName);

  /** To be overridden by implementations. */
  protected abstract IWidget updateTheValue(String widgetName);

  /** To be overridden by implementations. */
  protected abstract void updateTheValueLabels();

  /** To be overridden by implementations. */
  protected abstract void syncValue();

  // -------------------------------------------------------------------------

  /** Initiates the data synchronization of the restrictions between the FE & BE representation. */
  protected void syncRestrictions() {
    RPCDataContainerImpl data = getRPCDataContainer();
    data.setClassMethodNames(myClassName, "setRestrictions");
    // set params
    data.setParam(1, new Long(lowerRestriction != null ? lowerRestriction.getTimeInMillis() : 0), Long.class);
    data.setParam(2, new Long(upperRestriction != null ? upperRestriction.getTimeInMillis() : 0), Long.class);
    VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
  }

  /** Distributes the given mouse event to the visualizer.
    * @param mouseEvent The mouse event to be distributed. */
  protected void syncMouseEvent(MouseEvent mouseEvent) {
    RPCDataContainerImpl data = getRPCDataContainer();
    data.setClassMethodNames(myClassName, "handleMouseEvent");
    data.setParam(1, mouseEvent, MouseEvent.class);
    // The event is forwarded together with a true flag as the second parameter of
    // handleMouseEvent.
    data.setParam(2, new Boolean(true), Boolean.TYPE);
    VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
  }

  /** Initiates the data synchronization of the horizontal alignment between the FE & BE representation. */
  protected void syncHAlignment() {
    RPCDataContainerImpl data = getRPCDataContainer();
    data.setClassMethodNames(myClassName, "setHAlignment");
    // set params
    data.setParam(1, new Integer(hAlignment.toInt()), EnAlignment.class);
    VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
  }


// -------------------------------------------------------------------------

  /** Sets a new timer to the given millisecons. The time value is given in milliseconds! */
  protected void repeateButton(long milliseconds) {
    // Any pending timer is cancelled first, so at most one repeater is ever active for this
    // selector.
    if (buttonRepeaterTimer != null) {
      buttonRepeaterTimer.cancel();
    }
    buttonRepeaterTimer = EventFactory.createNewTimerEvent(timerHandler);
    buttonRepeaterTimer.setTimeMsec(milliseconds);
    buttonRepeaterTimer.postEvent();
  }

  /** Cancels and drops the button repeat timer, if any. */
  protected void stopButtonRepeater() {
    if (buttonRepeaterTimer != null) {
      buttonRepeaterTimer.cancel();
    }
    // The reference is cleared even if it was already null, so later calls see no active repeater.
    buttonRepeaterTimer = null;
  }

  /** Stops the button repeater if the disabled button is the one driving the timer.
    * @param   timerButton     Button which currently drives the repeat timer.
    * @param   disabledButton  Button which has been disabled. */
  protected void checkDisabledButton(String timerButton, String disabledButton) {
    // disabledButton must not be null. timerButton may be null, in which case nothing is stopped.
    if (!disabledButton.equals(timerButton)) {
      return;
    }
    stopButtonRepeater();
  }


// -------------------------------------------------------------------------
// --------------------- begin of private classes --------------------------
// -------------------------------------------------------------------------

  private class ButtonRepeaterTimerHandler implements EventHandler {
    /** HandleEvent method, called by the w-server dispatcher.
      * @param evnt The current event to be processed. */
    public void onEvent(WsEvent evnt) {
      // is it a timer event ?
      if (evnt instanceof TimerEvent) {
        // The timer is rescheduled before the value is stepped, so the first firing comes after
        // whatever delay the caller chose and every later one after HELDBUTTON_TIMEINTERVAL. If
        // updateButtons then stops the repeater, it cancels this new timer.
        repeateButton(HELDBUTTON_TIMEINTERVAL);
        // update the date/time
        updateTheValue(clickedWidget);
        updateTheValueLabels();
        updateButtons(clickedWidget);
        // sync data if visualizer connected
        if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
          syncValue();
        }
        refresh();
      }
    }

    /** Returns the event Id.
      * @returns The current value used as target id for this event handler object. */
    public String getTargetId() {
      // Timer events are routed by this target id, which is the widget's name.
      return XwBaseDateTimeSelectorImpl.this.name;
    }
  } // -- ButtonRepeaterTimerHandler

// -------------------------------------------------------------------------
// ----------------------- end of private classes --------------------------
// -------------------------------------------------------------------------

  /** Set the vertical alignment for the drawing operations.
    * @param align The {@link EnAlignment alignment}.
    */
  public abstract void setVAlignment(EnAlignment align);

// -------------------------------------------------------------------------

  /** Set the horizontal alignment for the drawing operations.
    * @param align The {@link EnAlignment alignment}.
    */
  public abstract void setHAlignment(EnAlignment align);

  public abstract void handleMouseEvent(MouseEvent mouseEvent);

  /** Accept method to connect the visitor widgets with the main components.
    * @param   widgetVisitor    The {@link WidgetVisitor} to be applied on this component. */
  public void accept(final WidgetVisitor widgetVisitor) {
    widgetVisitor.visit(this);
  }
}
