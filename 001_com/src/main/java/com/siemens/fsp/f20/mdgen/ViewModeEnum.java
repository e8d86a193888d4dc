/*
 * Three view-mode choices as Enum instances coded 1 to 3; each int constant repeats its instance's
 * code for use where an int is needed.
 */
package com.siemens.fsp.f20.mdgen;

public class ViewModeEnum extends com.siemens.fsp.quickstep.types.Enum{
	public final static int _STANDARD = 1;
	public final static int _EXTENDED = 2;
	public final static int _FIREBRIGADE = 3;
	
	public final static ViewModeEnum STANDARD = new ViewModeEnum("STANDARD", _STANDARD);
	public final static ViewModeEnum EXTENDED = new ViewModeEnum("EXTENDED", _EXTENDED);
	public final static ViewModeEnum FIREBRIGADE = new ViewModeEnum("FIREBRIGADE", _FIREBRIGADE);
	
	public ViewModeEnum(String name, int code){
		super(name, code);
	}
}
