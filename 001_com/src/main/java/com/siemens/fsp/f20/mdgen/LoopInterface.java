/*
 * Marker interface over BaseInterface whose Commands only extends DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface LoopInterface extends BaseInterface {

    public interface Commands extends DsElement.Commands {
    }

}
