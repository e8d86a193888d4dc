package com.siemens.fsp.epos.nx_impl.service.degrademode;

/**
 * This state is used as long as the <code>SafeDLinkDegradeModeReader</code> is waiting for the trial to open the input stream.
 * 
 * 
 * 
 */
public class SafeDLinkDegradeModeReaderStateReOpen extends SafeDLinkDegradeModeReaderState {

    /**
	 * Waits until the process to open the input stream is requested.
	 * 
	 * @param aDeviceReader
	 *            the <code>SafeDLinkDegradeModeReader</code> that is executing the state.
	 */
    public void doIt(SafeDLinkDegradeModeReader aDeviceReader) {
        // Blocks the reader thread until the timer wakes it or it is interrupted, then returns to
        // the open state.
        aDeviceReader.doReopen();
    }
}
