package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;

/**
 * Represents a Reject packet, carrying reason 0 (unknown unit).
 */

public class RejectPacket extends NXPacket
{

   /**
    *  Constructor
    */
   public RejectPacket(int aSource,
                       int aDestination,
                       long aSessionID,
                       int aSequenceID)
   {
      super(aSource, aDestination, aSessionID, aSequenceID);
   }

   public DatagramPacket encode(Encoder anEncoder)
      throws EncodeDataException
   {
      EncodeByteBuffer anEncodeBuffer = super.startNxServiceAndDataHeader(anEncoder);

      anEncodeBuffer.beginConstruct(NXCoder.TAG_reject); // tag reject
         // The reason is always 0; this class has no way to send any other reason.
         anEncodeBuffer.encodeUnsigned(0, 0L);// reason 0 - unknown unit
      anEncodeBuffer.endConstruct();
      
      finishNxServiceAndData(anEncodeBuffer);

      // return finished packet, do not transfer callback-data
      return anEncoder.finishEncode(false);
   }

   /**
    * Process the packet depending on the received packet type
    */
   public boolean receiveAction( Connection aConnection )
   {
      // Received reject packets carry no reason to pass on.
      aConnection.handleReject();
      return true;
   }
}
