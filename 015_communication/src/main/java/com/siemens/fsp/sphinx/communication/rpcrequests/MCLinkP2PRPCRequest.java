/*
 * Builds the "mclink.p2p" call, which carries one integer under key "1". The one-argument form
 * sends TEST_MODE_ON. The int form takes any value and targets FDCW_241. The map form adopts a
 * prepared map and passes no target type. A timeout is logged and then handed to the base request.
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

public class MCLinkP2PRPCRequest extends SwingRPCRequest
{
	public static final String METHOD_NAME = "mclink.p2p";

	public static final String OFFSET_KEY = "1";

	/**
	 * The two values differ only in the lowest bit: 1 for on and 0 for off.
	 */
	public static final int TEST_MODE_ON = 0x32FF0001;
	public static final int TEST_MODE_OFF = 0x32FF0000;

	private static final Log logger = LogFactory.getLog(MCLinkP2PRPCRequest.class);

	private SortedMap<String, Object> _parameters = null;

	public MCLinkP2PRPCRequest(BusinessRequest businessRequest)
	{
		// This form defaults to TEST_MODE_ON; sending TEST_MODE_OFF needs the int constructor.
		this(businessRequest, TEST_MODE_ON);
	}

	public MCLinkP2PRPCRequest(BusinessRequest businessRequest, int offset)
	{
		super(businessRequest, TargetType.FDCW_241);

		_parameters = new TreeMap<String, Object>();
		// The offset is stored as a boxed Integer, and any int is accepted.
		_parameters.put(OFFSET_KEY, offset);
	}

	// TODO: Check for correct parameters?
	public MCLinkP2PRPCRequest(BusinessRequest businessRequest, SortedMap<String, Object> parameters)
	{
		super(businessRequest);
		// The caller's map is adopted as given, with no check on its contents.
		_parameters = parameters;
	}

	@Override
	public void timedOut() throws TuriaCommException
	{
		if (logger.isInfoEnabled())
		{
			logger.info("mclink.p2p RPC timed out");
		}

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
