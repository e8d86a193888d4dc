/*
 * Holds a source image's alpha data as an image of the same size; setting image data here points
 * the source's alpha data, and that of each source incarnation, at this image's data.
 */
package com.ibm.ive.bmg;

import com.ibm.ive.bmg.incarnation.ImageIncarnation;
import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.IncarnationWalker;

class BmgAlphaImage extends BmgImage {
	/** The default palette used by alpha images */
	static final BmgPalette ALPHA_PALETTE = BmgPalette.getDefaultPalette(769);

	BmgImage fparent;

	public BmgAlphaImage(BmgImage src) {
		super(src.getWidth(), src.getHeight(), 769, src.getWidth());
		fPalette = ALPHA_PALETTE;
		src.initializeAlphaImage(this);
		fparent = src;
	}

	public void dispose() {
	}

	public BmgPalette getPalette() {
		return null;
	}

	public void setPalette(BmgPalette pal) {
	}

	public void setAlphaData(byte[] alpha) {
	}

	public void setImageData(byte[] bytes) {
		super.setImageData(bytes);
		// Runs after super.setImageData so that fData already holds the new bytes the parent and
		// its incarnations receive.
		fparent.fAlphaData = fData;
		IncarnationWalker walker = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				((ImageIncarnation) inc).setAlphaData(fData);
			}
		};
		fparent.walkIncarnations(walker);

	}

}
