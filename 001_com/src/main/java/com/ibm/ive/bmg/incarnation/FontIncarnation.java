/*
 * Residence side of an EFNT font: it loads the metrics of a character range and measures a
 * character.
 */
package com.ibm.ive.bmg.incarnation;

public interface FontIncarnation extends Incarnation {

    public void loadMetrics(int first, int last);

    public int getCharWidth(int character);
}
