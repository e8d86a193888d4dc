/*
 * Renders and measures text with a throwaway composer from the subclass's createComposer(). The
 * composer is filled with the characters and its metrics give the text frame. render shifts the
 * drawing origin by the font direction before drawing, and getCharsWidth returns the frame width.
 */
package com.ibm.ive.bmg.font;

import com.ibm.ive.bmg.BmgComposer;
import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgFontData;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgTextMetrics;

/**
 * This establishes the base
 * implementation for fonts that support
 * BmgComposer.
 */
public abstract class ComposerFont extends BmgFont {

	/**
	 * Constructor for ComposerFont.
	 * @param fontData
	 */
	protected ComposerFont(BmgFontData fontData) {
		super(fontData);
	}
	/**
	 * @see BmgFont#render(BmgGC, char[], int, int)
	 */
	protected int render(BmgGC gc, char[] text, int x, int y) {
		// Null or empty text draws nothing, and the method returns 0 whether or not anything was
		// drawn.
		if (text == null || text.length == 0) {
			return 0;
		}
		BmgComposer span = createComposer();
		span.append(text);
		BmgTextMetrics metric = span.updateMetric(new BmgTextMetrics(), 0, text.length);
		int oy = 0, ox = 0;
		switch (getDirection()) {
			case 0:
				oy = getAscent() + getLeading();
				break;
			case 1:
				// Frame width is frameX[2] - frameX[1]. Direction 1 shifts by the whole width and
				// directions 2 and 3 by half, so a 40-pixel frame gives ox 20.
				ox = metric.frameX[2] - metric.frameX[1];
				oy = getAscent() + getLeading();
				break;
			case 2:
				ox =
					(metric.frameX[2] - metric.frameX[1])
						/ 2;
				break;
			case 3:
				oy = getAscent() + getLeading();
				ox =
					(metric.frameX[2] - metric.frameX[1])
						/ 2;
				break;
			default:
		}

		gc.drawText(span, x + ox, y + oy, 0, text.length);
		span.dispose();
		return 0;
	}
	public int getCharsWidth(char[] chars) {
		BmgComposer span = createComposer();
		span.append(chars);
		BmgTextMetrics metric = span.updateMetric(new BmgTextMetrics(), 0, chars.length);
		span.dispose();
		return metric.frameX[2] - metric.frameX[1];
	}
}
