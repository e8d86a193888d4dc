package com.ibm.ive.bmg;

import java.io.IOException;
import java.io.InputStream;

/**
 * Class BmgOSMemoryInputStream implements, together with its sibling classes
 * {@link BmgOSMemory}and {@link BmgOSMemoryOutputStream}, the InputStream interface using BMG OS
 * memory. The class is similar to <code><B>java.io.ByteArrayInputStream</B></code>.
 */
public class BmgOSMemoryInputStream extends InputStream {

	private BmgOSMemory fOSMemory;
	private int fOffset;
	private int fMark;
	private boolean fClosed;

	/**
	 * Constructor specifies the BMG OS memory from which the data are to be read.
	 * 
	 * @param osMemory Memory from which data are read.
	 * @PublicAPI
	 */
	public BmgOSMemoryInputStream(BmgOSMemory osMemory) {
		fOSMemory = osMemory;
		fOffset = 0;
		fClosed = false;
	}

	/**
	 * Returns the number of bytes that can be read from this input stream without blocking.
	 * 
	 * @return The number of bytes that can be read. If there are no more bytes to be read then the
	 *         method returns zero. If the stream has been closed it throws an IOException.
	 * @throws IOException
	 * @PublicAPI
	 */
	public int available() throws IOException {
		if (fClosed) {
			throw new IOException(BmgMsg.getString("BMG01c")); //$NON-NLS-1$
		}

		// Offset may pass the size only through reset or direct arithmetic; anything at or past
		// the end reports 0.
		if (fOffset >= fOSMemory.getSize()) {
			return 0;
		} else {
			return fOSMemory.getSize() - fOffset;
		}
	}

	/**
	 * Close this input stream.
	 * 
	 * @throws IOException
	 * 
	 * @PublicAPI
	 */
	public void close() throws IOException {
		fClosed = true;
	}

	/**
	 * Marks the current position in this input stream. A subsequent call to the reset method
	 * repositions this stream at the last marked position so that subsequent reads re-read the same
	 * bytes.
	 * 
	 * @param readlimit Ignored by this implementation.
	 * 
	 * @PublicAPI
	 */
	public synchronized void mark(int readlimit) {
		// readlimit is ignored because the whole memory stays readable; the mark starts at 0 if
		// never set.
		fMark = fOffset;
	}

	/**
	 * Tests if this input stream supports mark/reset.
	 * 
	 * @return This implementation returns <code><B>true</B></code>.
	 * @see #mark
	 * @see #reset
	 * @PublicAPI
	 */
	public boolean markSupported() {
		return true;
	}

	/**
	 * Reads the next byte of data from the input stream. The value byte is returned as an
	 * <code><B>int</B></code> in the range <code>0</code> to
	 * <code><B>255</B></code>. If no byte is available because the end of the stream has been
	 * reached, the value <code>-1</code> is returned.
	 * 
	 * @return The next byte of data; or <code><B>-1</B></code> if the end of the stream is reached
	 * @throws IOException
	 * @PublicAPI
	 */
	public int read() throws IOException {
		if (fClosed) {
			throw new IOException(BmgMsg.getString("BMG01c")); //$NON-NLS-1$
		}

		// End of memory returns -1 before the one-byte array is allocated.
		if (fOffset >= fOSMemory.getSize()) {
			return -1;
		}

		byte[] b = new byte[1];
		int len;

		len = read(b, 0, 1);

		// Any count other than 1 is returned unchanged, so -1 passes through as end of stream.
		if (1 != len) {
			return len;
		}

		// Masking turns a signed byte such as -1 into 255.
		return b[0] & 0xFF;
	}

	/**
	 * Same method as read() in InputStream class. Reads up to len bytes of data from the input
	 * stream into an array of bytes. An attempt is made to read as many as len bytes, but a
	 * smaller number may be read, possibly zero. The number of bytes actually read is returned as
	 * an integer.
	 * 
	 * 
	 * @return The total number of bytes read into the buffer, or <code>-1</code> if there is no
	 *         more data because the end of the stream has been reached.
	 * 
	 * @throws IOException
	 * 
	 * @PublicAPI
	 */
	public int read(byte b[], int off, int len) throws IOException {
		if (fClosed) {
			throw new IOException(BmgMsg.getString("BMG01c")); //$NON-NLS-1$
		}

		// End of stream is reported even for len 0, unlike java.io streams that return 0.
		if (fOffset >= fOSMemory.getSize()) {
			return -1;
		}

		// the same exception is used for every invalid offset or length

		if (off < 0) {
			throw new ArrayIndexOutOfBoundsException();
		}

		if (off > b.length) {
			throw new ArrayIndexOutOfBoundsException();
		}

		if (len < 0) {
			throw new ArrayIndexOutOfBoundsException();
		}

		if (len > b.length - off) {
			throw new ArrayIndexOutOfBoundsException();
		}

		// The count is clipped to what remains, e.g. 100 requested with 30 left reads 30.
		int read = Math.min(len, fOSMemory.getSize() - fOffset);

		BmgOSMemory.arraycopy(fOSMemory, fOffset, b, off, read);

		fOffset += read;

		return read;
	}

	/**
	 * Repositions this stream to the position at the time the mark method was last called on this
	 * input stream.
	 * 
	 * @see #mark
	 * 
	 * @PublicAPI
	 */
	public synchronized void reset() {
		fOffset = fMark;
	}

	/**
	 * Skips over and discards n bytes of data from this input stream. Fewer bytes, possibly
	 * <code><B>0</B></code>, are skipped when the end of the stream is reached first. The actual
	 * number of bytes skipped is returned.
	 * 
	 * @param n The number of bytes to be skipped.
	 * 
	 * @return The actual number of bytes skipped
	 * @throws IOException
	 * 
	 * @PublicAPI
	 */
	public long skip(long n) throws IOException {
		// Non-positive counts return 0 even on a closed stream.
		if (n <= 0) {
			return 0;
		}
		if (fClosed) {
			throw new IOException(BmgMsg.getString("BMG01c")); //$NON-NLS-1$
		}

		// The count is clipped in long arithmetic before narrowing, so large counts skip to the end.
		int skipped = (int) Math.min(n, fOSMemory.getSize() - fOffset);
		fOffset += skipped;
		return skipped;
	}
}
