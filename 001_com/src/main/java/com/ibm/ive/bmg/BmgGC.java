package com.ibm.ive.bmg;

/**
 * An abstraction of a drawing surface.
 *
 * A GC holds the attributes (color, font, line pattern, clipping rectangle, opacity)
 * describing how drawn objects should look. Subclasses implement the drawing primitives.
 */
public abstract class BmgGC extends BmgObject
{
	protected BmgColor fColor;			// Current color
	protected int fPixel;			// Current color (internal representation)
	private int fLinePattern;	// Current line style pattern
	public int fClipX, fClipY, fClipWidth, fClipHeight;	// Clipping rectangle
	private BmgFont fFont=null;
	/**
	 * 0xFF means fully opaque; setOpacity() keeps this in 0..255.
	 */
	private int fAlpha=0xFF;	// Opacity level
/**
 * Constructor for use by subclasses.
 */
public BmgGC() {
	fColor = BmgColor.black;
	// A zero-sized clipping rectangle until setClipRectangle() is called with a different one.
	fClipX = fClipY = fClipWidth = fClipHeight = 0;
	fLinePattern = 0;
}
/**
 * Draws the outline of an elliptical arc.
 * The x, y, width and height parameters define the ellipse for that arc; the start angle
 * and arc angle parameters define the section of the ellipse that is drawn.
 */
public abstract int drawArc(int pX, int pY, int pWidth, int pHeight, int pStartAngle, int pArcAngle);
// Draws the characters at x,y using the current color and font.
public abstract int drawChars(char[] p, int x, int y);
/**
 * Draws the outline of an ellipse inscribed in the rectangle defined by x, y, width and height.
 */
public abstract int drawEllipse(int pX, int pY, int pWidth, int pHeight);
/**
 * Draws the outline of a polygon defined by x points and y points. The polygon is closed automatically by connecting
 * the last point to the first point.
 */
public int drawPolygon(int[] pX, int[] pY, int nPoints) {
	if (nPoints <= 0) {
		return 0;
	}

	// Point counts larger than either array are rejected instead of reading past the end.
	if (nPoints > pX.length || nPoints > pY.length) {
		// Reject a polygon with this list of point, it is invalid
		return 0;
	}
	// Arrays of different length are rejected even when nPoints fits both; after this check only
	// the first nPoints points are drawn.
	if (pX.length != pY.length) {
		return 0;
	}
	// let's make it simple and let drawPolyline worry about doing things fast
	int[] fX = new int[nPoints+1];
	int[] fY = new int[nPoints+1];
	int i;
	for (i=0; i<nPoints; i++) {
		fX[i]=pX[i];
		fY[i]=pY[i];
	}
	// The extra final point repeats the first one, closing the outline: a triangle becomes a 4
	// point polyline.
	fX[i]=pX[0];
	fY[i]=pY[0];

	int rc = drawPolyline(fX, fY, fX.length);
	return rc;
}
/**
 * Draws a sequence of connected lines defined by arrays of x and y coordinates.
 */
public abstract int drawPolyline(int[] pX, int[] pY, int nPoints);
/**
 * Draws a character string at x,y using the current color and font.
 */
public int drawString(String s, int x, int y) {
	return drawChars(s.toCharArray(), x, y);
}
/**
 * Draws text data at location x,y in the receiver.
 */
public int drawText(BmgText text, int x, int y) {
	return text.drawOn(this, x, y);
}
/**
 * Draws the characters of the supplied composer text from startChar
 * to its end at location x,y in the receiver.
 */
public int drawText(BmgComposer text, int x, int y, int startChar) {
	return text.drawOn(this, x, y, startChar, text.length());
}
/**
 * Draws len characters of the supplied composer text, starting at startChar,
 * at location x,y in the receiver.
 */
public int drawText(BmgComposer text, int x, int y, int startChar,int len) {
	return text.drawOn(this, x, y, startChar, len);
}
/***
 * Draws a region of the image at x,y, repeated nbRep_x times horizontally and nbRep_y times vertically.
 */
public abstract int drawImage(BmgImage pImage, int x, int y, int sx, int sy, int sWidth, int sHeight, int nbRep_x, int nbRep_y);
public int drawImage(BmgImage pImage, int x, int y, int sx, int sy, int sWidth, int sHeight) {
	return drawImage(pImage, x, y, sx, sy, sWidth, sHeight, 1, 1);
}
public int drawImage(BmgImage pImage, int x, int y) {
	return drawImage(pImage, x, y, 0, 0, pImage.getWidth(), pImage.getHeight(), 1, 1);
}
public int drawRepetiveImage(BmgImage pImage, int x, int y, int nbRep_x, int nbRep_y) {
	return drawImage(pImage, x, y, 0, 0, pImage.getWidth(), pImage.getHeight(), nbRep_x, nbRep_y);
}
/**
 * Draws a line beginning at x1,y1 and ending at x2,y2.
 */
public abstract int drawLine(int x1, int y1, int x2, int y2);
public int drawPixel(int x, int y) {
	return drawLine(x, y, x, y);
}
public abstract int drawRectangle(int pX, int pY, int pWidth, int pHeight);
/**
 * Draws a rectangle with rounded corners, at the coordinates indicated by the first four parameters.
 * The last two parameters, pArcWidth and pArcHeight, define the size of the rounded corners.
 */
public abstract int drawRoundRectangle(int pX, int pY, int pWidth, int pHeight, int pArcWidth, int pArcHeight);
public abstract int fillArc(int pX, int pY, int pWidth, int pHeight,	int pStartAngle, int pArcAngle);
public abstract int fillEllipse(int pX, int pY, int pWidth, int pHeight);
public abstract int fillPolygon(int[] pX, int[] pY, int nPoints);
public int fillRectangle(BmgRectangle pR) {
	return fillRectangle(pR.x, pR.y, pR.width, pR.height);
}
public abstract int fillRectangle(int pX, int pY, int pWidth, int pHeight);
public abstract int fillRoundRectangle(int pX, int pY, int pWidth, int pHeight,	int pArcWidth, int pArcHeight);
// Return a copy of the current clipping rectangle
public BmgRectangle getClipRectangle() {
	return new BmgRectangle(fClipX, fClipY, fClipWidth, fClipHeight);
}
// Return the current color
public BmgColor getColor() {
	return fColor;
}
/**
 * Returns the font in which text is drawn by this GC.
 */
public BmgFont getFont() {
	return fFont;
}
/**
 * Returns the image associated to the GC.
 */
public abstract BmgImage getImage();
public int getLinePattern() {
	return fLinePattern;
}
// Return true if the GC has been disposed, false otherwise
public abstract boolean isDisposed();
public void setClipRectangle(BmgRectangle nClipRect) {
	setClipRectangle(nClipRect.x, nClipRect.y, nClipRect.width, nClipRect.height);
}
public void setClipRectangle(int nX, int nY, int nWidth, int nHeight) {
	// Negative sizes throw, but zero is allowed and clips everything.
	if (nWidth < 0) {
		throw new IllegalArgumentException();
	}
	if (nHeight < 0) {
		throw new IllegalArgumentException();
	}
	// update() runs only on an actual change, so setting the same rectangle again costs nothing.
	if (fClipX != nX ||
		 fClipY != nY ||
		 fClipWidth!= nWidth ||
		 fClipHeight!=nHeight) {
		fClipX = nX;
		fClipY = nY;
		fClipWidth = nWidth;
		fClipHeight= nHeight;
		update();
	}
}
public void setColor(BmgColor pNewColor) {
	if (pNewColor == null) {
		// A null color becomes black, so getColor() never returns null after this.
		pNewColor=BmgColor.black;
	}
	fColor=pNewColor;
	// Convert the color to its internal pixel value
	setPixel(pNewColor);
}
/**
 * Changes the font in which text is drawn by this GC.
 */
public void setFont(BmgFont newFont) {
	if (fFont != newFont) {
		fFont=newFont;
		update();
	}
}
/**
 * Sets the internal pixel value for the given color.
 * Subclasses must override this method; the default implementation throws a BmgError.
 */
protected void setPixel(BmgColor color) {
	throw new BmgError(BmgMsg.getString("BMG021"));
}
/**
 * Changes the line pattern.
 */
public void setLinePattern(int newLinePattern) {
	// Negative patterns are stored as 0, the same value the constructor and reset() use.
	if (newLinePattern < 0) {
		newLinePattern = 0;
	}
	if (fLinePattern != newLinePattern) {
		fLinePattern=newLinePattern;
		update();
	}
}
/**
 * Sets the opacity level in the range 0..255.
 * A value of 0 indicates to get fully transparent while a value
 * of 255 indicates to get fully opaque. Values out of range are treated as 255.
 */
public void setOpacity(int alpha) {
	// Out of range values become 255, fully opaque, rather than being clamped to the nearest
	// bound.
	if (alpha < 0 || alpha > 255) {
		alpha=255;
	}
	if (alpha != fAlpha) {
		fAlpha=alpha;
		update();
	}
}
/**
 * Returns the opacity level.
 */
public int getOpacity() {
	return fAlpha;
}
int getPixel() {
	return fPixel;
}
// Called whenever a drawing attribute changes; subclasses apply the new state
protected void update() {
}
public boolean isDisplayGC() {
	if (getDisplay() != null) {
		return true;
	}
	return false;
}

// Sets the pixel value, clamped to 0..255
public void setAlphaPixel(int opaque) {
	// Unlike setOpacity(), out of range values are clamped to the nearest bound, e.g. 300 becomes
	// 255 and -5 becomes 0.
	if (opaque < 0) {
		opaque = 0;
	} else if (opaque > 255) {
		opaque = 255;
	}
	if (fPixel != opaque) {
		fPixel=opaque;
		update();
	}
}

public BmgDisplay getDisplay() {
	return null;
}
/**
 * Restores the default opacity and line pattern.
 * update() is called if anything changed or if update is true.
 */
void reset(boolean update) {
	if (fAlpha != 255) {
		fAlpha=255;
		// Forcing update to true makes any restored attribute reach the subclass even when the
		// caller passed false.
		update = true;
	}
	if (fLinePattern != 0) {
		fLinePattern=0;
		update = true;
	}
	if (update) {
		update();
	}
}
}
