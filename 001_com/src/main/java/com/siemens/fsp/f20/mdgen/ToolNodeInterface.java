/*
 * Declares an interface whose nested Commands inherits DsElement's commands and adds none.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface ToolNodeInterface extends BaseInterface
{	public  interface Commands extends DsElement.Commands
    {	 
		
    }
}
