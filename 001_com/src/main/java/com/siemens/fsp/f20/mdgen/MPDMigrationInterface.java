/*
 * Interface for elements that report an MPD migration source module address and line address as
 * strings; Commands adds nothing.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface MPDMigrationInterface extends BaseInterface {

    public String getMpdMigrationSourceModuleAddress() ;
    public String getMpdMigrationSourceLineAddress() ;

    public interface Commands extends DsElement.Commands {
    }

}
