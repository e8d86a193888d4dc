/*
 * Common base for the four message kinds and the dispatcher that turns received bytes into the
 * matching kind. initDecoding reads the first tag without consuming it, adds one to get the type,
 * builds the matching sub-message on the same decoder and records the type; the other three
 * getters then return null. For sending, initEncoding, add and completeEncoding form one sequence
 * that only a list message fills in; for the others add always refuses and initEncoding just runs
 * the subtype's encode. Subclasses read the packet-size statics when sizing their buffers.
 */
package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

class ISPMessage {




	static final int PRIORITY_HIGH = 0;

	static final int PRIORITY_MID = 1;

	static final int PRIORITY_LOW = 2;

	private static com.siemens.fsp.quickstep.logging.Logger myLogger = null;

	private ISPSubscriptionMessage mySubscriptionMessage = null;

	private ISPIncidentMessage myIncidentMessage = null;

	private ISPRemoveUnreliableMessage myRemoveUnreliableMessage = null;

	private ISPListMessage myListMessage = null;

	protected byte[] myEncodedData = null;

	protected DecodeByteBuffer myDecoder = null;

	protected ISPMessageType myMessageType;

	ISPMessage() {

		if (myLogger == null) {
			myLogger = com.siemens.fsp.epos.ins_impl.IncidentNetworkServices.getLogger();
		}
	}

	protected ISPMessage(DecodeByteBuffer aDecoder) {
		myDecoder = aDecoder;
	}

	byte[] encode() {
		return myEncodedData;
	}

	final void initDecoding(byte[] aMessage) throws DecodeDataException {

		myDecoder = Codec.createDecodeByteBuffer(aMessage);

		// Example: a leading tag of 1 gives 2, an INCIDENT; a tag of 7 gives 8, which matches no
		// type and throws.
		int choiceID = myDecoder.peekTag() + 1;

		if (choiceID == ISPMessageType.SUBSCRIPTION.toInt()) {

			// The sub-message constructors shown only keep the decoder, so the caller still has to
			// call decode; peekTag left the tag in place for that.
			mySubscriptionMessage = new ISPSubscriptionMessage(myDecoder);
			myMessageType = ISPMessageType.SUBSCRIPTION;
		}
		else if (choiceID == ISPMessageType.INCIDENT.toInt()) {

			myIncidentMessage = new ISPIncidentMessage(myDecoder, aMessage);
			myMessageType = ISPMessageType.INCIDENT;

		}
		else if (choiceID == ISPMessageType.REMOVEUNRELIABLE.toInt()) {

			myRemoveUnreliableMessage = new ISPRemoveUnreliableMessage(myDecoder);
			myMessageType = ISPMessageType.REMOVEUNRELIABLE;

		}
		else if (choiceID == ISPMessageType.LIST.toInt()) {

			myListMessage = new ISPListMessage(myDecoder);
			myMessageType = ISPMessageType.LIST;

		} else
			throw new DecodeDataException();

	}

	final ISPMessageType getMessageType() {
		return (myMessageType);
	}

	final ISPSubscriptionMessage getISPSubsription() {
		return (mySubscriptionMessage);
	}

	final ISPIncidentMessage getISPIncident() {
		return (myIncidentMessage);
	}

	final ISPRemoveUnreliableMessage getISPRemoveUnreliable() {
		return (myRemoveUnreliableMessage);
	}

	final ISPListMessage getISPList() {
		return (myListMessage);
	}

	final DecodeByteBuffer getDecoder() {
		return myDecoder;
	}

	int getPriority() {
		return PRIORITY_HIGH;
	}

	/**
	 * Maps priority onto a reversed scale: high 0 gives 3, mid 1 gives 2, low 2 gives 1, anything
	 * else is logged and gives 0.
	 */
	int getNXcodedPriority() {
		int aPriority = getPriority();

		if (aPriority == PRIORITY_HIGH)
			return 3;
		else if (aPriority == PRIORITY_MID)
			return 2;
		else if (aPriority == PRIORITY_LOW)
			return 1;
		else {
			if (myLogger.isLoggable(Level.ERROR)) {
				myLogger.logp(Level.ERROR, getClass().getName(), "getNXcodedPriority",
						"passed priority not defined " + aPriority);
			}
			return 0;
		}
	}

	ISPMessage initEncoding() {

		
		encode();
		return this;
	}

	boolean add(ISPMessage theMessage) {
		return false;
	}
	
	void completeEncoding() {
	}

	byte[] getEncodedData() {
		return myEncodedData;
	}

	static void setSingleDataPacketSize(int aSingleDataPacketSize) {
		SINGLE_DATA_PACKET_SIZE = aSingleDataPacketSize;
	}

	static void setMaxDataPacketSize(int aMaxDataPacketSize) {
		MAX_DATA_PACKET_SIZE = aMaxDataPacketSize;
	}

	static int SINGLE_DATA_PACKET_SIZE;

	static int MAX_DATA_PACKET_SIZE;
}
