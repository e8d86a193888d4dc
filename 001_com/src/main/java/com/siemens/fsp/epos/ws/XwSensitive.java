package com.siemens.fsp.epos.ws;

/**
* This interface represents the default interface for common sensitive widgets.
*

*/
public interface XwSensitive extends XwBase {

    /**
     * This method sets the focus to the button.
	 * <BR>
	 * Any attempt to call this method on an invisible/unsensitive
	 * focus will become an error.
     *
     */
    public void focus();

	/**
     * This method removes the focus from the button (no event is generated).
	 * <BR>
	 * Any attempt to call this method on an invisible/unsensitive
	 * focus will become an error.
     *
     */
    public void unfocus();

    /**
     * Return true if the widget is focused.
     *
     * @return Focused for this button
     */
    public boolean isFocused();


}
