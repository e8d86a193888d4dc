/*
 * Draws one line of text into off-screen images and drives two BmgAnimations over them: a roll
 * that steps horizontally across text wider than the widget, and a two-frame blink that switches
 * between text drawn in the blink-off and blink-on colours. setTextData stores the ordered text
 * and a composer. prepareAnimation rebuilds the images when the text, colours or transparency
 * changed or no image exists, and rebuilds the animations when they are invalid or the geometry
 * changed. startAnimation then runs each animation or leaves it on its first frame. fColors holds
 * a snapshot of the parent's colours, so colour changes can be detected by comparison.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgAnimation;
import com.ibm.ive.bmg.BmgColor;
import com.ibm.ive.bmg.BmgComposer;
import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgTextMetrics;
import com.siemens.fsp.epos.ws.mw.IWidgetAttributes;

class TextAnimator extends Animator {

	/**
	 * Indexes into fColors.
	 */
	private final static int COL_FG   = 0;
	private final static int COL_BG   = 1;
	private final static int COL_BOFF = 2;
	private final static int COL_BON  = 3;
	/**
	 * Pixels the roll moves per frame.
	 */
	private final static int ROLL_STEP = 10;
	protected final static int ROLL_WAIT = 4;

	protected BmgColor[] fColors = new BmgColor[4];
	protected boolean fBlinkMode = false;
	protected boolean fRollMode  = false;

	protected BmgImage fTextCache;
	/**
	 * Starts true so the first prepareAnimation draws the text.
	 */
	private boolean fTextChanged  = true;
	private BmgAnimation fRollAnimation;
	private BmgAnimation fBlinkAnimation;
	private BmgImage     fBlinkTextCache;
	private char[] fText;
	private boolean fHasTransparentBackground = false;
	private BmgComposer fComposedText;
	private boolean fAlphaChanged = false;

	public TextAnimator(Widget parent) {
		fParent = parent;
	}


	protected void resetText() {
		// Only the text and composer are dropped; the images stay until freeResources.
		fText = null;
		if (fComposedText != null) {
			fComposedText.dispose();
			fComposedText = null;
		}
	}

	protected boolean areColorsSame() {
		// A null snapshot means colours were never taken, so the images count as stale.
		if (fColors[COL_FG] == null)
			return false;

		IWidgetAttributes attr = fParent.getAttributes();

		if (!fColors[COL_FG].equals(fParent.getStateFGColor()))
			return false;
		// In transparent mode the background colour is never drawn, so a change to it is ignored.
		if (!fHasTransparentBackground && !fColors[COL_BG].equals(fParent.getStateBGColor()))
			return false;
		if (!fColors[COL_BON].equals(attr.getColorBlinkOn()))
			return false;
		if (!fColors[COL_BOFF].equals(attr.getColorBlinkOff()))
			return false;

		return true;
	}

	protected void setColors() {

		IWidgetAttributes attr = fParent.getAttributes();

		fColors[COL_FG]  = fParent.getStateFGColor();
		fColors[COL_BG]  = fParent.getStateBGColor();
		fColors[COL_BON] = attr.getColorBlinkOn();
		fColors[COL_BOFF] = attr.getColorBlinkOff();
	}

	protected BmgImage createCache(int w, int h) {

		if (fHasTransparentBackground)
			return new BmgImage(w, h, 769);
		else
			return fParent.newGraphicCache(w, h);
	}

	private void refreshTextCache() {

		if (fText == null)
			return;

		BmgPoint extent = getTextExtent();
		int textWidth   = extent.x;
		int cacheHeight = extent.y;

		setColors();

		// A new size or a transparency toggle throws away both images; freeResources also stops
		// and drops both animations.
		if (fAlphaChanged || (fTextCache != null && (textWidth != fTextCache.getWidth() ||
				cacheHeight != fTextCache.getHeight())
		)) {

			freeResources();

			fBlinkTextCache = null;
			fTextCache = null;
			fTextChanged = true;
		}

		// In blink mode the main image holds the blink-off colour and the second image the
		// blink-on colour; otherwise only the main image is drawn, in the foreground colour.
		BmgColor textColor = fBlinkMode ? fColors[COL_BOFF] : fColors[COL_FG];

		if (fTextCache == null) {
			fTextCache = createCache(textWidth, cacheHeight);
		}

		drawTextCache(fTextCache, textColor);

		if (fHasTransparentBackground) {
			// In transparent mode the colours also live in the slice pixel values, so existing
			// animations are recoloured rather than rebuilt.
			updateRollingColors();
			if (isAnimationValid(fBlinkAnimation)) {
				fBlinkAnimation.getSlice(0).pixel = fColors[COL_BOFF].getRGB();
				fBlinkAnimation.getSlice(1).pixel = fColors[COL_BON].getRGB();
				fBlinkAnimation.updateSlices();
			}
		}

		if (fBlinkMode) {
			textColor = fColors[COL_BON];

			if (fBlinkTextCache == null)
				fBlinkTextCache = createCache(textWidth, cacheHeight);

			drawTextCache(fBlinkTextCache, textColor);
		}

		fTextChanged = false;
		fAlphaChanged= false;
	}

	private void drawTextCache(BmgImage image, BmgColor textColor) {
		BmgGC gc = image.getGC();

		// Transparent images are filled with black; opaque ones with the snapshot background
		// colour.
		gc.setColor(fHasTransparentBackground ? BmgColor.black : fColors[COL_BG]);
		gc.fillRectangle(0, 0, image.getWidth(), image.getHeight());
		gc.setColor(textColor);

		BmgFont fnt = getFont();
		// The baseline sits ascent plus leading below the top of the image.
		int dy = fnt.getAscent() + fnt.getLeading();
		gc.drawText(fComposedText, 0, dy);
		gc.dispose();
	}

	private boolean needsCacheUpdate() {
		if (fTextCache == null || fTextChanged || fAlphaChanged)
			return true;
		// Blink mode without a valid blink animation, or changed parent colours, also forces a
		// redraw.
		if (
				(fBlinkMode && !isAnimationValid(fBlinkAnimation)) ||
                !areColorsSame()
        )
			return true;

		return false;
	}

	protected boolean hasValidContents() {
		if (fText != null)
			return true;
		return false;
	}

	protected void startAnimation() {
		startRollAnimation();
		startBlinkAnimation();
	}

	private void startRollAnimation() {

		BmgAnimation animation = fRollAnimation;

		if (!fRollMode) {
			showFirstFrame(animation);
		} else if (fParent.isWritingRightToLeft()) {
			int flags = 19;
			animation.start(animation.getSize() - 1, 0, flags);
		} else
			animation.start();
	}

	private void startBlinkAnimation() {

		if (!isAnimationValid(fBlinkAnimation))
			return;

		if (!fBlinkMode) {
			showFirstFrame(fBlinkAnimation);
		} else {
			// Blinking follows the shared SyncAnimation instead of starting on its own.
			fBlinkAnimation.syncOn(SyncAnimation);
		}
	}

	public void enableRolling(boolean flag) {
		fRollMode = flag;
	}

	public void enableBlinking(boolean flag) {
		fBlinkMode = flag;
	}

	public void freeResources() {
		stop();
		disposeAnimation(fRollAnimation);
		disposeAnimation(fBlinkAnimation);

		fBlinkAnimation = null;
		fRollAnimation  = null;
		freeTextCache();
	}

	private void freeTextCache() {

		if (fTextCache != null)
			fTextCache.dispose();
		if (fBlinkTextCache != null)
			fBlinkTextCache.dispose();

		fTextCache = null;
		fBlinkTextCache = null;
	}

	protected void prepareAnimation() {

		// Images are refreshed first because both animations read their sizes.
		if (needsCacheUpdate())
			refreshTextCache();

		if (!isAnimationValid(fRollAnimation) || fGeometryChanged)
			createRollAnimation();

		if (!isAnimationValid(fBlinkAnimation) || fGeometryChanged)
			createBlinkAnimation();

		// Cleared only after both animations have been rebuilt for the new geometry.
		fGeometryChanged = false;
	}

	private void createBlinkAnimation() {

		disposeAnimation(fBlinkAnimation);

		// No blink image exists unless blink mode was on when the images were drawn, so in that
		// case no blink animation is created.
		if (fBlinkTextCache == null)
			return;

		// Rows taller than the drawing area are cut off; each frame holds 500 ms.
		int visibleHeight = Math.min(getDrawCoordinates().height, fBlinkTextCache.getHeight());
		int width  = fBlinkTextCache.getWidth();
		int timeout = 500;
		fBlinkAnimation = new  BmgAnimation(2);

		/** set the animation for the text */
		int pixelOn  = 0;
		int pixelOff = 0;

		if (fHasTransparentBackground) {
			pixelOn = fColors[COL_BON].getRGB();
			pixelOff= fColors[COL_BOFF].getRGB();
		}

		fBlinkAnimation.setSlice(0, fTextCache, 0, 0, 255, 0, 0, width, visibleHeight, timeout, pixelOff);
		fBlinkAnimation.setSlice(1, fBlinkTextCache, 0, 0, 255, 0, 0, width, visibleHeight, timeout, pixelOn);
		showFirstFrame(fBlinkAnimation);
		fBlinkAnimation.addOverlay(getOverlay());
	}

	private void createRollAnimation() {

		disposeAnimation(fRollAnimation);
		int visibleHeight   = Math.min(getDrawCoordinates().height, fTextCache.getHeight());
		int visibleWidth    = Math.min(getDrawCoordinates().width, fTextCache.getWidth());
		int hiddenWidth     = (fTextCache.getWidth() - visibleWidth);
		// Example: a 125-pixel image in a 100-pixel area hides 25, steps starts at 2 and becomes
		// 4, giving offsets 0, 10, 20 and 30; a hidden width of 20 gives 3 frames, and 0 gives 1.
		int steps           = hiddenWidth / ROLL_STEP;

		/* Append one step if there is not enough space to fit exactly.
		 */
		steps = (steps * ROLL_STEP < hiddenWidth)
				?
						steps + 2
						:
							steps + 1;

						int borderTimeout   = 2000;
						int pixelColor      = 0;

						if (fHasTransparentBackground) {
							pixelColor      = fColors[COL_FG].getRGB();
						}

						fRollAnimation  = new BmgAnimation(steps);

						for (int i = 0; i < steps; i++) {
							int offsetX = ROLL_STEP * i;
							// The first and last frames hold 2000 ms and the rest 500 ms.
							int timeout = (i == 0 || i == steps - 1) ? borderTimeout : 500;
							fRollAnimation.setSlice(i, fTextCache, 0, 0, 255, offsetX, 0,
									visibleWidth, visibleHeight, timeout, pixelColor);
						}

						showFirstFrame(fRollAnimation);
						fRollAnimation.addOverlay(getOverlay());
	}

	private void updateRollingColors() {

		// Every roll slice takes the current foreground colour, then the slices are reapplied.
		int pixelColor = fColors[COL_FG].getRGB();

		if (isAnimationValid(fRollAnimation)) {
			for (int i = 0; i < fRollAnimation.getSize(); i++) {
				fRollAnimation.getSlice(i).pixel = pixelColor;
			}

			fRollAnimation.updateSlices();
		}
	}

	protected void stop() {
		// Both animations go back to their first frame before the overlay is hidden.
		if (isAnimationValid(fRollAnimation))
			showFirstFrame(fRollAnimation);
		if (isAnimationValid(fBlinkAnimation))
			showFirstFrame(fBlinkAnimation);
		hide();
	}

	public void setTextData(char[] label, BmgFont font) {

		// The font is read only when the text differs, so a font change alone with the same text
		// keeps the old composer.
		if (!needsTextUpdate(label))
			return;

		fTextChanged = true;
		// The parent's write-ordered copy is what gets stored and drawn.
		fText = fParent.writeOrderedText(label);

		if (fComposedText != null) {
			fComposedText.dispose();
		}

		fComposedText = font.createComposer(font.getDirection());
		fComposedText.append(fText);
	}

	private boolean needsTextUpdate(char[] newLabel) {

		// With no stored text, any label counts as new; a null label never replaces existing text;
		// otherwise the length and then each character are compared.
		if (fText == null) {
			return true;
		}
		if (newLabel == null) {
			return false;
		}
		if (newLabel.length != fText.length) {
			return true;
		}

		for (int i = 0; i < newLabel.length; i++) {
			if (newLabel[i] != fText[i]) {
				return true;
			}
		}

		return false;
	}

	private BmgFont getFont() {
		if (fComposedText == null) {
			return null;
		}

		return fComposedText.getFont();
	}

	public void setTransparentBackground(boolean isTransparent) {
		// Only a real toggle marks the caches for rebuilding; the mark stays until the caches
		// have been rebuilt.
		fAlphaChanged |= isTransparent ^ fHasTransparentBackground;
		fHasTransparentBackground = isTransparent;
	}

	protected BmgPoint getTextExtent() {

		// Null until setTextData has built a composer; otherwise the width and height come from
		// the composer's metrics.
		if (fComposedText == null) {
			return null;
		}

		BmgTextMetrics metrics = new BmgTextMetrics();
		fComposedText.updateMetric(metrics);

		return new BmgPoint(metrics.getWidth(), metrics.getHeight());
	}

}
