package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * This class encodes or decodes all data that belong to a GetBlock Command between a Proxy and a Server. */
public class HSPGetBlockMessage extends HSPMessage {

	/**
	 * Field tags on the wire are 0 for the proxy id construct, 1 for the direction and 2 for the
	 * skip counter. encode and decode must use the same order.
	 */
	private HistoryBrowseDirection myDirection;
	private int mySkipCounter;

	/**
	 * This constructor builds up a GetBlockMessage out of an incoming network message for later decoding. 
	 * @param aDecoder A reference to the decoder which already contains the incoming message.
	 */
	HSPGetBlockMessage (DecodeByteBuffer aDecoder) {
		super (aDecoder);
	}
	
	/**
	 * This constructor builds up a GetBlockMessage with the given attributes. 
	 * @param aConcernedHostID Host ID of concerned host. Concerned are either the host that has sent the Get Block Request, or the concerned remote proxy.
	 * @param aProxyID Optional, unique object id of the concerned Server's (or Proxy's, respectively) HistoryServer.
	 * @param aDirection Direction indicator for that Get Block Like it has been used on client site.
	 * @param aSkipCounter Number of entries to skip
	 */
    HSPGetBlockMessage (int aConcernedHostID, EposObjectId aProxyID, HistoryBrowseDirection aDirection, int aSkipCounter)
	{
		super (aConcernedHostID, aProxyID);

		// direction is encoded into the message
		myDirection=aDirection;

		mySkipCounter = aSkipCounter;
		
		myMessageType = HSPMessageType.GET_BLOCK;
	}

	/**
	 * This method encodes the get block data to an ASN.1 packet.
	 * @return byte array of encoded data
	 */
    byte[] encode()
    {
        byte[] theEncodedData = null;

        if (myEncodedData == null)
        {
            try
            {
                EncodeByteBuffer theEncoder = null;
                byte theBuffer[] = new byte[NetServiceConditionHandler.getMaxPacketDataSize()];

                theEncoder = Codec.createEncodeByteBuffer(theBuffer);

                /* encode data */

                // open sequence tagged with the message type
                theEncoder.beginConstruct(HSPMessageType.GET_BLOCK.toInt()-1);

                theEncoder.beginConstruct(0);
                
                // put the proxy id
                myProxyID.encode (theEncoder);
                
                theEncoder.endConstruct();
                
                // The direction is sent as its int value and rebuilt in decode with Enum.valueOf
                // on the same int.
                theEncoder.encodeUnsigned(1, myDirection.toInt());

                // The skip counter is always sent, and decode reads it without peeking, so it is
                // not optional the way the end distance is.
                theEncoder.encodeUnsigned(2, mySkipCounter);
                
                // close sequence
                theEncoder.endConstruct();

                int theUsedSize = 0;
                theUsedSize += theEncoder.getUsedSize();
                theEncodedData = new byte[theUsedSize];
                System.arraycopy(theBuffer, 0, theEncodedData, 0, theUsedSize);
                // Encoding happens once. Later calls return the cached bytes, or null if encoding
                // failed.
                myEncodedData = theEncodedData;
            }
            catch (EncodeDataException eDE)
            {
                myLogger.logp(Level.ERROR, this.getClass().getName(), "encode", "EncodeDataException:" + eDE.getMessage(), eDE);
            }
        }
        return myEncodedData;
    }

    /**
     * This method decodes the get block data of the ASN.1 packet.
     * @throws DecodeDataException for decode errors
     */
    void decode() throws DecodeDataException
    {
        // open sequence
        myDecoder.beginConstruct();
        // open sequence
        myDecoder.beginConstruct();

		// get proxy id
        myProxyID = TypeLibrary.createEposObjectId (myDecoder);

        // close sequence
        myDecoder.endConstruct(); 
   
        // get direction
        myDirection = (HistoryBrowseDirection) com.siemens.fsp.quickstep.types.Enum.valueOf (HistoryBrowseDirection.class, (int)myDecoder.decodeUnsigned());
        
	    // get Skip Counter
	    mySkipCounter = (int)myDecoder.decodeUnsigned();

		// close sequence
		myDecoder.endConstruct(); 
    }

    HistoryBrowseDirection getDirection() {
    	return myDirection;
    }
    
    int getSkipCounter(){
    	return mySkipCounter;
    }
    
}
