/*
 * Decodes BACnet-tagged values from inputStream one tag at a time. readBACnetTag parses a header
 * into tagNbr, tagVal and tagBeginEnd. tagNbr equal to INV_TAG_NBR means no header is pending.
 * peekTag and isOpeningTag read a header and leave it pending; each decode, skip and construct
 * method reads one if needed, consumes its content and resets tagNbr. beginConstruct pushes
 * opening tag numbers; endConstruct pops one and reads forward past unread content and nested
 * constructs to the matching closing tag. inputStream must be assigned before any call, as
 * DecodeInputStreamImpl does in its constructor.
 */
package com.siemens.fsp.quickstep.codec_impl;

import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public abstract class DecodeDataImpl implements DecodeData {

	protected InputStream inputStream;

	/**
	 * Number of the pending tag, or INV_TAG_NBR when the next call must read a fresh header; it is
	 * -1 after a header read at stream end.
	 */
	private int tagNbr;
	/**
	 * Content length of the pending tag once any extended-length bytes are applied; for a closing
	 * tag it keeps the raw marker bits.
	 */
	private int tagVal;
	/**
	 * Raw low three bits of the header, kept apart from tagVal so that opening and closing checks
	 * still work after tagVal is replaced by an extended length.
	 */
	private int tagBeginEnd;
	private static final int INV_TAG_NBR = -2;

	private boolean isClosingTag;

	private static final String BLANK_STRING = "";

	/**
	 * Tag numbers of the constructs entered by beginConstruct, with intPosition as the next free
	 * slot.
	 */
	private int[] constructTagStack = new int[50];
	private int intPosition = 0;

	/**
	 * Scratch stack used only inside endConstruct to pair nested opening and closing tags while
	 * scanning forward.
	 */
	private int[] constructTagStackTemp = new int[50];
	private int intPositionTemp = 0;

	/**
	 * Reusable char buffer for decodeUTF8String; it keeps its grown size between calls.
	 */
	private char[] chars = new char[10];

	public DecodeDataImpl() {
		// no tag has been read yet
		tagNbr = INV_TAG_NBR;
	}

	public int peekTag() throws DecodeDataException {
		try {
			// A header left pending by an earlier peek is reused here rather than reading a new
			// one.
			if (tagNbr == INV_TAG_NBR) {
				readBACnetTag();
			}
			// readBACnetTag also sets tagNbr to -1 at stream end, so callers see -1 both for a
			// closing tag and for end of data.
			if (isClosingTag == true) {
				return -1;
			}
			return tagNbr;
		} catch (Exception ex) {
			throw new DecodeDataException(ex.getMessage());
		}
	}

	public boolean isOpeningTag() throws DecodeDataException {
		try {
			if (tagNbr == INV_TAG_NBR) {
				readBACnetTag();
			}
			// The header stays pending, so a following beginConstruct or decode call uses it.
			return tagBeginEnd == BACnetConstants.OPENING_TAG;
		} catch (Exception ex) {
			throw new DecodeDataException(ex.getMessage());
		}
	}

    public boolean decodeBoolean() throws DecodeDataException {
        try {
            if (tagNbr == INV_TAG_NBR) {
                readBACnetTag();
            }
            tagNbr = INV_TAG_NBR;
            // Exactly one content byte is read, whatever length the header declared; any non-zero
            // byte means true.
            return inputStream.read() != 0;
        } catch (Exception ex) {
            throw new DecodeDataException("decodeBoolean error", ex);
        }
    }

	public long decodeUnsigned() throws DecodeDataException {
		try {
			if (tagNbr == INV_TAG_NBR) {
				readBACnetTag();
			}

			long ret = 0;
			long ch1;
			long ch2;
			long ch3;
			long ch4;
			long ch5;
			long ch6;
			long ch7;
			long ch8;


			// Content is tagVal bytes, big-endian. Example: tagVal 2 with bytes 0x01 0x2C gives (1
			// << 8) + 44 = 300.
			if (tagVal == 1) {
				ret = inputStream.read();
				// End of stream on the single byte yields BACnetConstants._2_7 instead of the
				// EOFException the longer forms raise.
				if (ret < 0) {
					ret = BACnetConstants._2_7;
				}
			} else if (tagVal == 2) {
				ch1 = inputStream.read();
				ch2 = inputStream.read();

				// The OR of the reads is negative only if some read returned -1, meaning the
				// stream ended.
				if ((ch1 | ch2) < 0) {
					throw new EOFException();
				}
				ret = ((ch1 << 8) + (ch2 << 0));
				if (ret < 0) {
					ret = BACnetConstants._2_15;
				}
			} else if (tagVal == 3) {
				ch1 = inputStream.read();
				ch2 = inputStream.read();
				ch3 = inputStream.read();
				if ((ch1 | ch2 | ch3) < 0) {
					throw new EOFException();
				}
				ret = ((ch1 << 16) + (ch2 << 8) + (ch3 << 0));
				if (ret < 0) {
					ret = BACnetConstants._2_23;
				}
			} else if (tagVal == 4) {
				ch1 = inputStream.read();
				ch2 = inputStream.read();
				ch3 = inputStream.read();
				ch4 = inputStream.read();
				if ((ch1 | ch2 | ch3 | ch4) < 0) {
					throw new EOFException();
				}
				ret = ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
				if (ret < 0) {
					ret = BACnetConstants._2_31;
				}
			} else if (tagVal == 5) {
				ch1 = inputStream.read();
				ch2 = inputStream.read();
				ch3 = inputStream.read();
				ch4 = inputStream.read();
				ch5 = inputStream.read();
				if ((ch1 | ch2 | ch3 | ch4 | ch5) < 0) {
					throw new EOFException();
				}
				ret = ((ch1 << 32) + (ch2 << 24) + (ch3 << 16) + (ch4 << 8) + (ch5 << 0));
				if (ret < 0) {
					ret = BACnetConstants._2_39;
				}
			} else if (tagVal == 6) {
				ch1 = inputStream.read();
				ch2 = inputStream.read();
				ch3 = inputStream.read();
				ch4 = inputStream.read();
				ch5 = inputStream.read();
				ch6 = inputStream.read();
				if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6) < 0) {
					throw new EOFException();
				}
				ret = ((ch1 << 40) + (ch2 << 32) + (ch3 << 24) + (ch4 << 16) + (ch5 << 8) + (ch6 << 0));
				if (ret < 0) {
					ret = BACnetConstants._2_47;
				}
			} else if (tagVal == 7) {
				ch1 = inputStream.read();
				ch2 = inputStream.read();
				ch3 = inputStream.read();
				ch4 = inputStream.read();
				ch5 = inputStream.read();
				ch6 = inputStream.read();
				ch7 = inputStream.read();
				if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7) < 0) {
					throw new EOFException();
				}
				ret = ((ch1 << 48) + (ch2 << 40) + (ch3 << 32) + (ch4 << 24) + (ch5 << 16) + (ch6 << 8) + (ch7 << 0));
				if (ret < 0) {
					ret = BACnetConstants._2_55;
				}
			} else if (tagVal == 8) {
				ch1 = inputStream.read();
				ch2 = inputStream.read();
				ch3 = inputStream.read();
				ch4 = inputStream.read();
				ch5 = inputStream.read();
				ch6 = inputStream.read();
				ch7 = inputStream.read();
				ch8 = inputStream.read();
				if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) < 0) {
					throw new EOFException();
				}
				ret = ((ch1 << 56) + (ch2 << 48) + (ch3 << 40) + (ch4 << 32) + (ch5 << 24) + (ch6 << 16) + (ch7 << 8) + (ch8 << 0));
				// When the top bit of ch1 is set, the 64-bit shift wraps negative and the value is
				// replaced by BACnetConstants._2_63.
				if (ret < 0) {
					ret = BACnetConstants._2_63;
				}
			} else {
				// Lengths outside 1..8, including 0, end here; tagNbr is not reset, so the header
				// stays pending.
				throw new DecodeDataException("decodeUnsigned out of range! Max len of an unsigned" +
						" value is 8 bytes, but is actually: " + tagVal);
			}

			tagNbr = INV_TAG_NBR;
			return ret;

		} catch (IOException ex) {
			throw new DecodeDataException("decodeUnsigned error", ex);
		}
	}

	public long decodeSigned()
			throws DecodeDataException {
		try {
			if (tagNbr == INV_TAG_NBR) {
				readBACnetTag();
			}

			long ret = 0;

			if (tagVal == 1) {
				// The byte cast sign-extends, so 0xFE gives -2.
				ret = (byte) inputStream.read();
			} else if (tagVal == 2) {
				int i1 = (int) getUnsigned8();
				int i2 = (int) getUnsigned8();

				ret = (-BACnetConstants._2_16 + (i1 << 8) + (i2 << 0));
				if (ret < -BACnetConstants._2_15) {
					ret += BACnetConstants._2_16;
				}
			} else if (tagVal == 3) {
				int i1 = (int) getUnsigned8();
				int i2 = (int) getUnsigned8();
				int i3 = (int) getUnsigned8();

				ret = (-BACnetConstants._2_24 + (i1 << 16) + (i2 << 8) + (i3 << 0));
				if (ret < -BACnetConstants._2_23) {
					ret += BACnetConstants._2_24;
				}
			} else if (tagVal == 4) {
				int i1 = (int) getUnsigned8();
				int i2 = (int) getUnsigned8();
				int i3 = (int) getUnsigned8();
				int i4 = (int) getUnsigned8();

				// int arithmetic wraps here, so bytes FF FF FF FE give -2 directly before widening
				// to long.
				ret = ((i1 << 24) + (i2 << 16) + (i3 << 8) + (i4 << 0));
				if (ret < -BACnetConstants._2_31) {
					ret += BACnetConstants._2_32;
				}
			} else if (tagVal == 5) {
				long i1 = getUnsigned8();
				long i2 = getUnsigned8();
				long i3 = getUnsigned8();
				long i4 = getUnsigned8();
				long i5 = getUnsigned8();

				// The low four bytes are masked to 32 bits with the high byte added above them; a
				// result at or above BACnetConstants._2_39 is shifted down by
				// BACnetConstants._2_40 to restore the sign.
				ret = ((i1 << 32) + (((i2 << 24) + (i3 << 16) + (i4 << 8) + (i5 << 0)) & 0xFFFFFFFFL));
				if (ret >= BACnetConstants._2_39) {
					ret += -BACnetConstants._2_40;
				}
			} else if (tagVal == 6) {
				long i1 = getUnsigned8();
				long i2 = getUnsigned8();
				long i3 = getUnsigned8();
				long i4 = getUnsigned8();
				long i5 = getUnsigned8();
				long i6 = getUnsigned8();

				ret = ((i1 << 40) + (i2 << 32) + (((i3 << 24) + (i4 << 16) + (i5 << 8) + (i6 << 0)) & 0xFFFFFFFFL));
				if (ret >= BACnetConstants._2_47) {
					ret += -BACnetConstants._2_48;
				}
			} else if (tagVal == 7) {
				long i1 = getUnsigned8();
				long i2 = getUnsigned8();
				long i3 = getUnsigned8();
				long i4 = getUnsigned8();
				long i5 = getUnsigned8();
				long i6 = getUnsigned8();
				long i7 = getUnsigned8();

				ret = ((i1 << 48) + (i2 << 40) + (i3 << 32) + (((i4 << 24) + (i5 << 16) + (i6 << 8) + (i7 << 0)) &
						0xFFFFFFFFL));

				if (ret >= BACnetConstants._2_55) {
					ret += -BACnetConstants._2_56;
				}
			} else if (tagVal == 8) {
				long i1 = getUnsigned8();
				long i2 = getUnsigned8();
				long i3 = getUnsigned8();
				long i4 = getUnsigned8();
				long i5 = getUnsigned8();
				long i6 = getUnsigned8();
				long i7 = getUnsigned8();
				long i8 = getUnsigned8();

				// With eight bytes the 64-bit shifts already wrap to the two's-complement value,
				// so no correction follows.
				ret = ((i1 << 56) + (i2 << 48) + (i3 << 40) + (i4 << 32) + (((i5 << 24) + (i6 << 16) + (i7 << 8) + (i8 << 0)) &
						0xFFFFFFFFL));

				if (ret >= BACnetConstants._2_63) {
					ret += 0L;
				}
			} else {
				throw new DecodeDataException("decodeSigned out of range! Max len of a signed" +
						" value is 8 bytes, but is actually: " + tagVal);
			}
			tagNbr = INV_TAG_NBR;
			return ret;
		} catch (IOException ex) {
			throw new DecodeDataException("decodeSigned error", ex);
		}
	}

	/**
	 * Returns the next byte as 0..255; at stream end the -1 is offset by BACnetConstants._2_8
	 * rather than throwing, so short input raises no EOFException in decodeSigned.
	 */
	private long getUnsigned8() throws IOException {
		long l = inputStream.read();

		if (l < 0) {
			l += BACnetConstants._2_8;
		}

		return l;
	}

	/**
	 * tagVal counts encoded bytes, not characters. i tracks bytes consumed and j tracks characters
	 * produced. 1-, 2-, 3- and 4-byte sequences are decoded; a 4-byte sequence yields two chars.
	 */
	public String decodeUTF8String() throws DecodeDataException {
		try {
			if (tagNbr == INV_TAG_NBR) {
				readBACnetTag();
			}

			// An empty string clears the header without reading content.
			if (tagVal == 0) {
				tagNbr = INV_TAG_NBR;
				return BLANK_STRING;
			}
			int i = 0;
			int j = 0;

			while (i < tagVal) {
				int b = inputStream.read();
				if (b < 0) {
					throw new EOFException();
				}
				// Doubling is capped at tagVal because tagVal bytes never produce more chars than
				// that.
				if (j == chars.length) {
					chars = Arrays.copyOf(chars, (int) Math.min((long) tagVal, 2L * chars.length));
				}
				// The lead byte picks the form: below 128 one byte, 192-223 two, above 239 four,
				// and every other value the three-byte path. Example: C3 A9 gives (0x03 << 6) |
				// 0x29 = 0xE9.
				if (b < 128) {
					chars[j] = (char) b;
					i++;
				} else if ((b > 191) && (b < 224)) {
					byte b2 = (byte) inputStream.read();
					chars[j] = (char) ((((b & 0xff) & 0x1F) << 6)
							| (((b2 & 0xff) & 0x3F) << 0));
					i += 2;
				} else if (b > 239) {
					byte d2 = (byte) inputStream.read();
					byte d3 = (byte) inputStream.read();
					byte d4 = (byte) inputStream.read();
					int cp = (((b & 0xff) & 0x07) << 18)
							| (((d2 & 0xff) & 0x3F) << 12)
							| (((d3 & 0xff) & 0x3F) << 6)
							| (((d4 & 0xff) & 0x3F) << 0);
					// Character.toChars may write two chars, so one slot is added when only one is
					// free. j advances by the count minus one because the loop adds one more. An
					// invalid code point makes toChars throw, and that surfaces as
					// DecodeDataException.
					if (j + 1 == chars.length) {
						chars = Arrays.copyOf(chars, chars.length + 1);
					}
					j += Character.toChars(cp, chars, j) - 1;
					i += 4;
				} else {
					byte c2 = (byte) inputStream.read();
					byte c3 = (byte) inputStream.read();
					chars[j] = (char) ((((b & 0xff) & 0x0F) << 12)
							| (((c2 & 0xff) & 0x3F) << 6)
							| (((c3 & 0xff) & 0x3F) << 0));
					i += 3;
				}
				j++;
			}
			tagNbr = INV_TAG_NBR;
			// Only the first j chars are copied out, which lets the buffer be reused.
			return new String(chars, 0, j);
		} catch (Exception ex) {
			throw new DecodeDataException("decodeUTF8String error", ex);
		}
	}

	public byte[] decodeOctetString() throws DecodeDataException {
		try {
			if (tagNbr == INV_TAG_NBR) {
				readBACnetTag();
			}

			byte[] bytes = readOctets(tagVal);

			tagNbr = INV_TAG_NBR;
			return bytes;
		} catch (Exception ex) {
			throw new DecodeDataException("decodeOctetString error", ex);
		}
	}

	public byte[] decodeOctetString(int maxLength) throws DecodeDataException {
		try {

			// Checked before a header is read, so a bad argument consumes nothing from the stream.
			if (maxLength < 0) {
				throw new IllegalArgumentException("maxLength value should not be negative");
			}

			if (tagNbr == INV_TAG_NBR) {
				readBACnetTag();
			}

			// The declared length is checked before any content is read; on excess the header
			// stays pending and nothing more is consumed.
			if (tagVal > maxLength) {
				throw new DecodeDataException("octet string length (" + tagVal + ") exceeds expected maximum length (" + maxLength + ")");
			}

			byte[] bytes = readOctets(tagVal);

			tagNbr = INV_TAG_NBR;
			return bytes;
		} catch (Exception ex) {
			throw new DecodeDataException("decodeOctetString error", ex);
		}
	}

	// Reads len bytes, growing the buffer only as data actually arrives.
	private byte[] readOctets(int len) throws IOException {
		// A negative length, which readBACnetTag yields for a four-byte extended length with the
		// top bit set, is rejected here.
		if (len < 0) {
			throw new IOException("invalid octet string length: " + len);
		}
		byte[] bytes = new byte[Math.min(len, 8192)];
		int count = 0;
		while (count < len) {
			if (count == bytes.length) {
				// Capacity doubles, capped at len; for len 20000 it goes 8192, 16384, 20000.
				bytes = Arrays.copyOf(bytes, (int) Math.min((long) len, 2L * bytes.length));
			}
			// read may return fewer bytes than asked, hence the loop; -1 means the stream ended
			// before len bytes.
			int n = inputStream.read(bytes, count, bytes.length - count);
			if (n < 0) {
				throw new EOFException("unexpected stream end");
			}
			count += n;
		}
		return bytes;
	}

	public void skip()
			throws DecodeDataException {
		try {
			if (tagNbr == INV_TAG_NBR) {
				readBACnetTag();
			}
			skipFully(tagVal);
			tagNbr = INV_TAG_NBR;
			return;
		} catch (Exception ex) {
			throw new DecodeDataException("skip error", ex);
		}
	}

	/**
	 * InputStream.skip may skip fewer or zero bytes. When it makes no progress, one byte is read
	 * to tell a stall from stream end, and at stream end the method returns without error.
	 */
	private void skipFully(int len) throws IOException {
		long remaining = len;
		while (remaining > 0) {
			long n = inputStream.skip(remaining);
			if (n <= 0) {
				if (inputStream.read() < 0) {
					return;
				}
				n = 1;
			}
			remaining -= n;
		}
	}

	public void beginConstruct()
			throws DecodeDataException {
		try {
			if (tagNbr == INV_TAG_NBR) {
				readBACnetTag();
			}
			// A header that is not opening leaves this method by exception and stays pending.
			if (tagBeginEnd != BACnetConstants.OPENING_TAG) {
				throw new DecodeDataException("No opening tag found!");
			}


			// When the stack is full, the index exception triggers growth by 10 slots, with the
			// old entries copied over.
			try {
				constructTagStack[intPosition] = tagNbr;
			} catch (ArrayIndexOutOfBoundsException e) {
				int[] tempArray = new int[constructTagStack.length + 10];
				for (int i = 0; i < constructTagStack.length; i++) {
					tempArray[i] = constructTagStack[i];
				}
				constructTagStack = tempArray;
				constructTagStack[intPosition] = tagNbr;
			}

			intPosition++;

			tagNbr = INV_TAG_NBR;
			return;
		} catch (Exception ex) {
			throw new DecodeDataException("beginConstruct error", ex);
		}
	}

	public void endConstruct()
			throws DecodeDataException {
		try {
			intPositionTemp = 0;
			// Decrementing first selects the innermost open construct; without a matching
			// beginConstruct the index becomes -1, the access fails, and this is reported as
			// DecodeDataException.
			intPosition--;
			constructTagStackTemp[intPositionTemp] = constructTagStack[intPosition];
			intPositionTemp++;
			// Headers are consumed until the closing tag that empties the scratch stack. Any
			// unread primitives and nested constructs are skipped, so a caller may end a construct
			// without decoding all of it.
			do {
				if (tagNbr == INV_TAG_NBR) {
					readBACnetTag();
				}

				if (tagBeginEnd == BACnetConstants.CLOSING_TAG) {
					intPositionTemp--;
					// A closing tag must carry the number of the most recently opened one.
					if (constructTagStackTemp[intPositionTemp] != tagNbr) {
						throw new DecodeDataException("endConstruct error - not consistent endConstruct");
					}

					if (intPositionTemp == 0) {
						tagNbr = INV_TAG_NBR;
						return;
					}
				} else if (tagBeginEnd == BACnetConstants.OPENING_TAG) {
					try {
						constructTagStackTemp[intPositionTemp] = tagNbr;
					} catch (ArrayIndexOutOfBoundsException e) {
						int[] tempArray = new int[constructTagStackTemp.length + 10];
						for (int i = 0; i < constructTagStackTemp.length; i++) {
							tempArray[i] = constructTagStackTemp[i];
						}
						constructTagStackTemp = tempArray;
						constructTagStackTemp[intPositionTemp] = tagNbr;
					}
					intPositionTemp++;
				} else if (tagVal == -1) {
					throw new DecodeDataException("No closing tag found!");
				} else {
					skipFully(tagVal);
				}

				tagNbr = INV_TAG_NBR;
			}
			while (true);

		} catch (Exception ex) {
			throw new DecodeDataException("endConstruct error", ex);
		}
	}

	public void skipConstruct()
			throws DecodeDataException {
		try {
			// A header that is not opening stays pending and nothing is consumed.
			if (isOpeningTag() == false) {
				return;
			}
			// The begin and end pair consumes the whole construct, nested ones included.
			beginConstruct();
			endConstruct();
			return;
		} catch (Exception ex) {
			throw new DecodeDataException("skip error", ex);
		}
	}

	// Reads tag number, length/value/type and opening/closing marker of the next tag.
	private void readBACnetTag()
			throws IOException {

		int bacnetTag = inputStream.read();
		// The high nibble is the tag number and the low three bits are a length or marker; for
		// example, 0x3E gives tag 3 and value 6. A read of -1 at stream end gives -1 for both.
		tagNbr = (bacnetTag >> 4);
		tagVal = (bacnetTag % 8);
		tagBeginEnd = tagVal;
		// 0x0F in the high nibble means the tag number is in the next byte.
		if (tagNbr == 0x0F) {
			tagNbr = inputStream.read();
		}
		isClosingTag = false;
		if (tagBeginEnd == BACnetConstants.CLOSING_TAG) {
			isClosingTag = true;
			return;
		}
		// Only 5 announces an extended length; other values are already the length.
		if (tagVal != 5) {
			return;
		}

		// The next byte is the length; 254 announces a two-byte and 255 a four-byte big-endian
		// length. Example: 0xFE 0x01 0x00 gives 256.
		tagVal = inputStream.read();
		if (tagVal == 254) {
			int ch1 = inputStream.read();
			int ch2 = inputStream.read();
			if ((ch1 | ch2) < 0) {
				throw new EOFException();
			}
			tagVal = ((ch1 << 8) + (ch2 << 0));
			if (tagVal < 0) {
				tagVal = 32768;
			}
		} else if (tagVal == 255) {
			int ch1 = inputStream.read();
			int ch2 = inputStream.read();
			int ch3 = inputStream.read();
			int ch4 = inputStream.read();
			if ((ch1 | ch2 | ch3 | ch4) < 0) {
				throw new EOFException();
			}
			tagVal = ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
			// A four-byte length with the top bit set overflows int and is pinned to
			// Integer.MIN_VALUE, which readOctets rejects.
			if (tagVal < 0) {
				tagVal = -2147483648;
			}
		}
		return;
	}
}
