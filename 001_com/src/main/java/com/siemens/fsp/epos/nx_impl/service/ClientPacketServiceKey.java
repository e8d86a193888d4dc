/*
 * Identifies a client service by service ID and host address, and compares keys only through a
 * hash cached at construction.
 */
package com.siemens.fsp.epos.nx_impl.service;

import com.siemens.fsp.epos.nx.HostAddress;

/**
 * Key to identify a particular Client-Service
 */
public class ClientPacketServiceKey
{
   private int myServiceID;
   private HostAddress myHostAddress;
   /**
    * Hash of the service ID text followed by the host address text; it is fixed once the
    * constructor runs.
    */
   private int myHashCode;

   public ClientPacketServiceKey(int aServiceID, HostAddress aHostAddress)
   {
      myServiceID = aServiceID;
      myHostAddress = aHostAddress;
      // equality is decided by this hash code only
      myHashCode = ("" + myServiceID + myHostAddress).hashCode();
   }

   public int hashCode()
   {
      return myHashCode;
   }

   public boolean equals(Object anObject)
   {
      // Null or any object of another type gives false.
      if (anObject instanceof ClientPacketServiceKey)
      {
         ClientPacketServiceKey theClientPacketServiceKey = (ClientPacketServiceKey)anObject;
         return (myHashCode == theClientPacketServiceKey.myHashCode);
      }
      else
      {
         return false;
      }
   }
}
