/*
 * Gathers the byte segments of one segmented request into slots indexed by segment number, and
 * counts down how many are still missing. Segment 0 arrives with the constructor and later
 * segments arrive through addSegment. Once the count reaches zero, getRequest cancels the timeout
 * timer and has the codec rebuild the request from all slots. If the timer fires first, run takes
 * the collector out of the shared list it was handed at construction. Timing is recorded only when
 * INFO logging was enabled at construction, and it is summed over accumulateTime and getRequest
 * calls.
 */
package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickTimer;
import com.siemens.fsp.quickstep.kernel.QuickTimerTask;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;

/**
 * Collector of segmented requests for the receiver. Collects the segments of a request and decodes them to a request
 * when all segments have been received. On timeout the collector removes itself from the list of segmented packets.
 */
final class SegmentCollector extends QuickTimerTask
{
    private final EposObjectId myRequestId;

    /**
     * Each slot starts as a zero-length array, and a zero length marks a segment not yet received;
     * for this reason addSegment refuses empty data.
     */
    private final byte[][] myByteArrays;

    /**
     * Starts at the segment count and drops by one per accepted segment; zero means complete.
     */
    private int mySegmentsToReceive;

    private final ArrayList myListOfSegmentedPackets;

    private final QuickTimer myTimer;

    /**
     * Stays 0 unless INFO logging is on at construction; getRequest tests for nonzero to decide
     * whether to log the total time.
     */
    long myStartTime;

    long myTimeSum;

    SegmentCollector(int anExecutionDelay, int aNumberOfSegments, EposObjectId aRequestId, byte[] aData,
            ArrayList aListOfSegmentedPackets, SynchronizedScope aScope)
    {
        super(aScope);

        if (RequestNetworkServices.LOGGER.isLoggable(Level.INFO))
        {
            myTimeSum = 0L;

            myStartTime = System.currentTimeMillis();
        }

        myRequestId = aRequestId;
        // Creates one empty array per segment, for example three zero-length slots for three
        // segments.
        myByteArrays = new byte[aNumberOfSegments][0];
        myListOfSegmentedPackets = aListOfSegmentedPackets;

        // The timer starts before any further segment arrives, so the whole request must be
        // collected within anExecutionDelay or run fires.
        myTimer = Kernel.getTaskScheduler().newTimer(getClass().getName(), this);
        myTimer.scheduleRelative(anExecutionDelay);

        // Must be set before addSegment(0) below; if it were assigned afterwards, it would
        // overwrite the decrement made for the first segment.
        mySegmentsToReceive = aNumberOfSegments;

        if (RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
        {
            RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "SegmentCollector",
                    "RQID : " + myRequestId + " ; NumberOfSegments : " + aNumberOfSegments + " ; SegmentsToReceive : "
                            + mySegmentsToReceive);
        }

        // A one-segment request is complete at once: the count goes from 1 to 0 here.
        addSegment(0, aData);
    }

    boolean isComplete()
    {
        return mySegmentsToReceive == 0;
    }

    /**
     * Returns null while segments are missing, so callers must check for null; when complete, it
     * decodes every slot and throws if the codec yields nothing.
     */
    Request getRequest(RNS_Codec aCodec, long aStartTime) throws Exception
    {
        Request theRequest = null;

        if (isComplete())
        {
            // Cancelling the timer keeps run from removing a collector whose request has already
            // been assembled.
            myTimer.cancel();

            if ((theRequest = aCodec.decodeSegmentedRequest(myByteArrays)) == null)
            {
                throw new Exception("result of createRequest : theRequest == null; RQID : " + myRequestId);
            }

            if (myStartTime != 0)
            {
                // Adds the time since aStartTime to whatever accumulateTime has already summed for
                // earlier segments.
                myTimeSum += System.currentTimeMillis() - aStartTime;

                final String theLogText = "received RQID : " + theRequest.getRequestId() + " ; time : " + myTimeSum;

                RequestNetworkServices.LOGGER.logp(Level.INFO, getClass().getName(), "getRequest", theLogText);
            }
        }

        return theRequest;
    }

    EposObjectId getRequestId()
    {
        return myRequestId;
    }

    /**
     * Bad input is logged at ERROR and ignored, without touching the count: a number outside
     * 0..length-1 (with 3 segments, number 3 is refused), empty data, or a segment already
     * received.
     */
    void addSegment(int aSegmentNumber, byte[] aData)
    {
        if (aSegmentNumber < 0 || aSegmentNumber >= myByteArrays.length)
        {
            RequestNetworkServices.LOGGER.logp(Level.ERROR, getClass().getName(), "addSegment", "RQID : " + myRequestId
                    + " ; SegmentNumber out of range : " + aSegmentNumber + " ; NumberOfSegments : "
                    + myByteArrays.length);
        }
        else if (aData.length == 0)
        {
            RequestNetworkServices.LOGGER.logp(Level.ERROR, getClass().getName(), "addSegment", "RQID : " + myRequestId
                    + " ; data length is 0; SegmentNumber : " + aSegmentNumber);
        }
        else
        {
            // A non-empty slot means a duplicate, so the count is decremented at most once per
            // slot.
            if (myByteArrays[aSegmentNumber].length == 0)
            {
                myByteArrays[aSegmentNumber] = aData;

                mySegmentsToReceive--;

                if (RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG))
                {
                    RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "addSegment", "RQID : "
                            + myRequestId + " ; SegmentNumber : " + aSegmentNumber + " ; SegmentsToReceive : "
                            + mySegmentsToReceive);
                }
            }
            else
            {
                RequestNetworkServices.LOGGER.logp(Level.ERROR, getClass().getName(), "addSegment", "RQID : "
                        + myRequestId + " ; already received SegmentNumber : " + aSegmentNumber);
            }
        }
    }

    /**
     * Called by the timer when the delay elapses before the collector is complete.
     */
    public void run(QuickTimer aQuickTimer, boolean anIsExecutedOnTimeChange)
    {
        myListOfSegmentedPackets.remove(this);
    }

    void accumulateTime(long aStartTime)
    {
        // Unlike getRequest, this adds the time whether or not logging is enabled.
        myTimeSum += System.currentTimeMillis() - aStartTime;
    }
}
