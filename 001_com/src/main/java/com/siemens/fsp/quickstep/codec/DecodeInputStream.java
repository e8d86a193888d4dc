package com.siemens.fsp.quickstep.codec;

import java.io.IOException;

/**
 * Interface for the DecodeInputStream
 */
public interface DecodeInputStream extends DecodeData {
	/**
	 * Close the decode input stream and release all associated resources.
	 * @throws IOException if an error occurs.
	 */
	public void close() throws IOException;
}
