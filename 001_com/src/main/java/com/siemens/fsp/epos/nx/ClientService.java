/*
 * Client view of NX connections: gets a PacketService per HostInfo and service ID, checks
 * connection state, lists host infos, and requests a panel's HostCondition by IP address, which
 * can be aborted.
 */
package com.siemens.fsp.epos.nx;

import java.net.InetAddress;
import java.util.ArrayList;

public interface ClientService
{

  public abstract PacketService getClientPacketService(HostInfo aHostInfo, int aServiceID);

  public abstract boolean isConnectionEstablished(int aHostId);

  public abstract ArrayList getAllHostInfos();

  public abstract HostCondition requestPanelInfo(InetAddress inetAddress);

  public abstract void setTimeout(int aTimeout);

  public abstract void abortRequestPanelInfo();

  public void resetConnectionManager();
}
