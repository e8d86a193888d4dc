/*
 * Packs three 8-bit color parts into one int at construction and takes them back out with shifts
 * and masks. Equality and hash both use only the packed value, so two colors built from the same
 * parts are equal and hash alike.
 */
package com.ibm.ive.bmg;

/**
 * A color given by its red, green and blue parts (0 to 255 each), packed as 0x00RRGGBB.
 */
public class BmgColor {

    public static final BmgColor black = new BmgColor(0, 0, 0);

    public static final BmgColor white = new BmgColor(255, 255, 255);

    public static final BmgColor red = new BmgColor(255, 0, 0);

    public static final BmgColor green = new BmgColor(0, 255, 0);

    public static final BmgColor blue = new BmgColor(0, 0, 255);

    public static final BmgColor yellow = new BmgColor(255, 255, 0);

    public static final BmgColor lightGray = new BmgColor(192, 192, 192);

    public static final BmgColor gray = new BmgColor(128, 128, 128);

    public static final BmgColor darkGray = new BmgColor(64, 64, 64);

    /**
     * Set once in the constructor and never changed, so the shared constants above always keep
     * their values.
     */
    private final int fRGB;

    public BmgColor(int red, int green, int blue) {
        // OR-ing the three parts and masking off the low 8 bits catches any part outside 0 to 255:
        // 256 leaves bit 8 set, and -1 leaves every high bit set.
        if (((red | green | blue) & ~0xff) != 0) {
            throw new IllegalArgumentException("color part out of range");
        }
        // For example, (255, 128, 0) packs to 0xFF8000.
        fRGB = red << 16 | green << 8 | blue;
    }

    public int getRGB() {
        return fRGB;
    }

    public int getRed() {
        return fRGB >> 16 & 0xff;
    }

    public int getGreen() {
        return fRGB >> 8 & 0xff;
    }

    public int getBlue() {
        return fRGB & 0xff;
    }

    public boolean equals(Object obj) {
        return obj instanceof BmgColor && ((BmgColor) obj).fRGB == fRGB;
    }

    public int hashCode() {
        return fRGB;
    }
}
