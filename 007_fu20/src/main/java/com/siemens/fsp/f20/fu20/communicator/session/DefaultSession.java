package com.siemens.fsp.f20.fu20.communicator.session;

/**
 * A session whose supervision can be listened to; handed to SessionSupervisionListener.closed.
 */
public interface DefaultSession {

	void addSessionSupervisionListener(SessionSupervisionListener listener);

	void removeSessionSupervisionListener(SessionSupervisionListener listener);
}
