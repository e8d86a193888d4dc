/*
 * Opens the connect dialog on the active workbench window's shell and returns the tool access
 * point address chosen there. It also keeps the dialog's MTU-size flag for a later isMtuSize call.
 * Both values leave the runnable through fields, so isMtuSize only reflects a dialog after
 * getToolAccessPointAddress has run.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.providers;

import com.siemens.fsp.f20.fu20.communicator.ui.dialogs.ConnectDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.IToolAccessPointAddressProvider;

import java.net.InetAddress;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Visualizer station address provider by connect dialog. 
 **/
public class StationAddressProviderByConnectDialog implements
		IToolAccessPointAddressProvider {

	private InetAddress _address;
	private boolean _isMtuSize;

	/** {@inheritDoc}} */
	public InetAddress getToolAccessPointAddress() {

		// Cleared first so that, when no shell is available and no dialog is shown, null is
		// returned instead of an address from an earlier call.
		_address = null;

		CoreUIUtils.ensureExecOnUIThread(new Runnable() {
			public void run() {
				Shell parent = PlatformUI.getWorkbench()
										 .getActiveWorkbenchWindow()
										 .getShell();

				if (CoreUIUtils.isWidgetAvailable(parent)) {
					ConnectDialog connectDialog = new ConnectDialog(parent);

					connectDialog.open();

					_address = connectDialog.getToolAccessPointAdr();
					_isMtuSize = connectDialog.isMTUSize();
				}
			}
		});

		return _address;
	}

	/** @return the mtuSize */
	public boolean isMtuSize() {
		return _isMtuSize;
	}
}
