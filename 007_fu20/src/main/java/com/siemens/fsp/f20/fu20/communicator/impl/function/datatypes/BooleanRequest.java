package com.siemens.fsp.f20.fu20.communicator.impl.function.datatypes;

import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.RequestImpl;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Die Funktoion liefert entweder ein boolean SUCCES (TRUE) or a boolean FAILED (FALSE) im Zurück.
 * Die Komunnikation ist einfach, das Paket beinhaltet genau ein Byte.
 *
 */
public class BooleanRequest extends RequestImpl {
	
	private static final Log LOGGER = LogFactory.getLog(CommunicatorPlugin.getDefault(), BooleanRequest.class);
	
	/**
	 * Stays FALSE until a reply with this request's function arrives, so a missing or unrecognized
	 * reply reads as failure.
	 */
	private Object _result = Boolean.FALSE;
	
	/**
	 * Constructor.
	 * 
	 * @param chan
	 *            {@link ComChannelImpl}
	 * @param function
	 *            {@code int}
	 */
	public BooleanRequest(ComChannelImpl chan, int function) {
		super(chan, function);
	}
	
	@Override
	protected synchronized void receive(byte[] data, final int comFunction) {
		
		if (comFunction == getFunction()) {
			// Only the first byte is read: 0xFF means FALSE, 0x01 means TRUE; any other value is
			// logged and the previous result is kept.
			if (data[0] == TCSFunctionSet.NOT_OK) {
				_result = Boolean.FALSE;
			} else if (data[0] == TCSFunctionSet.OK) {
				_result = Boolean.TRUE;
			} else {
				LOGGER.warn(new StringBuilder(".receive: unrecognized result ").append(data[0]).append(" for boolean call").toString());
			}
			}		
	}

	@Override
	public synchronized Object getResult() {
		return _result;
	}
}
