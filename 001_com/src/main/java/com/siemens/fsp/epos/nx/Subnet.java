package com.siemens.fsp.epos.nx;

import java.util.ArrayList;

/**
 * Group of member hosts with a main router and an optional standby router.
 */
public interface Subnet {

	/**
	 * Adds one member to the subnet.
	 *
	 * @param member subnet member
	 */
	public abstract void addMember(Host member);

	/**
	 * Returns the subnet members.
	 * 
	 * @return arraylist with all subnet members
	 */
	public abstract ArrayList getMembers();

	/**
	 * Returns main Router of subnet.
	 * @return Router
	 */
	public abstract Host getMainRouter();
	
	/**
	 * Returns the standby Router of the subnet.
	 * @return Return standby router (might be null)
	 */
	public abstract Host getStandbyRouter();

	/**
	 * Sets the subnet id of the subnet.
	 * 
	 * @param subnetId
	 */
	public abstract void setSubnetId(String subnetId);

	/**
	 * Returns the subnet id of the subnet.
	 * 
	 * @return SubnetId
	 */
	public abstract String getSubnetId();

	/**
	 * Sets router for this subnet.
	 * @param router
	 */
	public abstract void setRouter(Host router);
	
	/**
	 * Sets standby router for this subnet.
	 * 
	 * @param standbyRouter Standby router of subnet
	 */
	public abstract void setRouterStandby(Host standbyRouter);

	/**
	 * Returns the Subnet netmask
	 * 
	 * @return Netmask
	 */
	public abstract String getSubnetNetmask();

}
