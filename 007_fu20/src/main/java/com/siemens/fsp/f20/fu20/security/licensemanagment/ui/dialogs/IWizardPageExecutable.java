package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.Status;

/**
 * common behavior of a executable action wizard page
 */
public interface IWizardPageExecutable
{
	/**
	 * Method for execution of action of a wizard page.
	 */
	boolean execute(LicenseManagerWizard wizard);

	/**
	 * @return true if a restart is needed, false if not 
	 */
	boolean isRestartNeeded();
	
	/**
	 * @return returns the result status of the page
	 */
	Status getActionStatus();
	
	/**
	 * Success message of the certain action job
	 * @return string
	 */
	String getSuccessMessage();
	
	/**
	 * Error message of the certain action job
	 * @return string
	 */
	String getErrorDetailMessage();
		
	/**
	 * message if action is canceled (only for user input action pages)
	 */
	String getCancelMessage();
	
}
