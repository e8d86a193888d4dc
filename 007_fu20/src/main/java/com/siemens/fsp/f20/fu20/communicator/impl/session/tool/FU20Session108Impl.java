package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

import java.io.InputStream;

/**
 * Implementation of the FU20 Session protocol 108.
 * 
 * The following features were added in this session protocol.<br/>
 * send configuration data with metadata: the data contains the configuration data binary, and xml metadata
 * of the project. The transmit order is first metadata length in int bigEndian, the metadata, the configuration
 * data binary.<br/>
 * send bdv data as stream: send the bdv data.
 * 
 */
public class FU20Session108Impl extends FU20Session107Impl
{
	/**
	 * FU20 session protocol version, which implements the session functions
	 */
	public final static int FU20_SESSION_108_PROTOCOL_VERSION = 108;

	/**
	 * Constructor
	 *  
	 * @param comchannel The com channel, which uses this session
	 */
	public FU20Session108Impl(ComChannelImpl comchannel)
	{
		super(comchannel);
	}
	
	/**
	 * Sends the name and then the stream with code 40 and a 180000 ms timeout. The request is
	 * returned unexecuted.
	 */
	@Override
	public Request sendBDV(final InputStream in, final String bdvname) throws RequestException
	{
		final Request request = RequestFactoryImpl.getInstance().getStringSendStreamSendRequest(this.getComChannel(),
				ToolFunctionSet.BDV_DOWNLOAD, bdvname, false, true, in, null, 
				DATA_TRANSMISSION_REQUEST_TIMEOUT);
		return request;
	}
	
	/**
	 * Uses code 20 with metadata passed as the second stream, which is sent after its big-endian
	 * length as the class describes. The request is returned unexecuted.
	 */
	@Override
	public Request sendConfigdata(final InputStream in, final InputStream metadata) throws RequestException
	{
		final Request request = RequestFactoryImpl.getInstance().getStreamSendRequest(this.getComChannel(),
				ToolFunctionSet.CONFIG_DOWNLOAD, false, true, in, metadata, 
				DATA_TRANSMISSION_REQUEST_TIMEOUT);
		return request;
	}

}
