package com.siemens.fsp.f20.fu20.communicator.factory;

import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes.StringSendStreamReceiveRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The factory is responsible to generate requests for the communicator to execute. 
 */
public interface RequestFactory {

	
	/**
	 * Creates an selectCandidate request
	 */
	public Request getSelectCandidateRequest(ComChannelImpl channel);
	
	/**
	 * Creates an selectCandidateKeepProps request
	 */
	public Request getSelectCandidateKeepPropsRequest(ComChannelImpl channel);
	
	/**
	 * Creates an boolean request with the given parameter
	 */
	public Request getBooleanRequest(ComChannelImpl comChannel, int functionID, FinishListener listener);

	/**
	 * Creates an integer request with the given parameter
	 */
	public Request getIntegerRequest(ComChannelImpl comChannel, int functionID);

	/**
	 * Creates an long request with the given parameter
	 */
	public Request getLongRequest(ComChannelImpl comChannel, int functionID);

	/**
	 * Creates an string request
	 */
	public Request getStringRequest(ComChannelImpl channel, int function);

	/**
	 * Creates an null request with the given parameter
	 */
	public Request getNullRequest(ComChannelImpl comChannel, int functionID);

	/**
	 * Creates an stream receive request with the given parameter
	 */
	public Request getStreamReceiveRequest(ComChannelImpl channel, int function, OutputStream recievedDataStream, InputStream metadata, int requestTimeout);
	
	/**
	 * Creates an stream send request with the given parameter
	 * 
	 * @throws RequestException 
	 */
	public Request getStreamSendRequest(ComChannelImpl comChannel, int requestFunctionID_P, boolean withAckResponse, boolean contIDCounter, InputStream inputStream, InputStream inputMetaDataStream) throws RequestException;
	
	/**
	 * Creates an stream send request with the given parameter
	 * 
	 * @throws RequestException 
	 */
	public Request getStreamSendRequest(ComChannelImpl comChannel, int requestFunctionID, boolean withAckResponse, boolean contIDCounter, InputStream inputStream, InputStream inputMetaDataStream, int com_tcpDataTrasferRequestTimeout) throws RequestException;
	
	/**
	 * Creates an string send request with the given parameters
	 */
	public Request getStringSendRequest(ComChannelImpl comChannel, int functionID, String sendstring);

	/**
	 * Creates an string send request with the given parameters
	 */
	public Request getStringSendRequest(ComChannelImpl comChannel, int functionID, String sendstring, int requestTimeout);

	/**
	 * Creates a string send stream send request with the given parameter
	 */
	public Request getStringSendStreamSendRequest(ComChannelImpl comChannel, int functionID, String sendstring,
			boolean withAckResponse, boolean addPendingCommID, InputStream inputStream, InputStream inputMetaDataStream,
			int requestTimeout) throws RequestException;
	
	/**
	 * Creates an visRPCReceive request with the given parameter
	 */
	public Request getVisRPCReceiveRequest(ComChannelImpl channel, int functionId, int inactivityTimeout);

	/**
	 * Creates a string request with the given inactivity timeout
	 */
	public Request getStringRequest(ComChannelImpl comChannel, int function, int requestTimeout);

	/**
	 * Request is used to send a string request and the result as string with sendStringReceiveStringWFrequest
	 */
	public Request getStringSendStringReceiveRequest(ComChannelImpl comChannel, int functionId, String sendstring);

	/**
	 * Request is used to send a string message and receive a stream 
	 *
	 */
	public StringSendStreamReceiveRequest getStringSendStreamReceiveRequest(ComChannelImpl comChannel, int functionId,
			String sendstring, OutputStream dataStream, InputStream metaDataStream, int requestTimeout);
}
