/*
 * Passes a station to the next checker only when isEnabled is true; a disabled station stops the
 * chain here.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.behavior;

import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;

public class EnablementChecker extends BasePresentationChecker {

	@Override
	public void treat(final StationInfo stationInfo, final boolean selection, final boolean isEnabled) {
		if (isEnabled) {
			super.treat(stationInfo, selection, isEnabled);
		}
	}
}
