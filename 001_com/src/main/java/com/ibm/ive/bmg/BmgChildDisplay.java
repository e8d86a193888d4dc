package com.ibm.ive.bmg;

/**
 * A child display is a display whose image is shown through an overlay
 * on a parent display.
 */
class BmgChildDisplay extends BmgDisplay {

	private BmgOverlay fOverlay;
	BmgDisplay fparent;

	/**
	 * Creates a child display at the origin of its parent, initially invisible.
	 */
	public BmgChildDisplay(BmgDisplay parent,BmgImage img, String name) {
		this(parent,img, name, 0, 0);
	}

	/**
	 * Creates a child display at the given position of its parent, initially invisible.
	 */
	public BmgChildDisplay(BmgDisplay parent,BmgImage img, String name, int x, int y) {
		super(img, name);
		fparent = parent;
		// The child's image is put on the parent invisibly; the overlay position is the child's
		// place on the parent.
		fOverlay = img.putOn(parent,x,y,false);
	}

	/** Moves the child display to a given location on its parent display.*/
	public void moveTo(int x, int y) {
		fOverlay.setOrigin( x, y);
	}

	/**
	 * Sets the visibility of the overlay associated with this display.
	 * Uses BmgOverlay.setVisible
	 * @param vis if true, display will be made visible
	 */	
	public void setVisible(boolean vis) {
		fOverlay.setVisible(vis);
	}	

	/**
	 * Method updateBegin.
	 * @param x, 
	 * @param y,
	 * @param width, 
	 * @param height 
	 */
	public void updateBegin(int x, int y, int width, int height) {
		// Child coordinates are shifted by the overlay origin into parent coordinates; hidden
		// children skip the update.
		if (isVisible()) fOverlay.getDisplay().updateBegin(x + fOverlay.getX(), y + fOverlay.getY(), width, height);
	}
	
	/**
	 * Method updateEnd.
	 * @param x, 
	 * @param y,
	 * @param width, 
	 * @param height 
	 */
	public void updateEnd(int x, int y, int width, int height) {
		// Empty areas are also skipped, unlike updateBegin, so a begin may go without a matching
		// end.
		if (isVisible() && width > 0 && height > 0)	fOverlay.getDisplay().updateEnd(x + fOverlay.getX(), y + fOverlay.getY(), width, height);
	}
	/**
	 * @see com.ibm.ive.bmg.BmgObject#open()
	 */
	public synchronized void open() {
		// Opening only shows the overlay.
		setVisible(true);
	}

	/* (non-Javadoc)
	 * @see com.ibm.ive.bmg.BmgDisplay#getGC()
	 */
	public BmgGC getGC() { return new BmgChildDisplayGC(this); }

	public boolean isVisible() { return fOverlay.isVisible(); };
	
}
