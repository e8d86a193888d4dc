package com.ibm.ive.bmg;

import com.ibm.ive.bmg.image.ImageData;

/**	An image made of several frames. Use getAllImages to retreave an array of all images in the animation.
	A call to putOn will create an animation that uses the delays defined in the stream.
   <br>
   putOn should always be used to place the image on a display in order to display the animation.
 */
public class BmgAnimatedImage extends BmgImage {

	private BmgImage[]	fImages;

	protected BmgAnimation fAnimation;

	/** Creates an array of images on the fly that represent each frame of the animation
		@param imageData the array of frames.
	 */
	public BmgAnimatedImage(ImageData[] imageData) {
		// The first frame is this image itself, so imageData must hold at least one element or
		// this throws.
		super(imageData[0]);
		fImages = new BmgImage[imageData.length];
		fImages[0] = this;
		for (int i = 1; i < fImages.length; i++) {
			BmgImage img = new BmgImage(imageData[i]);
			// Disposal method 1 keeps the previous frame, so a frame that does not fully cover it
			// is composited onto a copy of that frame.
			if (imageData[i - 1].disposalMethod == 1 && !img.covers(fImages[i - 1])) { /* draw over the previous frame */
				BmgImage comb = new BmgImage(fImages[i - 1]);
				// The combined frame keeps the new frame's delay, not the copied frame's.
				comb.fDelayTime = img.fDelayTime;
				BmgGC gc = comb.getGC();
				// Offsets are relative to the combined image, e.g. frame at 10,5 over a base at
				// 4,5 draws at 6,0.
				gc.drawImage(img, img.fX - comb.fX, img.fY - comb.fY);
				gc.dispose();
				// Only the composite is kept; the partial frame is disposed once drawn.
				img.dispose();
				fImages[i] = comb;
			} else {
				fImages[i] = img;
			}
		}
	}
	
	/**
	 * @return an array of all images in this animation
	 */
	public BmgImage[] getAllImages() {
		return fImages;
	}
	
	/** Puts the animation on a Display using the delays found inthe image stream.
		@param display the Display on which the image is placed
		@param x the horizontal location of the image.
		@param y the vertical location of the image.
		@param visible 	<code>true</code> makes the overlay visible immediately, <code>false</code> makes it invisible until the method <code>setVisible</code> with parm <code>true</code> is called 
		@return BmgOverlay the overlay that was created
	 */
	public BmgOverlay putOn(BmgDisplay display, int x, int y, boolean visible) {
		BmgOverlay overlay = new BmgOverlay(null, x, y, visible);
		// One animation is shared by every overlay; later calls only attach their overlay to the
		// running animation.
		if (fAnimation == null) {
			fAnimation = createSlices(overlay);
			// The end index is inclusive, the last frame.
			fAnimation.start(0, fImages.length - 1, BmgAnimation.REPETITIVE);
		} else {
			fAnimation.addOverlay(overlay);
		}
		display.addOverlay(overlay);
		return overlay;
	}

	/**
	 * This method returns a BmgAnimation that contains all the images in this animated image.
	 * @param overlay the overlay to use
	 * @return BmgAnimation the new animation created. This animation is not running on the appened overlay.
	 */
	public BmgAnimation createSlices(BmgOverlay overlay) {
		BmgAnimation animation = new BmgAnimation(fImages.length);
		animation.addOverlay(overlay);
		for (int i = 0; i < fImages.length; i++) {
			BmgImage img = fImages[i];
			// Frame delays are in hundredths of a second, so 7 becomes 70 ms.
			int delay = img.getDelay() * 10; /* delay is in 1/100 of a second */
			// Zero or very small delays are raised to 10 ms so frames still advance.
			if (delay < 10) {
				delay = 10; // the fastest interval
			}
			animation.setSlice(i, img, img.getHorizontalOffset(), img.getVericalOffset(), 255, 0, 0, img.getWidth(), img.getHeight(), delay, 0);
		}
		return animation;
	}

	protected boolean isEqually() {
		for (int i = 0; i < fImages.length; i++) {
			if (fImages[i].fDelayTime != fImages[0].fDelayTime) {
				return false;
			}
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.ive.bmg.BmgObject#dispose()
	 */
	public synchronized void dispose() {
		if (fAnimation != null) {
			fAnimation.dispose();
			/* The first slice image is disposed on super.dispose */
			for (int i = 1; i < fAnimation.fSlices.length; i++) {
				fAnimation.fSlices[i].img.dispose();
			}
		}
		super.dispose();
	}

}
