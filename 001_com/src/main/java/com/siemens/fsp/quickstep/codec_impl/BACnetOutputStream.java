package com.siemens.fsp.quickstep.codec_impl;

import java.io.ByteArrayOutputStream;

/**
 * Defines BACnet specific output stream to a byte array. 
 */
public class BACnetOutputStream extends ByteArrayOutputStream {
	/**
	 * Remaining byte budget; -1 means unlimited (the whole array).
	 */
	protected int len;
	public BACnetOutputStream(byte[] buf) {
		this.buf = buf;
		this.len = -1;
	}
	
	public BACnetOutputStream(byte[] buf, int offset, int len) {
		this.buf = buf;
		// Writing starts at offset, so count is an absolute index into buf, not a length from
		// offset.
		this.count = offset;
		this.len = len;
	}
	
	public int getCount() {
		return count;
	}
	
	public void setCount (int count) {
		this.count = count;
	}
	
	public int getSize() {
		return buf.length;
	}
	
	/**
	 * Writes the specified byte to this byte array output stream.
	 * 
	 * @param b
	 *            The byte to be written.
	 */
	public synchronized void write(int b) {
		int newcount = count + 1;
		// len == 0 means the budget is used up; with -1 it goes further negative and never reaches
		// zero, so only the array size limits writes.
		if ((newcount > buf.length) || (len == 0)) {
			throw new ArrayIndexOutOfBoundsException("Encode Buffer out of bounds!");
		}
		// Decremented before the store, so the budget counts each byte taken.
		len--;
		buf[count] = (byte) b;
		count = newcount;
		
	}

	/**
	 * Writes <code>len</code> bytes from the specified byte array starting at
	 * offset <code>off</code> to this byte array output stream.
	 * 
	 * @param b
	 *            The data.
	 * @param off
	 *            The start offset in the data.
	 * @param len
	 *            The number of bytes to write.
	 */
	public synchronized void write(byte b[], int off, int len) {
		// The (off + len) < 0 test catches int overflow of the sum.
		if ((off < 0) || (off > b.length) || (len < 0) ||
		    ((off + len) > b.length) || ((off + len) < 0)) {
		    throw new IndexOutOfBoundsException();
		} 
		if (len == 0) {
		    return;
		}
		
		int newcount = count + len;
		// this.len is the remaining budget; a negative value means unlimited, as in write(int).
		if ((newcount > buf.length) || ((len > this.len) && (this.len >= 0))) {
			throw new ArrayIndexOutOfBoundsException("Encode Buffer out of bounds!");
		}
		this.len -= len;

		System.arraycopy(b, off, buf, count, len);		
		count = newcount;
	}
	public String toString() {
		return getHexDump (buf, count);
	}
	
	private static String getHexDump(byte[] data, int validBytesCount) {
		StringBuffer dataDump = new StringBuffer();
		dataDump.append("(hex)");
		for (int index = 0; index <validBytesCount; index++) {
			String s = Integer.toHexString(data[index]).toUpperCase();
			dataDump.append(" " + (s.length() > 1 ? s.substring(s.length()-2, s.length()) : "0" + s));
		}
		
		return dataDump.toString();
	}
}
