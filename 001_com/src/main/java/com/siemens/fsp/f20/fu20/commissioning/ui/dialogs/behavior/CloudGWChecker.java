/*
 * Acts as a chain link that either forwards a station to the next checker through the base class
 * or drops it, so no later checker sees it. Because the conditions short-circuit, the panel
 * element's metadata version is read only for cloud gateways; a station that is not a cloud
 * gateway always passes.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.behavior;

import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;

public class CloudGWChecker extends BasePresentationChecker {

	@Override
	public void treat(final StationInfo stationInfo, final boolean selection, final boolean isEnabled) {
		//cloud gateways supporting configuration download to cloud are only passed on in engineering mode
		if (!stationInfo.isCloudGateway() || 
				!BDVIncompatibilities.isDownloadConfigurationToCloudSupported(stationInfo.getPanelElement().getConfigMetadata().getMetadataVersion()) ||
				AuthorizationUtils.isInEngineeringMode()) {
			super.treat(stationInfo, selection, isEnabled);
		}
	}
}
