/*
 * Queues broadcast heartbeat packets and hands them, encoded, to an NXSocket that polls this
 * object as a PacketSender. Heartbeats enter a FIFO list in one of two ways:
 * sendBroadcastHeartbeat builds them here, or queueBCHeartBeatPacket accepts ready-made ones. Both
 * wake the socket, which then pulls one datagram per getNextUnconfDataPacket call. The list is the
 * state shared between the producers and the socket's polling, and this sender offers no confirmed
 * packets.
 */
package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx_impl.connection.packet.BCHeartBeatPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.SecurityManager;
import com.siemens.fsp.epos.nx_impl.socket.NXSocket;
import com.siemens.fsp.epos.nx_impl.socket.PacketSender;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class BroadcastTransmitter
implements PacketSender
{
    InetAddress myBroadcastAddress;
	private NXSocket myNXSocket;
	private boolean myHeartBeatToggle;
	private HostAddress myOwnHostAddress;
	/**
	 * FIFO of BCHeartBeatPacket objects waiting to be encoded; the head is always taken from index
	 * 0 and new packets are appended.
	 */
	private List myListOfHeartBeatPacket;
	private SecurityManager mySecurityManager;
	private Encoder myEncoder;
	private Logger myLogger;

	
	/**
	 * Hop count written into every heartbeat that sendBroadcastHeartbeat builds.
	 */
	private static final int HOPCOUNT_VALUE = 5;
	
    BroadcastTransmitter(InetAddress aBroadcastAddress, HostAddress aOwnHostAddress, NXSocket aNXSocket, SecureRandom aSecureRandom)
    {
    	myBroadcastAddress = aBroadcastAddress;
		myNXSocket = aNXSocket;
		myOwnHostAddress = aOwnHostAddress;
		myListOfHeartBeatPacket = new ArrayList(3);
		myNXSocket.addPacketSender(this);
		// The Encoder created below is given this security manager, so it must exist before the
		// encoder is built.
		mySecurityManager = new SecurityManager(
		aSecureRandom, Integer.MAX_VALUE);		
        myLogger = Logging.getLogger(NX.class.getName());
        myEncoder = new Encoder(myLogger, mySecurityManager);
    }
    
	void sendBroadcastHeartbeat(int aHeartBeatSequenceID)
	{
		myHeartBeatToggle = !myHeartBeatToggle;
		
		// The heartbeat carries this host's ID as source, the caller's sequence ID and the
		// broadcast address given to the constructor.
		BCHeartBeatPacket theHeartBeatPacket = new BCHeartBeatPacket(myOwnHostAddress.getHostId(), Integer.MAX_VALUE, 0L, aHeartBeatSequenceID,
				myBroadcastAddress, HOPCOUNT_VALUE);
		
		myListOfHeartBeatPacket.add(theHeartBeatPacket);
		// Wakes the socket so it polls for the newly queued packet.
		myNXSocket.wakeUp();
	}

    /**
     * Returns the encoded head of the queue. It returns null when the queue is empty, when
     * encoding yields null or when encoding throws; in the last two cases the packet has already
     * been removed from the queue and is not queued again.
     */
    public DatagramPacket getNextUnconfDataPacket() {
		if (myListOfHeartBeatPacket.size() > 0) {
			BCHeartBeatPacket theHeartbeatPacket = (BCHeartBeatPacket) myListOfHeartBeatPacket.remove(0);
			try {
				DatagramPacket theDatagramPacket = theHeartbeatPacket.encode(myEncoder);
				if (theDatagramPacket == null) {
					return null;
				}				
				// The destination comes from the packet itself, not from myBroadcastAddress, so a
				// packet given to queueBCHeartBeatPacket goes to the broadcast address it carries;
				// the port is always NX.NX_BC_IP_PORT.
				theDatagramPacket.setAddress(theHeartbeatPacket.getBroadcastInetAddress());
				theDatagramPacket.setPort(NX.NX_BC_IP_PORT);
				if (myLogger.isLoggable(Level.TRACE)) {
					String theName = theHeartbeatPacket.getClass().getName();
					// Keeps only the simple class name, e.g. "x.y.BCHeartBeatPacket" becomes
					// "BCHeartBeatPacket".
					theName = theName.substring(theName.lastIndexOf(".") + 1);
					myLogger.logp(Level.TRACE, getClass().getName(), "getNextUnconfDataPacket",
						theName + " HO : " + theHeartbeatPacket.getSource() + " BC" + " SQ : " + theHeartbeatPacket.getSequenceID() + " IPAddress = " + theHeartbeatPacket
								.getBroadcastInetAddress().getHostAddress());
				}
				return theDatagramPacket;
			}
			catch (EncodeDataException e) {
				myLogger.logp(
					Level.WARN,
					getClass().getName(),
					"getNextUnconfDataPacket",
					"theHeartbeatPacket encode failed: " + theHeartbeatPacket.toString(),
					e);
				return null;

			}
		}
		else {
			return null;
		}
    }

    /**
     * Queues an already built heartbeat behind any waiting ones and wakes the socket, the same way
     * sendBroadcastHeartbeat does.
     */
    void queueBCHeartBeatPacket(BCHeartBeatPacket anHeartBeatPacket) {
        if (myLogger.isLoggable(Level.DEBUG)) {
            myLogger.logp(Level.DEBUG, getClass().getName(), "queueBCHeartBeatPacket", "BCHeartbeatPacket queued with Source " + anHeartBeatPacket
                    .getSource() + " and BroadcastInetAddress " + anHeartBeatPacket.getBroadcastInetAddress());
        }
        myListOfHeartBeatPacket.add(anHeartBeatPacket);
        myNXSocket.wakeUp();
    }
    
    /**
     * Always null, because this sender offers only unconfirmed broadcast traffic.
     */
    public NXPacket getNextConfDataPacket() {
    	return null;
    }

	public final InetAddress getCompanionInetAddress()
	{
		return myBroadcastAddress;
	}

	/**
	 * Prints the broadcast address and the number of heartbeats still waiting in the queue.
	 */
	void getDiagnosis(PrintStream anOutStreamBuffer)
	{
    	anOutStreamBuffer.println("    Broadcast Address: " + myBroadcastAddress + " waiting: " + myListOfHeartBeatPacket.size());
	}

}
