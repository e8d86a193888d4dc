package com.ibm.ive.bmg;

import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.IncarnationWalker;
import com.ibm.ive.bmg.incarnation.OverlayIncarnation;

import java.util.ArrayList;

/**
 * BmgOverlay are graphic composition items used by BmgDisplay to display user's data. They act as
 * "framebuffer sub-window". Each BmgOverlay contains a BmgImage and can be made visible, invisible,
 * repositioned and animated using a BmgAnimation. Overlays are included in a hierarchical structure
 * and all the sub-overlays are included in the overlay area and displayed the window of the parent
 * overlay. BmgDisplay is the top level overlay.
 */
public class BmgOverlay extends BmgObject implements BmgOverlayOwner {

	public final static int FLAG_CLIP_PARENT = 0x000002;

	/* Set all by ctor */
	boolean fVisible;

	BmgOverlayOwner fOwner;

	/* Managed by setOrigin */
	private int fX;
	private int fY;

	/* Managed by setImage */
	private BmgImage fImage;

	/* Managed by setOpacity */
	private int fOpacity = 255;

	/*
	 * Taken from the image offsets; added to fX and fY when the incarnations are synchronized.
	 */
	private int fOffsetX;
	private int fOffsetY;

	private BmgRectangle fClipping = new BmgRectangle();

	private int fPixel;

	/* Managed by BmgOverlayList */
	BmgOverlayList fChildren = new BmgOverlayList(this);

	private ArrayList<BmgAnimation> fAnimations = new ArrayList<BmgAnimation>();

	static int DEFAULT_WIGHT = 50;

	int fWeight = DEFAULT_WIGHT;

	/**
	 * Overlay flags, see {@link #FLAG_CLIP_PARENT}.
	 */
	protected int fFlags = FLAG_CLIP_PARENT;

	/**
	 * Query the opacity of this overlay.
	 * 
	 * @return the opacity.
	 */
	public int getOpacity() {
		return fOpacity;
	}

	/**
	 * Set the opacity of this overlay. Values outside 0..255 are replaced by 255.
	 * 
	 * @param opacity
	 */
	public void setOpacity(int opacity) {
		// Out-of-range values fall back to fully opaque, e.g. 300 and -1 both become 255.
		if ((opacity > 255) | (opacity < 0)) {
			fOpacity = 255;
		} else {
			fOpacity = opacity;
		}
		sync(true);
	}

	/**
	 * Create an overlay for the given image. The overlay is visible.
	 * 
	 * @param image
	 */
	public BmgOverlay(BmgImage image) {
		this(image, true);
	}

	/**
	 * Create an overlay for the given image with a starting visibility state.
	 * 
	 * @param image
	 * @param visible
	 */
	public BmgOverlay(BmgImage image, boolean visible) {
		this(image, 0, 0, visible);
	}

	/**
	 * Create an overlay for the given image with a fixed position.
	 * 
	 * @param image
	 * @param x
	 * @param y
	 * @param visible
	 */
	public BmgOverlay(BmgImage image, int x, int y, boolean visible) {
		// With no image, the clip width and height are -1.
		this(image, x, y, visible, 0, 0, image == null ? -1 : image.getWidth(),
				image == null ? -1 : image.getHeight());
	}

	/**
	 * Create an overlay for the given image with a fixed position. Can define the given image will
	 * only be partially clipped
	 * 
	 * @param image
	 * @param x
	 * @param y
	 * @param visible
	 * @param clip_x
	 * @param clip_y
	 * @param clip_width
	 * @param clip_height
	 */
	public BmgOverlay(BmgImage image, int x, int y, boolean visible, int clip_x, int clip_y,
			int clip_width, int clip_height) {
		fX = x;
		fY = y;
		fVisible = visible;
		fImage = image;
		// The image offsets are fixed at construction; setImage does not update them.
		fOffsetX = image == null ? 0 : image.getHorizontalOffset();
		fOffsetY = image == null ? 0 : image.getVericalOffset();
		fClipping.x = clip_x;
		fClipping.y = clip_y;
		fClipping.width = clip_width;
		fClipping.height = clip_height;

		// hold a reference on the image while this overlay uses it
		if (fImage != null) {
			// Every reference taken here is released in dispose or when the image is replaced.
			fImage.reference();
		}
	}

	/**
	 * Check if this overlay is visible.
	 * 
	 * @return <code>true</code> if the object is visible.
	 */
	public boolean isVisible() {
		return fVisible;
	}

	/**
	 * Turn the overlay visible or not.
	 * 
	 * @param visible
	 */
	public void setVisible(boolean visible) {
		if (fVisible == visible) {
			return;
		}

		fVisible = visible;
		sync(true);
	}

	/**
	 * Change the overlay origin.
	 * 
	 * @param x
	 * @param y
	 */
	public void setOrigin(int x, int y) {
		if (fX == x && fY == y) {
			return;
		}

		fX = x;
		fY = y;
		sync(true);
	}

	/**
	 * Change the displayed BmgImage.
	 * 
	 * @param img
	 */
	public void setImage(BmgImage img) {
		if (fImage == img) {
			return;
		}

		BmgImage oldImage = fImage;

		// The new image is referenced and synced before the old one is released, so the old one is
		// not dropped while incarnations still show it.
		fImage = img;
		if (img != null) {
			img.reference();
		}

		sync(true);

		// safe to deReference old image now
		if (oldImage != null) {
			oldImage.deReference();
		}
	}

	/**
	 * Remove this overlay from its owner. This overlay can then be re-included in another
	 * display.
	 */
	public void remove() {
		// Check to see if this overlay has been added to an owner
		if (fOwner != null) {
			fOwner.removeOverlay(this);
			fOwner = null;
		}
	}

	void redraw() {
		sync(true);
	}

	private void sync(boolean update) {

		// An overlay with no owner keeps its state but pushes nothing to incarnations.
		if (fOwner == null) {
			return;
		}

		if (fOwner.isDisposed()) {
			throw new BmgError("The owner " + fOwner + " of " + //$NON-NLS-1$ //$NON-NLS-2$
					this + " is already disposed"); //$NON-NLS-1$
		}

		IncarnationWalker walker = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				syncTo(inc, update);
			}
		};
		walkIncarnations(walker);
	}

	/**
	 * Pushes the current state, the position shifted by the offset, to one incarnation.
	 */
	private void syncTo(Incarnation inc, boolean update) {
		((OverlayIncarnation) inc).sync(fX + fOffsetX, fY + fOffsetY, fOpacity, fVisible, update,
				fClipping.x, fClipping.y, fClipping.width, fClipping.height, fPixel, fFlags, fImage);
	}

	/**
	 * Returns the display of this overlay's owner.
	 */
	public BmgDisplay getDisplay() {
		// Throws NullPointerException when the overlay has no owner.
		return fOwner.getDisplay();
	}

	/**
	 * Query the Overlay X position
	 */
	public int getX() {
		return fX;
	}

	/**
	 * Query the Overlay Y position
	 */
	public int getY() {
		return fY;
	}

	protected void finalize() {
		// Detaching from the owner comes first so the owner list does not keep a disposed overlay.
		remove();
		super.finalize();
	}

	/**
	 * Get the overlay BmgImage.
	 * 
	 * @return the overlay underlying image.
	 */
	public BmgImage getImage() {
		return fImage;
	}

	/* package */void notifyAnimationAttached(final BmgAnimation ani) {
		fAnimations.add(ani);

		IncarnationWalker walker = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				// Requesting the incarnation makes each residence of this overlay create one for
				// the animation.
				inc.getResidence().getIncarnation(ani);
			}
		};
		walkIncarnations(walker);
	}

	/* package */void notifyAnimationDetached(BmgAnimation ani) {
		fAnimations.remove(ani);
	}

	public BmgRectangle getClipRectangle() {
		// A copy is returned so callers cannot change the clipping without a sync.
		return new BmgRectangle(fClipping);
	}

	public void setClipRectangle(BmgRectangle clipRect) {
		setClipRectangle(clipRect.x, clipRect.y, clipRect.width, clipRect.height);
	}

	public void setClipRectangle(int x, int y, int width, int height) {
		if (fClipping.x == x && fClipping.y == y && fClipping.width == width
				&& fClipping.height == height) {
			return;
		}

		fClipping.x = x;
		fClipping.y = y;
		fClipping.width = width;
		fClipping.height = height;

		sync(true);
	}

	/* let every incarnation update its list of children */
	public void refreshOverlays() {
		IncarnationWalker walker = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				((OverlayIncarnation) inc).updateChildrenList();
			}
		};
		walkIncarnations(walker);
	}

	public void addOverlay(BmgOverlay ovl) {
		// Adding an existing child does not move it to the top.
		if (fChildren.contains(ovl)) {
			return;
		}

		// detach from the previous owner first
		if (ovl.fOwner != null) {
			ovl.fOwner.removeOverlay(ovl);
		}
		ovl.fOwner = this;
		// New children go to index 0, the top of the z order.
		fChildren.addToTop(ovl);
		refreshOverlays();
		ovl.redraw();
	}

	public void removeOverlay(BmgOverlay ovl) {
		if (ovl.fOwner == this) {
			ovl.fOwner = null;
		}
		fChildren.remove(ovl);
		refreshOverlays();
	}

	protected void notifyIncarnationCreation(Incarnation inc) {
		syncTo(inc, false);

		for (int i = 0; i < fAnimations.size(); i++) {
			inc.getResidence().getIncarnation(fAnimations.get(i));
		}
	}

	public synchronized void dispose() {
		if (fOwner != null) {
			fOwner.removeOverlay(this);
		}

		// The loop relies on removeOverlay calling notifyAnimationDetached; otherwise it never
		// ends.
		while (fAnimations.size() > 0) {
			BmgAnimation ani = fAnimations.get(0);
			ani.removeOverlay(this);
		}

		if (fImage != null) {
			fImage.deReference();
			fImage = null;
		}

		// Base disposal runs last because removal and sync above still need live incarnations.
		super.dispose();
	}

	//
	// same as if we were a display
	//

	public BmgOverlayList getOverlayList() {
		return fChildren;
	}
}
