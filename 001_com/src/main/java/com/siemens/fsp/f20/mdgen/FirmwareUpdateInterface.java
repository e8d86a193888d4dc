package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.tl.Command;

/**
 * Declares <tt>FirmwareUpdateInterface</tt> properties.
 */
public interface FirmwareUpdateInterface extends FirmwareVersionInterface {
	/**
	 * Read access to the 'fwAddress' property.
	 */
	public int getFwAddress();

	/**
	 * Set the value of the 'fwAddress' property.
	 */
	public boolean setFwAddress(int fwAddress);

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
