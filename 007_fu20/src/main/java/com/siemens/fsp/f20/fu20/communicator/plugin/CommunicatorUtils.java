package com.siemens.fsp.f20.fu20.communicator.plugin;

/**
 * Holder for constants only. It is final and has a private constructor, so it cannot be
 * instantiated or extended.
 */
public final class CommunicatorUtils {

   /**
    * Private constructor to secure that this class cannot be instantiated.
    */

   private CommunicatorUtils() {
   }

   /**
    * error code signalling that there is no connection to the cloud.
    */
   public static final int TCSFUNCTIONSET_NO_CONNECTION_TO_CLOUD = 1010;
}
