/*
 * Turns one received datagram into an NXPacket in two steps that must run in this order.
 * decodeHeader reads the packet header, remembers the sender's port and address, and peeks the
 * service tag. decodeNXService then switches on that tag, decodes the service body from the same
 * buffer and builds the matching packet object. Header values sit in fields shared by both steps
 * and the getters, so each new datagram overwrites the state of the one before. When asked to
 * finish, decodeNXService also reads the trailing data length and security token, and the
 * SecurityManager checks the token against the raw buffer.
 */
package com.siemens.fsp.epos.nx_impl.security;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.HostInfo;
import com.siemens.fsp.epos.nx.NX_ConnectionType;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx_impl.RemoteHostImpl;
import com.siemens.fsp.epos.nx_impl.ServiceReceiveDataPacket;
import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.packet.AcknowledgePacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.BCHeartBeatPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConfigInfo;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConfigInfoResponse;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionClientRequestPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionConfirmationPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionKeyPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConnectionRequestPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.DisconnectConfPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.DisconnectRequestPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.HeartBeatPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.HostListResolvAnswerPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.HostListResolvRequestPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.PacketList;
import com.siemens.fsp.epos.nx_impl.connection.packet.PacketizableNXPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.PanelInfoConfPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.PanelInfoRequestPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.Reject2Packet;
import com.siemens.fsp.epos.nx_impl.connection.packet.RejectPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ServiceAvailablePacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.SessionChangeConfPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.SessionChangeReqPacket;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * One instance holds the state of one datagram at a time. A caller reuses it by calling
 * decodeHeader for each datagram and then decodeNXService, and reads the header values through the
 * getters afterwards.
 */
public class Decoder {
   /**
    * Static although the constructor sets it, so creating any Decoder replaces the logger used by
    * every existing instance.
    */
   private static Logger myLogger;
   /**
    * Set from the header, but packet list decoding overwrites it with each contained frame's
    * sequence id, so after a list it holds the last frame's value.
    */
   private int mySequenceID;
   /**
    * Kept as a long, unlike the other header values, and compared against the caller's expected
    * session id by the session checks in decodeNXService.
    */
   private long myRemoteSessionID;
   /**
    * Destination host id from the header. A value of Integer.MAX_VALUE lets heartbeats through
    * without a session id match.
    */
   private int myDest;
   private int myDecodedProtocolVersion;
   /**
    * Starts at -1 so that getSourceHostAddress and getSource give -1 until a header has been
    * decoded.
    */
   private int mySource;
   /**
    * The peeked service tag that selects the switch branch. Nested packet list decoding overwrites
    * it with each contained frame's tag.
    */
   private int myNXService;
   /**
    * Cursor over myBuffer. decodeHeader leaves it inside the service construct, and
    * decodeNXService continues reading from exactly that position.
    */
   private DecodeByteBuffer myDecodeBuffer;
   /**
    * The datagram's data array as returned by getData. It is handed whole to verifyMD5Token
    * together with the decoded data length.
    */
   private byte[] myBuffer;
   /**
    * Sender port and address, copied from the datagram so the connection request and config
    * packets can carry them.
    */
   private int myPort;
   private InetAddress myIpAddress;
   /**
    * Updated only at the normal exit of decodeNXService. The early null returns for session
    * mismatches, bad disconnect sources and unknown tags leave the previous packet here.
    */
   private NXPacket myLastDecodedPacket;
   
   /**
    * Konstruktor
    * @param aLogger logger
    */
   public Decoder(Logger aLogger) {
      super();
      mySequenceID =0;
      myRemoteSessionID =0;
      myDest =0;
      myDecodedProtocolVersion =0;
      // -1 marks "no header decoded yet" for the source getters, while the other header fields
      // start at 0.
      mySource =-1;
      myBuffer =null; 
      
      // Writes the static field, so this logger takes effect for all Decoder instances.
      myLogger = aLogger;
   }
   
   /**
    * Calculates the HostAdress from member attribute mySource
    * @return HostAddress
    */
   public HostAddress getSourceHostAddress(){
      // Builds a new HostAddress on each call from whatever source id the last header held, or
      // from -1 before any header.
      return new HostAddress(mySource);
   }
   
   /**
    * Decode the datagram to detect the NXService
    * @param aDatagramPacket the datagram
    * @return true if the header could be decoded
    */
   public boolean decodeHeader(DatagramPacket aDatagramPacket) {
      // Fields are overwritten before decoding starts, so after a failed decode the buffer, port
      // and address already belong to the new datagram, while the later header fields may still be
      // left from the previous one.
      myBuffer = aDatagramPacket.getData();
      // A fresh decode buffer for each datagram. Any reader still holding the old one from
      // getDecodeBuffer keeps the old position.
      myDecodeBuffer = Codec.createDecodeByteBuffer(myBuffer);
      myPort = aDatagramPacket.getPort();
      myIpAddress = aDatagramPacket.getAddress();

      try {
         // Opens the outer header construct; it is never closed here, and decodeNXService closes
         // the enclosing constructs only when aShouldFinish is true.
         myDecodeBuffer.beginConstruct();  // tag packetHeader
         // decode the packet Header data
         myDecodedProtocolVersion = (int)myDecodeBuffer.decodeUnsigned();
         // Unsigned values arrive as long and are cast to int, so a value above the int range is
         // cut down. For example 4294967297 becomes 1.
         mySource = (int)myDecodeBuffer.decodeUnsigned();
         myDest = (int)myDecodeBuffer.decodeUnsigned();
         // Stays a long, so the full session id takes part in the session comparisons.
         myRemoteSessionID = myDecodeBuffer.decodeUnsigned();
         mySequenceID = (int)myDecodeBuffer.decodeUnsigned();

         // extract the NXService
         myDecodeBuffer.beginConstruct(); // NewService begin
         // peekTag only looks at the tag and does not consume it; each branch of decodeNXService
         // then opens the service body construct itself.
         myNXService = myDecodeBuffer.peekTag();
         // heartbeat request and confirmation are not logged
         if (myNXService != NXCoder.TAG_heartbeat1 
            && myNXService != NXCoder.TAG_heartbeat2) {
            if (myLogger.isLoggable(Level.DEBUG)) {
               myLogger.logp( Level.DEBUG, getClass().getName(),
                  "decodeHeader:",
                  NXCoder.getTagName(myNXService)
                  + ", myVersion:" + myDecodedProtocolVersion
                  + " ,HO:" + mySource
                  + " ,aRemoteSessionID: " + myRemoteSessionID
                  + " ,SQ:" + mySequenceID);
            }
         }
         // Success leaves the buffer positioned at the service body, which is where
         // decodeNXService must start.
         return true;
      } catch (DecodeDataException xDecode) {
         // Only DecodeDataException is caught here; the source logged may still be the previous
         // packet's if decoding failed before it was read.
         myLogger.logp(Level.ERROR, getClass().getName(), 
            "decodeHeader", xDecode.toString() + " HO : " + mySource +
             ", Data:" + myDecodeBuffer);
         return false;
      }       
   }

   /**
    * Decode the datagram to detect the NXService
    * @param aSecurityManager Security manager
    * @param aRemoteSessionID the partner session id sent in the nxpacket 
    *        header
    * @param aCompanionAddress the host address of the partner active stack
    * @param aConnection the connection object
    * @param aShouldFinish whether the packet end and the security token are decoded too
    * @return the decoded nxpacket
    */
   public NXPacket decodeNXService(SecurityManager aSecurityManager, 
   long aRemoteSessionID, int aCompanionAddress, Connection aConnection, 
   boolean aShouldFinish) {
      // Stays null on every path that does not build a packet, including unknown host errors
      // inside a branch.
      NXPacket theNXPacket =null;

      if (myLogger.isLoggable(Level.DEBUG)) {
         myLogger.logp( Level.DEBUG, getClass().getName(),
         "decodeNXService", 
         " HO : " + aCompanionAddress 
         + " aRemoteSessionID : " + aRemoteSessionID
         + " myRemoteSessionID : " + myRemoteSessionID                   
         + " SQ : " + mySequenceID);
      }
      
      // Set to true only by the confirmed data request and packet list branches. For those, a
      // missing token turns the result into null in the finishing step.
      boolean isSecurityTokenRequired = false;
      
      try {
         // Declared outside the switch because both reject branches assign it.
         int theRejectReason = 0;

         // Each case reads its own body construct in a fixed field order, and that order has to
         // match the sender's encoding exactly. The heartbeat, confirmed data, acknowledge and
         // service available cases first check the header session id against aRemoteSessionID and
         // return null on mismatch.
         switch (myNXService) {
            case NXCoder.TAG_connectionRequest: // connection request
               // The connection request body is an empty construct, but it still has to be opened
               // and closed to move past it.
               myDecodeBuffer.beginConstruct(); // ConnectionReqDTO
               myDecodeBuffer.endConstruct(); // ConnectionReqDTO
               // The only packet apart from the config packets that records the sender's UDP port
               // along with its IP address.
               theNXPacket = new ConnectionRequestPacket(mySource, myDest,
                   myRemoteSessionID, mySequenceID, myPort, myIpAddress);                  
               if (myLogger.isLoggable(Level.DEBUG))
               myLogger.logp( Level.DEBUG, getClass().getName(),
                  "decodeNXService", 
                  " received connectionRequest HO : " + aCompanionAddress 
                  + " SQ : " + mySequenceID
                  + " Source-IP : " + myIpAddress);      
               break;
   
            case NXCoder.TAG_connectionConfirmation: // connection confirmation
               myDecodeBuffer.beginConstruct(); // ConnectionConfirm begin
               // Certificate first, then public key. Swapping these reads would pass the wrong
               // bytes to the packet without any decode error.
               byte[] theCertificate = myDecodeBuffer.decodeOctetString();
               byte[] theUserPublicKey = myDecodeBuffer.decodeOctetString();
               myDecodeBuffer.endConstruct(); // ConnectionConfirm end
               theNXPacket = new ConnectionConfirmationPacket(mySource, myDest,
                   myRemoteSessionID, mySequenceID, 
                     theCertificate,theUserPublicKey, 
                     myIpAddress);      
               if (myLogger.isLoggable(Level.DEBUG))
                  myLogger.logp(Level.DEBUG, getClass().getName(),
                  "decodeNXService", 
                  " received CONNECTIONCONFIRMATION HO : " 
                  + aCompanionAddress 
                  + " SQ : " + mySequenceID);
               break;
   
            case NXCoder.TAG_connectionKeyExchange: // connection key exchange
               myDecodeBuffer.beginConstruct(); // ConnectionKey begin
               byte[] theKeyData = myDecodeBuffer.decodeOctetString();
               myDecodeBuffer.endConstruct(); // ConnectionKey end
               // The key data is passed through as raw bytes; no checking happens here.
               theNXPacket = new ConnectionKeyPacket(mySource, myDest,myRemoteSessionID,
               mySequenceID,theKeyData);
               if (myLogger.isLoggable(Level.DEBUG))
                  myLogger.logp(Level.DEBUG, getClass().getName(),
                  "decodeNXService", 
                  " received CONNECTIONKEYEXCHANGE HO : " + aCompanionAddress +
                  " SQ : " + mySequenceID + " RemoteSessionID: " + myRemoteSessionID);
               break;
   
            case NXCoder.TAG_disconnectRequest: // disconnect request
               // Rejected before the body is read, so the buffer is left unread and the method
               // returns null without the finishing step.
               if (mySource < 251) {       
                  // only temporary host ids may request a disconnect
                  myLogger.logp(Level.ERROR, getClass().getName(),
                  "decodeNXService",
                  " received disconnect request"
                  + " - wrong source temporary host id SRC : " 
                  +  mySource);
                  return null;
               }
   
               myDecodeBuffer.beginConstruct(); // DiscReq begin
               myDecodeBuffer.endConstruct(); // DiscReq end
               theNXPacket = new DisconnectRequestPacket(mySource, myDest,
               myRemoteSessionID, mySequenceID);                  
               if (myLogger.isLoggable(Level.DEBUG))
                  myLogger.logp(Level.DEBUG, getClass().getName(),
                  "decodeNXService", " received disconnectRequest HO : "
                  + aCompanionAddress + " SQ : " + mySequenceID);
               break;
   
            case NXCoder.TAG_disconnectConfirmation: // disconnect confirmation
               myDecodeBuffer.beginConstruct(); // DiscConfirm begin
               myDecodeBuffer.endConstruct(); // DiscConfirm end
               theNXPacket = new DisconnectConfPacket(mySource, myDest,
               myRemoteSessionID, mySequenceID);
               if (myLogger.isLoggable(Level.DEBUG))
                  myLogger.logp(Level.DEBUG, getClass().getName(),
                  "decodeNXService", " received disconnectConfirmation HO : " 
                  + aCompanionAddress + " SQ : " + mySequenceID);
               break;
   
            case NXCoder.TAG_heartbeat1: // heartbeat request
               // A broadcast destination of Integer.MAX_VALUE is accepted with any session id. For
               // example, with an expected session of 5, a header session of 7 and a destination
               // of 3, the heartbeat is dropped.
               if (aRemoteSessionID != myRemoteSessionID
                  && myDest != Integer.MAX_VALUE) {  // heartBeat-2-allhosts
                  if (myLogger.isLoggable(Level.INFO))
                     myLogger.logp( Level.INFO, getClass().getName(),
                     "decodeNXService",
                     "HeartBeatPacket: wrong sessionID HO : "
                     + aCompanionAddress 
                     + " SQ : " + mySequenceID
                     + " aRemoteSessionID : " + aRemoteSessionID
                     + " myRemoteSessionID : " + myRemoteSessionID);
   
                  return null;
               }
               
               myDecodeBuffer.beginConstruct(); // HeartBeat begin
               myDecodeBuffer.endConstruct(); // HeartBeat end
               // The boolean marks this packet as a request; the confirmation branch passes false.
               theNXPacket =
                  new HeartBeatPacket(mySource, myDest,
                  myRemoteSessionID, mySequenceID, true);
   
               break;
   
            case NXCoder.TAG_heartbeat2: // heartbeat confirmation
               if (aRemoteSessionID != myRemoteSessionID
                  && myDest != Integer.MAX_VALUE) {  // heartBeat-2-allhosts
                  if (myLogger.isLoggable(Level.INFO))
                     myLogger.logp(Level.INFO, getClass().getName(),
                     "decodeNXService",
                     "HeartBeatPacket: wrong sessionID HO : "
                     + aCompanionAddress 
                     + " SQ : " + mySequenceID
                     + " aRemoteSessionID : " + aRemoteSessionID
                     + " myRemoteSessionID : " + myRemoteSessionID);
   
                  return null;
               }
               myDecodeBuffer.beginConstruct(); // HeartBeat begin
               myDecodeBuffer.endConstruct(); // HeartBeat end
               theNXPacket =
                  new HeartBeatPacket(mySource, myDest, myRemoteSessionID,
                  mySequenceID, false); 
               break;
   
            case NXCoder.TAG_confirmedDataRequest: // confirmed data request
               // Set before the session check, though it only matters if the method reaches the
               // finishing step.
               isSecurityTokenRequired = true;
               
               // Broadcast destinations get no exception here, unlike heartbeats; any session
               // mismatch drops the data request.
               if (aRemoteSessionID != myRemoteSessionID) {
                  if (myLogger.isLoggable(Level.INFO))
                     myLogger.logp(Level.INFO, getClass().getName(),
                     "decodeNXService", 
                     "received confirmedDataRequest"
                     + ": wrong sessionID HO : " 
                     + aCompanionAddress 
                     + " aRemoteSessionID : " + aRemoteSessionID
                     + " myRemoteSessionID : " + myRemoteSessionID);
   
                  return null;
               }
   
               // Defaults used when the header's protocol version is below NX_PROTOCOL_V3, because
               // such senders do not encode priority and originator.
               int thePriority = 2;
               int theOriginator = 0;
   
   
               myDecodeBuffer.beginConstruct(); // dataReqDTO begin
               int theServiceID = (int)myDecodeBuffer.decodeUnsigned();
               int theSegmentNumber = (int)myDecodeBuffer.decodeUnsigned();
               boolean theIsSegmented = myDecodeBuffer.decodeBoolean();
               boolean theIsLastSegment = myDecodeBuffer.decodeBoolean();
               // Version-dependent layout: for version V3 and later the two extra unsigned fields
               // sit between the segment flags and the data.
               if (myDecodedProtocolVersion >= NXCoder.NX_PROTOCOL_V3) {
                  thePriority = (int)myDecodeBuffer.decodeUnsigned();
                  theOriginator = (int)myDecodeBuffer.decodeUnsigned();
               }
               // The payload comes after all fixed fields and before the optional reset id.
               byte[] theData = myDecodeBuffer.decodeOctetString();
               
               // optional reset id
               int resetId = -1;
               // The reset id is optional and recognised only by the next tag being 7. When it is
               // absent, resetId stays -1.
               if (myDecodeBuffer.peekTag() == 7) {
                  resetId = (int)myDecodeBuffer.decodeUnsigned();
               }
               
               myDecodeBuffer.endConstruct(); // dataReqDTO end
     
               // The payload is tied to the header's source host and the decoded or default
               // priority.
               PacketData thePacketData = new PacketData (theData, 
                  new HostAddress(mySource), thePriority);
               thePacketData.setOriginator(theOriginator);
   
               // Segmentation fields are passed through unchanged; reassembling the segments is
               // left to whoever receives the packet.
               theNXPacket = new ServiceReceiveDataPacket(mySource, myDest,
               myRemoteSessionID, mySequenceID, theServiceID, 
               thePacketData,theSegmentNumber,theIsSegmented,theIsLastSegment, resetId);                  
               if (myLogger.isLoggable(Level.DEBUG))
                  myLogger.logp(Level.DEBUG, getClass().getName(),
                  "decodeNXService", "received confirmedDataRequest HO : " 
                  + aCompanionAddress 
                  + " SV : " + ProxyService.serviceToString(theServiceID)
                  + " Originator: " + theOriginator
                  + " SQ : " + mySequenceID);      
               break;
   
            case NXCoder.TAG_acknowledge: // acknowledge
               if (aRemoteSessionID != myRemoteSessionID) {
                  if (myLogger.isLoggable(Level.INFO))
                     myLogger.logp( Level.INFO, getClass().getName(),
                     "decodeNXService", 
                     "AcknowledgePacket: wrong sessionID HO : " 
                     + aCompanionAddress 
                     + " aRemoteSessionID : " + aRemoteSessionID
                     + " myRemoteSessionID : " + myRemoteSessionID);
   
                  return null;
               }
   
               myDecodeBuffer.beginConstruct();
               // Window size comes before the acknowledged service id; both are cast from unsigned
               // longs.
               int theWindowSize = (int)myDecodeBuffer.decodeUnsigned();
               int theAckSeriviceId = (int)myDecodeBuffer.decodeUnsigned();
               // optional acknowledge sequence sub id
               int ackSeqSubId = 0;
               // The sub id is optional and recognised only by the next tag being 2; it defaults
               // to 0 when missing.
               if (myDecodeBuffer.peekTag() == 2) {
                  ackSeqSubId = (int)myDecodeBuffer.decodeUnsigned();
               }
               myDecodeBuffer.endConstruct();  
   
               theNXPacket = new AcknowledgePacket(mySource, myDest,
                  myRemoteSessionID,mySequenceID, theWindowSize, theAckSeriviceId, ackSeqSubId);
               if (myLogger.isLoggable(Level.DEBUG))
                  myLogger.logp(Level.DEBUG, getClass().getName(),
                  "decodeNXService", "ACKNOWLEDGE received HO : "
                  + aCompanionAddress 
                  + " SV : " + ProxyService.serviceToString(theAckSeriviceId)
                  + " SQ : " + mySequenceID
                  + " W : " + theWindowSize);      
               break;
   
            case NXCoder.TAG_reject: // reject
               myDecodeBuffer.beginConstruct();
               // The reason is read only to consume it and to log it; RejectPacket does not
               // receive it.
               theRejectReason = (int)myDecodeBuffer.decodeUnsigned();
               myDecodeBuffer.endConstruct();
   
               theNXPacket = new RejectPacket(mySource, myDest,
               myRemoteSessionID,mySequenceID);                  
               if (myLogger.isLoggable(Level.DEBUG))
                  myLogger.logp(Level.DEBUG, getClass().getName(),
                  "decodeNXService", " received reject HO : " 
                  + aCompanionAddress 
                  + " SQ : " + mySequenceID
                  + " theRejectReason: " + theRejectReason);      
               break;
   
            case NXCoder.TAG_serviceAvailableReq: // service available request
               if (aRemoteSessionID != myRemoteSessionID) {
                  if (myLogger.isLoggable(Level.INFO))
                     myLogger.logp( Level.INFO, getClass().getName(),
                     "decodeNXService", 
                     "ServiceAvailablePacket: wrong sessionID HO : " 
                     + aCompanionAddress 
                     + " SQ : " + mySequenceID
                     + " aRemoteSessionID : " + aRemoteSessionID
                     + " myRemoteSessionID : " + myRemoteSessionID);
                     return null;
                }
   
                myDecodeBuffer.beginConstruct(); //begin serviceAvailable_Req
                // Reuses theServiceID, declared in the confirmed data request case. Java scopes
                // switch locals to the whole switch block, so it can be assigned here.
                theServiceID = (int) myDecodeBuffer.decodeUnsigned();
                boolean theIsAvailable = myDecodeBuffer.decodeBoolean();
                myDecodeBuffer.endConstruct(); //end serviceAvailable_Req
   
                // The last argument true marks the request form; the confirmation branch builds
                // the same class with false.
                theNXPacket = new ServiceAvailablePacket(mySource, myDest, myRemoteSessionID,
                   mySequenceID, theServiceID, theIsAvailable, true);
                if (myLogger.isLoggable(Level.DEBUG)) 
                   myLogger.logp( Level.DEBUG, getClass().getName(),
                   "decodeNXService", "SERVICEAVAILABLEREQ received HO : " 
                   + aCompanionAddress 
                   + " SV : " + ProxyService.serviceToString(theServiceID)
                   + " SQ : " + mySequenceID
                   + " IsAvailable: " + theIsAvailable);      
                break;
            case NXCoder.TAG_serviceAvailableConf: // service available confirmation
               if (aRemoteSessionID != myRemoteSessionID) {
                  if (myLogger.isLoggable(Level.INFO))
                     myLogger.logp( Level.INFO, getClass().getName(),
                     "decodeNXService", 
                     "TAG_serviceAvailableConf: wrong sessionID HO : " 
                     + aCompanionAddress 
                     + " SQ : " + mySequenceID
                     + " aRemoteSessionID : " + aRemoteSessionID
                     + " myRemoteSessionID : " + myRemoteSessionID);
                     return null;
               }
   
               myDecodeBuffer.beginConstruct(); //begin serviceAvailable_Conf
               theServiceID = (int) myDecodeBuffer.decodeUnsigned();
               // Also reuses a local declared in an earlier case of the same switch block.
               theIsAvailable = myDecodeBuffer.decodeBoolean();
               myDecodeBuffer.endConstruct(); //end serviceAvailable_Conf
   
               theNXPacket = new ServiceAvailablePacket(mySource, myDest, myRemoteSessionID,
                  mySequenceID, theServiceID, theIsAvailable, false);
               if (myLogger.isLoggable(Level.DEBUG)) 
                  myLogger.logp( Level.DEBUG, getClass().getName(),
                  "decodeNXService", "SERVICEAVAILABLECONF received HO : " 
                  + aCompanionAddress 
                  + " SV : " + ProxyService.serviceToString(theServiceID)
                  + " SQ : " + mySequenceID
                  + " IsAvailable: " + theIsAvailable);      
               break;
   
            case NXCoder.TAG_sessionChangeReq: // begin sessionChangeReq
               myDecodeBuffer.beginConstruct();
               // begin SessionChangeReqDTO
               byte[] theUserPublicKey2 = myDecodeBuffer.decodeOctetString();
               myDecodeBuffer.endConstruct(); //end SessionChangeReqDTO
      
               theNXPacket = new SessionChangeReqPacket(mySource, myDest, myRemoteSessionID,
                  mySequenceID, theUserPublicKey2);
               if (myLogger.isLoggable(Level.DEBUG)) 
                  myLogger.logp( Level.DEBUG, getClass().getName(),
                  "decodeNXService", " received SessionChangeReq HO : " 
                  + aCompanionAddress 
                  + " SQ : " + mySequenceID);      
               break;
            case NXCoder.TAG_connectionClientReq: //begin connectionClientRequest_Req
               myDecodeBuffer.beginConstruct();
               // begin ConnectionClientRequestReqDTO
               int theDesiredPartnerHostID = (int) myDecodeBuffer.decodeUnsigned();
               byte[] theDesiredPartnerIPAddress = myDecodeBuffer.decodeOctetString();
               int theClientHostID = (int) myDecodeBuffer.decodeUnsigned();
               byte[] theClientIPAddress = myDecodeBuffer.decodeOctetString();
               int theClientPort = (int) myDecodeBuffer.decodeUnsigned();
               myDecodeBuffer.endConstruct();
               try {
                  // Address bytes become a String in the platform charset and are resolved by
                  // InetAddress.getByName, which may trigger a name lookup if the text is not a
                  // literal address.
                  InetAddress theDesiredPartnerInetAddress =
                     InetAddress.getByName(new String(theDesiredPartnerIPAddress));
                  Host theDesiredRemoteHost =
                     new RemoteHostImpl(new HostAddress(theDesiredPartnerHostID),
                        theDesiredPartnerInetAddress);
                  InetAddress theClientInetAddress =
                     InetAddress.getByName(new String(theClientIPAddress));
                  Host theClientRemoteHost = 
                     new RemoteHostImpl(new HostAddress(theClientHostID),
                        theClientInetAddress);
                  theNXPacket = new ConnectionClientRequestPacket(mySource, myDest,
                     myRemoteSessionID, mySequenceID, theDesiredRemoteHost, theClientRemoteHost,
                     theClientPort);
   
                  
               } catch(UnknownHostException xHost) {
                  myLogger.logp( Level.ERROR, getClass().getName(),
                  "decodeNXService", " received CONNECTIONCLIENTREQ UnknownHostException"
                  + " SRC : " + mySource
                  + " DST : " + myDest
                  + " Desired : "
                  + theDesiredPartnerHostID
                  );
               }    
               if (myLogger.isLoggable(Level.DEBUG)) 
                  myLogger.logp( Level.DEBUG, getClass().getName(),
                  "decodeNXService", " received CONNECTIONCLIENTREQ"
                  + " SRC : " + mySource
                  + " DST : " + myDest
                  + " Desired : "
                  + theDesiredPartnerHostID
                  + " Source-IP : " + myIpAddress);      
               break;
   
            case NXCoder.TAG_hostListReq: // panel info request
               myDecodeBuffer.beginConstruct(); // panelInfo begin
               myDecodeBuffer.endConstruct(); // panelInfo end
               theNXPacket = new PanelInfoRequestPacket(mySource, myDest,
               myRemoteSessionID, mySequenceID);
               if (myLogger.isLoggable(Level.DEBUG))
                  myLogger.logp(Level.DEBUG, getClass().getName(),
                  "decodeNXService", " received hostListReq HO : "
                   + aCompanionAddress + " SQ : " + mySequenceID);
               break;

            case NXCoder.TAG_hostListConf: { // panel info confirmation
               // Layout: an outer construct holding first one host entry with id and address, then
               // a construct with any number of host entries, each with a connection type
               // construct.
               ArrayList myList = new ArrayList(5);
               int theHostID = 0;
               byte[] theIPAddress = null;
               boolean isOffline = false;
               // Two constructs are opened here; the first is closed only at the end of the
               // branch, the second right after the first host.
               myDecodeBuffer.beginConstruct();              //Begin Prot.Version master
               myDecodeBuffer.beginConstruct();              //Begin Host information (1 host)
               theHostID = (int)myDecodeBuffer.decodeUnsigned();
               theIPAddress = myDecodeBuffer.decodeOctetString();
               // The address bytes are logged as a String before they are resolved, so the log
               // line appears even if resolving then fails.
               if (myLogger.isLoggable(Level.DEBUG)) 
                  myLogger.logp( Level.DEBUG, getClass().getName(),
                  "decodeNXService", " received hostListConf SRC : "
                  + mySource
                  + " DST : " + myDest
                  + " CAPIPAddress) : "
                  + new String(theIPAddress));
               try {
                  // The first host's resolved address is kept and reused as the CAP address in
                  // every HostInfo built below.
                  InetAddress theCAPInetAddress = InetAddress.getByName(new String(theIPAddress));
                  InetAddress theInetAddress = theCAPInetAddress;
                  // The first host is flagged true and ACTIVE, while all later hosts are flagged
                  // false.
                  HostInfo theRemoteHostCAP =
                     new HostInfo(new HostAddress(theHostID),
                        theInetAddress, true, theCAPInetAddress, NX_ConnectionType.ACTIVE, false);
                  // This construct is closed only after resolving succeeds; an unknown host skips
                  // it and the remaining host constructs entirely.
                  myDecodeBuffer.endConstruct();                //End Host information (1 host)
                  myDecodeBuffer.beginConstruct();              //Begin Host information (n host)
                  NX_ConnectionType theConnectionTypeEnum = null;
                  // Versions up to NX_PROTOCOL_V4 send an address per host and no offline flag;
                  // later versions send an offline flag and no address.
                  if (myDecodedProtocolVersion <= NXCoder.NX_PROTOCOL_V4) {
                     // Reads host entries until peekTag returns -1.
                     while (myDecodeBuffer.peekTag() != -1) {
                        myDecodeBuffer.beginConstruct();           //Begin host
                        theHostID = (int)myDecodeBuffer.decodeUnsigned();
                        theIPAddress = myDecodeBuffer.decodeOctetString();
                        theInetAddress = InetAddress.getByName(new String(theIPAddress));
                        // The connection type is the tag of this construct, read by peeking; the
                        // construct opened and closed next is skipped without reading its content.
                        myDecodeBuffer.beginConstruct();           //Begin prot. version
                        int theConnectionType = myDecodeBuffer.peekTag();
                        // An unknown tag raises DecodeDataException, which the outer catch turns
                        // into a null result.
                        theConnectionTypeEnum = decodeNXConnectionType(theConnectionType);
                        //Decoding(transfered)-NX-version
                        myDecodeBuffer.beginConstruct();
                        myDecodeBuffer.endConstruct();
                        //Decoding(supported)-NX-version
                        myDecodeBuffer.endConstruct();
                        // In this older branch isOffline is never assigned, so every host is
                        // reported online.
                        HostInfo theRemoteHost =
                           new HostInfo(new HostAddress(theHostID),
                              theInetAddress, false, theCAPInetAddress, theConnectionTypeEnum, isOffline);
                        myList.add(theRemoteHost);
                        myDecodeBuffer.endConstruct();             //end host
                     } //End of active hosts
                  } else {
                     // newer protocol versions send no ip address per host
                     theInetAddress = InetAddress.getByName("0.0.0.0");
                     while (myDecodeBuffer.peekTag() != -1) {
                        myDecodeBuffer.beginConstruct();           //Begin host
                        theHostID = (int)myDecodeBuffer.decodeUnsigned();
                        // Read per host, so a host's value never carries over to the next entry.
                        isOffline = myDecodeBuffer.decodeBoolean();
                        myDecodeBuffer.beginConstruct();           //Begin prot. version
                        int theConnectionType = myDecodeBuffer.peekTag();
                        theConnectionTypeEnum = decodeNXConnectionType(theConnectionType);
                        //Decoding(transfered)-NX-version
                        myDecodeBuffer.beginConstruct();
                        myDecodeBuffer.endConstruct();
                        //Decoding(supported)-NX-version
                        myDecodeBuffer.endConstruct();
                        HostInfo theRemoteHost =
                           new HostInfo(new HostAddress(theHostID),
                              theInetAddress, false, theCAPInetAddress, theConnectionTypeEnum, isOffline);
                        myList.add(theRemoteHost);
                        myDecodeBuffer.endConstruct();             //end host
                     } //End of active hosts
                  }
                  // Closes the inner constructs in reverse order of opening: first the host list,
                  // then the outer protocol construct.
                  myDecodeBuffer.endConstruct();                //End Host information (n host)
                  myDecodeBuffer.endConstruct();                //End Protocol_Version (master)
                  // A final entry describes the companion from the connection. Its boolean is true
                  // only when the first host's id equals aCompanionAddress. aConnection is read
                  // only here, so a null connection throws into the outer catch.
                  HostInfo myInfo = new HostInfo(aConnection.getCompanionHostAddress(),
                        aConnection.getCompanionInetAddress(), theRemoteHostCAP.getHostAddress().getHostId() == aCompanionAddress,
                           theCAPInetAddress, NX_ConnectionType.ACTIVE, false);
                  myList.add(myInfo);
                  theNXPacket = new PanelInfoConfPacket(mySource, myDest,
                        myRemoteSessionID, mySequenceID, myList);
               } catch(UnknownHostException xHost) {
                  myLogger.logp( Level.ERROR, getClass().getName(),
                     "decodeNXService", " received hostListConf UnknownHostException"
                     + " HO : "
                     + aCompanionAddress
                     + " SQ : " + mySequenceID);
               }
               if (myLogger.isLoggable(Level.DEBUG)) 
                  myLogger.logp( Level.DEBUG, getClass().getName(),
                  "decodeNXService",
                  " received hostListConf HO : " + aCompanionAddress + " SQ : " + mySequenceID);
               break;
            }

            case NXCoder.TAG_sessionChangeConf: // begin sessionChangeConf
               myDecodeBuffer.beginConstruct();
               // begin SessionChangeRepDTO
               byte[] theUserPublicKey3 = myDecodeBuffer.decodeOctetString();
               byte[] theKeySignature3 = myDecodeBuffer.decodeOctetString();
               myDecodeBuffer.endConstruct(); //end SessionChangeRepDTO
      
               theNXPacket = new SessionChangeConfPacket(mySource, myDest, myRemoteSessionID,
                  mySequenceID, theUserPublicKey3, theKeySignature3);
               if (myLogger.isLoggable(Level.DEBUG)) 
                  myLogger.logp( Level.DEBUG, getClass().getName(),
                  "decodeNXService", " received SessionChangeConf HO : " + aCompanionAddress +
                  " SQ : " + mySequenceID);      
               break;
                              
            case NXCoder.TAG_bc_heartbeat: // broadcast heartbeat
               myDecodeBuffer.beginConstruct (); // begin BCHeartBeatDTO
               // The hop count is the only field decoded as signed in this method.
               int theHopCount      = (int)myDecodeBuffer.decodeSigned();
               myDecodeBuffer.endConstruct ();
      
               // The null argument leaves that packet field unset here; only the hop count comes
               // from the wire.
               theNXPacket = new BCHeartBeatPacket(mySource, myDest, myRemoteSessionID, mySequenceID, 
                     null, theHopCount);
               
               // Logged at TRACE rather than DEBUG, so broadcast heartbeats stay out of normal
               // debug logs.
               if (myLogger.isLoggable(Level.TRACE)) 
                  myLogger.logp( Level.TRACE, getClass().getName(), "decodeNXService",
                           " received bc_heartbeat: theHopCount: " + theHopCount);                     
                              
               break;

            case NXCoder.TAG_reject2: // reject with authorisation info
               AuthorisationInfo theAuthorisationInfo = null;
               
               myDecodeBuffer.beginConstruct();
               // Reason, business channel bytes and a UTC value are read in this order and then
               // bundled into the authorisation info.
               theRejectReason = (int)myDecodeBuffer.decodeUnsigned();
               // The channel bytes become a String in the platform default charset.
               String theBusinessChannel = new String(myDecodeBuffer.decodeOctetString());
               long theUTC = myDecodeBuffer.decodeUnsigned();
               myDecodeBuffer.endConstruct();
               
               theAuthorisationInfo = new AuthorisationInfo (theRejectReason, theBusinessChannel, theUTC);
               
               theNXPacket = new Reject2Packet(mySource, myDest,
               myRemoteSessionID,mySequenceID, theAuthorisationInfo);                  
               if (myLogger.isLoggable(Level.DEBUG))
                  myLogger.logp(Level.DEBUG, getClass().getName(),
                  "decodeNXService", " received reject2 HO : " 
                  + aCompanionAddress 
                  + " SQ : " + mySequenceID
                  + " theAuthorisationInfo: " 
                  + theAuthorisationInfo);      
               break;
            case NXCoder.TAG_packetList: // packet list
               // A list needs a valid security token when finishing, even though its frames are
               // decoded without one.
               isSecurityTokenRequired = true;
               
               PacketList thePacketList = new PacketList (mySource, myDest, myRemoteSessionID);
               myDecodeBuffer.beginConstruct();
               // Frames are read while the next tag is 0, and at most getMAX_NUMBER_OF_FRAMES of
               // them; any extra frames stay unread inside the list construct.
               for(int i=0; i<PacketList.getMAX_NUMBER_OF_FRAMES() && (myDecodeBuffer.peekTag() == 0); i++){
                  myDecodeBuffer.beginConstruct();//NXPacketHeader
                  
                  // Each frame header holds only a sequence id. It overwrites the field so the
                  // nested call builds its packet with that frame's sequence.
                  mySequenceID = (int)myDecodeBuffer.decodeUnsigned();
                  
                  myDecodeBuffer.beginConstruct();//NXService
                  // Sets the tag the nested call switches on, the same setup decodeHeader does for
                  // a top-level packet.
                  myNXService = myDecodeBuffer.peekTag();
                  
                  // The nested call runs with aShouldFinish false, so it neither reads a token nor
                  // closes the frame constructs. A null result is added as it is, and a packet
                  // that is not a PacketizableNXPacket fails the cast and ends up in the outer
                  // catch.
                  thePacketList.add((PacketizableNXPacket)decodeNXService(aSecurityManager, aRemoteSessionID, 
                              aCompanionAddress, aConnection, false));
                  
                  // The loop closes both frame constructs itself, because the nested call left
                  // them open.
                  myDecodeBuffer.endConstruct();//NXService
                  myDecodeBuffer.endConstruct();//NXPacketHeader
               }
               myDecodeBuffer.endConstruct();//PacketList
               
               // After the loop, myNXService and mySequenceID hold the last frame's values, which
               // the trailer warning and the getters then report.
               theNXPacket = thePacketList;
               break;
            case NXCoder.TAG_hostListResolvReq: // host list resolve request
               ArrayList myHostIdList = new ArrayList();
               
               myDecodeBuffer.beginConstruct();

               // Each host id sits in its own construct, and entries are read while the next tag
               // is 0.
               while(myDecodeBuffer.peekTag() == 0) {
                  myDecodeBuffer.beginConstruct();
                  // Host ids are stored as Integer objects in a raw list.
                  Integer hostid = new Integer((int)myDecodeBuffer.decodeUnsigned());
                  myHostIdList.add(hostid);
                  myDecodeBuffer.endConstruct();
               }
               myDecodeBuffer.endConstruct();
               
               theNXPacket = new HostListResolvRequestPacket(mySource, myDest, myRemoteSessionID,
                     mySequenceID, myHostIdList);
               
               if(myLogger.isLoggable(Level.DEBUG)) {
                   myLogger.logp(Level.DEBUG, getClass().getName(), "decodeNXService",
                         " received hostListResolvReq HO : " + aCompanionAddress + " SQ : " + mySequenceID);
                } break;
            case NXCoder.TAG_hostListResolvAns: // host list resolve answer
               ArrayList myList3 = new ArrayList(5);
               HostAddress hostAddress = null;
               byte[] theIPAddress = null;

               myDecodeBuffer.beginConstruct();

               while(myDecodeBuffer.peekTag() == 0) {
                  myDecodeBuffer.beginConstruct();
                  
                  // Each entry is a host id followed by address bytes, both inside one construct.
                  hostAddress = new HostAddress((int)myDecodeBuffer.decodeUnsigned());
                  theIPAddress = myDecodeBuffer.decodeOctetString();
                  
                  InetAddress theInetAddress = null;
                  
                  try {
                     // A failed resolve is logged and leaves the address null, but the host is
                     // still added to the list.
                     theInetAddress = InetAddress.getByName(new String(theIPAddress));
                  } catch(UnknownHostException xHost) {
                     myLogger.logp( Level.ERROR, getClass().getName(),
                           "decodeNXService", " received hostListResolvAns: " + new String(theIPAddress),xHost);
                  }
                  
                  RemoteHostImpl rHost =
                     new RemoteHostImpl (hostAddress, theInetAddress);
                  
                  myList3.add(rHost);

                  myDecodeBuffer.endConstruct();   
               }
               myDecodeBuffer.endConstruct();   
               
               theNXPacket = new HostListResolvAnswerPacket(mySource, myDest, myRemoteSessionID,
                     mySequenceID, myList3);
               
               // Logs the same text as the request branch.
               if(myLogger.isLoggable(Level.DEBUG)) {
                   myLogger.logp(Level.DEBUG, getClass().getName(), "decodeNXService",
                         " received hostListResolvReq HO : " + aCompanionAddress + " SQ : " + mySequenceID);
                } break;
            case NXCoder.TAG_configInfo: { // config info
               long timestamp = 0L;

               myDecodeBuffer.beginConstruct();
               // Config packets carry only a timestamp from the body; the sender address comes
               // from the datagram, not from the payload.
               timestamp = myDecodeBuffer.decodeUnsigned();
               myDecodeBuffer.endConstruct();

               // Unlike the other packets, the header's source, destination, session and sequence
               // are not passed to this constructor.
               theNXPacket = new ConfigInfo(timestamp, myIpAddress);

               if (myLogger.isLoggable(Level.DEBUG)) {
                 myLogger.logp(Level.DEBUG,
                               getClass().getName(),
                               "decodeNXService",
                               " received configInfo HO : " + aCompanionAddress + " Source-IP : " +
                               myIpAddress + " Ts : " + timestamp);
               }
               break;
            }
            case NXCoder.TAG_configInfoResponse: { // config info response
               long responseTimestamp = 0L;

               myDecodeBuffer.beginConstruct();
               responseTimestamp = myDecodeBuffer.decodeUnsigned();
               myDecodeBuffer.endConstruct();

               // Built like the config info packet, from the response timestamp and the datagram's
               // sender address.
               theNXPacket = new ConfigInfoResponse(responseTimestamp, myIpAddress);

               if (myLogger.isLoggable(Level.DEBUG)) {
                 myLogger.logp(Level.DEBUG,
                               getClass().getName(),
                               "decodeNXService",
                               " received configInfoResponse HO : " + aCompanionAddress +
                               " Source-IP : " + myIpAddress + " Ts : " + responseTimestamp);
               }
               break;
            }
            // Unknown tags return null at once, skipping the trailer and leaving
            // myLastDecodedPacket unchanged.
            default:
               if (myLogger.isLoggable(Level.WARN))
                  myLogger.logp (Level.WARN, getClass().getName(),
                  "decodeNXService", "wrong NXService tag " 
                  + myNXService + " HO : " + aCompanionAddress
                  + " SQ : " + mySequenceID);
               return null;
         }
         
         
         
         // Only top-level calls finish the packet; nested packet list calls pass false so their
         // enclosing loop can keep reading frames.
         if (aShouldFinish) {
            // Closes the service body and service constructs opened in decodeHeader, so that the
            // length and token that follow can be read.
            myDecodeBuffer.endConstruct(); //packet data 
            myDecodeBuffer.endConstruct(); //NXService
            
            // This length is passed to verifyMD5Token together with the whole raw buffer.
            int theDataLength = (int)myDecodeBuffer.decodeUnsigned(); //data lenth
            
            myDecodeBuffer.beginConstruct(); //SecurityToken 
            // A token construct whose next tag is 0 means no token was sent; its empty inner
            // construct still has to be consumed.
            if (myDecodeBuffer.peekTag() == 0) {
               // no security token sent
               myDecodeBuffer.beginConstruct();
               myDecodeBuffer.endConstruct();
               // Only the two branches that set the flag are nulled for a missing token; every
               // other service is accepted without one.
               if (isSecurityTokenRequired) {
                  theNXPacket = null;
                  myLogger.logp( Level.WARN, getClass().getName(), "decodeNXService",
                     "Missing SecurityToken, NXService tag: " + myNXService);
               }
            }
            else {
               myDecodeBuffer.beginConstruct();	
               // The token bytes are read here but checked only through the SecurityManager.
               byte[] theAuth = myDecodeBuffer.decodeOctetString();	//Decoding(value)-Authorisation 
               myDecodeBuffer.endConstruct();
               
               // A sent token with no manager to check it makes the result null, whatever service
               // was decoded.
               if (aSecurityManager == null) {
                  myLogger.logp( Level.WARN, getClass().getName(), "decodeNXService",
                                 "MD5Token verification failed: SecurityManager is null, NXService tag: " + myNXService);
                  
                  theNXPacket = null;
               }
               else if (!aSecurityManager.verifyMD5Token(myBuffer, theDataLength, theAuth)) {
                  theNXPacket = null;
               }
            }
              
            myDecodeBuffer.endConstruct(); //SecurityToken 
         }
      } catch(Exception e) {
          theNXPacket = null;
          e.printStackTrace(); 
          myLogger.logp( Level.ERROR, getClass().getName(), "decodeNXService",
              e.toString() + " HO : " + mySource + ", Data:" + 
              myDecodeBuffer);
      }
      
      // For packet lists the nested calls set this to each frame's packet, and this outer
      // assignment then replaces it with the list.
      myLastDecodedPacket = theNXPacket;
      return theNXPacket;
   }

   /**
    * Maps a decoded tag to the connection type
    * @param connectionType the decoded tag
    * @return the connection type
    * @throws DecodeDataException if the tag is no valid connection type
    */
   static NX_ConnectionType decodeNXConnectionType(int connectionType) throws DecodeDataException {
      // Uses the library's Enum lookup by integer value and wraps any failure in
      // DecodeDataException, so callers see one checked exception type.
      try {
         return (NX_ConnectionType) com.siemens.fsp.quickstep.types.Enum.valueOf(NX_ConnectionType.class,
               connectionType);
      } catch (Exception e) {
         throw new DecodeDataException("Failed to decode NX_ConnectionType", e);
      }
   }

   /**
    * @return the destination address of the received NXPacket
    */
   public int getDest() {
      return myDest;
   }

   /**
    * @return the source address of the received NXPacket
    */
   public int getSource() {
      // Returns -1 before any header has been decoded.
      return mySource;
   }

   /**
    * @return the source ip address of the received NXPacket
    */
   public InetAddress getIpAddress() {
      return myIpAddress;
   }

   /**
    * @return the NXService of the received NXPacket
    */
   public int getNXService() {
      // After a packet list this is the last frame's tag, not the list tag.
      return myNXService;
   }
   /**
    * @return the last decoded packet
    */
   public NXPacket getLastDecodedPacket(){
      // Early null returns leave the value from an earlier call, so a null here does not always
      // mean the latest decode failed.
      return myLastDecodedPacket;
   }
   
   /**
    * @return the decode buffer of the received NXPacket
    */
   public DecodeByteBuffer getDecodeBuffer() {
      // Returns the live buffer, so reading from it moves the position that decodeNXService relies
      // on.
      return myDecodeBuffer;
   }

   /**
    * @return the decoded protocol version of the received NXPacket
    */
   public int getDecodedProtocolVersion() {
      return myDecodedProtocolVersion;
   }

   /**
    * @return the decoded remote session id
    */
   public long getRemoteSessionID() {
      return myRemoteSessionID;
   }

   /**
    * @return the decoded sequence id of the received NXPacket
    */
   public int getSequenceID() {
      // After a packet list this is the last frame's sequence id, not the header's.
      return mySequenceID;
   }
   

}
