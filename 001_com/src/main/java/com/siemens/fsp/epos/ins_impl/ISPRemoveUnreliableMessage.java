/*
 * Tells other hosts to drop a host, carrying only that host's id. encode builds the bytes once and
 * caches them in myEncodedData, so later calls, including those from a list message, reuse them;
 * decode reads the same layout back from the decoder supplied by ISPMessage.initDecoding. It sends
 * at low priority.
 */
package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

final class ISPRemoveUnreliableMessage extends ISPMessage {

	private static com.siemens.fsp.quickstep.logging.Logger myLogger = null;

	private HostAddress mySourceHostID;

	/**
	 * Static and filled only by the first sending constructor, so later changes to
	 * SINGLE_DATA_PACKET_SIZE do not resize it.
	 */
	private static int myEncodeByteBufferSize = -1;

	ISPRemoveUnreliableMessage(HostAddress anOwnHost) {

		if (myLogger == null) {
			myLogger = com.siemens.fsp.epos.ins_impl.IncidentNetworkServices.getLogger();
		}

		mySourceHostID = anOwnHost;

		myMessageType = ISPMessageType.REMOVEUNRELIABLE;
		if (myEncodeByteBufferSize == -1) {
			myEncodeByteBufferSize = ISPMessage.SINGLE_DATA_PACKET_SIZE;
		}

	}

	protected ISPRemoveUnreliableMessage(DecodeByteBuffer aDecoder) {

		super(aDecoder);

		if (myLogger == null) {
			myLogger = com.siemens.fsp.epos.ins_impl.IncidentNetworkServices.getLogger();
		}
	}

	byte[] encode() {

		byte[] theCopy = null;

		if (myEncodedData == null) {
			try {

				EncodeByteBuffer theEncoder = null;

				byte[] buffer = new byte[myEncodeByteBufferSize];

				theEncoder = Codec.createEncodeByteBuffer(buffer);

				// Layout: a construct with tag 2 (type 3 minus one) holding the host id as an
				// unsigned value under tag 0; the buffer is then cut to the used size. If encoding
				// fails the field stays null, so the next call tries again.
				theEncoder.beginConstruct(ISPMessageType.REMOVEUNRELIABLE.toInt() - 1);

				theEncoder.encodeUnsigned(0, mySourceHostID.getHostId());

				theEncoder.endConstruct();

				int theBufferSize = 0;

				theBufferSize = theEncoder.getUsedSize();


				theCopy = new byte[theBufferSize];
				System.arraycopy(buffer, 0, theCopy, 0, theBufferSize);
				myEncodedData = theCopy;

			} catch (EncodeDataException e) {
				myLogger.logp(Level.ERROR, getClass().getName(), "encode", "EncodeDataException:"
						+ e.getMessage(), e);
			}

		}
		return myEncodedData;

	}

	HostAddress getSourceHostID() {
		return (mySourceHostID);
	}

	void decode() throws DecodeDataException {

		myDecoder.beginConstruct();

		int anAddress = (int) myDecoder.decodeUnsigned();
		mySourceHostID = new HostAddress(anAddress);

		myDecoder.endConstruct();
	}

	int getPriority() {
		return ISPMessage.PRIORITY_LOW;
	}
}
