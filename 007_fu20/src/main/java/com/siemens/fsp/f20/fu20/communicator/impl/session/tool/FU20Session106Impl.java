package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Implementation of the FU20 Session protocol 106.
 * 
 * The following features were added in this session protocol.<br/>
 * Receive Station event memory with metadata: The request receives the attachment binary data and metadata 
 * from the station event memory. The transmit order : first length of xml metadata as bigEndian, 
 * the XML string, the binary data stream. <br/>
 * 
 */
public class FU20Session106Impl extends FU20Session105Impl
{
	/**
	 * FU20 session protocol version, which implements the session functions
	 */
	public final static int FU20_SESSION_106_PROTOCOL_VERSION = 106;

	/**
	 * Constructor
	 *  
	 * @param comchannel The com channel, which uses this session
	 */
	public FU20Session106Impl(ComChannelImpl comchannel)
	{
		super(comchannel);
	}
	
	/**
	 * Returns an unexecuted request using code 38, with a 180000 ms timeout. The output receives
	 * the binary data and metadata is handed to the factory alongside it, in the order described
	 * on the class.
	 */
	@Override
	public Request receiveStationEventMemory(OutputStream out, InputStream metadata)
	{
		final Request request = RequestFactoryImpl.getInstance().getStreamReceiveRequest(this.getComChannel(), 
				ToolFunctionSet.STATION_HISTORY_UPLOAD, out, metadata, 
				DATA_TRANSMISSION_REQUEST_TIMEOUT);
		return request;
	}
}
