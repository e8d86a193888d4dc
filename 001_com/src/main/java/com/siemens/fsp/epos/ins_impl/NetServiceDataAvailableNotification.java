package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * <p>This task is activated when data is available at the network service.</p>
 */
public final class NetServiceDataAvailableNotification extends Task {
    /**
     * The logger is shared by all instances and set by the first constructor call.
     */
    private static Logger           log           = null;    
	private int                     numNotifies   =  0;
	private NetServiceReceiveHandler netServiceReceiveHandler;
	private PacketService             packetService;
	
	/**
     * <p>simple constructor</p>
     * @param scope
     * @param netServiceReceiveHandler
     * @param packetService
     */
    NetServiceDataAvailableNotification(SynchronizedScope scope, NetServiceReceiveHandler netServiceReceiveHandler, PacketService packetService ) {
        super(scope);
        if (log == null) {
        	log = com.siemens.fsp.epos.ins_impl.IncidentNetworkServices.getLogger();
        }
 		this.netServiceReceiveHandler = netServiceReceiveHandler;
        this.packetService      = packetService;
    }

    /**
     * scheduler entry point
     * execute notification handler of network service.
     */
    public void run() {
		if (log.isLoggable(com.siemens.fsp.quickstep.logging.Level.INFO)){
			// The counter advances only while INFO is enabled, so it does not count runs made with
			// INFO off.
			numNotifies++;
			log.logp(com.siemens.fsp.quickstep.logging.Level.INFO,
					getClass().getName(), "run",
					"numNotifies=" + numNotifies);
		}		 		
		// Everything pending is drained in one receiveAll call and passed to the handler in one
		// batch, so a single run handles all data available at that moment.
		netServiceReceiveHandler.handleReceiveData(packetService.receiveAll());
    }

}
