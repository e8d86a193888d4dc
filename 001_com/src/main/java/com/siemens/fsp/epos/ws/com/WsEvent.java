package com.siemens.fsp.epos.ws.com;

/**
 * WW Emulator interface.
 * Base class for every window-server event.
 * 
 */
public interface WsEvent
{
  /**
   * Returns the EventHandler for this event.
   * This is the "Target" of the message.
   * @return            reference to the target eventhandler.
   */
  EventHandler getEventHandler();

  /**
   * Sets the corresponding EventHandler for the current WsEvent.
   * This is the target of the message.
   * @param in   the target eventHandler
   */
  void setEventHandler(final EventHandler in);

  /**
   * EventPoster interface to queue an Event.
   * 
   */
  void postEvent();

  /**
   * @return    unique id of this event
   */
  public Long getUniqueId();
}
