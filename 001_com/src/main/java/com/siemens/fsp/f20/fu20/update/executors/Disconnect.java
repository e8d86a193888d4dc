/*
 * Authorized executor whose perform call asks the shared panel content downloader plugin to stop
 * its background works, such as the feedback, TFTP and BOOTP servers a firmware update starts.
 */
package com.siemens.fsp.f20.fu20.update.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;

public class Disconnect extends AuthorizedExecutor {

	private static final String DISCONNECT_GUARD_ID = "DisconnectServers";

	@SuppressWarnings("boxing")
	@Override
	public void perform() throws ExecutorException {
		PanelContentDownloaderPlugin.getDefault().stopBackgroundWorks();
	}

	/**
	 * Final, so subclasses always report the fixed guard id.
	 */
	@Override
	protected final String getDefaultIdentification() {
		return DISCONNECT_GUARD_ID;
	}

}
