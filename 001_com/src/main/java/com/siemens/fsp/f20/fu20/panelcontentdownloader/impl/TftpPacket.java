package com.siemens.fsp.f20.fu20.panelcontentdownloader.impl;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.DatagramPacket;

import org.eclipse.core.runtime.Assert;

/**
 * TFTP (Trivial File Transfer Protocol) utility methods.
 */
public class TftpPacket {
	private static final Log LOGGER = LogFactory.getLog(PanelContentDownloaderPlugin
			.getDefault(), TftpPacket.class);

	private static final int UPPER_VALUE_BOUND = 256;
	private static final int VALUE_SHIFT = 8;
	private static final int DATA_SHIFT = 8;
	private static final String SPACE_STR = " ";
	private static final int DATA_OFFSET = 4;
	private static final int DATA_MASK = 255;

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
	// Class attributes	
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -	
	public static final short RRQ = 1;
	public static final short WRQ = 2;
	private static final short DATA = 3;
	public static final short ACK = 4;
	public static final short ERROR = 5;
	private static final short OACK = 6;
	static final short TFTP_ERROR_CODE_NOT_DEFINED = 0;
	static final short TFTP_ERROR_CODE_FILE_NOT_FOUND = 1;

	/**
	 * Name for blksize option.
	 */
	private static final String BLKSIZE = "blksize";

	/**
	 * Smallest block size allowed for the blksize option (RFC 2348).
	 */
	private static final int MIN_BLKSIZE = 8;

	/**
	 * Largest block size allowed for the blksize option (RFC 2348).
	 */
	private static final int MAX_BLKSIZE = 65464;

	/**
	 * Size of a packet header
	 */
	public static final int HEADER_SIZE = 4;

	/**
	 * the data gram packet to be send
	 */
	private final DatagramPacket packet;
	/**
	 * Delimiter for the string
	 */
	private static final byte TFTP_DELIMITER = 0;

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
	// Constructors
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	/**
	 * Creates a DATA packet on the given buffer with no block number. Use
	 * <code>setNumber</code> prior to issuing it over network.
	 */
	public TftpPacket(int blockSize, byte[] data) {

		set(data, 0, DATA);
		// The caller's array becomes the datagram buffer itself. It must hold the 4-byte header
		// followed by blockSize bytes of payload, and the opcode is written into its first two
		// bytes. The block number at bytes 2 and 3 stays whatever was there until setNumber is
		// called.
		this.packet = new DatagramPacket(data, blockSize + HEADER_SIZE);
	}

	/**
	 * Creates an OACK with block size as given value.
	 * 
	 * @param blockSize
	 *            Block size to be acknowledged.
	 */
	public TftpPacket(final int blockSize) {

		// The buffer is sized by the block size only as spare room. The real length is the text
		// written, for example 2 + "blksize\0" (8) + "512\0" (4) = 14 bytes.
		byte[] message = new byte[blockSize + HEADER_SIZE];
		int length = 0;
		length += set(message, length, OACK);
		length += set(message, length, BLKSIZE);
		String size = Integer.toString(blockSize);
		length += set(message, length, size);

		this.packet = new DatagramPacket(message, length);
	}

	/**
	 * Creates an Error DatagramPacket which describes an error at TFTP level.
	 */
	public TftpPacket(int blockSize, short errorNumber, String errorMessage) {
		// The error message must fit in blockSize + 4 minus 4 header bytes and 1 terminator, or
		// arraycopy throws.
		byte[] message = new byte[blockSize + HEADER_SIZE];
		int length = 0;
		length += set(message, length, ERROR);
		length += set(message, length, errorNumber);
		length += set(message, length, errorMessage);
		this.packet = new DatagramPacket(message, length);
	}

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
	// Object methods
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -	 	
	/**
	 * Sets the block number of the packet.
	 */
	public void setNumber(final short blockNumber) {
		// This writes into the shared datagram buffer, so the change is visible to anything
		// holding packet().
		byte[] data = this.packet.getData();
		set(data, 2, blockNumber);
	}

	/**
	 * returns the embedded DatagramPacket.
	 */
	public final DatagramPacket packet() {
		return this.packet;
	}

	/**
	 * Writes the value big-endian into two bytes and returns the number of bytes written. For
	 * non-negative values, % 256 gives the low byte. A negative value gives a negative remainder,
	 * and the cast still keeps the correct low 8 bits.
	 */
	private int set(final byte[] message, final int offset, final short value) {
		int mark = offset;
		message[mark++] = (byte) (value >>> VALUE_SHIFT);
		message[mark] = (byte) (value % UPPER_VALUE_BOUND);
		return 2;
	}

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
	// Static methods
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

	// ---------------------
	// Getters and setters
	// ---------------------

	private static short get(final byte[] data, final int offset) {
		// Masking both bytes stops sign extension. For example, 0x01 0xFF gives 511.
		return (short) ((data[offset] & DATA_MASK) << DATA_SHIFT
				| (data[offset + 1]) & DATA_MASK);
	}

	private int set(final byte[] message, final int offset, final String value) {
		// This uses the platform default charset, so getPath-based offsets assume one byte per
		// character.
		byte[] b = value.getBytes();
		System.arraycopy(b, 0, message, offset, b.length);
		message[offset + b.length] = TFTP_DELIMITER;
		return b.length + 1;
	}

	private static String get(final byte[] data, final int offset,
			final byte del) {
		int length = 0;
		// There is no bound check. If no delimiter appears before the end of the array, this
		// throws ArrayIndexOutOfBoundsException.
		while (data[offset + length] != del) {
			length++;
		}
		return new String(data, offset, length);
	}

	// ---------------------
	// Logic
	// ---------------------
	/**
	 * Reads operation code from a DatagramPacket.
	 * 
	 * @param packet
	 *            DatagramPacket which is an argument
	 * 
	 * @return operation code as defined in TFTP: RRQ, WRQ etc.
	 */
	public static short getKind(final DatagramPacket packet) {
		return (get(packet.getData(), 0));
	}

	/**
	 * Reads path to the file using DatagramPacket, for RRQ/WRQ requests.
	 * 
	 * @param packet
	 *            DatagramPacket which is an argument
	 * 
	 * @return String with path to the file
	 */
	public static String getPath(final DatagramPacket packet) {
		Assert.isTrue(getKind(packet) == RRQ || getKind(packet) == WRQ);
		return get(packet.getData(), 2, TFTP_DELIMITER);
	}

	/**
	 * Reads transfer mode using DatagramPacket, for RRQ/WRQ requests.
	 * 
	 * @param packet
	 *            DatagramPacket which is an argument
	 * 
	 * @return String with transfer mode
	 */
	public static String getMode(final DatagramPacket packet) {
		Assert.isTrue(getKind(packet) == RRQ || getKind(packet) == WRQ);
		String path = TftpPacket.getPath(packet);

		// The mode starts after the opcode (2), the path and its terminator. Path length is
		// counted in characters, which matches byte offsets only for single-byte text.
		return get(packet.getData(), 2 + path.length() + 1, TFTP_DELIMITER);
	}

	/**
	 * Reads block number using a DatagramPacket, for DATA and ACK kinds of
	 * packets only.
	 * 
	 * @param packet
	 *            DatagramPacket which is an argument
	 * 
	 * @return Block number as defined in TFTP
	 */
	public static short getNumber(final DatagramPacket packet) {
		Assert.isTrue(getKind(packet) == DATA || getKind(packet) == ACK);
		return get(packet.getData(), 2);
	}

	/** @return available options */
	public static String getOptions(final DatagramPacket packet) {
		Assert.isTrue(getKind(packet) == RRQ || getKind(packet) == WRQ);
		String path = TftpPacket.getPath(packet);
		String mode = TftpPacket.getMode(packet);

		// For example, for "a.img" and "octet": 2 + 5 + 1 + 5 + 1 = 14, so the options start at
		// byte 14 and run up to getLength().
		int offset = 2 + path.length() + 1 + mode.length() + 1;
		String optionsString = new String(packet.getData(), offset, packet
				.getLength()
				- offset);
		// The option names and values are separated by NUL bytes. They are turned into spaces, and
		// trim drops the trailing one.
		return replaceChar(optionsString, '\0', ' ');
	}

	private static String replaceChar(final String string,
			final char character, final char replace) {
		char[] chars = string.toCharArray();
		for (int i = 0; i < chars.length; ++i) {
			if (chars[i] == character) {
				chars[i] = replace;
			}
		}
		return String.valueOf(chars).trim();
	}

	/** @return the requested block size or 0 */
	public static int getBlockSize(final DatagramPacket packet) {
		Assert.isTrue(getKind(packet) == RRQ || getKind(packet) == WRQ);
		// This searches the whole backing array, not just getLength() bytes, so stale bytes past
		// the end of the datagram could match.
		String stringBuffer = new String(packet.getData());
		int index = stringBuffer.indexOf(BLKSIZE);
		if (index == -1) {
			return 0;
		}

		// The value starts just past the NUL that follows the option name.
		int blockSizeStartIndex = index + BLKSIZE.length() + 1;

		if (blockSizeStartIndex >= packet.getLength()) {
			LOGGER.error(".getBlockSize: Missing block size value!");
			return 0;
		}

		// Passing 0 searches for the NUL character, not for index 0.
		int blockSizeEndIndex = stringBuffer.indexOf(0, blockSizeStartIndex);

		if (blockSizeEndIndex == -1) {
			LOGGER.error(".getBlockSize: Missing null termination in "
					+ stringBuffer);
			return 0;
		}
		try {
			int blockSize = Integer.parseInt(stringBuffer.substring(
					blockSizeStartIndex, blockSizeEndIndex));
			// Values outside 8 to 65464 are rejected and reported as 0, which is the same as
			// "option absent".
			if (blockSize < MIN_BLKSIZE || blockSize > MAX_BLKSIZE) {
				LOGGER.error(".getBlockSize: Block size out of range: "
						+ blockSize);
				return 0;
			}
			return blockSize;
		} catch (NumberFormatException e) {
			LOGGER.error(".getBlockSize: ", e);
			return 0;
		}
	}

	/**
	 * Reads error code using DatagramPacket, for ERROR packets only.
	 * 
	 * @param packet
	 *            DatagramPacket which is an argument
	 * 
	 * @return error code as defined in TFTP
	 */
	public static int getErrorCode(final DatagramPacket packet) {
		Assert.isTrue(getKind(packet) == ERROR);
		return get(packet.getData(), 2);
	}

	/**
	 * Reads error message using DatagramPacket, for ERROR packets only.
	 * 
	 * @param packet
	 *            DatagramPacket which is an argument
	 * 
	 * @return error message as defined in TFTP
	 */
	public static String getErrorMessage(final DatagramPacket packet) {
		Assert.isTrue(getKind(packet) == ERROR);
		return get(packet.getData(), DATA_OFFSET, TFTP_DELIMITER);
	}

	/**
	 * Reads and translates following TFTP information from DatagramPacket:
	 * path, number, return code or error message node and returns as a string.
	 * 
	 * @param packet
	 *            DatagramPacket to be analyzed
	 */
	public static String getProtocol(final DatagramPacket packet) {
		StringBuilder protocol = new StringBuilder();
		// The cases that read fields re-run their own opcode assertions, so they are consistent
		// with the switch.
		switch (getKind(packet)) {
		case RRQ:
		case WRQ:
			protocol.append(getKind(packet) == RRQ ? "RRQ " : "WRQ ");
			protocol.append(getPath(packet));
			protocol.append(SPACE_STR);
			protocol.append(getMode(packet));
			protocol.append(SPACE_STR);
			protocol.append(getOptions(packet));
			break;
		case ERROR:
			protocol.append("ERROR ");
			protocol.append(getErrorCode(packet));
			protocol.append(SPACE_STR);
			protocol.append(getErrorMessage(packet));
			break;
		case DATA:
			protocol.append("DATA #");
			protocol.append(getNumber(packet));
			protocol.append(" (");
			protocol.append(packet.getLength());
			protocol.append(" bytes)");
			break;
		case ACK:
			protocol.append("ACK #");
			protocol.append(getNumber(packet));
			break;
		default:
			protocol.append("Invalid  packet - unknown OP code "
					+ getKind(packet));
			break;
		}
		return protocol.toString();		
	}
	
}
