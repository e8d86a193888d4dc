/*
 * Carries a subscription: a filter id, an optional incident filter and the host ids that filter
 * concerns. encode builds the bytes once into a buffer of MAX_DATA_PACKET_SIZE and caches them;
 * decode reads them back from the decoder handed over by ISPMessage.initDecoding, treating each
 * part after the id as optional by peeking at its tag. On the sending side the concerned host ids
 * stay in the filter, so getConcernedHostIDs returns them only after decode. It sends at high
 * priority.
 */
package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.epos.is.IncidentFilter;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;




final class ISPSubscriptionMessage extends ISPMessage {

	private static com.siemens.fsp.quickstep.logging.Logger myLogger = null;

	private IncidentFilter mySubscriptionFilter;

	private int[] myConcernedHostIDs = null;

	private int myUniqueFilterID;

	private static int myEncodeByteBufferSize = -1;

	ISPSubscriptionMessage(int anUniqueFilterID, IncidentFilter aSubscriptionFilter) {

		if (myLogger == null) {
			myLogger = com.siemens.fsp.epos.ins_impl.IncidentNetworkServices.getLogger();
		}

		mySubscriptionFilter = aSubscriptionFilter;

		myMessageType = ISPMessageType.SUBSCRIPTION;
		// Static and set only by the first sending constructor, from the value
		// MAX_DATA_PACKET_SIZE has at that moment.
		if (myEncodeByteBufferSize == -1) myEncodeByteBufferSize = ISPMessage.MAX_DATA_PACKET_SIZE;
		myUniqueFilterID = anUniqueFilterID;
	}

	protected ISPSubscriptionMessage(DecodeByteBuffer aDecoder) {

		super(aDecoder);

		if (myLogger == null) {
			myLogger = com.siemens.fsp.epos.ins_impl.IncidentNetworkServices.getLogger();
		}
	}

	IncidentFilter getFilter() {

		return mySubscriptionFilter;
	}

	byte[] encode() {

		byte[] theCopy = null;

		if (myEncodedData == null) {

			try {

				EncodeByteBuffer theEncoder = null;

				byte[] buffer = new byte[myEncodeByteBufferSize];

				theEncoder = Codec.createEncodeByteBuffer(buffer);

				// Tags inside the construct: 0 for the filter id, 1 for the nested filter, 2 for
				// the host count, then 3, 4 and onward for the ids. Example: a set of two ids
				// writes the count 2 under tag 2 and the ids under tags 3 and 4, in the set's
				// iteration order.
				theEncoder.beginConstruct(ISPMessageType.SUBSCRIPTION.toInt() - 1);

				theEncoder.encodeSigned(0, myUniqueFilterID);

				if (mySubscriptionFilter != null) {

					theEncoder.beginConstruct(1);
					mySubscriptionFilter.encode(theEncoder);

					theEncoder.endConstruct();

					
					Set theConcernedHostIDs = mySubscriptionFilter.getConcernedHostIdsSet();
					
					// The count and ids are written only when both the filter and its id set are
					// present.
					if (theConcernedHostIDs != null) {

						int tagValue = 3;
						theEncoder.encodeUnsigned(2, theConcernedHostIDs.size());
						Iterator iterator = theConcernedHostIDs.iterator();
						while (iterator.hasNext()) {
							Integer concernedHostId = (Integer) iterator.next();
							theEncoder.encodeUnsigned(tagValue, concernedHostId.intValue());
							tagValue++;
						}

					}
				}
				theEncoder.endConstruct();

				int bufferSize = 0;

				bufferSize = theEncoder.getUsedSize();

				theCopy = new byte[bufferSize];
				System.arraycopy(buffer, 0, theCopy, 0, bufferSize);
				myEncodedData = theCopy;

			} catch (EncodeDataException e) {
				myLogger.logp(Level.ERROR, getClass().getName(), "encode", "EncodeDataException:"
						+ e.getMessage(), e);
			}
		}
		return myEncodedData;

	}

	void decode() throws DecodeDataException {

		int theListSize = 0;

		myDecoder.beginConstruct();

		if (myDecoder.peekTag() == 0) {
			myUniqueFilterID = (int) myDecoder.decodeSigned();
		}

		if (myDecoder.peekTag() == 1) {
			myDecoder.beginConstruct();
			mySubscriptionFilter = IncidentServer.createIncidentFilter(myDecoder);
			myDecoder.endConstruct();
		}

		if (myDecoder.peekTag() == 2) {
			long theDecodedSize = myDecoder.decodeUnsigned();
			// The count arrives as a long; the range check keeps the cast to int from wrapping.
			// The ids that follow are read in order without checking their tags.
			if (theDecodedSize < 0 || theDecodedSize > Integer.MAX_VALUE) {
				throw new DecodeDataException();
			}
			theListSize = (int) theDecodedSize;
			ArrayList theHostIDs = new ArrayList();
			for (int i = 0; i < theListSize; i++)
				theHostIDs.add(new Integer((int) myDecoder.decodeUnsigned()));
			myConcernedHostIDs = new int[theHostIDs.size()];
			for (int i = 0; i < myConcernedHostIDs.length; i++)
				myConcernedHostIDs[i] = ((Integer) theHostIDs.get(i)).intValue();
		} else myConcernedHostIDs = null;

		myDecoder.endConstruct();

	}

	int getPriority() {
		return ISPMessage.PRIORITY_HIGH;
	}

	int[] getConcernedHostIDs() {
		if (myConcernedHostIDs != null) {
			return myConcernedHostIDs;
		}
		return null;
	}

	int getUniqueFilterID() {
		return myUniqueFilterID;
	}

}
