package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

import java.io.InputStream;
import java.net.InetAddress;
import java.util.List;

/**
 * Implementation of the FU20 session protocol 113
 * 
 * The following features were added in this session protocol.<br/>
 * Download FW update configuration
 * 
 */
public class FU20Session113Impl extends FU20Session112Impl
{
	/**
	 * FU20 session protocol version, which implements the session functions
	 */
	public final static int FU20_SESSION_113_PROTOCOL_VERSION = 113;

	/**
	 * Constructor
	 *  
	 * @param comchannel The com channel, which uses this session
	 */
	public FU20Session113Impl(ComChannelImpl comchannel)
	{
		super(comchannel);
	}
	
	/**
	 * Code 54 with a 30000 ms timeout. The request is returned unexecuted.
	 */
	@Override
	public Request downloadFwUpdateConfig(InputStream inputStream) throws RequestException, ProtocolVersionException
	{
		return RequestFactoryImpl.getInstance().getStreamSendRequest(this.getComChannel(), 
				ToolFunctionSet.FW_UPDATE_CFG_DOWNLOAD, false, true, inputStream,
				null, REQUEST_SMALL_DATA_TIMEOUT);
	}
	
	/**
	 * Still uses code 50 but sends no payload. The address list is ignored, so null is accepted.
	 */
	@Override
	public Request scheduleFWUpdate(List<InetAddress> toolPcIpAddresses)
	{
		return RequestFactoryImpl.getInstance().getNullRequest(getComChannel(),
				ToolFunctionSet.SCHEDULE_FIRMWARE_UPDATE);
	}
	
}
