/*
 * Interface extending BaseInterface whose nested Commands adds no constants.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface ControlInterface extends BaseInterface {
	
	public interface Commands extends DsElement.Commands {
		
		
	}
}
