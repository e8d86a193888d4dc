/*
 * Builds the "log.level" call, which switches a named logger, with the name under "1" and a flag
 * under "2". The typed constructor targets FDCW_241, while the map constructor passes no target
 * type. The timeout is fixed at 3000. A timeout event is logged before the base request handles
 * it.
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

public class LogLevelRPCRequest extends SwingRPCRequest
{
	public static final String METHOD_NAME = "log.level";

	public static final String LOGGER_NAME_KEY = "1";
	public static final String ENABLED_FLAG_KEY = "2";

	/**
	 * Disabling uses 2, not 0, so callers should pass these constants rather than boolean-style 0
	 * and 1.
	 */
	public static final int ENABLED_FLAG = 1;
	public static final int DISABLED_FLAG = 2;

	private static final Log logger = LogFactory.getLog(LogLevelRPCRequest.class);

	private SortedMap<String, Object> _parameters = null;

	public LogLevelRPCRequest(BusinessRequest businessRequest, String loggerName, int enabledFlag)
	{
		super(businessRequest, TargetType.FDCW_241);

		_parameters = new TreeMap<String, Object>();
		_parameters.put(LOGGER_NAME_KEY, loggerName);
		// The flag is stored as given; nothing limits it to ENABLED_FLAG or DISABLED_FLAG.
		_parameters.put(ENABLED_FLAG_KEY, enabledFlag);
	}

	public LogLevelRPCRequest(BusinessRequest businessRequest, SortedMap<String, Object> parameters)
	{
		super(businessRequest);
		// The caller's map is adopted by reference and without checks.
		_parameters = parameters;
	}

	@Override
	public void timedOut() throws TuriaCommException
	{
		if (logger.isInfoEnabled())
		{
			logger.info("log.level RPC timed out");
		}
		super.timedOut();
	}

	@Override
	public String getMethodName()
	{
		return METHOD_NAME;
	}

	public long getTimeout()
	{
		// The value is fixed for every instance. It is longer than fw.write's 2000 and shorter
		// than log.list's 5000.
		return 3000;
	}

	@Override
	public Map<String, Object> getParameters()
	{
		return _parameters;
	}
}
