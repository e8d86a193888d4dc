package com.siemens.fsp.f20.fu20.communicator.factory;

import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.impl.function.datatransfer.SelectCandidateKeepPropsRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.function.datatransfer.SelectCandidateRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes.BooleanRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes.IntegerRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes.LongRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes.NullRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes.StreamReceiveRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes.StreamSendRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes.StringRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes.StringSendRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes.StringSendStreamReceiveRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes.StringSendStreamSendRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes.StringSendStringReceiveRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.function.visualizer.VisRPCReceiveRequest;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

import java.io.InputStream;
import java.io.OutputStream;

public class RequestFactoryImpl implements RequestFactory {

	private static RequestFactory _factory = null;

	public RequestFactoryImpl() {
	}
	
	/**
	 * Returns a request factory handling the requestcreation 
	 * @return requestfactory
	 */
	public static RequestFactory getInstance() {
		// Lazily created shared instance; the public constructor still allows separate instances,
		// which behave the same because the factory holds no state.
		if (_factory == null) {
			_factory = new RequestFactoryImpl();
		}
		
		return _factory;
	}
	
	/**
	 * Creates an selectCandidate request with the given parameter
	 * 
	 * @param channel the corresponding communication channel
	 * @return a selectCandidate request
	 */
	@Override
	public Request getSelectCandidateRequest(ComChannelImpl channel) {

		return new SelectCandidateRequest(channel);
	}

	/**
	 * Creates an boolean request with the given parameter
	 * 
	 * @param comChannel the corresponding communication channel
	 * @param functionID the corresponding comm function id
	 * @param finishListener a finishlistener which is called when the request is finished.
	 * @return an boolean request
	 */
	@Override
	public Request getBooleanRequest(ComChannelImpl comChannel, int functionID, FinishListener finishListener) {
		// The listener is attached before the request is returned, so it is registered before the
		// caller can start the request.
		Request req = new BooleanRequest(comChannel, functionID);
		req.addFinishListener(finishListener);
		return req;
	}
	
	/**
	 * Creates an integer request with the given parameter
	 * 
	 * @param comChannel the corresponding communication channel
	 * @param functionID the corresponding comm function id
	 * @return an integer request
	 */
	@Override
	public Request getIntegerRequest(ComChannelImpl comChannel, int functionID) {
		return new IntegerRequest(comChannel, functionID);
	}
	
	/**
	 * Creates an long request with the given parameter
	 * 
	 * @param comChannel the corresponding communication channel
	 * @param functionID the corresponding comm function id
	 * @return a long request
	 */
	@Override
	public Request getLongRequest(ComChannelImpl comChannel, int functionID) {
		return new LongRequest(comChannel, functionID);
	}	
	
	/**
	 * Creates an string request with the given parameter
	 * 
	 * @param channel the corresponding communication channel
	 * @param function the corresponding comm function id
	 * @return a string request
	 */
	@Override
	public Request getStringRequest(ComChannelImpl channel, int function) {
		return new StringRequest(channel, function);
	}

	/**
	 * Creates a string request with the given parameter and timeout
	 * @param requestTimeout timeout which is set to the request
	 * @return a string request
	 */
	@Override
	public Request getStringRequest(ComChannelImpl comChannel, int function, int requestTimeout) {
		Request stringRequest = getStringRequest(comChannel, function);
		stringRequest.setInactivityTimeout(requestTimeout);
		return stringRequest;
	}

	/**
	 * Creates an null request with the given parameter
	 * 
	 * @param comChannel the corresponding communication channel
	 * @param functionID the corresponding comm function id
	 * @return a null request
	 */
	@Override
	public Request getNullRequest(ComChannelImpl comChannel, int functionID) {
		return new NullRequest(comChannel, functionID);
	}

	/**
	 * Creates an stream receive request with the given parameter
	 * 
	 * @param channel the corresponding communication channel
	 * @param function the corresponding comm function id
	 * @param dataStream where the data will be put into
	 * @param metaDataStream inputstream with the metadata
	 * @param requestTimeout inactivity timeout which is set to the request
	 * @return a stream receive request
	 */
	@Override
	public Request getStreamReceiveRequest(ComChannelImpl channel, int function, OutputStream dataStream, InputStream metaDataStream, int requestTimeout) {
		// The request is built, then given its streams, then its timeout; callers receive it fully
		// configured.
		StreamReceiveRequest streamReceiveRequest = new StreamReceiveRequest(channel, function);
		streamReceiveRequest.init(dataStream, metaDataStream);
		streamReceiveRequest.setInactivityTimeout(requestTimeout);
		return streamReceiveRequest;
	}
	
	/**
	 * Creates an stream send request with the given parameter
	 * 
	 * @param comChannel the corresponding communication channel
	 * @param requestFunctionID_P 
	 * @param withAckResponse 
	 * @param contCountMode 
	 * @param inputStream 
	 * @param inputMetaDataStream 
	 * @return a stream send request
	 *  
	 * @throws RequestException 
	 */
	@Override
	public Request getStreamSendRequest(ComChannelImpl comChannel, int requestFunctionID_P, boolean withAckResponse, boolean contCountMode, InputStream inputStream, InputStream inputMetaDataStream) throws RequestException {
		// Unlike the overload with a timeout, this one leaves the request's inactivity timeout at
		// whatever StreamSendRequest sets by default.
		StreamSendRequest streamSendRequest = new StreamSendRequest(comChannel, requestFunctionID_P, withAckResponse, contCountMode);
		streamSendRequest.init(inputStream, inputMetaDataStream);
		return streamSendRequest;
	}
	
	/**
	 * Creates an stream send request with the given parameter
	 * 
	 * @param comChannel the corresponding communication channel
	 * @param requestFunctionID 
	 * @param withAckResponse 
	 * @param addPendingCommID 
	 * @param inputStream 
	 * @param inputMetaDataStream 
	 * @param com_tcpDataTrasferRequestTimeout 
	 * @return a stream send request
	 *  
	 * @throws RequestException 
	 */
	@Override
	public Request getStreamSendRequest(ComChannelImpl comChannel, int requestFunctionID, boolean withAckResponse, boolean addPendingCommID, InputStream inputStream, InputStream inputMetaDataStream, int com_tcpDataTrasferRequestTimeout) throws RequestException {
		// Same as the six-argument overload, plus an explicit inactivity timeout set after init.
		StreamSendRequest streamSendRequest = new StreamSendRequest(comChannel, requestFunctionID, withAckResponse, addPendingCommID);
		streamSendRequest.init(inputStream, inputMetaDataStream);
		streamSendRequest.setInactivityTimeout(com_tcpDataTrasferRequestTimeout);
		return streamSendRequest;
	}

	/**
	 * Creates an string send request with the given parameter
	 * 
	 * @param comChannel the corresponding communication channel
	 * @param functionID the corresponding comm function id
	 * @param sendstring the string which is send down the line
	 * @return a string send request
	 */
	@Override
	public Request getStringSendRequest(ComChannelImpl comChannel, int functionID, String sendstring) {
		return new StringSendRequest(comChannel, functionID, sendstring);
	}
	
	/**
	 * Creates an string send request with the given parameter
	 * 
	 * @param comChannel the corresponding communication channel
	 * @param functionID the corresponding comm function id
	 * @param sendstring the string which is send down the line
	 * @param requestTimeout timeout which is set to the request
	 * @return a string send request
	 */
	@Override
	public Request getStringSendRequest(ComChannelImpl comChannel, int functionID, String sendstring, int requestTimeout) {
		// Delegates to the three-argument overload so both variants build the request the same
		// way, then only adds the timeout.
		Request stringSendRequest = getStringSendRequest(comChannel, functionID, sendstring);
		stringSendRequest.setInactivityTimeout(requestTimeout);
		return stringSendRequest;
	}

	/**
	 * Creates an visRPCReceive request with the given parameter
	 * 
	 * @param channel the corresponding communication channel
	 * @param functionId the corresponding comm function id
	 * @param inactivityTimeout is the inactivity timeout which is set to the request
	 * @return a visRPCReceive request
	 */
	@Override
	public Request getVisRPCReceiveRequest(ComChannelImpl channel, int functionId, int inactivityTimeout) {
		// Here the timeout is set before init, the reverse of the stream requests; keep this order
		// unless init is known not to depend on it.
		VisRPCReceiveRequest request = new VisRPCReceiveRequest(channel, functionId);
		request.setInactivityTimeout(inactivityTimeout);
		request.init();
		return request;
	}

	/**
	 * Creates a selectCandidateKeepProps request
	 * 
	 * @param channel
	 * @return
	 */
	@Override
	public Request getSelectCandidateKeepPropsRequest(ComChannelImpl channel) {
		return new SelectCandidateKeepPropsRequest(channel);
	}

	/**
	 * Creates a string send stream send request with the given parameter
	 * 
	 * @param comChannel
	 * @param functionId
	 * @param sendstring
	 * @param withAckResponse
	 * @param addPendingCommId
	 * @param dataStream
	 * @param metaDataStream
	 * @param com_tcpDataTransferRequestTimeout
	 * @return
	 * @throws RequestException
	 */
	@Override
	public Request getStringSendStreamSendRequest(ComChannelImpl comChannel, int functionId, String sendstring, boolean withAckResponse,
			boolean addPendingCommId, InputStream dataStream, InputStream metaDataStream, int com_tcpDataTransferRequestTimeout)
			throws RequestException {
		// Built as the StreamSendRequest subtype so it takes the same init and timeout steps as a
		// plain stream send.
		StreamSendRequest req = new StringSendStreamSendRequest(comChannel, functionId, sendstring, withAckResponse, addPendingCommId);
		req.init(dataStream, metaDataStream);
		req.setInactivityTimeout(com_tcpDataTransferRequestTimeout);
		return req;
	}
	
	/**
	 * Request is used to send a string request and the result as string
	 * with sendStringReceiveStringWFrequest
	 */
	@Override
	public Request getStringSendStringReceiveRequest(ComChannelImpl comChannel, int functionId, String sendString) {
		return new StringSendStringReceiveRequest(comChannel, functionId, sendString);
	}

	/**
	 * Request is used to send a string request and the result as stream
	 * with sendStringReceiveStreamWFrequest
	 */
	@Override
	public StringSendStreamReceiveRequest getStringSendStreamReceiveRequest(ComChannelImpl comChannel, int functionId,
			String sendstring, OutputStream dataStream, InputStream metaDataStream, int com_tcpDataTransferRequestTimeout) {
		StringSendStreamReceiveRequest request = new StringSendStreamReceiveRequest(comChannel, functionId, sendstring);
		request.init(dataStream, metaDataStream);
		request.setInactivityTimeout(com_tcpDataTransferRequestTimeout);
		return request;
	}
}
