/*
 * Serves as the base class of the history protocol messages, holding the target host, proxy ID,
 * message type, encoded bytes and decoder. It also dispatches received bytes: initDecoding peeks
 * the choice tag, creates the matching subclass over the same decoder and stores it in one of four
 * fields. The caller then reads the message type, fetches that subclass through its getter and
 * lets it decode.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * HSPMessage
 */
public class HSPMessage 
{
    protected static Logger myLogger= HistoryNetworkServices.getLogger();

    private HostAddress myHostAddress = null;
    private HSPHistoryBrowseServiceMessage myHistoryBrowseServiceMessage = null;
    private HSPGetBlockMessage myGetBlockMessage = null;
    private HSPHistoryEntriesMessage myHistoryEntriesMessage = null;
    private HSPCacheParametersMessage myCacheParametersMessage = null;

    /**
     * Set by subclass encode methods. The base encode returns it unchanged, so it is null until a
     * subclass fills it.
     */
    protected byte[] myEncodedData = null;
    protected DecodeByteBuffer myDecoder = null;
    protected HSPMessageType myMessageType;
    protected EposObjectId myProxyID;
    
    HSPMessage(){}

    /**
     * Used for outgoing messages. Messages created for decoding leave the host address null.
     */
    HSPMessage(int aHostID, EposObjectId aProxyID) 
    {
        myHostAddress = new HostAddress(aHostID);
        myProxyID = aProxyID;
    }

    protected HSPMessage(DecodeByteBuffer aDecoder) 
    {
        myDecoder = aDecoder;
    }

    byte[] encode() 
    {
        return myEncodedData;
    }

    final HostAddress getHostAddress() 
    {
        return myHostAddress;
    }

    /**
     * Each call sets exactly one of the four subclass fields; an unknown tag raises
     * DecodeDataException.
     */
    final void initDecoding(byte[] aMessage) throws DecodeDataException 
    {
        myDecoder = Codec.createDecodeByteBuffer(aMessage);

        // Wire tags are one less than the HSPMessageType values, so tag 2 maps to 3, which is
        // HISTORY_ENTRIES. The tag is only peeked, leaving the subclass to open the construct.
        int choiceID = myDecoder.peekTag() + 1;
        
        if (choiceID == HSPMessageType.HISTORY_BROWSE_SERVICE.toInt()) 
        {
            myHistoryBrowseServiceMessage = new HSPHistoryBrowseServiceMessage(myDecoder);
            myMessageType = HSPMessageType.HISTORY_BROWSE_SERVICE;
            return;
        } 
        else if (choiceID == HSPMessageType.GET_BLOCK.toInt()) 
        {
            myGetBlockMessage = new HSPGetBlockMessage(myDecoder);
            myMessageType = HSPMessageType.GET_BLOCK;
            return;
        }
        else if (choiceID == HSPMessageType.HISTORY_ENTRIES.toInt()) 
        {
            myHistoryEntriesMessage = new HSPHistoryEntriesMessage(myDecoder);
            myMessageType = HSPMessageType.HISTORY_ENTRIES;
            return;
        }
        else if (choiceID == HSPMessageType.CACHE_PARAMETERS.toInt()) 
        {
            myCacheParametersMessage = new HSPCacheParametersMessage(myDecoder);
            myMessageType = HSPMessageType.CACHE_PARAMETERS;
            return;
        }
        else
            throw new DecodeDataException();
    }

    final HSPMessageType getMessageType() 
    {
        return myMessageType;
    }

    final HSPHistoryBrowseServiceMessage getHSPHistoryBrowseService() 
    {
        return myHistoryBrowseServiceMessage;
    }

    final HSPGetBlockMessage getHSPgetBlock() 
    {
        return myGetBlockMessage;
    }

    final HSPHistoryEntriesMessage getHSPHistoryEntries() 
    {
        return myHistoryEntriesMessage;
    }

    final HSPCacheParametersMessage getHSPCacheParameters() 
    {
        return myCacheParametersMessage;
    }

    DecodeByteBuffer getDecoder()
    {
        return myDecoder;
    }

    EposObjectId getProxyID()
    {
        return myProxyID;
    }
}
