package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

/**
 * Implementation of the FU20 Session protocol 105.
 * 
 * The following features were added in this session protocol.<br/>
 * Get panel log file dates: get a list of dates of available log files on the panel in milliseconds.
 * 		
 */
public class FU20Session105Impl extends FU20Session104Impl
{
	/**
	 * FU20 session protocol version, which implements the session functions
	 */
	public final static int FU20_SESSION_105_PROTOCOL_VERSION = 105;
	
	/**
	 * Session parameter as INT,INT,...,INT as byte[]
	 */
	private final static String SEPARATOR = ",";

	/**
	 * Constructor
	 *  
	 * @param comchannel The com channel, which uses this session
	 */
	public FU20Session105Impl(ComChannelImpl comchannel)
	{
		super(comchannel);
	}
	
	/**
	 * Asks for the log dates with code 46 and returns them as milliseconds. An empty reply gives
	 * an empty array.
	 */
	@Override
	public long[] getAvailableLogFileDates() throws RequestException
	{
		final Request request = RequestFactoryImpl.getInstance().getStringRequest(getComChannel(), 
				ToolFunctionSet.GET_AVAILABLE_LOG_FILE_DATES);
		request.executeSync();
		final String dateList = (String)request.getResult();
		
		if(dateList.isEmpty())
		{
			return new long[0];
		}
		
		final String[] dateListParts = dateList.split("[,]");
		final long[] result = new long[dateListParts.length];
		for(int index = 0; index < dateListParts.length;index++)
		{
			// Throws NumberFormatException on any entry that is not a long, including one with
			// spaces or an empty entry. For example "1,,2" fails at the second entry.
			result[index] = Long.parseLong(dateListParts[index]);
		}
		return result;
	}
}
