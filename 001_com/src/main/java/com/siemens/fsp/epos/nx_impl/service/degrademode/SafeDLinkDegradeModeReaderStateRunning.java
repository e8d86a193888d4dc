package com.siemens.fsp.epos.nx_impl.service.degrademode;

/**
 * This state is used as long as the <code>SafeDLinkDegradeModeReader</code> is reading
 * 
 * 
 * 
 */
public class SafeDLinkDegradeModeReaderStateRunning extends SafeDLinkDegradeModeReaderState {

    /**
	 * Trys to read a degrade mode message from the input stream
	 * 
	 * @param aDeviceReader
	 *            the <code>SafeDLinkDegradeModeReader</code> that is executing the state.
	 */
    public void doIt(SafeDLinkDegradeModeReader aDeviceReader) {
        // One call reads at most one 4-byte message; run() calls it again on each loop.
        aDeviceReader.doRunning();
    }
}
