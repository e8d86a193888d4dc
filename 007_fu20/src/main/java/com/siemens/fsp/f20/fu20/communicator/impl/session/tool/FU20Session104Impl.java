package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

import java.io.OutputStream;

/**
 * Implementation of the FU20 Session protocol 104.
 * 
 * The following features were added in this session protocol.<br/>
 * Receive gateway log file by name: receive log file by log name.<br/>
 * 		get list of available log file names
 */
public class FU20Session104Impl extends FU20Session103Impl
{
	/**
	 * FU20 session protocol version, which implements the session functions
	 */
	public final static int FU20_SESSION_104_PROTOCOL_VERSION = 104;

	/**
	 * Constructor
	 *  
	 * @param comchannel The com channel, which uses this session
	 */
	public FU20Session104Impl(ComChannelImpl comchannel)
	{
		super(comchannel);
	}
	
	/**
	 * Asks for the log names with code 46 and expects a comma-separated string. An empty reply
	 * gives an empty array instead of split's one-element array holding "".
	 */
	@Override
	public String[] getAvailableLogFileNames() throws RequestException
	{
		final Request request = RequestFactoryImpl.getInstance().getStringRequest(getComChannel(), 
				ToolFunctionSet.GET_AVAILABLE_LOG_FILE_NAMES);
		request.executeSync();
		final String namelist = (String)request.getResult();
		
		if(namelist.isEmpty())
		{
			return new String[0];
		}
		// The names are not trimmed, so a reply of "a, b" gives "a" and " b".
		return namelist.split("[,]");
	}
	
	/**
	 * The request is returned unexecuted, and the caller must run it. It sends the name with code
	 * 37 and streams the file into dataStream, with a 180000 ms (3 minute) timeout.
	 */
	@Override
	public Request receiveLogFile(OutputStream dataStream, String logFileName)
	{
		final Request request = RequestFactoryImpl.getInstance().getStringSendStreamReceiveRequest(this.getComChannel(),
				ToolFunctionSet.LOG_FILE_UPLOAD, logFileName, dataStream, 
				null, DATA_TRANSMISSION_REQUEST_TIMEOUT);
		return request;
	}
}
