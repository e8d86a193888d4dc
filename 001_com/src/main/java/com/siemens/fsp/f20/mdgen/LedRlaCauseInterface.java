package com.siemens.fsp.f20.mdgen;

/**
 * This interface adds a blink mode getter, but only color mode has a setter.
 */
public interface LedRlaCauseInterface extends LedCauseInterface
{
	LedColorEnum getColorMode();

	/**
	 * Read-only here; no matching setter is declared.
	 */
	LedBlinkEnum getBlinkMode();

	boolean setColorMode(LedColorEnum ledColorModeValue);
	
	/**
	 * The Commands interface gives access to the existing commands.
	 */
	interface Commands extends LedCauseInterface.Commands
	{
	
	}
}
