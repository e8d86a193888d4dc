package com.siemens.fsp.f20.fu20.periupdate.protocols.common;

import com.siemens.fsp.turia.communication.core.request.RPCRequest;

public abstract class PeriUpdateRPCRequest extends RPCRequest {

	/**
	 * Each byte takes 6 chars: "0x", two hex digits, and ", ". The first byte has no separator,
	 * which frees exactly 2 chars for the braces, so the buffer fits exactly.
	 */
	private static final int CHARS_PER_BYTE = 6;

	public PeriUpdateRPCRequest(PeriUpdateBusinessRequest request) {
		super(request);
	}

	public abstract byte[] toByteArray();

	/**
	 * Return the optional processor to be used when retrieving a response
	 */
	public abstract ResponseProcessor getResponseProcessor();

	/**
	 * Policy for creating a string representation of a binary buffer.
	 * <p/>
	 * The used approach is a very simple one: curly braces with the content
	 * separated by a comma and a space, where every single byte is printed in
	 * hex format ("0x" + 2 digits).<br/>
	 * Example: <code>{0x00, 0x11, 0x22, 0x33, 0x44, 0x55}</code>
	 * 
	 * @param block
	 *            The block to be converted. This one can be {@code null}.
	 * @return <code>{@code block} == null ? "null"</code>:<br/>
	 *         <code>{@code block.length} &lt; 1 ? "{}"</code>:
	 *         Otherwise, the transformation to the described format will be
	 *         returned.
	 */
	public static String bufferToLogString(byte[] block) {
		if (block == null) {
			return "null"; //$NON-NLS-1$
		}

		int l = block.length;

		if (l < 1) {
			return "{}"; //$NON-NLS-1$
		}

		// For keeping details of the processing
		char[] buf = new char[l * CHARS_PER_BYTE];

		byte b;

		int i = 0;

		// The first byte is written outside the loop so that the separator comes before each later
		// byte only.
		buf[i++] = '{'; // Opening brace and first element
		b = block[0];
		buf[i++] = '0';
		buf[i++] = 'x';
		i = BinaryLib.appendByteAsHexTo(b, buf, i);

		for (int j = 1; j < l; ++j) {
			b = block[j];
			buf[i++] = ',';
			buf[i++] = ' ';
			buf[i++] = '0';
			buf[i++] = 'x';
			i = BinaryLib.appendByteAsHexTo(b, buf, i);
		}

		buf[i] = '}';

		return String.valueOf(buf);
	}

}
