package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.hs.GHBSChangeMode;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * This class extends the Messages internally used by the HistoryNetworkService by the possibility to encode or decode data
 * that are used to inform the concerned HistoryNetworkService(s) to insert or delete them to or from the local GHBS mapping tables. */
final class HSPHistoryBrowseServiceMessage extends HSPMessage {

	/**
	 * This field contains information about the GHBSChangeMode like GHBSChangeMode.NEW / .DELETE that indicates to the Network Server whether he has to add or remove the GHBS data (represent by the name of the Server).
	 */
	private GHBSChangeMode myGHBSChangeMode = null;

	/**
	 * This field contains a GHBS Description for one requested processData to be used by the HistoryNetworkService to map on a remote server.
	 * It is only transferred if the GHBSChangeMode is NEW.
	 */
	private HistoryBrowseServiceData myGHBSData = null;

	/**
	 * This constructor generates a HistoryBrowseServiceMessage out of the given data.
	 * @param aGHBSChangeMode Indicates whether the GHBS data are added or removed.
	 * @param aConcernedHost Host id of the concerned HistoryNetworkService.
	 * @param aGHBSData  Historical Data that should be added or removed from the concerned HistoryNetworkService's GHBS Mapping table.
	 * @param aProxyID Optional element id of HistoryNetworkServices Proxy that is used by the concerned remote HistoryNetworkServices. 
	 */
	HSPHistoryBrowseServiceMessage(GHBSChangeMode aGHBSChangeMode, int aConcernedHost, HistoryBrowseServiceData aGHBSData, EposObjectId aProxyID) {

		// The change mode and data are kept as given. Encode uses the data only when the mode is
		// NEW.
		super(aConcernedHost, aProxyID);
		myGHBSChangeMode = aGHBSChangeMode;
		myGHBSData = aGHBSData;
		myMessageType = HSPMessageType.HISTORY_BROWSE_SERVICE;
	}

	/**
	 * This constructor constructs a GHBSServiceMessage out of the data contained in an ASN.1 Buffer for further decoding.
	 * @param aDecoder Decoder to be used for further decoding.
	 */
	HSPHistoryBrowseServiceMessage(DecodeByteBuffer aDecoder) {
		super(aDecoder);
	}

	/**
	 * This method encodes the local GHBS data into an ASN.1 packet for sending.
	 * @return byte array of encoded data
	 */
	byte[] encode() {

		byte[] theEncodedData = null;
		if (myEncodedData == null) {
			try {
				EncodeByteBuffer theEncoder = null;
				byte theBuffer[] = new byte[NetServiceConditionHandler.getMaxPacketDataSize()];

				theEncoder = Codec.createEncodeByteBuffer(theBuffer);

				/* encode data */
				// open sequence tagged with the message type
				theEncoder.beginConstruct(HSPMessageType.HISTORY_BROWSE_SERVICE.toInt()-1);

				theEncoder.beginConstruct(0);
				
				// put the proxy id
				myProxyID.encode (theEncoder);
				
				theEncoder.endConstruct();
				
				// put the data
				theEncoder.encodeUnsigned(1, myGHBSChangeMode.toInt());

				// Only NEW carries the GHBS data under tag 2. For other modes the data object is
				// not touched and may be null.
				if (myGHBSChangeMode == GHBSChangeMode.NEW) {

					theEncoder.beginConstruct(2);

					// get the data 
					myGHBSData.encode(theEncoder, getHostAddress().getHostId());
					
					// close sequence
					theEncoder.endConstruct();
				}

				// close  sequence
				theEncoder.endConstruct();

				int theUsedSize = 0;
				theUsedSize += theEncoder.getUsedSize();
				theEncodedData = new byte[theUsedSize];
				System.arraycopy(theBuffer, 0, theEncodedData, 0, theUsedSize);
				// Cached bytes are reused on later calls, so the mode and data must not change
				// after the first encode.
				myEncodedData = theEncodedData;
			}
			catch (EncodeDataException eDE) {
				myLogger.logp(Level.ERROR, this.getClass().getName(), "encode", "EncodeDataException:" + eDE.getMessage(), eDE);
			}
		}
		return myEncodedData;
	}

	/**
	 * This method decodes an ASN.1 packet from which it contains a GHBSServiceMessage.
	 * @throws DecodeDataException for decode errors.
	 */
	void decode() throws DecodeDataException {
        
        // open sequence
        myDecoder.beginConstruct();
        // open sequence
        myDecoder.beginConstruct();

		// get proxy id
        myProxyID = TypeLibrary.createEposObjectId (myDecoder);

        // close sequence
        myDecoder.endConstruct(); 
        
		// get the GHBSData
        myGHBSChangeMode = (GHBSChangeMode)com.siemens.fsp.quickstep.types.Enum.valueOf(GHBSChangeMode.class, (int)myDecoder.decodeUnsigned());
		// Decoding depends on the tag, not the mode. Without tag 2 myGHBSData stays null, and
		// getGHBSData then returns null.
		if (myDecoder.peekTag() == 2)
		{
			// open sequence
			myDecoder.beginConstruct();

			// get the data
			myGHBSData = new HistoryBrowseServiceData ();
			myGHBSData.decode(myDecoder);
			// close  sequence
			myDecoder.endConstruct();
		}

		// close  sequence
		myDecoder.endConstruct();
	}

	/**
	 * This method returns the GHBSChangeMode contained in the message. This is needed for the Network Server to insert new GHBS data to its internal GHBS Mapping table, instead of removing them. 
	 * @return The Operation executed by the Network Service's GHBS.
	 */
	GHBSChangeMode getGHBSChangeMode() {
		return myGHBSChangeMode;
	}

	/**
	 * This method returns the GHBSData interesting for the Network Service's GHBS.
	 * It contains a History Entry Map between the HistoryServer representation Server Process Data names and the ProcessData defined for a History Client Station, allowing an access to an Client Station's though he knows only the names of the Server Process Data.
	 * @return A HistoryBrowseServiceData object to be used by the GHBS, null if the message carries no GHBS data.
	 */
	HistoryBrowseServiceData getGHBSData() {
		return myGHBSData;
	}
}
