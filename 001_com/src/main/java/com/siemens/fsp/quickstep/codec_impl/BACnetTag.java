package com.siemens.fsp.quickstep.codec_impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Defines BACnet specific tag and its functionality. 
 */
public class BACnetTag {
	/**
	 * Static fields make this a single shared tag state; each create call overwrites the previous
	 * one, so concurrent use interferes.
	 */
	static int tagNbr;
	static boolean isContextTag;
	static int value;
	
	public static void createBACnetTag(int tagNbr, boolean isContextTag, int value) {
			// 255 is excluded, as the tag number must fit a single extension octet.
			if (tagNbr<0 || tagNbr>254) {
				throw new IllegalArgumentException("Invalid tagNbr provided for a BACnetTag. tagNbr = " + tagNbr);
			}
			if (value<0 || value>254) {
				throw new IllegalArgumentException("Invalid value provided for a BACnetTag. Value = " + value);
			}
	
			BACnetTag.tagNbr = tagNbr;
			BACnetTag.isContextTag = isContextTag;
			BACnetTag.value = value;
	}
	
	/**
	 * This overload always produces a context tag.
	 */
	public static void createBACnetTag(int tagNbr, int value) {
			if (tagNbr<0 || tagNbr>254) {
				throw new IllegalArgumentException("Invalid tagNbr provided for a BACnetTag. tagNbr = " + tagNbr);
			}
			if (value<0 || value>254) {
				throw new IllegalArgumentException("Invalid value provided for a BACnetTag. Value = " + value);
			}
	
			BACnetTag.tagNbr = tagNbr;
			BACnetTag.isContextTag = true;
			BACnetTag.value = value;
	}
	
	public static void createBACnetTag(InputStream is) throws IOException {
		// read() returns -1 at end of stream; that gives tagNbr -1 and value -1 instead of an
		// exception.
		int bacnetTag = is.read();
		tagNbr = (bacnetTag>>4);
		// Bit 3 is the class bit, e.g. 0x29 gives tagNbr 2, context, value 1.
		isContextTag = (((bacnetTag>>3) % 2) != 0);
		value = bacnetTag % 8;
		// 0xF in the high nibble means the tag number follows in the next octet.
		if (tagNbr == 0xf) {
			tagNbr = is.read();
		}
		// 5 in the low three bits means the value follows in the next octet.
		if (value == 5) {
			value = is.read();
		}
	}
	
	public static void  toOutputStream (OutputStream os) throws IOException {
		// 14 and 15 use the extended form; 15 marks the extension in the first octet itself.
		if (tagNbr<14) { //tag number fits into the initial octet
			if (value < 5) { //value fits into the initial octet, one byte in total
				os.write((tagNbr << 4) | ((isContextTag ? 1:0) << 3) | value);
			} else { //initial octet marks an extended value (5), followed by the value
				os.write((tagNbr << 4) | ((isContextTag ? 1:0) << 3) | 5);
				os.write(value);
			}
		} else { //initial octet marks an extended tag number (0xF), followed by the tag number
			if (value < 5) { //value fits into the initial octet, two bytes in total
				os.write(0xF0 | ((isContextTag ? 1:0) << 3) | value);
				os.write(tagNbr);
			} else { //extended tag number and extended value, three bytes in total
				os.write(0xF0 | ((isContextTag ? 1:0) << 3) | 5);
				os.write(tagNbr);
				os.write(value);
			}
		}
	}
}
