package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.IGaugeBar;

/**
 * A widget which displays a scaleable bar image, the slider. The slider has got
 * a proportional height in relation to the number of visible and the number of
 * available (contents count) elements. The GaugeBar is most likely to be placed
 * between a list and a scroller widget, to produce a greater information
 * density.
 * 
 * 
 */
class GaugeBar extends Widget implements IGaugeBar {
	protected BmgImage fSliderBitmap;

	protected int fSlidePosition;
	protected int fContentCount;
	protected int fVisibleCount;
	protected int minHeight;
	protected int minWidth;

	protected boolean isHorizontalOrientation = false;

	/**
	 * Creates the Widget with the specified size and position
	 * 
	 * @param x
	 *            x-position of the left upper corner
	 * @param y
	 *            y-position of the left upper corner
	 * @param width
	 *            with in visual units
	 * @param height
	 *            height in vosual units
	 */
	public GaugeBar(int x, int y, int width, int height) {
		super(x, y, width, height);
		minHeight = 3;
		minWidth = 3;
	}

	/**
	 * Frees the resources used (like images,....)
	 */
	public void freeResources() {
		if (fSliderBitmap != null && !fSliderBitmap.isDisposed()) {
			fSliderBitmap.dispose();
		}
	}

	/**
	 * Sets the minimal height of the slider. Default is 3 pixels
	 */
	public void setSliderMinHeight(int height) {
		// Non-positive heights are ignored, keeping the slider at least one pixel long.
		if (height > 0)
			minHeight = height;
	}

	/**
	 * Manages this widget. This calculates the size of this widget.
	 */
	public void manage() {
		// update bounding box
		BmgRectangle box = fAttributes.getBoundingBox();
		int w = box.width;
		int h = box.height;
		fAttributes.setExtent(w, h);
		translateCoordinates();
		fIsManaged = true;
	}

	/**
	 * Draws itself onto the GC. Requires the focus widget to be calculated, if
	 * there is one
	 * 
	 * @param GC
	 *            The graphic context to draw itself on
	 */
	public void drawYourself(BmgGC gc, int x, int y) {
		ContainerGeometry geo = getDrawCoordinates();
		// Nothing is drawn for an empty area or a hidden widget, so the clip rectangle is left
		// untouched.
		if (geo.width == 0 || geo.height == 0 || !isVisible()) {
			return;
		}

		setClipRectangle(gc, x, y);

		int border = fAttributes.getBorderSize();
		BmgRectangle box = fAttributes.fBoundingbox;

		int width = box.width;
		int height = box.height;

		drawBackground(gc, x, y, width, height);
		drawBorder(gc, x, y, width, height);

		// The slider is placed inside the border along the orientation axis and spans the full
		// inner size across it.
		if (this.isHorizontalOrientation) {
			x = x + border + getSliderPixelPos();
			y = y + border;
			width = getSliderPixelWidth();
			height = height - (2 * border);
		} else {
			x = x + border;
			y = y + border + getSliderPixelPos();
			width = width - (2 * border);
			height = getSliderPixelHeight();
		}

		// The foreground fill is drawn first so any area the bitmap does not cover still shows the
		// slider.
		gc.setColor(getStateFGColor());
		gc.fillRectangle(x, y, width, height);

		if (fSliderBitmap != null) {
			// The bitmap is cropped to the slider rectangle and never stretched.
			if (fSliderBitmap.getWidth() < width) {
				width = fSliderBitmap.getWidth();
			}

			if (fSliderBitmap.getHeight() < height) {
				height = fSliderBitmap.getHeight();
			}

			gc.drawImage(fSliderBitmap, x, y, 0, 0, width, height);
		}
	}

	/**
	 * Sets the number of elements the source (with which this slider is
	 * associated) contains.
	 * 
	 * @param max
	 *            number of elements
	 */
	public void setContentCount(int max) {
		fContentCount = max;
	}

	/**
	 * Returns the number of elements the source (with which this slider is
	 * associated) contains.
	 */
	public int getContentCount() {
		return fContentCount;
	}

	/**
	 * Sets the number of elements the source (with which this slider is
	 * associated) can show at the moment. This depends on the font size, in
	 * most cases.
	 */
	public void setVisibleCount(int count) {
		fVisibleCount = count;
	}

	/**
	 * Returns the number of elements the source (with which this slider is
	 * associated) can show at the moment. This depends on the font size, in
	 * most cases.
	 */
	public int getVisibleCount() {
		return fVisibleCount;
	}

	/**
	 * Sets the position of the slider. 0 is the first element displayed and
	 * contentCount-visibleCount is the last element.
	 */
	public void setSliderPosition(int pos) {
		this.fSlidePosition = pos;
	}

	/**
	 * Returns the position of the slider. 0 is the first element displayed and
	 * contentCount-visibleCount is the last element.
	 */
	public int getSliderPosition() {
		return this.fSlidePosition;
	}

	public void setSliderBitmap(BmgImage image) {
		fSliderBitmap = image;
	}

	/*
	 * Internal: returns the number of pixels the slider takes.
	 */
	private int getSliderPixelHeight() {
		int border = getAttributes().getBorderSize();
		int innerHeight = getHeight() - (2 * border);
		if (innerHeight < 0)
			innerHeight = 0;

		// With no content the slider fills the whole track, which also avoids a division by zero.
		if (fContentCount == 0)
			return innerHeight;
		// Slider length is proportional to visible/content; e.g. inner 100, visible 10, content 40
		// gives 25 pixels. The product is taken before dividing so integer division does not
		// truncate the ratio to 0.
		int height = innerHeight * fVisibleCount / fContentCount;
		if (height > innerHeight)
			height = innerHeight;
		if (height < 0)
			height = 0;
		// The minimum is applied last, so a minHeight larger than the inner height can make the
		// slider exceed the track.
		if (height < this.minHeight) {
			height = this.minHeight;
		}
		return height;
	}

	/*
	 * Internal: returns the number of pixels the slider takes.
	 */
	private int getSliderPixelWidth() {
		int border = getAttributes().getBorderSize();
		int innerWidth = getWidth() - (2 * border);
		if (innerWidth < 0)
			innerWidth = 0;

		if (fContentCount == 0)
			return innerWidth;
		// Same proportional rule as the vertical case, along the width.
		int width = innerWidth * fVisibleCount / fContentCount;
		if (width > innerWidth)
			width = innerWidth;
		if (width < 0)
			width = 0;
		if (width < this.minWidth) {
			width = this.minWidth;
		}
		return width;
	}

	/*
	 * Internal: returns the start position of the slider along its orientation.
	 */
	private int getSliderPixelPos() {
		int border = getAttributes().getBorderSize();

		if (this.isHorizontalOrientation) {
			int innerWidth = getWidth() - 2 * border;
			if (fContentCount == 0)
				return 0;
			// When the last element is visible the slider is pinned flush to the far end, hiding
			// rounding gaps from the integer division.
			if (fVisibleCount + fSlidePosition >= fContentCount) {
				return innerWidth - getSliderPixelWidth();
			}
			// Position scales the first visible index into pixels, e.g. inner 100, position 8,
			// content 40 gives 20, then it is clamped so the slider stays inside the track.
			int pos = innerWidth * fSlidePosition / fContentCount;
			if (pos > innerWidth - getSliderPixelWidth())
				pos = innerWidth - getSliderPixelWidth();
			if (pos < 0)
				pos = 0;
			return pos;
		} else {
			// vertical
			int innerHeight = getHeight() - 2 * border;
			if (fContentCount == 0)
				return 0;
			if (fVisibleCount + fSlidePosition >= fContentCount) {
				return innerHeight - getSliderPixelHeight();
			}
			// Vertical counterpart: inner height times position divided by content count, clamped
			// to the track.
			int pos = innerHeight * fSlidePosition / fContentCount;
			if (pos > innerHeight - getSliderPixelHeight())
				pos = innerHeight - getSliderPixelHeight();
			if (pos < 0)
				pos = 0;
			return pos;
		}
	}

	/**
	 * switches the scroll-bar to horizontal or vertical mode.
	 * 
	 * @param state
	 *            true -> horizontal mode, false -> vertical mode
	 */
	public void setHorizontalOrientation(boolean state) {
		this.isHorizontalOrientation = state;
	}

	/**
	 * 
	 * @see com.siemens.fsp.epos.ws_impl.mw_impl.Widget#isDirty()
	 */
	@Override
	protected boolean isDirty() {
		// Always reports dirty, so the gauge redraws on every pass; clearDirty therefore has
		// nothing to reset.
		return true;
	}

	/**
	 * 
	 * @see com.siemens.fsp.epos.ws_impl.mw_impl.Widget#clearDirty()
	 */
	@Override
	protected void clearDirty() {
	}
}
