package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.tl.Command;

/**
 * Detector sensitivity property, plus commands to report the parameter set and the sensitivity.
 */
public interface DiagnosticDetectorSensitivityInterface extends BaseInterface {




	/**
	 * Get the property sensitivityPercentagePerFoot.
	 * @return The value of the property.
	 */
	public int getSensitivityPercentagePerFoot(); 

	/**
	 * Set the property sensitivityPercentagePerFoot.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setSensitivityPercentagePerFoot(int value); 

	// Commands
	interface Commands extends DsElement.Commands {
		/**
		 * These are aliases of the shared Command constants, so both names refer to the same
		 * instance.
		 */
		public static final Command RQREPORTPARAMETERSET = Command.RQREPORTPARAMETERSET;
		public static final Command RQREPORTSENSITIVITY = Command.RQREPORTSENSITIVITY;
	}

}
