package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

/**
 * Implementation of the FU20 Session protocol 102.
 * 
 * The following features were added in this session protocol.<br/>
 * Get FW Version: get a String without separators. The string contains the firmware version of the FU20 device.<br/>
 * Get properties by type: get property by type<br/>
 * Get property by ID: get property by ID.<br/>
 * 		
 */
public class FU20Session102Impl extends FU20Session101Impl
{
	/**
	 * Session parameter as STRING;STRING;...;STRING as byte[]
	 */
	private final static String PROPERTY_SEPARATOR = ";";
	
	/**
	 * FU20 session protocol version, which implements the session functions
	 */
	public final static int FU20_SESSION_102_PROTOCOL_VERSION = 102;
	
	/**
	 * Constructor
	 *  
	 * @param comchannel The com channel, which uses this session
	 */
	public FU20Session102Impl(ComChannelImpl comchannel)
	{
		super(comchannel);
	}
	
	/**
	 * Joins the element type and property name with ";" into one string and sends it with code 35;
	 * the reply string is returned unchanged. Neither argument is escaped, so a ";" inside either
	 * value would shift the fields the panel sees. Example: "PanelElem" and "swVersion" go out as
	 * "PanelElem;swVersion".
	 */
	@Override
	public String getPropertyByType(String elementtype, String propertyname) throws RequestException
	{
		//create a separated parameter list
		String prepareString = elementtype + PROPERTY_SEPARATOR + propertyname;
		
		Request request = RequestFactoryImpl.getInstance().getStringSendStringReceiveRequest(getComChannel(), 
											ToolFunctionSet.GET_PROPERTY_BY_TYPE, 
											prepareString);
		request.executeSync();
		return (String)request.getResult();
	}
	
	/**
	 * Sends host ID, sequence number and property name as one ";"-joined string with code 36, for
	 * example "h;3;p", and returns the reply string.
	 */
	@Override
	public String getPropertyByID(String hostID, String sequenceNr, String propertyname) throws RequestException
	{
		//create a separated parameter list
		String prepareString = hostID + PROPERTY_SEPARATOR + sequenceNr + PROPERTY_SEPARATOR + propertyname;
		
		Request request = RequestFactoryImpl.getInstance().getStringSendStringReceiveRequest(getComChannel(), 
											ToolFunctionSet.GET_PROPERTY_BY_ID, prepareString);
		request.executeSync();
		return (String)request.getResult();
	}
	
	/**
	 * Reads the version through the property "swVersion" of type "PanelElem", so it costs one
	 * synchronous round trip. Subclasses from protocol 115 on replace this with a dedicated
	 * request.
	 */
	@Override
	public Version getFirmwareVersion() throws RequestException
	{
		final String versionString =getPropertyByType("PanelElem", "swVersion");
		return new Version(versionString);
	}
}
