/*
 * Marker interface for control group elements; its Commands extend DsElement.Commands and add
 * nothing.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface ControlGroupInterface
	extends BaseInterface
{
	interface Commands
		extends DsElement.Commands
	{
	}
}
