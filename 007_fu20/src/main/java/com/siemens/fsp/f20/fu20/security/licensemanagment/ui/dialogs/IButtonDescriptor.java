package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

/**
 * Common description of a buttons for wizard pages
 */
public interface IButtonDescriptor
{
	/**
	 * @return if the button is enabled or not
	 */
	boolean isEnabled();

	/**
	 * @return label of the button
	 */
	String getLabel();
	
	/**
	 * @return if the button is selected or not
	 */
	boolean isSelected();
}
