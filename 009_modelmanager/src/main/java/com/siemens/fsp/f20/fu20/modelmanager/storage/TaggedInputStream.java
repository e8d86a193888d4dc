/*
 * Reads back the tagged binary format produced by TaggedOutputStream from a wrapped InputStream.
 * Framed values (Taggables, arrays, strings) start with a four-byte signature that validateTag
 * checks, while bytes, shorts, ints, longs and element ids are read bare; ints and longs use a
 * signed variable-length code and shorts two bytes, low byte first. Callers must read in exactly
 * the order the writer wrote, since only the signatures mark boundaries. After close the stream
 * field is null, and reads that check it, directly or through validateTag, throw TagException.
 */
package com.siemens.fsp.f20.fu20.modelmanager.storage;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.turia.common.localisation.Charsets;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The class <b>TaggedInputStream</b> supports reading data from a {@link java.io.InputStream java.io.InputStream}.
 *
 */
public final class TaggedInputStream {
    private static final int SHIFT_28_BITS = 28;
    private static final int MIN_NON_BYTE_VALUE_128 = 0x80;
    private static final int SHIFT_7_BITS = 7;
    private static final int MASK_7_DATA_BITS_HEX_007F = 0x007F;
    private static final int BITMASK_HEX_0040 = 0x0040;
    private static final int BITS_IN_BYTE = 8;
    protected static final int LSBYTE_MASK = 0xFF;
    private static final int READ_CHUNK_SIZE = 8192;

	/**
	 * Set to null by close; the null checks at the top of the read methods turn use after close
	 * into a TagException.
	 */
	private InputStream _stream = null;
	/**
	 * Reused buffer for the signature just read; it is only meaningful inside validateTag.
	 */
	private byte[] _curSignature = new byte[4];
	
	/**
	 * A null mustBeTag consumes no bytes and accepts anything. On a stream that ends early, the
	 * message reports the provided signature as an empty string.
	 */
	public void validateTag(final String mustBeTag) throws TagException {
		if (_stream == null) {
			throw new TagException("ReadableTag is not properly initialized");
		}
		
		if (mustBeTag == null) {
			return;
		}
		
		int n;
		try {
			// Reads continue until all four signature bytes arrived or the stream ends; an
			// incomplete signature is rejected below.
			n = 0;
			int bytesRead;
			// read only returns 0 when asked for zero bytes, which n < length rules out, so the
			// loop ends either with four bytes or at end of stream (-1).
			while (n < _curSignature.length && (bytesRead = _stream.read(_curSignature, n, _curSignature.length - n)) > 0) {
				n += bytesRead;
			}
		}
		catch (IOException ex1) {
			throw new TagException(ex1);
		}
                String strCurSignature = "";
                
		if (n == _curSignature.length) {
			// Decoded with Charsets.STANDARD_UTF_8_CHARSET, the same charset the writer uses to
			// encode the signature.
			strCurSignature = new String(_curSignature,Charsets.STANDARD_UTF_8_CHARSET);
                        if (mustBeTag.equals(strCurSignature)) {
                            return;
			}
		}
		
		throw new TagException(String.format("Wrong tag signature. Expected: '%1$s', provided: '%2$s'",mustBeTag,strCurSignature));
	}

	public TaggedInputStream(final InputStream instr) {
		_stream = instr;
	}
	
	/**
	 * A null Taggable is skipped without reading, mirroring writeTaggable, which writes nothing
	 * for null.
	 */
	public void readTaggable(final Taggable t) throws TagException {
		if (t == null) {
			return;
		}
		validateTag(t.getTagSignature());
		t.loadFromTaggedStream(this);
	}
	
        /**
         * Reads one raw byte with no signature; values 128 to 255 come back negative as a signed
         * byte.
         */
        public byte readByte() throws TagException {
		if (_stream == null) {
			throw new TagException("ReadableTag is not properly initialized");
		}
                int b;
		try {
			b = _stream.read();
                        if (-1 == b) {
                throw new TagException("TaggedInputStream contains no more data");
            }
		}
		catch (IOException ex) {
			throw new TagException(ex);
		}
		
        return (byte)b;
                }
	
        /**
         * Reads two bytes low byte first; bytes 0x34, 0x12 give 0x1234.
         */
        public short readShort() throws TagException {
                if (_stream == null) {
                        throw new TagException("ReadableTag is not properly initialized");
		}
		
                return readShortImpl();
		}
	
        public int readInt() throws TagException {
                if (_stream == null) {
                        throw new TagException("ReadableTag is not properly initialized");
		}
		
                return readIntImpl();
	}
	
	public long readLong() throws TagException {
		if (_stream == null) {
			throw new TagException("ReadableTag is not properly initialized");
		}
		
                return readLongImpl();
	}
	
	public ElementId readElementId() throws TagException {
		if (_stream == null) {
			throw new TagException("ReadableTag is not properly initialized");
		}
		
		// Host id 0 is the writer's marker for a null id, written as the single byte 0 with no
		// sequence number, so returning here keeps the stream aligned. Integer.MAX_VALUE is how
		// the writer encodes a real host id of 0.
		int hostId = readIntImpl();
                if (hostId == 0) {
                        return null;
                }
                if (hostId == Integer.MAX_VALUE) {
                        hostId = 0;
                }

		final int sequenceNr = readIntImpl();
		if (sequenceNr <= 0) {
			throw new TagException("The read data tag is correct, but contains invalid data");
		}
		
		try {
                        // Example: host 3 with panel 5 is written as -((5 << 8) | 3) = -1283; here
                        // 1283 gives panel (1283 >> 8) & 0xFF = 5 and host 1283 & 0xFF = 3.
                        if (hostId < 0) {
				// a negative host id carries the panel id in its second byte
                                hostId = -hostId;
                                final int panelId = (hostId >> BITS_IN_BYTE) & LSBYTE_MASK;
                                hostId &= LSBYTE_MASK;
                                return new ElementId(hostId,panelId,sequenceNr);
			}
			else {
                                return new ElementId(hostId,sequenceNr);
			}
		}
		catch (IllegalArgumentException ex1) {
			throw new TagException(ex1,"The read data tag is correct, but contains invalid data");
		}
	}
	
	public byte[] readByteArray() throws TagException {
		validateTag(Taggable.BYTE_ARRAY);
		
		// The writer stores both null and empty arrays as length 0, so both come back as null.
		final int len = readIntImpl();
                if (len <= 0) {
                        return null;
                }
                // The buffer grows with the data that actually arrives, at most 8192 bytes per
                // read, instead of allocating the declared length up front; a read of -1 ends the
                // loop with bytes still missing and falls through to the exception below.
                final byte[] chunk = new byte[Math.min(len, READ_CHUNK_SIZE)];
                final ByteArrayOutputStream result = new ByteArrayOutputStream(chunk.length);
                
                try {
                        int remaining = len;
                        int n;
                        while (remaining > 0 && (n = _stream.read(chunk, 0, Math.min(remaining, chunk.length))) >= 0) {
                                result.write(chunk, 0, n);
                                remaining -= n;
                        }
                        if (remaining == 0) {
                                return result.toByteArray();
                        }
		}
		catch (IOException ex1) {
			throw new TagException(ex1);
		}

                throw new TagException("TaggedInputStream contains no more data");
	}
	
        public short[] readShortArray() throws TagException {
		validateTag(Taggable.SHORT_ARRAY);
		
                final int len = readIntImpl();
                if (len <= 0) {
                        return null;
                }

                // The array starts at min(len, 8192) and doubles, capped at len, as elements
                // arrive; with len 20000 it goes 8192, 16384, 20000, ending exactly len long. The
                // 2L product keeps the doubling from overflowing int.
                short[] result = new short[Math.min(len, READ_CHUNK_SIZE)];
                for (int i = 0; i < len; i++) {
                        if (i == result.length) {
                                result = Arrays.copyOf(result, (int) Math.min(len, 2L * result.length));
                        }
                        result[i] = readShortImpl();
		}
                
                return result;
	}

        /**
         * Same growth scheme as readShortArray, each element in the variable-length int code.
         */
        public int[] readIntArray() throws TagException {
		validateTag(Taggable.INT_ARRAY);
		
                final int len = readIntImpl();
                if (len <= 0) {
                        return null;
                }
                
                int[] result = new int[Math.min(len, READ_CHUNK_SIZE)];
                for (int i = 0; i < len; i++) {
                        if (i == result.length) {
                                result = Arrays.copyOf(result, (int) Math.min(len, 2L * result.length));
                        }
                        result[i] = readIntImpl();
		}
                
                return result;
	}
	
        /**
         * Same growth scheme as readShortArray, each element in the variable-length long code.
         */
        public long[] readLongArray() throws TagException {
		validateTag(Taggable.LONG_ARRAY);
		
                final int len = readIntImpl();
                if (len <= 0) {
                        return null;
                }
                
                long[] result = new long[Math.min(len, READ_CHUNK_SIZE)];
                for (int i = 0; i < len; i++) {
                        if (i == result.length) {
                                result = Arrays.copyOf(result, (int) Math.min(len, 2L * result.length));
                        }
                        result[i] = readLongImpl();
		}
                
                return result;
	}

	/**
	 * Close the stream and release all associated resources.
	 * 
	 */
	public void close() {
		// An IOException on close is ignored and the field is cleared either way, so a second
		// close does nothing.
		if (_stream != null) {
			try {
				_stream.close();
			}
			catch (IOException ex1) {
				// ignore
			}
			_stream = null;
		}
	}
	
	/**
	 * Read a zero terminated, UTF-8 encoded string from the input stream.
	 */
        public String readString() throws TagException {
        // Reads bytes up to the terminating 0 byte; the writer stores null and empty strings as
        // just that byte, so both read back as "". End of stream before the terminator throws.
        validateTag(Taggable.STRING);

        String output = "";
        try {
            try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
                int i;
                while ((i = _stream.read()) > 0) {
                    buffer.write(i);
                }
                if (i < 0) {
                    throw new TagException("TaggedInputStream contains no more data");
                }
                
                buffer.flush();
                output = buffer.toString(StandardCharsets.UTF_8.name());
            }
        }
        catch (IOException ex1) {
            throw new TagException(ex1);
        }
        
        return output;
    }

	/**
	 * Finalizer of the class
	 * 
	 */
	@Override
	protected void finalize() throws Throwable {
		// Closes the wrapped stream if its owner never called close.
		close();
		super.finalize();
	}

	// variable length code: 7 data bits per byte, high bit set on continuation, bit 6 of the last byte is the sign
        private int readIntImpl() throws TagException {
            // Example: 200 arrives as 0xC8 0x01; the first byte adds 0x48, the second adds 1 << 7,
            // giving 200, and bit 6 of the last byte is clear so no sign is extended. 0x7F alone
            // gives 127 | (-1 << 7) = -1.
            int res = 0;
            int shift = 0;
            
            try {
                int bt;
                do {
                    if (-1 == (bt = _stream.read())) {
                        throw new TagException("TaggedInputStream contains no more data");
                    }
                    
                    res |= (bt & MASK_7_DATA_BITS_HEX_007F) << shift;
                    shift += SHIFT_7_BITS;
                    // A byte below 0x80 ends the value, and if its bit 6 is set the bits above are
                    // filled with ones. At most five bytes are accepted (shifts 0 to 28); a fifth
                    // byte still carrying the continuation bit leads to the exception below.
                    if (bt < MIN_NON_BYTE_VALUE_128) {
                        if (((bt & BITMASK_HEX_0040) != 0) && (shift <= SHIFT_28_BITS)) {
                            res |= (-1) << shift;
                        }
                        return res;
                    }
                } while (shift <= SHIFT_28_BITS);
                
                throw new TagException("Invalid sequence in variable length code");
            }
            catch (IOException ex) {
                throw new TagException(ex);
            }
	}
	
	/**
	 * Same decoding as readIntImpl widened to long, accepting up to ten bytes (shifts 0 to 63).
	 */
	private long readLongImpl() throws TagException {
            long res = 0L;
            int shift = 0;
            
            try {
                int bt;
                do {
                    if (-1 == (bt = _stream.read())) {
                        throw new TagException("TaggedInputStream contains no more data");
                    }

                    res |= (long)(bt & MASK_7_DATA_BITS_HEX_007F) << shift;
                    shift += SHIFT_7_BITS;
                    if (bt < MIN_NON_BYTE_VALUE_128) {
                        if (((bt & BITMASK_HEX_0040) != 0) && (shift < Long.SIZE)) {
                            res |= (-1L) << shift;
                        }
                        return res;
                    }
                } while (shift < Long.SIZE);
                
                throw new TagException("Invalid sequence in variable length code");
            }
            catch (IOException ex) {
                throw new TagException(ex);
            }
	}
	
	/**
	 * Both bytes are read before the end-of-stream check, so a stream with a single byte left is
	 * fully consumed before failing.
	 */
	private short readShortImpl() throws TagException {
            int b1;
            int b2;
            try {
                b1 = _stream.read();
                b2 = _stream.read();
                if ((-1 == b1) || (-1 == b2)) {
                    throw new TagException("TaggedInputStream contains no more data");
                }
            }
            catch (IOException ex) {
                throw new TagException(ex);
            }
            
            return (short)(((b2 & LSBYTE_MASK) << BITS_IN_BYTE) | (b1 & LSBYTE_MASK));
	}
}
