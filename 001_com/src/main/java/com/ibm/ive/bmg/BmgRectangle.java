package com.ibm.ive.bmg;

/**
 * Maintains the position and the size of a rectangle.
 */
public class BmgRectangle { 

    /**
     * The x coordinate of the upper left corner of the rectangle.
     */
    public int x;

    /**
     * The y coordinate of the upper left corner of the rectangle.
     */
    public int y;

    /**
     * The width of the rectangle.
     */
    public int width;

    /**
     * The height of the rectangle.
     */
    public int height;

    /**
     * Constructs a rectangle with all values set to 0.
     */
    public BmgRectangle() {
    }

    /**
     * Constructs a rectangle with the specified values.
     * 
     * @param x
     *            the x coordinate of the upper left corner
     * @param y
     *            the y coordinate of the upper left corner
     * @param width
     *            the width of the rectangle
     * @param height
     *            the height of the rectangle
     */
    public BmgRectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Constructs a rectangle with the values from the specified rectangle.
     * 
     * @param rect
     *            another rectangle to copy the values
     */
    public BmgRectangle(BmgRectangle rect) {
        this.x = rect.x;
        this.y = rect.y;
        this.width = rect.width;
        this.height = rect.height;
    }

    /**
     * Adds a rectangle to this rectangle. The resulting rectangle is the
     * smallest rectangle that contains the source rectangles.
     * 
     * @param rect
     *            a rectangle to be added to this rectangle
     * @exception IllegalArgumentException
     *                if <code>rect</code> is null
     */
    public void add(BmgRectangle rect) {
        if (rect == null)
            throw new IllegalArgumentException();
        int x1 = Math.min(this.x, rect.x);
        // Edges are computed as x + width and can overflow for values near Integer.MAX_VALUE.
        int x2 = Math.max(this.x + this.width, rect.x + rect.width);
        int y1 = Math.min(this.y, rect.y);
        int y2 = Math.max(this.y + this.height, rect.y + rect.height);
        this.x = x1;
        this.y = y1;
        this.width = x2 - x1;
        this.height = y2 - y1;
    }

    /**
     * Tests whether the specified (x,y) coordinate is within the rectangle.
     * 
     * @param x
     *            the x coordinate
     * @param y
     *            the y coordinate
     * @return true if the rectangle contains the coordinate, false otherwise
     */
    public boolean contains(int x, int y) {
        // The right and bottom edges are exclusive. Comparing offsets, not x < this.x + width,
        // keeps the test from overflowing at the far edge.
        if (x >= this.x && y >= this.y && x - this.x < this.width
                && y - this.y < this.height)
            return true;
        return false;
    }

    /**
     * Tests whether the specified coordinate is within the rectangle.
     * 
     * @param point
     *            a coordinate
     * @return true if the rectangle contains the coordinate, false otherwise
     * @exception IllegalArgumentException
     *                if <code>point</code> is null
     */
    public boolean contains(BmgPoint point) {
        if (point == null)
            throw new IllegalArgumentException();
        return contains(point.x, point.y);
    }

    /**
     * Compares two rectangles for equality. Two rectangles are equal if their
     * x, y, width and height values are the same.
     * 
     * @param object
     *            the object to compare with this object
     * @return true if the objects are equal, false otherwise
     */
    public boolean equals(Object object) {
        if (object == this)
            return true;
        if (!(object instanceof BmgRectangle))
            return false;
        BmgRectangle r = (BmgRectangle) object;
        if (r.x == this.x && r.y == this.y && r.width == this.width
                && r.height == this.height)
            return true;
        return false;
    }

    /**
     * Returns the hash code of the rectangle which is the result of
     * <code>x ^ y ^ width ^ height</code>.
     * 
     * @return the hash code for this object
     */
    public int hashCode() {
        // Equal rectangles always hash alike, but XOR also collides for permutations such as
        // (1,2,3,4) and (2,1,4,3).
        return x ^ y ^ width ^ height;
    }

    /**
     * Return the rectangle that is the intersection between this rectangle
     * and the specified rectangle. This is returned as a new rectangle.
     * 
     * @param rect
     *            a rectangle to intersect this rectangle with
     * @return a new rectangle that is the intersection of this rectangle with
     *         the specified rectangle or an empty rectangle if the two do not
     *         intersect. 
     * @exception IllegalArgumentException
     *                if <code>rect</code> is null
     */
    public BmgRectangle intersection(BmgRectangle rect) {
        if (rect == null)
            throw new IllegalArgumentException();
        if (this == rect)
            return new BmgRectangle(this.x, this.y, this.width, this.height);
        int x1 = Math.max(this.x, rect.x);
        int x2 = Math.min(this.x + this.width, rect.x + rect.width);
        int y1 = Math.max(this.y, rect.y);
        int y2 = Math.min(this.y + this.height, rect.y + rect.height);
        // Disjoint rectangles give zero origin and size on an axis. Touching edges, where x1 ==
        // x2, keep x1 with width 0.
        return new BmgRectangle(x1 > x2 ? 0 : x1, y1 > y2 ? 0 : y1, x2 < x1 ? 0
                : x2 - x1, y2 < y1 ? 0 : y2 - y1);
    }

    /**
     * Tests if this rectangle intersects the specified rectangle.
     * 
     * @param rect
     *            a rectangle to test for intersection with this rectangle
     * @return true if the rectangles intersect, false otherwise
     * @exception IllegalArgumentException
     *                if <code>rect</code> is null
     */
    public boolean intersects(BmgRectangle rect) {
        if (rect == null)
            throw new IllegalArgumentException();
        // Same instance counts as intersecting even when the rectangle is empty.
        if (rect == this)
            return true;
        // Edges that only touch do not intersect because the right and bottom edges are exclusive.
        if (rect.x >= this.x + this.width || rect.y >= this.y + this.height
                || rect.x + rect.width <= this.x
                || rect.y + rect.height <= this.y)
            return false;
        return true;
    }

    /**
     * Tests if the rectangle is empty. It is empty if it has a height or
     * width less than 1.
     * 
     * @return true if the rectangle is empty, false otherwise
     */
    public boolean isEmpty() {
        if (this.width <= 0 || this.height <= 0)
            return true;
        return false;
    }

    /**
     * Returns a string containing a concise, human-readable description of the
     * receiver.
     * 
     * @return a string representation of the rectangle
     */
    public String toString() {
        return new StringBuffer("BmgRectangle{").append(this.x).append(", ").append(
                this.y).append(", ").append(this.width).append(", ").append(
                this.height).append("}").toString();
    }

    /**
     * Returns a rectangle that is the union of this rectangle with the
     * specified rectangle.
     * 
     * @param rect
     *            a rectangle
     * @return the union of this rectangle and the specified rectangle
     * @exception IllegalArgumentException
     *                if <code>rect</code> is null
     */
    public BmgRectangle union(BmgRectangle rect) {
        if (rect == null)
            throw new IllegalArgumentException();
        int x1 = Math.min(this.x, rect.x);
        int x2 = Math.max(this.x + this.width, rect.x + rect.width);
        int y1 = Math.min(this.y, rect.y);
        int y2 = Math.max(this.y + this.height, rect.y + rect.height);
        return new BmgRectangle(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * Internal version. Inflate this rectangle by the bounding rect of the
     * specified rectangle.
     * 
     * @param rect
     *            a rectangle
     * 
     * @exception IllegalArgumentException
     *                if <code>rect</code> is null
     */

    void inflate(BmgRectangle rect) {
        inflate(0, 0, rect, (BmgTransformation) null);
    }

    void inflate(int offsetx, int offsety, BmgRectangle rect,
            BmgTransformation t) {
        if (rect == null)
            throw new IllegalArgumentException();
        if (t != null) {
            int x[] = new int[4];
            int y[] = new int[4];
            // The four corners are listed in order: top-left, bottom-left, bottom-right,
            // top-right, so transformed bounds cover any rotation.
            x[0] = x[1] = offsetx + rect.x;
            x[2] = x[3] = offsetx + rect.x + rect.width;
            y[0] = y[3] = offsety + rect.y;
            y[1] = y[2] = offsety + rect.y + rect.height;
            t.transform(x, y);
            int min_x = x[0];
            int max_x = min_x;
            int min_y = y[0];
            int max_y = min_y;
            for (int i = 1; i < 4; i++) {
                if (x[i] > max_x)
                    max_x = x[i];
                if (x[i] < min_x)
                    min_x = x[i];
                if (y[i] > max_y)
                    max_y = y[i];
                if (y[i] < min_y)
                    min_y = y[i];
            }
            // Grows by the axis-aligned bounding box of the transformed corners.
            inflate(min_x, min_y, max_x - min_x, max_y - min_y);

        } else {
             inflate(rect.x+offsetx,
             rect.y+offsety,rect.width,rect.height);
        }
    }

    // An empty (zero-sized) rectangle is replaced instead of being merged.
    private void inflate(int px, int py, int pw, int ph) {
        // Zero width or height means an empty accumulator that is replaced outright, so the first
        // inflate does not merge with the origin. Negative sizes still take the merge path.
        if (this.width==0 || this.height==0) {
            this.x=px; this.y=py;this.width=pw;this.height=ph;
        } else {
            int x1 = Math.min(this.x, px);
            int x2 = Math.max(this.x + this.width, px + pw);
            int y1 = Math.min(this.y, py);
            int y2 = Math.max(this.y + this.height, py + ph);
            this.x = x1;
            this.y = y1;
            this.width = x2 - x1;
            this.height = y2 - y1;

        }
    }

}
