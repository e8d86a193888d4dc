package com.siemens.fsp.epos.nx_impl.socket;

import com.siemens.fsp.epos.nx.NetworkSpecifier;
import com.siemens.fsp.epos.nx_impl.ServiceSendDataPacket;

import java.io.PrintStream;
import java.net.InetAddress;

/**
 * Base socket whose operations do nothing, so callers can use any socket type through one
 * interface; subclasses override the operations they support.
 */
public class NXSocket {

  private NetworkSpecifier myNetworkSpecifier;

  /**
   * Construction.
   * 
   *  
   */
  public NXSocket( NetworkSpecifier aNetworkSpecifier ) {
    myNetworkSpecifier = aNetworkSpecifier;
  }
  
  /**
   * Start this socket
   */
  public void start(){
  }

  /**
   * Stop this socket.
   */
  public void stop() {
  }

  /**
   * Wake up the send process to send a packet.
   */
  public void wakeUp() {
  }


  /**
   * Get the network specifier for that socket.
   * 
   *  
   */
  public NetworkSpecifier getNetworkSpecifier() {
    return myNetworkSpecifier;
  }

  /**
   * Add a packet sender to the queue of that socket.
   *  
   * @param aPacketSender the packet sender to be added
   */
  public void addPacketSender( PacketSender aPacketSender ) {
  }

  /**
   * Add a Packet Receiver for a remote inet address.
   *  
   * @param anInetAddress the remote inet address to be subscribed for
   * @param aPacketReceiver the receiver of the packets from that address
   */
  public  void addPacketReceiver( InetAddress anInetAddress, UDP_Receiver aPacketReceiver ) {
  }

  
  /**
   * remove a PacketSender from the queue of that socket.
   * 
   * @param aPacketSender the packet sender to be finished
   */
  public  void removePacketSender( PacketSender aPacketSender ) {
  }

  /**
   * Remove the Packet Receiver from the queue of that socket.
   *  
   * @param anInetAddress the remote inet address the receiver is subscribed for
   */
  public  void removePacketReceiver( InetAddress anInetAddress ) {
  }

  /**
   * Get the diagnois of this socket.
   * 
   * @param anOutStreamBuffer the outstream buffer for the diagnosis
   */
   void getDiagnosis( PrintStream anOutStreamBuffer ) {
	// Null when the socket was built without a network specifier.
	if (myNetworkSpecifier != null) {
		anOutStreamBuffer.println("Network specifier: " + myNetworkSpecifier.getIpAddress());
	}
  }

  /**
   * remove a DataPacket from the queue of that socket.
   * 
   * @param aSendDataPacket the data packet to be removed
   */
  public  void removeDataPacket (ServiceSendDataPacket aSendDataPacket ) {
  }

}
