/*
 * A kernel task registered as the packet service's data-available callback. Each run drains every
 * ready packet with receiveAll and passes them one by one, in array order, to the receive handler,
 * counting its runs for logging.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

public final class NetServiceDataAvailableNotification extends Task {
    private static Logger myLogger;
    private PacketService myPacketService;
    private NetServiceReceiveHandler netServiceReceiveHandler;
    /**
     * Only read for the INFO log line; it increments once per run.
     */
    private int myNumNotifies = 0;
    
    NetServiceDataAvailableNotification(NetServiceReceiveHandler
            aNetServiceReceiveHandler, PacketService aPacketService) {
        super(HistoryNetworkServices.getScope());
        myLogger = HistoryNetworkServices.getLogger();
        netServiceReceiveHandler = aNetServiceReceiveHandler;
        myPacketService = aPacketService;
    }
    
    public void run() {
        myNumNotifies++;
        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO, this.getClass().getName(), "run",
                "myNumNotifies=" + myNumNotifies);
        }
        // One notification may cover several packets, since receiveAll returns all of them at
        // once; an empty array makes the run a no-op.
        PacketData allData [] = myPacketService.receiveAll();
        for (int i = 0; i < allData.length; i++) {
           netServiceReceiveHandler.handleReceiveData(allData[i]);
        }
    }
}
