package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.tl.Command;

/**
 * Declares <tt>FirmwareUpdateVoiceInterface</tt> properties.
 */
public interface FirmwareUpdateVoiceInterface extends FirmwareVersionInterface {

	/**
	 * Returns the element currently held in the incidentFWUpdateInProgress property.
	 */
	public IncidentFaultFWUpdateInProgressElem getIncidentFWUpdateInProgress();

	// Adder for property incidentFWUpdateInProgress
	public int addToIncidentFWUpdateInProgress(IncidentFaultFWUpdateInProgressElem incidentFWUpdateInProgress)
	throws java.lang.ClassCastException,
		   java.lang.IllegalArgumentException,
		   NotInConfigurationModeException;

	// Remover for property incidentFWUpdateInProgress
	public int removeFromIncidentFWUpdateInProgress(IncidentFaultFWUpdateInProgressElem incidentFWUpdateInProgress)
	throws java.lang.ClassCastException,
	       java.lang.IllegalArgumentException,
	       NotInConfigurationModeException;

	/**
	 * Interface containing all allowed commands for this element.
	 */
	public interface Commands extends FirmwareVersionInterface.Commands {

		/**
		 * Make a command, that is implemented by the element's state machine or descendant elements, accessible in the
		 * interface.
		 */
		public static final Command RQUPDATEINCOMPATIBLEFIRMWARE = Command.RQUPDATEINCOMPATIBLEFIRMWARE;
}

}
