/*
 * Checks incoming connection request and confirmation packets against the companion host. A packet
 * is accepted only when both its source host ID and its source IP match the companion's host ID
 * and primary address; accepted packets go to the current state object, which decides what happens
 * next. Packets that fail the check are dropped and logged as warnings, with one consolidated log
 * shared by both paths.
 */
package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionConfirmationPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionRequestPacket;
import com.siemens.fsp.epos.nx_impl.util.ConsolidatedLog;
import com.siemens.fsp.quickstep.logging.Level;

import java.net.InetAddress;
import java.security.SecureRandom;

/**
 * PermanentConnection is a permanent Connection to the other host.
 */
public class PermanentConnection extends Connection {

    /**
     * Shared by both handlers, so rejected requests and confirmations go through one log. Its
     * isLoggable decides whether a given rejection is written, and its log number prefixes the
     * message.
     */
    private ConsolidatedLog unexpectedPacketConsolidatedLog = new ConsolidatedLog();

    public PermanentConnection(ConnectionManager connectionManager, Host remoteHost, SecureRandom secureRandom) {
        super(connectionManager, remoteHost, secureRandom);
    }

    /**
     * Leaves the connection manager, remote host and random source unset, so only subclasses and
     * this package can use it.
     */
    protected PermanentConnection() {
    }

    /**
     * As this Connection is permanent, this Method is implemented in PermanentConnection
     * implementation for details, see JavaDoc for base class Connection.
     *
     * @param connectionRequestPacket the received ConnectionRequestPacket
     * @see Connection#handleConnectionRequest
     */
    public void handleConnectionRequest(ConnectionRequestPacket connectionRequestPacket) {
        int srcHostId = connectionRequestPacket.getSource();
        InetAddress srcIP = connectionRequestPacket.getSourceIP();
        // Both checks must hold. A packet from the companion's host ID but sent from its secondary
        // IP fails here and is only logged. The secondary address appears in the warning but is
        // never accepted.
        if (srcHostId == myCompanionHostAddress.getHostId() && srcIP.equals(myCompanionInetAddress)) {
            myCurrentState.handleConnectionRequest(this);
        } else {
            // The level check comes first, so the long warning text is built only when WARN output
            // is enabled.
            if (Connection.myLogger.isLoggable(Level.WARN)) {
                if (unexpectedPacketConsolidatedLog.isLoggable()) {
                    Connection.myLogger.logp(Level.WARN, this.getClass().getName(), "handleConnectionRequest", "log" + unexpectedPacketConsolidatedLog.getLogNumber() +
                                      " Unexpected ConnectionRequestPacket received HO: " + srcHostId +
                                      ", IP: " + srcIP + " connection: " +
                                      myCompanionHostAddress + ", primIP: " + myCompanionInetAddress + ", secIP: " + myCompanionSecondaryInetAddress);
                }
            }
        }
    }

    /**
     * As this Connection is permanent, this Method is implemented in PermanentConnection
     * implementation for details, see JavaDoc for base class Connection.
     *
     * @param connectionConfirmationPacket ConnectionConfirmationPacket
     * @see Connection#handleConnectionConfirmation
     */
    public final void handleConnectionConfirmation(ConnectionConfirmationPacket connectionConfirmationPacket) {
        int srcHostId = connectionConfirmationPacket.getSource();
        InetAddress srcIP = connectionConfirmationPacket.getSourceIP();
        // Uses the same rule as requests, but the confirmation packet itself is passed on so the
        // state can read its contents.
        if (srcHostId == myCompanionHostAddress.getHostId() && srcIP.equals(myCompanionInetAddress)) {
            myCurrentState.handleConnectionConfirmation(this, connectionConfirmationPacket);
        } else {
            if (Connection.myLogger.isLoggable(Level.WARN)) {
                if (unexpectedPacketConsolidatedLog.isLoggable()) {
                    Connection.myLogger.logp(Level.WARN, this.getClass().getName(), "handleConnectionConfirmation", "log" + unexpectedPacketConsolidatedLog.getLogNumber() +
                                      " Unexpected ConnectionConfirmationPacket received HO: " + srcHostId +
                                      ", IP: " + srcIP + " connection: " +
                                      myCompanionHostAddress + ", primIP: " + myCompanionInetAddress + ", secIP: " + myCompanionSecondaryInetAddress);
                }
            }
        }
    }

}
