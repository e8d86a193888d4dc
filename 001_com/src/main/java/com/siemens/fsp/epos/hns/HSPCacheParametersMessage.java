package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * This class describes messages between two HistoryNetworkServices that seek a set to manipulate 
 * the parameters of the HistoryCacheManager of the concerned remote HistoryNetworkServices Proxy,
 * especially the number of automatically sent history entries after a substitution and end distances,
 * with that. 
 */
final class HSPCacheParametersMessage extends HSPMessage {

	/**
	 * myEndDistance uses Integer.MAX_VALUE to mean "not set". That value is not encoded, and a
	 * decoded message without field 2 gets it back.
	 */
	private int myHistoryEntryCount, myEndDistance;

    /** 
     * This constructor generates a CacheParametersMessage for sending with the given parameters. 
     * @param aConcernedHost Host id of concerned HistoryNetworkServices in intended HistoryServerProxy.
     * @param aProxyID Optional element id of HistoryNetworkServices' Proxy that is intended by the concerned remote HistoryNetworkServices. 
     * @param aHistoryEntryCount Number of automatically sent history entries.
     * @param anEndDistance Number of entries to automatically run ahead of a required end. */
    HSPCacheParametersMessage(int aConcernedHost, EposObjectId aProxyID, int aHistoryEntryCount, int anEndDistance) {
        super(aConcernedHost, aProxyID);
        myHistoryEntryCount = aHistoryEntryCount;
        myEndDistance = anEndDistance;
        myMessageType = HSPMessageType.CACHE_PARAMETERS;
    }

    /**
     * This constructor constructs a CacheParametersMessage out of a buffer for further decoding. 
     * @param aDecoder Decoder to be used for further decoding.
     */
    HSPCacheParametersMessage (DecodeByteBuffer aDecoder) {
        super(aDecoder);
    }

    /**
     * This method encodes the message data.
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
                // The scratch buffer is sized to the largest packet; an encoding that needs more
                // raises EncodeDataException.
                byte theBuffer[] = new byte[NetServiceConditionHandler.getMaxPacketDataSize()];

                theEncoder = Codec.createEncodeByteBuffer(theBuffer);

                /* encode data */

                // open sequence tagged with the message type
                theEncoder.beginConstruct(HSPMessageType.CACHE_PARAMETERS.toInt()-1);

                // The proxy id is wrapped in its own construct with tag 0, and decode opens it
                // with a second beginConstruct.
                theEncoder.beginConstruct(0);
                
                // put the proxy id
                myProxyID.encode(theEncoder);
                
                theEncoder.endConstruct();
                
                // The value is encoded as unsigned, so a negative count is not expected here.
                theEncoder.encodeUnsigned(1, myHistoryEntryCount);
                
                // end distance is only sent if set
                if (myEndDistance != Integer.MAX_VALUE) {
                	// Leaving out tag 2 is what tells decode to restore Integer.MAX_VALUE.
                	theEncoder.encodeUnsigned(2, myEndDistance);	
                }
               
                // close sequence
                theEncoder.endConstruct();

                int theUsedSize = 0;
                theUsedSize += theEncoder.getUsedSize();
                theEncodedData = new byte[theUsedSize];
                System.arraycopy(theBuffer, 0, theEncodedData, 0, theUsedSize);
                // The result is cached, so later changes to the fields do not show in the bytes.
                // On an encode error the cache stays null and null is returned.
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
     * This method decodes the data of the ASN.1 packet.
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
        
        // get history entry count
        myHistoryEntryCount = (int)myDecoder.decodeUnsigned();

        // if a further member exists it is the end distance
        if (myDecoder.peekTag() == 2) {
        	// The unsigned value is narrowed to int, so values above Integer.MAX_VALUE wrap.
        	myEndDistance = (int)myDecoder.decodeUnsigned();
        }
        else {
        	myEndDistance = Integer.MAX_VALUE;
        }
        
        // close sequence
        myDecoder.endConstruct();
    }

    /**
     * This method returns the end distance.
     * @return The number of entries to automatically run ahead of a required end.
     */
    int getEndDistance() {
    	return myEndDistance;
    }

    /**
     * This method returns the number of automatically sent history entries after a substitution.
     * @return The number of automatically sent history entries.
     */
    int getHistoryEntryCount() {
    	return myHistoryEntryCount;
    }
    
}
