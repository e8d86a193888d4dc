/*
 * Encodes into a caller-supplied byte array through a BACnetOutputStream and reports used and free
 * space from that stream's count and size.
 */
package com.siemens.fsp.quickstep.codec_impl;

import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;

public class EncodeByteBufferImpl extends EncodeDataImpl implements EncodeByteBuffer {

	EncodeByteBufferImpl(byte[] buf, int offset, int len) {
		outputStream = new BACnetOutputStream(buf, offset, len);

		// Rejects an offset and len whose sum exceeds the size the stream reports.
		if (((BACnetOutputStream)outputStream).getSize() < (offset+len)) {
			throw new IllegalArgumentException("Invalid values for offset and len provided!");
		}
	}

	EncodeByteBufferImpl(byte[] buf) {
		this.outputStream = new BACnetOutputStream(buf);
	}

	public int getFreeSize() {
		return ((BACnetOutputStream) outputStream).getSize() - ((BACnetOutputStream) outputStream).getCount();
	}

	public int getUsedSize() {
		return ((BACnetOutputStream) outputStream).getCount();
	}  

	public String toString() {
		return ((BACnetOutputStream) outputStream).toString();
	}
}
