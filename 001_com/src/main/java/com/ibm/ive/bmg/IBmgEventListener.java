package com.ibm.ive.bmg;

/**
 * The listener interface for receiving BMG events.
 * The class that is interested in processing a BMG event
 * implements this interface, and the object created
 * with that class is registered with the <code>BmgDisplay</code> as
 * listener. When the BMG event occurs for the display, the object's 
 * handleEvent() function is invoked.
 */

public interface IBmgEventListener {

  /**
   * Handles the event represented by the specified event.
   * @param event the event to handle.
   */
  void handleEvent(BmgEvent event);

}
