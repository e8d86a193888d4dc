package com.ibm.ive.bmg.font.impl.EFNT;

import com.ibm.ive.bmg.BmgRectangle;

/**
 * A run of consecutive characters of an EFNT font, from fFirstChar to fLastChar, with the x offset
 * of each glyph in the font's glyph image and its width.
 */
public class GlyphSpan {

    public int fFirstChar;

    public int fLastChar;

    /** x offset of each glyph in the glyph image */
    public int[] fOffsets;

    /** width of each glyph in pixels */
    public int[] fWidths;

    /** bounding box of each glyph, filled when its metrics are loaded */
    public BmgRectangle[] fBBox;

    /**
     * @param common offset added to each entry of offsets
     * @param lastWidth width of the last glyph; each other glyph reaches to the next offset
     * @param offsets x offset of each glyph, relative to common
     */
    GlyphSpan(int firstChar, int lastChar, int common, int lastWidth, int[] offsets) {
        fFirstChar = firstChar;
        fLastChar = lastChar;
        int n = offsets.length;
        fOffsets = new int[n];
        fWidths = new int[n];
        for (int i = 0; i < n; i++) {
            // Offsets are stored absolute: with common 100, offsets {0, 5, 9} become {100, 105,
            // 109}.
            fOffsets[i] = common + offsets[i];
            // Every glyph but the last reaches to the next offset; offsets {0, 5, 9} with
            // lastWidth 6 give widths {5, 4, 6}.
            fWidths[i] = i + 1 < n ? offsets[i + 1] - offsets[i] : lastWidth;
        }
    }
}
