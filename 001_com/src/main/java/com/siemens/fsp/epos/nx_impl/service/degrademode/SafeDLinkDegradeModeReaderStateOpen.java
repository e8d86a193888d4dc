package com.siemens.fsp.epos.nx_impl.service.degrademode;

/**
 * This state is used as long as the <code>SafeDLinkDegradeModeReader</code> is trying to open the input stream.
 * 
 * 
 * 
 */
public class SafeDLinkDegradeModeReaderStateOpen extends SafeDLinkDegradeModeReaderState {

    /**
	 * Trys to open the input stream.
	 * 
	 * @param aDeviceReader
	 *            the <code>SafeDLinkDegradeModeReader</code> that is executing the state.
	 */
    public void doIt(SafeDLinkDegradeModeReader aDeviceReader) {
        // On success doOpen moves to the running state; on failure it moves to the reopen state
        // and starts the retry timer.
        aDeviceReader.doOpen();
    }
}
