package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;

import java.util.Collections;
import java.util.Map;

/**
 * <p>
 * Abstract base class from which all RPC requests which are part of the Basic &
 * Safety Device Control interface inherit. RPC
 * methods of the generic Safety/Fail-safe integration API interface are not
 * part of this class.
 *
 */
public abstract class DeviceControlRPCRequest extends SwingRPCRequest
{
    // constructors

    public DeviceControlRPCRequest (BusinessRequest aParentRequest)
    {
        // Only the parent request is given. Target and address come from the superclass defaults.
        super(aParentRequest);
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#getParameters()
     */
    public Map<String, Object> getParameters()
    {
        // Subclasses send no parameters unless they override this. The map returned is immutable.
        return Collections.<String, Object>emptyMap();
    }
}
