/*
 * Keypad layout base that adds the grid size in columns and rows.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.keyboard.KeycodeDefinitions;

public abstract class KeycodesNumblock extends KeycodeDefinitions
{
	public abstract int getCols();
	public abstract int getRows();
}
