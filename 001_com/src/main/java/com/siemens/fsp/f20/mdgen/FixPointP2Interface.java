package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Marker interface; it adds no members beyond BaseInterface.
 */
public interface FixPointP2Interface extends BaseInterface {

    /**
     * Command interface for the FixPointP2Interface element
     */
    public interface Commands extends DsElement.Commands
    {
    }
}
