/*
 * Packs several already-encoded messages of one type and priority into one LIST container, and
 * unpacks such a container into its parts. The sender calls initEncoding, then add for each
 * candidate until it returns false, then completeEncoding before reading getEncodedData. add
 * passes the candidate's bytes to encode through myCurrentEncodedMessage. On receipt, decode
 * collects the container's elements from the shared decoder into getListOfMessages.
 */
package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;

final class ISPListMessage extends ISPMessage {

	/**
	 * Bytes kept free in add so the closing tags still fit after the last element.
	 */
	private static final int SIZE_THREE_TAGS = 20;

	private static com.siemens.fsp.quickstep.logging.Logger myLogger = null;

	private int myPriority = 0;

	private EncodeByteBuffer myEncoder = null;

	private ISPMessageType myTypeOfMessages = null;

	private byte[] myCurrentEncodedMessage = null;

	private ArrayList myListOfMessages = null;

	/**
	 * Static, so every list allocates the size given to the most recent constructor call.
	 */
	private static int myEncodeByteBufferSize = -1;

	ISPListMessage(ISPMessageType aMessageType, int aBufferSize, int aPriority) {

		if (myLogger == null) {
			myLogger = com.siemens.fsp.epos.ins_impl.IncidentNetworkServices.getLogger();
		}

		myEncodeByteBufferSize = aBufferSize;

		myMessageType = ISPMessageType.LIST;
		myTypeOfMessages = aMessageType;
		setPriority(aPriority);

	}

	protected ISPListMessage(DecodeByteBuffer aDecoder) {

		super(aDecoder);

		if (myLogger == null) {
			myLogger = com.siemens.fsp.epos.ins_impl.IncidentNetworkServices.getLogger();
		}
	}

	ISPMessage initEncoding() {

		myEncodedData = new byte[myEncodeByteBufferSize];


		myEncoder = Codec.createEncodeByteBuffer(myEncodedData);

		try {
			// The container tag is the type value minus one: LIST is 4, so the tag is 3, which
			// ISPMessage.initDecoding turns back into 4.
			myEncoder.beginConstruct(ISPMessageType.LIST.toInt() - 1);

		} catch (EncodeDataException e) {
			myLogger.logp(Level.ERROR, getClass().getName(), "initEncoding", "EncodeDataException:"
					+ e.getMessage(), e);

		}

		return this;
	}

	boolean add(ISPMessage theMessage) {

		if (myLogger.isLoggable(Level.TRACE)) {
			myLogger.logp(Level.TRACE, getClass().getName(), "add", "myTypeOfMessages "
					+ myTypeOfMessages + " passed message type " + theMessage.getMessageType());
		}

		if (theMessage.getPriority() != myPriority) return false;

		if (theMessage.getMessageType() != myTypeOfMessages) return false;

		// Once the single-packet size is reached no more messages are taken, even if the buffer
		// still has room.
		if (myEncoder.getUsedSize() >= ISPMessage.SINGLE_DATA_PACKET_SIZE) return false;

		myCurrentEncodedMessage = theMessage.encode();

		if (myCurrentEncodedMessage == null) return false;

		// Example: with 100 bytes free, a 79-byte message is taken and an 80-byte one is refused,
		// since it must be smaller than 100 minus 20.
		if (!(myCurrentEncodedMessage.length < myEncoder.getFreeSize() - SIZE_THREE_TAGS))
			return false;

		encode();
		return true;
	}

	void completeEncoding() {


		int theBufferSize = 0;

		try {

			myEncoder.endConstruct();

			theBufferSize = myEncoder.getUsedSize();

			byte[] theCopy = new byte[theBufferSize];
			System.arraycopy(myEncodedData, 0, theCopy, 0, theBufferSize);
			myEncodedData = theCopy;

		} catch (EncodeDataException e) {
			myLogger.logp(Level.ERROR, getClass().getName(), "completeEncoding", "EncodeDataException:"
					+ e.getMessage(), e);
		}
	}

	byte[] encode() {

		try {
			// Every element uses tag 0; the returned array stays the full untrimmed buffer until
			// completeEncoding runs.
			myEncoder.encodeOctetString(0, myCurrentEncodedMessage);

		} catch (EncodeDataException e) {
			myLogger.logp(Level.ERROR, getClass().getName(), "encode", "EncodeDataException:"
					+ e.getMessage(), e);
		}
		return myEncodedData;
	}

	void decode() {

		myListOfMessages = new ArrayList(2);

		try {

			int i = 0;

			myDecoder.beginConstruct();

			// peekTag gives -1 when the container has no more elements; on a decode error the list
			// keeps what was read before it.
			while (myDecoder.peekTag() != -1) {

				if (myLogger.isLoggable(Level.DEBUG)) {
					myLogger.logp(Level.DEBUG, getClass().getName(), "decode", "tag "
							+ myDecoder.peekTag());
				}

				myListOfMessages.add(myDecoder.decodeOctetString());
				i++;
			}

			myDecoder.endConstruct();

		} catch (DecodeDataException e) {
			myLogger.logp(Level.ERROR, getClass().getName(), "decode", "DecodeDataException:"
					+ e.getMessage(), e);
		}
	}

	void setPriority(int aPriority) {
		myPriority = aPriority;
	}

	int getPriority() {
		return myPriority;
	}

	ArrayList getListOfMessages() {

		return myListOfMessages;

	}
}
