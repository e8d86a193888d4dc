package com.siemens.fsp.epos.nx;

import java.io.PrintStream;

/**
 * Port bound to one remote host address; it sends, receives and reports that host's service
 * condition.
 */
public interface PacketServicePort {
	/**
	 * Returns the service condition of this port; getCurrentServiceCondition is the documented
	 * accessor for the current value.
	 */
	public abstract PacketServiceCondition getServiceCondition();

	/**
	 * Returns the current service condition.
	 * 
	 * @return current condition
	 */
	public abstract PacketServiceCondition getCurrentServiceCondition();

	/**
	 * Close all currently pending packet handles.
	 */
	public abstract void closePendingPacketHandles();

	/**
	 * Sends a data packet asynchronous.
	 * 
	 * @param data
	 *            payload
	 * @return packet handle
	 */
	public abstract PacketHandle send(PacketData data);

	/**
	 * Sets preferred fragment size.
	 * 
	 * @param fragmentSize
	 *            preferred fragment size
	 */
	public abstract void setFragmentSize(int fragmentSize);

	/**
	 * Returns configured fragment size.
	 * 
	 * @return fragment size
	 */
	public abstract int getFragmentSize();

	/**
	 * returns if send buffer is free or not.
	 * 
	 * @return true if send buffer is free, false otherwise
	 */
	public abstract boolean isSendBufferFree();

	/**
	 * Returns all packets currently stored in receive buffer.
	 * 
	 * @return all packets
	 */
	public abstract PacketData[] receiveAll();

	/**
	 * Start service port.
	 */
	public abstract void start();
	
	/**
	 * Close the packet service port.
	 */
	public abstract void stop();
	
	/**
	 * Dump diagnosis information into PrintStream
	 * @param stream used for dump
	 */
	public abstract void getDiagnosis(PrintStream stream);
}
