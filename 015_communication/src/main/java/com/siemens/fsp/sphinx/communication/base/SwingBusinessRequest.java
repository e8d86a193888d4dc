/*
 * Base class for business requests that address a node by target type and radio address, plus a
 * separate gateway address that equals the node address when none is given. Subclasses read these
 * fields when building their RPC requests and may override the timeout. They use the two protected
 * helpers to sort incoming responses.
 */
package com.siemens.fsp.sphinx.communication.base;

import com.siemens.fsp.turia.communication.core.request.BusinessRequest;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;

public abstract class SwingBusinessRequest extends BusinessRequest
{
  
  /** SwingBusinessRequest timeout in ms (default: 40sec). */
  public static final int SWING_DEFAULT_TIMEOUT = 40000;
  
  protected TargetType _targetType;
  protected long _address;
  protected long _gatewayAddress;
  
  public SwingBusinessRequest()
  {
  }
  
  /**
   * Creating a business request with target type and address.
   * 
   * @param address
   * @param targetType
   */
  public SwingBusinessRequest(long address, TargetType targetType)
  {
    // Passing the address twice makes the node its own gateway.
    this(address, targetType, address);
  }
  
  public SwingBusinessRequest(long address, TargetType targetType, long gatewayAddress)
  {
    _address = address;
    _targetType = targetType;
    _gatewayAddress = gatewayAddress;
  }
  
  
  public final long getAddress()
  {
    return _address;
  }
  
  public final void setAddress(long address)
  {
    _address = address;
  }
  
  public long getGatewayAddress()
  {
    return _gatewayAddress;
  }
  
  public void setGatewayAddress(long gatewayAddress)
  {
    _gatewayAddress = gatewayAddress;
  }
  
  public final TargetType getTargetType()
  {
    return _targetType;
  }
  
  public long getTimeout()
  {
    // Returns 40000 ms unless a subclass overrides it; Discover returns 30000 and FDUDDiscovery
    // 50000.
    return SWING_DEFAULT_TIMEOUT;
  }
  
  public final void setTargetType(TargetType targetType)
  {
    _targetType = targetType;
  }
  
  /**
   * @param response - RPC-response
   * @return true if this RPC-service should retry this BR.
   */
  protected boolean couldRetry(RPCResponse response)
  {
    // Example: severity 4 on a request that is neither cancelled nor finished gives true. The same
    // severity after finish, or any other severity, gives false.
    boolean shouldRetry = false;
    
    // severity 4: error
    if(4 == response.getStatus().getSeverity()
        && !isCancelled() && !isFinished())
    {
      shouldRetry = true;
    }
    
    return shouldRetry;
  }
  
  protected final boolean isResponseFromRequestType(RPCResponse response, Class<? extends RPCRequest> requestType)
  {
    boolean isResponseFromRequest = false;
    
    Class<? extends RPCRequest> rpcType = response.getRequest().getClass();
    // Classes are compared by identity, so a response whose request is a subclass of requestType
    // does not match.
    if(requestType == rpcType)
    {
      isResponseFromRequest = true;
    }
    
    return isResponseFromRequest;
  }
  
}
