package com.siemens.fsp.phoenix.communication.utils;

import java.nio.charset.StandardCharsets;

public class ChecksumProviderUtils {

	private final static int				HEX_RADIX	= 16;

	private final static double				LOG_HEX		= Math.log(HEX_RADIX);

	public static String calculateChecksumHexString(final ChecksumProvider provider,
			final byte[] data) {
		byte[] checksum = provider.calculate(data);
		return asString(checksum, provider.order(), HEX_RADIX, LOG_HEX);
	}

	private static String asString(byte[] checksum, int order, int radix, double logRadix) {
		// Digits needed for a value of 'order' written in the radix: for order 8 and base 16,
		// log16(8)=0.75, so size is 1 and rises to 2 because of the fraction.
		double logx = Math.log(order) / logRadix;
		int logxi = (int) logx;
		// at least one digit in any case, rounded up for a fractional logarithm
		int size = logxi == 0 ? 1 : logxi;
		if ((logx - logxi) > 0) {
			size++;
		}
		String format = new StringBuilder("%0").append(size).append("d").toString(); //$NON-NLS-1$ //$NON-NLS-2$

		// start with leading zeros so that short values are padded to the full size
		StringBuilder checksumString = new StringBuilder(String.format(format, 0));
		for (byte checksumByte : checksum) {
			int checksumInt = checksumByte & 0xff;
			// Bytes are written unpadded, so values below 0x10 need the leading zeros; only the
			// last 'size' characters are kept.
			checksumString.append(Integer.toString(checksumInt, radix));
		}
		return checksumString.substring(checksumString.length() - size);
	}

	public static String extractChecksumHexString(final ChecksumProvider provider,
			final byte[] messageWithChecksum) {
		byte[] checksum = provider.extract(messageWithChecksum);
		if (checksum != null) {
			// the extracted checksum is already the hex text carried by the message
			return new String(checksum, StandardCharsets.US_ASCII);
		}
		return null;
	}
}
