/*
 * Terminal link: treat stores the selection flag on the station and never calls a successor, even
 * if one is set.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.behavior;

import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;

public class StandardSelectionChecker extends BasePresentationChecker {

	@Override
	public void treat(final StationInfo stationInfo, final boolean selection, final boolean isEnabled) {
		stationInfo.setSelection(selection);
	}
}
