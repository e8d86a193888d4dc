/*
 * Draws into the image of a GC in one residence: outlines and fills of arcs, rectangles, rounded
 * rectangles and polygons, single lines, and copies of part of another image. Every drawing call
 * returns a code that callers must check, and update returns nothing.
 */
package com.ibm.ive.bmg.incarnation;

import com.ibm.ive.bmg.BmgImage;

/**
 * Drawing into the GC's image; each draw returns 0 or an error code.
 */
public interface GCIncarnation extends Incarnation {

    public void update();

    public int drawArc(int x, int y, int width, int height, int startAngle, int arcAngle);

    public int drawImage(BmgImage image, int dstX, int dstY, int srcX, int srcY, int width, int height,
            int rotation, int flipping);

    public int drawLine(int x1, int y1, int x2, int y2);

    /**
     * The x and y coordinates come in two parallel arrays, and nPoints of their entries are used.
     */
    public int drawPolyline(int[] xPoints, int[] yPoints, int nPoints);

    public int drawRectangle(int x, int y, int width, int height);

    public int drawRoundRectangle(int x, int y, int width, int height, int arcWidth, int arcHeight);

    public int fillArc(int x, int y, int width, int height, int startAngle, int arcAngle);

    public int fillPolygon(int[] xPoints, int[] yPoints, int nPoints);

    public int fillRoundRectangle(int x, int y, int width, int height, int arcWidth, int arcHeight);

    public int fillRectangle(int x, int y, int width, int height);
}
