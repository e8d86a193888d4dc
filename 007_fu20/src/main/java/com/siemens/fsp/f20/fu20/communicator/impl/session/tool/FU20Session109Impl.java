package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

import java.net.InetAddress;
import java.util.List;

/**
 * Implementation of the FU20 Session protocol 109.
 * 
 * The following features were added in this session protocol.<br/>
 * Schedule FW Update: Start the scheduling for FW Update.
 * 							The panel will activate the desired AppFW version on its own,
 * 							if the PC is not connected to the panel.
 * 
 */
public class FU20Session109Impl extends FU20Session108Impl
{
	/**
	 * FU20 session protocol version, which implements the session functions
	 */
	public final static int FU20_SESSION_109_PROTOCOL_VERSION = 109;
	
	/**
	 * Session parameter as INT,INT,...,INT as byte[]
	 */
	private final static String SEPARATOR = ", ";

	/**
	 * Constructor
	 *  
	 * @param comchannel The com channel, which uses this session
	 */
	public FU20Session109Impl(ComChannelImpl comchannel)
	{
		super(comchannel);
	}

	/**
	 * Joins the addresses with ", " and sends them with code 50. A null or empty list sends an
	 * empty string.
	 */
	@Override
	public Request scheduleFWUpdate(List<InetAddress> toolPcIpAddresses)
	{
		String addresses = getIpAddressesString(toolPcIpAddresses, SEPARATOR);
		return RequestFactoryImpl.getInstance().getStringSendRequest(getComChannel(),
				ToolFunctionSet.SCHEDULE_FIRMWARE_UPDATE, addresses);
	}
	
	/**
	 * Separates a list of IP-address with a separator
	 * 
	 * @param ipAddresses the list of IP-addresses
	 * @param separator the separator
	 * @return the joined IP-addresses as string
	 */
	private String getIpAddressesString(List<InetAddress> ipAddresses, String separator)
	{
		StringBuilder result = new StringBuilder();
		if(ipAddresses != null)
		{
			boolean separate = false;
			for(InetAddress address : ipAddresses)
			{
				if(separate)
				{
					result.append(separator);
				}
				else
				{
					separate = true;
				}
				result.append(address.getHostAddress());
			}
		}
		return result.toString();
	}
}
