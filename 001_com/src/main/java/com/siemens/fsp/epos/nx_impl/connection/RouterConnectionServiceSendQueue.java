package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.epos.nx_impl.service.ServiceConditionPort;

/**
 * Send queue of a router connection; maps the standby router state to connected.
 */
public class RouterConnectionServiceSendQueue extends ConnectionServiceSendQueue {

    /**
     * if connection state is available -> connected
     *
     * @param connectionState actual connection state
     * @see ConnectionServiceSendQueue#filterConnectionState(Connection.ConnectionStateEnum)
     */
    protected Connection.ConnectionStateEnum filterConnectionState(Connection.ConnectionStateEnum connectionState) {

        // Only CONNECTED, AUTHORIZATION_FAILED and STANDBY_ROUTER_AVAILABLE are kept; every other
        // state reaches the service as DISCONNECTED.
        if (Connection.ConnectionStateEnum.CONNECTED.equals(connectionState) ||
                Connection.ConnectionStateEnum.AUTHORIZATION_FAILED.equals(connectionState)) {
            return connectionState;
        }
        if (Connection.ConnectionStateEnum.STANDBY_ROUTER_AVAILABLE.equals(connectionState)) {
            return Connection.ConnectionStateEnum.CONNECTED;
        }
        return Connection.ConnectionStateEnum.DISCONNECTED;
    }

    /**
     * Constructs RouterConnectionServiceSendQueue
     *
     * @param aSendHandler                   Queue for completed Packets
     * @param aConnection                   Connection corresponding to SendQueue
     * @param serviceID                      ServiceID
     * @param packetServiceCondition         Conditon linked to SendQueue
     * @param aConnectionServiceReceiveQueue the related ConnectionServiceReceiveQueue
     */
    public RouterConnectionServiceSendQueue(Connection aConnection,
                                            ConnectionSendQueue aSendHandler,
                                            int serviceID,
                                            ServiceConditionPort packetServiceCondition,
                                            ConnectionServiceReceiveQueue aConnectionServiceReceiveQueue) {
        // The connection argument is not passed to the super constructor.
        super(aSendHandler, serviceID, packetServiceCondition, aConnectionServiceReceiveQueue);
    }

    /**
     * main method which returns the next element in Queue which is send
     * special: serviceAvailablePackets
     *
     * @param connectionSendQueuePriorityIdentifier priority with which the packet
     *                                              is to be send. This is an internal identifier, that differs from QOS.
     * @return the next element in Queue if it is send
     */
    public NXPacket getNextPacket(int connectionSendQueuePriorityIdentifier) {
        // null packet, indicates packet is not yet to be send, or currently no packet awaiting to be send
        NXPacket nxPacket = null;
        switch (connectionSendQueuePriorityIdentifier) {
            // Priority 0 sends nothing on a router queue.
            case 0:
                // no packet for this priority
                break;
            // Priority 1 carries only service available packets. It must match
            // getServiceAvailablePacketSendID.
            case 1:
                nxPacket = getNextServiceAvailablePacket();
                break;
            default:
                nxPacket = super.getNextPacket(connectionSendQueuePriorityIdentifier);
        }

        return nxPacket;
    }

    /**
     * @return the priority identifier used for service available packets
     */
    protected int getServiceAvailablePacketSendID() {
        return 1;
    }
}
