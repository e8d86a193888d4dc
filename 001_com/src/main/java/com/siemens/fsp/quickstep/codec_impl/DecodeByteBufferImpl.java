package com.siemens.fsp.quickstep.codec_impl;

import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;

/**
 * Defines the decode byte buffer and its functionality. 
 */
public class DecodeByteBufferImpl extends DecodeDataImpl implements DecodeByteBuffer {
	
	/**
	 * Constructs a new DecodeByteBuffer with given byte array.
	 * 
	 * @param buf
	 *                the array of bytes to be read.
	 */
	DecodeByteBufferImpl(byte[] buf, int offset, int len) {
		inputStream = new BACnetInputStream (buf, offset, len);
		// ByteArrayInputStream clamps the length to the array end, so a fit shorter than len shows
		// here; a negative offset or length is not caught.
		if (((BACnetInputStream)inputStream).available() < len) {
			throw new IllegalArgumentException ("Invalid values for offset and len provided!");			
		}
	}

	/**
	 * Constructs a new DecodeByteBuffer with given byte array.
	 * 
	 * @param buf
	 *                the array of bytes to be read.
	 */
	DecodeByteBufferImpl(byte[] buf) {
		// Reads the whole array; a null buf fails inside ByteArrayInputStream, not with
		// IllegalArgumentException.
		inputStream = new BACnetInputStream (buf);
	}

	public String toString() {
		return ((BACnetInputStream)inputStream).toString();
	}
}
