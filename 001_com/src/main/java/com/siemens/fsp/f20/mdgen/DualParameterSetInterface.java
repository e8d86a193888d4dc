/*
 * Declares int getters and setters for a manned and an unmanned parameter-set id, with setters
 * returning boolean, plus an empty Commands subinterface of DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface DualParameterSetInterface extends BaseInterface
{
	public interface Commands extends DsElement.Commands { }

	public int getUnmannedParameterSetId();

	public boolean setUnmannedParameterSetId(int value);

	public int getMannedParameterSetId();

	public boolean setMannedParameterSetId(int value);

}
