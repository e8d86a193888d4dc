package com.siemens.fsp.phoenix.communication.utils;

/**
 * Creates and checks checksums appended to messages.
 */
public interface ChecksumProvider {

	/**
	 * Returns the checksum bytes, with the least significant byte first.
	 */
	public byte[] calculate(final byte[] message); 

	public boolean check(final byte[] message);

	public byte[] extract(final byte[] messageWithChecksum);

	/**
	 * Returns the order in bits of the generator polynomial 
	 */
	public int order(); 
}
