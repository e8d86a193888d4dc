package com.siemens.fsp.f20.fu20.communicator.session;

import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;

import java.net.InetAddress;

public interface SiteSession {
   /**
    * The state values are -1 for disconnected, 1 for local and 2 for remote, which are the values
    * getState() can return. These fields are not declared final, but interface fields are
    * implicitly static final anyway.
    */
   public static int STATE_DISCONNECTED = -1;

   public static int STATE_LOCAL_CONNECTED = 1;

   public static int STATE_REMOTE_CONNECTED = 2;

   /**
    * Open a local (TCS or MP) or remote (MP) connection. Attempt with the specified IP to use a local connection.
    * 
    * @param aConnectionIP
    *           the local or remote IP
    * @return the infos of all stations in the network of the local or remote
    *         station.
    * @throws NotConnectedException
    *            if it wasn't possible connect
    */
   public HostAddress[] connect(InetAddress aConnectionIP) throws NotConnectedException;

   /**
    * If a local connection is established, the ip address of the local
    * connection is returned.
    * 
    * @return the local connection ip address or null
    */
   public InetAddress getLocalConnectionInetAddress();

   /**
    * Returns the get local ethernet connection inet address.
    * 
    * @return the local ethernet connection inet address
    */
   public InetAddress getLocalEthernetConnectionInetAddress();

   /**
    * If a local tool connection is established, the ip address of the local
    * connection is returned.
    * 
    * @return the local tool connection ip address or null
    */
   public InetAddress getLocalConnectionToolInetAddress();

   /**
    * Returns the site ip adr.
    * 
    * @return the site ip adr
    */
   public InetAddress getSiteIpAdr();

   /**
    * disconnect all the channels.
    */
   public void disconnect();

   /**
    * close the connection if necessary.
    */
   public void close();

   /**
    * Returns one of the STATE_ constants.
    */
   public int getState();

   /**
    * Can be interrupted from another thread through abortGetAllHosts().
    */
   public HostAddress[] getAllHosts() throws NotConnectedException;

   /**
    * Abort the method getAllHosts.
    */
   public void abortGetAllHosts();

   /**
    * Gets the com channel. If there is a com channel return this one, else
    * create it. If no channel will be created an exception has been thrown.
    * 
    * @param addr
    *           the host address
    * @return if no channel will be created an exception will be thrown.
    * @throws NotConnectedException
    *            if the session ist not connected
    */
   public ComChannel getComChannel(HostAddress addr) throws NotConnectedException;

   /**
    * Adds a SiteSupervisionListener for the session
    * 
    * @param listener
    *           instance of SiteSupervisionListener
    * @see SiteSupervisionListener
    */
   public void addSiteSupervisionListener(SiteSupervisionListener listener);

   /**
    * Remove site supervision listener.
    * 
    * @param listener
    *           the listener
    */
   public void removeSiteSupervisionListener(SiteSupervisionListener listener);

   /**
    * Each factory takes a channel obtained from getComChannel for the target host.
    */
   public FU20Session getFU20Session(ComChannel comChannel);

   public String getStationBCID();

   public SecuritySession getSecuritySession(ComChannel comChannel);

   /**
    * Creates or returns to an already existing Visualizer-Session to a target.
    * 
    * @param target
    *           the target to connect to
    * @return the visualizer session
    */
   public VisualizerSession getVisualizerSession(ComChannel target);

   /**
    * Closes only the channel to this host. disconnect() drops all channels.
    */
   public void disconnectChannel(HostAddress addr);

}
