package com.ibm.ive.bmg.font.impl.freetype;

/**
 * A run of character codes from fFirstChar to fLastChar that a face has glyphs for; fMetrics is
 * filled as the metrics are loaded.
 */
public class GlyphRange {

    public final int fFirstChar;

    public final int fLastChar;

    public GlyphMetrics[] fMetrics;

    public GlyphRange(int firstChar, int lastChar) {
        fFirstChar = firstChar;
        fLastChar = lastChar;
    }

    public int length() {
        // Both ends count, so the range 32 to 126 holds 95 codes.
        return fLastChar - fFirstChar + 1;
    }

    public boolean contains(int c) {
        return c >= fFirstChar && c <= fLastChar;
    }
}
