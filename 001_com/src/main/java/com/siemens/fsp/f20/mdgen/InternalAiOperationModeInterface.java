package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Adds an on/off switch for the internal AI operation mode on top of BaseInterface.
 */
public interface InternalAiOperationModeInterface extends BaseInterface {

    /**
     * Determine if the internal AI operation mode is disabled.
     * @return - true if disabled; false otherwise
     */
    public boolean getIsInternalAiOperationDisabled();

    /**
     * Disable or enable the internal AI operation mode.
     * 
     * @param shouldBeDisabled true => disable the internal AI
     */
    public boolean setIsInternalAiOperationDisabled(boolean shouldBeDisabled);

    /**
     * Declares no commands of its own beyond those inherited from DsElement.Commands.
     */
    public interface Commands extends DsElement.Commands {

    }

}
