package com.ibm.ive.bmg;

import java.util.Vector;

/**
 * The Event Queue holds a queue of <code>BmgEvents</code> for processing in a 
 * First-In-First-Out (FIFO) manner.
 * <p>It includes all the methods for accessing the queue of events and sending the
 * events to the EventListeners
 * 
 * It should not be instantiated explicitly.
 */
public class BmgEventQueue {
	
  /**
   * The buffer holding all the events
   */
  private Vector fQueue;  

  /**
   * The limit of the number of events in the queue
   */
  private int fLimit;
  
	/**
	 * Flag to indicate that the System has 'closed' all display list to stop
	 * the main loop processing.
	 */
	private boolean fClosed;
	
  private Vector fListeners;
  
	private IBmgEventListener fSlaveEventListener;
	
  private boolean fQueingSuppressed = false;
  
	/**
	 * Flag to indicate whether events are still passed on to the listeners
	 */
	private boolean fDispatchEnabled;

	/**
	 * Queue that receives posted events instead of this queue, if set
	 */
	IExternalEventQueue externalQueue;
	
  /** Event execution lock*/
  private Object fEventExecutionLock = new Object();

  /**
   * Constructs an Event Queue with the specified 'maximum number of entries'.
   */
  BmgEventQueue(int limit){
    fQueue = new Vector();
    fLimit = limit;
    fClosed = false;
    fDispatchEnabled = true;
    fListeners = new Vector();
    // Every queue starts with a listener for TYPE_RUNNABLE on any display and action.
    addEventListener(null, BmgEvent.TYPE_RUNNABLE, BmgEvent.ACTION_ANY, BmgSystem.getRunnableEventListener());
  }
    
	/**
	 * Register a BmgEventListener to handle a specific BmgEvent based on the Action.
	 *
	 * @param display Any BmgDisplay Object or null
	 * @param type The BmgEvent type to register the eventListener for
	 * @param action The BmgEvent action to register the eventListener for
	 * @param listener The eventListener
	 */
	synchronized void addEventListener(BmgDisplay display, int type, int action, IBmgEventListener listener) {
    
	  BmgEventListenerRecord elr = new BmgEventListenerRecord(display, type, action, listener);
	  // duplicates are not filtered out here
	  fListeners.addElement(elr);
	}
	
	
  /**
	 * Close this queue. Posting subsequent events will result in 
	 * undefined behavior.
	 */
  synchronized void close() {
    if (isClosed()) {
      return;
    }
    // Posts a BmgNullEvent before setting fClosed so a reader blocked in getNextEvent wakes up;
    // posting after the flag would discard it.
    postEvent(null);
    fClosed = true;
  }
  
	/**
	 * Close this queue and wait for all outstanding events to complete.
	 */
	void closeAndWait() {
		// Taking fEventExecutionLock waits for any dispatch in progress to finish before disabling
		// further dispatch.
		synchronized (this) {
			fClosed = true;
			notifyAll();
		}
		synchronized (fEventExecutionLock) {
			fDispatchEnabled = false;
		}
	}
  
	void dispatch(BmgEvent event) {
	  if (event == null)
	    return;
	  
	  // Listeners run under this lock, so closeAndWait blocks until the current event is handled.
	  synchronized (fEventExecutionLock) {
	    if (!fDispatchEnabled){
	      // DO NOTHING
	    } else {
	      for (int i = 0; i < fListeners.size(); i ++) {
	        BmgEventListenerRecord elr = (BmgEventListenerRecord) fListeners.elementAt(i);
	        if (elr.matches(event)) {
	          elr.dispatch(event);
	        }
	      }
	    }
	  }
	  // Called even when dispatch is disabled, so the event is always recycled.
	  event.reuse();
	}
	  
  /**
	 * Retrieve the next available event. This message will wait for an event
	 * to become available.
	 * @return the next Event
	 * @throws InterruptedException if interrupted waiting for an event
	 */
	 
	synchronized BmgEvent getNextEvent() throws InterruptedException {
		return getNextEvent(0);
	}
  
	/**
	 * Retrieve the next available event waiting until an event becomes
	 * available.
	 * @param milliseconds not used
	 * @return the next Event
	 * @throws InterruptedException if interrupted waiting for an event
	 */
   
	synchronized BmgEvent getNextEvent(int milliseconds) throws InterruptedException {
		// Loops because a wake-up can come from notifyAll while the queue is still empty.
		if (!fClosed) {
			while (fQueue.isEmpty()) {
			  sleep();
				if (isClosed()) {
					return handleQueueClosed();
				}
			}
		  return popNextEvent();
		}
		return handleQueueClosed();
	}
  
	private void handleQueueClosed(BmgEvent event) {
	  if (externalQueue != null) {
	    return;
	  }
	  System.err.println(BmgMsg.getString("BMG027", this.getClass().getName(), event) + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		int rc = BmgError.OK;
		if (rc != BmgError.OK) {
			throw new BmgError(rc);
		}
	}
	  
	private BmgEvent handleQueueClosed() {
	  System.err.println(BmgMsg.getString("BMG028", this.getClass().getName()) + " : " + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		int rc = BmgError.OK;
		if (rc != BmgError.OK) {
			throw new BmgError(rc);
		}
		return null;
	}

	private void handleQueueFull(BmgEvent event) {
	  System.err.println(BmgMsg.getString("BMG029", this.getClass().getName(), event) + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		int rc = BmgError.OK;
		if (rc != BmgError.OK) {
			throw new BmgError(rc);
		}
	}

	/**
	 * Return whether this queue is closed
	 */
	boolean isClosed() {
		return fClosed;
	}
	
	/**
	 * Pop the event that is the next event on the queue
	 */
	private BmgEvent popNextEvent() {
		if (fClosed) {
			return handleQueueClosed();
    }
    if (fQueue.isEmpty()) {
      return null;
    }
		BmgEvent event = (BmgEvent)fQueue.elementAt(0);
		fQueue.removeElementAt(0);
		return event; 
	}
	
	/**
     * Put an event into the queue. If the queue is full or closed then the
     * event is dropped. In slave mode, keyboard and mouse events go to the
     * slave event listener instead.
     * @param event to be queued
     */

	public void postEvent(BmgEvent event) {
		// In slave mode, keyboard and mouse events bypass the queue entirely; a null event never
		// takes this path.
		if (BmgSystem.isSlave() && event != null && (event.type == BmgEvent.TYPE_KEYBOARD || event.type == BmgEvent.TYPE_MOUSE )) {
			if( fSlaveEventListener != null ) {
				try {
					fSlaveEventListener.handleEvent(event);
				} catch (Exception exc) {
					System.out.println(BmgMsg.getString("BMG012",event,exc)); //$NON-NLS-1$
					exc.printStackTrace();
				}
			}
		}
		else {
			internalPostEvent(event);
		}
	}
    
  /**
   * Put an event into the queue. Outside of slave mode nothing will happen.
   */
  public void postRemoteEvent(BmgEvent event) {
    if (BmgSystem.isSlave())
      internalPostEvent(event);
  }

  private void internalPostEvent(BmgEvent event) {
    if (fQueingSuppressed)
      return; // discard them
    if (fClosed) {
      handleQueueClosed(event);
      return;
    }
    if (event == null){
      // A null post becomes a BmgNullEvent, which readAndDispatch treats as the signal to stop.
      event = new BmgNullEvent();
    }
    if (externalQueue != null){
      externalQueue.post(event);
      return;
    }
    synchronized(this) {
      // When full the event is dropped after logging; notifyAll still wakes readers so they drain
      // the queue.
      if ( fQueue.size() >= fLimit ) {
        handleQueueFull(event);
        notifyAll();
        return;
      }
      fQueue.addElement(event); 
      notifyAll();
    }
  }
    
  /**
   * Remove the indicated IBmgEventListener from handling the given event type and state for
   * the specified BmgDisplay. 
   *
   * @param display BmgDisplay Object or null
   * @param type The Event Type
   * @param action The specific action to associate with this listener
   * @param listener The event listener
   * 
   */
  synchronized void removeEventListener(BmgDisplay display, int type, int action, IBmgEventListener listener) {
    BmgEventListenerRecord elr = new BmgEventListenerRecord(display, type, action, listener);
    fListeners.removeElement(elr);
  }

	/**
	 * Reset the maximum number of entries allowed on the queue.
	 * The maximum number of entries must be greater than zero.
	 */
	synchronized void setLimit(int limit) {
	  fLimit = limit;
	}
  
	boolean readAndDispatch() {
	  BmgEvent event = null;
	  try {
      event = getNextEvent();
    } catch (InterruptedException e) {
      return true;
    }
    // A BmgNullEvent or a closed queue ends the loop; an interrupt returns true so the caller keeps going.
    if (event == null || event instanceof BmgNullEvent) {
      return false;
    }
	  dispatch(event);
	  return true;
	  
	}
	
	/**
	 * Wait until the queue becomes non-empty or is closed.
	 *
	 * @throws InterruptedException
	 */
	synchronized boolean sleep() throws InterruptedException {
			  if (fClosed) {
				return false;
			  }
			  while (fQueue.isEmpty()) {
				wait(0);
				if (isClosed()) {
					return false;
				}
			  }
			  return !fQueue.isEmpty();
	}

	/**
	 * Wake up the sleep method no matter what is in the event queue.
	 */
	synchronized void wake() {
		postEvent(null);
	}

	public IBmgEventListener getSlaveEventListener() {
		return fSlaveEventListener;
	}

	public void setSlaveEventListener(IBmgEventListener slaveEventListener) {
		fSlaveEventListener = slaveEventListener;
	}

	public void suppressEvents(boolean val) {
		fQueingSuppressed = val;
		
	}

  /**
   * <code>runOn</code> causes the event queue being used as a backing store and received events being passed to an external queue.
   * Events already queued are handed to the external queue.
   * 
   * @param queue
   */
  public void runOn(IExternalEventQueue queue) {
    externalQueue = queue;
    fDispatchEnabled = true;
    fClosed = false;
    if (queue == null)
      return;
    // Already queued events are moved over in FIFO order; a null queue only reopens dispatch.
    while(!fQueue.isEmpty())
      queue.post(popNextEvent());
  }

}
