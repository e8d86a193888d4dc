/*
 * Marker contract over BaseInterface whose Commands add nothing to DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface PhysicalElemInterface
extends
	BaseInterface
{

	// Commands ************************	
	public static interface Commands extends DsElement.Commands {
	}

}
