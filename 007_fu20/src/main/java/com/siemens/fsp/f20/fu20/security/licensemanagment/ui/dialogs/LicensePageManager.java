package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

/**
 * Interface for pages which can set their default focus when they are shown.
 */
public interface LicensePageManager
{
	/**
	 * Can be used to set the default focus of a page
	 */
	public void setPageDefaultFocus();
}
