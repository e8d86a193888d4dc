/*
 * Connects to the tool node at a given address and completes once the node confirms. initialize
 * queues one ToolConnectRPCRequest through the port communication service. doUpdateResponse then
 * reacts to the reply: it queues a fresh request on a failed status, or calls finish on success.
 */
package com.siemens.fsp.sphinx.communication.businessrequests;

import com.siemens.fsp.sphinx.communication.base.SwingBusinessRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.rpcrequests.ToolConnectRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.util.ArrayList;
import java.util.Collection;

public class ToolConnect extends SwingBusinessRequest
{
    // Constructors
	
	public ToolConnect (long address)
	{
		super(address, TargetType.TOOL_NODE);
	}

    // methods

	protected void initialize() throws TuriaCommException
	{
		toolConnect();
	}
    
    private void toolConnect() throws TuriaCommException
	{
    	// The capacity is 1 because exactly one request is queued per attempt. Each attempt builds
    	// a new request object bound to this business request, its target type and its address.
    	Collection<RPCRequest> rpcRequests = new ArrayList<RPCRequest>(1);
    	rpcRequests.add(new ToolConnectRPCRequest(this, getTargetType(), getAddress()));
		getPortCommunicationService().addRequests(rpcRequests);
	}
	
	@SuppressWarnings("unchecked")
	protected void doUpdateResponse(RPCResponse response) throws TuriaCommException
	{
		Class<? extends RPCRequest> requestClass = (Class<? extends RPCRequest>) response.getRequest().getClass();
		
		// Classes are compared by identity, so only responses to exactly ToolConnectRPCRequest are
		// handled; responses for any other request class are ignored.
		if (ToolConnectRPCRequest.class == requestClass)
		{
			if (!response.getStatus().isOK())
			{
				// retry until the tool node accepts the connection
				toolConnect();
			}
			else
			{
				finish();
			}
		}
	}
	
	@Override
	public long getTimeout()
	{
		// timeout of 15 secs
		return 15000L;
	}
}
