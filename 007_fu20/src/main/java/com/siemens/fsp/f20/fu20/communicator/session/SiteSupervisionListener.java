package com.siemens.fsp.f20.fu20.communicator.session;

/**
 * The connected callback fires only when connect() creates a new connection. The disconnected
 * callback fires only for unexpected loss, not after disconnect().
 */
public interface SiteSupervisionListener {

   /**
    * it's called when the session is disconnected incorrectly (not by disconnect() )
    * 
    * @param session
    *           the disconnected session
    * @see SiteSession.disconnect()
    */
   void disconnected(SiteSession session);

   /**
    * it's called when the session was connected successful it's called when the connect() is called and no connection exists
    * 
    * @param session
    *           the connected session
    * @see SiteSession.connect()
    */
   void connected(SiteSession session);
}
