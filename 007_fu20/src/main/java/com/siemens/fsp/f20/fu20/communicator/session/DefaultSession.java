package com.siemens.fsp.f20.fu20.communicator.session;

/**
 * Marker type handed to SessionSupervisionListener.closed.
 */
public interface DefaultSession {

}
