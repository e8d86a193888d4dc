/*
 * Sends any method name with any parameter map; both are supplied by the caller and returned
 * exactly as given.
 */
package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;

import java.util.Map;

public class GenericRPCRequest extends SwingRPCRequest
{
	private String _methodName = null;
	private Map<String, Object> _parameters = null;

	/**
	 * Unlike the other request classes here, this one also passes a gateway address to the base
	 * request. The parameter map is kept by reference, not copied, so later changes made by the
	 * caller show through.
	 */
	public GenericRPCRequest(BusinessRequest businessRequest, String methodName, Map<String, Object> parameters, TargetType targetType, long address, long gatewayAddress)
	{
		super(businessRequest, targetType, address, gatewayAddress);
		_methodName = methodName;
		_parameters = parameters;
	}

	@Override
	public String getMethodName()
	{
		return _methodName;
	}

	@Override
	public Map<String, Object> getParameters()
	{
		return _parameters;
	}
}
