/*
 * Element request for the commands of an element, filtered by a command group and a maximum access
 * level, with a flag asking for a dynamic list. The resulting CommandList is stored back in the
 * same object.
 */
package com.siemens.fsp.epos.rs;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandGroup;
import com.siemens.fsp.epos.tl.CommandList;

/**
 * Representation of EPOS semantics in request interface : C_BDVT_Client::GetCommandListByElement return parameter list.
 */

public interface CommandListRequest extends ElementRequest {

	public AccessLevel getMaxAccessLevel();

	public void setMaxAccessLevel(AccessLevel maxAccessLevel);

	public boolean isDynamicCommandListRequired();

	public void setDynamicCommandListRequired(boolean requiresDynamicCommandList);

	public CommandGroup getCommandGroup();

	public void setCommandGroup(CommandGroup commandGroup);

	public CommandList getCommandList();

	public void setCommandList(CommandList commandList);

}
