/*
 * Builds the nh.get RPC, whose parameters sit in a sorted map keyed by decimal strings. The
 * neighbor index is at "1", and each extra index follows at "2", "3" and so on. The map is either
 * filled by the varargs constructor or adopted as given, and getParameters hands back that same
 * map.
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

import org.eclipse.core.runtime.Assert;

public class NHGetRPCRequest extends SwingRPCRequest
{
    public static final String METHOD_NAME = "nh.get";

    public static final String NEIGHBOR_INDEX_KEY = "1";

    private static final Log logger = LogFactory.getLog(NHGetRPCRequest.class);

    private SortedMap<String, Object> _parameters = null;

    public NHGetRPCRequest(BusinessRequest businessRequest, int neighborIndex, int... indices)
    {
	super(businessRequest);
	_parameters = new TreeMap<String, Object>();
	_parameters.put(NEIGHBOR_INDEX_KEY, Integer.valueOf(neighborIndex));

	// At least one index is required, and Eclipse Assert throws when none is passed, after key "1"
	// is already set. For example, neighborIndex 4 with indices 7 and 9 gives {"1":4, "2":7,
	// "3":9}.
	Assert.isTrue(indices.length > 0);
	int key = 2;
	for (int index : indices)
	{
	    _parameters.put(String.valueOf(key++), Integer.valueOf(index));
	}
    }

    public NHGetRPCRequest(BusinessRequest businessRequest, SortedMap<String, Object> parameters)
    {
	super(businessRequest);
	this._parameters = parameters;
    }

    @Override
    public void timedOut() throws TuriaCommException
    {
	if (logger.isInfoEnabled())
	{
	    logger.info(METHOD_NAME + " RPC timed out");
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
