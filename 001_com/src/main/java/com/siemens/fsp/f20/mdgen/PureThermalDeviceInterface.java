/*
 * Adds no members of its own beyond an empty command set.
 */
package com.siemens.fsp.f20.mdgen;

public interface PureThermalDeviceInterface extends BaseInterface
{
	public interface Commands extends com.siemens.fsp.epos.ds.DsElement.Commands
	{
	}
}
