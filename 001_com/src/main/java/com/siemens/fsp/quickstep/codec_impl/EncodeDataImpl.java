/*
 * Encodes values as BACnet-style tagged primitives and opening/closing constructed sections onto
 * the stream held in outputStream, which a subclass assigns before any call. Each encode method
 * works out a content length, writes a tag header through writeBACnetTagToOutput, then writes the
 * content bytes most significant first. Failures are wrapped in EncodeDataException.
 * beginConstruct and endConstruct share constructTagStack, so each endConstruct closes the most
 * recently opened tag, and calls must nest properly.
 */
package com.siemens.fsp.quickstep.codec_impl;

import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Stack;

public abstract class EncodeDataImpl implements EncodeData {
    /**
     * Destination of every write; it stays null until a subclass assigns it, so it must be set
     * before any encode call.
     */
    protected OutputStream outputStream;
    /**
     * Tag numbers of the open constructed sections, held as Integer values. beginConstruct pushes
     * and endConstruct pops, so each closing byte repeats the number of its matching opening tag.
     */
    private Stack constructTagStack = new Stack();
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.codec.EncodeData#encodeBoolean(int, boolean)
     */
    public void encodeBoolean(int tag, boolean data) throws EncodeDataException {
    	try {
    		// The header carries length 1, then one content byte follows: 1 for true, 0 for false.
    		this.writeBACnetTagToOutput(tag, 1);
    		this.outputStream.write(data ? 1 : 0);
    	} catch (Exception ex) {
    		throw new EncodeDataException("encodeBoolean error", ex);
    	}
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.codec.EncodeData#encodeUnsigned(int, long)
     */
    public void encodeUnsigned(int tag, long data) throws EncodeDataException {
    	try {
			// Uses the fewest bytes whose range holds data. For example, 300 fails < 256 but
			// passes < 65536, so the header gets length 2 and the bytes 0x01, 0x2C follow.
			// OutputStream.write keeps only the low 8 bits of its int argument, so the shifts need
			// no masking.
			if (data < (1L << 8)) {
				this.writeBACnetTagToOutput(tag, 1);
				this.outputStream.write(((int)(data)) >>> 0);
			} else if (data < (1L << 16)) {
				this.writeBACnetTagToOutput(tag, 2);
				this.outputStream.write(((int)(data)) >>> 8);
				this.outputStream.write(((int)(data)) >>> 0);
			} else if (data < (1L << 24)) {
				this.writeBACnetTagToOutput(tag, 3);
				this.outputStream.write(((int)(data)) >>> 16);
				this.outputStream.write(((int)(data)) >>> 8);
				this.outputStream.write(((int)(data)) >>> 0);
			} else if (data < (1L << 32)) {
				this.writeBACnetTagToOutput(tag, 4);
				this.outputStream.write(((int)(data)) >>> 24);
				this.outputStream.write(((int)(data)) >>> 16);
				this.outputStream.write(((int)(data)) >>> 8);
				this.outputStream.write(((int)(data)) >>> 0);
			} else if (data < (1L << 40)) {
				this.writeBACnetTagToOutput(tag, 5);
				// Java masks int shift distances to five bits, so >>> 32 on the upper word shifts
				// by 0, and >>> 40, 48 and 56 below act as 8, 16 and 24. Each of these writes one
				// byte of the upper 32 bits.
				this.outputStream.write(((int)(data >>> 32)) >>> 32);
				this.outputStream.write(((int)(data)) >>> 24);
				this.outputStream.write(((int)(data)) >>> 16);
				this.outputStream.write(((int)(data)) >>> 8);
				this.outputStream.write(((int)(data)) >>> 0);
			} else if (data < (1L << 48)) {
				this.writeBACnetTagToOutput(tag, 6);
				this.outputStream.write(((int)(data >>> 32)) >>> 40);
				this.outputStream.write(((int)(data >>> 32)) >>> 32);
				this.outputStream.write(((int)(data)) >>> 24);
				this.outputStream.write(((int)(data)) >>> 16);
				this.outputStream.write(((int)(data)) >>> 8);
				this.outputStream.write(((int)(data)) >>> 0);
			} else if (data < (1L << 56)) {
				this.writeBACnetTagToOutput(tag, 7);
				this.outputStream.write(((int)(data >>> 32)) >>> 48);
				this.outputStream.write(((int)(data >>> 32)) >>> 40);
				this.outputStream.write(((int)(data >>> 32)) >>> 32);
				this.outputStream.write(((int)(data)) >>> 24);
				this.outputStream.write(((int)(data)) >>> 16);
				this.outputStream.write(((int)(data)) >>> 8);
				this.outputStream.write(((int)(data)) >>> 0);
			} else {
				this.writeBACnetTagToOutput(tag, 8);
				this.outputStream.write(((int)(data >>> 32)) >>> 56);
				this.outputStream.write(((int)(data >>> 32)) >>> 48);
				this.outputStream.write(((int)(data >>> 32)) >>> 40);
				this.outputStream.write(((int)(data >>> 32)) >>> 32);
				this.outputStream.write(((int)(data)) >>> 24);
				this.outputStream.write(((int)(data)) >>> 16);
				this.outputStream.write(((int)(data)) >>> 8);
				this.outputStream.write(((int)(data)) >>> 0);
			}
		} catch (Exception ex) {
			throw new EncodeDataException("encodeUnsigned error", ex);
		}
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.codec.EncodeData#encodeSigned(int, long)
     */
    public void encodeSigned(int tag, long data) throws EncodeDataException {
    	try {
    		// Chooses the smallest two's-complement width that holds data. For example, -200 lies
    		// outside -128..127 but inside the 16-bit range, so bytes 0xFF, 0x38 follow a length-2
    		// header. Sign extension keeps the leading bytes 0xFF for negatives.
    		if ((data >= -128) && (data <= 127)) {
    			this.writeBACnetTagToOutput(tag, 1);
    			this.outputStream.write(((((byte)data))>>0)&0xff);
    		} else if ((data >= -32768) && (data <= 32767)) {
    			this.writeBACnetTagToOutput(tag, 2);
    			this.outputStream.write((((int)(data >> 8))>>0)&0xff);
    			this.outputStream.write((((int)(data >> 0))>>0)&0xff);
    		} else if ((data >= -8388608) && (data <= 8388607)) {
    			this.writeBACnetTagToOutput(tag, 3);
    			this.outputStream.write((((int)(data >> 16))>>0)&0xff);
    			this.outputStream.write((((int)(data >> 8))>>0)&0xff);
    			this.outputStream.write((((int)(data >> 0))>>0)&0xff);
    		} else if ((data >= -2147483648) && (data <= 2147483647)) {
    			this.writeBACnetTagToOutput(tag, 4);
    			this.outputStream.write((((int)(data >> 24))>>0)&0xff);
    			this.outputStream.write((((int)(data >> 16))>>0)&0xff);
    			this.outputStream.write((((int)(data >> 8))>>0)&0xff);
    			this.outputStream.write((((int)(data >> 0))>>0)&0xff);
    		} else if ((data >= -549755813888L) && (data <= 549755813887L)) {
    			this.writeBACnetTagToOutput(tag, 5);
    			this.outputStream.write(((int)(data >>> 32))&0xff);
    			this.outputStream.write((((int)(data)) >>> 24)&0xff);
    			this.outputStream.write((((int)(data)) >>> 16)&0xff);
    			this.outputStream.write((((int)(data)) >>> 8)&0xff);
    			this.outputStream.write((((int)(data)) >>> 0)&0xff);
    		} else if ((data >= -140737488355328L) && (data <= 140737488355327L)) {
    			this.writeBACnetTagToOutput(tag, 6);
    			this.outputStream.write(((int)(data >>> 40))&0xff);
    			this.outputStream.write(((int)(data >>> 32))&0xff);
    			this.outputStream.write(((int)(data >>> 24))&0xff);
    			this.outputStream.write(((int)(data >>> 16))&0xff);
    			this.outputStream.write(((int)(data >>> 8))&0xff);
    			this.outputStream.write(((int)(data >>> 0))&0xff);
    		} else if ((data >= -36028797018963968L) && (data <= 36028797018963967L)) {
    			this.writeBACnetTagToOutput(tag, 7);
    			this.outputStream.write(((int)(data >>> 48))&0xff);
    			this.outputStream.write(((int)(data >>> 40))&0xff);
    			this.outputStream.write(((int)(data >>> 32))&0xff);
    			this.outputStream.write(((int)(data >>> 24))&0xff);
    			this.outputStream.write(((int)(data >>> 16))&0xff);
    			this.outputStream.write(((int)(data >>> 8))&0xff);
    			this.outputStream.write(((int)(data >>> 0))&0xff);
    		} else {
    			this.writeBACnetTagToOutput(tag, 8);
    			this.outputStream.write(((int)(data >>> 56))&0xff);
    			this.outputStream.write(((int)(data >>> 48))&0xff);
    			this.outputStream.write(((int)(data >>> 40))&0xff);
    			this.outputStream.write(((int)(data >>> 32))&0xff);
    			this.outputStream.write(((int)(data >>> 24))&0xff);
    			this.outputStream.write(((int)(data >>> 16))&0xff);
    			this.outputStream.write(((int)(data >>> 8))&0xff);
    			this.outputStream.write(((int)(data >>> 0))&0xff);
    		}
    	} catch (IOException ex) {
    		// Only IOException is caught here, so the IllegalArgumentException thrown for a tag
    		// number of 255 or more reaches the caller unwrapped.
    		throw new EncodeDataException("encodeSigned error", ex);
    	}
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.codec.EncodeData#encodeUTF8String(int, java.lang.String)
     */
    public void encodeUTF8String(int tag, String data) throws EncodeDataException {
		// A null string is rejected outside the try block, so it surfaces as
		// IllegalArgumentException rather than EncodeDataException.
		if (data == null)
			throw new IllegalArgumentException("null value provided!");
    	try {
    		int sl = data.length( );
    		// conservative calculation for utf8 encoding buffer
    		sl = sl * 3;
    		char[] strData = data.toCharArray( );
    		// Three bytes per char always suffice: a surrogate pair takes two chars for four
    		// bytes, and any other char takes at most three.
    		byte[] encString = new byte[sl];
    		// From here sl is the write index, and it ends as the encoded byte count that is
    		// passed to the tag header.
    		sl = 0;
    		for (int i = 0; i < data.length( ); i++) {
    			// Hand-built UTF-8 uses one byte below 0x80 and two up to 0x7FF (0xE9 gives 0xC3,
    			// 0xA9). It uses four for a valid surrogate pair and three for everything else,
    			// including an unpaired surrogate.
    			if (strData[i] < 0x0080) {
    				encString[sl++] = (byte)(strData[i]);
    			} else if ((strData[i] >= 0x0080) && (strData[i] <= 0x07FF)) {
	   				encString[sl++] = (byte)(0xC0 | ((strData[i] >> 6)));
	   				encString[sl++] = (byte)(0x80 | ((strData[i] >> 0) & 0x3f));
    			} else if (Character.isHighSurrogate(strData[i]) && (i + 1 < strData.length) && Character.isLowSurrogate(strData[i + 1])) {
	   				// Combines the pair into one code point and skips the low surrogate. For
	   				// example, U+1F600 becomes 0xF0, 0x9F, 0x98, 0x80.
	   				int cp = Character.toCodePoint(strData[i], strData[i + 1]);
	   				i++;
	   				encString[sl++] = (byte)(0xF0 | (cp >> 18));
	   				encString[sl++] = (byte)(0x80 | ((cp >> 12) & 0x3f));
	   				encString[sl++] = (byte)(0x80 | ((cp >> 6) & 0x3f));
	   				encString[sl++] = (byte)(0x80 | (cp & 0x3f));
    			} else {
	   				encString[sl++] = (byte)(0xE0 | ((strData[i] >> 12)));
	   				encString[sl++] = (byte)(0x80 | ((strData[i] >> 6) & 0x3f));
	   				encString[sl++] = (byte)(0x80 | ((strData[i] >> 0) & 0x3f));
    			}
    		}
    		// now encode the string 
    		this.writeBACnetTagToOutput(tag, sl);
    		// write string content
    		this.outputStream.write(encString, 0, sl);
    	} catch (Exception ex) {
    		throw new EncodeDataException("encodeUTF8String error", ex);
    	}
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.codec.EncodeData#encodeOctetString(int, byte[])
     */
    public void encodeOctetString(int tag, byte[] data) throws EncodeDataException {
		if (data == null)
			throw new IllegalArgumentException("null value provided!");
    	try {
    		// The array length becomes the header length, so an empty array yields a length-0
    		// header and no content.
    		this.writeBACnetTagToOutput(tag, data.length);
    		this.outputStream.write(data);
    	} catch (Exception ex) {
    		throw new EncodeDataException("encodeOctetString error", ex);
    	}
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.codec.EncodeData#beginConstruct(int)
     */
    public void beginConstruct(int tag) throws EncodeDataException {
    	try {
    		// The opening byte holds the tag number in the high nibble, bit 3 set, and OPENING_TAG
    		// in the low bits. From 15 upward the nibble is 15 and the number follows in its own
    		// byte, whereas writeBACnetTagToOutput switches to that form from 14.
    		if (tag < 15) {
    			this.outputStream.write((tag << 4) | (1 << 3) | BACnetConstants.OPENING_TAG);
    		} else {
    			this.outputStream.write((15 << 4) | (1 << 3) | BACnetConstants.OPENING_TAG);
    			this.outputStream.write(tag);
    		}
    		
    		// The push comes after the bytes are written, so a failed write leaves the stack
    		// unchanged.
    		this.constructTagStack.push(new Integer(tag));
    	} catch (Exception ex) {
    		throw new EncodeDataException("beginConstruct", ex);
    	}
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.codec.EncodeData#endConstruct()
     */
    public void endConstruct() throws EncodeDataException {
    	try {
    		// With no open section, Stack.pop throws EmptyStackException, which is wrapped in
    		// EncodeDataException.
    		int tag = ((Integer)this.constructTagStack.pop( )).intValue( );
    		if (tag < 15) {
    			this.outputStream.write((tag << 4) | (1 << 3) | BACnetConstants.CLOSING_TAG);
    		} else {
    			this.outputStream.write((15 << 4) | (1 << 3) | BACnetConstants.CLOSING_TAG);
    			this.outputStream.write(tag);
    		}
    	} catch (Exception ex) {
    		throw new EncodeDataException("endConstruct error", ex);
    	}
    }
    
	/**
	 * Packs the tag number and length into a header the same way beginConstruct packs its byte.
	 * Lengths of 5 or more put 5 in the low bits and append an extended length. For example, tag 2
	 * with length 300 gives 0x2D, then 254, 0x01, 0x2C.
	 */
	private void writeBACnetTagToOutput(int tagNbrX, int aLength) throws IOException {
    	if (tagNbrX < 14) {
    		if (aLength < 5) {
        		this.outputStream.write((tagNbrX << 4) | (1 << 3) | (aLength));
    		} else if ((aLength >= 5) && (aLength < 254)) {
    			this.outputStream.write((tagNbrX << 4) | (1 << 3) | 5);
    			this.outputStream.write(aLength);
    		} else if ((aLength >= 254) && (aLength < 65535)) {
    			this.outputStream.write((tagNbrX << 4) | (1 << 3) | 5);
    			this.writeMiddleLen(aLength);
    		} else {
    			this.outputStream.write((tagNbrX << 4) | (1 << 3) | 5);
    			this.writeBigLen(aLength);
    		}
    	} else {
    		// An extended tag number must fit in one byte below 255.
    		if (tagNbrX >= 255) {
    			throw new IllegalArgumentException("Tag nbr to encode to big! BACnet does not allow tag nbr bigger than 254 but is " + tagNbrX);
    		}
    		
    		if (aLength < 5) {
    			this.outputStream.write((15 << 4) | (1 << 3) | (aLength));
    			this.outputStream.write(tagNbrX);
    		} else {
    			// For tag numbers from 14 upward, the tag-number byte precedes any extended length
    			// bytes.
    			this.outputStream.write((15 << 4) | (1 << 3) | (5));
    			this.outputStream.write(tagNbrX);
    			if ((aLength >= 5) && (aLength < 254)) {
    				this.outputStream.write(aLength);
    			} else if ((aLength >= 254) && (aLength < 65535)) {
    				this.writeMiddleLen(aLength);
    			} else {
    				this.writeBigLen(aLength);
    			}
    		}
    	}
    }
    
	private void writeMiddleLen(int sLen) throws IOException {
		// Writes marker 254, then the length as two big-endian bytes, for lengths 254..65534;
		// write keeps only the low 8 bits.
		this.outputStream.write(254);
		this.outputStream.write((sLen) >>> 8);
		this.outputStream.write((sLen) >>> 0);
	}
	
	private void writeBigLen(int sLen) throws IOException {
		// Writes marker 255, then four big-endian bytes, for lengths of 65535 and above.
		this.outputStream.write(255);
		this.outputStream.write(((sLen) >> 24)&0xff);
		this.outputStream.write(((sLen) >> 16)&0xff);
		this.outputStream.write(((sLen) >> 8)&0xff);
		this.outputStream.write(((sLen) >> 0)&0xff);
	}
}
