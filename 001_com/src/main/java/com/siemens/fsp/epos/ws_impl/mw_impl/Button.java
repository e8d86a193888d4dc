package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.IButton;
import com.siemens.fsp.epos.ws.mw.IDecoratedImage;
import com.siemens.fsp.epos.ws.mw.IFocusChangeCallback;
import com.siemens.fsp.epos.ws.mw.IMouseCallback;
import com.siemens.fsp.epos.ws.mw.IWidgetAttributes;

/**
 * Implements a button.
 */
class Button extends FocusWidget implements IButton {
	private static final int MAX_STATE_SIZE = 4; // number of button states
	/**
	 * Image states 4..7 fill blink slot 0 and states 8..11 fill slot 1 of tuple iconState % 4.
	 * Example: state 9 gives tuple 1, slot 1.
	 */
	private static final int BLINK_OFF_OFFSET = 8;
	// compound widgets which handles rolling, alignment and border for text
	protected ButtonText fText1;
	protected ButtonText fText2;
	private BlinkAnimator fBlinkAnimator = new BlinkAnimator(this);
	private BmgOverlay fOverlay;
	/**
	 * Indexed by button state 0..3. Index 0 is the fallback image for states without their own
	 * image.
	 */
	protected DecoratedImage fStillImages[] = new DecoratedImage[MAX_STATE_SIZE];
	protected DecoratedImage fBlinkTupleImages[][] = new DecoratedImage[MAX_STATE_SIZE][2];
	protected BmgPoint[] fOffsets;

	/**
	 * This constructor leaves fText1 and fText2 null, but drawing, dirty checks and freeResources
	 * all dereference them.
	 */
	public Button() {
	}

	public Button(int x, int y, int width, int height) {
		super(x, y, width, height);
		fText1 = new ButtonText(this);
		fText2 = new ButtonText(this);
	}

	/**
	 * This will draw the Object
	 * 
	 * @param gc
	 *            The Graphic Context to be used for drawing
	 * @param x
	 *            The x - coordinate where the Object has to be drawn
	 * @param y
	 *            The Y - coordinate where the Object has to be drawn
	 */
	protected void drawYourself(BmgGC gc, int x, int y) {
		// Nothing is drawn unless this button, one of its texts or its parent is dirty.
		if (!isDirty()) {
			return;
		}

		// If no size is specified, either by autosize or user, then draw nothing
		ContainerGeometry geo = getDrawCoordinates();
		if (geo.width == 0 || geo.height == 0) {
			return;
		}

		// The order matters: background, then border, then the overlay is positioned before text
		// and icon use it.
		setClipRectangle(gc, x, y);

		/*
		 * Draw the background by calling the draw background fuction of the base
		 * class
		 */
		BmgRectangle bbox = getBoundingBox();
		drawBackground(gc, x, y, bbox.width, bbox.height);

		// Draw the border
		drawBorder(gc, x, y, bbox.width, bbox.height);

		ensureOverlayAt(x, y);

		// Draw the text
		drawText(gc, x, y);

		// draw the icon
		drawIcon(gc, x, y);

		// The blink overlay is moved to the bottom of this button's list on every redraw.
		setImageToBack();

		// The dirty flag is cleared only after a full draw, so the early returns leave the button
		// dirty.
		clearDirty();
	}

	/**
	 * Draw both (up to two) texts associated with a button
	 * @param gc
	 *            The drawing Context
	 * @param x
	 *            The x - value of point in Parent-coordinates
	 * @param y
	 *            The y - value of point in Parent-coordinates
	 */

	protected void drawText(BmgGC gc, int x, int y) {
		fText1.drawYourself(gc, x, y);
		fText2.drawYourself(gc, x, y);
	}

	/**
	 * Draw the Icon and takes care of blinking mode
	 * @param gc
	 *            The drawing Context
	 * @param x
	 *            The x - value of point in Parent-coordinates
	 * @param y
	 *            The y - value of point in Parent-coordinates
	 */

	protected void drawIcon(BmgGC gc, int x, int y) {
		// Type 12 maps to fOffsets[2], the icon offset.
		BmgPoint offset = getChildOffset(IButton.ICON); // icon
		int cx = fAttributes.getHorizontalOffset() + offset.x;
		int cy = fAttributes.getVerticalOffset() + offset.y;
		ContainerGeometry geo = getDrawCoordinates();
		fBlinkAnimator.setup(cx, cy, geo.width, geo.height);
		if (!fBlinkAnimator.isBlinking()) {
			if (getCurrentImage().getMainImage() == null) {
				fBlinkAnimator.stop();
			} else {
				fBlinkAnimator.replaceImage(getCurrentImage().getDecoratedImage());
				fBlinkAnimator.show();
			}
		} else {
			DecoratedImage[] requestedBlinkImages = getCurrentBlinkImageTuple();
			// Both images of the tuple are needed for blinking.
			if (requestedBlinkImages[0] == null || requestedBlinkImages[1] == null) {
				fBlinkAnimator.stop();
			} else {
				fBlinkAnimator.replaceImages(requestedBlinkImages[0].getDecoratedImage(), requestedBlinkImages[1].getDecoratedImage());
				fBlinkAnimator.show();
			}
		}
	}

	private DecoratedImage[] getCurrentBlinkImageTuple() {
		return fBlinkTupleImages[getValidState()];
	}

	private DecoratedImage getCurrentImage() {
		int state = getValidState();
		DecoratedImage currentImage = fStillImages[state];
		// Falls back to state 0. This requires that the state 0 image has been set.
		if (currentImage == null)
			currentImage = fStillImages[0];
		currentImage.setBackgroundcolor(getStateBGColor());
		return currentImage;
	}

	private boolean isIconBlinking() {
		return fBlinkAnimator.isBlinking();
	}

	/**
	 * free any resources before destroying Button object
	 */
	public void freeResources() {
		fText1.freeResources();
		fText2.freeResources();
		if (fBlinkAnimator != null)
			fBlinkAnimator.dispose();
	}

	public void setActivated(int x, int y) {
		if (fAutoActivation) {
			prepareForActivation();
			refresh();
		}
		// Mode 1 is sent whether or not auto-activation changed the look.
		triggerMouseEvent(x, y, IMouseCallback.CB_PRESSED);
	}

	protected void initializeAttributes() {
		fAttributes = new WidgetAttribute();
		getAttributes().setBorder(0);
		getAttributes().setMargins(0, 0);
		getAttributes().setVAlign(IWidgetAttributes.ALIGN_TOP);
		getAttributes().setHAlign(IWidgetAttributes.ALIGN_LEFT);
		// offsets of text 1, text 2 and icon
		fOffsets = new BmgPoint[3];
		for (int i = 0; i < fOffsets.length; i++) {
			fOffsets[i] = new BmgPoint(0, 0);
		}
	}

	public void setDeactivated(int x, int y) {
		if (fAutoActivation) {
			restorePreActivationState();
			refresh();
		}
		// mode 2 when released inside the button, mode 3 otherwise
		if (containsPoint(x, y)) {
			triggerMouseEvent(x, y, IMouseCallback.CB_RELEASED);
		} else {
			triggerMouseEvent(x, y, IMouseCallback.CB_RELEASE_OUTSIDE);
		}
	}

	/**
	 * Method manage
	 */
	public void manage() {
		int dx = getAttributes().getHorizontalOffset();
		int dy = getAttributes().getVerticalOffset();

		BmgRectangle box = getBoundingBox();
		// This requires a state 0 image. Its size drives auto-sizing.
		BmgImage ref = fStillImages[0].getMainImage();
		if (ref != null) {
			int w = box.width;
			int h = box.height;
			if (isAutoSize('x')) {
				// The offset is added on both sides. Example: a 40-pixel-wide image with offset 5
				// gives width 50.
				w = ref.getWidth() + 2 * dx;
			}
			if (isAutoSize('y')) {
				h = ref.getHeight() + 2 * dy;
			}
			fAttributes.setExtent(w, h);
		}

		translateCoordinates();

		translateChildCoordinates(IButton.TEXT1);
		translateChildCoordinates(IButton.TEXT2);

		fIsManaged = true;
	}

	/**
	 * translate Button-Text coordinates
	 * @param type
	 *            identifies Text1 (10), Text2 (11)
	 */
	protected void translateChildCoordinates(int type) {

		BmgRectangle box = getBoundingBox();
		BmgFont fnt = fAttributes.getFont();
		switch (type) {
		// Any type other than 11 is treated as text 1.
		case IButton.TEXT2:
			fText2.manage(box, this.getChildOffset(IButton.TEXT2), fnt);
			break;
		case IButton.TEXT1:
		default:
			fText1.manage(box, this.getChildOffset(IButton.TEXT1), fnt);
			break;
		}
	}

	/**
	 * Set the focus for this component to be owned by it for all future events
	 */
	public void setFocussed() {
		requestFocusGain(IFocusChangeCallback.CB_MANUAL);
	}

	/**
	 * This Method creates MouseCallback Objects and Triggers the Event loop
	 * 
	 * @param x
	 *            The X Coordinate
	 * @param y
	 *            The Y Coordinate
	 * @param mode
	 *            The MouseCallback type
	 */
	protected void triggerMouseEvent(int x, int y, int mode) {
		MouseCallback cb;

		cb = new MouseCallback(mode, x, y);
		cb.setWidget(this);
		cb.setContext(getScreen());

		super.triggerEvent(cb);
	}

	/**
	 * Get the Blink Mode of text 1, text 2 or the icon
	 * 
	 * @param type -
	 *            10 for text 1, 11 for text 2, 12 for the icon
	 */
	public boolean getBlinkMode(int type) {
		switch (type) {
		case IButton.TEXT1:
			return fText1.getBlinkMode();
		case IButton.TEXT2:
			return fText2.getBlinkMode();
		case IButton.ICON:
			return isIconBlinking();
		}
		return false;
	}

	/**
	 * Get the text of a given item
	 * 
	 * @param type
	 *            10 for text 1, 11 for text 2
	 */
	public String getText(int type) {
		switch (type) {
		case IButton.TEXT1:
			return fText1.getTextString();
		case IButton.TEXT2:
			return fText2.getTextString();
		}
		return null;
	}

	/**
	 * Get the roll attribute for a given item
	 * 
	 * @param type
	 *            11 for text 2, otherwise text 1
	 */
	public boolean getTextRollMode(int type) {
		ButtonText lbl = fText1;
		if (type == IButton.TEXT2) {
			lbl = fText2;
		}
		return lbl.getRollMode();
	}

	/**
	 * This sets a blink for an Item
	 * 
	 * @param type
	 *            10 for text 1, 11 for text 2, 12 for the icon
	 * @param on -
	 *            true or false
	 */
	public void setBlinkMode(int type, boolean on) {
		// The current mode is compared before the change, so the dirty flag is set only on an
		// actual toggle.
		if (getBlinkMode(type) != on) {
			fAttributes.setDirty();
		}
		switch (type) {
		case IButton.TEXT1:
			fText1.setBlinkMode(on);
			break;
		case IButton.TEXT2:
			fText2.setBlinkMode(on);
			break;
		case IButton.ICON:
			fBlinkAnimator.enableBlinking(on);
			break;
		}
	}

	/**
	 * This sets an image for the icon based on the state
	 * 
	 * @param iconState -
	 *            the button state; values from 4 on set blink images
	 * @param img
	 *            the real image
	 */
	public IDecoratedImage setImage(int iconState, BmgImage img) {
		fAttributes.setDirty();
		DecoratedImage dImage = new DecoratedImage(img, this);
		// States below 0 would throw an exception when indexing fStillImages.
		if (iconState >= MAX_STATE_SIZE) {
			setBlinkImageTuple(iconState, dImage);
		} else {
			// The replaced image's cached data is released before the new image takes its slot.
			if (fStillImages[iconState] != null)
				clearImageCache(fStillImages[iconState]);
			fStillImages[iconState] = dImage;
		}
		return dImage;
	}

	private void setBlinkImageTuple(int iconState, DecoratedImage image) {
		// Both 4..7 and 8..11 map to tuples 0..3. BLINK_OFF_OFFSET decides which slot of the pair
		// is used.
		int tupleIndex = iconState % MAX_STATE_SIZE;
		int secondaryIndex = iconState >= BLINK_OFF_OFFSET ? 1 : 0;

		DecoratedImage[] imageTuple = fBlinkTupleImages[tupleIndex];
		if (imageTuple == null) {
			imageTuple = new DecoratedImage[2];
		} else if (imageTuple[secondaryIndex] != null) {
			clearImageCache(imageTuple[secondaryIndex]);
		}

		if (imageTuple[secondaryIndex] != image) {
			imageTuple[secondaryIndex] = image;
			fAttributes.setDirty();
		}
	}

	private void clearImageCache(DecoratedImage img) {
		if (img == null) {
			return;
		}

		if (img.getDisposableImage() != null) {
			// The image is unregistered from the animator before it is disposed, so the animator
			// does not keep a disposed image.
			fBlinkAnimator.unregisterImage(img.getDisposableImage());
			img.dispose();
		}
	}

	/**
	 * This sets an offset for an item
	 * 
	 * @param type
	 *            10 for text 1, 11 for text 2, 12 for the icon
	 * @param xOffs
	 *            value for x offset
	 * @param yOffs
	 *            value for y offset
	 */
	public void setItemOffset(int type, int xOffs, int yOffs) {
		BmgPoint oldOffset = getChildOffset(type);
		// The dirty flag is set only on a real change. Unknown types return null here and are then
		// ignored by setChildOffset.
		if (oldOffset != null && (oldOffset.x != xOffs || oldOffset.y != yOffs)) {
			fAttributes.setDirty();
		}
		this.setChildOffset(type, xOffs, yOffs);
	}

	/**
	 * Returns the offset of the child
	 * 
	 * @param type
	 *            10 for text 1, 11 for text 2, 12 for the icon
	 */
	protected BmgPoint getChildOffset(int type) {
		int index = type - 10;
		if ((index < 0) || (index > 2)) {
			return null;
		}
		return fOffsets[index];
	}

	/**
	 * Sets the offset of the child
	 * 
	 * @param type
	 *            10 for text 1, 11 for text 2, 12 for the icon
	 * @param x -
	 *            x relative position
	 * @param y -
	 *            y relative position
	 */
	protected void setChildOffset(int type, int x, int y) {
		int indx = type - 10;
		if ((indx < 0) || (indx > 2)) {
			return;
		}
		fOffsets[indx].x = x;
		fOffsets[indx].y = y;
	}

	/**
	 * This function sets the texts at an particular item
	 * 
	 * @param type
	 *            11 for text 2, otherwise text 1
	 * @param text
	 *            String text
	 */
	public void setText(int type, String text) {
		setTextWithStyle(type, text, false);
	}

	/**
	 * This function sets a transparent text
	 * 
	 * @param type
	 *            11 for text 2, otherwise text 1
	 * @param text
	 *            string text
	 */
	public void setTransparentText(int type, String text) {
		setTextWithStyle(type, text, true);
	}

	protected void setTextWithStyle(int type, String text, boolean isTransparent) {
		switch (type) {
		case IButton.TEXT2:
			fText2.setTransparency(isTransparent);
			fText2.setText(text);
			break;
		case IButton.TEXT1:
		default:
			fText1.setTransparency(isTransparent);
			fText1.setText(text);
			break;
		}

		// Before manage() has run, layout is deferred. manage() then lays out both texts.
		if (isManaged()) {
			translateChildCoordinates(type);
		}
	}

	/**
	 * Sets the roll mode of text 1 (type 10) or otherwise text 2.
	 * 
	 * @param type
	 * @param on
	 */
	public void setTextRollMode(int type, boolean on) {
		// Unlike getTextRollMode, type 10 selects text 1 here and every other value selects text
		// 2.
		if (type == IButton.TEXT1) {
			fText1.setRollMode(on);
		} else {
			fText2.setRollMode(on);
		}
	}

	protected BmgOverlay getOverlay() {
		if (fOverlay == null) {
			ensureOverlayAt(0, 0);
		}
		// Each call creates and attaches a new child overlay. If no draw has happened yet, the
		// parent overlay starts at origin 0,0.
		BmgOverlay animationOverlay = new BmgOverlay(null, false);
		fOverlay.addOverlay(animationOverlay);
		return animationOverlay;
	}

	private void ensureOverlayAt(int x, int y) {
		if (fOverlay == null) {
			fOverlay = new BmgOverlay(null, true);
			super.getOverlay().addOverlay(fOverlay);
		}
		// The origin is updated on every draw so the overlays follow the button's position.
		fOverlay.setOrigin(x, y);
		fOverlay.setClipRectangle(0, 0, -1, -1);
	}

	private void setImageToBack() {
		BmgOverlay graphicOverlay = fBlinkAnimator.getOverlay();
		if (graphicOverlay != null) {
			fOverlay.getOverlayList().moveToBottom(graphicOverlay);
		}
	}

	protected void updateVisiblity() {
		if (fOverlay != null) {
			fOverlay.setVisible(isVisible());
		}
	}

	protected boolean isDirty() {
		// A dirty parent forces a redraw of this button, even when its own flags are clear.
		if (fParent != null && ((Drawable) fParent).isDirty())
			return true;
		if (fAttributes.isDirty() || fText1.isDirty() || fText2.isDirty())
			return true;
		else
			return false;

	}

	protected void clearDirty() {
		fAttributes.clearDirty();
		fText1.clearDirty();
		fText2.clearDirty();
	}

}
