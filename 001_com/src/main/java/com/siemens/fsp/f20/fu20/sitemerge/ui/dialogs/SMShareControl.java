/*
 * Declares the callbacks a wizard page uses to control its host dialog: enabling the finish, next,
 * back and cancel buttons, tracking back steps and an address-recalculation flag, and cancelling
 * the wizard.
 */
package com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs;

public interface SMShareControl {

	public void setFinishButtonEnablement(boolean enabled);

	public boolean isRecalculateAddressesFlag();

	public void setRecalculateAddressesFlag(boolean recalcAddressesFlag);

	public void setBackStep(boolean backStep);

	public boolean isBackStep();

	public void setButtonsDisabled();

	public void setCancelButtonEnabled();

	public Boolean isCanceled();

	public void updateButtons();

	public void setNextButtonEnablement(boolean enable);

	public void setBackButtonEnablement(boolean enable);

	public void cancelWizard();
}
