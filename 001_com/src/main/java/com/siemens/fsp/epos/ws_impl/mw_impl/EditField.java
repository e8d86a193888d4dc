package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgEvent;
import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgRectangle;
import com.ibm.ive.bmg.BmgSystem;
import com.siemens.fsp.epos.ws.keyboard.IHardkeyMap;
import com.siemens.fsp.epos.ws.keyboard.Keystroke;
import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.ICallback;
import com.siemens.fsp.epos.ws.mw.IEditField;
import com.siemens.fsp.epos.ws.mw.IFocusChangeCallback;
import com.siemens.fsp.epos.ws.mw.IKeyCallback;
import com.siemens.fsp.epos.ws.mw.IRegistry;
import com.siemens.fsp.epos.ws.mw.IVirtualKeyboard;

/**
 * Provides functionality related to text editing. It has a complex key handler
 * and generates selection events which are used to communicate text cursor
 * movement.
 */
abstract class EditField extends FocusWidget implements IEditField {
	protected TextEditor fEditor;
	protected IHardkeyMap fHKMap;
	protected KeyEvent fLastKeyEvent;
	protected VirtualKeyboard fKeyboard;
	private boolean fDisplayUpdateActive = true;

	EditField() {
		super();
		initialize();
	}

	public EditField(int x, int y, int width, int height) {
		super(x, y, width, height);
		initialize();
	}

	protected void drawYourself(BmgGC gc, int x, int y) {
		if (isDisplayUpdateActive() == true)
			internalDrawWidget(gc, x, y);
	}

	/**
	 * Common handler for any type of redraw
	 * 
	 * @param x
	 *            absolute x position
	 * @param y
	 *            absolute y position
	 */
	private void internalDrawWidget(BmgGC gc, int x, int y) {
		// Nothing is drawn for an empty draw area, which also keeps the background and border
		// calls off zero sizes.
		ContainerGeometry geo = getDrawCoordinates();
		if ((geo.width == 0) || (geo.height == 0))
			return;

		// The clip must be set before the background, since the background may draw over the
		// border area.
		setClipRectangle(gc, x, y); // background may draw border which might
		// otherwise be erased
		BmgRectangle bbox = getBoundingBox();
		drawBackground(gc, x, y, bbox.width, bbox.height);
		drawBorder(gc, x, y, bbox.width, bbox.height);
		updateText(gc, x, y);
	}

	protected void redraw(BmgGC gc) {
		if (isDisplayUpdateActive() == true)
			super.redraw(gc);
	}

	/**
	 * Handler for input from keyboard or barcode.
	 */
	public void handleKeyEvent(IKeyCallback evt) {
		if (isKeyToDelegate(evt)) {
			getContainer().handleKeyEvent(evt);
			return;
		}

		int key = evt.getKey();
		Keystroke stroke = null;
		if (BmgSystem.isSlave() == false) {
			stroke = convertFromMap(key);
		}

		// The virtual keyboard is updated with the raw key before any hardkey remapping replaces
		// it.
		syncVirtualKeyboard(key);
		if (stroke != null) {
			key = stroke.getKeyCode();
			((KeyEvent) evt).fKey = key; // propagate key mapping to consumer
			// A mapped non-printable stroke finishes here: the pending key event is flushed and
			// the event fires with the mapped code, skipping the filter and editor.
			if (stroke.isPrintable() == false) {
				stroke = null; // no further mapping necessary
				ensureCursorPos();
				clearKeyEvents();
				evt.triggerEvent();
				return;
			}
		}

		// cursor movement keys
		if ((key == BmgEvent.KEY_ARROW_RIGHT)
				|| (key == BmgEvent.KEY_ARROW_LEFT)
				|| (key == BmgEvent.KEY_ARROW_UP)
				|| (key == BmgEvent.KEY_ARROW_DOWN)) {
			fEditor.processKey(evt);
			clearKeyEvents();
			evt.triggerEvent();
		} else if ((key == BmgEvent.KEY_CR)
				|| (isAssigned((char) key))) {
			// Raw characters are committed at once; a pending replacement is advanced past first
			// when not in insert mode.
			if (stroke == null) {
				ensureCursorPos();
				clearKeyEvents();
				fEditor.processKey(evt);
			} else { // stroke.hasMultiValues()
				// A replacement stroke keeps the pending event so the next press can overwrite the
				// same position.
				if (stroke.isReplacement() == false) {
					ensureCursorPos();
					clearKeyEvents();
				}
				// The stored event is triggered later by clearKeyEvents, once the multi-value
				// sequence is finished.
				setLastKeyEvent(evt, 0);
				fEditor.processMappedKeystroke(stroke);
			}
			((KeyEvent) evt).fKeyFilter = getKeyFilter();
			// signal input event only for 'raw' characters (sequences must
			// signal
			// both single character and terminal input completion separately
			if (stroke == null) {
				evt.triggerEvent();
			}

		} else {
			// everything else will be handled by parent processor -- this gives
			// parents a chance to perform specific filter functions, etc.
			// if it is not desired to pass this key further, it should never
			// be activated via keyboard / barcode
			getContainer().handleKeyEvent(evt);
		}
	}

	/**
	 * Fires the deferred event of a pending multi-value stroke, if any, and forgets it so it fires
	 * only once.
	 */
	private void clearKeyEvents() {
		if (fLastKeyEvent != null)
			fLastKeyEvent.triggerEvent();
		fLastKeyEvent = null;
	}

	private void syncVirtualKeyboard(int key) {
		if (fKeyboard != null)
			fKeyboard.updateKeyboard(key);
	}

	/**
	 * The lastHit argument is not used by this implementation.
	 */
	protected void setLastKeyEvent(IKeyCallback evt, long lastHit) {
		fLastKeyEvent = (KeyEvent) evt;
	}

	/**
	 * @param gc
	 *            graphics context
	 * @param x
	 *            absolute x position
	 * @param y
	 *            absolute y position
	 */
	protected abstract void updateText(BmgGC gc, int x, int y);

	protected void inheritAttributes() {
		super.inheritAttributes();
		IRegistry reg = getRegistry();
		fAttributes.setColor(4, reg
				.getSystemColor(IRegistry.SYSTEM_COLOR_ENTRYFIELD));
	}

	public void setFocussed() {
		requestFocusGain(IFocusChangeCallback.CB_MANUAL);
	}

	protected void initialize() {
		fAttributes.setBorder(1);
	}

	protected BmgFont getFont() {
		return fAttributes.getFont();
	}

	/**
	 * model has changed; redraw (for instance with new selection)
	 */
	public abstract void modelDataChanged();

	/**
	 * A null text is stored as an empty text; reset then clears the subclass's processing state.
	 */
	public void setText(String txt) {
		if (txt == null)
			fEditor.setText("");
		else
			fEditor.setText(txt);
		reset();
	}

	public String getText() {
		// Returns a new String, so later edits do not change the returned value.
		return new String(fEditor.getUserText());
	}

	/**
	 * trigger an event which will inform the user about new selection
	 */
	protected void triggerSelectionEvent(int mode, int indx, int x, int y) {
		SelectionCallback cb = new SelectionCallback(mode, x, y);
		cb.setWidget(this);
		cb.setContext(getScreen());
		cb.setIndex(indx);
		super.triggerEvent(cb);
	}

	public abstract int getSelectionIndex();

	public int getLength() {
		return fEditor.length();
	}

	public void setSelectionIndex(int nbr) {
		clearKeyEvents(); // avoid writing over previous position on ENTER etc.
		fEditor.selectPosition(nbr, 0);
	}

	public boolean getInsertMode() {
		return fEditor.isInsertMode();
	}

	public void setInsertMode(boolean insert) {
		fEditor.setInsertMode(insert);
	}

	/**
	 * @return true if direction of writing is right to left
	 */
	protected boolean isRightToLeft() {
		if (this.getAttributes().getWriteDirection() == IAttributes.DIRECTION_RTL)
			return true;
		return false;
	}

	public boolean isAssigned(char c) {
		if (fKeyFilter == null)
			return true;
		return fKeyFilter.contains(c);
	}

	/**
	 * Reset any intrinsic processing invariants
	 */
	protected abstract void reset();

	public void addHardkeyMap(IHardkeyMap hkMap) {
		fHKMap = hkMap;
	}

	/**
	 * Returns a keystroke from the hardkey map if it is valid and needs
	 * further processing
	 */
	protected Keystroke convertFromMap(int originalCode) {
		Keystroke stroke = null;
		if (fHKMap != null)
			stroke = fHKMap.getValidKey(originalCode);
		if (stroke == null || (!stroke.hasMultiValues() && stroke.isPrintable()))
			return null;
		return stroke;
	}

	/**
	 * If a key replaces the current position, set a new one
	 */
	protected void ensureCursorPos() {
		// The graphics context is created before and disposed after the synchronized advance of
		// the cursor.
		BmgGC gc = createGraphicContext();
		synchronized (this) {
			// Only an overwrite-mode edit with a pending event moves the cursor, so the next
			// character does not land on the same position.
			if ((fLastKeyEvent != null) && (fEditor.isInsertMode() == false))
				fEditor.advanceCursor();
		}
		gc.dispose();
	}

	/**
	 * Each call adds a new keyboard to the parent; the parent must be a Container or the cast
	 * fails.
	 */
	public IVirtualKeyboard setVirtualKeyboard(int x, int y) {
		fKeyboard = new VirtualKeyboard(x, y, 0, 0);
		((Container) getParent()).addChild(fKeyboard);
		return fKeyboard;
	}

	public void setDisplayUpdate(boolean updateDisplay) {
		fDisplayUpdateActive = updateDisplay;
	}

	/**
	 * A zero-sized widget draws nothing, while an off-display context is bracketed by updateBegin
	 * and updateEnd over the draw origin area.
	 */
	public void updateTextDisplay() {
		BmgGC gc = createGraphicContext();
		ContainerGeometry geo = getDrawCoordinates();
		if ((geo.width == 0) || (geo.height == 0)) {
			gc.dispose();
			return;
		}

		if (gc.isDisplayGC())
			drawYourself(gc, geo.x, geo.y);
		else {
			BmgPoint drawOrigin = getDrawOrigin();
			updateBegin(drawOrigin.x, drawOrigin.y, geo.width, geo.height);
			internalDrawWidget(gc, drawOrigin.x, drawOrigin.y);
			updateEnd(drawOrigin.x, drawOrigin.y, geo.width, geo.height);
		}
		gc.dispose();
	}

	public boolean isDisplayUpdateActive() {
		return fDisplayUpdateActive;
	}

	public void limitInputSize(int maxCharacters) {
		fEditor.setMaxInputSize(maxCharacters);
	}

	/**
	 * Keystrokes of type 50, and key 9 of type 51, go to the container only while the editor
	 * reports its text limit as exceeded.
	 */
	private boolean isKeyToDelegate(IKeyCallback evt) {
		// limited editing means any keystrokes are delegated,
		// including TAB which is the most likely alternative
		if (evt.getType() == ICallback.CB_KEY_CHARACTER) {
			return fEditor.isTextLimitExceeded();
		} else if (evt.getType() == ICallback.CB_KEY_CONTROL) {
			switch (evt.getKey()) {
			case BmgEvent.KEY_TAB:
				return fEditor.isTextLimitExceeded();
			}
		}
		return false;
	}
}
