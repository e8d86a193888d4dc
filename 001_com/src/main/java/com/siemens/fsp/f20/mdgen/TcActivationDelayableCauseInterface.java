/*
 * Extends BaseInterface with getUsageTc returning CauseTcEnum; Commands inherits
 * DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface TcActivationDelayableCauseInterface extends BaseInterface {

	CauseTcEnum getUsageTc();
	interface Commands extends DsElement.Commands{}
}
