/*
 * Request for running a command on an element. The caller sets the command, its parameter type and
 * value, an incident id, the requesting element and access levels. The result type and result
 * value are also part of the request. Parameter and result are declared as plain Objects, so this
 * interface enforces no type on them.
 */
package com.siemens.fsp.epos.rs;

import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandParamType;
import com.siemens.fsp.epos.tl.CommandResultType;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;

/**
 * Representation of EPOS semantics in request interface :
 * C_BDVT_Client::ExecuteCommand return parameter list
 * C_BDVT_Host::ExecuteCommand calling parameter list plus return parameter list.
 */

public interface CommandExecutionRequest extends ElementRequest {

	public Command getCommand();

	public void setCommand(Command command);

	public CommandParamType getCommandParamType();

	public void setCommandParamType(CommandParamType commandParamType);

	/**
	 * Declared as Object, so any value is accepted here. The separate CommandParamType field is
	 * what carries the kind of the parameter.
	 */
	public Object getCommandParam();

	public void setCommandParam(Object commandParam);

	public EposObjectId getIncidentId();

	public void setIncidentId(EposObjectId incidentId);

	public EposElementInfo getRequestingElement();

	public void setRequestingElement(EposElementInfo requestingElement);

	public boolean isConfirmResponse();

	public void setConfirmResponse(boolean confiramtionRequired);

	public CommandResultType getCommandResultType();

	public void setCommandResultType(CommandResultType commandResultType);

	/**
	 * Like the parameter, the result is an untyped Object, paired with the CommandResultType
	 * field.
	 */
	public Object getCommandResult();

	public void setCommandResult(Object commandResult);

	public AccessLevel getAccessLevel();

	public void setAccessLevel(AccessLevel accessLevel);

	/**
	 * Held separately from getAccessLevel, so the request carries two distinct access levels.
	 */
	public AccessLevel getRequiredAccessLevel();

	public void setRequiredAccessLevel(AccessLevel requiredAccessLevel);

}
