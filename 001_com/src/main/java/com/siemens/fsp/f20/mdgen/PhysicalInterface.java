/*
 * Extends BaseInterface with a single reference accessor, LogicalConfig, which returns an array of
 * object ids.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface PhysicalInterface
extends
	BaseInterface
{

	// Commands ************************	
	public static interface Commands extends DsElement.Commands {
	}

	// References ************************

	// LogicalConfig Reference
	public com.siemens.fsp.epos.tl.EposObjectId[] getLogicalConfig();

}
