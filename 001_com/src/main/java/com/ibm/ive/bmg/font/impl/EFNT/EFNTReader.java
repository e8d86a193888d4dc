/*
 * Parses an EFNT font from a stream in one forward pass: header, glyph record, pixel bitmap, a
 * gray palette that is read and dropped, and an x offset table that becomes the GlyphSpans. Each
 * record opens with a tag checked against a fixed value, then a length. Header offsets are reached
 * with skipTo, which only moves forward, so the records must appear in this order. Integers are
 * little-endian, and most sizes are stored doubled.
 */
package com.ibm.ive.bmg.font.impl.EFNT;

import com.ibm.ive.bmg.BmgError;
import com.ibm.ive.bmg.BmgFontData;
import com.ibm.ive.bmg.BmgMsg;
import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.font.IBmgFontFactory;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

class EFNTReader {
	private IBmgFontFactory fFontFactory;
	private BmgFont_EFNT fFont;
	private InputStream fIStream;
	/**
	 * Bytes consumed since the stream was handed over; skipTo compares offsets against it, so the
	 * stream must start at the font's first byte.
	 */
	private int fCurrOffset;
	// The width & height of the glyph image in pixels
	private int fGlyphWidth;
	private int fGlyphHeight;

	BmgFont_EFNT read(IBmgFontFactory fontFactory, InputStream iStream) {
		fFontFactory = fontFactory;
		if (iStream == null) {
			throw new BmgError("BMG02c"); //$NON-NLS-1$
		}
		fIStream = iStream;
		GlyphSpan[] spans;
		try {
			spans = readThrowing();
		} catch (IOException e) {
			// On an I/O failure the stream is closed before the error is raised.
			try {
				iStream.close();
			} catch (IOException e1) {
				// ignored, the read failure is reported below
			}
			throw new BmgError(BmgMsg.getString("BMG02d", e)); //$NON-NLS-1$
		}
		fFont.init(spans);
		return fFont;
	}
	private GlyphSpan[] readThrowing() throws IOException {
		// header
		BmgError e = new BmgError(BmgMsg.getString("BMG02e")); //$NON-NLS-1$
		GlyphSpan[] result;
		int len;
		int val = readInt4();
		if (val != 12) {
			throw e;
		}
		len = readInt4();
		if (val < 8) {
			throw e;
		}
		// font flags
		readInt4();
		// length && height are really multiplied by 2
		int height = readInt4() / 2;
		int slant = readInt4() / 2;
		int glyph_offset = readInt4();
		int xtable_offset = readInt4(); 
		// Ascent is really in half pixels
		int leading = readInt4() / 2;
		int ascent = readInt4() / 2;
		int descent = readInt4() / 2;
		int length = readInt4() / 2;
		// The name is length-prefixed; each byte becomes one char from 0 to 255.
		String name = readString(readInt4());

		skipTo(glyph_offset);

		// glyph
		val = readInt4();
		if (val != 10) {
			throw e;
		}
		len = readInt4();
		if (val < 5) {
			throw e;
		}
		fGlyphWidth = readInt4() / 2;
		fGlyphHeight = readInt4() / 2;
		int depth = readInt4() / 2;
		int pixel_offset = readInt4();
		int gray_palette_offset = readInt4();

		// Font height is the glyph image height, not the header height, and the slant serves as
		// style.
		BmgFontData fontData = new BmgFontData(fFontFactory, name, fGlyphHeight, slant);
		fFont = new BmgFont_EFNT(fontData);
		fFont.fStyle = slant;
		fFont.fName = name;
		fFont.fAscent = ascent;
		fFont.fLeading = leading;
		// Image height 16, ascent 12 and leading 1 give descent 3.
		fFont.fDescent = fGlyphHeight - ascent - leading;

		if (1 != depth) {
			throw e;
		}
		if (fGlyphWidth < 0 || fGlyphHeight < 0) {
			throw e;
		}

		// Rows are padded to whole 32-bit words: width 33 gives 8 bytes per row, width 32 gives 4.
		fFont.fGlyphBytesPerLine = ((fGlyphWidth + 31) / 32) * 4;

		skipTo(pixel_offset);

		// pixels
		val = readInt4();
		if (val != 7) {
			throw e;
		}
		val = readInt4();
		// The product is taken in long, so a large width times height cannot wrap into a matching
		// int.
		if (val != (long) fFont.fGlyphBytesPerLine * fGlyphHeight) {
			throw e;
		}
		byte[] pixels = readBytes(val);
		fFont.fData = new BmgOSMemory(fGlyphHeight * fFont.fGlyphBytesPerLine);
		fFont.fData.fill(new ByteArrayInputStream(pixels), 0, val);
		//		 gray palette
		skipTo(gray_palette_offset);

		val = readInt4();
		if (val != 14) {
			throw e;
		}
		val = readInt4();
		if (val != 1) {
			throw e;
		}
		val = readInt4();
		val = readInt4();
		if (val != 7) {
			throw e;
		}
		len = readInt4();
		readBytes(len);
		// x pixel offset table
		skipTo(xtable_offset);
		val = readInt4();
		int[] spans;
		int i;
		if (2 == val) {
			// linear
			len = readInt4();
			if (len < 1) {
				throw e;
			}
			spans = readInt4Array(len);
			for (i = 0; i < len; i++) {
				spans[i] = spans[i] / 2;
			}
			// The last glyph gets what remains of the image: width 100 with a last offset of 92
			// gives 8.
			int lastWidth = fGlyphWidth - spans[spans.length - 1];
			result = new  GlyphSpan[1];
			result[0] = new GlyphSpan(0, spans.length - 1, 0, lastWidth, spans);
		} else if (val == 22) {
			val = readInt4();
			if (val != 1) {
				throw e;
			}
			int gspan_table_offset = readInt4();
			skipTo(gspan_table_offset);
			val = readInt4();
			if (val != 2) {
				throw e;
			}
			len = readInt4();
			int[] gSpanOffsets = readInt4Array(len);
			// drop trailing empty span offsets
			for (len = gSpanOffsets.length; len > 0
				&& gSpanOffsets[len - 1] == 0;
				len--) {
			}
			result = new GlyphSpan[len];
			for (i = 0; i < result.length; i++) {
				// Span records are reached in table order, so their offsets must increase.
				skipTo(gSpanOffsets[i]);
				val = readInt4();
				if (val != 21) {
					throw e;
				}
				// The eight bytes after the length are four 2-byte fields and the rest are 2-byte
				// offsets, so a length of 208 holds 100. Reassigning len does not affect the loop,
				// which is bounded by result.length.
				len = (readInt4() - 8) / 2;
				int firstChar = readInt2();
				int lastChar = readInt2();
				int common = readInt2();
				int lastWidth = readInt2();
				spans = readInt2Array(len);
				result[i] = new GlyphSpan(firstChar, lastChar, common, lastWidth, spans);
			}
		} else {
			throw e;
		}

		return result;
	}
	private int readInt2() throws IOException {
		byte[] bytes = readBytes(2);
		// Unsigned little-endian: bytes 0x34, 0x12 give 0x1234.
		return (bytes[0] & 0xFF) | (bytes[1] << 8 & 0xFF00); 
	}
	private int readInt4() throws IOException {
		byte[] bytes = readBytes(4);
		return (bytes[0] & 0xFF)
			| (bytes[1] << 8 & 0xFF00)
			| (bytes[2] << 16 & 0xFF0000)
			| (bytes[3] << 24 & 0xFF000000);
	}
	private int[] readInt4Array(int count) throws IOException {
		// The upper bound keeps count * 4 within int range.
		if (count < 0 || count > Integer.MAX_VALUE / 4) {
			throw new IOException(BmgMsg.getString("BMG02e")); //$NON-NLS-1$
		}
		byte[] bytes = readBytes(count * 4);
		int[] result = new int[count];
		for (int i = 0; i < count; i++) {
			int p = i * 4;
			result[i] = (bytes[p] & 0xFF)
				| (bytes[p + 1] << 8 & 0xFF00)
				| (bytes[p + 2] << 16 & 0xFF0000)
				| (bytes[p + 3] << 24 & 0xFF000000);
		}
		return result;
	}
	private int[] readInt2Array(int count) throws IOException {
		if (count < 0 || count > Integer.MAX_VALUE / 2) {
			throw new IOException(BmgMsg.getString("BMG02e")); //$NON-NLS-1$
		}
		byte[] bytes = readBytes(count * 2);
		int[] result = new int[count];
		for (int i = 0; i < count; i++) {
			int p = i * 2;
			result[i] = (bytes[p] & 0xFF) | (bytes[p + 1] << 8 & 0xFF00);
		}
		return result;
	}
	private String readString(int len) throws IOException {
		byte[] bytes = readBytes(len);
		char[] chars = new char[len];
		for (int i = 0; i < len; i++) {
			chars[i] = (char) (0xFF & bytes[i]);
		}
		return new String(chars);
	}

	private byte[] readBytes(int len) throws IOException {
		if (len < 0) {
			throw new IOException(BmgMsg.getString("BMG02e")); //$NON-NLS-1$
		}
		// grow the buffer as data arrives so that its size follows the stream
		byte[] bytes = new byte[Math.min(len, 4096)];
		int index = 0;
		int read;
		while (len != index) {
			if (index == bytes.length) {
				byte[] grown = new byte[(int) Math.min(len, (long) bytes.length * 2)];
				System.arraycopy(bytes, 0, grown, 0, index);
				bytes = grown;
			}
			read = fIStream.read(bytes, index, bytes.length - index);
			if (read < 0) {
				throw new EOFException();
			}
			index += read;
		}
		fCurrOffset += len;
		return bytes;
	}

	private void skipTo(int offset) throws IOException {
		// Only forward moves are possible; an offset behind the bytes already consumed is a format
		// error.
		if (fCurrOffset > offset) {
			throw new IOException(BmgMsg.getString("BMG02f")); //$NON-NLS-1$
		}
		while (fCurrOffset < offset) {
			long skipped = fIStream.skip(offset - fCurrOffset);
			// When skip makes no progress, reading one byte either advances or throws EOFException
			// at end of stream.
			if (skipped <= 0) {
				readBytes(1);
			} else {
				fCurrOffset += skipped;
			}
		}
	}

	private void skip(int length) throws IOException {
		fIStream.skip(length);
		fCurrOffset += length;
	}

}
