package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;

/**
 * Implementation of the FU20 Session protocol 110.
 * 
 * The following features were added in this session protocol.<br/>
 * Reset panel with shutdown reason: Starts a shutdown an sets a shutdown reason 
 * for the restart of the panel.<br/>
 * 
 */
public class FU20Session110Impl extends FU20Session109Impl
{
	/**
	 * FU20 session protocol version, which implements the session functions
	 */
	public final static int FU20_SESSION_110_PROTOCOL_VERSION = 110;

	/**
	 * Session parameter as value,value,...,value
	 */
	private final static String SEPARATOR = ", ";
	
	/**
	 * Constructor
	 *  
	 * @param comchannel The com channel, which uses this session
	 */
	public FU20Session110Impl(ComChannelImpl comchannel)
	{
		super(comchannel);
	}
	
	/**
	 * Start a shutdown with reason for later restart of the panel  with a timeout
	 * 
	 * @param delayTime Timeout to wait until the shutdown is executed in milliseconds
	 * @param shutdownReason The reason for the shutdown
	 * 
	 * @return A request which represents the execution of the service
	 */
	@Override
	public Request resetPanel(int delayTime, FU20Session.ShutdownReason shutdownReason)
	{
		String commandString = delayTime + SEPARATOR + shutdownReason.getValue();
		return RequestFactoryImpl.getInstance().getStringSendRequest(getComChannel(), 
				ToolFunctionSet.RESET_PANEL_DELAYED, commandString);
		
	}

}
