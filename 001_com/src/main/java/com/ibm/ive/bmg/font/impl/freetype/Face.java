package com.ibm.ive.bmg.font.impl.freetype;

import com.ibm.ive.bmg.BmgComposer;
import com.ibm.ive.bmg.BmgFontData;
import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.font.ComposerFont;
import com.ibm.ive.bmg.font.IBmgFontFactory;

import java.util.Vector;

/**
 * A face of a FreeType font file held in OS memory. Its metrics are filled in by the incarnation
 * that the constructor creates in the nearest residence.
 */
public class Face extends ComposerFont {

    /**
     * Kerning pairs of one table; keys are sorted so values can be found by binary search, scaled
     * holds the values in pixels of the current height.
     */
    public class KernTab {
        public int version;

        public int coverage;

        public int[] keys;

        public short[] values;

        public int[] scaled;
    }

    public BmgOSMemory fData;

    public int fFaceIndex;

    public int fSizeIndex;

    public int fHeight;

    public String fName;

    public int fStyle;

    public int fAscent;

    public int fDescent;

    public int fLeading;

    public boolean fIsScalable;

    public boolean fIsAntiAliased;

    public int fNumFaces;

    public int fNumSizes;

    /** size of the em square in 16.16 fixed point pixels */
    public int fScale;

    public int fMaxWidth;

    public int fKernAvailBits;

    /** bit i set: the keys of table i come sorted */
    public int fKernOderBits;

    public KernTab[] fKern;

    /** GlyphRange of the character codes the face has glyphs for */
    public Vector fRanges = new Vector();

    public GlyphMetrics fDefault;

    private BmgFontData fFontData;

    /**
     * Opens face faceIndex, fixed size sizeIndex, of the font file in data.
     */
    public Face(IBmgFontFactory factory, BmgOSMemory data, int faceIndex, int sizeIndex) {
        super(null);
        fData = data;
        fFaceIndex = faceIndex;
        fSizeIndex = sizeIndex;
        // The incarnation fills fName, fIsScalable, fHeight and fStyle, so the font data can only
        // be built after this call.
        getNearestResidence().getIncarnation(this);
        // A scalable face reports height -1, so one description stands for every height.
        fFontData = new BmgFontData(factory, fName, fIsScalable ? -1 : fHeight, fStyle);
    }

    /**
     * Opens the face of base again, scaled to height pixels.
     */
    public Face(Face base, int height) {
        super(null);
        fData = base.fData;
        fFaceIndex = base.fFaceIndex;
        fSizeIndex = base.fSizeIndex;
        // Sharing base's font data lets BmgFontFactory match both faces by identity.
        fFontData = base.fFontData;
        // The face is opened like base and then set to the new height.
        getNearestResidence().getIncarnation(this).setHeight(height);
    }

    public BmgFontData getFontData() {
        return fFontData;
    }

    public String getName() {
        return fName;
    }

    public int getLeading() {
        return fLeading;
    }

    public int getAscent() {
        return fAscent;
    }

    public int getDescent() {
        return fDescent;
    }

    public int getStyle() {
        return fStyle;
    }

    public int getCharWidth(char ch) {
        int width = getNearestResidence().getIncarnation(this).getCharWidth(ch);
        // A negative width from the incarnation is reported as 0.
        return width < 0 ? 0 : width;
    }

    public BmgComposer createComposer(int direction) {
        return new Span(this, direction, getMode(), isKerning());
    }

    /**
     * @return the range holding c, or null
     */
    public GlyphRange getRange(int c) {
        // This is a linear search in the order the ranges were added; the first range holding c
        // wins.
        for (int i = 0; i < fRanges.size(); i++) {
            GlyphRange r = (GlyphRange) fRanges.elementAt(i);
            if (r.contains(c)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Casting to char keeps only the low 16 bits, so codes above 0xFFFF wrap when no ranges are
     * reported.
     */
    public boolean containsCodepoint(int codepoint) {
        if (fRanges.isEmpty()) {
            // ranges not reported: a glyph has a width
            return getNearestResidence().getIncarnation(this).getCharWidth((char) codepoint) > 0;
        }
        return getRange(codepoint) != null;
    }

    public boolean isScalable() {
        return fIsScalable;
    }
}
