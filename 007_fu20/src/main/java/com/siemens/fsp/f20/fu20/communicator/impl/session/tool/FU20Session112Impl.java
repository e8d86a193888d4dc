package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

/**
 * Implementation of the FU20 session protocol 112.
 * 
 * The following features were added in this session protocol.<br/>
 * Update process data: Triggers updating the process data on the panel
 * 
 */
public class FU20Session112Impl extends FU20Session111Impl
{
	/**
	 * FU20 session protocol version, which implements the session functions
	 */
	public final static int FU20_SESSION_112_PROTOCOL_VERSION = 112;

	/**
	 * Constructor
	 *  
	 * @param comchannel The com channel, which uses this session
	 */
	public FU20Session112Impl(ComChannelImpl comchannel)
	{
		super(comchannel);
	}
	
	/**
	 * Code 25 with no payload. The request is returned unexecuted.
	 */
	@Override
	public Request updateProcessData() throws ProtocolVersionException
	{
		return RequestFactoryImpl.getInstance().getNullRequest(this.getComChannel(),ToolFunctionSet.UPDATE_PROCESS_DATA);					
	}
}
