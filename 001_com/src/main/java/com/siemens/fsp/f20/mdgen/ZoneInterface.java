package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Interface implemented by element types that can represent zones.
*/
public interface ZoneInterface extends BaseInterface {
	/**
	Commands of the ZoneInterface implementors.
	*/
	public interface Commands extends DsElement.Commands {
	}
}
