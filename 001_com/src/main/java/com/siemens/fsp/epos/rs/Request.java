package com.siemens.fsp.epos.rs;

import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Common type of all EPOS requests.
 */
public interface Request {
    // Id to offer in response
    EposObjectId getRequestId();
    
    
    /**
     * Id of the host that created the request.
     */
    int getCreatingHostId();
    
    
    boolean isLongExecution();


    void setLongExecution(boolean longExecution);
    
    
    /** 
     * Indication of state in own gate.
     */
    CompletionState getCompletionState();
    
    
    /** 
     * Completion information.
     */
    MessageText getCompletionText();


    /**
     * Request serialization for service ports.
     */
    void encode(EncodeData buffer) throws EncodeDataException;


    /**
     * Takes over the result contents of another request into this one.
     */
    void adoptResult(Request result);


    void adoptResponse();
    
    
    /**
     * Whether the result may be cached; equalsCashObject then matches it against cached objects.
     */
    boolean isCashable();
    
    
    boolean equalsCashObject(Object cashObj);
    
    
    boolean equals(Object obj);
    
    
    /**
     * Whether the request carries an element type used to select a responsible service port.
     */
    boolean hasElementTypeResponsibility();
    
    
    void setTruncated(boolean truncated);
    
    /**
     * Indicates whether a request was truncated due to server limits based 
     * on the configuration.
     * 
     * @return true, if some limits were exceeded and request contents have been truncated.
     */
    boolean isTruncated();

    
    /**
     * Opaque object of the requester, carried with the request and returned unchanged.
     */
    void setRequesterContext(Object context);
    
    
    Object getRequesterContext();

}
