package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

/**
 * Implementation of the FU20 Session protocol 103.
 * 
 * The following features were added in this session protocol.<br/>
 * Action release firmware update:keep panel properties values on properties written on the panel 
 * before the firmware update.<br/>
 */
public class FU20Session103Impl extends FU20Session102Impl
{
	/**
	 * FU20 session protocol version, which implements the session functions
	 */
	public final static int FU20_SESSION_103_PROTOCOL_VERSION = 103;

	/**
	 * Constructor
	 *  
	 * @param comchannel The com channel, which uses this session
	 */
	public FU20Session103Impl(ComChannelImpl comchannel)
	{
		super(comchannel);
	}
	
	/**
	 * Runs synchronously and casts the result to Boolean. A null result would throw when it is
	 * unboxed to boolean.
	 */
	@Override
	public boolean selectCandidateVersionKeepProps() throws RequestException
	{
		Request request = RequestFactoryImpl.getInstance().getSelectCandidateKeepPropsRequest(getComChannel());
		request.executeSync();
		return (Boolean)request.getResult();
	}
}
