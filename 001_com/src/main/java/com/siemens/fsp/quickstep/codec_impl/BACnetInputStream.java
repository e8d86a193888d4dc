/*
 * ByteArrayInputStream that adds direct repositioning and a hex dump.
 */
package com.siemens.fsp.quickstep.codec_impl;

import java.io.ByteArrayInputStream;

/**
 * Defines BACnet specific input stream to a byte array. 
 */
public class BACnetInputStream extends ByteArrayInputStream {

	public BACnetInputStream(byte[] buf) {
		super(buf);
	}
	
	public BACnetInputStream(byte[] buf, int offset, int length) {
		super(buf, offset, length);
	}

	/**
	 * Sets the inherited read position without any range check.
	 */
	public void setPos(int pos) {
		this.pos = pos;
	}
	public String toString() {
		return getHexDump (buf, count);
	}

	private static String getHexDump(byte[] data, int validBytesCount) {
		StringBuffer dataDump = new StringBuffer();
		dataDump.append("(hex)");
		for (int index = 0; index <validBytesCount; index++) {
			// toHexString sign-extends negative bytes, so -128 gives FFFFFF80 and only the last
			// two digits, 80, are kept; 10 gives A, which is padded to 0A.
			String s = Integer.toHexString(data[index]).toUpperCase();
			dataDump.append(" " + (s.length() > 1 ? s.substring(s.length()-2, s.length()) : "0" + s));
		}
		
		return dataDump.toString();
	}

}
