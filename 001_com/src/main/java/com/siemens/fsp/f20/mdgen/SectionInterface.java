/*
 * Adds no methods beyond BaseInterface, and its Commands group is empty.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface SectionInterface extends BaseInterface  {


	public	interface Commands extends DsElement.Commands {
	}

}
