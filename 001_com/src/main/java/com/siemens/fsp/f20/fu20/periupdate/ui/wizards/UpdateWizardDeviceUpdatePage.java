/*
 * Shows a label and a progress bar while the wizard updates the chosen peripheral device, and
 * keeps the wizard open if the user tries to cancel mid-update. The first time the page becomes
 * visible, it marks itself complete, appends the device name to its title and passes a new
 * ProgressIndicator to the wizard's updateDevice. The indicator receives work-unit counts and
 * messages, stores them in its fields, and pushes them into the shared progressBar through
 * CoreUIUtils.ensureExecOnUIThread. The bar is null before createControl and after dispose, so
 * every UI update checks it first.
 */
package com.siemens.fsp.f20.fu20.periupdate.ui.wizards;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.periupdate.devices.DeviceUpdateListener;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.ui.plugin.PeriUpdateUIPlugin;
import com.siemens.fsp.f20.fu20.periupdate.ui.plugin.PeriUpdateUIResourceKeys;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;

class UpdateWizardDeviceUpdatePage extends UpdateWizardPage {
	private ProgressBar progressBar = null;
	
	/**
	 * The values are stored in fields, not in the runnables, so a runnable that runs later on the
	 * UI thread reads the latest count and message.
	 */
	private class ProgressIndicator implements DeviceUpdateListener {
		private int estimatedWorkUnits;
		private int doneWorkUnits;
		private String currentMessage = null;
		
		/**
		 * Sets the bar range to 0..amount and replaces the message, even with null; for example,
		 * amount 200 makes 200 the full bar.
		 */
		public void setEstimatedWorkUnits(final int amount, String message) {
			estimatedWorkUnits = amount;
			currentMessage = message;
			
			CoreUIUtils.ensureExecOnUIThread(new Runnable() {

				public void run() {
					updateEstimated();
				}
				
			});
		}

		/**
		 * amount is a running total that replaces doneWorkUnits rather than adding to it, so calls
		 * with 50 and then 120 leave the bar at 120. A null message keeps the previous text.
		 */
		public void workUnitsDone(final int amount, String message) {
			doneWorkUnits = amount;
			if (message != null) {
				currentMessage = message;
			}
			CoreUIUtils.ensureExecOnUIThread(new Runnable() {

				public void run() {
					updateDone();
				}
			});
		}

		/**
		 * The null check skips updates that reach the UI thread after dispose has cleared the bar.
		 */
		protected void updateEstimated() {
			if (progressBar != null) {
				progressBar.setMinimum(0);
				progressBar.setMaximum(estimatedWorkUnits);
				setMessage(currentMessage);
			}
		}

		protected void updateDone() {
			if (progressBar != null) {
				progressBar.setSelection(doneWorkUnits);			
				setMessage(currentMessage);
			}
		}
		
	}
	
	protected UpdateWizardDeviceUpdatePage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent) {
		PeriUpdateUIPlugin plugin = PeriUpdateUIPlugin.getDefault();
		// Layout is deferred while the children are added and resumed once the page is built.
		parent.getShell().setLayoutDeferred(true);
		Composite content = new Composite( parent, SWT.NONE );
		
		GridLayoutFactory.
				swtDefaults().
				numColumns(NUM_COLS).
				equalWidth(false).
				margins(DEFAULT_WIDTH, DEFAULT_WIDTH).
				spacing(DEFAULT_HSPACING, DEFAULT_WIDTH).
				applyTo(content);

		Label lblProgress = new Label( content, SWT.NONE );
		GridDataFactory.
				swtDefaults().
				align(SWT.LEFT, SWT.CENTER).
				applyTo(lblProgress);
		lblProgress.setText(plugin.getResourceString(PeriUpdateUIResourceKeys.DEVICE_UPDATE_PROGRESS_LABEL));

		progressBar = new ProgressBar(content, SWT.SMOOTH);
		GridDataFactory.
				swtDefaults().
				align(SWT.FILL, SWT.CENTER).
				grab(true, false).
				span(NUM_COLS, 1).
				applyTo(progressBar);
		progressBar.setState(SWT.NORMAL);

		// The page starts incomplete because setVisible uses completeness as its flag for "update
		// already started".
		setPageComplete(false);		
		setControl( content );
		parent.getShell().setLayoutDeferred(false);
	}
		
	/**
	 * The first show makes the page complete and starts the update; hiding it resets it to
	 * incomplete, so a later show starts another update. Showing it while it is already complete
	 * does nothing.
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		if (isPageComplete()) {
			if (!visible) {
				setPageComplete(false);				
			}
		} else {
			if (visible) {
				setPageComplete(true);
				UpdateWizard wizard = getUpdateWizard();
				PeripheralDevice device = wizard.getUpdatedDevice();
				// With no device, the page stays complete but no update starts and the title is
				// unchanged.
				if (device != null) {
					setTitle(getTitle() + " " + device.getDeviceName());
					wizard.updateDevice(new ProgressIndicator());				
				}
			}
		}
	}


	public void dispose() {
		if (progressBar != null) {
			progressBar.dispose();
			progressBar = null;
		}
		super.dispose();
	}
	
	/**
	 * Returns whether the wizard may close: true when there is no wizard, no update is running, or
	 * there is no device. During an update it beeps and releases the device only if the device
	 * allows interruption and the user confirms. In both cases it returns false, so the dialog
	 * stays open.
	 */
	protected synchronized boolean onCancel() {
		UpdateWizard wizard = getUpdateWizard();
		if (wizard == null) {
			return true;
		}
		
		if (wizard.isUpdating()) {
			PeripheralDevice device = wizard.getUpdatedDevice();
			if (device == null) {
				return true;
			}
			getShell().getDisplay().beep();		

			if (device.isUpdateInterruptable() && MessageDialog.openQuestion(
					getShell(), 
					PeriUpdateUIPlugin.getDefault().getResourceString(PeriUpdateUIResourceKeys.DEVICE_UPDATE_CANCEL_WARNING_TITLE),
					PeriUpdateUIPlugin.getDefault().getResourceString(PeriUpdateUIResourceKeys.DEVICE_UPDATE_CANCEL_WARNING_MESSAGE))) {
				wizard.releaseUpdatedDevice();
			}
			return false;
		}
		return true;
	}
	
}
