/*
 * Drives a blinking or animated image on an overlay for a widget, on top of the Animator base.
 * Images come singly or as an off/on pair. Once the draw coordinates have a positive size, an
 * animation is built from them, either from an animated image's slices or as a frame loop.
 * startAnimation then plays it, syncs it to SyncAnimation, or shows only the first frame when
 * blinking is off. dispose frees the animation and images; unregisterImage calls it when handed
 * any of the held images.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgAnimatedImage;
import com.ibm.ive.bmg.BmgAnimation;
import com.ibm.ive.bmg.BmgImage;

class BlinkAnimator extends Animator {

	/**
	 * Holds one image, or the off and on pair from replaceImages; null after dispose.
	 */
	private BmgImage[] fImages = new BmgImage[1];
	private boolean fIsBlinking=false;
	/**
	 * Set when the single image is an animated image, whose own frames then replace the blink
	 * slices.
	 */
	private boolean fIsAnimatedGif=false;

	private BmgAnimation fBlinkAnimation;

	


	public BlinkAnimator(Widget parent){
		super();
		this.fParent = parent;
	}

	private void setImage(BmgImage image){
		this.fImages = new BmgImage[1];
		this.fImages[0]=image;		
		fIsAnimatedGif = (image instanceof BmgAnimatedImage);		
	}


	public void enableBlinking(boolean flag) {
		fIsBlinking=flag;
	}

	protected boolean isBlinking() {
		return fIsBlinking;
	}	

	/**
	 * Needs blinking enabled as well as images.
	 */
	protected boolean isAnimated() {
		if (fImages != null && (fIsBlinking)) {
			return true;
		} else {
			return false;
		}
	}

	protected void prepareAnimation() {
		createBlinkAnimation();
	}

	/**
	 * One still image yields two slices: the image, then an empty frame, each with timeout 500. An
	 * off/on pair yields two image slices and no empty one. Each image is cropped to the draw
	 * width and height.
	 */
	private void createBlinkAnimation() {
		disposeAnimation(fBlinkAnimation);
		if(fIsAnimatedGif){
			setAnimatedSlices(fImages[0]);
		}else{
			int visibleHeight = this.getDrawCoordinates().height;
			int width = this.getDrawCoordinates().width;
			// at least two slices, so that a single image alternates with an empty frame
			int numberOfSlices = Math.max(fImages.length, 2);
			
			fBlinkAnimation = new BmgAnimation(numberOfSlices);
			int timeout = 500;		
			int sliceWidth = 0;
			int sliceHeight = 0;
			for (int i = 0; i < fImages.length; i++) {
				sliceWidth = Math.min(fImages[i].getWidth(), width);
				sliceHeight = Math.min(fImages[i].getHeight(), visibleHeight);
				fBlinkAnimation.setSlice(i,fImages[i],0,0,
						255,0,0,sliceWidth,sliceHeight,timeout,0);
			}	
			if (numberOfSlices>fImages.length){
				fBlinkAnimation.setSlice((numberOfSlices-1),null,0,0,0,0,0,0,0,timeout,0);
			}
			fBlinkAnimation.addOverlay(getOverlay());
		}	
	}
	


	private void setAnimatedSlices(BmgImage animatedImage) {
		fBlinkAnimation = ((BmgAnimatedImage)animatedImage).createSlices(getOverlay());
	}

	/**
	 * With blinking off, only a static first frame shows. A still-image blink is synced to
	 * SyncAnimation instead of being started on its own.
	 */
	protected void startAnimation() {
		if (!isAnimated()) {
			showFirstFrame(fBlinkAnimation);
		}else if (fIsAnimatedGif){
			fBlinkAnimation.start();
		}else{
			fBlinkAnimation.syncOn(SyncAnimation);
		}
	}






	protected boolean hasValidContents() {
		if (fImages != null && fImages.length > 0) {
			return true;
		} else
			return false;
	}	

	/**
	 * Does nothing without an overlay. Otherwise it resets to the first frame when blinking with a
	 * visible parent, then hides the overlay.
	 */
	public void stop() {
		if (getOverlay()==null) {
			return;
		}
		if (fBlinkAnimation != null && fParent.isVisible() && fIsBlinking) {
			showFirstFrame(fBlinkAnimation);
		}
		getOverlay().setVisible(false);
	}
	
	/**
	 * Afterwards isAnimated and hasValidContents return false until new images are set.
	 */
	public void dispose() {
		if(fBlinkAnimation!=null){
			fBlinkAnimation.removeOverlay(getOverlay());
			fBlinkAnimation.dispose();
			fBlinkAnimation = null;
		}
		fImages = null;
	}
	

	public BmgImage[] getImages() {
		return fImages;
	}

	protected void replaceImages(BmgImage requestedBlinkImageOff,
			BmgImage requestedBlinkImageOn) 
	{
		// Cleared before the checks, so even an ignored call turns off animated-image handling.
		fIsAnimatedGif = false;
		if(requestedBlinkImageOff == null){
			return;
		}
		
		// Only the off image is compared, by identity; the same off image returns early whatever
		// the on image is.
		if(fImages != null && fImages[0] == requestedBlinkImageOff){
			return;
		}
		
		fImages = new BmgImage[2];
		fImages[0] = requestedBlinkImageOff;
		fImages[1] = requestedBlinkImageOn;
		

		// Without a positive draw size, building waits until prepareAnimation.
		if (hasValidCoordinates()) {
			ensureOverlay();
			createBlinkAnimation();
		}
	}
	
	private boolean hasValidCoordinates() {
		if (fDrawCoords.width > 0 && fDrawCoords.height > 0) {
			return true;
		} else {
			return false;
		}
	}

	protected void replaceImage(BmgImage requestedBlinkImage) 
	{
		if(requestedBlinkImage == null){
			return;
		}
		if(fImages != null && fImages[0] == requestedBlinkImage){
			return;
		}
		
		setImage(requestedBlinkImage);

		if (hasValidCoordinates()) {
			ensureOverlay();
			createBlinkAnimation();
		}
	}

	/**
	 * An identity match against any held image disposes the whole animator.
	 */
	public void unregisterImage(BmgImage disposableImage) 
	{
		if(fImages == null){
			return;
		}
		for (int i = 0; i < fImages.length; i++) {
			if(fImages[i] == disposableImage){
				dispose();
				return;
			}
		}
	}
}
