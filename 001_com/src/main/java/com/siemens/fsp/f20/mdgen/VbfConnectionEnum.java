/*
 * Three connection choices as Enum instances with codes 0 to 2, NONE being 0; each int constant
 * matches the code given to its instance.
 */
package com.siemens.fsp.f20.mdgen;

public class VbfConnectionEnum extends com.siemens.fsp.quickstep.types.Enum{
	public final static int _NONE = 0;
	public final static int _SERIAL = 1;
	public final static int _SAFEDLINK = 2;
	
	public final static VbfConnectionEnum NONE = new VbfConnectionEnum("NONE", _NONE);
	public final static VbfConnectionEnum SERIAL = new VbfConnectionEnum("SERIAL", _SERIAL);
	public final static VbfConnectionEnum SAFEDLINK = new VbfConnectionEnum("SAFEDLINK", _SAFEDLINK);
	
	public VbfConnectionEnum(String name, int code){
		super(name, code);
	}
}
