package com.siemens.fsp.epos.ws_impl.mw_impl;

/**
 * Representation of all geometrical attributes of a widget, relative to it's display parent.
 * ContainerGeometry is the analog of org.eclipse.swt.graphics.Rectangle
 * 
 */
class ContainerGeometry {

	// absolute x position on display.
	public int x;

	// absolute y position on display.
	public int y;

	// width.
	public int width;

	// height.
	public int height;

	/**
	 * clear container so
	 * width == 0 and height == 0 means no area. 
	 */
	public ContainerGeometry() {
	}

	/**
	 * Calculates the the intersection of DrawCoordinates from ws_impl.Drawable
	 * Compatible to SWT.Rectangle.intersection(Rectangle rect)
	 * 
	 * @param geo
	 *            The DrawCoordinates which act as boundary for the intersection
	 *            operation
	 * @return The intersection cut out of the two DrawCoordinates objects
	 */
	public ContainerGeometry intersection(ContainerGeometry geo) {
		// The result spans the overlap: the larger left/top edge and the smaller right/bottom
		// edge. For 0,0,10,10 and 5,5,10,10 this gives left 5, right 10, so 5,5,5,5.
		int left = (x > geo.x) ? x : geo.x;
		int top = (y > geo.y) ? y : geo.y;
		int right = (x + width < geo.x + geo.width) ? x + width : geo.x + geo.width;
		int bottom = (y + height < geo.y + geo.height) ? y + height : geo.y + geo.height;

		ContainerGeometry inter = new ContainerGeometry();
		// With no overlap the empty result is reset to origin and size 0, e.g. 0,0,5,5 against
		// 10,10,5,5 gives 0,0,0,0; touching edges keep the position with a zero size.
		inter.x = (left > right) ? 0 : left;
		inter.y = (top > bottom) ? 0 : top;
		inter.width = (right < left) ? 0 : right - left;
		inter.height = (bottom < top) ? 0 : bottom - top;

		return inter;
	}

	public ContainerGeometry union(ContainerGeometry rect) {
		// The result is the smallest box holding both, with no special case for an empty operand:
		// 0,0,0,0 united with 10,10,5,5 yields 0,0,15,15.
		int left = (x < rect.x) ? x : rect.x;
		int top = (y < rect.y) ? y : rect.y;
		int right = (x + width > rect.x + rect.width) ? x + width : rect.x
				+ rect.width;
		int bottom = (y + height > rect.y + rect.height) ? y + height : rect.y
				+ rect.height;
		ContainerGeometry geo = new ContainerGeometry();
		geo.x = left;
		geo.y = top;
		geo.height = bottom - top;
		geo.width = right - left;
		return geo;
	}

	/**
	 * Returns <True> if Coordinates to be intersected has are in the range of
	 * coordinates (null').</br>
	 * This function should be compatible to SWT.Rectangle.intersects(Rectangle
	 * rect)
	 * 
	 * @param rect
	 *            Coordinates to be intersected with this coordinates
	 * @return <True> if the coordinates to be intersected has a crossing
	 *         intersection with the rectangle, <False> otherwise. A crossing
	 *         intersection is given if at least one point of the rect param
	 *         intersects the coordinate rectangle.
	 */
	public boolean intersects(ContainerGeometry rect) {
		/*
		 * If rect is null then return false. If this coordinates is passed then return
		 * true
		 */
		if (rect == null)
			return false;
		else if (rect == this)
			return true;
		else
			return !(rect.x >= this.x + this.width
					|| rect.y >= this.y + this.height
					|| rect.x + rect.width <= this.x || rect.y + rect.height <= y);
	}

	/**
	 * check if point is in this geometry
	 * 
	 * @param x
	 *            point x
	 * @param y
	 *            point y
	 * @return true if point is on this geometry, false if its outside
	 */
	public boolean contains(int x, int y) {
		// The right and bottom edges are exclusive, so on a 10 wide geometry at x 0 the point x 10
		// is outside.
		if ((x >= this.x && y >= this.y)
				&& (x - this.x < this.width && y - this.y < this.height))
			return true;
		else
			return false;
	}

	/**
	 * intersect a given region, this geometry will be intersected to his new
	 * size
	 * 
	 * @param x
	 *            region start x
	 * @param y
	 *            region start y
	 * @param width
	 *            region width
	 * @param height
	 *            region height
	 */
	public void intersect(int x, int y, int width, int height) {

		// Same overlap rule as intersection(), but this instance is changed in place instead of a
		// new one being returned.
		int left = (this.x > x) ? this.x : x;
		int top = (this.y > y) ? this.y : y;
		int right = (this.x + this.width < x + width) ? this.x + this.width : x + width;
		int bottom = (this.y + this.height < y + height) ? this.y + this.height : y + height;

		// All four edges are computed before any field is written, because the edges read the
		// current x, y, width and height.
		this.x = (left > right) ? 0 : left;
		this.y = (top > bottom) ? 0 : top;
		this.width = (right < left) ? 0 : right - left;
		this.height = (bottom < top) ? 0 : bottom - top;
	}

	/**
	 * @return simple debug info
	 */
	public String debugString() {
		return new StringBuffer("absX:").append(this.x).append(" absY:")
				.append(this.y).append(" width:").append(this.width).append(
						" height: ").append(this.height).toString();
	}
}
