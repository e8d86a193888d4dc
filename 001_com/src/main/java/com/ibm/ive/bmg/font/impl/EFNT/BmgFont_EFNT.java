/*
 * Holds an EFNT font whose glyphs share one bitmap in fData, with per-range width and box tables
 * in fSpans. EFNTReader fills the package fields and then calls init. Metrics come from the
 * nearest residence's incarnation when it is close, and straight from the width tables when its
 * distance exceeds 10. Glyph boxes are loaded on first request by getBox and then read from the
 * span.
 */
package com.ibm.ive.bmg.font.impl.EFNT;

import com.ibm.ive.bmg.BmgComposer;
import com.ibm.ive.bmg.BmgFontData;
import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.BmgRectangle;
import com.ibm.ive.bmg.font.ComposerFont;

/**
 * 
 * Contains a collection of EFNT glyphs packaged together
 * in a single image.  Includes bounding box information about the glyphs
 * 
 */

public class BmgFont_EFNT extends ComposerFont {
	/**
	 * <p>Returns the number of bytes per line
	 * in the image. The total number of bytes is
	 * getGlyphBytesPerLine() * getHeight().</p>
	 */
	public int getGlyphBytesPerLine() {
		return fGlyphBytesPerLine;
	}

	/**
	 * Set directly by EFNTReader after construction; fDescent is derived there as glyph height
	 * minus ascent minus leading.
	 */
	String fName;
	int fLeading;
	int fAscent;
	int fDescent;
	int fStyle;
	BmgOSMemory fData;
	GlyphSpan[] fSpans;
	int fGlyphBytesPerLine;
	/**
	 * -1 marks the maximum width as not yet computed; getMaxWidth caches its scan here.
	 */
	int fMaxWidth = -1;

	public GlyphSpan[] getSpans() {
		return fSpans;
	}

	BmgFont_EFNT(BmgFontData description) {
		super(description);
		fMode = 2;
	}

	void init(GlyphSpan[] glyphSpans) {
		fSpans = glyphSpans;
	}

	/**
	 * @see BmgFont#getName()
	 */
	public String getName() {
		return fName;
	}

	/**
	 * @see BmgFont#getDescent()
	 */
	public int getDescent() {
		return fDescent;
	}

	/**
	 * @see BmgFont#getLeading()
	 */
	public int getLeading() {
		return fLeading;
	}

	/**
	 * @see BmgFont#getAscent()
	 */
	public int getAscent() {
		return fAscent;
	}

	/**
	 * @see BmgFont#getCharWidth(char)
	 */
	public int getCharWidth(char ch) {
		int width = getNearestResidence().getIncarnation(this).getCharWidth(ch); 
		// Negative widths, including the -1 that containsCodepoint reads as no glyph, are reported
		// as 0.
		return (width < 0 ? 0 : width);
	}

	/**
	 * @see BmgResident#isDisposed()
	 */
	public boolean isDisposed() {
		return fData.isDisposed();
	}

	/**
	 * @see BmgResident#disposed()
	 */
	public void disposed() {
		// Frees the bitmap memory first, since isDisposed reports its state, then runs the parent
		// disposal.
		fData.dispose();
		super.dispose();
	}

	public int getStyle() {
		return fStyle;
	}

	/**
	 * @see BmgFont#createComposer()
	 */
	public BmgComposer createComposer(int direction) {
		return new EFNTComposer(this, direction, getMode(), isKerning());
	}

	/**
	 * @see BmgFont#containsCodepoint(int)
	 */
	public boolean containsCodepoint(int codepoint) {
		if (getNearestResidence().getIncarnation(this).getCharWidth((char) codepoint) != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @see BmgFont#isScalable()
	 */
	public boolean isScalable() {
		return false;
	}

	public BmgOSMemory getData() {
		return fData;
	}

	public BmgRectangle getBox(int unicode) {
		GlyphSpan span = getSpan(unicode);
		if (span == null) {
			return null;
		}
		// Boxes are loaded lazily. For a span with more than 256 offsets, only the 256-codepoint
		// block around unicode is requested, clamped to the span: unicode 0x41 in span 0x20..0x2FF
		// loads 0x20..0xFF. Smaller spans load whole.
		if (span.fBBox == null || span.fBBox[unicode - span.fFirstChar] == null) {
			int first = span.fFirstChar;
			int last = span.fLastChar;
			// Large spans load their metrics in blocks of 256 characters
			if (span.fOffsets.length > 256) {
				first = unicode & ~0xff;
				last = first + 255;
				if (first < span.fFirstChar) {
					first = span.fFirstChar;
				}
				if (last > span.fLastChar) {
					last = span.fLastChar;
				}
			}
			getNearestResidence().getIncarnation(this).loadMetrics(first, last);
			// Checked again because the load may leave this entry empty, in which case there is no
			// box.
			if (span.fBBox == null || span.fBBox[unicode - span.fFirstChar] == null) {
				return null;
			}
		}
		return span.fBBox[unicode - span.fFirstChar];
	}

	public int getMaxWidth() {
		// Scans every width of every span once. With no spans the value stays -1 and the scan
		// repeats on each call.
		if (fMaxWidth == -1) {
			for (int i = 0; i < fSpans.length; i++) {
				GlyphSpan span = fSpans[i];
				for (int j = span.fFirstChar; j <= span.fLastChar; j++) {
					if (span.fWidths[j - span.fFirstChar] > fMaxWidth) {
						fMaxWidth = span.fWidths[j - span.fFirstChar];
					}
				}
			}
		}
		return fMaxWidth;
	}

	public int genericWidth(int codepoint) {
		// Reads the width table without the incarnation. Returns -1 when no span covers the
		// codepoint; the first covering span wins, as in getSpan.
		for (int i = 0; i < fSpans.length; i++) {
			if (codepoint >= fSpans[i].fFirstChar && codepoint <= fSpans[i].fLastChar) { 
				return fSpans[i].fWidths[codepoint - fSpans[i].fFirstChar];
			}
		}
		return -1;
	}
	/**
	 * @see com.ibm.ive.bmg.font.ComposerFont#getCharsWidth(char[])
	 */
	public int getCharsWidth(char[] chars) {
		if (getNearestResidence().getDistance() > 10) {
			// Local sum that skips zero and negative widths: widths 6, -1 and 8 give 14.
			int result = 0;
			for (int i = 0; i < chars.length; i++) {
				int w = genericWidth(chars[i]);
				if (w > 0) {
					result += w;
				}
			}
			return result;
		} else { 
			return super.getCharsWidth(chars);
		}
	}

	public GlyphSpan getSpan(int codepoint) {
		for (int i = 0; i < fSpans.length; i++) {
			if (codepoint >= fSpans[i].fFirstChar && codepoint <= fSpans[i].fLastChar) {
				return fSpans[i];
			}
		}
		return null;
	}
}
