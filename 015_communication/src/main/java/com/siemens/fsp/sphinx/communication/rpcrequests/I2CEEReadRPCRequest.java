/*
 * Builds the "i2c.ee.read" call with three integer parameters under keys "1" to "3": a constant, a
 * position and a byte count. The one-argument form fills in fixed defaults. Another form takes the
 * three values directly, and a third adopts a prepared map. None of the constructors passes a
 * target type to the base request.
 */
package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class I2CEEReadRPCRequest extends SwingRPCRequest
{
	public static final String METHOD_NAME = "i2c.ee.read";

	public static final String CONSTANT_KEY = "1";
	public static final String POSITION_KEY = "2";
	public static final String NUMBER_OF_BYTES_KEY = "3";

	private static final Log logger = LogFactory.getLog(I2CEEReadRPCRequest.class);

	private SortedMap<String, Object> _parameters = null;

	public I2CEEReadRPCRequest(BusinessRequest businessRequest)
	{
		// The defaults are constant 0x1e, position 0x1042 and a count of two bytes, all routed
		// through the four-argument constructor.
		this(businessRequest, 0x1e, 0x1042, 2);
	}

	public I2CEEReadRPCRequest(BusinessRequest businessRequest, int constant, int position, int numberOfBytes)
	{
		super(businessRequest);

		_parameters = new TreeMap<String, Object>();

		// Each int is stored as a boxed Integer.
		_parameters.put(CONSTANT_KEY, constant);
		_parameters.put(POSITION_KEY, position);
		// Keys "1", "2" and "3" sort as strings in the same order the values were added. Iteration
		// therefore yields constant, position, then count.
		_parameters.put(NUMBER_OF_BYTES_KEY, numberOfBytes);
	}

//	Not really sure what should be checked in this case.
	public I2CEEReadRPCRequest(BusinessRequest businessRequest, SortedMap<String, Object> parameters)
	{
		super(businessRequest);
		// The caller's map is adopted by reference, with no check of its keys or values.
		_parameters = parameters;
	}

	@Override
	public void timedOut() throws TuriaCommException
	{
		if (logger.isInfoEnabled())
		{
			logger.info("i2c.ee.read RPC timed out");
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
