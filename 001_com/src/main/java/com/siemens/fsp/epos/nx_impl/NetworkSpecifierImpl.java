/*
 * Holds an IP address and its netmask exactly as passed to the constructor and returns them
 * unchanged. Nothing is validated or copied, and a null argument is returned as null.
 */
package com.siemens.fsp.epos.nx_impl;

import com.siemens.fsp.epos.nx.NetworkSpecifier;

import java.net.InetAddress;

/**
 * this class represents a Sofnet address
 *
 */
public class NetworkSpecifierImpl implements NetworkSpecifier{
    private InetAddress            myIpAddress;
    private InetAddress                myNetmask;



    public NetworkSpecifierImpl(InetAddress anIpAddress,
                            InetAddress aNetmask){

        myIpAddress = anIpAddress;
        myNetmask = aNetmask;
    }
    
    public InetAddress getIpAddress(){
        return myIpAddress;
    }

    public InetAddress getNetmask(){
        return myNetmask;
    }

}
