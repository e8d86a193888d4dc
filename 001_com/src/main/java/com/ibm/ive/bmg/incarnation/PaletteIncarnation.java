/*
 * Residence side of a palette: it refreshes the palette and maps an RGB value to its nearest
 * pixel.
 */
package com.ibm.ive.bmg.incarnation;

public interface PaletteIncarnation extends Incarnation {

    public void update();

    public int getNearestPixel(int rgb);
}
