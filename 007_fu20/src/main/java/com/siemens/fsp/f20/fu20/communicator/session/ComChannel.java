/*
 * Member-less handle that SiteSession hands out per host and takes back to open sessions.
 */
package com.siemens.fsp.f20.fu20.communicator.session;

public interface ComChannel {

}
