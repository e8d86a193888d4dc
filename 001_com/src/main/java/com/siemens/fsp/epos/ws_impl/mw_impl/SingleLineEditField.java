package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.IMouseCallback;
import com.siemens.fsp.epos.ws.mw.IWidgetAttributes;

import java.text.DateFormatSymbols;

/**
 * This widget is a subclass of the EditField widget which presents
 * a single line of text input which can be edited at the cursor position.
 * This is the most a common text entry type. The editor content can only
 * be a single line.
 * @see com.siemens.fsp.epos.ws_impl.mw_impl.EditField com.siemens.fsp.epos.ws_impl.mw_impl.EditField
 */
class SingleLineEditField extends EditField {
	//---------------------------------------------------------------------------------
	// Members
	//---------------------------------------------------------------------------------
	private TextGeometry   fTextCoordinates = new TextGeometry();
	private TextGeometry   fCursorCoordinates = new TextGeometry();
	private BmgImage         fCursorCache = null;
	protected TextCursor   fCursor;
	private int            fTextOffsetX;
	private int            fTextOffsetY;
	private int            fTextWidth;
	private int            fCursorPos;
	protected char         fMask = 0;
	protected char []      fEditPattern;
	private DateFormatSymbols  fSymbols = null;

	//---------------------------------------------------------------------------------
	// Constructors
	//---------------------------------------------------------------------------------
	/**
	 * Construction to create an object of this type.
	 */
	public SingleLineEditField() {
	}
	
	/**
	 * Construction to create an object of this type.
	 */
	public SingleLineEditField(int x, int y, int width, int height) {
		super(x, y, width, height);
	}
	
	//---------------------------------------------------------------------------------
	// Implementation
	//---------------------------------------------------------------------------------
	protected void initialize() {
		// The cursor must exist before setEditor, which hands it to the editor and resets its text
		// index.
		fCursor = new TextCursor();
		setEditor(new SingleLineEditor());
		super.initialize();
	}	
	
	public void modelDataChanged() {
		if (canDraw() && isSensitive()) {
			if (!isDisplayUpdateActive()) {
				// Outside a display update only the scroll position is recomputed; during an
				// update the whole widget is redrawn.
				calculateCursorPos();
			} else {
				refresh();
			}
		}
	}

	/**
	 * Vertical alignment 1 centres, 2 keeps the top and 3 bottom-aligns; any other value leaves
	 * the text at zero. For example, height 20 and text height 12 centred gives 4.
	 */
	protected int getRelativeYPos(int height, int textHeight) {
		int align = getAttributes().getVAlign();
		int yPos = 0;
		switch (align) {
		case IWidgetAttributes.ALIGN_CENTER:
			yPos = (height - textHeight) / 2;
			break;
		case IWidgetAttributes.ALIGN_TOP:
			yPos = 0;
			break;
		case IWidgetAttributes.ALIGN_BOTTOM:
			yPos = height - textHeight;
			break;
		default:
			break;
		}
		return yPos;
	}

	protected void drawText(BmgGC gc, DisplaySpan span, int x, int y, int width) {
		if (span == null) return;
		char [] text = span.fDisplayText;
        int start;
		// Right-to-left draws the glyphs in reversed order and measures the start from the right
		// edge of the given width.
		if (isRightToLeft()) {
			char [] reverse = new char[text.length];
			for (int i=0; i<text.length; i++) {
				reverse[i] = text[text.length - 1 - i];
			}
			text = reverse;
            start = -fCursorPos + span.fCursorPixlePos + width - span.fPixleLen;
		} else {
            // fCursorPos is the pixel x of the cursor inside the text area, so the text is shifted
            // left by the cursor's pixel offset within the span.
            start = fCursorPos - span.fCursorPixlePos;
		}
		
        gc.drawChars(text, x + start, y);
	}
	
	protected void drawText(BmgGC gc, int x, int y) {
		gc.setFont(getFont());
		calculateCursorPos();
		drawText(gc, fCursor.getSpan(fCursorPos - getCursorOffset(), fTextWidth), 
				 x, y, fTextWidth);
	}

	/**
	 * Scrolls the text so the cursor stays visible. fCursorPos is first moved by the cursor's
	 * pending move and clamped at zero. If the whole text fits, it is placed by horizontal
	 * alignment instead. It is then capped so the cursor or selection still fits on the right, and
	 * finally raised so no blank appears before the first glyph.
	 */
	protected void calculateCursorPos() {
		int w;
		fCursorPos += fCursor.getMove();
		if (fCursorPos <= 0) fCursorPos = 0;
		if ((w = fCursor.isTextSmallerThan(fTextWidth)) >= 0) {
			fCursorPos = adjustCursor(fTextWidth, w) + fCursor.getPixlePos();
		}
		if (hasFocus()) {
			w = Math.max(fCursor.getSelectedWidth(), getCursorWidth());
		} else {
			w = 0;
		}
		// With width 100, a cursor of width 2 and insert-mode offset -1, the cap is 100 - 2 + 1 =
		// 99.
		if (fCursorPos >= fTextWidth - w - getCursorOffset())
			fCursorPos = fTextWidth - w - getCursorOffset();
		int minCursor = Math.max(fCursor.getPrecedingWidth(), -getCursorOffset());
		if (fCursorPos < minCursor)
			fCursorPos = minCursor;
	}
	
	/**
	 * Clips the section to [0, fTextWidth) before drawing; if nothing is left, nothing is drawn.
	 */
	private void drawTextSection(BmgGC gc, int start, int width, int x, int y) {
		if (start + width > fTextWidth) width = fTextWidth - start;
		if (start < 0) {
			width += start;
			start = 0;
		}
		if (width <= 0) return;
		if (isRightToLeft()) {
			x += fTextWidth - start - width;
		} else {
			x += start;
		}
		DisplaySpan span = fCursor.getSpan(fCursorPos - start, width);
		// The span's cursor pixel position is shifted so drawText places this section at the same
		// x as the full line.
		span.fCursorPixlePos += fCursorPos + getCursorOffset();
		drawText(gc, span, x, y, width);
	}
	
	
	/**
	 * Returns the left padding that aligns text of the given extent inside width. Alignment 1
	 * centres, 3 is the trailing edge, and right-to-left mirrors the other cases. Space never goes
	 * below zero, so overlong text gets no negative offset.
	 */
	private int adjustCursor(int width, int graphicTextExtent) {
		IWidgetAttributes attr = getAttributes();
		int textOffset = attr.getHorizontalTextOffset();
		// TODO: offsets are not handled yet, a fixed zero is used instead
		textOffset = 0;
		int align = attr.getHAlign();
		int space = Math.max(0, width - graphicTextExtent);
		
		if (align == IWidgetAttributes.ALIGN_CENTER) {
			return space/2;
		} else if (isRightToLeft()) {
			if (align == IWidgetAttributes.ALIGN_RIGHT) {
				return textOffset;
			} else {
				return space - textOffset;
			}
		} else {
			if (align == IWidgetAttributes.ALIGN_RIGHT) {
				return space - textOffset;
			} else {
				return textOffset;
			}
		}
	}

	protected synchronized void updateText(BmgGC gc, int x, int y) {
		x += fTextOffsetX;
		y += fTextOffsetY;
		int clipX = x + fTextCoordinates.x - fTextCoordinates.absoluteX;
		int clipY = y + fTextCoordinates.y - fTextCoordinates.absoluteY;
		gc.setClipRectangle(clipX, clipY,
							fTextCoordinates.width, fTextCoordinates.height);
		gc.setColor(this.getStateFGColor());
		drawText(gc, x, y);
		if (hasFocus())
			updateCursor(gc, x, y);
	}
	
	protected synchronized void updateCursor(BmgGC gc, int x, int y) {
		// In insert mode the caret starts one pixel left of the insertion point.
		int cpos = fCursorPos + getCursorOffset();
		if (isRightToLeft()) {
			cpos = fTextWidth - cpos - getCursorWidth();
		}
		// calculate the intersection on the fly using 2 sets of x,y,w,h == TextGeometry
		fCursorCoordinates.absoluteX = fTextCoordinates.absoluteX + cpos;
		fCursorCoordinates.absoluteY = fTextCoordinates.absoluteY;
		fCursorCoordinates.height = fTextCoordinates.height;
		fCursorCoordinates.y = fTextCoordinates.y;
		fCursorCoordinates.width = getCursorWidth(); 
		// The caret rectangle is intersected with the text rectangle; if it ends up empty, nothing
		// is drawn and the cache is untouched.
		if (fCursorCoordinates.absoluteX > fTextCoordinates.x) {
			fCursorCoordinates.x = fCursorCoordinates.absoluteX;
		} else {
			fCursorCoordinates.width -= fTextCoordinates.x - fCursorCoordinates.absoluteX;
			fCursorCoordinates.x = fTextCoordinates.x;
		}
		if (fCursorCoordinates.x + fCursorCoordinates.width > fTextCoordinates.x + fTextCoordinates.width) {
			fCursorCoordinates.width = fTextCoordinates.x + fTextCoordinates.width - fCursorCoordinates.x;
		}
		if (fCursorCoordinates.width <= 0 || fCursorCoordinates.height <= 0) return;
		int clipX = x + fCursorCoordinates.x - fCursorCoordinates.absoluteX + cpos;
		int clipY = y + fCursorCoordinates.y - fCursorCoordinates.absoluteY;
		gc.setClipRectangle(clipX, clipY,
							fCursorCoordinates.width, fCursorCoordinates.height);
		// Save current cursor area in cache
		ensureCursorCache(fCursorCoordinates.width, fCursorCoordinates.height);
		BmgGC cGC = fCursorCache.getGC();
		cGC.drawImage(gc.getImage(), 0, 0, clipX, clipY, fCursorCoordinates.width, fCursorCoordinates.height);
		// Draw current insert point
		gc.setColor(getStateFGColor());
		gc.fillRectangle(clipX, clipY, fCursorCoordinates.width, fCursorCoordinates.height);
		// Draw selected text
		gc.setColor(getStateBGColor());
		// Drawing the selected glyphs in the background colour over the filled caret inverts them.
		drawTextSection(gc, fCursorPos + getCursorOffset(), getCursorWidth(), x, y);
		// Copy the drawn cursor area into the second half of the cache
		cGC.drawImage(gc.getImage(), 0, fCursorCoordinates.height, clipX, clipY, fCursorCoordinates.width, fCursorCoordinates.height);
		cGC.dispose();
	}
	
	/**
	 * Lays out the field. A zero width falls back to the editor's glyph width plus both offsets,
	 * or else extends to the parent's right border. A zero height becomes the font height plus
	 * both vertical offsets. Later code depends on the offsets being subtracted in this order.
	 */
	public void manage() {
		BmgRectangle box = fAttributes.getBoundingBox();
		BmgFont fnt = getFont();
		int fh = getFont().getHeight();
		fEditor.initialize(fnt);
		fCursor.initialize();
		fTextOffsetX = fAttributes.getHorizontalOffset();
		fTextOffsetY = fAttributes.getVerticalOffset();
		fTextWidth = box.width;
		int height = box.height;
		if (fTextWidth == 0) {
			fTextWidth = fEditor.getGlyphWidth();
			if (fTextWidth == 0) {
				// extend to the right panel border
				fTextWidth = fParent.getContainerAttributes().getBoundingBox().width - box.x;
			} else {
				fTextWidth += 2*fTextOffsetX;
			}
		}
		if (height == 0) {
			height = fh + 2*fTextOffsetY;
		}
		fAttributes.setExtent(fTextWidth, height);
		fTextWidth -= fTextOffsetX;
		height -= 2*fTextOffsetY;
		int gap = getAttributes().getHorizontalTextOffset();
		int align = getAttributes().getHAlign();
		// Alignment 4 shifts the text right by the gap; alignment 3 shortens the usable width by
		// the gap instead.
		if (align == IWidgetAttributes.ALIGN_LEFT) {
			// add a pad by adjusting the text offset
			fTextCoordinates.absoluteX += gap;
			fTextOffsetX += gap;
		} else if (align == IWidgetAttributes.ALIGN_RIGHT) {
			fTextWidth -= gap;
		}
		fTextWidth -= fTextOffsetX;
		int ry = getRelativeYPos(height, fh);
		fTextOffsetY += ry;
		translateCoordinates();
		
		ContainerGeometry geo = getDrawCoordinates();
		fTextCoordinates.absoluteX = geo.x + fTextOffsetX;
		fTextCoordinates.absoluteY = geo.y + fTextOffsetY;
		fTextCoordinates.x = geo.x;
		fTextCoordinates.y = geo.y;
		fTextCoordinates.width = geo.width;
		fTextCoordinates.height = geo.height;
		int x = geo.x + fTextOffsetX;
		int y = geo.y + fTextOffsetY;
		
		if (ry < 0) {
			y -= ry; // Do not lift text over the panel 
		}
		
		// The text clip is never taller than one line of the font.
		if (height > fh) height = fh;
		fTextCoordinates.intersect(x, y, fTextWidth, height);
		fIsManaged = true;
	}
	
	public void setActivated(int x, int y) {
		ContainerGeometry geo = getDrawCoordinates();
		// Converts the click to text-relative x, mirrored for right-to-left, before mapping it to
		// a character index.
		x -= geo.x + fTextOffsetX;
		if (isRightToLeft()) {
			x = fTextWidth - x;
		}
		int indx = fCursor.translateTextCursor(x - fCursorPos);
		if (fAutoActivation) {
			setSelectionIndex(indx);
			prepareForActivation();
			refresh();
		}
		// Type 1 is reported on every activation, whether or not auto activation is on.
		triggerSelectionEvent(IMouseCallback.CB_PRESSED, indx, x, y);
	}
	
	public void setDeactivated(int x, int y) {
		if (fAutoActivation) {
			restorePreActivationState();
			refresh();
		}
		int indx = getSelectionIndex();
		// Release inside the widget reports type 2 and release outside reports type 3, both with
		// the current selection index.
		if (containsPoint(x, y)) {
			triggerSelectionEvent(IMouseCallback.CB_RELEASED, indx, x, y);
		} else {
			triggerSelectionEvent(IMouseCallback.CB_RELEASE_OUTSIDE, indx, x, y);
		}
	}

	public void freeResources() {
		if (fCursorCache != null) {
			fCursorCache.dispose();
			fCursorCache = null;
		}
	}

	public void handleMouseMove(int x, int y) {
		ContainerGeometry geo = getDrawCoordinates();
		int posY = y - geo.y;
		int posX = x - geo.x;
		if ((posX >= 0 &&
			 posY >= 0 &&
			 posX <= geo.width &&
			 posY <= geo.height))
		{
		}
	}

	//---------------------------------------------------------------------------------
	// Public Interfaces
	//---------------------------------------------------------------------------------	
	/**
	 * Gets the edit pattern according to IEditField.
	 * @return a character array as defined by IEditField
	 * @see com.siemens.fsp.epos.ws.mw.IEditField com.siemens.fsp.epos.ws.mw.IEditField
	 */
	public char [] getEditPattern() {
		return fEditPattern;
	}

	/**
	 * Gets the mask character according to IEditField.
	 * @return a character as defined by IEditField
	 * @see com.siemens.fsp.epos.ws.mw.IEditField com.siemens.fsp.epos.ws.mw.IEditField
	 */
	public char getMaskCharacter() {
		return fMask;
	}

	/**
	 * Sets the edit pattern according to IEditField.
	 * @param pattern - a character array as defined by IEditField
	 * @see com.siemens.fsp.epos.ws.mw.IEditField com.siemens.fsp.epos.ws.mw.IEditField
	 */
	public void setEditPattern(char [] pattern) {
		fEditPattern = pattern;
		// An empty or null pattern only swaps the editor back when a PatternEditor is in use. The
		// new editor takes over the text buffer, insert mode and font.
		if (pattern == null || pattern.length == 0) {
			if (!(fEditor instanceof PatternEditor))
				return;
			setEditor(new SingleLineEditor(fEditor));
		} else {
			setEditor(new PatternEditor(fEditor, pattern));
		}
	}

	/**
	 * Sets the mask character according to IEditField.
	 * @param mask - a character as defined by IEditField
	 * @see com.siemens.fsp.epos.ws.mw.IEditField com.siemens.fsp.epos.ws.mw.IEditField
	 */
	public void setMaskCharacter(char mask) {
		fMask = mask;
		fEditor.setMaskCharacter(mask);
	}

	/**
	 * Gets the cursor postion according to ICursorAccess.
	 * @return the cursor position zero based sing a SELECTION coordinate
	 * @see com.siemens.fsp.epos.ws.mw.ISelectionAccess#getSelectionIndex() com.siemens.fsp.epos.ws.mw.ICursorAccess
	 */
	public int getSelectionIndex() {
		return fCursor.getPosition();
	}

	/**
	 * Gets the current size of the text cursor/caret. The size is the width
	 * of the selected glyphs, or a small fixed width when in insert mode or
	 * when no selected width is available.
	 * @return width of the text cursor
	 * @see com.siemens.fsp.epos.ws.mw.ICursorAccess#getCursorIndex() com.siemens.fsp.epos.ws.mw.ICursorAccess
	 */
	public int getCursorWidth() {
		// Insert mode always uses a 2 pixel caret. Overwrite mode uses the selected glyph width,
		// with 2 when that width is negative.
		int result = 2;
		if (fEditor.isInsertMode()) return result;
		result = fCursor.getSelectedWidth();
		if (result < 0) return 2;
		return result;
	}
	
	/**
	 * Gets the offset to the left of the text cursor.
	 * @return offset in insert mode, otherwise zero.
	 * @see com.siemens.fsp.epos.ws.mw.ICursorAccess#getCursorIndex() com.siemens.fsp.epos.ws.mw.ICursorAccess
	 */
	public int getCursorOffset() {
		if (fEditor.isInsertMode()) return -1;
		return 0;
	}

	/**
	 * Every editor is wired to this field, the shared cursor, the mask and the date symbols, so
	 * swapping editors keeps these settings.
	 */
	protected void setEditor(SingleLineEditor editor) {
		editor.setListener(this);
		editor.setCursor(fCursor);
		editor.setMaskCharacter(fMask);
		editor.setDateFormatSymbols(this.fSymbols);
		fEditor = editor;
	}
	
	private void ensureCursorCache(int width, int height) {
		// The cache is only recreated when it is too small, so it keeps the largest size requested
		// so far.
		height *= 2; //Room for two images stacked vertically
		if (fCursorCache == null) {
			fCursorCache = createGraphicsBuffer(width, height, -1);
   		} else if (fCursorCache.getHeight() < height || fCursorCache.getWidth() < width) {
   			fCursorCache.dispose();
   			fCursorCache = createGraphicsBuffer(width, height, -1);

		}
	}
	
	protected void reset() {
		// prepare everything for a new instance of text
		fCursorPos = 0;
	}
	
	// override with tailored dirty flag
	protected boolean isDirty() {
		return true;
	}

	// override with tailored dirty flag
	protected void clearDirty() {
	}

    public void setDateFormatSymbols(DateFormatSymbols sym) {
        fSymbols = sym;
        if (fEditor != null) {
        	fEditor.setDateFormatSymbols(sym);
        }
    }

}
