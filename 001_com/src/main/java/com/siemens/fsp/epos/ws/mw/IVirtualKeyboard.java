package com.siemens.fsp.epos.ws.mw;

import com.siemens.fsp.epos.ws.keyboard.KeyboardDefinition;

/**
 * An on-screen keyboard that can hold several key layouts.
 */
public interface IVirtualKeyboard extends IFocusWidget {

	/**
	 * Sets which one of the keyboards should be the preferred one.
	 * 
	 * @param newValue
	 */
	public void setInitialKeyboard(int newValue);

	/**
	 * Sets the corresponding keyboard language.
	 * 
	 * @param newValue
	 */
	public void setLanguage(int newValue);

	/**
	 * Defines the available keyboards.
	 * 
	 * @param newValue
	 */
	public void defineKeyboards(KeyboardDefinition[] newValue);

	/**
	 * Sets how a key is drawn.
	 * 
	 * @param myEdging
	 *            FALSE, if the keys should not be edged but flat.
	 */
	public void setDrawEdged(boolean myEdging);
}
