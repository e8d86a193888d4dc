package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Access to the property customAudioLibraryId.
 */ 
public interface AudioLibraryIdInterface extends BaseInterface {

	/**
	 * Sets the property value for property customAudioLibraryId.
	 * 
	 * @param customAudioLibraryId New value for property.
	 * @return true: At least one property/flag changed. false: No property/flag changed.
	 */
	public boolean setCustomAudioLibraryId(int customAudioLibraryId);

	/**
	 * Returns the property value for property "customAudioLibraryId".
	 * 
	 * @return Value of property "customAudioLibraryId".
	 */
	public int getCustomAudioLibraryId();

	/**
	 * Command interface of this element type.
	 */
	public static interface Commands extends DsElement.Commands { 
	}

}
