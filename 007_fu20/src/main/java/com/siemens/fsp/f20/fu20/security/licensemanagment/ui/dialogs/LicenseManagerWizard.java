package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.Status.ResultCode;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LicenseProvidersRegistry;
import com.siemens.fsp.f20.fu20.security.licensemanagment.RegistryItem;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagementUIResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.utils.LicenseManagmentUIUtils;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;

public class LicenseManagerWizard extends Wizard
{

	/** Assertion message used when the current page is not executable */
	private static final String EXECUTABLE_PAGE_ASSERT_MESSAGE = decode("");

	/** Argument for formatting the installation codes of the offline retrieve page */
	private static final String INSTALLATION_CODES = decode("");

	/** First page of this wizard */
	private WelcomePage welcomePage = null;
	/** Page to present license retrieval by license downloading */
	private OnlineRetrievePage onlineRetrievePage = null;
	/**
	 * Page to temporally return a license by uploading the license identifier.
	 */
	private OnlineReturnPage onlineReturnPage = null;
	/** Page to present license retrieval by license file selection */
	private OfflineRetrievePage offlineRetrievePage = null;
	/** Page to retrieve an additional license */
	private OnlineRenewPage onlineRenewPage = null;
	/** Page to present temporal license return */
	private OfflineReturnPage offlineReturnPage = null;
	/** Page to present a successful license management process */
	private SuccessfulPage successfulPage = null;
	/** Page to present errors occurred due to wizard page execution */
	private ErrorPage errorPage = null;

	/** True, if the wizard finished, otherwise false */
	private boolean finished = false;

	/**
	 * True, if a restart should be performed after wizard is closed, otherwise
	 * false
	 */
	private boolean restartNeeded = false;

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
					key = 76;
					break;
				case 1:
					key = 97;
					break;
				case 2:
					key = 12;
					break;
				case 3:
					key = 8;
					break;
				default:
					key = 58;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Constructor, sets the window title of this wizard
	 */
	public LicenseManagerWizard()
	{
		super();
		setWindowTitle(LicenseManagmentUIPlugin.getDefault().getResourceString(
				LicenseManagementUIResourceKeys.KEY_WIZARD_TITLE));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages() */
	@Override
	public void addPages()
	{

		Collection<RegistryItem> supportedLicenseManagementTasks = LicenseProvidersRegistry.getInstance().getItems();

		this.welcomePage = new WelcomePage(supportedLicenseManagementTasks);
		addPage(welcomePage);

		this.onlineRetrievePage = new OnlineRetrievePage();
		addPage(onlineRetrievePage);

		this.offlineRetrievePage = new OfflineRetrievePage(
				LicenseManagmentUIUtils.getTextFormatedInstallationCodes(INSTALLATION_CODES));
		addPage(offlineRetrievePage);

		this.onlineReturnPage = new OnlineReturnPage();
		addPage(onlineReturnPage);

		this.onlineRenewPage = new OnlineRenewPage();
		addPage(onlineRenewPage);

		this.offlineReturnPage = new OfflineReturnPage();
		addPage(offlineReturnPage);

		this.successfulPage = new SuccessfulPage();
		addPage(successfulPage);

		this.errorPage = new ErrorPage();
		addPage(errorPage);

		this.welcomePage.adaptButtonsToProviders();
	}

	/**
	 * Returns true, if the wizard finished, otherwise false
	 * 
	 * @return true, if the wizard finished, otherwise false
	 */
	public boolean isWizardFinished()
	{
		return finished;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#performFinish() */
	@Override
	public boolean performFinish()
	{
		if (!finished)
		{
			finished = true;

			IWizardContainer container = getContainer();
			IWizardPage page = container.getCurrentPage();

			if (page instanceof IWizardPageExecutable)
			{
				IWizardPageExecutable executablePage = (IWizardPageExecutable) page;
				WizardPage pageToShow;

				if (executablePage.execute(this))
				{
					pageToShow = successfulPage;

					if (executablePage.getActionStatus().getResultCode().equals(ResultCode.CANCELED))
					{
						successfulPage.setMessage(executablePage.getCancelMessage());
					}
					else
					{
						successfulPage.setMessage(executablePage.getSuccessMessage());
					}
				}
				else
				{
					pageToShow = errorPage;
				}

				setRestartNeeded(executablePage.isRestartNeeded());

				// the executed page may have reset the finished state
				if (finished)
				{
					container.showPage(pageToShow);
				}
				return false;
			}

			Assert.isTrue(false, EXECUTABLE_PAGE_ASSERT_MESSAGE);
		}

		return false;
	}

	/**
	 * Sets whether the wizard is finished or not
	 * 
	 * @param finished
	 *            true, if the wizard is finished, otherwise false
	 */
	public void setWizardFinished(boolean finished)
	{
		this.finished = finished;
	}

	/**
	 * Returns the instance of the errorPage
	 * 
	 * @return the errorPage
	 */
	public ErrorPage getErrorPage()
	{
		return errorPage;
	}

	/**
	 * Returns true, if a restart was requested by the executed license
	 * management page, otherwise false
	 * 
	 * @return true, if a restart was requested by the executed license
	 *         management page, otherwise false
	 */
	public boolean isRestartNeeded()
	{
		return restartNeeded;
	}

	/**
	 * Sets whether a restart is needed because of the license management
	 * process within this wizard or not.
	 * 
	 * @param restartNeeded
	 *            true, if a restart is needed, otherwise false
	 */
	protected void setRestartNeeded(boolean restartNeeded)
	{
		this.restartNeeded = restartNeeded;
	}

	/**
	 * @return the offlineRetrievePage
	 */
	public OfflineRetrievePage getOfflineRetrievePage()
	{
		return offlineRetrievePage;
	}

	/**
	 * @return the offlineReturnPage
	 */
	public OfflineReturnPage getOfflineReturnPage()
	{
		return offlineReturnPage;
	}

	/**
	 * @return the onlineRetrievePage
	 */
	public OnlineRetrievePage getOnlineRetrievePage()
	{
		return onlineRetrievePage;
	}

	/**
	 * @return the onlineReturnPage
	 */
	public OnlineReturnPage getOnlineReturnPage()
	{
		return onlineReturnPage;
	}

	public OnlineRenewPage getOnlineRenewPage()
	{
		return onlineRenewPage;
	}

}
