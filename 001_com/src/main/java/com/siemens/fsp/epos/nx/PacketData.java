package com.siemens.fsp.epos.nx;

/**
 * 
 * Class PacketData contains the user application data within a <code>Packet</code>.
 * 
 */
public class PacketData {

	/**
	 * Higher numbers mean higher priority; 0 is invalid, so the 4 priorities are indexed 0 to 3.
	 */
	public static final int HIGH_PRIORITY=0x03;
	public static final int MEDIUM_PRIORITY=0x02;
	public static final int LOW_PRIORITY=0x01;
	public static final int INVALID_PRIORITY=0x00;
	public static final int NUMBER_OF_PRIORITIES=4;
	/**
	 * Note that the two-argument constructor sets INVALID_PRIORITY, not this default.
	 */
	public static final int DEFAULT_PRIORITY=MEDIUM_PRIORITY;
	public static final int DEFAULT_ORIGINATOR=0;
	
	private HostAddress myHostAddress;

	private byte[] myData;
	
	private int myPriority;
	
	private int myOriginator;

	/**
	 * <code>PacketData</code> constructor.
	 * 
	 * @param aData the user application data.
	 * @param aHostAddress the address of the remote host the packet data are destined for.
	 */
	public PacketData(byte[] aData, HostAddress aHostAddress) {
		// The array is kept by reference, not copied; a null array makes getLength throw.
		this.myData = aData;
		this.myHostAddress = aHostAddress;
		this.myPriority=INVALID_PRIORITY;
		this.myOriginator=DEFAULT_ORIGINATOR;
	}
	/**
	 * <code>PacketData</code> constructor with a priority.
	 * 
	 * @param aData the user application data.
	 * @param aHostAddress the address of the remote host the packet data are destined for.
	 */
	public PacketData(byte[] aData, HostAddress aHostAddress, int aPriority) {
		this(aData, aHostAddress);
		this.myPriority=aPriority;
	}

	/**
	 * <code>PacketData</code> constructor. Use this method if the <code>PacketData</code>
	 * has to be sent to a remote host.
	 * 
	 * @param aDataSegment the user application data.
	 * @param aPacketData the packet data.
	 */
	public PacketData(byte[] aDataSegment, PacketData aPacketData) {
		// Used when splitting data into fragments: each segment keeps the destination, priority
		// and originator of the original packet.
		this.myData = aDataSegment;
		this.myHostAddress = aPacketData.getHostAddress();
		this.myPriority= aPacketData.getPriority();
		this.myOriginator=aPacketData.getOriginator();
	}

	/**
	 * The <code>getHostAddress</code> method returns the host address of the sender or receiver
	 * of the packet data.
	 * 
	 * @return The host address of the sender or receiver of the packet data.
	 */
	public HostAddress getHostAddress() {
		return this.myHostAddress;
	}

	/**
	 * The <code>getLength</code> method returns the length of the packet data in bytes.
	 * 
	 * @return The length of the packet data in bytes.
	 */
	public int getLength() {
		return this.myData.length;
	}

	/**
	 * The <code>getData</code> methods gets the packet data.
	 * 
	 * @return The packet data.
	 */
	public byte[] getData() {
		return this.myData;
	}
	
	/**
	 * The <code>setHostAddress</code> methods sets the host address.
	 * 
	 */
	public void setHostAddress(HostAddress aHostAddress) {
		this.myHostAddress=aHostAddress;
	}
	
	/**
	 * Set the priority for this <code>PacketData</code>.
	 * @param aPriority
	 */
	public void setPriority ( int aPriority) {
		this.myPriority=aPriority;
	}
	
	/**
	 * Get the priority of the <code>PacketData</code>
	 * @return the priority
	 */
	public int getPriority () { 
		return this.myPriority;
	}

	/**
	 * Get the originator of the <code>PacketData</code>
	 * 
	 * @return the originator
	 */
	public int getOriginator() {
		return this.myOriginator;
	}

	/**
	 * Set the originator for this <code>PacketData</code>
	 * @param aOriginator
	 */
	public void setOriginator( int aOriginator) {
		this.myOriginator=aOriginator;
	}
	
	/**
	 * generate String
	 */
	public String toString() {
		return "PacketData - "+this.myHostAddress+" Origin.: "+this.myOriginator+" Prio: "+this.myPriority;
	}
	
}
