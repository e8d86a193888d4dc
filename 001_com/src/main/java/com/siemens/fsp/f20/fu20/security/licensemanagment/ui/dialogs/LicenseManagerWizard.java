package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.Status;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LicenseProvidersRegistry;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagementUIResourceKeys;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.utils.LicenseManagmentUIUtils;

import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

/**
 * Integrates the different pages to a new wizard.
 * 
 */
public class LicenseManagerWizard extends Wizard {     

    private ErrorPage                   errorPage               = null;

    private OnlineRetrievePage          onlineRetrievePage      = null;

    private OnlineReturnPage            onlineReturnPage        = null;
    
    private OfflineRetrievePage         offlineRetrievePage     = null;
    
    /** Enables license renew online */
    private OnlineRenewPage             onlineRenewPage         = null;
    
    private OfflineReturnPage           offlineReturnPage       = null;
    
    private SuccessfulPage              successfulPage          = null;
    
    private WelcomePage                 welcomePage             = null;
    
    private boolean                     wizardFinished          = false;
    
    private boolean                     restartNeeded 			= false;

    /**
     * Constructor. Set the title of the wizard.
     */
    public LicenseManagerWizard() 
    {
        super();
        setWindowTitle(LicenseManagmentUIPlugin.getDefault()
                .getResourceString(LicenseManagementUIResourceKeys.KEY_WIZARD_TITLE));     
    }
    
	/**
	 * Creates the pages of the wizard.
	 */
    public void addPages() 
    {        
        Set items = LicenseProvidersRegistry.getInstance().getItems();        
        welcomePage = new WelcomePage(items);        
        addPage(welcomePage);
        
        onlineRetrievePage = new OnlineRetrievePage();
        addPage(onlineRetrievePage);
        
        offlineRetrievePage = new OfflineRetrievePage(LicenseManagmentUIUtils.getTextFormatedInstallationCodes(installationCodesFormat));
        addPage(offlineRetrievePage);
        
        onlineReturnPage = new OnlineReturnPage();
        addPage(onlineReturnPage);
        
        onlineRenewPage = new OnlineRenewPage();
        addPage(onlineRenewPage);
        
        offlineReturnPage = new OfflineReturnPage();
        addPage(offlineReturnPage);
        
        successfulPage = new SuccessfulPage();
        addPage(successfulPage);
        
        errorPage = new ErrorPage();
        addPage(errorPage);        
        welcomePage.adaptButtonsToProviders();
    }
	
    /**
     * Return whether the wizard operation has finished or not
     * @return <code>true</code> if the operation has finished,
     * <code>false</code> otherwise
     * 
     */
    public boolean isWizardFinished() {
        return wizardFinished;
    }
	
    /**
     * If the finish button is clicked. Depending on which page is actually
     * on the screen the corresponding operation is called.
     */
    public boolean performFinish() 
    {    	
		boolean success = false;
		
		if (!wizardFinished) 
		{
            wizardFinished = true;
			
			IWizardPage currentPage = getContainer().getCurrentPage();
			IWizardPage errOrSuccessPage = null;
			
			if (currentPage instanceof IWizardPageExecutable) 
			{
				IWizardPageExecutable page = (IWizardPageExecutable) currentPage;
				// show successful page when IWizardPageExecutable completed
                // successfully
				success = page.execute(this);
				
				if (success) 
				{
					errOrSuccessPage = successfulPage;
					if (page.getActionStatus().getResultCode().equals(Status.ResultCode.CANCELED)) 
					{
					    // Message for a cancelled action
					    successfulPage.setMessage(page.getCancelMessage());
					}
					else
					{
					    // Message for other operations
					    successfulPage.setMessage(page.getSuccessMessage());
					}
					
				}
				else 
				{					
					errOrSuccessPage = errorPage;
				}
				setRestartNeeded(page.isRestartNeeded());
				// the wizard stays open to show the result page
				success = false;
			}
			else 
			{
			    Assert.isTrue(false, assertMessage);
			}
			
			
			// wizard was not cancelled if the successPage is shown
			if (wizardFinished) 
			{
	            getContainer().showPage(errOrSuccessPage);
			}
		}
		return success;
    }    
    
    /**
     * Setter to restore the finished state.
     * 
     * @param wizardFinished 
     *        <code>true</code> if wizard is finished.
     *        Otherwise <code>false</code>
     * 
     */
    public void setWizardFinished(boolean wizardFinished) {
        this.wizardFinished = wizardFinished;
    }

    /**
     * Getter for the error page.
     *  
     * @return the error page. 
     */
    public ErrorPage getErrorPage() {
        return errorPage;
    }
    
    /**
     * Getter for the <code>restartNeeded</code> flag.<br>
     * Default is <code>false</code>.
     * 
     * @return whether the base system will be restarted
     */
    public boolean isRestartNeeded() {
    	return restartNeeded;
	}
    
    /**
     * Getter for the {@link #offlineRetrievePage}.
     * 
     * @return an instance of the page
     */
    public OfflineRetrievePage getOfflineRetrievePage() {
    	return offlineRetrievePage;
	}
    
    public OfflineReturnPage getOfflineReturnPage() {
        return offlineReturnPage;
    }
    
    public OnlineRetrievePage getOnlineRetrievePage() {
        return onlineRetrievePage;
    }
    
    public OnlineReturnPage getOnlineReturnPage() {
    	return onlineReturnPage;
	}
    
    public OnlineRenewPage getOnlineRenewPage() {
        return onlineRenewPage;
    }
    
    /**
     * Setter for the <code>restartNeeded</code> flag.<br>
     * 
     * @param restartNeeded the restartNeeded to set
     */
    protected void setRestartNeeded(boolean restartNeeded) {
		this.restartNeeded = restartNeeded;
	}
    
    /*
     * Restores a stored string by xor-ing it with a repeating five value key.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 77;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 48;
                    break;
                default:
                    key = 122;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
    
    /*internal field to store wizard assert-messages*/  
    private static final String assertMessage = decode("");

    /* internal field to store needed installation codes format*/
    private final static String installationCodesFormat = decode("");
}
