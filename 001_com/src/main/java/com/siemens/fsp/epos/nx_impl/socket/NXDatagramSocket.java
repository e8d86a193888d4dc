package com.siemens.fsp.epos.nx_impl.socket;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.NetworkSpecifier;
import com.siemens.fsp.epos.nx_impl.NX_Impl;
import com.siemens.fsp.epos.nx_impl.ServiceSendDataPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.quickstep.kernel.Clock;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.IOException;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NXDatagramSocket extends NXSocket {

  private DatagramSocket  myDatagramSocket;

  private DatagramPacket  myReceivePacket;

  private PacketSender[]  myListOfPacketSender;

  private Map             myListOfPacketReceiver;

  private int             myNextIndex;

  /**
   * Upper bound on confirmed packets sent but not yet removed via removeDataPacket.
   */
  private static final int myMaxTransactions = 10;

  private ArrayList       myTransactionSendQueue;

  private Logger          myLogger;

  private SocketReceiveThread  myReceiveThread;
  private SocketSendThread  mySendThread;

  private boolean         myNotifyFlag;

  private Clock           myNXDatagramSocketClockRunReceive;

  private Clock           myNXDatagramSocketClockRunSend;

  private int             myConfSentFrameCounter;

  private int             myUnConfSentFrameCounter;
  private int             myReceiveFrameCounter;

  /** Maximum UDP frame size in bytes */
  private static final int MAX_UDP_SIZE      = 2000;
  
  /**
   * Fixed slot count for senders; addPacketSender drops a sender when all slots are in use.
   */
  private static final int MAX_NUMBER_PACKETSENDER = 128;
  
  private static final int SOCKET_SEND_BUFFER_SIZE = 256000;

  private int             myPort;

  private UDP_Receiver    myDefaultReceiver;

  /**
   * Construction without specifying port.
   * 
   * @param anUser
   *          the user to receive udp data
   * @exception SocketException
   *              if socket issues rise
   */

  public NXDatagramSocket( UDP_Receiver anUser ) throws SocketException {
    this( 0, anUser );
  }

  /**
   * Construction by specifying port.
   * 
   * @param aPort
   *          the port to bind to
   * @param anUser
   *          the user to receive udp data
   * @exception SocketException
   *              if socket issues rise
   */
  public NXDatagramSocket( int aPort, UDP_Receiver anUser ) throws SocketException {
    this(aPort,anUser,SOCKET_SEND_BUFFER_SIZE);
  }

  /**
   * Construction by specifying port.
   * 
   * @param aPort
   *          the port to bind to
   * @param anUser
   *          the user to receive udp data
   * @param aSendBufferSize
   *          the size of the send buffer
   * @exception SocketException
   *              if socket issues rise
   */
  public NXDatagramSocket( int aPort, UDP_Receiver anUser, int aSendBufferSize)
      throws SocketException {
    // No network specifier here: the socket binds to the wildcard address, and a port of 0 lets
    // the system choose one.
    super( null );
    myDefaultReceiver = anUser;
    myPort = aPort;
    myDatagramSocket = new DatagramSocket( aPort );
    init(aSendBufferSize);

    if( NX_Impl.PROFILE ) {
      myNXDatagramSocketClockRunSend = Clock.createClock( "NX_NXDatagramSocket - runSend "
          + aPort );
      myNXDatagramSocketClockRunReceive = Clock.createClock( "NX_NXDatagramSocket - runReceive "
          + aPort );
    }
  }

  /**
   * Construction by network specifier.
   * 
   * @param aNetworkSpecifier
   *          the network specifier to be used
   * @param aPort
   *          the port to bind to
   * @param anUser
   *          the user to receive udp data
   * @exception SocketException
   *              if socket issues rise
   */
  public NXDatagramSocket( NetworkSpecifier aNetworkSpecifier, int aPort, UDP_Receiver anUser )
      throws SocketException {
    super( aNetworkSpecifier );
    myDefaultReceiver = anUser;
    myPort = aPort;
    myDatagramSocket = new DatagramSocket( aPort, aNetworkSpecifier.getIpAddress() );
    init(SOCKET_SEND_BUFFER_SIZE);

    if( NX_Impl.PROFILE ) {
      myNXDatagramSocketClockRunSend = Clock.createClock( "NX_NXDatagramSocket - runSend "
          + aNetworkSpecifier.getIpAddress() );
      myNXDatagramSocketClockRunReceive = Clock.createClock( "NX_NXDatagramSocket - runReceive "
          + aNetworkSpecifier.getIpAddress() );
    }
  }

  /**
   * Initializes the socket buffers, the queues and the send and receive threads.
   * 
   * @param aSendBufferSize
   *          the size of the send buffer
   * @exception SocketException
   *              if socket issues rise
   */
  private void
      init( int aSendBufferSize ) throws SocketException {
    myLogger = Logging.getLogger( NX.class.getName() );
    myListOfPacketSender = new PacketSender[MAX_NUMBER_PACKETSENDER];
    for( int i = 0; i < myListOfPacketSender.length; i++ ) {
      myListOfPacketSender[i] = null;
    }
    myListOfPacketReceiver = new HashMap( 5 );

    // May be changed for a particular Paket Sender
    myDatagramSocket.setSendBufferSize( aSendBufferSize );
    // The receive buffer is fixed at 327680 bytes regardless of the send buffer size passed in.
    myDatagramSocket.setReceiveBufferSize( 327680 );

    myLogger.logp( Level.INFO, getClass().getName(), "NXDatagramSocket", ""
        + myDatagramSocket.getLocalAddress() + "  " + myDatagramSocket.getLocalPort()
        + " ReceiveBufferSize : " + myDatagramSocket.getReceiveBufferSize() + " SendBufferSize : "
        + myDatagramSocket.getSendBufferSize() );
    byte theReceiveData[] = new byte[MAX_UDP_SIZE]; // Exception if to small buffer size
    myReceivePacket = new DatagramPacket( theReceiveData, theReceiveData.length );
    myTransactionSendQueue = new ArrayList( myMaxTransactions );
    myNextIndex = 0;

    // Threads are created here but only started by start(), so a new socket sends and receives
    // nothing until then.
    mySendThread = new SocketSendThread(this);
    myReceiveThread = new SocketReceiveThread(this);
  }
  
  public void start() {
    mySendThread.start();
    myReceiveThread.start();
  }

  public void runSend() {
    DatagramPacket theDatagramPacket    = null;
    DatagramPacket theConfirmedPacket   = null;
    NXPacket       theSendDataPacket    = null;
    boolean        theSendFlag          = false;

    int length = myListOfPacketSender.length;

    try {
      while( true ) {
        synchronized( NX_Impl.myGlobalSync ) {
          if( NX_Impl.PROFILE ) {
            myNXDatagramSocketClockRunSend.start();
          }
          theSendFlag = false;
          for( int i = 0; i < length; i++ ) {
            // The index persists across passes so the scan resumes after the last sender served,
            // giving each slot a turn in round-robin order; wrapping here keeps it within 0..127.
            if( myNextIndex >= length ) {
              myNextIndex = 0;
            }
            PacketSender thePacketSender = myListOfPacketSender[myNextIndex];
            myNextIndex++;
            if( thePacketSender != null ) {

              theDatagramPacket = thePacketSender.getNextUnconfDataPacket();
              if( theDatagramPacket != null ) {
                myUnConfSentFrameCounter++;
                theSendFlag = true;
              }

              // At most 10 confirmed packets may be outstanding; when the queue is full, senders
              // only yield unconfirmed packets until removeDataPacket frees a slot.
              if( myTransactionSendQueue.size() < myMaxTransactions ) {
                theSendDataPacket = thePacketSender.getNextConfDataPacket();
                if( theSendDataPacket != null ) {
                  myTransactionSendQueue.add( theSendDataPacket );
                  theConfirmedPacket = theSendDataPacket.getDatagramPacket();  
                  myConfSentFrameCounter++;
                  theSendFlag = true;
                }
               }

              // One sender served per pass: its unconfirmed and confirmed packets are sent
              // together, then the scan restarts from the next slot.
              if( theSendFlag ) {
                break;
              }
            }
          }
          if( NX_Impl.PROFILE ) {
            myNXDatagramSocketClockRunSend.stop();
          }
        }
        // Sending happens outside the global lock so a blocking socket send does not stall
        // receivers or callers that need the same lock.
        if( theSendFlag ) {
          // Send Packet
          Kernel.getThreadSupervision().signal();

          // The packet variables survive across loop passes, so they are cleared after sending;
          // otherwise a later pass that finds nothing new would resend the previous packet.
          if( sendPacket(theDatagramPacket) ) theDatagramPacket = null;
          
          Kernel.getThreadSupervision().signal();
          
          if( sendPacket(theConfirmedPacket) ) theConfirmedPacket = null;
        }

        // The thread sleeps only when nothing was sent or it was interrupted; a pending wakeUp
        // sets the flag first, so a notify that arrives before wait() is not lost.
        if( Thread.currentThread().isInterrupted() || !theSendFlag ) {
          synchronized( this ) {
            // Supervision is deactivated while waiting so an idle sender is not reported as hung.
            if( !myNotifyFlag ) {
              // deactivate the ThreadSuperVision of the thread
              Kernel.getThreadSupervision().deactivate();
              wait();
              Kernel.getThreadSupervision().activate();
            }
            myNotifyFlag = false;
          }
        }

      } // end of while

    }
    catch( InterruptedException e ) {
      Thread.currentThread().interrupt();
      myLogger.logp( Level.INFO, getClass().getName(), "runSend", "thread end" );
      return;
    }
  }

  private boolean
      sendPacket( DatagramPacket aDatagramPacket ) {

    if( aDatagramPacket != null ) {
      try {
        if( myLogger.isLoggable( Level.TRACE ) ) {
          myLogger.logp( Level.TRACE, getClass().getName(), "sendPacket", ""
              + aDatagramPacket );
        }

        // Supervision is paused around send because the call may block on a full socket buffer.
        Kernel.getThreadSupervision().deactivate();
        myDatagramSocket.send( aDatagramPacket );
        Kernel.getThreadSupervision().activate();

      }
      catch( IOException e ) {
        if( myLogger.isLoggable( Level.INFO ) ) {
          myLogger.logp( Level.INFO, getClass().getName(), "sendPacket", "DS "
              + myDatagramSocket + e.toString() );
        }  
      }

      // True means a non-null packet was handed to the socket, even if send failed with an
      // IOException, so the caller drops it rather than retrying.
      return true; 
    }
    
    return false;
  }

  /**
   * Wake up the send process to send a packet.
   */
  public void
      wakeUp() {
    synchronized( this ) {
      myNotifyFlag = true;
      notifyAll();
    }
  }

  public void
      runReceive() {
    // The loop exits once stop() has interrupted or cleared the receive thread; a receive blocked
    // in the socket is released by the socket close in stop().
    while( myReceiveThread != null && !myReceiveThread.isInterrupted()) {
      try {
        // A fresh buffer per datagram is needed because the packet is passed to a receiver that
        // may keep it after this loop continues; reusing one buffer would overwrite its data.
        myReceivePacket = new DatagramPacket( new byte[MAX_UDP_SIZE], MAX_UDP_SIZE );
        // Supervision is off while blocked in receive, which may wait indefinitely for traffic.
        Kernel.getThreadSupervision().deactivate();

        myDatagramSocket.receive( myReceivePacket );

        Kernel.getThreadSupervision().activate();
        Kernel.getThreadSupervision().signal();

        synchronized( NX_Impl.myGlobalSync ) {

          // look up the subscriber for the sender address, else use the default receiver
         UDP_Receiver theReceiver = (UDP_Receiver) myListOfPacketReceiver.get( myReceivePacket.getAddress() );

          if( theReceiver == null ) {
            theReceiver = myDefaultReceiver;
            if( myLogger.isLoggable( Level.DEBUG ) ) {
              myLogger.logp( Level.DEBUG, getClass().getName(), "runReceive", "Port "
                  + myPort + " : No subscriber for " + myReceivePacket.getAddress() );
            }
          }

          if( NX_Impl.PROFILE ) {
            myNXDatagramSocketClockRunReceive.start();
          }

          theReceiver.handleReceivedPacket( myReceivePacket, this );

          if( NX_Impl.PROFILE ) {
        	myNXDatagramSocketClockRunReceive.stop();
          }
          myReceiveFrameCounter++;
        }
      }
      catch( SocketException e ) {
        myLogger.logp( Level.INFO, getClass().getName(), "runReceive", e.toString() );
      }
      catch( IOException e ) { // second exception catch to log exception
        myLogger.logp( Level.ERROR, getClass().getName(), "runReceive", e.toString() );
      }
    }
    myLogger.logp( Level.INFO, getClass().getName(), "runReceive", "thread end" );
  }

  /**
   * Stop this socket.
   */
  public void stop() {
    if( mySendThread != null ) {
      if( myLogger.isLoggable( Level.DEBUG ) ) {
        myLogger.logp( Level.DEBUG, getClass().getName(), "stop", "" );
      }
      
      // Both threads are interrupted, but only the send thread is joined; the receive thread
      // leaves its blocking receive after the socket is closed below.
      mySendThread.interrupt();
      myReceiveThread.interrupt();
        
      try {
    	mySendThread.join();
      }
      catch( InterruptedException e ) {
        if( myLogger.isLoggable( Level.TRACE ) ) {
          myLogger.logp( Level.TRACE, getClass().getName(), "stop():", ""
              + e );
        }
      }
          
      myDatagramSocket.close();
      mySendThread = null;
      myReceiveThread = null;
    }
  }

  /**
   * Add a packet sender to the queue of that socket.
   * 
   * @param aPacketSender
   *          the packet sender to be added
   */
  public void
      addPacketSender( PacketSender aPacketSender ) {
    // remove possible entry from the list
    removePacketSender(aPacketSender);
    
    // Insert the new entry
    for( int i = 0; i < myListOfPacketSender.length; i++ ) {
      if( myListOfPacketSender[i] == null ) {
        myListOfPacketSender[i] = aPacketSender;
        return;
      }
    }
    // With all 128 slots taken, the sender is only logged and not registered; its packets are
    // never sent.
    if( myLogger.isLoggable( Level.ERROR ) ) {
	    myLogger.logp( Level.ERROR, getClass().getName(), "addPacketSender",
	        "queue full - number of entries " + myListOfPacketSender.length );
    }
  }

  /**
   * Add a Packet Receiver for a remote inet address, replacing an existing one.
   * 
   * @param anInetAddress
   *          the remote inet address to be subscribed for
   * @param aPacketReceiver
   *          the receiver of the packets from that address
   */
  public final void
      addPacketReceiver( InetAddress anInetAddress, UDP_Receiver aPacketReceiver ) {
    if( myListOfPacketReceiver.containsKey( anInetAddress ) ) {
      if( myLogger.isLoggable( Level.INFO ) ) {
        myLogger.logp( Level.INFO, getClass().getName(),
            "addPacketReceiver", "subscriber exists for " + anInetAddress );
      }
      myListOfPacketReceiver.remove( anInetAddress );
    }
    myListOfPacketReceiver.put( anInetAddress, aPacketReceiver );
  }

  /**
   * Remove the Packet Receiver from the queue of that socket.
   * 
   * @param anInetAddress
   *          the remote inet address the receiver is subscribed for
   */
  public final void
      removePacketReceiver( InetAddress anInetAddress ) {
    if( myListOfPacketReceiver.containsKey( anInetAddress ) ) {
      myListOfPacketReceiver.remove( anInetAddress );
      if( myLogger.isLoggable( Level.TRACE ) ) {
        myLogger.logp( Level.TRACE, getClass().getName(), "removePacketReceiver",
            "subscriber removed for " + anInetAddress );
      }
    }
    else {
      if( myLogger.isLoggable( Level.WARN ) ) {
        myLogger.logp( Level.WARN, getClass().getName(), "removePacketReceiver",
            "subscriber not in list " + anInetAddress );
      }
    }
  }

  /**
   * remove a PacketSender from the queue of that socket.
   * 
   * @param aPacketSender
   *          the packet sender to be finished, all its entries are removed
   */
  public final void
      removePacketSender( PacketSender aPacketSender ) {
    boolean found = false;
    for( int i = 0; i < myListOfPacketSender.length; i++ ) {
      if( myListOfPacketSender[i] == aPacketSender ) {
        // Found entry - we remove it
        myListOfPacketSender[i] = null;
        found = true;
        if( myLogger.isLoggable( Level.TRACE ) ) {
          myLogger.logp( Level.TRACE, getClass().getName(), "removePacketSender",
              "subscriber removed" + aPacketSender );
        }
      }
    }
    if( !found ) {
      if( myLogger.isLoggable( Level.INFO ) ) {
        myLogger.logp( Level.INFO, getClass().getName(), "removePacketSender",
            "subscriber not in list " + aPacketSender );
      }    
    }
  }

  /**
   * remove a data packet from the transaction send queue of that socket.
   * 
   * @param aSendDataPacket
   *          the data packet to be removed
   */
  public final void removeDataPacket(ServiceSendDataPacket aSendDataPacket) {
    // A full queue means the send thread may be idle waiting for a free transaction slot, so it is
    // woken before the entry is removed.
    if( myTransactionSendQueue.size() >= myMaxTransactions ) {
      wakeUp();
    }
    if( !myTransactionSendQueue.remove( aSendDataPacket ) ) {
      if( myLogger.isLoggable( Level.INFO ) ) {
        myLogger.logp( Level.INFO, getClass().getName(), "removeDataPacket",
            "data not found with sequence ID " + aSendDataPacket.getSequenceID() );
      }
    }
    else {
      if( myLogger.isLoggable( Level.DEBUG ) ) {
        myLogger.logp( Level.DEBUG, getClass().getName(), "removeDataPacket",
            "packet to HO " + aSendDataPacket.getDestination() + " with service "
                + ProxyService.serviceToString( aSendDataPacket.getServiceID() )
                + " removed with sequence ID " + aSendDataPacket.getSequenceID() );
      }
    }
  }

  /**
   * Get the diagnois of this socket.
   * 
   * @param anOutStreamBuffer
   *          the outstream buffer for the diagnosis
   */
  void getDiagnosis( PrintStream anOutStreamBuffer ) {
    super.getDiagnosis( anOutStreamBuffer );

    anOutStreamBuffer.println( "Socket Port: " + myPort );
    anOutStreamBuffer.println( "Data Frames sent C/U: " + myConfSentFrameCounter + " / "
        + myUnConfSentFrameCounter );
    anOutStreamBuffer.println( "Frames received : " + myReceiveFrameCounter );
    if( myListOfPacketReceiver != null ) {

      Iterator theIterator = myListOfPacketReceiver.entrySet().iterator();
      while( theIterator.hasNext() ) {
        Map.Entry entry = (Map.Entry) theIterator.next();

        String theReceiverName = ( (UDP_Receiver) entry.getValue() ).getClass().getName();
        anOutStreamBuffer.println( "UDP_Receiver to Host "
            + ( (UDP_Receiver) entry.getValue() ).getCompanionHostAddress().getHostId()
            + " Subscribes for: " + ( (InetAddress) entry.getKey() ).getHostAddress()
            + " and is: " + theReceiverName.substring( theReceiverName.lastIndexOf( "." ) + 1 ) );
      }
    }

    anOutStreamBuffer.println( "" );
    for( int i = 0; i < myListOfPacketSender.length; i++ ) {
      if( myListOfPacketSender[i] != null ) {
        String theType = myListOfPacketSender[i].getClass().getName();
        anOutStreamBuffer.println( "    UDP_Sender to Host "
            + myListOfPacketSender[i].getCompanionInetAddress().getHostAddress() + " is a "
            + theType.substring( theType.lastIndexOf( "." ) + 1 ) );
      }
    }
    anOutStreamBuffer.println( "" );
    anOutStreamBuffer.println( "Number of transaction send queue entries: "
        + myTransactionSendQueue.size() );
    for( int i = 0; i < myTransactionSendQueue.size(); i++ ) {
      ServiceSendDataPacket theServiceSendDataPacket = (ServiceSendDataPacket) myTransactionSendQueue
          .get( i );
      anOutStreamBuffer.println( "    DataPacket to "
          + theServiceSendDataPacket.getDestination() + " with sequence "
          + theServiceSendDataPacket.getSequenceID() );
    }
  }

}
