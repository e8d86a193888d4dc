package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.exceptions.PanelContentDownloaderException;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.impl.TftpPacket;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.impl.TftpReadSession;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.impl.TftpSession;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.impl.TftpWriteSession;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderResourceKeys;
import com.siemens.fsp.turia.jobsfw.background.BaseBackgroundWork;
import com.siemens.fsp.turia.jobsfw.plugin.JobsFWUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The background worker providing the TFTP server for content download from FS20 station.
 *
 */
public class TftpServer extends BaseBackgroundWork implements PanelContentDownloaderUtils.MessageProvider {
    /** The logger. */
    private static final Log LOGGER = LogFactory.getLog(PanelContentDownloaderPlugin.getDefault(), TftpServer.class);
    private static final String LOG_MSG_FROM = " from ";

    /** Size of data buffer. */
    private static final int BUFFER_SIZE = 8 * 1024;
    /** The TFTP server port. */
    public static final int TFTP_SERVER_PORT = 50069;
    private static final int TFTP_REQUEST_TIMEOUT = 1000;
    /** The TFTP working directory. */
    private final URL workingDirectory;
    /** The IP address of server. */
    private final InetAddress serverIpAddress;
    /** The active TFTP sessions. */
    private final List<TftpSession> sessionList = new ArrayList<>();
    private final FS20StationIPAddressManager ipAddressManager;
    private final AtomicBoolean isStarted = new AtomicBoolean(false);
    private long sessionTimeoutTimestamp = Long.MAX_VALUE;

    /**
     * Method TftpServer constructor.
     *
     * @param serverIpAddress   The IP address of server.
     * @param workingDirectory  The local working directory.
     * @param ipAddressManager  The FS20 station IP address manager. It may be used to determine accepted IP addresses for
     *                          incoming requests.
     * @param family            The family of this job.
     */
    public TftpServer(InetAddress serverIpAddress, URL workingDirectory, FS20StationIPAddressManager ipAddressManager,
            Object family) {
        super("TFTPServer-" + serverIpAddress.getHostAddress(), family);
        this.workingDirectory = workingDirectory;
        this.serverIpAddress = serverIpAddress;
        this.ipAddressManager = ipAddressManager;
    }

    /**
     * Returns a boolean indicating if this TFTP server is started
     *
     * @return a boolean indicating if this TFTP server is started
     */
    public boolean isStarted() {
        return isStarted.get();
    }

    @Override
    protected IStatus work() {
        // The socket is bound to one address and a fixed port, so only one server per address can
        // run; a BindException here ends the job quietly via cancel() instead of reporting an
        // error status.
        try (DatagramSocket serverSocket = new DatagramSocket(TFTP_SERVER_PORT, serverIpAddress)) {

            // The receive timeout doubles as the tick for session timeout handling: with no
            // traffic, receive() throws SocketTimeoutException about once per second and
            // retransmit/abort checks still run.
            serverSocket.setSoTimeout(TFTP_REQUEST_TIMEOUT);
            if (LOGGER.isDebugEnabled()) {
                // $NON-NLS-LOGMSG$
                LOGGER.debug(".work: started on " + serverSocket.getLocalSocketAddress() + ", "
                        + workingDirectory + "...");
            }
            isStarted.set(true);
            int timeoutCounterTftp = 0;
            int requestReceiveCounter = 0;
            sessionTimeoutTimestamp = System.currentTimeMillis();
            while (!isCancelled()) {
                try {
                    // Create new data packet
                    DatagramPacket packet = new DatagramPacket(new byte[BUFFER_SIZE], BUFFER_SIZE);
                    // Receive next packet
                    serverSocket.receive(packet);
                    // Both stay null when the server was cancelled during receive(); the cancelled
                    // branch below then logs a null address and leaves the loop.
                    InetAddress sessionIPAddress = null;
                    TftpSession existingSession = null;
                    // Cancellation is checked again after the blocking receive(), because cancel()
                    // can arrive while the thread waits for a packet.
                    if (!isCancelled()) { // a packet received after cancellation is not processed
                        PanelContentDownloaderUtils.logCounter(LOGGER, "work", requestReceiveCounter++,
                                this, packet);
                        timeoutCounterTftp = 0;
                        // Retrieve IP address of sender
                        sessionIPAddress = packet.getAddress();
                        // Without an address manager every sender is accepted; a rejected sender
                        // gets no reply and no session.
                        if (ipAddressManager != null && !ipAddressManager.isAcceptedClientIPAddress(sessionIPAddress)) {
                            // $NON-NLS-LOGMSG$
                            LOGGER.error(".work: not accepted client IP address " + sessionIPAddress);
                            // continue immediately to next loop and ignore next code
                            continue;
                        }

                        // Sessions are keyed by client IP address only, so a second transfer from
                        // the same host while one is active is handed to the existing session
                        // instead of opening a new one.
                        existingSession = getSession(sessionIPAddress);
                    }

                    if (isCancelled()) {
                        LOGGER.warn(".work: Canceled TFTP server ignores request from " + sessionIPAddress);
                        break;

                    } else if (existingSession == null) {
                        // New client => create new read/write TFTP session
                        existingSession = createSession(serverSocket, packet);

                    } else if (!existingSession.isTerminated()) {
                        // delegate packet to existing session
                        existingSession.process(packet);
                    }
                    // close terminated session and renew session timeout counter
                    if (existingSession != null && existingSession.isTerminated()) {
                        // A terminated session is removed right away, so the next packet from that
                        // address starts a new session; restarting the timestamp postpones the
                        // next timeout sweep by one interval.
                        closeSession(sessionIPAddress);
                        sessionTimeoutTimestamp = System.currentTimeMillis();
                    }

                    // Check for session timeout at least every 1s to ensure detection for all active sessions
                    if (System.currentTimeMillis() - sessionTimeoutTimestamp > TFTP_REQUEST_TIMEOUT) {
                        handleSessionTimeout();
                    }

                } catch (SocketTimeoutException ste) {
                    // $NON-NLS-LOGMSG$
                    PanelContentDownloaderUtils.logCounter(LOGGER, "work", timeoutCounterTftp++,
                            " timeout (" + getNumberOfActiveSessions() + " sessions)...");
                    // Resetting this counter after an idle period lets logCounter treat the next
                    // burst of packets as new.
                    requestReceiveCounter = 0; // count following packets again
                    handleSessionTimeout();

                } catch (IOException ioe) {
                    // A BindException is treated as a shutdown signal rather than a failure; any
                    // other I/O error ends the job with an error status.
                    if (ioe instanceof BindException) {
                        // $NON-NLS-LOGMSG$
                        LOGGER.warn(".work: BindException " + ioe);
                        cancel();

                    } else {
                        // $NON-NLS-LOGMSG$
                        LOGGER.error(".work: IOException " + ioe);
                        // Returning here still runs the finally block, so every open session is
                        // closed before the job ends.
                        return JobsFWUtils.createStatus(getName(), ioe);
                    }
                }
            }

        } catch (SocketException se) {
            if (se instanceof BindException) {
                // $NON-NLS-LOGMSG$
                LOGGER.warn(".work: BindException " + se);
                cancel();

            } else {
                // $NON-NLS-LOGMSG$
                LOGGER.error(".work: SocketException " + se);
                return JobsFWUtils.createStatus(getName(),
                        new PanelContentDownloaderException(se, PanelContentDownloaderResourceKeys.ERROR_CREATING_TFTP_SERVER));
            }

        } finally {
            // Runs on every exit path, including cancellation and errors, so file and session
            // resources never outlive the server socket.
            closeAllSessions();
            LOGGER.debug(".work: finished on " + serverIpAddress);
        }
        return Status.OK_STATUS;
    }

    /**
     * Check the timeout of all sessions and handle retransmit or abort actions for timed out requests.
     */
    private void handleSessionTimeout() {
        // The same timestamp is passed to every session below, so all of them are judged against
        // one moment in this sweep.
        sessionTimeoutTimestamp = System.currentTimeMillis();

        // work on a local copy of sessionList since closeSession removes sessions from the list
        final List<TftpSession> activeSessions = new ArrayList<>(sessionList);
        // iterate on session list and close/remove client if nothing was received since a timeout,
        // or resend last packet after a retransmit timeout
        for (TftpSession session : activeSessions) {
            if (!session.isTerminated() && !isCancelled()) {
                // Abort is checked before retransmit, so a session that has been silent past its
                // abort limit is closed rather than sent its last packet again.
                if (session.isAbortTimeout(sessionTimeoutTimestamp)) {
                    // closeSession removes current session from list
                    // $NON-NLS-LOGMSG$
                    LOGGER.warn(".handleSessionTimeout: Aborting inactive session for "
                            + session.getClientIPAddress() + "!");
                    closeSession(session.getClientIPAddress());

                } else if (session.isRetransmitTimeout(sessionTimeoutTimestamp)) {
                    try {
                        session.retransmit(sessionTimeoutTimestamp);
                    } catch (IOException ee) {
                        // $NON-NLS-LOGMSG$
                        LOGGER.warn(".work: IOException " + ee);
                        // otherwise ignored
                    }
                }
            }
        }
    }

    /**
     * Count the active sessions.
     * @return int number of active, non-terminated sessions
     */
    private int getNumberOfActiveSessions() {
        int sessionNumber = 0;
        for (TftpSession session : sessionList) {
            if (!session.isTerminated() && !isCancelled()) {
                sessionNumber++;
            }
        }
        return sessionNumber;
    }

    /**
     * Get message for received packet.
     *
     * @param request        The received packet.
     * @return The message or empty string.
     * @see PanelContentDownloaderUtils.MessageProvider
     */
    @Override
    public String getMessage(Object request) {
        String message = "";
        // The request data e.g. " request received with 30 bytes from sender:port: RRQ xyz.txt"
        if (request instanceof DatagramPacket) {
            final DatagramPacket packet = (DatagramPacket) request;
            message = new StringBuilder().append(" request received with ").append(packet.getLength())
                    .append(" bytes").append(LOG_MSG_FROM).append(packet.getSocketAddress()).append(": ")
                    .append(TftpPacket.getProtocol(packet)).toString();
        }
        return message;
    }

    /**
     * Create TFTP session for new client.
     *
     * @param serverSocket     The server socket.
     * @param packet           The current datagram packet from client.
     * @return The new created session or <code>null</code> if session could not be established.
     * @throws IOException In case of any IO error.
     */
    private TftpSession createSession(final DatagramSocket serverSocket, DatagramPacket packet) throws IOException {
        TftpSession session = null;
        // Only read (1) and write (2) requests open a session; the kind values follow TFTP
        // opcodes, and any other packet from an unknown client is logged and dropped, leaving the
        // result null.
        int requestType = TftpPacket.getKind(packet);
        switch (requestType) {
            case TftpPacket.RRQ: // read request
                LOGGER.debug(".createSession: create TFTP read session " + TftpPacket.getProtocol(packet));
                session = new TftpReadSession(serverSocket, packet, workingDirectory);
                sessionList.add(session);
                break;

            case TftpPacket.WRQ: // write request
                LOGGER.debug(".createSession: create TFTP write session " + TftpPacket.getProtocol(packet));
                session = new TftpWriteSession(serverSocket, packet);
                sessionList.add(session);
                break;

            // An ACK from a client with no session usually follows a session that was already
            // closed or aborted, so it is logged at debug level only.
            case TftpPacket.ACK: // acknowledgement
                // $NON-NLS-LOGMSG$
                LOGGER.debug(".createSession: ignoring ACK request with number "
                        + TftpPacket.getNumber(packet) + LOG_MSG_FROM + packet.getAddress());
                break;

            case TftpPacket.ERROR: // error
                // $NON-NLS-LOGMSG$
                LOGGER.warn(".createSession: ignoring unexpected ERROR code " + TftpPacket.getErrorCode(packet)
                        + ", message " + TftpPacket.getErrorMessage(packet) + LOG_MSG_FROM + packet.getAddress());
                break;

            default:
                // $NON-NLS-LOGMSG$
                LOGGER.warn(".createSession: ignoring unexpected request " + TftpPacket.getProtocol(packet)
                        + LOG_MSG_FROM + packet.getAddress());
                break;
        }
        return session;
    }

    /**
     * Get session for client specified by IP address.
     *
     * @param sessionIPAddress     The IP address of the client.
     * @return The session or <code>null</code> if no session exists for the specified client.
     */
    private TftpSession getSession(InetAddress sessionIPAddress) {
        for (TftpSession session : sessionList) {
            if (session.getClientIPAddress().equals(sessionIPAddress)) {
                return session;
            }
        }
        return null;
    }

    /**
     * Close session for client specified by IP address.
     *
     * @param sessionIPAddress     The IP address of the client.
     */
    private void closeSession(InetAddress sessionIPAddress) {
        // $NON-NLS-LOGMSG$
        LOGGER.debug(".closeSession: Closing for " + sessionIPAddress);
        TftpSession session = getSession(sessionIPAddress);
        // Assumes a session exists for this address; both callers pass an address whose session is
        // present in the list.
        session.closeResources();
        sessionList.remove(session);
    }

    /**
     * Close all remaining sessions.
     */
    private void closeAllSessions() {
        // Used only from the finally block of work(), on the worker thread, so the list is not
        // changed while this loop runs.
        for (TftpSession session : sessionList) {
            // $NON-NLS-LOGMSG$
            LOGGER.warn(".closeAllSessions: Closing remaining session " + PanelContentDownloaderUtils.getString(session));
            session.closeResources();
        }
        sessionList.clear();
    }

}
