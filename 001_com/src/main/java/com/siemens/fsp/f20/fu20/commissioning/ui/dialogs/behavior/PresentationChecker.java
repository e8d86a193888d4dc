/*
 * Contract for a checker chain link: treat handles or forwards a station; setNext names the
 * successor.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.behavior;

import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;

public interface PresentationChecker {

	public void treat(final StationInfo stationInfo, final boolean selection, final boolean isEnabled);
	
	public void setNext(final PresentationChecker nextTreator);
}
