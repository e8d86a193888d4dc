package com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components;

/**
 * This interface is implemented by classes which listen to changes of the
 * serial number enabling.
 * 
 * 
 */
public interface SerialNrEnablingListener {

	/**
	 * This method is called when enabling for serial number changed.
	 * @param enabled new state of serial number enabling
	 */
	void enablingChanged(final boolean enabled);

}
