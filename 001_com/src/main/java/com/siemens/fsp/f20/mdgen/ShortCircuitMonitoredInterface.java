/*
 * Declares a boolean setting for input/output short-circuit monitoring, read through a getter and
 * written through a setter.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface ShortCircuitMonitoredInterface extends BaseInterface  {

	public	boolean	getInputOutputShortCircuitMonitored ();
	public	boolean	setInputOutputShortCircuitMonitored (boolean arg);

	public	interface Commands extends DsElement.Commands {
	}

}
