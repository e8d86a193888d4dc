/*
 * Redeclares the parent's getUsageTc; Commands extends the parent interface's Commands.
 */
package com.siemens.fsp.f20.mdgen;

public interface TcActivationDelayableCauseEvacInterface extends TcActivationDelayableCauseInterface {

	CauseTcEnum getUsageTc();
	interface Commands extends TcActivationDelayableCauseInterface.Commands{}
}
