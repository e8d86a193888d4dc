/*
 * Decodes a BSL frame that answers with data. After the inherited synch handshake, isResponseReady
 * is fed the growing receive buffer and folds each newest byte into two running XOR checksums, and
 * translateResponse turns the finished frame into a status and a payload. The fields reportedSize,
 * _inCkl, _inCkh and hasErrors carry state between these calls, and translateResponse clears
 * hasErrors and reportedSize so the next frame starts fresh.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc;

import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateBusinessRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;

import org.eclipse.core.runtime.Status;

/**
 * Command with data expecting data response
 * 
 * 
 */
public class RPCBSLCmdWithDataExpectsData extends RPCBSLCmdWithDataExpectsAck {

	private static final int HEADER_SIZE = 4;

	private static final int ELEMENT_0 = 0;

	private static final int ELEMENT_1 = 1;

	private static final int ELEMENT_2 = 2;

	private static final int ELEMENT_3 = 3;

	private static Log logger = LogFactory.getLog(PeriUpdatePlugin.getDefault(), RPCBSLCmdWithDataExpectsData.class);

	/**
	 * Payload length taken from the third frame byte; it is checked against the fourth byte, used
	 * to find the frame end and used to size the payload copy.
	 */
	private int reportedSize = 0;

	/**
	 * _inCkh collects odd-indexed bytes and _inCkl even-indexed ones; a valid frame, including its
	 * two inverted checksum bytes, leaves both at 0xFF.
	 */
	private byte _inCkh;

	private byte _inCkl;

	private boolean hasErrors = false;

	/**
	 * Sends the address and length header with no user data, so both size bytes read 4.
	 */
	public RPCBSLCmdWithDataExpectsData(BSLCommand request, int cmd, int address, int length) {
		super(request, cmd, address, length, null, 0, 0);
	}

	public RPCBSLCmdWithDataExpectsData(BSLCommand request, int cmd) {
		super(request, cmd);
	}

	@Override
	public boolean isResponseReady(byte[] data, int length) {
		if (length <= 0) {
			return false;
		}

		if (isSynchronizing()) {
			return true;
		}

		// Only the newest byte is inspected, so the checksums come out right only when every
		// length from 1 upward is passed in turn.
		int lastIndex = length - 1;

		switch (lastIndex) {
		case ELEMENT_0:
			// A first byte other than SYNCH, such as SYNCH_NAK, ends the response at once, and
			// translateResponse classifies it.
			if (data[0] != SYNCH) {
				return true;
			}
			_inCkl = SYNCH;
			break;
		case ELEMENT_1:
			_inCkh = data[lastIndex];
			break;
		case ELEMENT_2:
			_inCkl ^= data[lastIndex];
			reportedSize = 0xFF & data[lastIndex];
			break;
		case ELEMENT_3:
			if (reportedSize != (0xFF & data[lastIndex])) {
				hasErrors = true;
				logger.error(".isResponseReady(): invalid response package length parameter."); //$NON-NLS-1$
				return true;
			}
			_inCkh ^= data[lastIndex];
			break;
		default:
			if ((lastIndex & 1) == 0) {
				_inCkl ^= data[lastIndex];
			} else {
				_inCkh ^= data[lastIndex];
			}

			// A frame is 4 header bytes, then reportedSize data bytes, then 2 checksum bytes; with
			// reportedSize 2 it ends at index 7, where 7 - 2 > 4.
			if (lastIndex - reportedSize > HEADER_SIZE) {
				if (_inCkh != (byte) 0xFF || _inCkl != (byte) 0xFF) {
					// invalid CRC
					hasErrors = true;
					logger.error(".isResponseReady(): failed CRC check."); //$NON-NLS-1$
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public RPCResponse translateResponse(byte[] response) {
		if (isSynchronizing()) {
			return super.translateResponse(response);
		}

		RPCResponse result = new RPCResponse();

		if (hasErrors) {
			hasErrors = false;
			logger.error(".translateResponse: ERROR"); //$NON-NLS-1$
			result.setStatus(PeriUpdateBusinessRequest.STATUS_REQUEST_ERROR);
		} else {
			if (SYNCH != response[0]) {
				if (SYNCH_NAK == response[0]) {
					logger.error(".translateResponse: NAK"); //$NON-NLS-1$
					result.setStatus(PeriUpdateBusinessRequest.STATUS_REQUEST_REJECTED);
				} else {
					logger.error(".translateResponse: Unexpected data"); //$NON-NLS-1$
					result.setStatus(Status.CANCEL_STATUS);
				}
			} else {
				if (logger.isDebugEnabled()) {
					logger.debug(String.format(".translateResponse: CMD-ACK-DATA (%d bytes)", reportedSize)); //$NON-NLS-1$
				}

				byte[] data = new byte[reportedSize];

				System.arraycopy(response, HEADER_SIZE, data, 0, reportedSize);

				result.setStatus(Status.OK_STATUS);
				result.setResponseList(Collections.singletonList(data));
			}
		}

		reportedSize = 0;

		return result;
	}

}
