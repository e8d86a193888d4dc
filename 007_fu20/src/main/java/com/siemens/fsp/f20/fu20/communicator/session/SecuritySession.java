/*
 * Session for security setup on a station: it reads the project ID and sales channel, loads an
 * identity from a stream and sets the MTU. close() is redeclared without a checked exception, so
 * try-with-resources needs no catch for Exception.
 */
package com.siemens.fsp.f20.fu20.communicator.session;

import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;

import java.io.InputStream;

public interface SecuritySession extends AutoCloseable {

   @Override
   void close();

   public String getProjectID() throws RequestException, ProtocolVersionException;

   public String getSalesChannel() throws RequestException, ProtocolVersionException;

   public void downloadIdentity(InputStream inputStream) throws RequestException, ProtocolVersionException;

   public void setMTU(int mtu) throws RequestException, ProtocolVersionException;
}
