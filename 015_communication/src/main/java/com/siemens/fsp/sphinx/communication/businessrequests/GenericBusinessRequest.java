package com.siemens.fsp.sphinx.communication.businessrequests;

import com.siemens.fsp.sphinx.communication.base.SwingBusinessRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.sphinx.communication.rpcrequests.GenericRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.device.plugin.DeviceResourceKeys;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Status;

/**
 * Business request that sends one RPC, either a supplied RPCRequest or a GenericRPCRequest built
 * from a method name and parameters, and keeps its response.
 */
public class GenericBusinessRequest extends SwingBusinessRequest
{
	/**
	 * Keys the arguments by their 1-based position as strings. The TreeMap orders keys as strings,
	 * so "10" comes before "2" once there are ten or more arguments.
	 */
	public static Map<String, Object> toMap(List<Object> arguments)
	{
		Map<String, Object> temp = new TreeMap<String, Object>();
		int i = 1;
		for (Object argument : arguments) {
			temp.put(String.valueOf(i++), argument);
		}
		return temp;
	}

	private long _timeout = super.getTimeout();

	private String _methodName = null;

	private Map<String, Object> _returnValues = null;

	private Map<String, Object> _parameters = null;

	/**
	 * The request is sent at most 3 times: the first failure leaves 2 and the third leaves 0,
	 * which fails.
	 */
	private int _errorCounter = 3;

	private RPCRequest _rpcRequest = null;

	private Class<? extends RPCRequest> _rpcRequestClass = null;

	/**
	 * Default constructor.
	 */
	public GenericBusinessRequest()
	{}

	/**
	 * Constructor.
	 * 
	 * @param rpcRequest the RPC request.
	 */
	public GenericBusinessRequest(RPCRequest rpcRequest)
	{
		_rpcRequest = rpcRequest;
	}

	/**
	 * Constructor.
	 * 
	 * @param aMethodName
	 * @param aParameters
	 * @param aTargetType the HW type
	 * @param unitId
	 */
	public GenericBusinessRequest(String aMethodName, List<Object> aParameters,
	    TargetType aTargetType, long unitId)
	{
		this(aMethodName, aParameters, aTargetType, unitId, unitId);
	}

	/**
	 * Constructor.
	 * 
	 * @param aMethodName
	 * @param aParameters
	 * @param aTargetType the HW type
	 * @param unitId el address
	 * @param gatewayId gateway address
	 */
	public GenericBusinessRequest(String aMethodName, List<Object> aParameters, TargetType aTargetType, long unitId, long gatewayId)
	{
		super(unitId, aTargetType, gatewayId);
		_methodName = aMethodName;
		_parameters = toMap(aParameters == null ? Collections.<Object> emptyList() : aParameters);
	}

	/**
	 * Set a specific RPC request.
	 * 
	 * @param rpcRequest the RPC request.
	 */
	public void setRPCRequest(final RPCRequest rpcRequest)
	{
		_rpcRequest = rpcRequest;
	}

	/**
	 * Set a specific timout.
	 * 
	 * @param timeout the timout in milli seconds.
	 */
	public void setTimeout(long timeout)
	{
		_timeout = timeout;
	}

	@Override
	public long getTimeout()
	{
		return _timeout;
	}

	public Map<String, Object> getReturnValues()
	{
		return _returnValues;
	}

	private void genericRequest() throws TuriaCommException
	{
		RPCRequest rpcRequest = _rpcRequest;
		if (_rpcRequestClass != null && rpcRequest instanceof GenericRPCRequest)
		{
			// A retry sends a new request: the one sent before keeps its ID until its response has
			// been handled, and is then finished.
			GenericRPCRequest sent = (GenericRPCRequest)rpcRequest;
			rpcRequest = new GenericRPCRequest(this, sent.getMethodName(), sent.getParameters(),
			    sent.getTargetType(), sent.getAddress(), sent.getGatewayAddress());
		}
		if (rpcRequest == null)
		{
			rpcRequest = new GenericRPCRequest(this, _methodName, _parameters, getTargetType(),
			    getAddress(), getGatewayAddress());
		}
		@SuppressWarnings ("unchecked")
		Class<? extends RPCRequest> clazz =
		    (Class<? extends RPCRequest>)rpcRequest.getClass();
		// Only responses from requests of this exact class are handled in doUpdateResponse; all
		// others are ignored.
		_rpcRequestClass = clazz;
		getPortCommunicationService().addRequests(Collections.singletonList(rpcRequest));
	}

	@Override
	protected void initialize() throws TuriaCommException
	{
		Assert.isLegal(_rpcRequest != null || _methodName != null && _parameters != null,
		    "either a RPCRequest or methodName and parameters must be provided");
		genericRequest();

		// A supplied request that expects no responses completes straight away. The check does not
		// cover a built GenericRPCRequest.
		if (_rpcRequest != null && _rpcRequest.getExpectedResponseCount() == 0)
		{
			// no response expected, done
			finish();
		}
	}

	@Override
	protected void doUpdateResponse(RPCResponse response) throws TuriaCommException
	{
		Class<? extends RPCRequest> requestClass =
		    (Class<? extends RPCRequest>)response.getRequest().getClass();
		if (_rpcRequestClass == requestClass)
		{
			if (!response.getStatus().isOK())
			{
				// at current state, failed
				_errorCounter--;
				if (_errorCounter <= 0)
				{
					fail(CommunicationPlugin.getDefault(), DeviceResourceKeys.EXCEPTION_REQUEST);
					return;
				}

				setStatus(Status.OK_STATUS);
				genericRequest();
				return;
			}

			// at state 'processing request'
			_returnValues = response.getResponse();

			// only one request, done
			finish();
		}
	}

	@Override
	protected void doCancel()
	{
		finish();
	}
}
