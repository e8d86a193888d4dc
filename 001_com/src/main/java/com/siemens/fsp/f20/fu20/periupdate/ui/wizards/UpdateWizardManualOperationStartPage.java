/*
 * Shows instructions for a manual operation on the device and runs the wizard's initialization
 * work before the user can move on. As a page-changing listener on its WizardDialog, it intercepts
 * leaving this page while the wizard's initialization phase is 1: it starts the work through
 * JobService and vetoes the change. The finish listener then either shows the device's manual
 * switch text, reports a failure as an error message, or releases the device and closes the dialog
 * on cancel. activationWork holds the running work, so a repeated request while it runs is
 * ignored, and cancel stops the work first.
 */
package com.siemens.fsp.f20.fu20.periupdate.ui.wizards;

import com.siemens.fsp.f20.fu20.periupdate.ui.utils.AdvancedWorkFinishListener;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.IPageChangingListener;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class UpdateWizardManualOperationStartPage extends UpdateWizardPage implements IPageChangingListener {
	private Label lblDetailedMessage = null;
	private BaseMonitoredWork activationWork = null;
	
	public void createControl(Composite parent) {
		parent.getShell().setLayoutDeferred(true);
		Composite content = new Composite( parent, SWT.NONE );
	
		FillLayout layout = new FillLayout(SWT.VERTICAL);
		layout.spacing = DEFAULT_WIDTH;
		layout.marginHeight = DEFAULT_WIDTH;
		layout.marginWidth = DEFAULT_WIDTH;
		content.setLayout(layout);
		
		lblDetailedMessage = new Label(content, SWT.WRAP);
		
		setControl( content );
		((WizardDialog)getContainer()).addPageChangingListener(this);
		parent.getShell().setLayoutDeferred(false);
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);		

		if (visible) {		
			// Next is enabled only when no message is set, so an error left by a failed activation
			// keeps the user on this page.
			setPageComplete(getMessageType() == IMessageProvider.NONE);
		}
	}
	
	public void handlePageChanging(PageChangingEvent event) {
		if (event.getCurrentPage() == this && event.doit) {		
			UpdateWizard wizard = getUpdateWizard();
			if (wizard.getInitializationPhase() == 1) {
				doActivation();
				// Vetoing the change keeps this page shown while the work runs and its result
				// appears in the label.
				event.doit = false;
			}
		}
	}

	public void setInfoText(String infoText) {
		if (lblDetailedMessage != null) {
			lblDetailedMessage.setText(infoText != null ? infoText : "");
		}
	}
	
	/**
	 * Only one activation runs at a time: while activationWork is non-null, further calls do
	 * nothing. Each finish path clears the field so a new attempt can start.
	 */
	void doActivation() {
		if (activationWork == null) {
			activationWork = getUpdateWizard().createInitializationWork();
			activationWork.addFinishListener(new AdvancedWorkFinishListener(true) {				
				protected void onWorkSucceed() {
					activationWork = null;
					// Only an error message is cleared on success; any other message stays.
					if (getMessageType() == IMessageProvider.ERROR) {
						setMessage(null);
					}
					onActivationComplete();
				}
				
				protected void onWorkCancelled() {
					activationWork = null;
					doCancelWizard();
				}
				
				protected void onWorkFailed(Throwable t, String message) {
					activationWork = null;
					setMessage(getProblemMessage(t, message), IMessageProvider.ERROR);
				}
			});
			
			JobService.startMonitoredWork(activationWork);			
		}
	}
	
	protected UpdateWizardManualOperationStartPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}


	/**
	 * While work runs, it requests cancellation and keeps the dialog open; onWorkCancelled then
	 * releases the device and closes the dialog. Otherwise it releases the device here and allows
	 * the close.
	 */
	protected boolean onCancel() {
		if (activationWork != null) {
			activationWork.cancel(true);
			return false;
		}
		
		UpdateWizard wizard = getUpdateWizard();
		wizard.releaseUpdatedDevice();
		return true;
	}

	private void doCancelWizard() {
		getUpdateWizard().releaseUpdatedDevice();
		IWizardContainer container = getContainer();
		if (container instanceof WizardDialog) {
			((WizardDialog) container).close(); 
		}
	}
	
	private void onActivationComplete() {
		// Shows the device's text for manual switch operation 1 and beeps to draw the user's
		// attention.
		setInfoText(getUpdateWizard().getUpdatedDevice().getManualUpdateSwitchOperationText(1).toString());
		getControl().getShell().getDisplay().beep();				
	}
	
}
