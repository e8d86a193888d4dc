package com.siemens.fsp.f20.fu20.periupdate.protocols.common;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * <h3>File 'BinaryLib.java'</h3>
 * <p/>
 * <blockquote>A class containing several static methods assisting in converting
 * parts of buffers to humanly-readable forms.</blockquote>
 */
public final class BinaryLib {

	/**
	 * Number base definition for hex numbers
	 */
	public static final int BASE_HEX = 16;

	/**
	 * Mask to extract the "high byte" out of an {@code int} using bitwise and
	 * "<b>&amp;</b>".
	 */
	public static final int HIGH_BYTE_MASK = 0xFF00;

	/**
	 * Mask to extract the "low byte" out of an {@code int} using bitwise and
	 * "<b>&amp;</b>".
	 */
	public static final int LOW_BYTE_MASK = 0xFF;

	/** A byte is (at least) 8 bits long */
	public static final int BYTE_BITS = 8;

	/**
	 * The number of bits to shift a byte to get the next higher 4-bits nibble
	 */
	public static final int HEX_DIGIT_BITS = BYTE_BITS >> 1;

	/** A mask to extract the lowest 4 bit out of an integer */
	public static final int HEX_DIGIT_MASK = BASE_HEX - 1;

	/** String containing the hex digits for the range 0-F */
	private static final String HEX_DIGITS_STR = "0123456789ABCDEF"; //$NON-NLS-1$

	/** Convert a buffer to a {@link String} using the given charset */
	public static String convertToString(byte[] buffer, Charset charset) {
		return new String(buffer, charset);
	}

	/** Convert a part of a buffer to a {@link String} using the given charset */
	public static String convertToString(byte[] buffer, int offset, int count, Charset charset) {
		return new String(buffer, offset, count, charset);
	}

	/**
	 * Append the given <code>b</code> as two-digit hex format "00..FF" (always
	 * 2 digits, upper case) to <code>buffer</code> starting with
	 * <code>offset</code>-th char.
	 */
	public static int appendByteAsHexTo(byte b, char[] buffer, int offset) {
		int i = offset;

		buffer[i++] = HEX_DIGITS[(b >> HEX_DIGIT_BITS) & HEX_DIGIT_MASK];
		buffer[i++] = HEX_DIGITS[b & HEX_DIGIT_MASK];

		return i;
	}

	/**
	 * Add as 2 encoded AScii characters from 0..F the lowest {@code byte}
	 * content of an {@code int} to the AScii character array. The {@code int}
	 * is encoded in upper case, and will allocate exactly two bytes of space,
	 * starting from the given {@code offset}.
	 * 
	 * @param b
	 *            The {@code int} to be added
	 * @param buffer
	 *            The buffer to add it to
	 * @param offset
	 *            The index of the first (out of two) AScii character to be
	 *            replaced
	 * @return The start offset of the subsequent chunk to be added
	 */
	public static int appendByteAsHexTo(final int b, byte[] buffer, int offset) {
		if (buffer == null || (offset + 1) >= buffer.length) {
			throw new IllegalArgumentException(".appendByteAsHexTo: The array provided has not enough space for CRC"); //$NON-NLS-1$
		}
		int i = offset;

		buffer[i++] = HEX_DIGITS_BYTES[(b >> HEX_DIGIT_BITS) & HEX_DIGIT_MASK];
		buffer[i++] = HEX_DIGITS_BYTES[b & HEX_DIGIT_MASK];

		return i;
	}

	/**
	 * Static utility class; not to be instantiated.
	 */
	private BinaryLib() {
	}

	/** Array containing the hex digits for the range 0-F */
	private static final char[] HEX_DIGITS = HEX_DIGITS_STR.toCharArray();

	/** ASCII version of HEX_DIGITS */
	private static final byte[] HEX_DIGITS_BYTES = HEX_DIGITS_STR.getBytes(StandardCharsets.US_ASCII);

}
