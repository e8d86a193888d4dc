/*
 * Renders a run of composed characters once into an offscreen image sized to its bounding box,
 * then draws that image wherever the text is placed. Monochrome runs all share one two-color
 * palette whose ink entry is switched to the current GC color under a lock before each draw.
 */
package com.ibm.ive.bmg;

class BmgTextImage extends BmgText { 
	
	private BmgTextMetrics fMetric = new BmgTextMetrics();
	private BmgImage fImage;
	
	static int[] monoColors = new int[] {0xffffff, 0x000000};
	/**
	 * Shared by every monochrome instance; entry 1 is the ink color and drawOn rewrites it, so
	 * access is synchronized on this object.
	 */
	private static BmgPalette mono = new BmgPalette(monoColors);
	
	protected BmgTextImage(BmgComposer composer, int start, int charCount) {
		super(composer.fFont, composer.fDirection, composer.fMode, composer.fKerning);

		composer.updateMetric(fMetric, start, charCount);
		
		// image type matching the font rendering mode
		int type;
		switch (fMode) {
			case BmgFont.MODE_MONO:
				type = BmgImage.IMAGE_TYPE_PALETTE_1;
				break;
			case BmgFont.MODE_LCD_RGB:
				type = BmgImage.IMAGE_TYPE_LCD_RGB;
				break;
			case BmgFont.MODE_LCD_BGR:
				type = BmgImage.IMAGE_TYPE_LCD_BGR;
				break;
			case BmgFont.MODE_LCD_V_RGB:
				type = BmgImage.IMAGE_TYPE_LCD_V_RGB;
				break;
			case BmgFont.MODE_LCD_V_BGR:
				type = BmgImage.IMAGE_TYPE_LCD_V_BGR;
				break;
			default:
				type = BmgImage.IMAGE_TYPE_ALPHA_8;
				break;
		}
		
		// type 257 uses the shared two color palette
		fImage = new BmgImage(fMetric.boundingBox.width, fMetric.boundingBox.height, 
				type,  BmgImage.getBytesPerLine(type, fMetric.boundingBox.width, 1), 
				-1,  type == BmgImage.IMAGE_TYPE_PALETTE_1 ? mono : BmgPalette.getDefaultPalette(type));
		
		BmgGC gc = fImage.getGC();
		// Offsets the pen so the box's top-left lands at the image origin; with box x -1, y -10
		// and height 12 the text is drawn at (1, 2), and drawOn applies the inverse shift.
		gc.drawText(composer, -fMetric.boundingBox.x, fMetric.boundingBox.height + fMetric.boundingBox.y, start, charCount);
		
	}
	
	protected int drawOn(BmgGC gc, int x, int y) {
		int result;
		if (fImage.fType == BmgImage.IMAGE_TYPE_PALETTE_1) {
			synchronized (mono) {
				int pixel = gc.getColor().getRGB();
				int[] rgbs = fImage.getPalette().getRGBs();
				// Rewrites the palette only when the ink color differs from the last one used.
				if(rgbs[1] != pixel) {
					rgbs[1] = pixel;
					fImage.getPalette().setRGBs(rgbs);	
				}
				result = gc.drawImage(fImage, x+fMetric.boundingBox.x, y-fMetric.boundingBox.height-fMetric.boundingBox.y);
			}
		} else {
			result = gc.drawImage(fImage, x+fMetric.boundingBox.x, y-fMetric.boundingBox.height-fMetric.boundingBox.y);
		}
		return result;
	}

	public BmgTextMetrics updateMetric(BmgTextMetrics metric) {
		
		metric.boundingBox.x = fMetric.boundingBox.x;
		metric.boundingBox.y = fMetric.boundingBox.y;
		metric.boundingBox.width = fMetric.boundingBox.width;
		metric.boundingBox.height = fMetric.boundingBox.height;
		
		for (int i = 0; i < 4; i++) {
			metric.frameX[i] = fMetric.frameX[i];
			metric.frameY[i] = fMetric.frameY[i];
		}
		return metric;
	}
	
}
