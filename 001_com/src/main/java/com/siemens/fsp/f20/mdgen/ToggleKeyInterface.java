/*
 * Declares getters and setters for three toggle settings: a boolean flag, a Command and a
 * CommandParam. An empty Commands interface follows them.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandParam;

public interface ToggleKeyInterface extends BaseInterface {

	public abstract boolean getUseInverse();
	public abstract Command getInverseCommand();
	public abstract CommandParam getInverseParameter();
	
	/**
	 * The setters pair one to one with the getters above and return a boolean.
	 */
	public abstract boolean setUseInverse(boolean value);
	public abstract boolean setInverseCommand(Command value);
	public abstract boolean setInverseParameter(CommandParam value);
	
	public interface Commands extends DsElement.Commands {

	}
}
