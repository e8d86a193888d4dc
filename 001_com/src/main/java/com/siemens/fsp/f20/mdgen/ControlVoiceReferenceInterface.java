/*
 * Element interface extending BaseInterface with one accessor that returns the assigned object ids
 * as an array.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.tl.EposObjectId;

public interface ControlVoiceReferenceInterface
extends
BaseInterface {
    EposObjectId[] getAssignedControlVoice();
    /**
     * Declares no commands beyond those inherited from DsElement.Commands.
     */
    public static interface Commands
    extends
    DsElement.Commands
    {
    }
}
