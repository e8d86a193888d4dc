/*
 * Mutable state for one remote host: its address, its connection state, and a list of HSPMessage
 * objects waiting for send-buffer space. A new entry starts DISCONNECTED with an empty queue.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.nx.HostAddress;

import java.util.ArrayList;

public class NetServiceHostCondition {
   private HostAddress myHostAddress;
   private NetServiceHostState myCurrentState;
   private ArrayList myQueuedPacketList;

    NetServiceHostCondition(HostAddress aHostAddress) {
        myHostAddress = aHostAddress;
        myCurrentState = NetServiceHostState.DISCONNECTED;
        myQueuedPacketList = new ArrayList(5);
    }

    NetServiceHostState getState() {
        return myCurrentState;
    }
 
    void setState(NetServiceHostState aNewState) {
        myCurrentState = aNewState;
    }
    
    HostAddress getHost() {
        return myHostAddress;
    }
    
    /**
     * Returns the live list itself, so callers add to, remove from and clear the host's queue
     * directly.
     */
    ArrayList getQueuedPackets() {
        return myQueuedPacketList;
    }
}
