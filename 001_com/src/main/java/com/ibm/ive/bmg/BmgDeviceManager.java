/*
 * Keeps registered devices in a table keyed by device name and starts and stops them together.
 * Registering a device under a name already in use replaces the earlier one, and any listeners
 * queued for that name are attached to the new device. The constructor registers an "echo" device
 * whose control step passes each control string to its listeners. startDevices gives each device
 * without a thread its own thread, and it waits for that device's ready signal before starting the
 * next one. stopDevices stops each device in turn and waits for its stop signal, but only after a
 * start has completed.
 */
package com.ibm.ive.bmg;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Manages the registered devices and their threads.
 * <p>
 * Fetched via static method in BmgSystem
 * ({@link BmgSystem#getDeviceManager}).
 */
class BmgDeviceManager
{
	/**
	 * Keyed by getName(); a later device with the same name overwrites the entry.
	 */
	private Hashtable fDevices = new Hashtable();
	private BmgDevice fDummyDevice;
	private boolean fRunning = false;
        /**
         * Listeners for device names that are not registered yet. register moves them onto the
         * device and drops the entry, so each one is attached once.
         */
        HashMap fPendingListeners = new HashMap();
    BmgDeviceManager ()
	{

		// Run and stop signal at once. control forwards the string to this device's listeners
		// through propagate, then signals and answers null.
		fDummyDevice = new BmgDevice()
		{
			public void stop(BmgSignal close)
			{
				close.signal();
			}
			public void run(BmgSignal ready)
			{
				ready.signal();
			}
			public String getName()
			{
				return "echo";
			}
			public String control(BmgSignal controlSignal, String control)
			{
				propagate(control);
				controlSignal.signal();
				return null;
			}
		};
		register(fDummyDevice);
	}
	BmgDevice[] getDevices()
	{
		// Filled in the table's key order, not in registration order.
		BmgDevice[] devices = new BmgDevice[fDevices.size()];
		Enumeration keys = fDevices.keys();
		for (int i = 0; i < devices.length; i++)
			devices[i] = (BmgDevice)fDevices.get(keys.nextElement());

		return devices;
	}
	BmgDevice getDeviceNamed(String name)
	{
		// Linear scan comparing each key with equals; an unknown name answers null.
		if (fDevices != null && !fDevices.isEmpty())
		{
			Enumeration keys = fDevices.keys();
			while (keys.hasMoreElements())
			{
				String key = (String)keys.nextElement();
				if (key.equals(name))
					return (BmgDevice)fDevices.get(key);
			}
		}
		return null;
	}

    /**
     * Registers a listener for controls sent to a device.
     * If the device is not registered yet, the listener is kept pending.
     */
    public void registerDeviceListener (String deviceName, BmgDeviceListener deviceListener) {
		if (deviceListener == null ) throw new NullPointerException ("device listener cannot be null");
        BmgDevice device = getDeviceNamed(deviceName);
        if (device == null) {
            ArrayList listeners = (ArrayList)fPendingListeners.get(deviceName);
            if (listeners == null) {
                listeners = new ArrayList();
                fPendingListeners.put(deviceName, listeners);
            }
            if (listeners.contains(deviceListener))
                return;
            listeners.add(deviceListener);
        } else {
            device.addListener(deviceListener);
        }
    }
    public void unregisterDeviceListener (String deviceName, BmgDeviceListener deviceListener) {
        // Cleans both the pending list and the registered device, so this works before or after
        // the device registers.
        ArrayList listeners = (ArrayList)fPendingListeners.get(deviceName);
        if (listeners != null) {
            listeners.remove(deviceListener);
        }
        BmgDevice device = getDeviceNamed(deviceName);
        if (device == null)
            return;
        device.removeListener(deviceListener);
    }

	synchronized void register(BmgDevice device)
	{
		fDevices.put(device.getName(), device);
		ArrayList listeners = (ArrayList)fPendingListeners.remove(device.getName());
		if (listeners != null) {
			for (int i = 0; i < listeners.size(); i++) {
				BmgDeviceListener listener = (BmgDeviceListener)listeners.get(i);
				device.addListener(listener);
			}				
		}
	}
	
	synchronized void register (BmgDevice device, int priority)
	{
		// The priority is stored first; the start runnable reads it back and applies it to the
		// device's new thread.
		device.setThreadPriority(priority);
		register (device);
	}
	synchronized int startDevices(IBmgThreadFactory threadFactory) throws InterruptedException
	{
		if (threadFactory == null)
		{
			// Default factory: a plain thread named after the device, started at once.
			threadFactory = new IBmgThreadFactory()
			{
				public void startThread(String threadName, Runnable runnable)
				{
					Thread thread = new Thread (runnable);
					BmgJclAdapter.setThreadName (thread, threadName);
					thread.start();
				}
			};
		}
		Enumeration keys = fDevices.keys();
		while (keys.hasMoreElements())
		{
			String deviceName = (String)keys.nextElement();
			final BmgDevice device = (BmgDevice)fDevices.get(deviceName);
			// Devices that already have a thread are skipped, so a repeated call starts only newly
			// registered ones.
			if (device.getThread() != null)
			{
				continue;
			}
			final BmgSignal signal = new BmgSignal();
			Runnable deviceRun = new Runnable()
			{
				public void run()
				{
					// Read before setThread, because once a thread is set getThreadPriority
					// answers that thread's priority instead of the stored value.
					int priority = device.getThreadPriority();
					device.setThread(Thread.currentThread());
					device.setThreadPriority(priority);
					device.run(signal);
				}
			};
			// Devices start one at a time; each must post its ready signal before the loop moves
			// on.
			synchronized (signal)
			{
				  threadFactory.startThread (deviceName, deviceRun);
				  signal.waitForSignal("device run: " + deviceName);
			}
		}
		fRunning = true;
		return 0;
	}
	/**
	 * Stop all running devices, waiting for each device to signal.
	 */
	synchronized int stopDevices() throws InterruptedException
	{
		// Nothing to stop unless startDevices has finished.
		if (!fRunning) return 0;
		Enumeration keys = fDevices.keys();
		while (keys.hasMoreElements())
		{
			String deviceName = (String)keys.nextElement();
			BmgDevice device = (BmgDevice)fDevices.get(deviceName);
			// A fresh signal per device; the loop waits until this device posts it before stopping
			// the next one.
			BmgSignal signal = new BmgSignal();
			synchronized (signal)
			{
				device.stop(signal);
				signal.waitForSignal("device stop: " + deviceName);
			}
		}
		fRunning = false;
		return 0;
	}
	synchronized void dumpStatus()
	{
		dumpStatus(System.out);
	}
	synchronized void dumpStatus(PrintStream out)
	{
		out.println(getClass().getName() + " status");
		out.println("------------------------------------------------");
		Enumeration keys = fDevices.keys();
		while (keys.hasMoreElements())
		{
			String deviceName = (String)keys.nextElement();
			BmgDevice device = (BmgDevice)fDevices.get(deviceName);
			// A registered device that was never started has no thread.
			Thread thread = device.getThread();
			out.println(device.getName() + "; "
				+ (thread == null ? "not started; "
					: (thread.isAlive()?"alive; ":"dead; ")
					+ thread.getPriority() + "; ")
				);
		}
	}
}
