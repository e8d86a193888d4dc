/*
 * Residence side of a Face: it scales the face to a height, measures a character and loads the
 * metrics of a character range.
 */
package com.ibm.ive.bmg.incarnation;

public interface FaceIncarnation extends Incarnation {

    /**
     * @return 0 or an error code
     */
    public int setHeight(int height);

    public int getCharWidth(char character);

    public void loadMetrics(int first, int last);
}
