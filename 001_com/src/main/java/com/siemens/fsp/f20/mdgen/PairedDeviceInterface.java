/*
 * Defines what a paired-device element offers on top of BaseInterface: reading the Pairedcause
 * reference as an array of object ids, and reading, adding to and removing from the
 * IncidentStatusLed child group. Its Commands interface adds nothing to DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface PairedDeviceInterface
extends
	BaseInterface
{

	// Commands ************************	
	public static interface Commands extends DsElement.Commands {
	}

	// References ************************

	// Pairedcause Reference
	public com.siemens.fsp.epos.tl.EposObjectId[] getPairedCause();

	// Child group IncidentStatusLed
	public com.siemens.fsp.f20.mdgen.IncidentInfoStatusLedElem getIncidentStatusLed();
	
	/**
	 * Both add and remove declare NotInConfigurationModeException, a checked exception that every
	 * caller must handle.
	 */
	public int addToIncidentStatusLed(com.siemens.fsp.f20.mdgen.IncidentInfoStatusLedElem element) 
		throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException;

	public int removeFromIncidentStatusLed(com.siemens.fsp.f20.mdgen.IncidentInfoStatusLedElem element) 
		throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException;

	
}
