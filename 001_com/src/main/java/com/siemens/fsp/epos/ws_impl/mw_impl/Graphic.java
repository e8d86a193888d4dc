package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.IDecoratedImage;
import com.siemens.fsp.epos.ws.mw.IGraphic;
import com.siemens.fsp.epos.ws.mw.IWidgetAttributes;

/**
 * This class handles the drawing of an image. It supports an alternate image as
 * well as sequential images for animation.
 * 
 */
class Graphic extends Widget implements IGraphic {
	/**
	 * The component to blink the image with an alternate one
	 */
	private BlinkAnimator fBlinkAnimator = new BlinkAnimator(this);

	/**
	 * the main image and alternate image
	 */
	private DecoratedImage[] fDecoratorImages = new DecoratedImage[2];

	/**
	 * Index of the alternate image
	 */
	final static int sBlinkOn = 1;
	
	/**
	 * Index of the main image
	 */
	final static int sBlinkOff = 0;

	/**
	 * Creates the Graphic with the specified size and position
	 * 
	 * @param x
	 *            x-position of the left upper corner
	 * @param y
	 *            y-position of the left upper corner
	 * @param width
	 *            with in pixels
	 * @param height
	 *            height in pixels
	 */
	public Graphic(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	/**
	 * Creates the Graphic
	 */
	public Graphic() {
		super();
	}

	public IDecoratedImage setImage(BmgImage img) {
		fAttributes.setDirty();
		DecoratedImage image = new DecoratedImage(img, this);
		// The previous main image's cached image is unregistered from the animator and disposed
		// before it is replaced, so the animator never holds a disposed image.
		clearImageCache(fDecoratorImages[sBlinkOff]);
		fDecoratorImages[sBlinkOff] = image;
		return image;
	}

	public IDecoratedImage setAlternateImage(BmgImage alternateImage) {
		// mark as dirty
		if (fDecoratorImages[sBlinkOff] != null
				&& alternateImage != fDecoratorImages[sBlinkOff].getMainImage()) {
			fAttributes.setDirty();
		}

		DecoratedImage image = new DecoratedImage(alternateImage, this);
		clearImageCache(fDecoratorImages[sBlinkOn]);
		fDecoratorImages[sBlinkOn] = image;
		return image;
	}

	private void clearImageCache(DecoratedImage img) {

		if (img == null)
			return;

		if (img.getDisposableImage() != null) {

			fBlinkAnimator.unregisterImage(img.getDisposableImage());
			img.dispose();
		}
	}

	public IDecoratedImage getImage() {
		return fDecoratorImages[sBlinkOff];
	}

	protected void drawYourself(BmgGC gc, int x, int y) {

		// Without a main image the animator is stopped, so nothing keeps blinking a stale picture.
		if (!hasValidImage()) {
			fBlinkAnimator.stop();
			return;
		}

		// Unchanged widgets skip redrawing; the dirty flag is cleared only after a full draw.
		if (!this.isDirty()) {
			return;
		}

		setClipRectangle(gc, x, y);
		drawBackground(gc, x, y);

		if (this.isVisible()) {
			manageBackgroundColors();
			manageAnimator(x, y);
			fBlinkAnimator.show();
		} else {
			fBlinkAnimator.stop();
		}
		this.clearDirty();
	}

	protected BmgOverlay getOverlay() {
		BmgOverlay rv;
		// Each call creates a new child overlay attached to the parent's overlay, so repeated
		// calls add more overlays.
		rv = new BmgOverlay(null, false);
		super.getOverlay().addOverlay(rv);

		return rv;
	}

	private synchronized void drawBackground(BmgGC gc, int x, int y) {

		BmgRectangle box = getBoundingBox();

		if (!isVisible()) {
			((GraphicObject) getParent()).drawBackground(gc, x, y, box.width,
					box.height);
		} else {
			drawBackground(gc, x, y, box.width, box.height);

			drawBorder(gc, x, y, box.width, box.height);
		}
	}

	/**
	 * Positions the animator inside the content area of the widget.
	 */
	private void manageAnimator(int x, int y) {
		ensureAnimationImages();

		if (!isValid())
			return;

		ContainerGeometry geo = getDrawCoordinates();
		int cx = fAttributes.getHorizontalOffset();
		int cy = fAttributes.getVerticalOffset();

		// The content area is the drawing area minus the offsets on both sides, e.g. width 50 with
		// offset 5 gives 40.
		int cwidth = geo.width - 2 * cx;
		int cheight = geo.height - 2 * cy;
		int dx = getXPos(cwidth) + cx;
		int dy = getYPos(cheight) + cy;

		fBlinkAnimator.setup(x + dx, y + dy, cwidth, cheight);
	}

	protected void ensureAnimationImages() {
		// The names are swapped against the slot indices: imgOff holds the alternate image and
		// imgOn the main one. Without an alternate image the animator shows only the main image.
		BmgImage imgOff = getDecoratedImage(sBlinkOn);
		BmgImage imgOn = getDecoratedImage(sBlinkOff);
		if (imgOff == null) {
			fBlinkAnimator.replaceImage(imgOn);
		} else {
			fBlinkAnimator.replaceImages(imgOn, imgOff);
		}
	}

	protected int getXPos(int width) {

		int align = getAttributes().getHAlign();
		int xPos = 0;
		// Alignment is computed from the main image only; the alternate image is assumed to be the
		// same size.
		int imgLen = getDecoratedImage(sBlinkOff).getWidth();

		// alignment codes of the widget attributes
		switch (align) {
		// Centering is clamped at 0 so a wide image starts at the left edge. Right alignment (3)
		// is not clamped and may go negative.
		case IWidgetAttributes.ALIGN_CENTER:
			xPos = Math.max((width - imgLen) / 2, 0);
			break;
		case IWidgetAttributes.ALIGN_RIGHT:
			xPos = width - imgLen;
			break;
		case IWidgetAttributes.ALIGN_LEFT:
			xPos = 0;
			break;
		default:
			break;
		}
		return xPos;
	}

	protected int getYPos(int height) {
		int align = getAttributes().getVAlign();

		int yPos = 0;
		int imgHeight = getDecoratedImage(sBlinkOff).getHeight();

		// alignment codes of the widget attributes
		switch (align) {
		// Vertical codes differ from the horizontal ones: here 2 is top and 3 bottom, both clamped
		// at 0.
		case IWidgetAttributes.ALIGN_CENTER:
			yPos = Math.max(0, (height - imgHeight) / 2);
			break;
		case IWidgetAttributes.ALIGN_TOP:
			yPos = 0;
			break;
		case IWidgetAttributes.ALIGN_BOTTOM:
			yPos = Math.max(0, height - imgHeight);
			break;
		default:
			break;
		}
		return yPos;
	}

	/**
	 * Function is called during creation of an Object. Used to set default
	 * values for attributes
	 */
	protected void initializeAttributes() {
		super.initializeAttributes();
		getAttributes().setBorder(0);
		getAttributes().setMargins(0, 0);
		getAttributes().setHAlign(IWidgetAttributes.ALIGN_CENTER);
		getAttributes().setVAlign(IWidgetAttributes.ALIGN_CENTER);
	}

	/**
	 * Frees the resources used (like images,....)
	 */
	public void freeResources() {
		fBlinkAnimator.dispose();
		// dispose the main and the alternate image
		if (this.fDecoratorImages[Graphic.sBlinkOff] != null) {
			fDecoratorImages[Graphic.sBlinkOff].dispose();
		}
		if (this.fDecoratorImages[Graphic.sBlinkOn] != null) {
			fDecoratorImages[Graphic.sBlinkOn].dispose();
		}
	}

	/**
	 * Manages this widget. This calculates the size of this widget.
	 */
	public void manage() {
		if (!hasValidImage()) {
			return;
		}

		manageBackgroundColors();

		BmgImage image = getDecoratedImage(Graphic.sBlinkOff);

		// update bounding box
		BmgRectangle box = fAttributes.getBoundingBox();
		int w = box.width;
		int h = box.height;
		// Auto-size wraps the image plus offsets on both sides, e.g. image 30 wide with offset 4
		// gives 38.
		if (isAutoSize('x')) {
			int dx = getAttributes().getHorizontalOffset();
			w = image.getWidth() + 2 * dx;
		}
		if (isAutoSize('y')) {
			int dy = getAttributes().getVerticalOffset();
			h = image.getHeight() + 2 * dy;
		}

		fAttributes.setExtent(w, h);
		translateCoordinates();
		fIsManaged = true;
	}

	private boolean hasValidImage() {
		return fDecoratorImages[Graphic.sBlinkOff] != null
				&& fDecoratorImages[Graphic.sBlinkOff].getMainImage() != null;
	}

	public boolean getBlinkMode() {
		return fBlinkAnimator.isBlinking();
	}

	public void setBlinkMode(boolean value) {
		// needs invalidation if blink mode is changed
		boolean isBlinkModeChanged = getBlinkMode() ^ value;
		if (isBlinkModeChanged)
			fAttributes.setDirty();

		fBlinkAnimator.enableBlinking(value);

		// A changed mode is shown immediately when visible instead of waiting for the next draw.
		if (isBlinkModeChanged && this.isVisible()) {
			fBlinkAnimator.show();
		}

	}

	private boolean isValid() {
		return fBlinkAnimator.hasValidContents();
	}

	private BmgImage getDecoratedImage(int i) {
		// the image slot may be empty
		if (fDecoratorImages[i] == null)
			return null;
		return fDecoratorImages[i].getDecoratedImage();
	}

	private void manageBackgroundColors() {
		if (fDecoratorImages[sBlinkOff] != null) {
			fDecoratorImages[sBlinkOff].setBackgroundcolor(getStateBGColor());
		}

		if (fDecoratorImages[sBlinkOn] != null) {
			fDecoratorImages[sBlinkOn].setBackgroundcolor(getStateBGColor());
		}
	}

	protected void updateVisiblity() {
		if (!isVisible()) {
			fBlinkAnimator.hide();
		}
	}

	/**
	 * 
	 * @see com.siemens.fsp.epos.ws_impl.mw_impl.Widget#isDirty()
	 */
	@Override
	protected boolean isDirty() {
		// A dirty parent forces a redraw, since the parent may have painted over this widget's
		// area.
		if (((Drawable) fParent).isDirty()) {
			return true;
		}
		return fAttributes.isDirty();
	}

	/**
	 * 
	 * @see com.siemens.fsp.epos.ws_impl.mw_impl.Widget#clearDirty()
	 */
	@Override
	protected void clearDirty() {
		fAttributes.clearDirty();
	}
}
