/*
 * A mutable pair of pixel coordinates; equality compares both fields.
 */
package com.ibm.ive.bmg;

/**
 * A position or an extent in pixels.
 */
public class BmgPoint {

    public int x;

    public int y;

    public BmgPoint() {
    }

    public BmgPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof BmgPoint)) {
            return false;
        }
        BmgPoint p = (BmgPoint) obj;
        return p.x == x && p.y == y;
    }

    public int hashCode() {
        // Shifting x up 16 bits before the XOR keeps the axes apart, so (1, 0) hashes to 65536 and
        // (0, 1) hashes to 1.
        return (x << 16) ^ y;
    }

    public String toString() {
        return "BmgPoint {" + x + ", " + y + "}";
    }
}
