/*
 * Base class for RPC requests sent on behalf of a business request. It holds the target type, node
 * and gateway address, a route prefix and a tag for subclasses and sending code to read. Every
 * constructor sets the 40000 ms timeout through setTimeout.
 */
package com.siemens.fsp.sphinx.communication.base;

import com.siemens.fsp.turia.communication.core.request.BusinessRequest;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;

public abstract class SwingRPCRequest extends RPCRequest
{
  
  /** SwingRPCRequest timeout in ms (default: 40sec). */
  public static final int SWING_DEFAULT_TIMEOUT = 40000;
  
  protected TargetType _targetType;
  protected long _address;
  protected long _gatewayAddress;
  /**
   * Route prefix and tag stay 0 until a setter changes them.
   */
  protected char _routePrefix = 0;
  protected int _tag = 0;
  
  public SwingRPCRequest(BusinessRequest parentRequest, TargetType targetType, long address)
  {
    // The node address doubles as the gateway address.
    this(parentRequest, targetType, address, address);
  }

  public SwingRPCRequest(BusinessRequest parentRequest, TargetType targetType, long address, long gatewayAddress)
  {
    super(parentRequest);
    setTimeout(SWING_DEFAULT_TIMEOUT);
    _targetType = targetType;
    _address = address;
    _gatewayAddress = gatewayAddress;
  }
  
  /**
   * Address and gateway address stay 0.
   */
  public SwingRPCRequest(BusinessRequest parentRequest, TargetType targetType)
  {
    super(parentRequest);
    setTimeout(SWING_DEFAULT_TIMEOUT);
    _targetType = targetType;
  }
  
  /**
   * The target type stays null and both addresses stay 0.
   */
  public SwingRPCRequest(BusinessRequest parentRequest)
  {
    super(parentRequest);
    setTimeout(SWING_DEFAULT_TIMEOUT);
  }
  
  public int getTag()
  {
    return _tag;
  }
  
  public void setTag(int tag)
  {
    _tag = tag;
  }
  
  public TargetType getTargetType()
  {
    return _targetType;
  }
  
  public void setTargetType(TargetType targetType)
  {
    _targetType = targetType;
  }
  
  public long getAddress()
  {
    return _address;
  }
  
  public void setAddress(long address)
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
  
  public void setRoutePrefix(char routePrefix)
  {
    _routePrefix = routePrefix;
  }
  
  public char getRoutePrefix()
  {
    return _routePrefix;
  }
  
}
