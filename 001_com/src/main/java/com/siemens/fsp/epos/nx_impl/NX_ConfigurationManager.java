/*
 * Reads the NX settings from the component's configuration and pushes them into a
 * ConfigurationAssignmentImpl while the constructor runs. The constructor first loads the
 * configuration and sets the static profiling flags on NX_Impl. Only when profiling is off does it
 * go on to register, in order, the own host address, network interfaces, remote hosts, the
 * certificate file and the panel mode. Every required key goes through getParameter, which throws
 * on a missing or empty value, so a missing required key aborts construction.
 */
package com.siemens.fsp.epos.nx_impl;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.HostNetworkType;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.NX_ConnectionType;
import com.siemens.fsp.epos.nx.NetworkSpecifier;
import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NX_ConfigurationManager {

  /**
   * Logger named after the NX interface class, not this class, so these messages share the NX log
   * category.
   */
  private Logger myLogger;
  /**
   * Stays null when no configuration is found for NX_Impl; every later read through getParameter
   * depends on it being set.
   */
  private Configuration myConfiguration;

  public NX_ConfigurationManager(ConfigurationAssignmentImpl aConfigurationAssignment) throws QuickletException {

    int theValue;
    String theInetAddress;
    String theNetMask;
    String theOSName = null;
    String theNetAddress = null;
    NX_ConnectionType theNetConnectionType = null;
    NetworkSpecifier[] theListOfNetworkSpecifier = new NetworkSpecifier[1];
    myLogger = Logging.getLogger(NX.class.getName());
// ************* 
// *get Configuration
// ************* 
    try {
      // A lookup failure is only logged, so construction carries on and the null check below
      // chooses the fallback branch.
      myConfiguration = QuickSTEP.getConfiguration(NX_Impl.class);
    } catch (QuickletException e) {
      myLogger.logp(Level.INFO, this.getClass().getName(), "NX_ConfigurationManager", "no NX-Configuration file found ");
    }
// ************* 
// *fill the configuration-parameter immediately
// ************* 
    if (myConfiguration != null) {
// ************* 
// *Profile
// ************* 
      try {
        // getParameter runs again for each test. "detailed" sets both flags, "true" sets only
        // PROFILE, and any other value turns profiling off.
        if ("detailed".equals(getParameter("Profile"))) {
          NX_Impl.PROFILE = true;
          NX_Impl.PROFILE_DETAILED = true;
        } else if ("true".equals(getParameter("Profile"))) {
          NX_Impl.PROFILE = true;
        } else {
          NX_Impl.PROFILE = false;
        }
        myLogger.logp(Level.INFO, this.getClass().getName(), "construct", "Profile " + NX_Impl.PROFILE + "/" + NX_Impl.PROFILE_DETAILED);
      } catch (QuickletException e) {
// assume no profiling if not configured
        NX_Impl.PROFILE = false;
        myLogger.logp(Level.WARN, this.getClass().getName(), "construct", "no Profiling configured in ini-file");
      }
      // When profiling is on, none of the network, host or certificate setup below runs, and the
      // assignment object is left untouched.
      if (!NX_Impl.PROFILE) {
// ************* 
// *NX interface
// ************* 
        theValue = Integer.parseInt(getParameter("OwnHostAddress"));
        myLogger.logp(Level.INFO, this.getClass().getName(), "construct", "OwnHostAddress " + theValue);
        // This is outside any try block, so a missing key or a non-numeric value ends the
        // constructor with an exception.
        aConfigurationAssignment.setOwnHostAddress(new HostAddress(theValue), HostNetworkType.SAFEDLINKHOST);
// ************* 
// *Net Devices
// ************* 
        try {
          // An absent count is treated as zero devices, but an Integer.parseInt failure is not
          // caught here.
          theValue = Integer.parseInt(getParameter("NumberOfNetDevices"));
          myLogger.logp(Level.INFO, this.getClass().getName(), "construct", "NumberOfNetDevices " + theValue);
        } catch (QuickletException e) {
          theValue = 0;
          myLogger.logp(Level.WARN, this.getClass().getName(), "construct", "no NetDevice configured in ini-file");
        }
        // Every index from 1 to the count needs both keys, such as NetDevice1InetAddress and
        // NetDevice1NetMask; a gap throws out of the constructor.
        for (int i = 1; i <= theValue; i++) {
          theInetAddress = getParameter("NetDevice" + i + "InetAddress");
          myLogger.logp(Level.INFO, this.getClass().getName(), "construct", "NetDevice" + i + "InetAddress " + theInetAddress);
          theNetMask = getParameter("NetDevice" + i + "NetMask");
          myLogger.logp(Level.INFO, this.getClass().getName(), "construct", "NetDevice" + i + "NetMask " + theNetMask);
        }
// ************* 
// *Networks
// ************* 
        int theNetCount = 0;
        try {
          theNetCount = Integer.parseInt(getParameter("NumberOfNetworks"));
          myLogger.logp(Level.INFO, this.getClass().getName(), "construct", "NumberOfNetworks " + theNetCount);
        } catch (QuickletException e) {
          theNetCount = 0;
          myLogger.logp(Level.WARN, this.getClass().getName(), "construct", "no Networks configured in ini-file");
        }
        // With NumberOfNetworks=2 the keys read are Network1NetAddress, Network1NetMask,
        // Network1NetConnectionType, then the same three keys for Network2.
        for (int i = 1; i <= theNetCount; i++) {
          String theString = null;
          theNetAddress = getParameter("Network" + i + "NetAddress");
          myLogger.logp(Level.INFO, this.getClass().getName(), "construct", "Network" + i + "NetAddress " + theNetAddress);
          theNetMask = getParameter("Network" + i + "NetMask");
          myLogger.logp(Level.INFO, this.getClass().getName(), "construct", "Network" + i + "NetMask " + theNetMask);
          theString = getParameter("Network" + i + "NetConnectionType");
          try {
            // An unrecognised name is logged and replaced with ACTIVE instead of aborting
            // construction.
            theNetConnectionType = (NX_ConnectionType) com.siemens.fsp.quickstep.types.Enum.valueOf(NX_ConnectionType.class, theString);
            myLogger.logp(Level.INFO, this.getClass().getName(), "construct", "NetConnectionType " + theNetConnectionType);
          } catch (IllegalArgumentException e) {
            myLogger.logp(Level.ERROR, this.getClass().getName(), "construct", "Network" + i + "NX_ConnectionType" + " IllegalArgumentException " + theString + "*");
            theNetConnectionType = NX_ConnectionType.ACTIVE;
          }
          try {
            // InetAddress.getByName parses a literal IP directly but resolves a host name, so an
            // unresolvable name ends up in the UnknownHostException branch.
            aConfigurationAssignment.addNXNetworkInterface(new NetworkSpecifierImpl(InetAddress.getByName(theNetAddress),
                    InetAddress.getByName(theNetMask)));
          } catch (UnknownHostException e) {
            myLogger.logp(Level.ERROR, this.getClass().getName(), "constructor", "UnknownHostException theNetMask " + theNetMask + "*" +
                    "   theNetAddress " + theNetAddress + "*");
            throw new QuickletException();
          }/*
           * end Networks */
        }
// ************* 
// *CAP
// ************* 
        HostAddress theHostAddress = null;
        theInetAddress = null;
        // CAP is optional: a missing CAPHostAddress or CAPInetAddress is only logged.
        try {
          theValue = Integer.parseInt(getParameter("CAPHostAddress"));
          myLogger.logp(Level.INFO, this.getClass().getName(), "construct", "CAPHostAddress " + theValue);
          theHostAddress = new HostAddress(theValue);
          theInetAddress = getParameter("CAPInetAddress");
          myLogger.logp(Level.INFO, this.getClass().getName(), "construct", "CAPInetAddress " + theInetAddress);
          // The mask is fixed at a /24 rather than read from the configuration.
          theListOfNetworkSpecifier[0] = new NetworkSpecifierImpl(InetAddress.getByName(theInetAddress),
                  InetAddress.getByName("255.255.255.0"));
        } catch (QuickletException e) {
          myLogger.logp(Level.WARN, this.getClass().getName(), "construct", "no CAP configured in ini-file");
        } catch (UnknownHostException e) {
          myLogger.logp(Level.ERROR, this.getClass().getName(), "constructor", "UnknownHostException a HO : " + theHostAddress.getHostId() + "   InetAddress " + theInetAddress + " stringlength : " + theInetAddress.length());
          throw new QuickletException();
        }
// ************* 
// *Hosts
// ************* 
        int theRemoteHostCount = Integer.parseInt(getParameter("NumberOfRemoteHosts"));
        myLogger.logp(Level.INFO, this.getClass().getName(), "construct", "NumberOfRemoteHosts " + theRemoteHostCount);
        // With NumberOfRemoteHosts=1 the keys read are RemoteHost1HostAddress and
        // RemoteHost1InetAddress, and each pair is registered as a SAFEDLINKHOST.
        for (int i = 1; i <= theRemoteHostCount; i++) {
          theValue = Integer.parseInt(getParameter("RemoteHost" + i + "HostAddress"));
          myLogger.logp(Level.INFO, this.getClass().getName(), "construct", "RemoteHost" + i + "HostAddress " + theValue);
          theHostAddress = new HostAddress(theValue);
          theInetAddress = getParameter("RemoteHost" + i + "InetAddress");
          myLogger.logp(Level.INFO, this.getClass().getName(), "construct", "RemoteHost" + i + "InetAddress " + theInetAddress);
          try {
            aConfigurationAssignment.addRemoteHost(theHostAddress,
                    InetAddress.getByName(theInetAddress),
                    HostNetworkType.SAFEDLINKHOST);
          } catch (UnknownHostException e) {
            // The length is logged so that stray whitespace in the configured address string can
            // be seen.
            myLogger.logp(Level.ERROR, this.getClass().getName(), "constructor", "UnknownHostException a HO : " + theHostAddress.getHostId() + "   InetAddress " + theInetAddress + " stringlength : " + theInetAddress.length());
            throw new QuickletException();
          }
        }
        // *************
        // *certificate file
        // *************
        aConfigurationAssignment.setPfxFile("cer/panel.pfx", "<PFX_PASSWORD>");
        // *************
        // * NX middlelayer interface
        // *************
        aConfigurationAssignment.setIsPanelNX();
      }/*
       * end if not profile */
    } else {
      myLogger.logp(Level.INFO, this.getClass().getName(), "construct", "no NX-Configuration file found with name " + NX_Impl.class);
    }
    // Runs on every path that completes, including profiling mode and the case with no
    // configuration.
    theOSName = System.getProperty("os.name");
    myLogger.logp(Level.INFO, "NX_ConfigurationManager", "construct OS =", theOSName);
  }

  /**
   * Treats an empty string the same as a missing key, so callers never get back a blank value; the
   * exception message names the key.
   */
  private String getParameter(String aPropertyName) throws QuickletException {
    String theParameter = myConfiguration.getParameter(aPropertyName);
    if (theParameter == null || "".equals(theParameter)) {
      throw new QuickletException("NX : wrong configuration " + aPropertyName);
    } else {
      return theParameter;
    }
  }

}
