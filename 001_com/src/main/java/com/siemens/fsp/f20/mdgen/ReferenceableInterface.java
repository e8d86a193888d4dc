/*
 * Marker contract extending BaseInterface with an empty Commands interface.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface ReferenceableInterface extends BaseInterface {
  interface Commands extends DsElement.Commands {
  };
}
