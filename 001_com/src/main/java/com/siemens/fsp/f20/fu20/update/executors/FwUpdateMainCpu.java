/*
 * Updates only the main CPU using the parent's flow under its own guard id. It sets the update
 * type to MAIN_CPU, so feedback has only the main CPU listener and the config file download
 * requests MAIN_CPU. Creating and removing the updater config file are turned off.
 */
package com.siemens.fsp.f20.fu20.update.executors;

import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.NetworkInterfaceScanner;
import com.siemens.fsp.f20.fu20.update.services.DownloadFwUpdateConfigFileSiteService;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;

import java.net.URL;
import java.util.List;

public class FwUpdateMainCpu extends FwUpdateMainAndAdditionalCpus {
	
	private static final String GUARD_ID = "FwUpdateMainCpu";


	public FwUpdateMainCpu(final Updatepackage updatepackage,
			final List<StationInfo> stationInfos, final ServiceStateListener listener, final boolean isManualMode,
			final Site site) {
		super(GUARD_ID, updatepackage, stationInfos, listener, isManualMode, site);
		// Set after super, which is early enough because the type is read only during
		// uploadDownload.
		setUpdateType(DownloadFwUpdateConfigFileSiteService.UpdateType.MAIN_CPU);
	}
	
	/**
	 * No empty config file is created, so this override cannot fail with an IOException.
	 */
	@Override
	protected void createFwUpdaterConfigFile(final URL updatepackageRootDirectory) {
		// Nothing to be done! 
	}
	
	/**
	 * The scanner's finish listener neither waits for TFTP servers nor removes any file.
	 */
	@Override
	protected void removeFwUpdaterConfigFile(final NetworkInterfaceScanner scanner, final URL updatepackageRootDirectory) {
		// Nothing to be done! 
	}
}
