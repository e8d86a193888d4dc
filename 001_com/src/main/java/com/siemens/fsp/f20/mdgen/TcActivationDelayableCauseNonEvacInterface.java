/*
 * Extends the delayable-cause contract with one getter returning a CauseTcEnum; its nested
 * Commands adds nothing to the parent's Commands.
 */
package com.siemens.fsp.f20.mdgen;

public interface TcActivationDelayableCauseNonEvacInterface extends TcActivationDelayableCauseInterface {

	public interface Commands extends TcActivationDelayableCauseInterface.Commands {

	}

	public abstract CauseTcEnum getUsageTc();

}
