/*
 * Declares the contract for an element that exposes its assigned voice priorities as an array of
 * object ids, with no commands of its own.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.tl.EposObjectId;

public interface VoicePriorityReferenceInterface extends BaseInterface
{
    public EposObjectId[] getAssignedVoicePriority();

    public interface Commands extends DsElement.Commands
    {
    }

}
