/*
 * Converts requests to and from the byte packets that request network services exchange with
 * remote hosts. Large command-execution and element-search requests are encoded as a stream,
 * optionally deflated, cut into segments sized to the NX fragment, and sent as one first-segment
 * packet followed by numbered segment packets. Smaller requests become one packet. On receipt,
 * decodeChoiceTag must run first because it installs the shared decode buffer that decodeRequest,
 * decodeFirstSegment and decodeSegment then read. Segments are gathered per request id in
 * caller-owned SegmentCollector lists until complete, and then decoded through
 * decodeSegmentedRequest.
 */
package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.rs.CommandExecutionRequest;
import com.siemens.fsp.epos.rs.ElementSearchRequest;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.epos.rs.SystemRequest;
import com.siemens.fsp.epos.tl.CommandParamType;
import com.siemens.fsp.epos.tl.CommandResultType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Visibility;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.DecodeInputStream;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeOutputStream;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.types.SegmentedByteArrayInputStream;
import com.siemens.fsp.quickstep.types.SegmentedByteArrayOutputStream;

import java.io.IOException;
import java.util.ArrayList;

final class RNS_Codec
{
    /**
     * Fragment size reported by NX; the segment payload size is derived from it in the
     * constructor.
     */
    private int nxSegmentSize;
    /**
     * Bytes of each NX fragment reserved for the segment header, so a segment's data plus its
     * header still fits one fragment.
     */
    private static final int MAX_RNS_FRAME_SIZE = 30;
    /**
     * Size of each of the two scratch buffers that the deflater and inflater work with.
     */
    private static final int FLATER_SIZE = 1024;
    private final static String EMPTY_LOGINFO = "";

    /**
     * Capacity of the buffer used for unsegmented and cloned requests; a request that encodes
     * larger fails with an encoding exception.
     */
    private final int myMaxEncodeBufferSize;
    private final int myLongExecutionDelay;
    private final int myShortExecutionDelay;
    private final SynchronizedScope myScope;

    /**
     * Host id list taken out of a SystemRequest by setDestinationHost and put back by
     * restoreHostInfo; holds only one request's values at a time.
     */
    private int[] myHostIdList;
    /**
     * Original visibility saved alongside myHostIdList, replaced on the request by a reduced copy
     * while it is encoded.
     */
    private Visibility myVisibility;


    /**
     * Zip mode values; they also index ZIP_MODES in the log text.
     */
    static final int UNCOMPRESSED = 0;
    static final int SEGMENTATION_ZIPPED = 1;

    /**
     * Operational mode used by Codec when encoding segmented data.
     * Default is Segmentation zipped.
     */
    int myZipMode = SEGMENTATION_ZIPPED;
    /**
     * Log names for the zip modes, indexed by myZipMode.
     */
    static final String[] ZIP_MODES = {"uncompressed", "segmentation zipped"};
    /**
     * Decode buffer over the last packet given to decodeChoiceTag; every other decode method
     * except decodeSegmentedRequest reads the remaining fields from it.
     */
    private DecodeByteBuffer myDecodeByteBuffer;

    
    // tags
    private static final String[] TAG_TEXT =
    {
        "unknown 0",                    //  0
        "TAG_CONFIG_IND",               //  1
        "TAG_REQUEST",                  //  2
        "TAG_RESPONSE",                 //  3
        "TAG_REQUEST_FIRST_SEGMENT",    //  4
        "TAG_RESPONSE_FIRST_SEGMENT",   //  5
        "TAG_REQUEST_SEGMENT",          //  6
        "TAG_RESPONSE_SEGMENT",         //  7
        "TAG_SUBSCRIBE_CONFIG_CHANGE",  //  8
        "TAG_UNSUBSCRIBE_CONFIG_CHANGE" //  9
    };
    
    /**
     * Choice tags of the packet types; each value equals its index in TAG_TEXT, which getTagText
     * relies on.
     */
    static final int TAG_CONFIG_IND = 1;
    static final int TAG_REQUEST = 2;
    static final int TAG_RESPONSE = 3;
    static final int TAG_REQUEST_FIRST_SEGMENT = 4;
    static final int TAG_RESPONSE_FIRST_SEGMENT = 5;
    static final int TAG_REQUEST_SEGMENT = 6;
    static final int TAG_RESPONSE_SEGMENT = 7;
    static final int TAG_SUBSCRIBE_CONFIG_CHANGE = 8;
    static final int TAG_UNSUBSCRIBE_CONFIG_CHANGE = 9;


    // offset added to the base codec tag to get the first segment tag
    private static final int OFFSET_FIRST_SEGMENT = 2;

    // offset added to the base codec tag to get the segment tag
    private static final int OFFSET_SEGMENT = 4;

    /**
     * Two-byte pre-encoded control packets, filled in by the constructor with a true boolean under
     * the matching tag.
     */
    static final byte[] ENCODED_CONFIG_IND = new byte[2];
    static final byte[] ENCODED_SUBSCRIBE_TO_CONFIG_CHANGE = new byte[2];
    static final byte[] ENCODED_UNSUBSCRIBE_TO_CONFIG_CHANGE = new byte[2];

    /**
     * Segmenting output stream reused for every segmented encode; createRequestPackets resets it
     * after taking the segments.
     */
    private final SegmentedByteArrayOutputStream mySBAOS;
    /**
     * Compressor that writes into mySBAOS, so compressed output is segmented as it is produced.
     */
    private final RNS_Deflater myDeflater;
    /**
     * Created on the first zipped segmented decode and reset for each later one.
     */
    private RNS_Inflater myRNS_Inflater = null;
    /**
     * Both scratch buffers are shared by the deflater and the inflater.
     */
    private final byte[] myFlaterBuffer1 = new byte[FLATER_SIZE];
    private final byte[] myFlaterBuffer2 = new byte[FLATER_SIZE];


    /**
     * Creates RNS_Codec.
     *
     * @param aMaxPacketDataSize
     * @param aLongExecutionDelay execution delay for long execution requests
     * @param aShortExecutionDelay execution delay for short execution requests
     * @param aScope
     */
    RNS_Codec(final int aMaxPacketDataSize, final int aLongExecutionDelay,
        final int aShortExecutionDelay, final SynchronizedScope aScope)
    {
        // Logs the packet size limit once per codec instance.
        if(RequestNetworkServices.LOGGER.isLoggable(Level.INFO))
        {
            RequestNetworkServices.LOGGER.logp(Level.INFO, getClass().getName(),
                "constructor", "NX MaxPacketDataSize " + aMaxPacketDataSize);
        }

        myMaxEncodeBufferSize = aMaxPacketDataSize;
        myLongExecutionDelay = aLongExecutionDelay;
        myShortExecutionDelay = aShortExecutionDelay;
        myScope = aScope;
        // Registers this instance in a static field of RNS_InspectorTask; each new codec replaces
        // the previous one there.
        RNS_InspectorTask.myCodec = this;

        // Segment payload is the NX fragment size minus the frame reserve, so every segment
        // produced by mySBAOS leaves room for its header.
        nxSegmentSize = NX.getUserDataFragmentSize();
        mySBAOS = new SegmentedByteArrayOutputStream(nxSegmentSize
            - MAX_RNS_FRAME_SIZE);
        myDeflater = new RNS_Deflater(mySBAOS, myFlaterBuffer1,
            myFlaterBuffer2);

        // Pre-encodes the three fixed control packets into the static arrays so they can be sent
        // without encoding each time; a failure is only logged and leaves the affected array
        // partly or wholly unset.
        try
        {
            EncodeByteBuffer ebb = Codec.
                createEncodeByteBuffer(ENCODED_CONFIG_IND);
            ebb.encodeBoolean(TAG_CONFIG_IND, true);
            
            ebb = Codec.
                createEncodeByteBuffer(ENCODED_SUBSCRIBE_TO_CONFIG_CHANGE);
            ebb.encodeBoolean(TAG_SUBSCRIBE_CONFIG_CHANGE, true);
            
            ebb = Codec.
                createEncodeByteBuffer(ENCODED_UNSUBSCRIBE_TO_CONFIG_CHANGE);
            ebb.encodeBoolean(TAG_UNSUBSCRIBE_CONFIG_CHANGE, true);
        }
        catch (EncodeDataException e)
        {
                RequestNetworkServices.LOGGER.logp(Level.ERROR,
                    getClass().getName(), "constructor",
                    "ConfigChange Packet encoding failed!", e);
        }
    }

    /**
     * Reads the header of a first-segment packet from the buffer set up by decodeChoiceTag, in the
     * same order encodeFirstSegment wrote it: long-execution flag, segment count, request id, then
     * the first data chunk.
     */
    Request decodeFirstSegment(final ArrayList aListOfSegmentedPackets,
        final long aStartTime) throws Exception
    {
        if(RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
        {
            RequestNetworkServices.LOGGER.logp(Level.DEBUG,
                getClass().getName(), "decodeFirstSegment", "");
        }

        final boolean theIsLongExecution = myDecodeByteBuffer.decodeBoolean();
        // The flag selects which configured delay the collector uses, the long or the short one.
        final int theExecutionDelay = theIsLongExecution ?
                myLongExecutionDelay : myShortExecutionDelay;
        final int theNumberOfSegments = (int)myDecodeByteBuffer.decodeUnsigned();
        final EposObjectId theRequestId = TypeLibrary.
            createEposObjectId(myDecodeByteBuffer);
        final byte[] theData = myDecodeByteBuffer.decodeOctetString();

        if(RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
        {
            String theLogText = "theIsLongExecution : " + theIsLongExecution;
            theLogText += " ;  theNumberOfSegments : " + theNumberOfSegments;
            theLogText += " ;  theRequestId : " + theRequestId;
            theLogText += " ;  theData.length : " + theData.length;
            RequestNetworkServices.LOGGER.logp(Level.DEBUG,
                getClass().getName(), "decodeFirstSegment", theLogText);
        }

        final SegmentCollector theSegmentCollector = new SegmentCollector(
            theExecutionDelay, theNumberOfSegments, theRequestId, theData,
            aListOfSegmentedPackets, myScope);

        // A request that fits into one segment is complete at once and is decoded immediately
        // without being stored in the list.
        if(theSegmentCollector.isComplete())
        {
            return theSegmentCollector.getRequest(this, aStartTime);
        }

        // Otherwise the collector is kept so later segments with the same request id can be added
        // to it.
        aListOfSegmentedPackets.add(theSegmentCollector);

        // A start time of zero means no timing was taken, so nothing is accumulated.
        if(aStartTime != 0)
        {
            theSegmentCollector.accumulateTime(aStartTime);
        }

        return null;
    }

    /**
     * Reads segment number, request id and data, in the order encodeSegment wrote them, and adds
     * the data to the collector waiting for that request id. Returns the decoded request when this
     * segment completes it, otherwise null.
     */
    Request decodeSegment(final ArrayList aListOfSegmentedResponses, 
            final long aStartTime)
            throws Exception
    {
        if(RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
        {
            RequestNetworkServices.LOGGER.logp(Level.DEBUG,
                getClass().getName(), "decodeSegment", "");
        }

        final int theSegmentNumber = (int)myDecodeByteBuffer.decodeUnsigned();
        final EposObjectId theRequestId = TypeLibrary.
            createEposObjectId(myDecodeByteBuffer);
        final byte[] theData = myDecodeByteBuffer.decodeOctetString();

        if(RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
        {
            String theLogText = "theSegmentNumber : " + theSegmentNumber;
            theLogText += " ;  theRequestId : " + theRequestId;
            theLogText += " ;  theData.length : " + theData.length;
            RequestNetworkServices.LOGGER.logp(Level.DEBUG,
                getClass().getName(), "decodeSegment", theLogText);
        }

        // Searches from the end of the list, so the most recently started collector with a
        // matching id is found first.
        for(int i = aListOfSegmentedResponses.size() - 1; i >= 0; i--)
        {
            final SegmentCollector theSegmentCollector =
                    (SegmentCollector)aListOfSegmentedResponses.get(i);

            if(theSegmentCollector.getRequestId().equals(theRequestId))
            {
                theSegmentCollector.addSegment(theSegmentNumber, theData);

                // A completed collector is removed before decoding so the list only holds requests
                // still waiting for segments.
                if(theSegmentCollector.isComplete())
                {
                    aListOfSegmentedResponses.remove(i);
                    return theSegmentCollector.getRequest(this, aStartTime);
                }
                else if(aStartTime != 0)
                {
                    theSegmentCollector.accumulateTime(aStartTime);
                    return null;
                }
                // Only the first match is updated; a segment whose request id matches no collector
                // is dropped and null is returned.
                break;
            }
        }
        return null;
    }

    /**
     * Decodes the Request after it was reassembled from its segments.
     *
     * @param aByteArrays byte[][]
     * @return the decoded Request
     */
    Request  decodeSegmentedRequest(final byte[][] aByteArrays) throws DecodeDataException
    {
        if(RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
        {
            String theLogText = "aByteArrays.length : " + aByteArrays.length;
            RequestNetworkServices.LOGGER.logp(Level.DEBUG,
                getClass().getName(), "decodeSegmentedRequest", theLogText);
        }

        DecodeInputStream theDIS;
        final SegmentedByteArrayInputStream theSBAIS =
                new SegmentedByteArrayInputStream(aByteArrays);

        if(myZipMode != SEGMENTATION_ZIPPED)
        {
            theDIS = Codec.createDecodeInputStream(theSBAIS);
        }
        else
        {
            // The inflater is built once and then reset onto each new input stream rather than
            // recreated.
            if(myRNS_Inflater == null)
            {
                myRNS_Inflater = new RNS_Inflater(theSBAIS, myFlaterBuffer1,
                        myFlaterBuffer2);
            }
            else
            {
                myRNS_Inflater.reset(theSBAIS);
            }
            theDIS = Codec.createDecodeInputStream(myRNS_Inflater);
        }

        return RequestServer.createRequest(theDIS);
    }


    /**
     * Decodes a single-packet request from the buffer set up by decodeChoiceTag; a null result
     * from RequestServer is turned into an exception.
     */
    Request decodeRequest() throws Exception
    {
        // Reads past the choice tag, which decodeChoiceTag only peeked at.
        myDecodeByteBuffer.decodeBoolean(); // choice tag
        final Request theRequest = 
                RequestServer.createRequest(myDecodeByteBuffer);
        if (theRequest==null) 
        {
            throw new Exception("result of createRequest : theRequest == null");
        }
        if(RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
        {
            RequestNetworkServices.LOGGER.logp(Level.DEBUG,
                getClass().getName(), "decode",
                "received RQID : " + theRequest.getRequestId());
        }
        return theRequest;
    }

    /**
     * Starts the decoding of a received packet: wraps the bytes in the shared decode buffer and
     * peeks the tag without consuming it. The caller switches on the returned tag to call the
     * matching decode method, which reads the same buffer.
     */
    int decodeChoiceTag(final byte[] aData, final int aHostAddress) 
    throws DecodeDataException
    {        
        myDecodeByteBuffer = Codec.createDecodeByteBuffer(aData);
        final int theChoiceTag = myDecodeByteBuffer.peekTag();

        if(RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
        {
            String theLogText = "aData.length : " + aData.length;
            theLogText += " HO : " + aHostAddress;
            theLogText += " " + getTagText(theChoiceTag);
            RequestNetworkServices.LOGGER.logp(Level.DEBUG,
                getClass().getName(), "decodeChoiceTag", theLogText);
        }
        return theChoiceTag;
    }

    /**
     * Maps a tag to its name for logging; for example tag 3 gives "TAG_RESPONSE", and tag 12, past
     * the table, gives "unknown 12".
     */
    static String getTagText(final int choiceTag)
    {
        String tagText = "unknown " + choiceTag;
        if(choiceTag < TAG_TEXT.length)
        {
            tagText = TAG_TEXT[choiceTag];
        }
        return tagText;
    }

    
    /**
     * Prepares a SystemRequest for one destination host: saves its host id list and visibility
     * into the fields, removes the host id list from the request, and narrows the visibility to
     * that host's id. Other request types are left untouched. restoreHostInfo must follow to put
     * the saved values back.
     */
    private void setDestinationHost(final Request aRequest,
        final HostAddress aHostAddress)
    {
        if(aRequest instanceof SystemRequest)
        {
            final SystemRequest theSystemRequest = (SystemRequest)aRequest;
            myHostIdList = theSystemRequest.getHostIdList();
            myVisibility = theSystemRequest.getVisibility();
            theSystemRequest.setHostIdList(null);
            if(myVisibility != null)
            {
                theSystemRequest.setVisibility(myVisibility.
                    getReducedVisibility(aHostAddress.getHostId()));
                if(RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
                {
                    RequestNetworkServices.LOGGER.logp(Level.DEBUG,
                        getClass().getName(), "setDestinationHost",
                        "theSystemRequest : " + theSystemRequest);
                    RequestNetworkServices.LOGGER.logp(Level.DEBUG,
                        getClass().getName(), "setDestinationHost",
                        "reduced visibility : " + theSystemRequest.getVisibility());
                }
            }

        }

    }

    /**
     * Puts back the host id list and visibility saved by the last setDestinationHost call, so the
     * caller's request is unchanged after encoding for a host.
     */
    private void restoreHostInfo(final Request aRequest,
        final HostAddress aHostAddress)
    {
        if(aRequest instanceof SystemRequest)
        {
            final SystemRequest theSystemRequest = (SystemRequest)aRequest;
            theSystemRequest.setHostIdList(myHostIdList);
            theSystemRequest.setVisibility(myVisibility);
        }

    }

    /**
     * Produces a copy of the request as it would be sent to the given host, by encoding it with
     * the host-specific data in place and decoding it again. On any exception the error is logged
     * and null is returned; the original request is restored in both cases.
     */
    Request cloneRequest(Request aRequest, HostAddress aHostAddress)
    {
        Request theCloneRequest = null;
        setDestinationHost(aRequest, aHostAddress);
        try
        {
            // Encoding needs a buffer of myMaxEncodeBufferSize; a larger request ends up in the
            // catch block.
            byte[] theData = new byte[myMaxEncodeBufferSize];
            final EncodeByteBuffer theEBB = Codec.createEncodeByteBuffer(theData);
            
            // encode
            aRequest.encode(theEBB);

            if(RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
            {
                RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().
                    getName(), "cloneRequest", "encoded data size : " +
                    theEBB.getUsedSize());
            }

            // decode
            final DecodeByteBuffer theDecodeByteBuffer = Codec.
                createDecodeByteBuffer(theData);
            theCloneRequest = RequestServer.createRequest(theDecodeByteBuffer);
        }
        catch (Exception e)
        {
            String theLogText = " RQID : " + aRequest.getRequestId();
            RequestNetworkServices.LOGGER.logp(Level.ERROR,
                    getClass().getName(), "cloneRequest", theLogText, e);
        }
        //restore system request information
        restoreHostInfo(aRequest, aHostAddress);
        return theCloneRequest;
    }

    /**
     * Encodes a request for one host into the packets to send. aCodecTag is the base tag; segment
     * tags are derived from it, for example TAG_REQUEST (2) gives first segment 4 and later
     * segments 6, and TAG_RESPONSE (3) gives 5 and 7. Encoding errors are logged and yield an
     * empty array.
     */
    HostSendPacket[] createRequestPackets(Expirable aPacket,
        HostAddress aHostAddress, int aCodecTag)
    {
        Request theRequest = aPacket.getRequest();
        // The request is modified for this host until restoreHostInfo at the end of the method.
        setDestinationHost(theRequest, aHostAddress);
        boolean theDoSegmentation;

        if(theRequest instanceof CommandExecutionRequest)
        {
            final CommandExecutionRequest theCER = (CommandExecutionRequest)theRequest;
            // Commands whose parameter or result is a report, or whose parameter is a byte array,
            // are segmented, as are element search requests; all others go as one packet.
            theDoSegmentation = theCER.getCommandParamType().equals(
                            CommandParamType.REPORT) ||
                        theCER.getCommandResultType().equals(
                            CommandResultType.REPORT) ||
                        theCER.getCommandParamType().equals(
                            CommandParamType.BYTEARRAY);
        }
        else 
        {
            theDoSegmentation = (theRequest instanceof ElementSearchRequest);
        }
        HostSendPacket[] theHostSendPackets;

        try
        {
            if(theDoSegmentation)
            {
                String theLogText = null;
                long theEncodeStartTime = 0;
                long theEncodeTime;
                final int theNumberOfSegments;
                int theDataSize;
                int theZippedDataSize;
                final ArrayList theSegments;

                // A non-zero start time serves as the flag that INFO timing is active for the rest
                // of the method.
                if(RequestNetworkServices.LOGGER.isLoggable(Level.INFO))
                {
                    theEncodeStartTime = System.currentTimeMillis();
                }

                theSegments = new ArrayList();

                // Uncompressed: the request is encoded straight into the segmenting stream, and
                // the returned size is the raw size; the zipped size is marked -1.
                if(myZipMode != SEGMENTATION_ZIPPED)
                {
                    EncodeOutputStream theEOS = Codec.createEncodeOutputStream(mySBAOS);
                    theRequest.encode(theEOS);
                    theDataSize = mySBAOS.toByteArraySegments(theSegments);
                    theZippedDataSize = -1;
                }
                else
                {
                    // Zipped: finish() flushes the remaining compressed data into mySBAOS before
                    // the segments are taken; the deflater reports the size before compression and
                    // mySBAOS the size after.
                    EncodeOutputStream theEOS = Codec.createEncodeOutputStream(myDeflater);
                    theRequest.encode(theEOS);
                    myDeflater.finish();
                    theDataSize = myDeflater.getDataSize();
                    theZippedDataSize = mySBAOS.toByteArraySegments(theSegments);
                }
                // Clears the shared stream so the next segmented encode starts empty.
                mySBAOS.reset();

                theNumberOfSegments = theSegments.size();


                if(theEncodeStartTime != 0)
                {
                    theEncodeTime = System.currentTimeMillis() - theEncodeStartTime;

                    theLogText = "RQID : " + theRequest.getRequestId() + " ";
                    theLogText += ZIP_MODES[myZipMode]
                            + "; NumberOfSegments : " + theNumberOfSegments;
                    theLogText += "; DataSize uncompressed : " +
                            (theDataSize);
                    theLogText += "; segmentation encode time : " + theEncodeTime;
                    theLogText += addKBperS(theDataSize, theEncodeTime);
                    theEncodeStartTime = System.currentTimeMillis();
                }

                // Segment 0 carries the header with the segment count that the receiver's
                // decodeFirstSegment uses to size its collector; segments 1 and up carry their own
                // numbers.
                final ExpirableHostSendPacket[] theExpirableHostSendPackets =
                    new ExpirableHostSendPacket[theNumberOfSegments];

                byte[] theData = (byte[])theSegments.get(0);
                theExpirableHostSendPackets[0] = encodeFirstSegment(theData,
                    aHostAddress, aPacket, theNumberOfSegments, 
                        aCodecTag + OFFSET_FIRST_SEGMENT);
                
                for(int theSegmentNumber = 1; theSegmentNumber < theNumberOfSegments;
                    theSegmentNumber++)
                {
                    theData = (byte[])theSegments.get(theSegmentNumber);
                    theExpirableHostSendPackets[theSegmentNumber] = encodeSegment(theData,
                        aHostAddress, aPacket, theSegmentNumber,
                            aCodecTag + OFFSET_SEGMENT);
                }
                theHostSendPackets = theExpirableHostSendPackets;

                if(theEncodeStartTime != 0)
                {
                    theEncodeTime = System.currentTimeMillis() - theEncodeStartTime;
                    // Compression rate is the saved share of the raw size, e.g. 10000 raw bytes
                    // zipped to 2500 gives 100 - 25 = 75 %; the check on theDataSize avoids
                    // dividing by zero.
                    if(myZipMode != UNCOMPRESSED)
                    {
                        theLogText += "; DataSize compressed : " + 
                            (theZippedDataSize);
                        if(theDataSize > 0)
                        {
                            double theCompressionRate = 100. -
                                theZippedDataSize / (double)theDataSize * 100;
                            theLogText += "; CompressionRate : " + theCompressionRate + " %";
                        }
                    }
                    theLogText += "; packetation encode time : " + theEncodeTime;
                    theLogText += addKBperS(theDataSize, theEncodeTime);
                    RequestNetworkServices.LOGGER.logp(Level.INFO,
                        getClass().getName(), "createRequestPackets", theLogText);
                }
            }  // end segmentation requested
            else
            {
                theHostSendPackets = new ExpirableHostSendPacket[1];
                theHostSendPackets[0] = encodeUnsegmentedRequest(aPacket, aHostAddress,
                        aCodecTag);
            } // end encode unsegmented request
        }  // end try
        catch(EncodeDataException e)
        {
            RequestNetworkServices.LOGGER.logp(Level.ERROR,
                getClass().getName(), "createRequestPackets", "encoding RQID : " +
                theRequest.getRequestId(), e);
            // On failure no packets are returned, so nothing is sent for this host.
            theHostSendPackets = new ExpirableHostSendPacket[0];
        }
        catch(IOException e)
        {
            RequestNetworkServices.LOGGER.logp(Level.ERROR,
                getClass().getName(), "createRequestPackets",
                "Error during closing RNS Deflater", e);
            theHostSendPackets = new ExpirableHostSendPacket[0];
        }
        //restore system request information
        restoreHostInfo(theRequest, aHostAddress);
        return theHostSendPackets;
    }


    /**
     * Bytes per millisecond equal thousands of bytes per second, e.g. 50000 bytes in 20 ms gives
     * 2500.0 KB/s. A time of zero returns an empty string instead of dividing by zero.
     */
    private String addKBperS(final int aDataSize, final long aTime)
    {
        if(aTime > 0)
        {
            final double theKBperS = (double)aDataSize / aTime;
            return "  // " + theKBperS + " KB/s";
        }
        return RNS_Codec.EMPTY_LOGINFO;
    }

    /**
     * Encodes the choice tag and the whole request into a buffer of the maximum packet size, then
     * copies only the used bytes so the packet is no larger than its content.
     */
    HostSendPacket encodeUnsegmentedRequest(final Expirable aPacket,
        final HostAddress aHostAddress, final int aCodecTag)
            throws EncodeDataException
    {
        byte[] theData = new byte[myMaxEncodeBufferSize];
        final EncodeByteBuffer theEBB = Codec.createEncodeByteBuffer(theData);
        theEBB.encodeBoolean(aCodecTag, true); // choice tag

        aPacket.getRequest().encode(theEBB);
        final byte[] theEncodedData = new byte[theEBB.getUsedSize()];
        System.arraycopy(theData, 0, theEncodedData, 0, theEncodedData.length);
        theData = theEncodedData;

        String theLogInfo = RNS_Codec.EMPTY_LOGINFO;
        if(RequestNetworkServices.LOGGER.isLoggable(Level.INFO))
        {
            final EposObjectId theRequestId =
                aPacket.getRequest().getRequestId();
            theLogInfo = "UnsegmentedRequest RQID : " + theRequestId;
        }
        return new ExpirableHostSendPacket(theData, aHostAddress, aPacket,
            theLogInfo);
    }

    /**
     * Builds a later segment packet: segment number under the segment tag, request id, then the
     * data chunk. The buffer is the chunk size plus 24 bytes of room for these header fields.
     */
    ExpirableHostSendPacket encodeSegment(final byte[] aData, final HostAddress aHostAddress,
        final Expirable aPacket,
        final int aSegmentNumber, final int aCodecTag) throws EncodeDataException
    {
        final byte[] theData = new byte[aData.length + 24];
        final EncodeByteBuffer theEBB = Codec.createEncodeByteBuffer(theData);
        theEBB.encodeUnsigned(aCodecTag, aSegmentNumber);

        final EposObjectId theRequestId = 
                aPacket.getRequest().getRequestId();
        theRequestId.encode(theEBB);
        theEBB.encodeOctetString(aCodecTag, aData);

        String theLogInfo = RNS_Codec.EMPTY_LOGINFO;
        if(RequestNetworkServices.LOGGER.isLoggable(Level.INFO))
        {
            theLogInfo = "segment " + aSegmentNumber + " RQID : " + theRequestId;
        }
        return new ExpirableHostSendPacket(theData, aHostAddress, aPacket,
            theLogInfo);
    }

    /**
     * Builds the first segment packet: long-execution flag, total segment count, request id, then
     * the first chunk, the order decodeFirstSegment reads. The buffer allows 26 extra bytes for
     * the header.
     */
    ExpirableHostSendPacket encodeFirstSegment(final byte[] aData,
        final HostAddress aHostAddress, final Expirable aPacket,
        final int aNumberOfSegments, final int aCodecTag)
        throws EncodeDataException
    {
        final byte[] theData = new byte[aData.length + 26]; 
        final EncodeByteBuffer theEBB = Codec.createEncodeByteBuffer(theData);
        theEBB.encodeBoolean(aCodecTag, aPacket.getRequest().isLongExecution());
        theEBB.encodeUnsigned(aCodecTag, aNumberOfSegments);

        final EposObjectId theRequestId =
            aPacket.getRequest().getRequestId();
        theRequestId.encode(theEBB);
        theEBB.encodeOctetString(aCodecTag, aData);

        String theLogInfo = RNS_Codec.EMPTY_LOGINFO;
        if(RequestNetworkServices.LOGGER.isLoggable(Level.INFO))
        {
            theLogInfo = "first segment RQID : " + theRequestId;
        }
        return new ExpirableHostSendPacket(theData, aHostAddress, aPacket,
            theLogInfo);
    }

    /**
     * Accepts only UNCOMPRESSED or SEGMENTATION_ZIPPED; any other value leaves the current mode
     * unchanged. The mode applies to both encoding and decoding of segmented requests.
     */
    void setZipMode(int aZipMode)
    {
        if((aZipMode == UNCOMPRESSED) || (aZipMode == SEGMENTATION_ZIPPED))
        {
            myZipMode = aZipMode;
        }
        else
        {
            aZipMode = UNCOMPRESSED;
        }
    }
}
