/*
 * Holds a mutable integer rectangle with plain getters and setters. setRect converts a double
 * rectangle by rounding outward. equals and hashCode both use all four fields.
 */
package com.siemens.fsp.epos.ws;

/**
 * Position and size of a widget or screen area, in pixels.
 */
public class Rectangle {

    private int x;

    private int y;

    private int width;

    private int height;

    /**
     * All four fields start at zero.
     */
    public Rectangle() {
    }

    public Rectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Sets the smallest integer rectangle that holds the given one.
     */
    public void setRect(double x, double y, double width, double height) {
        // The width and height are taken from the rounded right and bottom edges, not from
        // ceil(width), so the fractional edges stay covered: setRect(1.5, 2.2, 3.0, 0.5) gives
        // x=1, y=2, width=ceil(4.5)-1=4, height=ceil(2.7)-2=1.
        this.x = (int) Math.floor(x);
        this.y = (int) Math.floor(y);
        this.width = (int) Math.ceil(x + width) - this.x;
        this.height = (int) Math.ceil(y + height) - this.y;
    }

    /**
     * Copies position and size of r.
     */
    public void setBounds(Rectangle r) {
        // The four ints are copied, so later changes to r do not affect this rectangle.
        x = r.x;
        y = r.y;
        width = r.width;
        height = r.height;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Rectangle)) {
            return false;
        }
        Rectangle r = (Rectangle) obj;
        return r.x == x && r.y == y && r.width == width && r.height == height;
    }

    public int hashCode() {
        // Uses the same fields as equals, so equal rectangles hash equally; overflow of the int
        // arithmetic only wraps.
        return ((x * 31 + y) * 31 + width) * 31 + height;
    }

    public String toString() {
        return "Rectangle[x=" + x + ",y=" + y + ",width=" + width + ",height=" + height + "]";
    }
}
