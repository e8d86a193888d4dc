/*
 * Sends a string to a target in one EchoRPCRequest and stores what comes back. A non-OK reply
 * resends the same data. The first OK reply stores its first response value as text and finishes
 * the request.
 */
package com.siemens.fsp.sphinx.communication.businessrequests;

import com.siemens.fsp.sphinx.communication.base.SwingBusinessRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.rpcrequests.EchoRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Business request to send an echo cmd to an FDCW241-Board.
 * 
 */
public class Echo extends SwingBusinessRequest
{
  
  private String _data = null;
  private String _receivedData = null;
  
  /**
   * Constructs Echo BusinessRequest with data to be echoed
   * 
   * @param targetType
   * @param data
   */
  public Echo(TargetType targetType, String data)
  {
    // Without an address the request goes to address 0, which the base class also uses as the
    // gateway address.
    this(targetType, 0, data);
  }

  public Echo(TargetType targetType, long address, String data)
  {
    super(address, targetType);
    _data = data;
  }
  
  /**
   * {@inheritDoc}
   */
  protected void initialize() throws TuriaCommException
  {
    echo();
  }
  
  private void echo() throws TuriaCommException
  {
    Collection<RPCRequest> requests = new ArrayList<RPCRequest>(1);
    requests.add(new EchoRPCRequest(this, getTargetType(), getAddress(), _data));
    getPortCommunicationService().addRequests(requests);
  }
  
  /**
   * {@inheritDoc}
   */
  protected void doUpdateResponse(RPCResponse response) throws TuriaCommException
  {
    @SuppressWarnings("unchecked")
    Class<? extends RPCRequest> request = (Class<? extends RPCRequest>) response.getRequest().getClass();
    // Responses to other request types are ignored.
    if(EchoRPCRequest.class == request)
    {
      if(!response.getStatus().isOK())
      {
        echo();
      }
      else
      {
        // String.valueOf turns a null value into the text "null" instead of leaving _receivedData
        // null.
        _receivedData = String.valueOf(response.getResponse().values().iterator().next());
        finish();
      }
    }
  }
  
  /**
   * {@inheritDoc}
   */
  protected int getExpectedWork()
  {
    // One unit of work for the single echo round trip.
    return 1;//echo
  }
  
  public String getReceivedData()
  {
    // Null until an OK echo reply has arrived.
    return _receivedData;
  }
}
