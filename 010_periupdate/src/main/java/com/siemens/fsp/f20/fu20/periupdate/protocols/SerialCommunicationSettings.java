/*
 * Parses, validates and caches serial port settings written as "baud,databitsParitystopbits", for
 * example "9600,8N1". Instances are built only through parseString. fromValues formats its
 * arguments into that text and parses it, so both paths apply the same baud-rate check and share a
 * static cache of parsed strings. Both factories synchronize on the class, which guards the cache.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocols;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;

public final class SerialCommunicationSettings {

	public enum ParityCtrl {
		/**
		 * The int values are what fromIntValue, hashCode and assignToPortParameters use. The
		 * letters match the parity group of PATTERN.
		 */
		NONE(0, 'N'), ODD(1, 'O'), EVEN(2, 'E'), MARK(3, 'M'), SPACE(4, 'S');

		private int value;
		private char name;

		ParityCtrl(int aValue, char aName) {
			value = aValue;
			name = aName;
		}

		public int toIntValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(name);
		}

		public static ParityCtrl fromIntValue(int i) {
			for (ParityCtrl c : values()) {
				if (i == c.toIntValue()) {
					return c;
				}
			}
			// An int that matches no constant falls back to NONE.
			return ParityCtrl.NONE;
		}

		public static ParityCtrl fromString(String s) {
			if (s != null && !s.isEmpty()) {
				// Only the first character is compared, ignoring case, so "even" gives EVEN. Null,
				// empty or unknown text gives NONE.
				char first = s.toUpperCase().charAt(0);
				for (ParityCtrl c : values()) {
					if (c.name == first) {
						return c;
					}
				}
			}
			return ParityCtrl.NONE;
		}
	}

	private static final int DATA_BITS_SIZE = 3;
	private static final int MIN_BITS_VALUE = 5;
	
	/**
	 * Groups are baud digits, data bits 5 to 8, parity letter and stop bits 1 to 3. find() lets
	 * the match sit inside longer text, e.g. "9600,8N1" gives 9600, 8, N and 1.
	 */
	private static final Pattern PATTERN = Pattern
			.compile("([0-9]+?),([5-8])([NEOMS])([1-3])");
	private static final int PATTERN_MAX_GROUPS = 4;
	private static final int GROUP_PARITY = 3;
	
	public static synchronized SerialCommunicationSettings parseString(String s) {
		String upperKey = s.toUpperCase();
		if (mapValues.containsKey(upperKey)) {
			return mapValues.get(upperKey);
		}
		Matcher matcher = PATTERN.matcher(upperKey);
		if (matcher.find() && matcher.groupCount() >= PATTERN_MAX_GROUPS) {
			Integer rate = Integer.valueOf(matcher.group(1));
			if (! isRateAllowed(rate)) {
				throw new IllegalArgumentException(
						String.format(".parseString(): Thr requested baud rate " +
								"(%d bod) is not supported by the serial port.", rate));
			}
			SerialCommunicationSettings res = new SerialCommunicationSettings(
				rate,
				Integer.valueOf(matcher.group(2)),
				ParityCtrl.fromString(matcher.group(GROUP_PARITY)),
				Integer.valueOf(matcher.group(PATTERN_MAX_GROUPS))
				);
			mapValues.put(s, res);
			return res;
		}
		throw new IllegalArgumentException(String.format(
				".parseString(): '%s' is not a valid port settings.", s));
	}

	public synchronized static SerialCommunicationSettings fromValues(int baud,
			int data, ParityCtrl parity, int stop) {
		// This method provides a validation of given baudrate in the same
		// way as parseString() does
		return parseString(settingsToString(baud, data,
				parity == null ? ParityCtrl.NONE : parity, stop));
	}

	public Integer getBaudRate() {
		return baudRate;
	}

	public Integer getDataBits() {
		return dataBits;
	}

	public ParityCtrl getParity() {
		return parity;
	}

	public Integer getStopBits() {
		return stopBits;
	}

	@Override
	public String toString() {
		return settingsToString(baudRate, dataBits, parity, stopBits);
	}

	@Override
	public int hashCode() {
		// The fields are packed into one int. Data bits minus 5 are shifted by 3, parity is added
		// and shifted by 2, stop bits minus 1 are added, and the sum is shifted by 20 so the baud
		// rate fits below. For 9600,8N1: ((3<<3)+0)<<2 = 96, plus 0 gives 96, 96<<20 = 100663296,
		// plus 9600 gives 100672896.
		return ((((((dataBits - MIN_BITS_VALUE) << DATA_BITS_SIZE)
				+ parity.toIntValue()) << 2) + stopBits - 1) << BAUD_RATE_BITS)
				+ baudRate;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof SerialCommunicationSettings) {
			SerialCommunicationSettings set = (SerialCommunicationSettings) obj;
			return (baudRate.equals(set.baudRate) && dataBits.equals(set.dataBits)
					&& (parity == set.parity) && stopBits.equals(set.stopBits));
		}
		return false;
	}

	protected static boolean isRateAllowed(Integer rate) {
		// A rate passes only if it divides 115200 exactly: 9600 gives 12 with no remainder and
		// passes, while 7000 gives 16, 16*7000 = 112000, and fails.
		return rate != null && rate > 0
			&& MAX_PORT_SPEED / rate * rate == MAX_PORT_SPEED;
	}

	private static String settingsToString(Integer rate, Integer data,
			ParityCtrl parity, Integer stop) {
		// The output has the shape PATTERN matches, which lets fromValues round-trip through
		// parseString.
		return String.format("%d,%d%s%d", rate, data, parity.toString(), stop);
	}

	private static Map<String, SerialCommunicationSettings> mapValues =
			new HashMap<String, SerialCommunicationSettings>();

	private Integer baudRate;

	private Integer dataBits;

	private ParityCtrl parity;

	private Integer stopBits;

	private static final int BAUD_RATE_BITS = 20;

	private static final int MAX_PORT_SPEED = 115200;

	private SerialCommunicationSettings(Integer aBaudRate, Integer nDataBits,
			ParityCtrl aParity, Integer nStopBits) {
		Assert.isNotNull(aBaudRate);
		Assert.isNotNull(nDataBits);
		Assert.isNotNull(nStopBits);
		baudRate = aBaudRate;
		dataBits = nDataBits;
		parity = aParity;
		stopBits = nStopBits;
	}

	/**
	 * Parity is stored as its int value under "parityBits", while the other values are stored as
	 * the Integer fields.
	 */
	public void assignToPortParameters(Map<String, Object> parameters) {
		Assert.isNotNull(parameters,
				".assignToPortParameters(): expected map should not be null");
		parameters.put("baudRate", baudRate);
		parameters.put("dataBits", dataBits);
		parameters.put("parityBits", parity.toIntValue());
		parameters.put("stopBits", stopBits);
	}
}
