package com.ibm.ive.bmg;

import java.util.ArrayList;
import java.util.Iterator;

/**
* Base class for application devices.
*/
public abstract class BmgDevice extends BmgObject {
    /**
     * Fetch the name of this device.
     * 
     * @return device name
     */
    public abstract String getName();

    /**
     * Fetch the thread running this device.
     * 
     * @return device thread or null if not yet started
     */
    public Thread getThread() {
        return fThread;
    }

    /**
     * Fetch the thread priority for this device thread.
     * 
     * @return device thread priority
     */
    public int getThreadPriority() {
        // Before a thread is assigned the stored priority is answered; afterwards the live
        // thread's priority is.
        if (fThread == null) {
            return fThreadPriority;
        }
        return fThread.getPriority();
    }

    /**
     * Assign the thread running this device.
     * 
     * @param value thread to assign, or null to cancel
     */
    public void setThread(Thread value) {
        fThread = value;
    }

    /**
     * Assign a new priority to this device. If a thread is already assigned,
     * its priority is changed as well.
     * 
     * @param value priority to assign
     */
    public void setThreadPriority(int value) {
        // The value is stored even without a thread so it can be applied once the device thread
        // starts.
        fThreadPriority = value;
        if (fThread != null) {
            fThread.setPriority(value);
        }
    }

    /**
     * Handles a control request sent to this device.
     * 
     * @param controlSignal signal to post when control completes
     * @param controlString string representing control request
     * @return response to the requester, or null
     */
    public abstract String control(BmgSignal controlSignal, String controlString);

    /**
     * Runs this device; implementations must post the ready signal.
     *  
     * @param readySignal signal to post when initialization completes
     */
    public abstract void run(BmgSignal readySignal);

    /**
     * Stops this device; implementations must post the stop signal.
     *
     * @param stopSignal signal to post when stopping completes
     */
    public abstract void stop(BmgSignal stopSignal);

    private Thread fThread;
    private int fThreadPriority = Thread.NORM_PRIORITY;
    
    /**
     * Listeners are kept in registration order and may appear twice if added twice through
     * addListener.
     */
    protected ArrayList fListeners = new ArrayList();

	/**
	 * Construct a device.
	 */
	public BmgDevice()
	{
	}

    void addListener (BmgDeviceListener listener) {
        fListeners.add(listener);
    }

    void removeListener (BmgDeviceListener listener) {
        fListeners.remove(listener);
    }

	/**
     * Register this device with the device manager.
     */
    public void register() {
    	BmgSystem.getDeviceManager().register(this);
    }
    /** 
     * Listeners are answered the specified mode.
     */
    public void propagate(String mode) {
        // Listeners are notified in the order they were added.
        Iterator listenersIt = fListeners.iterator();
    	while (listenersIt.hasNext()) {
            BmgDeviceListener listener = (BmgDeviceListener)listenersIt.next();
            try {
	            listener.control(mode);
            } catch (RuntimeException e) {
				// a failing listener must not stop the others
            }
        }
    }
}
