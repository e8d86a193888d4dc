package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgPoint;
import com.siemens.fsp.epos.ws.mw.IScreen;

/**
 * Abstract class for all drawing operations of this windowing system
 *
 *
 */
abstract class Drawable {

	public Drawable() {
	}

	/***************************************************************************
	 * abstract methods *
	 **************************************************************************/

	/**
	 * Geometry of that physical part of this container which can never be
	 * hidden by any contained WidgetPart.
	 *
	 * @return the absolute Drawing Geometry of this part of this container. All
	 *         coordinates are set to 0 if no geometry exists.
	 */
	protected abstract ContainerGeometry getDrawCoordinates();

	/**
	 * Checks if this Drawable itself is dirty. It does NOT check if this widget
	 * has a dirty decration. Therefor the overall dirty flag could be set even
	 * if this function returns false.
	 *
	 * @return true if this object itself should be redrawn
	 */
	protected abstract boolean isDirty();

	protected abstract void clearDirty();

	/**
	 * return the assoziated screen
	 *
	 * @return the assoziated screen or null if we are a screen or nothing else
	 */
	public abstract IScreen getScreen();

	protected void redraw(BmgGC gc) {
		ContainerGeometry geo = this.getDrawCoordinates();
		// A geometry with zero width or height draws nothing and does not open an update region.
		if (geo.width == 0 || geo.height == 0) {
			return;
		}

		// The display GC draws at absolute coordinates. A buffer GC draws at the origin made
		// relative to the buffer, with the display update bracketed by begin and end.
		if (gc.isDisplayGC()) {
			this.drawYourself(gc, geo.x, geo.y);
		} else {
			/*
			 * Get rid of Offsets: the drawObject has to sign out all its offset
			 * problems.
			 */
			BmgPoint drawOrigin = this.getDrawOrigin();

			this.updateBegin(geo.x, geo.y, geo.width, geo.height);
			this.drawYourself(gc, drawOrigin.x, drawOrigin.y);
			this.updateEnd(geo.x, geo.y, geo.width, geo.height);


		}
	}

	/**
	 * @return Geometrical origin of this Oject on this display. It might differ
	 *         from 0,0 if this Object does use a buffered image.
	 */
	protected BmgPoint getDrawOrigin() {
		int x = this.getDrawCoordinates().x;
		int y = this.getDrawCoordinates().y;

		// IMPORTANT: Increment coordinates relative to the buffer
		// (e.g. WidgetPartHandle)
		BmgPoint displayOffset = this.getDisplayOffset();
		// Example: absolute position 50,30 with a display offset of 40,20 draws at 10,10 in the
		// buffer.
		return new BmgPoint(x - displayOffset.x, y - displayOffset.y);

	}

	protected void updateBegin(int x, int y, int width, int height) {
		// This needs a non-null screen, so it fails on an object whose getScreen() returns null.
		BmgDisplay display = ((Shell) this.getScreen().getShell()).getDisplay();
		display.updateBegin(x, y, width, height);
	}

	protected void updateEnd(int x, int y, int width, int height) {
		BmgDisplay display = ((Shell) this.getScreen().getShell()).getDisplay();
		display.updateEnd(x, y, width, height);
	}

	/**
	 * Method to write all needed drawing Information on this display. This
	 * function is called with a valid graphics Context and the absolute
	 * coordinates. Graphic data should be redrawn, i.e. this method has to draw
	 * ALL children but not any dirty area of siblings even if they overplap
	 * with this area.
	 *
	 * @param gc
	 *            The graphics Context to write on.
	 * @param absX
	 *            The absolute x coordinate of the update Rectangle.
	 * @param absY
	 *            The absolute y coordinate of the update Rectangle.
	 */
	protected abstract void drawYourself(BmgGC gc, int absX, int absY);

	/**
	 * @return Top left origin of this drawable, relative to its parent.
	 */
	protected abstract BmgPoint getDisplayOffset();

	/**
	 * create a buffered image which is compatable to the owner display
	 *
	 * @param width
	 *            buffer width
	 * @param height
	 *            buffer height
	 * @param transparentPixel
	 *            the transparent pixel value of the buffer
	 * @return the created buffer image
	 */
	protected BmgImage createGraphicsBuffer(int width, int height,
			int transparentPixel) {
		//Get Display informations we are assoziated to.
		BmgDisplay display = ((Shell) this.getScreen().getShell()).getDisplay();

		//Allocate correct buffer for display, if display is available.
		int type = BmgImage.IMAGE_TYPE_PALETTE_8;
		// Type 260 and its default palette are the fallback when the shell has no display. When a
		// display is present, its type and palette replace both.
		BmgPalette pal = BmgPalette.getDefaultPalette(type);
		if (display != null) {
			type = display.getType();
			pal = display.getPalette();
		}

		// The line stride comes from the final type and width, so it stays consistent with the
		// pixel format.
		int bytesPerLine = BmgImage.getBytesPerLine(type, width, 0);
		BmgImage img = new BmgImage(width, height, type, bytesPerLine,
				transparentPixel, pal);
		return img;
	}

	/**
	 * Sets a clip Rectangle to this graphics Context.
	 *
	 * @param gc
	 *            The GC to be clipped.
	 * @param x
	 *            The x coordinate to transform this clip region.
	 * @param y
	 *            The y coordinate to transform this clip region.
	 */
	protected void setClipRectangle(BmgGC gc, int x, int y) {
		ContainerGeometry geo = this.getDrawCoordinates();
		// Only the origin is taken from the arguments. The size always comes from this object's
		// draw coordinates.
		gc.setClipRectangle(x, y, geo.width, geo.height);
	}
}
