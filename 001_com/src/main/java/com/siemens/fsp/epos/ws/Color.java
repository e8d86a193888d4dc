package com.siemens.fsp.epos.ws;

/**
 * A color of the panel widgets, in 8-bit red, green and blue parts.
 */
public class Color {

    public static final Color black = new Color(0, 0, 0);

    public static final Color white = new Color(255, 255, 255);

    public static final Color magenta = new Color(255, 0, 255);

    /** 0x00RRGGBB */
    private final int rgb;

    /**
     * @param rgb the color as 0xRRGGBB; higher bits are ignored
     */
    public Color(int rgb) {
        // The mask keeps equals and hashCode consistent: 0x12345678 and 0x00345678 give the same
        // color.
        this.rgb = rgb & 0xffffff;
    }

    /**
     * @throws IllegalArgumentException if a part is outside 0 to 255
     */
    public Color(int red, int green, int blue) {
        // One test covers all three parts. Any bit above the low eight is out of range, including
        // the sign bit of a negative part, so 256 and -1 are both rejected.
        if (((red | green | blue) & ~0xff) != 0) {
            throw new IllegalArgumentException("Color part out of range: " + red + " " + green + " " + blue);
        }
        this.rgb = red << 16 | green << 8 | blue;
    }

    public int getRed() {
        return rgb >> 16 & 0xff;
    }

    public int getGreen() {
        return rgb >> 8 & 0xff;
    }

    public int getBlue() {
        return rgb & 0xff;
    }

    public boolean equals(Object obj) {
        return obj instanceof Color && ((Color) obj).rgb == rgb;
    }

    public int hashCode() {
        return rgb;
    }

    public String toString() {
        return "[" + getRed() + " " + getGreen() + " " + getBlue() + "]";
    }
}
