/*
 * Single argument-less reset operation that may fail with ToolBaseException.
 */
package com.siemens.fsp.f20.fu20.commands.interfaces;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

public interface ResetNetworkConfigurationService {
	
	public void reset() throws ToolBaseException;

}
