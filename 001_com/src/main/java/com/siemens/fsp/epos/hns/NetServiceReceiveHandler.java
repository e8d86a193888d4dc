/*
 * Receives packets from the packet service and hands their payload to the message handler, but
 * only when the sender is one of the handler's remote hosts. The constructor creates the
 * data-available task and registers it, so packets arrive here through that task calling
 * handleReceiveData. At TRACE level the length and a hex dump are logged. Packets from other hosts
 * are logged at WARN with their hex dump and dropped.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

public final class NetServiceReceiveHandler {
    private static Logger myLogger;
    
    private NetServiceDataAvailableNotification dataAvailableNotification;
    private MessageHandler messageHandler;

    NetServiceReceiveHandler(PacketService aPacketService,
                              MessageHandler aMessageHandler) {
   	myLogger = HistoryNetworkServices.getLogger();
        messageHandler = aMessageHandler;
        dataAvailableNotification = new NetServiceDataAvailableNotification(
                this, aPacketService);
        aPacketService.registerDataAvailable(dataAvailableNotification);
        if (myLogger.isLoggable(Level.DEBUG)) {
            myLogger.logp(Level.DEBUG, this.getClass().getName(),
                    "NetServiceReceiveHandler", "registered for data");
        }
        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO, this.getClass().getName(),
                "started", "");
        }
    }

    /**
     * The sender filter relies on the contains check of the message handler's remote-host
     * collection, so HostAddress equality decides whether a packet is delivered.
     */
    void handleReceiveData(PacketData aDatapacket) {
       	byte [] data = null;
	data = aDatapacket.getData();
        if (myLogger.isLoggable(Level.TRACE)) {
            StringBuffer theBuf = new StringBuffer("");
            // An empty payload logs one extra length line; the hex dump that follows is then
            // empty.
            if (data.length == 0) {
                myLogger.logp(Level.TRACE, this.getClass().getName(),
                        "handleReceiveData", "length: " + data.length);
                     }
           
          theBuf = getHexMessage(data);
            myLogger.logp(Level.TRACE, this.getClass().getName(),
                    "handleReceiveData", "length: " + data.length);
            myLogger.logp(Level.TRACE, this.getClass().getName(),
                    "handleReceiveData", "message: " + theBuf);
        }
		// Only the raw byte array and sender address are passed on; decoding is left to the
		// message handler.
		if (messageHandler.getListOfRemoteHosts().contains(
                aDatapacket.getHostAddress())) {
            messageHandler.handleReceiveMessage(data,aDatapacket.getHostAddress());
        } else {
            myLogger.logp(Level.WARN, this.getClass ().getName(),
                    "handleReceiveData", "Packet received from "
                        + "unexpected host: " + aDatapacket.getHostAddress()
                        + ". " + aDatapacket + " Hex: "
                        + getHexMessage(data));
        }
    }

    /**
     * Integer.toHexString widens the signed byte, so negative bytes give eight digits. Keeping the
     * last two characters restores the byte, and a single digit gets a leading 0. Example: 10
     * becomes "A" and then "0A", and -1 becomes "FFFFFFFF" and then "FF", so {10, -1} dumps as "
     * 0A FF".
     */
    private StringBuffer getHexMessage(byte [] data)
    {
       StringBuffer dataDump = new StringBuffer();
       for (int index = 0; index < data.length; index++)
       {
          String s = Integer.toHexString(data[index]).toUpperCase();
          dataDump.append(" " + ((s.length()>1)?s.substring(s.length()-2, s.length()):"0"+s));
       }
       return dataDump;
    }
}
