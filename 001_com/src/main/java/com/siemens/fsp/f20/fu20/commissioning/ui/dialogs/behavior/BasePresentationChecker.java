/*
 * Forms the base link of a checker chain: treat passes the station, selection and enabled flag
 * unchanged to whatever successor setNext stored.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.behavior;

import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;

public class BasePresentationChecker implements PresentationChecker {

	private PresentationChecker _next;
	
	protected BasePresentationChecker() {
		// do not allow direct instantiation - this is a base class
	}

	@Override
	public void treat(final StationInfo stationInfo, final boolean selection, final boolean isEnabled) {
		// A null successor ends the chain quietly; nothing further is done to the station.
		if (getNext() != null) {
			getNext().treat(stationInfo, selection, isEnabled);
		}
	}

	@Override
	public void setNext(final PresentationChecker checker) {
		this._next = checker;
	}

	protected PresentationChecker getNext() {
		return this._next;
	}

}
