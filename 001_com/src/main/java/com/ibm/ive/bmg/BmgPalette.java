/*
 * Holds a palette for images in one of two forms: an indexed list of packed RGB ints (at most 256
 * through the public constructor), or, when that list is null or empty, three bitfield masks that
 * pixels are decoded through. getRGB turns a pixel into a packed RGB value by whichever form
 * applies. getNearestPixel goes the other way by asking this palette's incarnation, and keeps
 * small caches for black, white and the most recent other color. Changes to the color list or the
 * transparent pixel are pushed to the palette's incarnations through updateIncarnations. Shared
 * default palettes are built once at class load, and fromEplt builds an indexed palette from a
 * binary stream.
 */
package com.ibm.ive.bmg;

import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.IncarnationWalker;
import com.ibm.ive.bmg.incarnation.PaletteIncarnation;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A color look-up table, mapping a set of <code>int</code> values to colors.
 * A BmgPalette has either a restricted number of distinct colors ("indexed")
 * or a color value for each pixel ("direct"). Here color values are
 * represented in the most common RGB format (8 bits for red, 8 bits for green,
 * and 8 bits for blue, all packed into a 32 bit Java int).
 */
public class BmgPalette extends BmgObject {

    // for direct colors, fRGBs == empty or null
    // for indexed colors, fRGBs[i] is the color for index 'i'
    private int[] fRGBs;

    // only used when fRGBs has zero entries
    private int fRMask, fGMask, fBMask;

    // index of transparent pixel (-1 if none)
    private int fTransparentPixel;

    // Support for fast getNearestPixel performance.
    private int fBlackPixel = -1;
    /**
     * Like fBlackPixel, -1 here means the nearest pixel for pure white (0x00ffffff) has not been
     * looked up yet; setRGBs puts it back to -1 so that a new color list is searched again.
     */
    private int fWhitePixel = -1;
    /**
     * fLastPixel and fLastRgb form a one-entry cache for getNearestPixel: the pixel found for the
     * most recent color that was neither black nor white, and that color itself.
     */
    private int fLastPixel = -1;
    private int fLastRgb = -1;

    /**
     * Default color tables, chosen by bits per pixel in getDefaultPaletteColors and wrapped as
     * shared palettes in the static initializer; this one has the two entries used for depth 1.
     */
    private static int gDefaultPaletteColors_1[] = {0, 0x00ffffff};

    /**
     * Four entries, used for depth 2.
     */
    private static int gDefaultPaletteColors_2[] = {0,
                                                    0x00555555,
                                                    0x00aaaaaa,
                                                    0x00ffffff};

    /**
     * Sixteen entries, used for depth 4.
     */
    private static int gDefaultPaletteColors_4[] = {0x000000,
                                                    0x800000,
                                                    0x008000,
                                                    0x808000,
                                                    0x000080,
                                                    0x800080,
                                                    0x008080,
                                                    0x808080,
                                                    0xb0b0b0,
                                                    0xff0000,
                                                    0x00ff00,
                                                    0xffff00,
                                                    0x0000ff,
                                                    0xff00ff,
                                                    0x00ffff,
                                                    0xffffff,
    };

    /**
     * Table used for depth 8 by getDefaultPaletteColors and DEFAULT_COLORS_8.
     */
    private static int gDefaultPaletteColors_8[] = {0x000000,
                                                    0x800000,
                                                    0x008000,
                                                    0x808000,
                                                    0x000080,
                                                    0x800080,
                                                    0x008080,
                                                    0x808080,
                                                    0xc0c0c0,
                                                    0xa6caf0,
                                                    0x2a3faa,
                                                    0x2a3fff,
                                                    0x2a5f00,
                                                    0x2a5f55,
                                                    0x2a5faa,
                                                    0x2a5fff,
                                                    0x2a7f00,
                                                    0x2a7f55,
                                                    0x2a7faa,
                                                    0x2a7fff,
                                                    0x2a9f00,
                                                    0x2a9f55,
                                                    0x2a9faa,
                                                    0x2a9fff,
                                                    0x2abf00,
                                                    0x2abf55,
                                                    0x2abfaa,
                                                    0x2abfff,
                                                    0x2adf00,
                                                    0x2adf55,
                                                    0x2adfaa,
                                                    0x2adfff,
                                                    0x2aff00,
                                                    0x2aff55,
                                                    0x2affaa,
                                                    0x2affff,
                                                    0x550000,
                                                    0x550055,
                                                    0x5500aa,
                                                    0x5500ff,
                                                    0x551f00,
                                                    0x551f55,
                                                    0x551faa,
                                                    0x551fff,
                                                    0x553f00,
                                                    0x553f55,
                                                    0x553faa,
                                                    0x553fff,
                                                    0x555f00,
                                                    0x555f55,
                                                    0x555faa,
                                                    0x555fff,
                                                    0x557f00,
                                                    0x557f55,
                                                    0x557faa,
                                                    0x557fff,
                                                    0x559f00,
                                                    0x559f55,
                                                    0x559faa,
                                                    0x559fff,
                                                    0x55bf00,
                                                    0x55bf55,
                                                    0x55bfaa,
                                                    0x55bfff,
                                                    0x55df00,
                                                    0x55df55,
                                                    0x55dfaa,
                                                    0x55dfff,
                                                    0x55ff00,
                                                    0x55ff55,
                                                    0x55ffaa,
                                                    0x55ffff,
                                                    0x7f0000,
                                                    0x7f0055,
                                                    0x7f00aa,
                                                    0x7f00ff,
                                                    0x7f1f00,
                                                    0x7f1f55,
                                                    0x7f1faa,
                                                    0x7f1fff,
                                                    0x7f3f00,
                                                    0x7f3f55,
                                                    0x7f3faa,
                                                    0x7f3fff,
                                                    0x7f5f00,
                                                    0x7f5f55,
                                                    0x7f5faa,
                                                    0x7f5fff,
                                                    0x7f7f00,
                                                    0x7f7f55,
                                                    0x7f7faa,
                                                    0x7f7fff,
                                                    0x7f9f00,
                                                    0x7f9f55,
                                                    0x7f9faa,
                                                    0x7f9fff,
                                                    0x7fbf00,
                                                    0x7fbf55,
                                                    0x7fbfaa,
                                                    0x7fbfff,
                                                    0x7fdf00,
                                                    0x7fdf55,
                                                    0x7fdfaa,
                                                    0x7fdfff,
                                                    0x7fff00,
                                                    0x7fff55,
                                                    0x7fffaa,
                                                    0x7fffff,
                                                    0xaa0000,
                                                    0xaa0055,
                                                    0xaa00aa,
                                                    0xaa00ff,
                                                    0xaa1f00,
                                                    0xaa1f55,
                                                    0xaa1faa,
                                                    0xaa1fff,
                                                    0xaa3f00,
                                                    0xaa3f55,
                                                    0xaa3faa,
                                                    0xaa3fff,
                                                    0xaa5f00,
                                                    0xaa5f55,
                                                    0xaa5faa,
                                                    0xaa5fff,
                                                    0xaa7f00,
                                                    0xaa7f55,
                                                    0xaa7faa,
                                                    0xaa7fff,
                                                    0xaa9f00,
                                                    0xaa9f55,
                                                    0xaa9faa,
                                                    0xaa9fff,
                                                    0xaabf00,
                                                    0xaabf55,
                                                    0xaabfaa,
                                                    0xaabfff,
                                                    0xaadf00,
                                                    0xaadf55,
                                                    0xaadfaa,
                                                    0xaadfff,
                                                    0xaaff00,
                                                    0xaaff55,
                                                    0xaaffaa,
                                                    0xaaffff,
                                                    0xd40000,
                                                    0xd40055,
                                                    0xd400aa,
                                                    0xd400ff,
                                                    0xd41f00,
                                                    0xd41f55,
                                                    0xd41faa,
                                                    0xd41fff,
                                                    0xd43f00,
                                                    0xd43f55,
                                                    0xd43faa,
                                                    0xd43fff,
                                                    0xd45f00,
                                                    0xd45f55,
                                                    0xd45faa,
                                                    0xd45fff,
                                                    0xd47f00,
                                                    0xd47f55,
                                                    0xd47faa,
                                                    0xd47fff,
                                                    0xd49f00,
                                                    0xd49f55,
                                                    0xd49faa,
                                                    0xd49fff,
                                                    0xd4bf00,
                                                    0xd4bf55,
                                                    0xd4bfaa,
                                                    0xd4bfff,
                                                    0xd4df00,
                                                    0xd4df55,
                                                    0xd4dfaa,
                                                    0xd4dfff,
                                                    0xd4ff00,
                                                    0xd4ff55,
                                                    0xd4ffaa,
                                                    0xd4ffff,
                                                    0xff0055,
                                                    0xff00aa,
                                                    0xff1f00,
                                                    0xff1f55,
                                                    0xff1faa,
                                                    0xff1fff,
                                                    0xff3f00,
                                                    0xff3f55,
                                                    0xff3faa,
                                                    0xff3fff,
                                                    0xff5f00,
                                                    0xff5f55,
                                                    0xff5faa,
                                                    0xff5fff,
                                                    0xff7f00,
                                                    0xff7f55,
                                                    0xff7faa,
                                                    0xff7fff,
                                                    0xff9f00,
                                                    0xff9f55,
                                                    0xff9faa,
                                                    0xff9fff,
                                                    0xffbf00,
                                                    0xffbf55,
                                                    0xffbfaa,
                                                    0xffbfff,
                                                    0xffdf00,
                                                    0xffdf55,
                                                    0xffdfaa,
                                                    0xffdfff,
                                                    0xffff55,
                                                    0xffffaa,
                                                    0xccccff,
                                                    0xffccff,
                                                    0x33ffff,
                                                    0x66ffff,
                                                    0x99ffff,
                                                    0xccffff,
                                                    0x007f00,
                                                    0x007f55,
                                                    0x007faa,
                                                    0x007fff,
                                                    0x009f00,
                                                    0x009f55,
                                                    0x009faa,
                                                    0x009fff,
                                                    0x00bf00,
                                                    0x00bf55,
                                                    0x00bfaa,
                                                    0x00bfff,
                                                    0x00df00,
                                                    0x00df55,
                                                    0x00dfaa,
                                                    0x00dfff,
                                                    0x00ff55,
                                                    0x00ffaa,
                                                    0x2a0000,
                                                    0x2a0055,
                                                    0x2a00aa,
                                                    0x2a00ff,
                                                    0x2a1f00,
                                                    0x2a1f55,
                                                    0x2a1faa,
                                                    0x2a1fff,
                                                    0x2a3f00,
                                                    0x2a3f55,
                                                    0xfffbf0,
                                                    0xa0a0a4,
                                                    0x808080,
                                                    0xff0000,
                                                    0x00ff00,
                                                    0xffff00,
                                                    0x0000ff,
                                                    0xff00ff,
                                                    0x00ffff,
                                                    0xffffff,
    };

    /**
     * A palette counts as direct when it has no color list or an empty one. The package-private
     * constructor creates an empty list, so such a palette is direct with all three masks still at
     * their default of 0.
     */
    public boolean isDirect() {
        if (fRGBs == null || fRGBs.length == 0)
            return true;
        else
            return false;
    }

    /**
     * Finds the position of the mask's lowest set bit by shifting right until bit 0 is set and
     * counting the shifts; for 0x07e0 it returns 5. The loop ends only on a set bit, so the mask
     * must be non-zero.
     */
    private int getMaskShift(int mask) {
        // the position of the first bit
        int result = 0;
        while (true) {
            if ((mask & 0x01) != 0)
                break;
            result++;
            mask = mask >> 0x01;
        }
        return result;
    }

    /**
     * Counts the run of set bits that starts at position shift, stopping at the first clear bit;
     * getMaskBits(0x07e0, 5) shifts the mask down to 0x3f and returns 6. Set bits above a gap are
     * not counted.
     */
    private int getMaskBits(int mask, int shift) {
        // how many bits in a row	
        int result = 0;
        mask = mask >> shift;
        while (0x1 == (mask & 0x01)) {
            result++;
            mask = mask >> 0x01;
        }
        return result;
    }

    private void updateIncarnations() {
        // Each incarnation reached by the walk is cast to PaletteIncarnation, so every incarnation
        // of a palette is expected to be of that type; any other would cause a ClassCastException.
        IncarnationWalker walker = new IncarnationWalker() {
            public void handle(Incarnation inc) {
                ((PaletteIncarnation) inc).update();
            }
        };
        // walkIncarnations, inherited from BmgObject, drives the walker over this palette's
        // incarnations so they can refresh from the current colors and transparent pixel.
        walkIncarnations(walker);
    }

    // Returns the RGB value of a pixel. For direct palettes each channel is
    // extracted through its bitfield mask and scaled to 8 bits.
    public int getRGB(int pixel) {
        if (isDirect()) {
            // The shifts are derived from the masks again on every call rather than stored with
            // the palette.
            int rShift = getMaskShift(fRMask);
            int rSize = getMaskBits(fRMask, rShift);
            int gShift = getMaskShift(fGMask);
            int gSize = getMaskBits(fGMask, gShift);
            int bShift = getMaskShift(fBMask);
            int bSize = getMaskBits(fBMask, bShift);
            // Each channel is isolated by its mask and moved down to bit 0.
            int rVal = ((pixel & fRMask) >> rShift);
            rVal &= 0xff;
            int gVal = ((pixel & fGMask) >> gShift);
            gVal &= 0xff;
            int bVal = ((pixel & fBMask) >> bShift);
            bVal &= 0xff;

            // Each channel is scaled from its field range to 0..255 by multiplying by 255 and
            // dividing by the field's maximum value, which is the mask shifted down. With the
            // 5-6-5 masks and pixel 0x8410: red is 16*255/31 = 131, green is 32*255/63 = 129 and
            // blue is 16*255/31 = 131. Together they give 0x838183.
            rVal = rVal * 255 / (fRMask >> rShift);
            gVal = gVal * 255 / (fGMask >> gShift);
            bVal = bVal * 255 / (fBMask >> bShift);

            // The channels are repacked as 0xRRGGBB with the top byte 0.
            int rgb = (rVal << 16) + (gVal << 8) + bVal;
            return rgb;
        } else {
            // In the indexed case the pixel is the array index itself, so it must lie in
            // 0..getIndexLength()-1; otherwise an ArrayIndexOutOfBoundsException is thrown.
            return fRGBs[pixel];
        }
    }

    /**
     * Returns the internal array itself. Writes made through it change the palette directly,
     * without the cache reset and incarnation update that setRGBs performs.
     */
    int[] getRGBs() {
        return fRGBs;
    }

    /**
     * Returns the number of indexed colors. If <i>isDirect</i> is true, this
     * method returns 0.
     * 
     * @return the number of indexed colors
     */
    public int getIndexLength() {
        // A null list gives 0 here, and an empty list gives 0 through its length, so both direct
        // cases report 0.
        if (fRGBs == null)
            return 0;
        return fRGBs.length;
    }

    public int getMaskRed() {
        return fRMask;
    }

    public int getMaskGreen() {
        return fGMask;
    }

    public int getMaskBlue() {
        return fBMask;
    }

    /**
     * Define a palette class representing a direct(true) color model (using
     * bitfields) of the given type
     * 
     * @param rMask
     *            red bitfield mask
     * @param gMask
     *            green bitfield mask
     * @param bMask
     *            blue bitfield mask
     */
    public BmgPalette(int rMask, int gMask, int bMask) { 
        // Masks are stored as given. getRGB relies on each one being non-zero for both the shift
        // search and the scaling division. A null list is what makes isDirect return true.
        fRMask = rMask;
        fGMask = gMask;
        fBMask = bMask;
        fRGBs = null;
        fTransparentPixel = -1;
    }

    /**
     * Define a palette class representing an indexed color model with the
     * given colors.
     * 
     * @param rgbs
     *            list of colors in the palette
     */
    public BmgPalette(int[] rgbs) {
        // A list longer than 256 entries is rejected; a null array fails here with a
        // NullPointerException.
        if (rgbs.length > 256)
            throw new IllegalArgumentException();

        // The reference is kept, not copied, so later writes to the caller's array show through in
        // getRGB.
        fRGBs = rgbs;
        fTransparentPixel = -1;
    }

    /**
     * Replacing the list clears all four nearest-pixel caches, because indexes found for the old
     * colors may not match the new ones. It then tells the incarnations about the change.
     */
    void setRGBs(int[] newRGBs) {
        fRGBs = newRGBs;
        fWhitePixel = -1;
        fBlackPixel = -1;
        fLastPixel = -1;
        fLastRgb = -1;
        updateIncarnations();
    }

    /**
     * An empty list makes this palette direct, and its masks stay 0 until something sets them.
     */
    BmgPalette() {
        fRGBs = new int[0];
        fTransparentPixel = -1;
    }

    public int getTransparentPixel() {
        return fTransparentPixel;
    }

    /**
     * -1 means no transparent pixel. The value is stored without a range check and passed on to
     * the incarnations; the nearest-pixel caches are left untouched.
     */
    public void setTransparentPixel(int pixel) {
        fTransparentPixel = pixel;
        updateIncarnations();
    }

    /**
     * Returns the shared static tables themselves, so writing into a returned array changes that
     * default for every caller. Any other depth, such as 16 or 24, yields a new empty array.
     */
    static int[] getDefaultPaletteColors(int bitPerPixel) {
        switch (bitPerPixel) {
        case 1:
            return gDefaultPaletteColors_1;
        case 2:
            return gDefaultPaletteColors_2;
        case 4:
            return gDefaultPaletteColors_4;
        case 8:
            return gDefaultPaletteColors_8;
        default:
            return new int[] {};
        }
    }

    /**
     * These shared palettes are built once in the static initializer below; each getter hands out
     * the same instance every time.
     */
    private static BmgPalette DEFAULT_555;

    private static BmgPalette DEFAULT_565;

    private static BmgPalette DEFAULT_556;

    private static BmgPalette DEFAULT_888;

    private static BmgPalette DEFAULT_COLORS_1;

    private static BmgPalette DEFAULT_COLORS_2;

    private static BmgPalette DEFAULT_COLORS_4;

    private static BmgPalette DEFAULT_COLORS_8;

    static {
        // The masks give field widths of 5-5-5, 5-6-5, 5-5-6 and 8-8-8. For DEFAULT_565,
        // getMaskShift and getMaskBits give red a shift of 11 and a size of 5, green 5 and 6, and
        // blue 0 and 5.
        DEFAULT_555 = new FinalPalette(0x007c00, 0x0003e0, 0x00001f);
        DEFAULT_565 = new FinalPalette(0x00f800, 0x0007e0, 0x00001f);
        DEFAULT_556 = new FinalPalette(0x00f800, 0x0007c0, 0x00003f);
        DEFAULT_888 = new FinalPalette(0xff0000, 0x00ff00, 0x0000ff);
        // The indexed defaults wrap the same static arrays that getDefaultPaletteColors returns.
        DEFAULT_COLORS_1 = new FinalPalette(gDefaultPaletteColors_1);
        DEFAULT_COLORS_2 = new FinalPalette(gDefaultPaletteColors_2);
        DEFAULT_COLORS_4 = new FinalPalette(gDefaultPaletteColors_4);
        DEFAULT_COLORS_8 = new FinalPalette(gDefaultPaletteColors_8);
    }

    /**
     * Returns the predefined direct palette with 5-5-5 bitfields.
     */
    public static BmgPalette getDefaultPalette555() {
        return DEFAULT_555;
    }

    /**
     * Returns the predefined direct palette with 5-6-5 bitfields.
     */
    public static BmgPalette getDefaultPalette565() {
        return DEFAULT_565;
    }

    /**
     * Returns the predefined direct palette with 5-5-6 bitfields.
     */
    public static BmgPalette getDefaultPalette556() {
        return DEFAULT_556;
    }

    /**
     * Returns the system defined default palette corresponding to
     * <code>imgType</code>.
     * 
     * @param imgType
     *            one of the image type constants
     * @return a predefined palette corresponding to <code>imgType</code>
     */
    public static BmgPalette getDefaultPalette(int imgType) {
        // Maps an image type code to a shared palette. Codes 257 to 260 give the indexed defaults
        // built from the 1-, 2-, 4- and 8-bit tables, and 514 gives the 5-6-5 direct palette.
        // Codes 515, 516 and 769 to 773 all share the 8-8-8 palette. The 5-5-5 and 5-5-6 palettes
        // are reached only through their own getters.
        switch (imgType) {
        // indexed types
        case 257:
            return DEFAULT_COLORS_1;
        case 258:
            return DEFAULT_COLORS_2;
        case 259:
            return DEFAULT_COLORS_4;
        case 260:
            return DEFAULT_COLORS_8;

        case 514:
            return DEFAULT_565;

        case 515:
            return DEFAULT_888;

        case 516:
            return DEFAULT_888;

          case 769:
          case 770:
          case 771:
          case 772:
          case 773:

            return DEFAULT_888;

        default:
            // Any other code throws an IllegalArgumentException whose message is looked up through
            // BmgMsg.
            throw new IllegalArgumentException(BmgMsg.getString("BMG01b")); 
        }

    }

    /**
     * Finds the palette pixel closest to an RGB value by asking the incarnation that
     * getNearestResidence() supplies for this palette, and caches the answers. Pure black (0) and
     * pure white (0x00ffffff) each have their own slot. Every other color shares one slot that
     * holds only the latest query, so alternating between two such colors does a lookup each time.
     * The method is synchronized so that checking and filling a slot happen together.
     */
    public synchronized int getNearestPixel(int rgb) {
        int nearest;
        if (rgb == 0) {
            if (fBlackPixel == -1)
                fBlackPixel = getNearestResidence().getIncarnation(this).getNearestPixel(
                        rgb);
            nearest = fBlackPixel;
        } else if (rgb == 0x00ffffff) {
            if (fWhitePixel == -1)
                fWhitePixel = getNearestResidence().getIncarnation(this).getNearestPixel(
                        rgb);
            nearest = fWhitePixel;
        } else {
            // A different color replaces both the cached color and its pixel; a repeat of the same
            // color returns the stored pixel without a lookup.
            if (rgb != fLastRgb) {
                fLastRgb = rgb;
                fLastPixel = getNearestResidence().getIncarnation(this).getNearestPixel(
                        rgb);
            }
            nearest = fLastPixel;
        }
        return nearest;
    }

    public String toString() {
        // Indexed palettes get a fixed string; only direct palettes show their masks.
        if (!isDirect())
            return "BmgPalette{indirect)";
        // Masks are printed in uppercase hex without leading zeros; the 5-6-5 palette prints as
        // BmgPalette{direct: 0xF800, 0x7E0, 0x1F}.
        return new StringBuffer("BmgPalette{direct: 0x").append(Integer.toHexString(getMaskRed()).toUpperCase()).append(
                ", ").append("0x").append(Integer.toHexString(getMaskGreen()).toUpperCase()).append(", ").append("0x").append(
                Integer.toHexString(getMaskBlue()).toUpperCase()).append("}").toString();
    }

    /**
     * Create BmgPalette object from EPLT palette data.
     * 
     * @param is
     *            InputStream for the EPLT palette data
     * @return the palette, or null if the data could not be read
     */
    public static BmgPalette fromEplt(InputStream is) {
        // DataInputStream reads ints high byte first, so the fixed header words are compared as
        // read and the length word is byte-swapped with changeEndian. A header mismatch throws a
        // RuntimeException, which is not caught here and reaches the caller. Only an IOException,
        // including running out of data partway through, leads to a null result.
        BmgPalette eplt = null;
        DataInputStream dis = new DataInputStream(is);

        try {
            if (dis.readInt() != 0x0E000000) {
                throw new RuntimeException(BmgMsg.getString("BMG03f"));
            }

            // The expected value is the byte-swapped form of 1, that is 0x01000000.
            if (dis.readInt() != changeEndian(0x00000001)) {
                throw new RuntimeException(BmgMsg.getString("BMG040"));
            }

            // This header word is read and ignored.
            dis.readInt();

            if (dis.readInt() != 0x07000000) {
                throw new RuntimeException(BmgMsg.getString("BMG041"));
            }

            // The length is stored low byte first. For example, bytes 40 00 00 00 read as
            // 0x40000000, swap to 64, and give 16 colors. A length that is not a multiple of 4
            // loses its remainder, so 10 gives 2 colors.
            int arrayLength = dis.readInt();
            arrayLength = changeEndian(arrayLength);
            int len = arrayLength / 4;
            // A negative length or more than 256 entries throws an IllegalArgumentException before
            // the array is allocated, which matches the limit of the indexed constructor.
            if (len < 0 || len > 256)
                throw new IllegalArgumentException();
            int[] colors = new int[len];

            int r = 0, g = 0, b = 0, t = 0, ti = -1;

            for (int i = 0; i < len; i++) {
                // Each entry is four bytes in the order blue, green, red, then a fourth byte. The
                // & 0xFF undoes readByte's sign extension, so a byte of 0xFF becomes 255 rather
                // than -1.
                b = dis.readByte() & 0xFF; 
                g = dis.readByte() & 0xFF;
                r = dis.readByte() & 0xFF;
                t = dis.readByte() & 0xFF;

                // the last entry with a non-zero alpha value becomes the
                // transparent pixel
                if (t != 0) {
                    ti = i;
                }

                colors[i] = new BmgColor(r, g, b).getRGB();
            }

            // setTransparentPixel then records ti, which stays -1 when every fourth byte was 0,
            // and it also updates the new palette's incarnations.
            eplt = new BmgPalette(colors);
            eplt.setTransparentPixel(ti);

        } catch (IOException e) {
            // The colors read so far are discarded and no palette is returned.
            return null;
        }

        return eplt;
    }

    /**
     * Reverses the byte order of an int, so 0x11223344 becomes 0x44332211. The top byte is shifted
     * with >>> so that 0x80000000 gives 0x00000080 rather than sign-extended bits. The other bytes
     * are masked before shifting and cannot carry a sign.
     */
    public static int changeEndian(int e) {
        return (e & 0xFF000000) >>> 24 | (e & 0x00FF0000) >> 8
                | (e & 0x0000FF00) << 8 | (e & 0x000000FF) << 24;
    }

}
