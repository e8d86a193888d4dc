package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Represents NoCompensationValueInterface<BR>
 * <BR><B>Super Elements:</B><UL>
 * <LI><b><i>BaseInterface</i></b>
 * <LI><b><i>DsElement</i></b>
 * </UL>
 */
public  interface NoCompensationValueInterface
extends BaseInterface

{

	/**
	 * This interface adds no commands of its own beyond DsElement.Commands.
	 */
	public interface Commands
	extends DsElement.Commands{
	}

}
