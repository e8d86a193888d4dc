package com.ibm.ive.bmg;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Bmg specific OutputStream. Data written in this stream will appear in the given memory chunk.
 */
public class BmgOSMemoryOutputStream extends OutputStream {
	private BmgOSMemory fOsm;
	private int fPos;
	private boolean fClosed = false;

	/**
	 * Create a BmgOSMemoryOutputStream for the given BmgOSMemory.
	 * 
	 * @param osm the BmgOSMemory for the output stream
	 * @PublicAPI
	 */
	public BmgOSMemoryOutputStream(BmgOSMemory osm) {
		fOsm = osm;
	}

	/**
	 * Closes the output stream.
	 * 
	 * @PublicAPI
	 */
	public void close() throws IOException {
		fClosed = true;
	}

	/**
	 * Writes <code>len</code> bytes from the specified byte array starting at offset
	 * <code>off</code> to this output stream.
	 * 
	 * @param b the data.
	 * @param off the start offset in the data.
	 * @param len the number of bytes to write.
	 * @throws IOException
	 * @PublicAPI
	 */
	public void write(byte b[], int off, int len) throws IOException {
		if (fClosed) {
			throw new IOException(BmgMsg.getString("BMG01c")); //$NON-NLS-1$
		}
		// Only the end of the memory is checked; off and len are passed on to the memory write.
		if (fPos + len > fOsm.getSize()) {
			throw new IndexOutOfBoundsException();
		}
		fOsm.write(b, off, fPos, len);
		// The position advances only after a successful write.
		fPos += len;
	}

	/**
	 * Writes the specified byte to this output stream. The byte to be written is the eight low-
	 * order bits of the argument <code>b</code>. The 24 high-order bits of <code>b</code>
	 * are ignored.
	 * 
	 * @throws IOException
	 * 
	 * @PublicAPI
	 */
	public void write(int b) throws IOException {
		byte[] buf = new byte[1];
		buf[0] = (byte) b;
		// Goes through the array version so the closed and bounds checks apply.
		write(buf, 0, 1);
	}
}
