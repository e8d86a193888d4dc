package com.ibm.ive.bmg.font.impl.freetype;

import com.ibm.ive.bmg.BmgRectangle;

/**
 * Metrics of one glyph of a face: advance width and height, bounding box and glyph index.
 */
public class GlyphMetrics {

    public int width;

    public int height;

    /**
     * The box is filled in place and never replaced.
     */
    public final BmgRectangle bbox = new BmgRectangle();

    public int gindex;
}
