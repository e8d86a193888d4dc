/*
 * Detects BIF image streams by their four-byte signature without decoding them; the static check
 * peeks at the header, and loading yields no image data.
 */
package com.ibm.ive.bmg.image;

import java.io.InputStream;

public final class BIFFileFormat extends FileFormat {
	
	private final static int FLAG_ENDIAN_MASK	= 1;
	private final static int FLAG_ENDIAN_BIG		= 1;
	private final static int FLAG_ENDIAN_LITTLE	= 0;
	
	private final static int FLAG_HAS_ALPHA_DATA_MASK		= 2;
	private final static int FLAG_HAS_ALPHA_DATA				= 2;
	
	
	private final static int PALETTE_TYPE_DIRECT		= 1;
	private final static int PALETTE_TYPE_INDIRECT	= 2;
	private final static int PALETTE_TYPE_GRAYSCALE	= 3;
	
	/**
	 * Reads four bytes and pushes the same bytes back, so later format checks still see the
	 * header; any exception counts as not BIF.
	 */
	public static boolean isBIFFile(LEDataInputStream stream) {
		try {
			
			byte[] bif0 = new byte[4];
			stream.read(bif0);
			stream.unread(bif0);
			
			if (bif0[0] == 'B' && bif0[1] == 'I' && bif0[2] == 'F' && bif0[3] == 0x1A)
				return true;

			return false;

		} catch (Exception e) {
			return false;
		}
	}	
	
	BIFFileFormat(InputStream inputStream, String originalName) {
		/* Do nothing */
	}
	
	/**
	 * Returns null instead of an array.
	 */
	ImageData[] loadFromByteStream() {
		// Loading BIF images is not supported.
		return null;	
	}
}
