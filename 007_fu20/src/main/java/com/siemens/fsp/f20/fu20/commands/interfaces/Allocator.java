/*
 * Contract for allocation over configuration elements: on a given element collection, scoped to
 * one panel with its model manager and enum values, or driven only by the modified flag; every
 * operation may throw ToolBaseException.
 */
package com.siemens.fsp.f20.fu20.commands.interfaces;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;

import java.util.Collection;

public interface Allocator {

	public void allocateAddress(Collection<ConfigElement> ntAddressSet)
			throws ToolBaseException;

	public Collection<ConfigElement> allocate(ConfigElement configPanel,
			boolean modified, ModelManager modelManager,
			Collection<EnumValue> enumValues) throws ToolBaseException;

	public void allocate(boolean modified) throws ToolBaseException;

}
