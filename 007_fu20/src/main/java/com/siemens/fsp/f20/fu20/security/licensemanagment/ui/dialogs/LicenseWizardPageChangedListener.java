package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * IPageChangedListener implementation
 */
public class LicenseWizardPageChangedListener implements IPageChangedListener
{

	private WelcomePage welcomePage = null;
	private static final String welcomePageId = decode("");

	/**
	 * Decodes a string constant with a rotating XOR key
	 */
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++)
		{
			int key;
			switch (index % 5)
			{
				case 0:
					key = 97;
					break;
				case 1:
					key = 22;
					break;
				case 2:
					key = 54;
					break;
				case 3:
					key = 109;
					break;
				default:
					key = 93;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Constructor
	 * 
	 * @param wizard
	 *            the wizard
	 */
	public LicenseWizardPageChangedListener(IWizard wizard)
	{
		IWizardPage page = wizard.getPage(welcomePageId);
		if (page instanceof WelcomePage)
		{
			welcomePage = (WelcomePage) page;
		}
	}

	@Override
	public void pageChanged(PageChangedEvent event)
	{
		// The WelcomePage is only complete while another page is selected
		if (welcomePage != null)
		{
			welcomePage.setPageComplete(!(event.getSelectedPage() instanceof WelcomePage));
		}

		// set default focus of selected page
		if (event.getSelectedPage() instanceof LicensePageManager)
		{
			((LicensePageManager) event.getSelectedPage()).setPageDefaultFocus();
		}
	}

}
