/*
 * Finds the gateway address reported for a node by sending one DiscoverRPCRequest and waiting for
 * its pong reply. A failed pong triggers a new request. A successful pong with a nonzero address
 * finishes the request, and doFinish then forces an OK status whenever such an address was
 * received.
 */
package com.siemens.fsp.sphinx.communication.businessrequests;

import com.siemens.fsp.sphinx.communication.base.SwingBusinessRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.rpcrequests.DiscoverRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.Status;

/**
 * Business request to Discover the radio address of a node.
 */
public class Discover extends SwingBusinessRequest
{

  /**
   * Zero until a successful pong carries a nonzero value; getReceivedGatewayAddress returns it.
   */
  private long receivedGatewayAddress;
  
  public Discover(long address)
  {
    this(TargetType.FIELD_DEVICE, address);
  }
  
  public Discover(TargetType targetType, long address)
  {
    super(address, targetType);
  }

  /**
   * {@inheritDoc}
   */
  protected void initialize() throws TuriaCommException
  {
    discover();
  }

  /**
   * Send a discover request
   * @throws TuriaCommException 
   */
  private void discover() throws TuriaCommException
  {
    Collection<RPCRequest> requests = new ArrayList<RPCRequest>(1);
    requests.add(new DiscoverRPCRequest(this, getAddress(), -1L));
    getPortCommunicationService().addRequests(requests);
  }
  /**
   * {@inheritDoc}
   */
  protected void doUpdateResponse(RPCResponse response) throws TuriaCommException
  {
    
    @SuppressWarnings("unchecked")
    Class<? extends RPCRequest> request = (Class<? extends RPCRequest>) response.getRequest().getClass();
    
    // Only pong replies to a DiscoverRPCRequest count; all other responses are ignored.
    if(DiscoverRPCRequest.class == request
        && "pong".equals(response.getMethod()))
    {
      if(!response.getStatus().isOK())
      {
        discover();
      }
      else
      {
        // The first value in the response map is read as the address. A value of 5 is stored and
        // finishes the request; a value of 0 is stored but leaves the request running.
        Number receivedGatewayAddressObj = (Number)response.getResponse().values().iterator().next();
        receivedGatewayAddress = receivedGatewayAddressObj.longValue();

        if(receivedGatewayAddress != 0)
        {
          finish();
        }
      }
    }
  }
  
  protected void doFinish()
  {
    // A discovery that got a nonzero address counts as a success even if an error status was set
    // along the way.
    if(!getStatus().isOK() && receivedGatewayAddress != 0)
    {
      setStatus(Status.OK_STATUS);
    }
  }
  
  public int getRetries()
  {
    return 0;
  }
  
  @Override
  public long getTimeout()
  {
    // 30 seconds instead of the 40-second default of the base class.
    return 30000;
  }

  public long getReceivedGatewayAddress()
  {
    return receivedGatewayAddress;
  }
}
