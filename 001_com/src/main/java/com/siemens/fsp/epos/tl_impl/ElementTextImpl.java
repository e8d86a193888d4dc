/*
 * Holds the empty MessageText, created once through TypeLibrary, that the element-text classes
 * return for unset fields; the class cannot be instantiated.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.ElementText;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;

public class ElementTextImpl
{
    static MessageText emptyMessageText = TypeLibrary.createMessageText("");
    
    private ElementTextImpl()
    {
    }
    
    static ElementText create(DecodeData buffer) throws DecodeDataException
    {
        return null;
    }
}
