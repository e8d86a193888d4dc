/*
 * Callback given the DefaultSession whose supervision reports it as closed.
 */
package com.siemens.fsp.f20.fu20.communicator.session;

public interface SessionSupervisionListener {

   void closed(DefaultSession session);
}
