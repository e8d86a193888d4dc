package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.turia.communication.core.request.BusinessRequest;

public class IdleModeRPCRequest extends DeviceControlRPCRequest
{
	public IdleModeRPCRequest(BusinessRequest businessRequest)
	{
		super(businessRequest);
	}

	@Override
	public String getMethodName()
	{
		return Character.toString('\u0001');
	}

	@Override
	public int getExpectedResponseCount()
	{
		return 0;
	}

	public long getTimeout()
	{
		return 0;
	}
}
