package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.tl.Command;

/**
 * Detector soiling data: operating years, plus the compensation level and compensation value.
 */
public interface DiagnosticDetectorSoilingInterface extends BaseInterface {




	/**
	 * Get the property operatingYears.
	 * @return The value of the property.
	 */
	public int getOperatingYears(); 

	/**
	 * Get the property compensationLevel.
	 * @return The value of the property.
	 */
	public CompensationLevelEnum getCompensationLevel(); 

	/**
	 * Get the property compensationValue.
	 * @return The value of the property.
	 */
	public int getCompensationValue(); 

	/**
	 * Set the property operatingYears.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setOperatingYears(int value); 

	/**
	 * Set the property compensationLevel.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setCompensationLevel(CompensationLevelEnum value); 

	/**
	 * Set the property compensationValue.
	 * @param value The new value of the property.
	 * @return true if successful, false otherwise.
	 */
	public boolean setCompensationValue(int value); 

	// Commands
	interface Commands extends DsElement.Commands {
		/**
		 * Alias of the shared Command constant.
		 */
		public static final Command RQREPORTSOILING = Command.RQREPORTSOILING;
	}

}
