/*
 * Declares an element interface that adds no members to BaseInterface, plus an empty nested
 * Commands interface extending DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface LimitSwitchInterface extends BaseInterface {


    public interface Commands extends DsElement.Commands {
    }

}
