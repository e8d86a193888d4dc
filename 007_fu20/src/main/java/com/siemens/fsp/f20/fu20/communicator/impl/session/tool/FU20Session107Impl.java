package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;

/**
 * Implementation of the FU20 Session protocol 107.
 * 
 * The following features were added in this session protocol.<br/>
 * reset panel on timeout.<br/>
 */
public class FU20Session107Impl extends FU20Session106Impl
{
	

	/**
	 * FU20 session protocol version, which implements the session functions
	 */
	public final static int FU20_SESSION_107_PROTOCOL_VERSION = 107;

	
	/**
	 * Constructor
	 *  
	 * @param comchannel The com channel, which uses this session
	 */
	public FU20Session107Impl(ComChannelImpl comchannel)
	{
		super(comchannel);
	}

	/**
	 * Resets the panel with a timeout
	 * 
	 * @param delayTime The timeout in milliseconds
	 * @param shutdownReason The reason for the shutdown, not sent in this protocol version
	 * 
	 * @return A request object which represents the execution of the service
	 */
	@Override
	public Request resetPanel(int delayTime, FU20Session.ShutdownReason shutdownReason)
	{
		return RequestFactoryImpl.getInstance().getStringSendRequest(getComChannel(), 
				ToolFunctionSet.RESET_PANEL_DELAYED, String.valueOf(delayTime));
		
	}

}
