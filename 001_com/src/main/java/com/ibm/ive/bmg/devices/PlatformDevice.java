package com.ibm.ive.bmg.devices;

import com.ibm.ive.bmg.BmgDevice;
import com.ibm.ive.bmg.BmgSignal;

/**
 * PlatformDevice
 * 
 * a base class for implementing platform specific components. It defines a
 * thread independent interface for such devices.
 *  
 */
public abstract class PlatformDevice extends BmgDevice {

	/**
	 * control
	 * 
	 * is called by the device manager when client code sends a device specific
	 * command. This method can be used to communicated directly to the driver
	 * implementation and to get a response. The format and the implementation of
	 * such a communication is device specific.
	 * 
	 * @param signal a signal which is released when the command has been processed
	 * by the device implementer. A device implmenter must sent a signal if a 
	 * non-null signal is given, otherwise the system goes in a dead lock
	 * @param controlData a string representation of the command itself
	 * @return a status representation. depending on the command. It may not
	 * be available when the  signal parameter is not <code>null</code>
	 */
	public abstract String control(BmgSignal signal, String controlData);

	/**
	 * getName
	 * 
	 * @return a string representation which identifies the device.
	 */
	public abstract String getName();

	/**
	 * run
	 * 
	 * The start of the device. It is called by the device manager when the
	 * device is registered. The method is called in the same thread as the
	 * devicestart method and should not block. However, if the device should run
	 * in it's own thread, it must signal it's release state via the signal
	 * parameter; otherwise a timeout will be treated as an error.
	 * 
	 * @param signal
	 *            a signal which will be released when the device is initialized
	 *            and running. A device implementer must sent a signal if a
	 *            non-null signal is given, otherwise the system goes in a dead
	 *            lock
	 */
	public void run(BmgSignal signal) {
		// The default start does no work, so it signals at once to avoid the deadlock described
		// above.
		if (signal != null) {
			signal.signal();
		}
	}

	/**
	 * stop
	 * 
	 * The stop of the device. It is called by the device manager when the
	 * device is unregistered or when the JVM is shut down. The method is called
	 * in the same thread as the deviceshutdown method and should not block.
	 * However , if the device should run in it's own thread, it must signal it's
	 * release state via the signal parameter, otherwise a timeout will be
	 * treated as an error.
	 * 
	 * @param signal
	 *            a signal which will be released when the device is stopped. A
	 *            device implementer must sent a signal if a non-null signal is
	 *            given, otherwise the system goes in a dead lock
	 */
	public void stop(BmgSignal signal) {
		// The default stop does no work, so it signals at once.
		if (signal != null) {
			signal.signal();
		}
	}

}
