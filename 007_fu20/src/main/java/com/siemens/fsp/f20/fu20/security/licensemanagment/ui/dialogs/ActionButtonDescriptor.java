/*
 * Holds a wizard button's enabled state and label, plus the WizardPage it belongs to; after
 * construction only the selected state can change, through setSelected.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import org.eclipse.jface.wizard.WizardPage;

/**
 * representation of a button action for the wizard page
 *
 */
public class ActionButtonDescriptor implements IButtonDescriptor
{
	private boolean enabled;
	private boolean selected;
	private String label;
	/**
	 * The page passed to the constructor, returned as is; nothing here checks it for null.
	 */
	private WizardPage page = null;

	
	public ActionButtonDescriptor(boolean enabled, boolean selected, String label, WizardPage page)
	{
		this.enabled = enabled;
		this.selected = selected;
		this.label = label;
		this.page = page;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public String getLabel()
	{
		return label;
	}

	public WizardPage getPage()
	{
		return page;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
}
