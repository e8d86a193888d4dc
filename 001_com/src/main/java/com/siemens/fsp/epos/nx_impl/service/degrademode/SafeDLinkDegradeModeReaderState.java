package com.siemens.fsp.epos.nx_impl.service.degrademode;

/**
 * This class is the <em>State</em> of the <em>State Pattern</em> for the DegradeModeReader
 * 
 * 
 * 
 */
public abstract class SafeDLinkDegradeModeReaderState {

    /**
	 * The State in which the Reader tries to open the stream
	 */
    private static final SafeDLinkDegradeModeReaderStateOpen stateOpen = new SafeDLinkDegradeModeReaderStateOpen();

    /**
	 * The State in which the Reader reads the stream
	 */
    private static final SafeDLinkDegradeModeReaderStateRunning stateRunning = new SafeDLinkDegradeModeReaderStateRunning();

    /**
	 * The State in which the Reader waits for the process to read again
	 */
    private static final SafeDLinkDegradeModeReaderStateReOpen stateReOpen = new SafeDLinkDegradeModeReaderStateReOpen();

    /**
	 * The method that executes the actual action.
	 * 
	 * @param aDeviceReader
	 *            the invoking DeviceReader
	 */
    public abstract void doIt(SafeDLinkDegradeModeReader aDeviceReader);

    /**
	 * Returns the state of the <code>SafeDLinkDegradeModeReader</code>
	 * 
	 * @return the <code>SafeDLinkDegradeModeReaderStateOpen</code> state
	 */
    public static SafeDLinkDegradeModeReaderStateOpen getDeviceReaderOpenState() {
        // The states hold no fields, so one shared instance of each serves every reader.
        return stateOpen;
    }

    /**
	 * Returns the state of the <code>SafeDLinkDegradeModeReader</code>
	 * 
	 * @return the <code>SafeDLinkDegradeModeReaderStateRunning</code> state
	 */
    public static SafeDLinkDegradeModeReaderStateRunning getDeviceReaderRunningState() {
        // Returned by identity; readers compare nothing, they only call doIt on it.
        return stateRunning;
    }

    /**
	 * Returns the state of the <code>SafeDLinkDegradeModeReader</code>
	 * 
	 * @return the <code>SafeDLinkDegradeModeReaderStateReOpen</code> state
	 */
    public static SafeDLinkDegradeModeReaderStateReOpen getDeviceReaderReOpenState() {
        // Entered after a failed open, and left only when the retry timer wakes the reader.
        return stateReOpen;
    }
}
