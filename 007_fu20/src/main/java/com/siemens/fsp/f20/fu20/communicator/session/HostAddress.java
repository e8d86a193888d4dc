package com.siemens.fsp.f20.fu20.communicator.session;

import com.siemens.fsp.epos.nxc.PanelInfo;

import java.net.InetAddress;

import org.eclipse.core.runtime.Assert;

public class HostAddress {

   private final PanelInfo _panelInfo;

   /**
    * Create a HostAddress from a PanelInfo.
    *
    * @param panelInfo
    *           the panel info
    */
   public HostAddress(PanelInfo panelInfo) {
      // A null PanelInfo is rejected here, so every getter below can rely on a non-null panel
      // info.
      Assert.isNotNull(panelInfo, "HostAddress needs a valid PanelInfo");
      _panelInfo = panelInfo;
   }

   /**
    * Return the HostID.
    * 
    * @return the host id
    */
   public int getHostID() {
      return _panelInfo.getHostID();
   }

   /**
    * Gets the panel info.
    * 
    * @return the panel info.
    */
   public PanelInfo getInfo() {
      return _panelInfo;
   }

   /**
    * Is the Host online.
    * 
    * @return if the Host online return true. If the panel is offline false.
    */
   public boolean isOnline() {
      // The panel info stores the inverse flag, so the value is negated here.
      return !_panelInfo.getIsOffline();
   }

   /**
    * Returns the IP.
    * 
    * @return the inet address
    */
   public InetAddress getInetAddress() {
      return _panelInfo.getInetAddress();
   }

   /**
    * Equals ip.
    * 
    * @param inetAddress
    *           the inet address
    * @return true, if successful
    */
   public boolean equalsIP(final InetAddress inetAddress) {
      // Addresses are compared by their textual host address, not by InetAddress.equals, so only
      // the literal IP matters. A null argument gives false. If the panel info has no address,
      // getInetAddress() returns null and this call throws.
      boolean isEqual = false;
      if (inetAddress != null) {
         String adressString = inetAddress.getHostAddress();
         if (adressString.equals(getInetAddress().getHostAddress())) {
            isEqual = true;
         }
      }
      return isEqual;
   }
}
