/*
 * Converts byte buffers to and from text; HEX is the only encoding and writes two characters per
 * byte.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocol.json;

import com.siemens.fsp.f20.fu20.periupdate.protocols.common.BinaryLib;

enum DataEncoding {
	HEX {
		@Override
		public String encodeBuffer(byte[] buf, int size) {
			// Encodes only the first size bytes and rejects a null buffer or a size beyond its
			// length; for example, size 3 yields a 6-character string.
			if (buf != null && size <= buf.length) {
				char[] builder = new char[(size << 1)];
				int j = 0;
				for (int i = 0; i < size; i++)
					j = BinaryLib.appendByteAsHexTo(buf[i], builder, j);
				return String.valueOf(builder);
			} else
				throw new IllegalArgumentException(
					".encodeBuffer() hex: wrong array or size is specified");
		}

		@Override
		public byte[] decodeBuffer(String s) {
			// Null, empty and odd-length strings are rejected, and non-hex characters make
			// parseInt throw NumberFormatException; for example, "0a1b" gives the two bytes 10 and
			// 27.
			if (s != null && !s.isEmpty() && (s.length() & 1) != 1) {
				byte[] result = new byte[s.length() >> 1];
				for (int i = 0; i < s.length(); i += 2) {
					// parse as unsigned so that values 80..ff map onto negative bytes
					result[i >> 1] = (byte) Integer.parseInt(s.substring(i, i + 2), 16);
				}
				return result;
			}
			throw new IllegalArgumentException(
				".decodeBuffer() hex: Wrong string is specified");
		}
	};
	public abstract String encodeBuffer(byte[] buf, int size);
	public abstract byte[] decodeBuffer(String s);
}
