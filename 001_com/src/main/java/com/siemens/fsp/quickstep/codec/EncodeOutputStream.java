package com.siemens.fsp.quickstep.codec;

import java.io.IOException;

/**
 * Interface for the EncodeOutputStream
 */
public interface EncodeOutputStream extends EncodeData {
	/**
	 * Close the encode output stream and release all associated resources.
	 * @throws IOException if an error occurs.
	 */
	public void close() throws IOException;
}
