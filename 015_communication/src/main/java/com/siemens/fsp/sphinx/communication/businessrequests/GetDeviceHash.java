/*
 * Asks a device for its hash with an ID request and keeps the first value of the response, which
 * getHash returns once the request has finished. A response that couldRetry accepts causes a new
 * ID request, until a per-instance counter runs out and the request fails. Any other response to
 * the ID request stores its value and finishes. Responses to other request types are ignored.
 */
package com.siemens.fsp.sphinx.communication.businessrequests;

import com.siemens.fsp.phoenix.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.sphinx.communication.base.SwingBusinessRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.rpcrequests.IDRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.device.plugin.DeviceResourceKeys;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.Status;

public class GetDeviceHash extends SwingBusinessRequest
{
	/**
	 * Neither timeout nor retries is used here directly; both are passed to each ID request that
	 * is sent.
	 */
	private int _timeout = 30000;
	private int _retries = 0;
	private String hash = null;
	/**
	 * Counts down across all retries of this instance: starting from 3, the first two retriable
	 * responses each send a new ID request, and the third fails the request, so at most three ID
	 * requests go out.
	 */
	private int retryErrorCounter = 3;
	
	
	/**
	 * Constructor used to send broadcast
	 * @param aTargetType
	 */
	public GetDeviceHash(TargetType aTargetType){
		this(aTargetType, 0,0, 30000, 0);
	}
	
	/**
	 * Constructor used to send broadcast 
	 * @param targetType
	 * @param timeout
	 * @param retries
	 */
	public GetDeviceHash(TargetType targetType, int timeout, int retries){
		this(targetType, 0, 0, timeout, retries);
	}
	
	public GetDeviceHash(TargetType targetType, long address)
	{
		// One address serves as both device and gateway address.
		this(targetType, address, address, 30000, 0);
	}

	public GetDeviceHash(TargetType targetType, long address, long gatewayAddress)
	{
		this(targetType, address, gatewayAddress, 30000, 0);
	}
	
	public GetDeviceHash(TargetType targetType, long address, long gatewayAddress, int timeout, int retries)
	{
		super(address, targetType, gatewayAddress);
		_timeout = timeout;
		_retries = retries;
		
		
	}
	
	
	@Override
	protected void initialize() throws TuriaCommException {
		id();
	}
	
	/**
	 * Handles the response of the IDRPCRequest, retrying it on a failed response.
	 */
	@Override
	protected void doUpdateResponse(final RPCResponse response) throws TuriaCommException {
		
		if (isResponseFromRequestType(response, IDRPCRequest.class))
		{
			if (couldRetry(response))
			{
				--retryErrorCounter;
				if (retryErrorCounter > 0) {
					setStatus(Status.OK_STATUS);
					id();
					return;
				} else {
					// Retry limit reached
					fail(CommunicationPlugin.getDefault(), DeviceResourceKeys.EXCEPTION_REQUEST);
					return;
				}
			}
			
			// The hash is the first value of the response map, cast to String.
			hash = (String) response.getResponse().values().iterator().next();
			finish();
			
			return;
		}
	}
	
	/**
	 * Creates an IDRPCRequest object and forwards it to the port of this business request
	 * 
	 * @throws TuriaCommException
	 */
	private void id() throws TuriaCommException {
		// Each call builds a new request with the stored timeout and retries, so a retry never
		// reuses the earlier request object.
		addRequest(new IDRPCRequest(this, getTargetType(), getAddress(),_timeout,_retries));
	}
	
	private void addRequest(final RPCRequest request) throws TuriaCommException {
		// The single request is wrapped in a one-element list for the port service.
		final Collection<RPCRequest> requests = new ArrayList<RPCRequest>(1);
		requests.add(request);
		getPortCommunicationService().addRequests(requests);
	}
	
	public String getHash(){
		return hash;
	}
}
