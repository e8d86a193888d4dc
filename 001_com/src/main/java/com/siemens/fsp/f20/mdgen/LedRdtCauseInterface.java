package com.siemens.fsp.f20.mdgen;

/**
 * This interface adds access to the color mode on top of LedCauseInterface.
 */
public interface LedRdtCauseInterface extends LedCauseInterface
{
	LedColorEnum getColorMode();

	/**
	 * Returns a boolean result of the set.
	 */
	boolean setColorMode(LedColorEnum ledColorModeValue);
	
	/**
	 * The Commands interface gives access to the existing commands.
	 */
	interface Commands extends LedCauseInterface.Commands
	{
	
	}
}
