package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Implementation of the FU20 session protocol 115.
 * 
 * The following features were added in this session protocol.<br/>
 * Changed getFirmwareVersion to use 0x30 as official code field
 * Changed getPersistentProcessDataChangePanel to use 0x1D as official code field
 * Added sendAppendix
 * Added receiveAppendix
 * 
 */
public class FU20Session115Impl extends FU20Session114Impl
{
	/**
	 * FU20 session protocol version, which implements the session functions
	 */
	public final static int FU20_SESSION_115_PROTOCOL_VERSION = 115;

	/**
	 * Constructor
	 *  
	 * @param comchannel The com channel, which uses this session
	 */
	public FU20Session115Impl(ComChannelImpl comchannel)
	{
		super(comchannel);
	}

	/**
	 * Reads the version directly with code 0x30 instead of through the property lookup used in
	 * protocol 102.
	 */
	@Override
	public Version getFirmwareVersion() throws RequestException
	{
		Request request = RequestFactoryImpl.getInstance().getStringRequest(getComChannel(), ToolFunctionSet.GET_SOFTWARE_VERSION);
		request.executeSync();					
		return new Version((String) request.getResult());
	}

	/**
	 * Uses code 0x1D, which returns a Long directly. A null result would throw
	 * NullPointerException when it is unboxed to long.
	 */
	@Override
	public long getPersistentProcessDataChangePanel() throws RequestException, ProtocolVersionException
	{
		Request request = RequestFactoryImpl.getInstance().getLongRequest(getComChannel(), ToolFunctionSet.GET_PERSISTENT_PROCESS_DATA_CHANGE_PANEL);
		request.executeSync();					
		return (Long) request.getResult();
	}

	/**
	 * Code 56 with a 180000 ms timeout. The request is returned unexecuted.
	 */
	@Override
	public Request sendAppendix(final InputStream appendixDataInputStream) throws RequestException, ProtocolVersionException
	{
		return RequestFactoryImpl.getInstance().getStreamSendRequest(this.getComChannel(), 
				ToolFunctionSet.CONFIG_APPENDIX_DOWNLOAD, false, true, appendixDataInputStream, null,DATA_TRANSMISSION_REQUEST_TIMEOUT);
	}

	/**
	 * Code 57 with no metadata stream and a 180000 ms timeout. The request is returned unexecuted.
	 */
	@Override
	public Request receiveAppendix(OutputStream appendixDataOutputStream) throws RequestException, ProtocolVersionException
	{
		return RequestFactoryImpl.getInstance().getStreamReceiveRequest(this.getComChannel(),
                ToolFunctionSet.CONFIG_APPENDIX_UPLOAD, appendixDataOutputStream,
                null, DATA_TRANSMISSION_REQUEST_TIMEOUT);
	}
}
