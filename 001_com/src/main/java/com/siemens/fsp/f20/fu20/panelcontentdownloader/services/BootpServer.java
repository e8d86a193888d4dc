package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.exceptions.PanelContentDownloaderException;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.impl.BootpPacket;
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

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Provides a service to send all client a new IP-address, which are in a boot state.
 *
 */
public class BootpServer extends BaseBackgroundWork {

    /** Logger */
    private static final Log logger = LogFactory.getLog(PanelContentDownloaderPlugin.getDefault(), BootpServer.class);
    /** Receive timeout of the BOOTP server socket */
    private static final int BOOTP_SESSION_TIMEOUT = 1000;
    /** Broadcast address the BOOTP reply is sent to */
    private static final String BROADCAST_IP_ADDRESS = "255.255.255.255";
    /** The host name, which is transmitted within the BOOTP response to the clients  */
    private static final String HOST_NAME = "FS20-SWUpdate";
    /**BOOTP communication port FS20 side*/
    private static final int BOOTP_SERVER_PORT = 50067;
    /**BOOTP communication port client side*/
    private static final int BOOTP_CLIENT_PORT = 50068;
    /**Receive buffer size*/
    private static final int BUFFER_SIZE = 1024;
    /**Server IP address (the NIC's) */
    private final InetAddress serverIpAddress;
    /** IP-address of last Accepted client, {@code null} if there is none yet */
    private InetAddress lastClientIPAddress = null;
    /** Assigns the IP-addresses for the FS20 stations */
    private final FS20StationIPAddressManager ipAddressManager;

    /**
     * Provides a service to send all client a new IP-address, which are in a boot state.
     *
     * @param serverIpAddress
     *            IP-address to be used
     * @param clientIpAddressManager
     *            IP-Address manager.
     * @param aFamily
     *            job family, see {@link BaseBackgroundWork}
     */
    public BootpServer(final InetAddress serverIpAddress, final FS20StationIPAddressManager clientIpAddressManager,
            final Object aFamily) {
        // The job name carries the host address, so each network interface gets its own job; this
        // dereferences serverIpAddress before the null assertion below can report it.
        super("BOOTPServer-" + serverIpAddress.getHostAddress(), aFamily);
        this.serverIpAddress = serverIpAddress;
        this.ipAddressManager = clientIpAddressManager;
        org.eclipse.core.runtime.Assert.isNotNull(serverIpAddress, "serverIpAddress == null");
        org.eclipse.core.runtime.Assert.isNotNull(clientIpAddressManager, "ipAddressManager == null");
    }

    @Override
    protected IStatus work() {
        DatagramSocket serverSocket = null;
        try {
            // Binding to the given address rather than the wildcard keeps one server per
            // interface, as several servers may share one address manager.
            serverSocket = new DatagramSocket(BOOTP_SERVER_PORT, serverIpAddress);
            // The one-second receive timeout lets the loop check isCancelled() at least once a
            // second even when no client sends anything.
            serverSocket.setSoTimeout(BOOTP_SESSION_TIMEOUT);

            logger.debug(new StringBuilder().append(".work: started on ").append(serverSocket.getLocalSocketAddress())
                    .toString());

            int counterTimeout = 0;
            // One buffer is reused for every request; a BOOTP message larger than 1024 bytes is
            // cut off by the socket.
            final DatagramPacket bootpRequestBuffer = new DatagramPacket(new byte[BUFFER_SIZE], BUFFER_SIZE);
            while (!isCancelled()) {
                try {
                    // wait for a BOOTP client request on the socket configured before,
                    // at most for the session timeout
                    serverSocket.receive(bootpRequestBuffer);
                    // getData() returns the whole 1024-byte array, not only the received length,
                    // so bytes left from an earlier, longer datagram can still be in it.
                    final BootpPacket bootpRequest = new BootpPacket(bootpRequestBuffer.getData());
                    if (logger.isDebugEnabled()) {
                        logger.debug(new StringBuilder().append(".work: BOOTP request received from ")
                                .append(bootpRequestBuffer.getSocketAddress()).append(": ").append(bootpRequest)
                                .append(" ,request.transationId=").append(bootpRequest.getTransactionId()).toString());
                    }

                    // The timeout counter only numbers the trace lines and is reset on every
                    // received datagram, whatever its opcode.
                    counterTimeout = 0;
                    // is it a "boot request" from client?
                    if (1 == bootpRequest.getOpcode()) {

                        // communication with router allowed?
                        if (0 == bootpRequest.getHopCount()) {
                            // send the boot response (=BOOTP reply) with the assigned
                            // new IP address = yourIP to the client
                            final InetAddress newClientIPAddress = ipAddressManager.getFS20StationIPAddress(
                                    serverIpAddress, lastClientIPAddress, bootpRequest.getClientHWAddress());
                            // A null address means no reply is sent and lastClientIPAddress stays
                            // as it was.
                            if (null != newClientIPAddress) {
                                // store new IP address for possible next client
                                lastClientIPAddress = newClientIPAddress;

                                // send the BOOTP reply to the client
                                sendBootReply(serverSocket, bootpRequest, newClientIPAddress, HOST_NAME);
                            }
                        } else {
                            // Requests that passed a relay agent (hop count above zero) are logged
                            // and dropped, so only clients on the same link get an address.
                            logger.warn(new StringBuilder().append(".work: hop count ").append(bootpRequest.getHopCount())
                                    .append("; communication with router not allowed").toString());
                        }
                    }
                } catch (SocketTimeoutException e) {
                    // no request received within the timeout
                    if (logger.isTraceEnabled()) {
                        // The counter is only incremented while trace logging is on.
                        logger.trace(new StringBuilder().append(".work: #").append(counterTimeout++)
                                .append(" timeout - no request received, retrying...").toString());
                    }
                } catch (IOException e) {
                    // A BindException here cancels the job; continue then re-checks isCancelled()
                    // and leaves the loop, ending with OK status rather than an error.
                    if (e instanceof BindException) {
                        logger.warn(new StringBuilder().append(".work: BindException ").append(e).toString());
                        cancel();
                        continue;
                    } else {
                        logger.error(new StringBuilder().append(".work: IOException ").append(e).toString());
                        // Any other I/O error, including a failed reply send, ends the job with an
                        // error status; the finally block still closes the socket.
                        return JobsFWUtils.createStatus(getName(), e);
                    }
                }
            }
        } catch (SocketException  e)   {
        	// A port already in use at socket creation is treated as a cancel with OK status, not
        	// as an error.
        	if (e instanceof BindException) {
                logger.warn(new StringBuilder().append(".work: BindException ").append(e).toString());
                cancel();
        	} else { 
        		logger.error(new StringBuilder().append(".work: SocketException ").append(e).toString());
        		return JobsFWUtils.createStatus(getName(), new PanelContentDownloaderException(e,
                    PanelContentDownloaderResourceKeys.ERROR_CREATING_BOOTP_SERVER));
         	}
         }finally {
            // The socket is null when the constructor threw, so it is only closed if it was
            // created.
            if (null != serverSocket) {
                serverSocket.close();
            }
            logger.debug(new StringBuilder().append(".work: finished on ").append(serverIpAddress.getHostAddress())
                    .toString());
        }

        // Reached after cancellation or a bind failure.
        return Status.OK_STATUS;
    }

    /**
     * Sends the boot response (=BOOTP reply) with the assigned new IP address = newClientIP to the client.
     *
     * @param serverSocket
     *            The socket to send on.
     * @param request
     *            The request from the BOOTP client, after the <code>{@link DatagramSocket#receive(DatagramPacket)}</code>
     *            call from the main BOOTP-loop, which was created based on this received request.
     * @param newClientIP
     *            The assigned new IP address in the BOOTP reply (=yourIP).
     * @param hostName
     *            The host name, which is transmitted within the BOOTP response to the clients
     * @throws IOException
     *             If it cannot send on the socket
     */
    private void sendBootReply(final DatagramSocket serverSocket, final BootpPacket request,
            final InetAddress newClientIP, final String hostName) throws IOException {
        logger.debug(new StringBuilder().append(".sendBootReply: newClientIP=").append(newClientIP.getHostAddress())
                .append(", hostName=").append(hostName).append(" ,request.transationId=")
                .append(request.getTransactionId()).toString());
        final BootpPacket bootReply = new BootpPacket();

        // The client matches the reply to its request by this transaction ID, since the reply is
        // broadcast to all.
        bootReply.setTransactionId(request.getTransactionId()); // use transaction ID from client request
        bootReply.setYourIP(newClientIP);
        bootReply.setServerIP(serverIpAddress);
        // Echoing the hardware address lets a client without an IP address recognise the reply as
        // its own.
        bootReply.setClientHWAddress(request.getClientHWAddress());
        bootReply.setServerHostName(hostName);

        logger.trace(new StringBuilder().append(".sendBootReply: ").append(bootReply).toString());

        final byte[] requestData = bootReply.getPacket();
        // The reply is broadcast because the client has no address yet to be reached by unicast.
        final DatagramPacket packet = new DatagramPacket(requestData, requestData.length,
                InetAddress.getByName(BROADCAST_IP_ADDRESS),
                BOOTP_CLIENT_PORT);
        serverSocket.send(packet);
        // The address is recorded only after the send succeeded; if send throws, it is not
        // registered.
        ipAddressManager.setAcceptedClientIPAddress(newClientIP);
    }
}
