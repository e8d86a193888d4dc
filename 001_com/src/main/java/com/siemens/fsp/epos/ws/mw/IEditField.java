package com.siemens.fsp.epos.ws.mw;

import com.siemens.fsp.epos.ws.keyboard.IHardkeyMap;

import java.text.DateFormatSymbols;

/**
 * An edit field is used for text input.The colors and format depend of the
 * current field state. Can trigger callback CB_SELECTION.
 */
public interface IEditField extends ISelectable {

	/**
	 * Sets editfield content.
	 * 
	 * @param text
	 *            new editfield content
	 */
	public void setText(String text);

	/**
	 * Returns editfield content. Note that the editfieldmask maybe added to the
	 * content.
	 * 
	 * @return editfield content
	 */
	public String getText();

	/**
	 * Returns full size of the editfield.
	 * 
	 * @return size of editfield.
	 */
	public int getLength();

	/**
	 * Sets editfield mask.
	 * 
	 * @param text
	 *            editfield mask
	 */
	public void setEditPattern(char[] text);

	/**
	 * Returns editfield mask.
	 * 
	 * @return editfield mask
	 */
	public char[] getEditPattern();

	/**
	 * Sets character that will be used to fill between masks of the editfield.
	 * By this field you can define to have a space between filled mask places.
	 * 
	 * @param blankFillCharac
	 *            fill character of the editfield mask
	 */
	public void setMaskCharacter(char blankFillCharac);

	/**
	 * returns the mask character.
	 * 
	 * @return mask character
	 */
	public char getMaskCharacter();

	/**
	 * Sets/resets insert mode.
	 * 
	 * @param setIt
	 *            sets or resets the insert mode
	 */
	public void setInsertMode(boolean setIt);

	/**
	 * Returns insert mode.
	 * 
	 * @return insert mode
	 */
	public boolean getInsertMode();

	/**
	 * Add specific key code to the translation called CB_KEY_CHARACTER.
	 * 
	 * @param keyPad
	 */
	public void addHardkeyMap(IHardkeyMap keyPad);

	/**
	 * Sets virtual keyboard for editfield. Needs a corresponding keyboard.
	 * 
	 * @param keyboardType
	 *            type of keyboard
	 * @param keysetLanguage
	 *            language of the keyset
	 * @return the virtual keyboard
	 */
	public IVirtualKeyboard setVirtualKeyboard(int keyboardType, int keysetLanguage);

	/**
	 * Updates data display immediately.
	 */
	public void updateTextDisplay();

	/**
	 * If autoUpdate is set the complete editfield is updated if transfered data
	 * is different.
	 * 
	 * @param autoUpdate
	 *            sets the auto update
	 */
	public void setDisplayUpdate(boolean autoUpdate);

	/**
	 * Returns is autoUpdate is active.
	 * 
	 * @return true for active, false otherwise
	 */
	public boolean isDisplayUpdateActive();

	/**
	 * Limits the input size of the field.
	 * 
	 * @param limit
	 *            maximum input size
	 */
	public void limitInputSize(int limit);

	/**
	 * Sets a DateFormatSymbol like the KeySymbol does for month names.
	 * 
	 * @param symbols
	 */
	public void setDateFormatSymbols(DateFormatSymbols symbols);
}
