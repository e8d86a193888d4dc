/*
 * Base for an on-screen keyboard layout: loads a normal and an armed image from the image cache,
 * named by the given prefix plus a suffix, and pairs a soft-key map with a hard-key map. A soft
 * hit and a hard key each reset the other map's repeat state, so a multi-tap sequence on one input
 * ends when the other is used. Subclasses must set fKeyboardMap and fHardKeys and implement
 * updateKeycodeMaps; updateLanguage reloads both maps only when the language index changes.
 */
package com.siemens.fsp.epos.ws.keyboard;

import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.siemens.fsp.epos.ws.keyboard.nls.KeyNLSMap;
import com.siemens.fsp.epos.ws.mw.IImageCache;
import com.siemens.fsp.epos.ws_impl.mw_impl.GraphicSystem;

import java.util.List;

/**
 * Keyboard Definition. Stores the images for the normal and the armed keyboard presentation.
 * Handles NLS, grouping of keys.
 */
public abstract class KeyboardDefinition {

	public final static int SWITCH_OFFSET = 0x3000;
	public final static int SWITCH_SPACE = 0x100;
	protected final static int NOT_PRINTABLE = 0x00;
	/**
	 * Evaluates to 0x3000 | 0x100 | 0x001 = 0x3101, inside the switch range that starts at
	 * SWITCH_OFFSET.
	 */
	public final static int SWITCH_TRANSIENT = SWITCH_OFFSET | 0x100 | 0x001;

	/**
	 * Starts at -1 so the first updateLanguage call with any non-negative index loads the maps.
	 */
	private int fCurrentLanguageIndex = -1;

	public static final String SUFFIX_NORMAL = "NORMAL";
	public static final String SUFFIX_ARMED = "ARMED";

	protected BmgImage fArmedImage;
	protected BmgImage fImageTemplate;
	protected KeyboardMap fKeyboardMap;
	protected HardkeyMap fHardKeys;
	protected boolean fTransient;
	protected BmgFont fFont;

	public KeyboardDefinition(String name) {
		IImageCache imageCache = GraphicSystem.getDefault().getImageCache();
		fImageTemplate = imageCache.getImageNamed(name + SUFFIX_NORMAL); //$NON-NLS-1$
		fArmedImage = imageCache.getImageNamed(name + SUFFIX_ARMED); //$NON-NLS-1$
	}

	public Keystroke getHardKey(int key) {
		fKeyboardMap.resetKeyState();
		return fHardKeys.getValidKey(key);
	}

	public BmgImage getNormalImage() {
		return fImageTemplate;
	}

	public BmgImage getArmedImage() {
		return fArmedImage;
	}

	public KeyboardKey getSoftkey(int x, int y) {
		fHardKeys.resetKeyState();
		return fKeyboardMap.getHitKey(x, y);
	}

	public boolean isTransient() {
		return fTransient;
	}

	public int returnsToIndex() {
		return SWITCH_TRANSIENT;
	}

    final public void updateLanguage(int languageIndex) {
		// Skipping an unchanged index also preserves the hard-key repeat state, which setLanguage
		// would otherwise clear.
		if (languageIndex == fCurrentLanguageIndex)
			return;
		fCurrentLanguageIndex = languageIndex;
		IKeycodes newKeycodes = KeyNLSMap.getKeyboardLayout(languageIndex);
		updateKeycodeMaps(newKeycodes);
		fHardKeys.setLanguage(languageIndex);
	}

	public void drawYourself(BmgGC gc, KeyboardPainter keyboardPainter, int x, int y) {
		// Without a NORMAL image only the key labels are painted.
		if (fImageTemplate != null)
			gc.drawImage(fImageTemplate, x, y);
		keyboardPainter.populateKeyboard(gc, x, y, getKeyboardFont(), fKeyboardMap);
	}

	public BmgFont getKeyboardFont() {
		return fFont;
	}

	public void setKeyboardFont(BmgFont font) {
		fFont = font;
	}

	protected abstract void updateKeycodeMaps(IKeycodes newKeycodes);

	/**
	 * Joins the three arrays in order; lengths 2, 10 and 1 give a 13-element row with the map keys
	 * at positions 2 to 11.
	 */
	protected int[] concatRow(int[] leftKeys, int[] mapKeys, int[] rightKeys) {

		int rowSize = leftKeys.length + mapKeys.length + rightKeys.length;
		int[] keyRow = new int[rowSize];

		int index = 0;
		for (int i = 0; i < leftKeys.length; i++) {
			keyRow[index++] = leftKeys[i];
		}

		for (int i = 0; i < mapKeys.length; i++) {
			keyRow[index++] = mapKeys[i];
		}

		for (int i = 0; i < rightKeys.length; i++) {
			keyRow[index++] = rightKeys[i];
		}

		return keyRow;
	}

	public List getEngagedKeys() {
		return fKeyboardMap.getEngagedKeys();
	}
}
