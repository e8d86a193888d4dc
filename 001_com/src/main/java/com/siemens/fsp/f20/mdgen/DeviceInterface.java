package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * DeviceInterface ds interface
 */
public interface DeviceInterface extends BaseInterface {
	
	/**
	 * All commands executable on this element.
	 */
    public interface Commands extends DsElement.Commands
    {


    }
}
