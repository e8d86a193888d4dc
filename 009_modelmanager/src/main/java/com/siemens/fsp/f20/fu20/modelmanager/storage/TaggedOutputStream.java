/*
 * Writes the tagged binary format that TaggedInputStream reads, over a wrapped OutputStream.
 * Framed values begin with a four-byte signature from pushTagSignature: writeTaggable writes a
 * Taggable's signature and then lets it save itself, and the array and string writers add their
 * own signature, a length and the elements, or the bytes and a zero terminator. Bare bytes,
 * shorts, ints, longs and element ids carry no signature. Integers of every width go through
 * writeLongImpl's signed variable-length code, and shorts are two bytes, low byte first.
 */
package com.siemens.fsp.f20.fu20.modelmanager.storage;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.turia.common.localisation.Charsets;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * The class <b>TaggedOutputStream</b> supports writing tagged data to an {@link java.io.OutputStream
 * java.io.OutputStream}.
 */
public final class TaggedOutputStream {
    private static final int SHIFT_7_BITS = 7;
    private static final int BITMASK_HEX_80 = 0x80;
    private static final int BITMASK_HEX_40 = 0x40;
    private static final int MASK_7_DATA_BITS_HEX_007F = 0x007F;
    private static final int SIGNATURE_LENGTH = 4;
    private static final int LSWORD_MASK_HEX_0FFFF = 0x0FFFF;
    private static final int LSBYTE_MASK_HEX_00FF = 0x00FF;
    private static final int BITS_IN_BYTE = 8;

	/**
	 * Cleared by close; verifyStatus turns later use of the writers that call it into a
	 * TagException.
	 */
	private OutputStream _stream = null;

	public TaggedOutputStream(final OutputStream outstr) {
		_stream = outstr;
	}
	
	/**
	 * Write a Taggable in tagged form.
	 * 
	 * @param t
	 * @throws TagException
	 */
	public void writeTaggable(final Taggable t) throws TagException {
		// A null Taggable writes nothing, so the matching readTaggable call must also receive null
		// to stay aligned.
		if (t == null) {
			return;
		}
		pushTagSignature(t.getTagSignature());
		t.saveToTaggedStream(this);
	}
	
	/**
	 * Write a UTF-8 encoded String in zero terminated form.
	 * 
         * @param s
         * @throws com.siemens.fsp.f20.fu20.modelmanager.storage.TagException
	 */
	public void writeString(final String s) throws TagException {
		pushTagSignature(Taggable.STRING);
                
                try {
                    // Null and empty strings both produce only the terminator and read back as "".
                    if (s != null && s.length() > 0) {
                        final byte[] utf8 = s.getBytes(StandardCharsets.UTF_8); 
                        _stream.write(utf8);
                    }
                    // end of string tag
                    _stream.write(0);
		}
		catch (IOException ex1) {
			throw new TagException(ex1);
		}
	}
	
	/**
	 * Close the stream and release all associated resources.
	 * 
	 */
	public void close() {
		if (_stream != null) {
			try {
				_stream.close();
			}
			catch (IOException ex1) {
				// The field is still cleared in the finally block, so a second close does nothing
				// even after a failure.
				throw new UncheckedIOException(ex1);
			}
                        finally {
                            _stream = null;
                        }
		}
	}
	
	public void writeByte(final byte data) throws TagException {
		verifyStatus();
                
		try {
			_stream.write(data);
		}
		catch (IOException ex1) {
			throw new TagException(ex1);
		}
	}
	
	/**
	 * Written low byte first; 0x1234 becomes 0x34, 0x12.
	 */
	public void writeShort(final short data) throws TagException {
		verifyStatus();
                
		try {
			writeShortImpl(data);
		}
		catch (IOException ex1) {
			throw new TagException(ex1);
		}
	}
	
	public void writeInt(final int data) throws TagException {
		verifyStatus();
                
                try {
                        writeIntImpl(data);
		}
		catch (IOException ex1) {
			throw new TagException(ex1);
		}
	}
	
	public void writeLong(final long data) throws TagException {
		verifyStatus();
                
                try {
                        writeLongImpl(data);
		}
		catch (IOException ex1) {
			throw new TagException(ex1);
		}
	}
	
	public void writeElementId(final ElementId id) throws TagException {
		verifyStatus();
		try {
			if (id == null) {
                                // A null id becomes the single byte 0, which readElementId reads
                                // as host id 0 and returns null without reading a sequence number.
                                writeLongImpl(0);
                                return;
                        }
                        
                        int hostId = id.getHostId();
                        final int panelId = id.getPanelId();
                        // When host and panel ids differ, both are packed into 16 bits and negated
                        // so the reader can tell the forms apart; host 3 with panel 5 gives -((5
                        // << 8) | 3) = -1283.
                        if (hostId != panelId) {
                                // panel id goes to the second byte, marked by a negative host id
                                hostId = ((panelId << BITS_IN_BYTE) | (hostId & LSBYTE_MASK_HEX_00FF)) & LSWORD_MASK_HEX_0FFFF;
                                hostId = -hostId;
                        }
                        // 0 is reserved for null, so a real host id of 0 is written as
                        // Integer.MAX_VALUE and mapped back by the reader.
                        if (hostId == 0) {
                            hostId = Integer.MAX_VALUE;
                        }
                        
                        writeLongImpl(hostId);
                        writeLongImpl(id.getSequenceNbr());
		}
		catch (IOException ex1) {
			throw new TagException(ex1);
		}
	}
	
	public void writeByteArray(final byte[] data) throws TagException {
		verifyStatus();
		
                pushTagSignature(Taggable.BYTE_ARRAY);
		try {
			// Null and empty arrays are both written as length 0 and read back as null; the other
			// array writers follow the same rule.
			if (data == null || data.length == 0) {
				// tag present + length
                                writeIntImpl(0);
			}
			else {
				// tag present + length + data
                                writeIntImpl(data.length);
				_stream.write(data);
			}
		}
		catch (IOException ex1) {
			throw new TagException(ex1);
		}
	}
	
	public void writeIntArray(final int[] data) throws TagException {
		verifyStatus();
		
                pushTagSignature(Taggable.INT_ARRAY);
		try {
			if (data == null || data.length == 0) {
				// tag present + length
                                writeIntImpl(0);
			}
			else {
				// tag present + length + data
                                writeIntImpl(data.length);
				for (final int val : data) {
                                    writeIntImpl(val);
				}
			}
		}
		catch (IOException ex1) {
			throw new TagException(ex1);
		}
	}
	
	public void writeShortArray(final short[] data) throws  TagException {
		verifyStatus();
		
                pushTagSignature(Taggable.SHORT_ARRAY);
		try {
			if (data == null || data.length == 0) {
				// tag present + length
                                writeIntImpl(0);
			}
			else {
				// tag present + length + data
                                writeIntImpl(data.length);
				for (final short val : data) {
                                    writeShortImpl(val);
				}
			}
		}
		catch (IOException ex1) {
			throw new TagException(ex1);
		}
	}
	
	public void writeLongArray(final long[] data) throws TagException {
		verifyStatus();
		
                pushTagSignature(Taggable.LONG_ARRAY);
		try {
			if (data == null || data.length == 0) {
				// tag present + length
                                writeIntImpl(0);
			}
			else {
				// tag present + length + data
                                writeIntImpl(data.length);
				for (final long val : data) {
                                    writeLongImpl(val);
					}
				}
		}
		catch (IOException ex1) {
			throw new TagException(ex1);
		}
	}

	/**
	 * Push a tag signature to the stream.
	 * 
	 * @param tag
	 * @throws TagException
	 */
	public void pushTagSignature(final String tag) throws TagException {
		// Rejects null and any length other than four, the size validateTag reads back.
		if (tag == null || tag.length() != SIGNATURE_LENGTH) {
			throw new TagException("Can not write a tag without proper signature");
		}
		
                try {
                        _stream.write(tag.getBytes(Charsets.STANDARD_UTF_8_CHARSET));
		}
		catch (IOException ex1) {
			throw new TagException(ex1);
		}
	}
	
	private void verifyStatus() throws TagException {
		if (_stream == null) {
			throw new TagException("TaggedOutputStream is already disposed");
		}
	}
	
	/**
	 * Finalizer for the class.
	 * 
	 */
	@Override
	protected void finalize()  throws Throwable {
		close();
		super.finalize();
	}
	
        /**
         * Low byte first, matching readShortImpl.
         */
        private void writeShortImpl(final short data) throws IOException {
            _stream.write(data & LSBYTE_MASK_HEX_00FF);
            _stream.write((data >> BITS_IN_BYTE) & LSBYTE_MASK_HEX_00FF);
	}
	
        /**
         * Widened to long and written with the same code, which readIntImpl accepts for any int
         * value because it fits in at most five bytes.
         */
        private void writeIntImpl(final int data) throws IOException {
            writeLongImpl(data);
        }
	
        // variable length code: 7 data bits per byte, high bit set while more bytes follow
        private void writeLongImpl(final long data) throws IOException {
            // Example: 64 gives bt 0x40 with val 0; bit 6 is set but val is not -1, so 0xC0 is
            // followed by 0x00, which keeps the reader from extending 64 into a negative number.
            // -1 gives 0x7F alone, since val stays -1.
            long val = data;
            byte bt;
            do {
                bt = (byte) (val & MASK_7_DATA_BITS_HEX_007F);
                val >>= SHIFT_7_BITS;
                // Writing stops once the remaining value is 0 with bit 6 of this byte clear, or -1
                // with bit 6 set, because the reader extends the sign from bit 6 of the last byte.
                if ((bt & BITMASK_HEX_40) == 0) {
                    if (0 != val) {
                        bt |= BITMASK_HEX_80;
                    }
                } else if (-1 != val) {
                    bt |= BITMASK_HEX_80;
                }
                _stream.write(bt);
            } while (bt < 0);
	}	
}
