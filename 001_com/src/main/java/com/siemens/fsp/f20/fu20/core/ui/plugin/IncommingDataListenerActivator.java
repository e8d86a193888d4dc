/*
 * Registers, when run, a listener with the InstanceChecker singleton. The listener passes each
 * String array it receives to an IncommingDataProcessor, queued on the workbench display in
 * remote-UI exception mode.
 */
package com.siemens.fsp.f20.fu20.core.ui.plugin;

import com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineExceptionMode;
import com.siemens.fsp.f20.fu20.common.utils.InstanceChecker;

import org.eclipse.ui.PlatformUI;

/**
 * Class for register InstanceChecker listener 
 * and process received commands.
 * 
 *
 */
public class IncommingDataListenerActivator
	implements Runnable {

	@Override
	public void run() {
		final InstanceChecker iChecker = InstanceChecker.getInstance();
		// When getInstance returns null, no listener is added and incoming data goes unhandled.
		if (iChecker != null) {
			iChecker.addListener(new InstanceChecker.SocketInstanceListener() {
				@Override
				public void processIncommingData(final Object incommingData) {
					// Any payload other than a String array is dropped.
					if (incommingData instanceof String[]
							&& PlatformUI.getWorkbench().getDisplay() != null) {
						PlatformUI.getWorkbench().getDisplay()
								.asyncExec(new IncommingDataProcessor((String[])incommingData, CommandLineExceptionMode.REMOTE_UI));
					}
				}
			});
		}
	}
}
