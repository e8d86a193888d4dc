/*
 * Declares a base-element contract with two getters: an activation-delay type as a ControlTcEnum
 * and a long delay value. Its Commands interface adds nothing.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface TcActivationDelayableControlInterface extends BaseInterface {

	public interface Commands extends DsElement.Commands {

	}

	public abstract ControlTcEnum getActivationDelayTcType();

	public abstract long getActivationDelayTc();

}
