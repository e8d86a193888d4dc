/*
 * Sends a single tool disconnect command to the tool node and completes at once, without waiting
 * for a reply. initialize queues the request and immediately calls finish, and both the request
 * and this business request report a zero timeout.
 */
package com.siemens.fsp.sphinx.communication.businessrequests;

import com.siemens.fsp.sphinx.communication.base.SwingBusinessRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.rpcrequests.ToolDisconnectRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.util.ArrayList;
import java.util.Collection;

public class ToolDisconnect extends SwingBusinessRequest
{
    // Constructors
	
	public ToolDisconnect()
	{
		// The no-argument form uses address 0L.
		this(0L);
	}
	
	public ToolDisconnect(long address)
	{
		super(address, TargetType.TOOL_NODE);
	}

    // methods

	protected void initialize() throws TuriaCommException
	{
		toolDisconnect();
		// finish is called right after queuing, so completion does not depend on any reply; this
		// matches the expected response count of 0 set on the request below.
		finish();
	}
	
	private void toolDisconnect() throws TuriaCommException
	{
    	Collection<RPCRequest> rpcRequests = new ArrayList<RPCRequest>(1);
    	
    	// tool.disconnect is sent once, no retries
		rpcRequests.add(new ToolDisconnectRPCRequest(this, getTargetType(), getAddress())
		{
			@Override
			public int getExpectedResponseCount()
			{
				// there is no return expected
	            return 0;
			}		
			
			public long getTimeout()
			{
				// just one shot, no retries
	            return 0L;
			}
		});
		
		getPortCommunicationService().addRequests(rpcRequests);
	}

	@Override
	public long getTimeout()
	{
		// we are just sending data, no response expected
		return 0L;
	}
}
