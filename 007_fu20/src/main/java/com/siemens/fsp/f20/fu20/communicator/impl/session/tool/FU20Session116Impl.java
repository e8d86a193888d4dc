package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

import java.io.InputStream;

/**
 * Implementation of the FU20 session protocol 116.
 * 
 * The following features were added in this session protocol.<br/>
 * Added sendCFGToGateway
 * 
 */
public class FU20Session116Impl extends FU20Session115Impl
{
	/**
	 * FU20 session protocol version, which implements the session functions
	 */
	public final static int FU20_SESSION_116_PROTOCOL_VERSION = 116;

	/**
	 * Constructor
	 *  
	 * @param comchannel The com channel, which uses this session
	 */
	public FU20Session116Impl(ComChannelImpl comchannel)
	{
		super(comchannel);
	}
	
	/**
	 * Code 58 with a 180000 ms timeout. The stream is passed on as is, and the request is returned
	 * unexecuted.
	 */
	@Override
	public Request sendCFGToGateway(final InputStream cfgsDeflaterDataInputStream) throws RequestException, ProtocolVersionException
	{
		return RequestFactoryImpl.getInstance().getStreamSendRequest(this.getComChannel(), 
				ToolFunctionSet.CONFIG_COMPLETE_DOWNLOAD, false, true, cfgsDeflaterDataInputStream, null,DATA_TRANSMISSION_REQUEST_TIMEOUT);
	}
}
