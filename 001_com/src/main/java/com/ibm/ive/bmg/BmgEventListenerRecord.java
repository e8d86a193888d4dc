package com.ibm.ive.bmg;

/**
 * This class holds and compares information relating to an IBmgEventListener object and the 
 * Type, Action and Display of the event that the IBmgEventListener object is waiting on.
 * It has methods for dispatching the Event to the Listener and  for determining if the record
 * matches the specified Event.
 */
class BmgEventListenerRecord {
  private BmgDisplay fDisplay;
  private int fEventType;
  private int fEventAction;
  private IBmgEventListener fListener;
  
  /**
   * Create an event listener 
   *
   * NOTE: This must have package visiblity for use with the 
   * Event Queue to use instances of this class to filter events.
   */
  BmgEventListenerRecord(BmgDisplay display, int eventType, int eventAction, IBmgEventListener eventListener) {
    fDisplay = display;
    fEventType = eventType;
    fEventAction = eventAction;
    fListener = eventListener;
    // The fields are assigned before this check, but the throw leaves the record unusable, so
    // callers never hold a record with no listener.
    if (eventListener == null)
      throw new NullPointerException("eventListener is null"); //$NON-NLS-1$
  }
   
  /**
   * Checks to see if the given event matches the filtering criteria
   * of this listener
   *
   * NOTE: This must have package visiblity for use with the 
   * Event Queue to use instances of this class to filter events.
   */
  boolean matches(BmgEvent event) {    
    if (event.type != fEventType) {
      return false;
    }
    
    // ACTION_ANY (0) acts as a wildcard; any other action must match exactly.
    if ((fEventAction != BmgEvent.ACTION_ANY) && (event.action != fEventAction)) {
      return false;
    }

    // A null display on either side matches any display; only two non-null, different displays
    // reject the event.
    if (fDisplay != null) {
      BmgDisplay eventDisplay = event.getDisplay();
      if (eventDisplay != null) {
        if (fDisplay != eventDisplay) {        
          return false;
        }
      }
    }
    return true;
  }
  
  /**
   * This dispatches the event to the IBmgEventListener.
   * With an external queue, failures are passed on to the caller.
   *
   * NOTE: This must have package visiblity for use with the 
   * Event Queue to use instances of this class to filter events.
   */
  void dispatch(BmgEvent e) {
    try {
      fListener.handleEvent(e);
    } catch (RuntimeException exc) {
      // With an external queue the failure goes to the caller; otherwise it is logged so one
      // failing listener does not stop dispatch to the rest.
      if ((BmgSystem.getEventQueue().externalQueue) != null)
        throw exc;
      System.out.println(BmgMsg.getString("BMG012",e,exc)); //$NON-NLS-1$
      exc.printStackTrace(); 
    } catch (Exception exc){
      if ((BmgSystem.getEventQueue().externalQueue) != null)
        throw new RuntimeException(exc);
      System.out.println(BmgMsg.getString("BMG012",e,exc)); //$NON-NLS-1$
      exc.printStackTrace();
    }
  }
  
  /**
   * Two EventListenerRecords are equal only if all the fields that
   * were used to create them are identical so references to same Listener object
   * will be equal only if the types and actions were also the same.
   * 
   * NOTE: the listener records are held in a vector and these are
   * the criteria for determining object equality hence 
   * the name 'element'
   *
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object object) {
    if (!(object instanceof BmgEventListenerRecord)) return false;
    BmgEventListenerRecord test = (BmgEventListenerRecord) object;
    // Identity comparison on display and listener, so removal needs the very same objects that
    // were registered.
    if (test.fDisplay != this.fDisplay) return false;
    if (test.fEventType != this.fEventType) return false;
    if (test.fEventAction != this.fEventAction) return false;
    if (test.fListener != this.fListener) return false;
    return true;
  }

  /**
   * Return a hash code value for the receiver.
   * 
   * @see java.lang.Object#hashCode()
   */
  public int hashCode() {
    int displayHashCode;
    if (fDisplay == null) {
      displayHashCode = 0;
    } else {
      displayHashCode = fDisplay.hashCode();
    }
    // XOR of the same four fields used by equals keeps hashCode consistent with it.
    return displayHashCode ^ fEventType ^ fEventAction ^ fListener.hashCode() ;
  }
    
}
