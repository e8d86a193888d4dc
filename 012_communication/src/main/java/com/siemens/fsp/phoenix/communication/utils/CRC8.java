package com.siemens.fsp.phoenix.communication.utils;

import java.util.Arrays;

/**
 * <b>CRC8</b> implements the {@link ChecksumProvider} as
 * <b>CRC-8</b>.
 * This implementation is meant to be used for Text Protocol with a Separator
 */
public class CRC8 implements ChecksumProvider {

	private final static int					ORDER		= 8;
	private final static byte[]					CRC_TABLE;

	private byte _separator = 0;	//Separator which precedes the checksum in a message
	
	
	static {
		// 256 entries, one for every byte value.
		CRC_TABLE = new byte[(int) Math.pow(2.0, ORDER)];
		int data = 0;
		int crc = 0;

		for (int i = 0; i < 256; i++) {
			data = i;
			crc = 0;

			for (int j = 0; j < 8; j++) {
				// Reflected form of the polynomial x^8+x^5+x^4+1: 0x18 is the feedback into bits 4
				// and 3 after the shift, and 0x80 puts the bit shifted out back in at the top.
				if (((data ^ crc) & 1) == 1) {
					crc = (crc ^ 0x18) >> 1 | 0x80;
				}
				else {
					crc >>= 1;
				}
				data >>= 1;
			}

			CRC_TABLE[i] = (byte) crc;
		}
	}

	public CRC8() {
		
	}
	
	public CRC8(byte separator) {
		_separator = separator;
		
	}
	
	public int compute(int dataToCRC, int seed) {
		// Both arguments are masked to a byte, so values above 255 affect only their low 8 bits.
		return (CRC_TABLE[((seed) ^ dataToCRC) & 0xff] & 0xff);
	}

	public int compute(int dataToCRC) {
		return (CRC_TABLE[(dataToCRC) & 0xff] & 0xff);
	}

	public int compute(byte[] dataToCrc) {
		return compute(dataToCrc, 0, dataToCrc.length);
	}

	public int compute(byte[] dataToCrc, int off, int len) {
		return compute(dataToCrc, off, len, 0);
	}

	public int compute(byte[] dataToCrc, int off, int len, int seed) {
		int crcValue = seed;
		for (int i = 0; i < len; i++) {
			// Table entries are signed bytes; only the low 8 bits are used in the next index, and
			// the final mask makes the result 0 to 255.
			crcValue = (CRC_TABLE[(((crcValue) ^ dataToCrc[i + off]) & 0xff)]);
		}
		return crcValue & 0xff;
	}

	public int compute(byte[] dataToCrc, int seed) {
		return compute(dataToCrc, 0, dataToCrc.length, seed);
	}

	

	/**
	 * Calculates CRC-8 for the given message.
	 * @see ChecksumProvider#calculate(byte[])
	 */
	@Override
	public byte[] calculate(final byte[] message) {
		int crc = compute(message);
		// With ORDER 8 this is a single byte holding the CRC.
		byte[] bytes = new byte[order() / 8];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) (crc & 0xff);
			crc >>>= 8;
		}
		return bytes;
	}

	/**
	 * Check if the given message has a valid CRC-8 code
	 * @see ChecksumProvider#check(byte[])
	 */
	@Override
	public boolean check(byte[] message) {
		int crc = 0;
		
		// The CRC covers only the bytes before the first separator. A message without any
		// separator passes unchecked.
		for(int i=0; i < message.length; i++){
			byte data = message[i];
			if (data == _separator){
				byte[] extractedCrc = extractAndCheck(message, i);
				if (extractedCrc!= null){
					String checksum = String.valueOf(new char[] { (char) extractedCrc[0], (char) extractedCrc[1] });
					// The two checksum characters are read as hex; a letter beyond 'f' passes the
					// check in extractAndCheck but is not valid hex, so the message fails the check.
					int cin;
					try {
						cin = Integer.parseInt(checksum, 16);
					}
					catch (NumberFormatException e) {
						return false;
					}
					if (cin == crc) {
						return true;
					}
					else {
						return false;
					}
				}
				else{
					return false;
				}
			}
			
			crc = compute(crc, data);
		}
		return true;
		
	}

	/**
	 * Extract the CRC-8 code from a message with Checksum
	 * @see ChecksumProvider#extract(byte[])
	 */
	@Override
	public byte[] extract(byte[] messageWithChecksum) {
		for(int i=0; i < messageWithChecksum.length; i++){
			byte data = messageWithChecksum[i];
			if (data == _separator){
				return extractAndCheck(messageWithChecksum, i);
			}
		}
		return null;
	}

	private byte[] extractAndCheck(byte[] data, int separatorIndex) {
		// Lets through a separator that is the second-to-last byte; copyOfRange then pads with
		// zero, which fails the letter-or-digit test.
		if (data.length >= (separatorIndex+2)){
			byte[] crc = Arrays.copyOfRange(data, separatorIndex+1, separatorIndex+3);
			if (crc.length == 2) {
				if (Character.isLetterOrDigit((char) crc[0]) == false ||
					Character.isLetterOrDigit((char) crc[1]) == false) {
					return null;
				}
				return crc;
			}
		}
		return null;
	}

	@Override
	public int order() {
		return ORDER;
	}

}
