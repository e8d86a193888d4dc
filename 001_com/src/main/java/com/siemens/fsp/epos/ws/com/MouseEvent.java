package com.siemens.fsp.epos.ws.com;

import com.siemens.fsp.epos.ws.EnMouseEventType;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Base class for mouse-events.
 * <p>
 * WW Emulator interface.
 */
public interface MouseEvent extends WsEvent
{
  /**
   * Sets the mouse event type of this selection.
   * @param p event type
   */
  void setMouseEventType(EnMouseEventType p);

  /**
   * Returns type of event
   * @return            event type
   */
  EnMouseEventType getMouseEventType();

  /**
   * setter for window server event.
   * @param p      pressed widget
   */
  void setPressedWidget(XwBase p);

  /**
   * Returns the widget that has been pressed.
   * <p>
   * Depending on where the listener for mouse-events has been registered,
   * this may or may not be the widget the listener has been put onto
   * (see {@link #getOriginalPressedWidgetId}).
   *   
   *  @return           pressed widget
   */
  XwBase getPressedWidget();

  /**
   * Sets the id of the widget that has initially been assigned to get the mouse-events.
   * 
   * @param p   id of the original pressed widget
   */
  void setOriginalPressedWidgetId(String p);

  /**
   * Returns widget-id of the original pressed widget of this event.
   * <p>
   * @return            the original pressed widget-id.
   */
  String getOriginalPressedWidgetId();

  /**
   * Encode the arguments for this event.
   * 
   * @param encodeData to be filled with data of this object
   * @throws EncodeDataException if encoding fails
   */
  void encode(final EncodeData encodeData) throws EncodeDataException;

  /**
   * Decode the arguments for this event.
   * 
   * @param d to be read data
   * @throws DecodeDataException if decoding fails
   */
  void decode(final DecodeData d) throws DecodeDataException;
}
