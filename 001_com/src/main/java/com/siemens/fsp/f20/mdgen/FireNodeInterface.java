/*
 * Adds no members of its own to BaseInterface, and its nested Commands adds none to
 * DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface FireNodeInterface extends BaseInterface {

   //---------------------- commands ---------------------------//

   interface Commands extends DsElement.Commands {

   }

}
