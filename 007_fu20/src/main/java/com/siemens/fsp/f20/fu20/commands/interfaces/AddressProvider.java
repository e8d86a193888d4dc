/*
 * Contract for looking up an element's integer address, which may fail with ToolBaseException.
 */
package com.siemens.fsp.f20.fu20.commands.interfaces;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

public interface AddressProvider {

	public Integer getAddress(ConfigElement element) throws ToolBaseException;
}
