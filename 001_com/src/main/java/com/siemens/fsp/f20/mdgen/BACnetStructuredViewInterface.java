/*
 * Marker-style element interface with no methods; its Commands interface only inherits
 * DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface BACnetStructuredViewInterface extends BaseInterface  {

	public interface Commands extends DsElement.Commands {
		// Add nothing here
	}
}
