/*
 * Callback through which a request reports a count of received bytes.
 */
package com.siemens.fsp.f20.fu20.communicator.request;

public interface ReceiveListener {

   void received(int bytesReceived);

}
