package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * interface implemented by element
 */
public interface ChannelPhysMonitoredInterface
							extends BaseInterface
	{

	/** Commands for interface: ChannelPhysMonitoredInterface
	**//*--------------------------------------------------------------------------*/
	public interface Commands
							extends
							DsElement.Commands
			{
			}



	/* ---------------------------------------------------------------------------*/
	/** methods of interface, based on properties:
	 */


	/** 
	 * getter of property isMonitored
	**//*--------------------------------------------------------------------------*/
	public boolean getIsMonitored();


	/*-------------------------------------------------------------------------*//**
	 * setter of property isMonitored
	 * @param isMonitored changed isMonitored
	 * @return result of the set operation
	**//*--------------------------------------------------------------------------*/
	public boolean setIsMonitored(boolean isMonitored);

	} // ChannelPhysMonitoredInterface
