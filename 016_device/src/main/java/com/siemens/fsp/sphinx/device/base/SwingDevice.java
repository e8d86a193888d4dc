/*
 * Extends the base device contract with a device type, collection data access by gateway slot
 * index, and login, logout and gateway discovery.
 */
package com.siemens.fsp.sphinx.device.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;

public interface SwingDevice extends BaseDevice {
	/**
	 * Both success codes are 0, so callers compare the int results of login and logout against
	 * these constants.
	 */
	public static final int LOGIN_SUCCEESSFUL = 0;
	public static final int LOGOUT_SUCCEESSFUL = 0;
	
	public SwingDeviceType getDeviceType();
	
	public void setDeviceType(SwingDeviceType deviceType);
	
	public boolean hasCollectionData();
	
	public void restoreCollectionData(Property... properties);
	
	public Object getValue(Property property, int gwSlotIndex);
	
	public String retrieveValue(Property property, int gwSlotIndex) throws ToolBaseException;
	
	public int login() throws ToolBaseException;
	
	public int logout() throws ToolBaseException;
	
	public void discoverGateway() throws ToolBaseException;
}
