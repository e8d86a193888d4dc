/*
 * Turns RPC requests into bytes to send, and checks and parses received bytes into RPC responses.
 * Outgoing JSON requests pass through the current TranslatorStrategy and then the inherited JSON
 * serialisation. They are framed as route prefix, JSON, separator byte, CRC8 hex string and line
 * feed. DeviceControl requests are sent as their bare method name instead. Incoming bytes must be
 * non-empty and pass the CRC8 check: replies containing "pong" are parsed here, and all others by
 * the superclass. The strategy is taken from the connection manager's current type at construction
 * and replaced on every change the manager reports to this listener.
 */
package com.siemens.fsp.sphinx.communication.translators;

import com.siemens.fsp.phoenix.communication.plugin.PhoenixCommunicationResourceKeys;
import com.siemens.fsp.phoenix.communication.translators.JSONTranslator;
import com.siemens.fsp.phoenix.communication.utils.CRC8;
import com.siemens.fsp.phoenix.communication.utils.ChecksumProvider;
import com.siemens.fsp.phoenix.communication.utils.ChecksumProviderUtils;
import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.manager.ConnectionListener;
import com.siemens.fsp.sphinx.communication.manager.ConnectionManager;
import com.siemens.fsp.sphinx.communication.manager.ConnectionType;
import com.siemens.fsp.sphinx.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.sphinx.communication.rpcrequests.DeviceControlRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.DiscoverRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.PingRPCRequest;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.communication.core.request.CommunicationArtifact;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TimedoutException;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.utils.BinaryUtil;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Translates RPC requests into routed, checksummed JSON lines and parses the
 * checksummed responses back into RPC responses.
 */
public class SwingTranslator extends JSONTranslator implements ConnectionListener 
{
	/**
	 * Maps an error name to a handler that builds the matching exception; read through
	 * getErrorHandler. Some handlers return the exception while others throw it themselves, so
	 * callers must be ready for both.
	 */
	private Map<String, ErrorHandler> errorHandlers = new HashMap<String, ErrorHandler>();
	
	private static final Log logger = LogFactory.getLog(SwingTranslator.class);

	/**
	 * Written between the JSON and its checksum in outgoing frames, and also passed to the CRC8
	 * provider's constructor.
	 */
	public static final byte CRC_SEPARATOR = (byte) 0x10;
	public static final byte LF = (byte)0x0A;
	/**
	 * Index in the pong reply's "params" array that holds the request ID.
	 */
	private static final int ID_POSITION_IN_PING = 1;
	
	
	private final ChecksumProvider checkSumProvider;

	/**
	 * Replaced by connectionTypeChanged; the factory leaves it null for a type it has no case for.
	 */
	private TranslatorStrategy strategy;

	public SwingTranslator() 
	{
		super();
		
		this.errorHandlers.put("IOError", new ErrorHandler(){

			@Override
			public TuriaCommException handleExceptionForError(
					CommunicationArtifact artifact) {
				return new TuriaCommException(CommunicationPlugin.getDefault().createLocalizableText(PhoenixCommunicationResourceKeys.TRANSLATOR_IO_ERROR));
			}
			
		});
		this.errorHandlers.put("PropertyError", new ErrorHandler(){

			@Override
			public TuriaCommException handleExceptionForError(
					CommunicationArtifact artifact) {
				return new TuriaCommException(CommunicationPlugin.getDefault().createLocalizableText(PhoenixCommunicationResourceKeys.TRANSLATOR_PROPERTY_ERROR));
			}
			
		});
		this.errorHandlers.put("NameError", new ErrorHandler(){

			@Override
			public TuriaCommException handleExceptionForError(
					CommunicationArtifact artifact) {
				return new TuriaCommException(CommunicationPlugin.getDefault().createLocalizableText(PhoenixCommunicationResourceKeys.TRANSLATOR_NAME_ERROR));
			}
			
		});
		this.errorHandlers.put("ValueError", new ErrorHandler(){

			@Override
			public TuriaCommException handleExceptionForError(
					CommunicationArtifact artifact) {
				return new TuriaCommException(CommunicationPlugin.getDefault().createLocalizableText(PhoenixCommunicationResourceKeys.TRANSLATOR_VALUE_ERROR));
			}
			
		});
		this.errorHandlers.put("FWUPError", new ErrorHandler(){

			@Override
			public TuriaCommException handleExceptionForError(
					CommunicationArtifact artifact) {
				return new TuriaCommException(CommunicationPlugin.getDefault().createLocalizableText(PhoenixCommunicationResourceKeys.TRANSLATOR_FWUPDATE_ERROR));			}
			
		});
		// Both timeout names throw a TimedoutException carrying the artifact instead of returning
		// an exception.
		this.errorHandlers.put("RemoteTimeout", new ErrorHandler(){

			@Override
			public TuriaCommException handleExceptionForError(
					CommunicationArtifact artifact) throws TimedoutException {
				throw new TimedoutException(CommunicationPlugin.getDefault().createLocalizableText(PhoenixCommunicationResourceKeys.TRANSLATOR_TIMEDOUT_ERROR), artifact);
			}
			
		});
		this.errorHandlers.put("ToolTimeout", new ErrorHandler(){

			@Override
			public TuriaCommException handleExceptionForError(
					CommunicationArtifact artifact) throws TimedoutException {
				throw new TimedoutException(CommunicationPlugin.getDefault().createLocalizableText(PhoenixCommunicationResourceKeys.TRANSLATOR_TIMEDOUT_ERROR), artifact);
			}
			
		});
		this.errorHandlers.put("PermissionError", new ErrorHandler(){

			@Override
			public TuriaCommException handleExceptionForError(
					CommunicationArtifact artifact) throws TuriaCommException {
				throw new TuriaCommException(CommunicationPlugin.getDefault().createLocalizableText(PhoenixCommunicationResourceKeys.TRANSLATOR_PERMISSION_ERROR), artifact);
			}
			
		});
		// Reuses the IO error text, but throws rather than returns.
		this.errorHandlers.put("OutOfMem", new ErrorHandler(){

			@Override
			public TuriaCommException handleExceptionForError(
					CommunicationArtifact artifact) throws TuriaCommException {
				throw new TuriaCommException(CommunicationPlugin.getDefault().createLocalizableText(PhoenixCommunicationResourceKeys.TRANSLATOR_IO_ERROR), artifact);
			}
			
		});

		checkSumProvider = new CRC8(CRC_SEPARATOR);
		strategy = null;

		// The strategy is set from the current type before registering, so a translator has one
		// even if no change event ever arrives.
		ConnectionManager manager = ConnectionManager.getInstance();
		
		// initialize the strategy
		this.connectionTypeChanged(manager.getCurrentConnectionType());
		
		// register at connection manager
		manager.addConnectionListener(this);
	}

	/**
	 * Translates the request to UTF-8 encoded bytes
	 */
	public byte[] translateRequest(RPCRequest rpcReq) throws TuriaCommException 
	{
		// A null request yields null bytes rather than an exception.
		if (rpcReq == null)
		{
			return null;
		}
		
		// Throws ClassCastException for any RPCRequest that is not a SwingRPCRequest.
		SwingRPCRequest swingRPCRequest = (SwingRPCRequest) rpcReq;
		
		String finalRpcString = null;
		
    	// Every request that is not a DeviceControlRPCRequest is treated as JSON and gets the full
    	// framing.
    	if (isJsonRequest(rpcReq))
    	{
    		finalRpcString = translateJsonRequest(swingRPCRequest);
    	}
    	else
    	{
    		finalRpcString = translateOtherRequest(swingRPCRequest);
    	}
    	
    	if (logger.isTraceEnabled())
    	{
    		logger.trace(String.format(".translateRequest: sending data >%s<", finalRpcString));
    	}
    	return finalRpcString.getBytes(Charsets.STANDARD_UTF_8_CHARSET);
	}
	
	private String translateOtherRequest(RPCRequest rpcReq)
	{
		// Device control requests go out as the method name alone, with no route prefix, checksum
		// or line feed.
		return rpcReq.getMethodName();
	}
	
    private String translateJsonRequest(RPCRequest rpcReq) throws TuriaCommException
	{
    	String finalJson;
    	SwingRPCRequest swingRPCRequest = (SwingRPCRequest) rpcReq;
    	    	
    	// Compares exact classes, so a subclass of PingRPCRequest or DiscoverRPCRequest skips the
    	// ID step.
    	if (PingRPCRequest.class == rpcReq.getClass())
    	{
    		handlePingRequest(swingRPCRequest);
		}
    	else if (DiscoverRPCRequest.class == rpcReq.getClass())
    	{
    		handleDiscoverRequest((DiscoverRPCRequest)rpcReq);
    	}
    	
    	// The strategy may hand back a different request object; the route prefix and JSON below
    	// both come from the returned one.
    	swingRPCRequest = strategy.translateRequest(swingRPCRequest);
    	
    	// here all requests get handled.
    	finalJson = super.translateRequestString(swingRPCRequest);
    	
    	StringBuilder returnStringBuffer = new StringBuilder();
    	
    	// route prefix, JSON, separator, checksum, line feed
    	returnStringBuffer.append(swingRPCRequest.getRoutePrefix());
    	returnStringBuffer.append(finalJson);
    	returnStringBuffer.append((char) CRC_SEPARATOR);
    	// The checksum covers only the UTF-8 bytes of the JSON, not the route prefix or separator.
    	returnStringBuffer.append(ChecksumProviderUtils.calculateChecksumHexString(checkSumProvider, finalJson.getBytes(Charsets.STANDARD_UTF_8_CHARSET)));
    	returnStringBuffer.append((char) LF);
    	
		return returnStringBuffer.toString();
	}
    
    private boolean isJsonRequest(RPCRequest request)
    {
    	return !(request instanceof DeviceControlRPCRequest);
    }

   
    private void handleDiscoverRequest(DiscoverRPCRequest swingRPCReq)
    {

    	Map<String, Object> parameters = swingRPCReq.getParameters();

		// Stores the request ID under parameter key "2" before the request is serialised.
		parameters.put("2", swingRPCReq.getID());


	}
    

    private void handlePingRequest(SwingRPCRequest swingRPCReq) 
	{
    	Map<String, Object> parameters = swingRPCReq.getParameters();
    	
		// Same ID step as for discover: the request ID goes under parameter key "2".
		parameters.put("2", swingRPCReq.getID());
	}
    	
    @Override
	public RPCResponse translateResponse(byte[] response) throws TuriaCommException 
	{
        RPCResponse rpcResponse = null;
		if (logger.isTraceEnabled())
		{
			logger.trace(String.format(".translateResponse: receiving data >%s<", BinaryUtil.getSafeStringAsString(response)));
		}
       
		// A null, empty or CRC-failing response gives a null result and a warning log, not an
		// exception.
		if (isValidResponse(response))
		{
			String jsonResponse = convertToJSONString(response);
	    	
	    	if (jsonResponse != null)
	    	{
	    		// Any reply whose text contains "pong" anywhere, even inside a value, takes the
	    		// ping path.
	    		if (jsonResponse.indexOf("pong") != -1)
	    		{
	    			rpcResponse = handlePingResponse(jsonResponse);
	    		}
	    		else
	    		{
	    			rpcResponse = super.translateResponseString(jsonResponse);
	    		}

				// Keeps the checksum received with the response on the result.
				rpcResponse.setCRC(ChecksumProviderUtils.extractChecksumHexString(checkSumProvider, response));
	    	}
		}
		else
		{
			logger.warn(new StringBuilder(".translateResponse: Received response is invalid: <")
							.append(response == null ? "null" : new String(response, super.CHARSET)).append(">").toString());
		}
    	
		return rpcResponse;
	}


	private RPCResponse handlePingResponse(String jsonResponse)
	{
		if(logger.isTraceEnabled())
		{
			logger.trace(".handlePingResponse: Special handling of ping response");			
		}
		
		// The ping result is built by hand because the pong reply carries its ID inside "params"
		// rather than in a usable "id" field.
		final RPCResponse rpcResponse = new RPCResponse();

		// for ping, raw contains the jsonResponse.
		rpcResponse.setRaw(jsonResponse);
			
			
		try
		{
			JSONObject jObject = new JSONObject(rpcResponse.getRaw());
			// for ping, the response id is at index 1 of the params.
			jObject.put("id", jObject.getJSONArray("params").get(ID_POSITION_IN_PING));
			rpcResponse.setMethod("pong"); // ping translates to pong
			// Reads back the "id" just overwritten with params[1]. For example, params [x, 7]
			// gives ID 7. getInt throws JSONException when that element is not numeric, which
			// lands in the catch below.
			rpcResponse.setID(jObject.getInt("id"));
			// optString gives the params array as JSON text, which the inherited json2java
			// converts to a list.
			rpcResponse.setResponseList(json2java.getList( jObject.optString("params")));
			rpcResponse.setStatus(Status.OK_STATUS);
				
				
		}
		catch (final JSONException e)
		{
			// A malformed pong is still returned, with an ERROR status using the IO error text,
			// rather than thrown.
			if(logger.isErrorEnabled())
			{
				logger.error(".handlePingResponse: Failed to handle pong response", e);
			}
			rpcResponse.setStatus(
					new Status(IStatus.ERROR, 
							    CommunicationPlugin.getDefault().getBundle().getSymbolicName(),
							    CommunicationPlugin.getDefault().createLocalizableText(PhoenixCommunicationResourceKeys.TRANSLATOR_IO_ERROR).toDefaultLanguage(),
							    new BaseException(e)));
		}
		
		return rpcResponse;
	}


	/**
	 * Returns true only for non-null, non-empty bytes that pass the checksum provider's check.
	 */
	private boolean isValidResponse(byte[] response) {

		//check for null, empty and checksum
		if (response != null) {
			if (response.length > 0) {
				//check crc
				if (checkSumProvider.check(response)) {
					return true;
				} else {
					return false;
				}
			} else {
				// empty
				return false;
			}

		} else {
			// NULL
			return false;
		}
	}


	/* (non-Javadoc)
	 * @see com.siemens.fsp.sphinx.communication.manager.ConnectionListener#connectionTypeChanged(com.siemens.fsp.sphinx.communication.manager.ConnectionType)
	 */
	@Override
	public void connectionTypeChanged(ConnectionType type) {
		// Called once by the constructor and afterwards by the connection manager on each
		// connection type change.
		this.strategy = TranslatorStrategyFactory.getStrategy(type);
	}
	
	

	/**
	 * Returns null for a name not registered in the constructor, the only place that fills the
	 * map.
	 */
	protected ErrorHandler getErrorHandler(String errorName) {
		return this.errorHandlers.get(errorName);
	}
}
