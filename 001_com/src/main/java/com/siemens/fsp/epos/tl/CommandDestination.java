package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * A command target that is itself an EposObjectId and also names its element and element type.
 */
public interface CommandDestination extends EposObjectId
{
    /** 
     * returns the (element)id of the destination component 
     * 
     * @return destination component id.
     */
    EposObjectId getElementId();

    /** 
     * returns the name of the destination component type 
     * 
     * @return destination component type.
     */
    String getElementType();
    
    /** 
     * encodes the properties of the command destination. 
     * 
     * @param buffer The buffer to encode this CommandDestination into.
     * 
     * @exception EncodeDataException is thrown if any encoding problem occurs. 
     */
    void encode(EncodeData buffer) throws EncodeDataException;
}
