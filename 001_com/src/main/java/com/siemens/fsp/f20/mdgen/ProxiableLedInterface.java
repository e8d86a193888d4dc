/*
 * Declares an element type that returns its LED proxies as an array of object ids.
 */
package com.siemens.fsp.f20.mdgen;

public interface ProxiableLedInterface  extends BaseInterface
{
	public interface Commands extends com.siemens.fsp.epos.ds.DsElement.Commands
	{
	}
	
	public com.siemens.fsp.epos.tl.EposObjectId[] getLedProxy( );
}
