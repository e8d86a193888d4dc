/*
 * Builds and parses the history-entries message. It is a choice construct that holds the proxy ID,
 * the list size, the browse direction, the entry count, the end distance, any number of
 * octet-string history entries and a closing message number. A sender calls initEncoding, then
 * addToEncoding for each entry until it returns false, then completeEncoding, then encode. This
 * order matters because completeEncoding closes the construct that initEncoding opened. A receiver
 * gets an instance from HSPMessage.initDecoding and calls decode, which reads each field only if
 * its tag is next.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * HistoryEntriesMessage
 */
final class HSPHistoryEntriesMessage extends HSPMessage 
{
    public static final int MESSAGENUMBER_FOR_SINGLEMESSAGE = 0;
    
    /**
     * Tags run from 0 to 6 in wire order, and decode peeks each tag once, in this order. A field
     * that arrives out of this order would therefore not be read.
     */
    private static int TAG_PROXYID = 0,
        TAG_HISTORYENTRYDATALISTSIZE = TAG_PROXYID + 1,
        TAG_DIRECTION = TAG_HISTORYENTRYDATALISTSIZE + 1,
        TAG_HISTORYENTRYCOUNT = TAG_DIRECTION + 1,
        TAG_ENDDISTANCE = TAG_HISTORYENTRYCOUNT + 1,
        TAG_HISTORYENTRIES = TAG_ENDDISTANCE + 1,
        TAG_MESSAGENUMBER = TAG_HISTORYENTRIES + 1; // optional

    // shared scratch buffer used to measure the encoded size of a single entry
    private static byte[] helperEncoderBuffer = 
        new byte[NX.getUserDataFragmentSize()];

    /**
     * Filled only by decode, with byte[] elements in received order. It stays null on an instance
     * used for encoding.
     */
    private ArrayList historyEntriesList;
    private HistoryBrowseDirection myDirection;
    private int myHistoryEntryCount;
    private int myEndDistance;
    /**
     * Stays 0 after decode when the optional message-number tag is absent.
     */
    private int messageNumber = MESSAGENUMBER_FOR_SINGLEMESSAGE;
    /**
     * Set only by decode. The sender writes the size of the whole entry list into every part, not
     * the number of entries in that part.
     */
    private int historyEntryWholeDataListSize;
    /**
     * Backing array of encoder, whose used prefix encode copies out. Both are null until
     * initEncoding runs, so the other encoding methods need it first.
     */
    private byte[] encoderBuffer;
    private EncodeByteBuffer encoder;
    
    HSPHistoryEntriesMessage(int aConcernedHost, EposObjectId aProxyID) 
    {
        super(aConcernedHost, aProxyID);
        myMessageType = HSPMessageType.HISTORY_ENTRIES;
    }
    
    HSPHistoryEntriesMessage(DecodeByteBuffer aDecoder) 
    {
        super(aDecoder);
    }

    /**
     * Allocates a fresh buffer of the maximum packet data size and writes the header fields. The
     * choice construct is left open for the entries and the closing message number.
     */
    public void initEncoding(int historyEntryWholeDataListSize, HistoryBrowseDirection direction, 
        int historyEntryCount, int endDistance) throws EncodeDataException
    {
        encoderBuffer = new byte[NetServiceConditionHandler.getMaxPacketDataSize()];
        encoder = Codec.createEncodeByteBuffer(encoderBuffer);
        
        // Choice tag is HISTORY_ENTRIES value 3 minus 1, giving 2. HSPMessage.initDecoding adds
        // one back to get 3.
        encoder.beginConstruct(HSPMessageType.HISTORY_ENTRIES.toInt()-1); // Choice Tag
        
        encoder.beginConstruct(TAG_PROXYID);
        myProxyID.encode(encoder);
        encoder.endConstruct();
        
        encoder.encodeUnsigned(TAG_HISTORYENTRYDATALISTSIZE, historyEntryWholeDataListSize);
        encoder.encodeUnsigned(TAG_DIRECTION, direction.toInt());
        encoder.encodeUnsigned(TAG_HISTORYENTRYCOUNT, historyEntryCount);
        encoder.encodeUnsigned(TAG_ENDDISTANCE, endDistance);
    }

    /**
     * Measures an entry's cost by encoding, in the shared scratch buffer, a separate choice
     * holding only this entry plus the closing message number. Returns false, having written
     * nothing to the real encoder, when the entry does not fit.
     */
    public boolean addToEncoding(byte[] oneHistoryEntry, int predictedMessageNumber) throws EncodeDataException
    {
        int requiredByteSize = 0;
        
        // The scratch buffer is static and shared by all instances, so it is locked for the whole
        // measurement and cleared first.
        synchronized(helperEncoderBuffer)
        {
            Arrays.fill(helperEncoderBuffer, (byte)0);
            EncodeByteBuffer tmpEncoder = Codec.createEncodeByteBuffer(helperEncoderBuffer);
            tmpEncoder.beginConstruct(HSPMessageType.HISTORY_ENTRIES.toInt()-1);// Choice Tag
            tmpEncoder.encodeOctetString(TAG_HISTORYENTRIES, oneHistoryEntry);
            doCompleteEncoding(tmpEncoder, predictedMessageNumber);
            // The measured size also covers the choice tag and construct end. It is therefore
            // larger than the bytes this entry alone adds, which keeps room for completeEncoding.
            requiredByteSize = tmpEncoder.getUsedSize();
        }
        
        // Strictly greater: a free size equal to the measured size is treated as not fitting.
        if(encoder.getFreeSize() > requiredByteSize)
        {
            encoder.encodeOctetString(TAG_HISTORYENTRIES, oneHistoryEntry);
            return true;
        }
        
        return false;
    }

    /**
     * Call exactly once, after the last addToEncoding and before encode. It writes the message
     * number and closes the choice construct.
     */
    public void completeEncoding(int messageNumber) throws EncodeDataException
    {
        doCompleteEncoding(encoder, messageNumber);
        
        if(myLogger.isLoggable(Level.INFO)) 
            myLogger.logp(Level.INFO, this.getClass().getName(), "completeEncoding", "Encoded message number = " + messageNumber); //$NON-NLS-1$
    }
    
    /**
     * Shared by the size measurement and the real completion, so both end the message with the
     * same bytes.
     */
    private static void doCompleteEncoding(EncodeByteBuffer targetEncoder, int messageNumber) 
        throws EncodeDataException
    {
        targetEncoder.encodeUnsigned(TAG_MESSAGENUMBER, messageNumber);
        targetEncoder.endConstruct();
    }

    /**
     * Copies only the used prefix of the buffer, so 120 used bytes give a 120-byte array. The copy
     * is cached in the base class's myEncodedData.
     */
    byte[] encode() 
    {
        byte[] copy = new byte[encoder.getUsedSize()];
        System.arraycopy(encoderBuffer, 0, copy, 0, encoder.getUsedSize());
        
        myEncodedData = copy;
        
        if(myLogger.isLoggable(Level.INFO)) 
            myLogger.logp(Level.INFO, this.getClass().getName(), "encode", "Encoded message size = " + myEncodedData.length + " bytes"); //$NON-NLS-1$ //$NON-NLS-2$

        return myEncodedData;
    }
    
    void decode() throws DecodeDataException
    {
        byte[] oneHistoryEntry = null;
        
        // Opens the choice construct whose tag initDecoding only peeked.
        myDecoder.beginConstruct(); // for the whole message
        
        // decode the ProxyID field
        if (myDecoder.peekTag() == TAG_PROXYID) 
        {
            myDecoder.beginConstruct(); // for the ProxyID field
            myProxyID = TypeLibrary.createEposObjectId(myDecoder);
            myDecoder.endConstruct(); // for the ProxyID field
        }
        
        // decode the DataListSize
        if (myDecoder.peekTag() == TAG_HISTORYENTRYDATALISTSIZE) 
            historyEntryWholeDataListSize = (int) myDecoder.decodeUnsigned();

        // decode the direction
        if (myDecoder.peekTag() == TAG_DIRECTION) 
            myDirection = (HistoryBrowseDirection) com.siemens.fsp.quickstep.types.Enum.
                valueOf((historyBrowseDirectionClass != null) ? 
                    historyBrowseDirectionClass :
                    (historyBrowseDirectionClass =
                        classForName("com.siemens.fsp.epos.hs.HistoryBrowseDirection")), //$NON-NLS-1$
                    (int) myDecoder.decodeUnsigned());

        // decode the HistoryEntryCount
        if (myDecoder.peekTag() == TAG_HISTORYENTRYCOUNT) 
            myHistoryEntryCount = (int) myDecoder.decodeUnsigned();

        // decode the EndDistance
        if (myDecoder.peekTag() == TAG_ENDDISTANCE) 
            myEndDistance = (int) myDecoder.decodeUnsigned();

        // decode the History Entries If present; include multiple history entry
        historyEntriesList = new ArrayList();
        // Entries repeat under one tag, and the loop reads until another tag appears. Zero entries
        // give an empty list, not null.
        while (myDecoder.peekTag() == TAG_HISTORYENTRIES) 
        {
            oneHistoryEntry = myDecoder.decodeOctetString();
            historyEntriesList.add(oneHistoryEntry);
        }
        
        // decode the message number
        if (myDecoder.peekTag() == TAG_MESSAGENUMBER) 
            messageNumber = (int) myDecoder.decodeUnsigned();
        
        // Closes the choice construct after the optional message number.
        myDecoder.endConstruct(); // for the whole message
    }

    ArrayList getHistoryEntriesList() 
    {
        return historyEntriesList;
    }
    
    HistoryBrowseDirection getDirection() 
    {
        return myDirection;
    }
    
    int getHistoryEntryCount() 
    {
        return myHistoryEntryCount;
    }
    
    int getEndDistance() 
    {
        return myEndDistance;
    }
    
    public int getMessageNumber()
    {
        return messageNumber;
    }
    
    public int getHistoryEntryDataListSize()
    {
        return  historyEntryWholeDataListSize;
    }
    
    /**
     * HistoryBrowseDirection class, looked up by name on the first decode that meets a direction
     * and reused afterwards.
     */
    static Class historyBrowseDirectionClass;
    
    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the lookup can sit
     * inside an expression in decode.
     */
    static Class classForName(String className) 
    {
        try 
        {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException e) 
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
