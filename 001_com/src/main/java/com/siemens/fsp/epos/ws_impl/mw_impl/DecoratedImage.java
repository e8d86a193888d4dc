package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgColor;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.siemens.fsp.epos.ws.mw.IDecoratedImage;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handles one decorated image <BR>
 * i.e. a BmgImage together with different decoration images
 */
class DecoratedImage implements IDecoratedImage {

	/** kernel/main image */
	private BmgImage fImage;

	/** decorating images */
	private ArrayList fDecorators = new ArrayList(4);

	/** composite of images */
	private BmgImage fCompositeImage;

	/** coloring the composite image backgrounds */
	private BmgColor fBackgroundcolor;

	/** the drawable which should be decorated */
	private Drawable fDrawable;

	/**
	 * Starts true so that the first request for the composite draws it.
	 */
	private boolean fNeedsRedraw = true;

	/**
	 * create new decorated image
	 *
	 * @param mainImage
	 *            the 'kernel' image
	 * @param owner
	 *            the drawable that holds this image
	 */
	DecoratedImage(BmgImage mainImage, Drawable owner) {
		// The composite buffer is not created here. It is made lazily on first use, sized from the
		// main image.
		this.fImage = mainImage;
		this.fDrawable = owner;
	}

	/**
	 * {@inheritDoc} <br>
	 *
	 * @see com.siemens.fsp.epos.ws.mw.IDecoratedImage#addDecorator(int, int, BmgImage)
	 */
	public void addDecorator(int x, int y, BmgImage decoratorImage) {
		DecoratorIcon icon = new DecoratorIcon(x, y, decoratorImage);
		this.fDecorators.add(icon);
		this.fNeedsRedraw = true;
	}

	/**
	 * {@inheritDoc} <br>
	 *
	 * @see com.siemens.fsp.epos.ws.mw.IDecoratedImage#setImage(BmgImage)
	 */
	public void setImage(BmgImage image) {
		// The composite buffer keeps its old size. Only its content is redrawn, so a larger new
		// image is clipped to the previous dimensions.
		this.fImage = image;
		this.fNeedsRedraw = true;
	}

	/**
	 * set color for free areas of the composite image <br>
	 * so we can set the transparency for images correctly
	 *
	 * @param bgColor
	 *            the bg color
	 */
	protected void setBackgroundcolor(BmgColor bgColor) {

		// The first call always stores the colour. After that only an RGB change triggers a
		// redraw, which means a null bgColor throws once a colour has been set.
		if (this.fBackgroundcolor == null
				|| bgColor.getRGB() != this.fBackgroundcolor.getRGB()) {
			this.fBackgroundcolor = bgColor;
			this.fNeedsRedraw = true;
		}
	}

	/**
	 * get an disposable image <br>
	 * dispose this image by using it's dispose method
	 *
	 * @return a composite image which is decorated or null
	 */
	protected BmgImage getDisposableImage() {
		// Without decorators no composite is handed out, so callers never dispose the main image
		// by mistake.
		if (this.fDecorators.size() == 0) {
			return null;
		} else {
			return this.fCompositeImage;
		}
	}

	/**
	 * get the decorated image <br>
	 * DO NOT DISPOSE OR MAKE CHANGES - without decorators this is the kernel
	 * image itself
	 *
	 * @return the decorated image together with decoration images
	 */
	protected BmgImage getDecoratedImage() {
		if (this.fDecorators.size() == 0) {
			return this.fImage;
		} else {
			return this.getCompositeImage();
		}
	}

	/**
	 * get the image together with the decorations<br>
	 * needed to fetch composite image multiple times
	 *
	 * @return a composite of image and decorators
	 */
	private BmgImage getCompositeImage() {
		// The buffer is allocated once and then reused. Later changes only repaint it, and only
		// while the redraw flag is set.
		if (this.fCompositeImage != null) {
			if (this.fNeedsRedraw) {
				this.drawComposite();
			}
		} else {
			this.fCompositeImage = this.fDrawable.createGraphicsBuffer(
					this.fImage.getWidth(), this.fImage.getHeight(),
					this.fImage.getTransparentPixel());
			this.drawComposite();
		}
		return this.fCompositeImage;
	}

	/**
	 * compose all decorators and create the composite image
	 * calling dispose() breaks the impact till release of this object.
	 * @see #dispose()
	 */
	private void drawComposite() {
		// After dispose() the buffer is null, so nothing is drawn and the flag stays set.
		if (this.fCompositeImage == null) return;	//imageset has been disposed()
		BmgGC gc = this.fCompositeImage.getGC();

		// fill the whole composite with the background color
		gc.setColor(this.fBackgroundcolor);
		// The background is filled first so that transparent areas of the images show the
		// background colour. The fill is drawn before the main image, and decorators follow in
		// insertion order, so later decorators cover earlier ones.
		gc.fillRectangle(0, 0, this.fImage.getWidth(), this.fImage
				.getHeight());

		// first paint main image
		gc.drawImage(this.fImage, 0, 0);

		// 2nd: paint all decorators
		Iterator iter = this.fDecorators.iterator();
		while (iter.hasNext()) {
			DecoratorIcon icon = (DecoratorIcon) iter.next();
			gc.drawImage(icon.fDecorator, icon.fx, icon.fy);
		}
		// The GC is released on every pass. An exception before this line would leave it
		// undisposed.
		gc.dispose();
		this.fNeedsRedraw = false;
	}

	/**
	 * dispose internal object parts, after calling this method the behavior of
	 * the controller is partly unspecified. At least it is doomed to die
	 * shortly after the dispose call.
	 */
	public void dispose() {
		// Only the composite is disposed. The main image and the decorator images belong to the
		// caller.
		if (this.fCompositeImage != null) {
			this.fCompositeImage.dispose();
		}

		this.fCompositeImage = null;
	}

	protected BmgImage getMainImage() {
		return this.fImage;
	}
}
