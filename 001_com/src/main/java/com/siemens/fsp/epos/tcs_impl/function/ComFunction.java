package com.siemens.fsp.epos.tcs_impl.function;

import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.net.TCSPacket;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.kernel.DelayedExecution;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.io.UnsupportedEncodingException;

/**
 * This class is the super class for all PC communication function classes to be implemented for PC
 * communication with EPOS. The class extends the generic class 'Task'. If a new PC communication
 * function is to be implemented, the new class has to be derived from this class.
 * 
 *
 */
public abstract class ComFunction extends Task {

    protected static final String ENCODING = "UTF-8";
    public final static int HEADER_SIZE = 300;

    /**
     * Standard logger.
     */
    protected static Logger log = ToolCommunicationServiceImpl.getLogger();
    protected static Logger securityLogger = ToolCommunicationServiceImpl.getSecurityLogger();
    protected static int reScheduleDelayTime = ToolCommunicationServiceImpl.getReScheduleDelayTime();

    protected final Request request;
    protected int functionID = 0;
    protected byte[] receivedData = null;

    private int retryTestCtr = 0;
    /**
     * This is read once for all functions. The counter below is kept per instance, so each
     * function fails its own first two attempts.
     */
    private static boolean retryTest = ToolCommunicationServiceImpl.isSendTestMode();
    private static final int RETRY_TEST_LIMIT = 2;

    private String tcsLoggingForReSend = null;
    private byte[] encodedTCSPacketForReSend = null;

    /** pending delayed execution of this task */
    private DelayedExecution delayedExecution = null;

    /**
     * Class constructor.
     * 
     * @param request the request object.
     * @param functionID the unique identifier for this function.
     */
    public ComFunction(Request request, int functionID) {
        // Every function runs in the shared TCS scope, which is null until initQuicklet has run.
        super(ToolCommunicationServiceImpl.getTCSScope());
        this.request = request;
        this.functionID = functionID;
    }

    /**
     * Implement to have a method which is called at run time. This is the starting point of a task.
     */
    public void run() {
    }

    /**
     * Sets the received data.
     */
    public void setData(byte[] data) {
        this.receivedData = data;
    }

    /**
     * This method is called when the task is successfully executed
     * 
     * @return cleanup time
     */
    public int finish() {
        // The value returned is the cleanup time handed to the task framework.
        return TCSFunctionSet.OK_CODE;
    }

    /**
     * This method is called when the task has been cancelled.
     */
    public void cancel() {
    }

    /**
     * Call this method, if the task shall be rescheduled with default delay time.
     */
    public final void reschedule() {
        // Any pending run is cancelled first, so at most one delayed execution of this task is
        // outstanding at a time.
        if (delayedExecution != null) {
            delayedExecution.cancel();
        }
        delayedExecution = Kernel.getTaskScheduler().schedule(this, reScheduleDelayTime);
    }

    public final void reschedule(int delayTime) {
        if (delayedExecution != null) {
            delayedExecution.cancel();
        }
        delayedExecution = Kernel.getTaskScheduler().schedule(this, delayTime);
    }

    public final int getFunctionID() {
        return functionID;
    }

    /**
     * Sends a String to the remote peer. The encoding used to parse the string is: UTF-8.
     * 
     * @param functionID the packet identifier.
     * @param data the data to send.
     */
    public final boolean send(int functionID, String data) {

        byte[] message = null;
        // A null string is sent as an empty payload rather than being rejected.
        if (data != null) {
            try {
                message = data.getBytes(ENCODING);
            }
            catch (UnsupportedEncodingException e) {
                log.logp(Level.ERROR, "ComFunction", "send",
                        "UTF-8 Codepage not supported, use default codepage for communication");
                // This fallback uses the platform default charset, so the receiver may decode the
                // bytes differently from UTF-8.
                message = data.getBytes();
            }
        }
        else {
            message = new byte[0];
        }

        return send(functionID, message);
    }

    /**
     * Sends a byte array to the remote peer.
     * 
     * @param functionID the packet identifier.
     * @param data the data to send.
     */
    public final boolean send(int functionID, byte[] data) {

        boolean done = false;

        TCSPacket tcsPacket = new TCSPacket(request.getRequestID(), functionID, data);

        String tcsLogging = null;
        // The protocol log text is built only at DEBUG level. Otherwise it stays null, including
        // in the copy kept for reSend.
        if (log.isLoggable(Level.DEBUG)) {
            tcsLogging = tcsPacket.getProtocolLogging(request.getSession().getHostID());
        }

        byte[] encodedTCSPacket = new byte[0];
        try {
            // The packet is encoded against the current send data packet size. A later setMTU does
            // not re-encode a packet already kept for reSend.
            encodedTCSPacket = TCSPacket.encode(tcsPacket, ToolCommunicationServiceImpl.getSendDataPacketSize());
        }
        catch (EncodeDataException e) {
            log.logp(Level.ERROR, "ComFunction", "send", "EncodeDataException " + e);
        }

        // bypass this send call for test only --> block sending only 2 times
        if (retryTest && (retryTestCtr < RETRY_TEST_LIMIT)) {
            retryTestCtr++;
            done = false;
        }
        else {
            done = request.getSession().send(encodedTCSPacket);
        }

        if (done) {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, "ComFunction", "send:                ", tcsLogging);
            }
            // A successful send clears the resend copy and resets the test counter. The next
            // function packet then starts fresh.
            encodedTCSPacketForReSend = null;
            tcsLoggingForReSend = null;
            retryTestCtr = 0;
        }
        else {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, "ComFunction", "send:   (not done)   ", tcsLogging);
            }
            // A failed send keeps the encoded bytes so reSend can retry without encoding again. A
            // later failed send replaces this copy.
            encodedTCSPacketForReSend = encodedTCSPacket;
            tcsLoggingForReSend = tcsLogging;

        }
        return done;
    }

    /**
     * Re-Send a byte array to the remote peer.
     * 
     * 
     */
    public final boolean reSend() {

        // With nothing pending, reSend reports success, so callers can call it without checking
        // first.
        boolean done = true;
        if (encodedTCSPacketForReSend != null) {


            // bypass this send call for test only --> block sending only 2 times
            if (retryTest && (retryTestCtr < RETRY_TEST_LIMIT)) {
                retryTestCtr++;
                done = false;
            }
            else {
                done = request.getSession().send(encodedTCSPacketForReSend);
            }

            if (done) {
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, "ComFunction", "reSend:              ", tcsLoggingForReSend);
                }
                encodedTCSPacketForReSend = null;
                tcsLoggingForReSend = null;
                retryTestCtr = 0;
            }
            else {
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, "ComFunction", "reSend: (not done)   ", tcsLoggingForReSend);
                }
            }
        }
        return done;
    }

}
