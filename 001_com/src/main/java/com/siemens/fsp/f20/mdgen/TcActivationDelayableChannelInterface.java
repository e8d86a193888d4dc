/*
 * Declares a base-element contract with one boolean getter, plus an empty Commands interface that
 * reuses DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface TcActivationDelayableChannelInterface extends BaseInterface {

    public interface Commands extends DsElement.Commands {

    }

	public abstract boolean getIsActiveDuringTc();

}
