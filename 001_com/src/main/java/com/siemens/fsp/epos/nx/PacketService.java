package com.siemens.fsp.epos.nx;

import com.siemens.fsp.quickstep.kernel.Task;

/**
 * PacketService interface.
 */
public interface PacketService extends CommunicationService {
	/**
	 * First serviceId of client services.
	 */
	static final int FIRST_CLIENT_SERVICEID = 600;

	/**
	 * Last serviceId of client services.
	 */
	static final int LAST_CLIENT_SERVICEID = 700;

	/**
	 * Initialize PacketService.
	 */
	public abstract void startup();

	/**
	 * Close PacketService.
	 */
	public abstract void shutdown();

	/**
	 * Registers task which gets called if new data have been received.
	 * 
	 * @param task
	 *            PacketDataAvailable task
	 */
	public abstract void registerDataAvailable(Task task);

	/**
	 * Deregisters task which gets called if new data have been received.
	 * 
	 * @param task
	 *            PacketDataAvailable task
	 */
	public abstract void unregisterDataAvailable(Task task);

	/**
	 * Registers task which gets called if the state of a service has been
	 * changed.
	 * 
	 * @param task
	 *            ServiceConditionChanged task
	 */
	public abstract void registerServiceConditionChanged(Task task);

	/**
	 * Deregisters task which gets called if the state of a service has been
	 * changed.
	 * 
	 * @param task
	 *            ServiceConditionChanged task
	 */
	public abstract void unregisterServiceConditionChanged(Task task);

	/**
	 * Returns a list of changed service conditions.
	 * 
	 * @return changes
	 */
	public abstract PacketServiceCondition[] getServiceConditionChanges();

	/**
	 * Returns a list of service condition objects.
	 * 
	 * @return conditions
	 */
	public abstract PacketServiceCondition[] getServiceCondition();

	/**
	 * Returns the condition of a service.
	 * 
	 * @param host
	 *            the host address to get the service condition for
	 */
	public abstract PacketServiceCondition getServiceCondition(HostAddress host);

	/**
	 * Returns an array of packet handle objects of all pending packets.
	 * 
	 * @return the packet handles
	 */
	public abstract PacketHandle[] getPendingPacketHandles();

	/**
	 * Sends data packet. This is a non blocking service. Data is only queued and
	 * not safely transmitted.
	 * 
	 * @param data
	 *            data payload and header in a protocol specified format
	 * @return a PacketHandle object if the data could be queued. Null otherwise
	 */
	public abstract PacketHandle send(PacketData data);

	/**
	 * Returns received data object. Non blocking service.
	 * 
	 * @return data frame received and buffered from this packet service or null
	 *         if no packet is in receive buffer.
	 */
	public abstract PacketData receive();

	/**
	 * Returns all received data objects. Non blocking service.
	 * 
	 * @return received packet array
	 */
	public abstract PacketData[] receiveAll();

	/**
	 * Create packet service port used to communicate with a service instance at the
	 * given host address.
	 *
	 * @param host
	 *            the host address at which the destination service is currently instanciated at can be used as multicast destination address.
	 * @param dataAvailable
	 *            callback task executed if data is available for receive.
	 * @param serviceConditionChanged
	 *            callback task executed if state of the service was changed.
	 * @param sendBufferFreeTask an optional task which is executed if the send buffer gets free.
	 *        Null is used if no sendbufferfree task shall be executed.
	 * @return packet service port object
	 */
	public abstract PacketServicePort createPacketServicePort(HostAddress host,
			Task dataAvailable, Task serviceConditionChanged, Task sendBufferFreeTask);

	/**
	 * Returns the maximum size of a packet data size between two different hosts.
	 * 
	 * @return maximum packetdata size
	 */
	public abstract int getMaxPacketDataSize();

	/**
	 * Sets MTU of a two host connection.
	 * 
	 * @param serviceId
	 *            inbound serviceId of connection to be configured
	 * @param mtuSize
	 *            MTU in byte
	 * @return true if MTU was successfully configured, false otherwise
	 */
	public abstract boolean setMTU(int serviceId, int mtuSize);

	/**
	 * Returns max sending packet data size of connection inbound serviceId
	 * 
	 * @param serviceId
	 *            inbound service id
	 * @return send packet data size
	 */
	public abstract int getSendPacketDataSize(int serviceId);
}
