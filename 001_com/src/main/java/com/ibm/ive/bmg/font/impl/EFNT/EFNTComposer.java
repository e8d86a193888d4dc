/*
 * Composes text in an EFNT font. Character edits are pushed to every incarnation through an
 * IncarnationWalker. Metrics are delegated to the nearest incarnation, or computed locally from
 * the font's width tables when its distance exceeds 10. Every operation shown fails once the
 * composer is disposed.
 */
package com.ibm.ive.bmg.font.impl.EFNT;

import com.ibm.ive.bmg.BmgComposer;
import com.ibm.ive.bmg.BmgRectangle;
import com.ibm.ive.bmg.BmgTextMetrics;
import com.ibm.ive.bmg.incarnation.ComposerIncarnation;
import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.IncarnationWalker;

public class EFNTComposer extends BmgComposer {

	/**
	 * One instance per composer is rethrown on each call after disposal, so its stack trace shows
	 * where the composer was built.
	 */
	private IllegalStateException fDisposedExcption  =
		new IllegalStateException("This object is disposed"); //$NON-NLS-1$

	protected EFNTComposer(
		BmgFont_EFNT font,
		int direction,
		int format,
		boolean isKerning) {
		super(font, direction, format, isKerning);
	}
	/**
	 * @see BmgComposer#insertChars(int, char[], int, int)
	 */
	protected synchronized void insertChars(
		final int startPos,
		final char[] text,
		final int offset,
		final int len) {
		if (isDisposed()) {
			throw fDisposedExcption;
		}
		// The incarnation takes text before startPos, unlike this method's argument order.
		IncarnationWalker walker = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				 ((ComposerIncarnation) inc).insertChars(
					text,
					startPos,
					offset,
					len);
			}
		};
		walkIncarnations(walker);
	}

	/**
	 * @see BmgComposer#removeChars(int, int)
	 */
	protected synchronized void removeChars(
		final int startPos,
		final int len) {
		if (isDisposed()) {
			throw fDisposedExcption;
		}
		IncarnationWalker walker = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				((ComposerIncarnation) inc).removeChars(startPos, len);
			}
		};
		walkIncarnations(walker);
	}

	/**
	 * @see BmgComposer#updateMetric(BmgTextMetrics, int, int)
	 */
	public synchronized BmgTextMetrics updateMetric(BmgTextMetrics metric, int start, int charCount) {
		if (isDisposed()) {
			throw fDisposedExcption;
		}
		if (getNearestResidence().getDistance() > 10) {
			return localUpdateMetrics(metric, start, charCount);
		} else {
			getNearestResidence().getIncarnation(this).updateMetric(metric, start, charCount);
			return metric;
		}
	}
	
	private BmgTextMetrics localUpdateMetrics(BmgTextMetrics metric, int start, int charCount) {
		// Rejects ranges that run past the composed text; start 0 with charCount equal to length()
		// covers it all.
		if (start < 0 || start + charCount > length()) {
			throw new IndexOutOfBoundsException();
		}
		BmgFont_EFNT font = (BmgFont_EFNT) fFont;
		int maxwidth = 0;
		int width;
		int ox = 0;
		int oy = 0;
		int ostart = 0;
		// Reset so that a reused metric starts from an empty box before glyph boxes are added.
		metric.boundingBox.x = 0;
		metric.boundingBox.y = 0;
		metric.boundingBox.width = 0;
		metric.boundingBox.height = 0;
		int n;
		BmgRectangle b;
		switch (fDirection) {
			case 0 :
				// Walks from index 0 so the glyphs before start fix ostart. Characters with width
				// -1 neither count nor move the pen. For widths 5, 7, 6 with start 1 and charCount
				// 2: ostart 5, maxwidth 13, frame x from 5 to 18.
				for (n = 0; n < start + charCount; n++) {
					width = font.genericWidth(fText[n]);  
					if (width != -1) {
						if (n < start) {
							ostart += width;
						} else {
							b = font.getBox(fText[n]);
							inflateRectangle(metric.boundingBox, ox, oy, b, null);
							maxwidth += width;
						}
						ox += width;
					}
				}
				updateTextMetrics(
					metric,
					ostart,
					ostart + maxwidth,
					-font.getDescent(),
					font.getHeight() - font.getDescent());
				break;
			case 1 :
				for (n = 0; n < start + charCount; n++) {
					width = font.genericWidth(fText[n]);  
					if (width != -1) {
						// The pen moves left before the glyph is placed, so the same widths give
						// ostart -5 and a frame from -5 to -18.
						ox -= width;
						if (n < start) {
							ostart -= width;
						} else {
							b = font.getBox(fText[n]);
							inflateRectangle(metric.boundingBox, ox, oy, b, null);
							maxwidth += width;
						}
					}
				}
				updateTextMetrics(
					metric,
					ostart,
					ostart - maxwidth,
					-font.getDescent(),
					font.getHeight() - font.getDescent());
				break;
			case 2 :
				for (n = 0; n < start + charCount; n++) {
					// Each skipped character moves ostart by one line height whether or not it has
					// a glyph, but only counted glyphs move oy. With height 16, start 2 and
					// charCount 3, y runs from -32 to -80.
					if (n < start) {
						ostart -= font.getHeight();
					} else {
						width = font.genericWidth(fText[n]);  
						if (width != -1) {
							oy -= font.getHeight();
							b = font.getBox(fText[n]);
							inflateRectangle(metric.boundingBox, ox, oy, b, null);
							if (width > maxwidth) {
								maxwidth = width;
							}
						}
					}
				}
				// Width comes from the font's widest glyph, centred on 0: a max width of 13 gives
				// -6 to 6.
				updateTextMetrics(
					metric,
					-(font.getMaxWidth() / 2),
					(font.getMaxWidth() / 2),
					ostart,
					ostart - charCount * font.getHeight());
				break;
			case 3 :
				for (n = 0; n < start + charCount; n++) {
					// Unlike direction 2, oy also advances for every skipped character. With
					// height 16, start 2 and charCount 3, y runs from 80 to 32.
					if (n < start) {
						ostart += font.getHeight();
					} else {
						width = font.genericWidth(fText[n]);  
						// characters without a glyph do not advance
						if (width == -1) {
							continue;
						}
						b = font.getBox(fText[n]);
						inflateRectangle(metric.boundingBox, ox, oy, b, null);
						if (width > maxwidth) {
							maxwidth = width;
						}
					}
					oy += font.getHeight();
				}
				updateTextMetrics(
					metric,
					-(font.getMaxWidth() / 2),
					(font.getMaxWidth() / 2),
					ostart + charCount * font.getHeight(),
					ostart);
				break;
			default :
		}
		return metric;
		
	}

	public int getDirection() {
		return fDirection;
	}

	
}
