/*
 * Converts a DateFormatSymbols object to and from the codec's tagged format. encode writes the
 * local pattern characters as one UTF-8 string. It then writes each non-empty symbol array as a
 * construct: a TAG_COUNT length followed by that many TAG_ARRAY_STRING entries. decode peeks for
 * each tag in the same fixed order and applies only the fields it finds, so an absent field keeps
 * the value already held by the wrapped object.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * Encodable wrapper for java.text.DateFormatSymbols.
 */
public class DateFormatSymbolsWrapper implements Encodable {
	/**
	 * Held by reference and changed in place by decode, so decoded values are visible to whoever
	 * supplied the object.
	 */
	private final DateFormatSymbols dateFormatSymbols;

	/**
	 * The tags are the consecutive ints 0 to 9; renumbering them changes the tags written and
	 * expected on the wire.
	 */
	private static final int TAG_LOCAL_PATTERN_CHARS = 0;
	private static final int TAG_AMPM_STRINGS = TAG_LOCAL_PATTERN_CHARS + 1;
	private static final int TAG_ERAS = TAG_AMPM_STRINGS + 1;
	private static final int TAG_MONTHS = TAG_ERAS + 1;
	private static final int TAG_SHORT_MONTHS = TAG_MONTHS + 1;
	private static final int TAG_SHORT_WEEKDAYS = TAG_SHORT_MONTHS + 1;
	private static final int TAG_WEEKDAYS = TAG_SHORT_WEEKDAYS + 1;
	private static final int TAG_ZONE_STRINGS = TAG_WEEKDAYS + 1;
	private static final int TAG_COUNT = TAG_ZONE_STRINGS + 1;
	private static final int TAG_ARRAY_STRING = TAG_COUNT + 1;

	public DateFormatSymbolsWrapper() {
		// Starts from the default locale's symbols, which decode then overwrites field by field.
		this(new DateFormatSymbols());
	}

	public DateFormatSymbolsWrapper(final DateFormatSymbols dateFormatSymbols) {
		this.dateFormatSymbols = dateFormatSymbols;
	}

	public DateFormatSymbols getDateFormatSymbols() {
		return dateFormatSymbols;
	}

	public void encode(final EncodeData buffer) throws EncodeDataException {
		final String localPatternChars = dateFormatSymbols.getLocalPatternChars();
		final String[] ampmStrings = dateFormatSymbols.getAmPmStrings();
		final String[] eras = dateFormatSymbols.getEras();
		final String[] months = dateFormatSymbols.getMonths();
		final String[] shortMonths = dateFormatSymbols.getShortMonths();
		final String[] shortWeekdays = dateFormatSymbols.getShortWeekdays();
		final String[] weekdays = dateFormatSymbols.getWeekdays();

		// Skipped when null or empty; decode then keeps the target's own value.
		if (localPatternChars != null && localPatternChars.length() > 0) {
			buffer.encodeUTF8String(TAG_LOCAL_PATTERN_CHARS, localPatternChars);
		}
		// Each array is written only when non-empty: for example, two eras become TAG_COUNT 2 and
		// two TAG_ARRAY_STRING entries inside a TAG_ERAS construct.
		if (ampmStrings.length > 0) {
			buffer.beginConstruct(TAG_AMPM_STRINGS);
			encodeStringArray(buffer, ampmStrings);
			buffer.endConstruct();
		}

		if (eras.length > 0) {
			buffer.beginConstruct(TAG_ERAS);
			encodeStringArray(buffer, eras);
			buffer.endConstruct();
		}

		if (months.length > 0) {
			buffer.beginConstruct(TAG_MONTHS);
			encodeStringArray(buffer, months);
			buffer.endConstruct();
		}

		if (shortMonths.length > 0) {
			buffer.beginConstruct(TAG_SHORT_MONTHS);
			encodeStringArray(buffer, shortMonths);
			buffer.endConstruct();
		}

		if (shortWeekdays.length > 0) {
			buffer.beginConstruct(TAG_SHORT_WEEKDAYS);
			encodeStringArray(buffer, shortWeekdays);
			buffer.endConstruct();
		}

		if (weekdays.length > 0) {
			buffer.beginConstruct(TAG_WEEKDAYS);
			encodeStringArray(buffer, weekdays);
			buffer.endConstruct();
		}
	}

	public void decode(final DecodeData buffer) throws DecodeDataException {
		// Fields must arrive in this order; a field that appears out of order is never revisited
		// and stays unread in the buffer.
		if (buffer.peekTag() == TAG_LOCAL_PATTERN_CHARS) {
			dateFormatSymbols.setLocalPatternChars(buffer.decodeUTF8String());
		}

		if (buffer.peekTag() == TAG_AMPM_STRINGS) {
			buffer.beginConstruct();
			dateFormatSymbols.setAmPmStrings(decodeStringArray(buffer));
			buffer.endConstruct();
		}

		if (buffer.peekTag() == TAG_ERAS) {
			buffer.beginConstruct();
			dateFormatSymbols.setEras(decodeStringArray(buffer));
			buffer.endConstruct();
		}

		if (buffer.peekTag() == TAG_MONTHS) {
			buffer.beginConstruct();
			dateFormatSymbols.setMonths(decodeStringArray(buffer));
			buffer.endConstruct();
		}

		if (buffer.peekTag() == TAG_SHORT_MONTHS) {
			buffer.beginConstruct();
			dateFormatSymbols.setShortMonths(decodeStringArray(buffer));
			buffer.endConstruct();
		}

		if (buffer.peekTag() == TAG_SHORT_WEEKDAYS) {
			buffer.beginConstruct();
			dateFormatSymbols.setShortWeekdays(decodeStringArray(buffer));
			buffer.endConstruct();
		}

		if (buffer.peekTag() == TAG_WEEKDAYS) {
			buffer.beginConstruct();
			dateFormatSymbols.setWeekdays(decodeStringArray(buffer));
			buffer.endConstruct();
		}

		// Zone strings arrive as a construct holding two counts, rows x and columns y. The first
		// row's y strings follow, then for each further row a TAG_COUNT and y more strings.
		if (buffer.peekTag() == TAG_ZONE_STRINGS) {
			buffer.beginConstruct();
			int x, y;
			if (buffer.peekTag() == TAG_COUNT) {
				x = decodeArraySize(buffer);
			} else {
				throw new DecodeDataException("String array size not encoded.");
			}
			if (buffer.peekTag() == TAG_COUNT) {
				y = decodeArraySize(buffer);
			} else {
				throw new DecodeDataException("String array size not encoded.");
			}

			final List rows = new ArrayList();
			// The first row is read even when x is 0, so y strings must still be present; with x =
			// 2 and y = 4, the stream holds counts 2 and 4, four strings, one more count and four
			// strings.
			final String[] firstRow = decodeArrayStrings(buffer, y);
			if (x > 0) {
				rows.add(firstRow);
			}
			for (int j = 1; j < x; j++) {
				if (buffer.peekTag() == TAG_COUNT) {
					// The value of this per-row count is discarded; every row is read with y
					// strings.
					buffer.decodeUnsigned();
				} else {
					throw new DecodeDataException("String array size not encoded.");
				}
				rows.add(decodeArrayStrings(buffer, y));

			}
			// The result has x rows, or none when x is 0.
			final String[][] zoneStrings = (String[][]) rows.toArray(new String[rows.size()][]);
			dateFormatSymbols.setZoneStrings(zoneStrings);

			buffer.endConstruct();
		}

	}

	private void encodeStringArray(final EncodeData buffer,
			final String[] arrayToEncode) throws EncodeDataException {
		buffer.encodeUnsigned(TAG_COUNT, arrayToEncode.length);
		for (int i = 0; i < arrayToEncode.length; i++) {
			buffer.encodeUTF8String(TAG_ARRAY_STRING, arrayToEncode[i]);
		}
	}

	private String[] decodeStringArray(final DecodeData buffer)
			throws DecodeDataException {
		int arraySize;
		// Decoding needs a length prefix first; without it the array cannot be sized.
		if (buffer.peekTag() == TAG_COUNT) {
			arraySize = decodeArraySize(buffer);
		} else {
			throw new DecodeDataException("String array size not encoded.");
		}
		return decodeArrayStrings(buffer, arraySize);
	}

	private static int decodeArraySize(final DecodeData buffer)
			throws DecodeDataException {
		final long size = buffer.decodeUnsigned();
		// decodeUnsigned returns a long; values above Integer.MAX_VALUE are rejected before the
		// int cast so they cannot wrap to a negative size.
		if (size < 0 || size > Integer.MAX_VALUE) {
			throw new DecodeDataException("String array size out of range.");
		}
		return (int) size;
	}

	private static String[] decodeArrayStrings(final DecodeData buffer,
			final int count) throws DecodeDataException {
		final List decoded = new ArrayList();
		for (int i = 0; i < count; i++) {
			// A missing or different tag before count strings have been read throws, so a count
			// larger than the strings present fails instead of returning a short array.
			if (buffer.peekTag() == TAG_ARRAY_STRING) {
				decoded.add(buffer.decodeUTF8String());
			} else {
				throw new DecodeDataException("String in array wrong encoded.");
			}
		}
		return (String[]) decoded.toArray(new String[decoded.size()]);
	}

}
