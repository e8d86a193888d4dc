/*
 * A remote host whose network type is always CAP. Besides what RemoteHostImpl takes from the
 * constructor, it keeps the secondary address in the inherited mySecondaryInetaddress field.
 */
package com.siemens.fsp.epos.nx_impl;

import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.HostNetworkType;

import java.net.InetAddress;

/**
 * represents a remote host of network type CAP
 */
public class RemoteCapImpl extends RemoteHostImpl implements Host {
    public RemoteCapImpl(HostAddress aHostAddress, InetAddress anSubnetInetAddress, InetAddress aSecondaryInetAddress){
        super(aHostAddress, anSubnetInetAddress, HostNetworkType.CAP);
        mySecondaryInetaddress = aSecondaryInetAddress;
    }
}
