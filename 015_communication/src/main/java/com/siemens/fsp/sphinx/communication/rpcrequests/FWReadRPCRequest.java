/*
 * Describes an fw.read RPC that reads a number of bytes from a start address, both held in the
 * parameter map, with a fixed 5000 ms timeout. Both constructors use the two-argument superclass
 * constructor with no address.
 */
package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class FWReadRPCRequest extends SwingRPCRequest
{
    // constants

    public static final String METHOD_NAME = "fw.read";
    
    public static final String ADDRESS_KEY = "1";
    public static final String NUMBER_OF_BYTES_KEY = "2";
    
    // instance variables
    
    private SortedMap<String, Object> _parameters = null;

    // constructors

    public FWReadRPCRequest (BusinessRequest businessRequest, TargetType targetType, long aStartAddress, int aNumberOfBytes)
    {
        super(businessRequest, targetType);
        
        _parameters = new TreeMap<String, Object>();
        // A start address of 4096 and a count of 256 give {"1"=4096L, "2"=256}: the address is
        // boxed as a Long and the count as an Integer.
        _parameters.put(ADDRESS_KEY, aStartAddress);
        _parameters.put(NUMBER_OF_BYTES_KEY, aNumberOfBytes);
    }
    
    public FWReadRPCRequest (BusinessRequest businessRequest, TargetType targetType, SortedMap<String, Object> parameters)
    {
        super(businessRequest, targetType);
        // The given map is stored by reference and is not checked for keys "1" and "2".
        _parameters = parameters;
    }

    // methods
    
    public long getTimeout()
    {
        // Fixed at 5000 ms whichever constructor built the request.
        return 5000L;
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#getParameters()
     */
    public Map<String, Object> getParameters()
    {
        return _parameters;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#getMethodName()
     */
    public String getMethodName()
    {
        return METHOD_NAME;
    }

}
