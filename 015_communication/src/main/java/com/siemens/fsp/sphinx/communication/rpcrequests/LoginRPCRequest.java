/*
 * Builds the "login" call to FDCW_241, with an optional password under key "1" and an address
 * passed to the base request. The two shorter constructors supply either a null password or
 * address 0. All three constructors end in the three-argument one.
 */
package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class LoginRPCRequest extends SwingRPCRequest
{
	public static final String METHOD_NAME = "login";

	public static final String PASSWORD_KEY = "1";

	private static final Log logger = LogFactory.getLog(LoginRPCRequest.class);

	private SortedMap<String, Object> _parameters = null;

	public LoginRPCRequest(BusinessRequest businessRequest, long address)
	{
		// With no password, the map stays empty, so the call is sent with no arguments.
		this(businessRequest, address, null);
	}

	public LoginRPCRequest(BusinessRequest businessRequest, String password)
	{
		// Address 0 is used when only a password is given.
		this(businessRequest, 0, password);
	}

	public LoginRPCRequest(BusinessRequest businessRequest, long address, String password)
	{
		super(businessRequest, TargetType.FDCW_241, address);

		_parameters = new TreeMap<String, Object>();

		// A null password is left out rather than stored as a null value, so the map is never null
		// but may be empty.
		if (password != null)
		{
			_parameters.put(PASSWORD_KEY, password);
		}
	}

	@Override
	public void timedOut() throws TuriaCommException
	{
		if (logger.isInfoEnabled())
		{
			logger.info("login RPC timed out");
		}
		// The message is logged first, then the base timeout handling runs.
		super.timedOut();
	}

	@Override
	public String getMethodName()
	{
		return METHOD_NAME;
	}

	@Override
	public Map<String, Object> getParameters()
	{
		return _parameters;
	}
}
