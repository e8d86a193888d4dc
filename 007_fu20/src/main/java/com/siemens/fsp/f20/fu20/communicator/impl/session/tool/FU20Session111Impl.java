package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Implementation of the FU20 session protocol 111.
 * 
 * The following features were added in this session protocol.<br/>
 * Banner services: Services for up- and download and resetting panel banner
 * 
 */
public class FU20Session111Impl extends FU20Session110Impl
{
	/**
	 * FU20 session protocol version, which implements the session functions
	 */
	public final static int FU20_SESSION_111_PROTOCOL_VERSION = 111;

	/**
	 * Constructor
	 *  
	 * @param comchannel The com channel, which uses this session
	 */
	public FU20Session111Impl(ComChannelImpl comchannel)
	{
		super(comchannel);
	}
	
	/**
	 * Code 53 with a 30000 ms timeout, shorter than the 180000 ms used for the other transfers.
	 * The request is returned unexecuted.
	 */
	@Override
	public Request sendBanner(final InputStream inputStream) throws RequestException
	{
		return RequestFactoryImpl.getInstance().getStreamSendRequest(this.getComChannel(), 
				ToolFunctionSet.BANNER_FILE_DOWNLOAD, false, true, inputStream,
				null, REQUEST_SMALL_DATA_TIMEOUT);
	}

	/**
	 * Code 52 with no metadata stream and a 180000 ms timeout. The request is returned unexecuted.
	 */
	@Override
	public Request receiveBanner(OutputStream outputStream)
	{
		return RequestFactoryImpl.getInstance().getStreamReceiveRequest(this.getComChannel(),
				ToolFunctionSet.BANNER_FILE_UPLOAD, outputStream, null	,
				DATA_TRANSMISSION_REQUEST_TIMEOUT);
	}

	/**
	 * Code 51 with no payload.
	 */
	@Override
	public Request resetBanner()
	{
		return RequestFactoryImpl.getInstance().getNullRequest(this.getComChannel(),
				ToolFunctionSet.REMOVE_BANNER_FILE);
	}
}
