/*
 * Extends BaseInterface with one boolean getter and an empty nested Commands interface that
 * extends DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface IncidentSummaryInterface extends com.siemens.fsp.f20.mdgen.BaseInterface {
    
    public boolean getIsCollectingSensordataAllowed();
    
    /*
     * Command interface for element DsInterface
     */
    public interface Commands extends DsElement.Commands {
        
    }
}
