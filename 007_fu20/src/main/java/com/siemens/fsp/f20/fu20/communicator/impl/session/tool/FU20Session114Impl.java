package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

import java.net.InetAddress;

/**
 * Implementation of the FU20 session protocol 114.
 * 
 * The following features were added in this session protocol.<br/>
 * Start audio library download
 * get persistent process data change panel
 * 
 */
public class FU20Session114Impl extends FU20Session113Impl
{
	/**
	 * FU20 session protocol version, which implements the session functions
	 */
	public final static int FU20_SESSION_114_PROTOCOL_VERSION = 114;

	/**
	 * Constructor
	 *  
	 * @param comchannel The com channel, which uses this session
	 */
	public FU20Session114Impl(ComChannelImpl comchannel)
	{
		super(comchannel);
	}
	
	/**
	 * Sends the textual form of the address with code 55. A null ipAddress throws
	 * NullPointerException.
	 */
	@Override
	public Request startAudioLibraryDownload(InetAddress ipAddress) throws RequestException, ProtocolVersionException
	{
		String ipAddressString = new StringBuilder().append(ipAddress.getHostAddress()).toString();
		return RequestFactoryImpl.getInstance().getStringSendRequest(this.getComChannel(), 
				ToolFunctionSet.START_AUDIO_LIBRARY_DOWNLOAD, ipAddressString);
	
	}

	/**
	 * Reads the value as a property string and parses it. Long.parseLong throws
	 * NumberFormatException if the reply is empty or not numeric.
	 */
	@Override
	public long getPersistentProcessDataChangePanel() throws RequestException, ProtocolVersionException
	{
		final String property = getPropertyByType("PanelElem", "persistentProcessDataChangeOnPanelUtc");
		return Long.parseLong(property);
	}
}
