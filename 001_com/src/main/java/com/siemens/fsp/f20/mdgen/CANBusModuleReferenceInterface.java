/*
 * Marks element types that expose their assigned CAN bus modules as an array of object ids, with
 * an empty command set.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.tl.EposObjectId;

public interface CANBusModuleReferenceInterface extends BaseInterface 
{

    public interface Commands extends DsElement.Commands 
    {

      
    }


    public EposObjectId[] getAssignedCANBusModule();

 }
