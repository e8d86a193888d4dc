/*
 * Declares getting and setting an LED color mode on top of LedCauseInterface.
 */
package com.siemens.fsp.f20.mdgen;

public interface LedPmiCauseInterface extends LedCauseInterface {
	public LedColorEnum getColorMode();
	public boolean setColorMode(LedColorEnum colorMode);
	public interface Commands extends LedCauseInterface.Commands {
	}
}
