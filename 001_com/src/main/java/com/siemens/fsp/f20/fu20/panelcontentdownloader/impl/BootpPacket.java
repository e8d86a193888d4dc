package com.siemens.fsp.f20.fu20.panelcontentdownloader.impl;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import org.apache.directory.server.dhcp.DhcpException;
import org.apache.directory.server.dhcp.io.DhcpMessageDecoder;
import org.apache.directory.server.dhcp.io.DhcpMessageEncoder;
import org.apache.directory.server.dhcp.messages.DhcpMessage;
import org.apache.directory.server.dhcp.messages.HardwareAddress;
import org.apache.directory.server.dhcp.options.OptionsField;

/**
 * representation for the Bootstrap Protocol. The Bootp packets are used by
 * clients to establish a network connection.
 */
public class BootpPacket {
	/**
	 * size of ethernet address used (6 bytes)
	 */
	private static final int ADDRESS_SIZE = 6;

	private static final String COMMA_SIGN = ", ";
	
	/**
	 * Address length
	 */
	private static final int ADDRESS_LENGTH = 6;

	private static final String DEFAULT_HOST_STR = "0.0.0.0";

	/**
	 * Size of the buffer the packet is encoded into
	 */
	private static final int MAX_DHCP_PACKET_SIZE = 256;

    private static final Log logger = LogFactory.getLog(PanelContentDownloaderPlugin.getDefault(), BootpPacket.class);

	/** server host name to be stated in the Bootp response */
	private static final String SERVER_HOST_NAME = "SBT-FS20-SWUPDATE";
	/** boot file to be stated in the Bootp response */
	private static final String BOOTP_FILE_NAME = "softwareUpdate_auto.img";

	/**
	 * operation code (BOOT_REQUEST/BOOT_REPLY)
	 */
	private int opcode = 0;

	/**
	 * the transaction id, randomly assigned by a bootp client
	 */
	private int transactionId;

	/**
	 * hardware type ( 1 = ethernet)
	 */
	private int hwType;
	/**
	 * hardware address length for ethernet should be 6 bytes
	 */
	private int hwAddrLen;

	/**
	 * specify the number of BOOTP relay agents that have passed the packet;
	 * incremented by each relay agent
	 */
	private int hopCount;

	/**
	 * the seconds elapsed since client began the bootstrap process
	 */
	private int nSeconds;

	/**
	 * flags
	 */
	private int flags;

	/**
	 * the client IP address (0.0.0.0 if the client doesn't know it)
	 */
	private InetAddress clientIP;

	/**
	 * the client's IP address (0.0.0.0 as request, actual value in response)
	 */
	private InetAddress yourIP;

	/**
	 * IP address of the next server to use in bootstrap
	 */
	private InetAddress serverIP;

	/**
	 * the IP address of the gateway
	 */
	private InetAddress gwIP;

	/**
	 * the client hardware address
	 */
	private byte[] clientHWAddress;

	/**
	 * the server host name
	 */
	private String serverHostName;

	/**
	 * the boot file name
	 */
	private String bootFilename;

	public BootpPacket() {
		opcode = 2;
		hwType = 1;
		hwAddrLen = ADDRESS_SIZE;
		hopCount = 0;
		nSeconds = 0;
		flags = 0;
		try {

			// A literal dotted address does not need a lookup, so the catch below is not expected
			// to run. If it did, the addresses would stay null.
			clientIP = InetAddress.getByName(DEFAULT_HOST_STR);
			yourIP = InetAddress.getByName(DEFAULT_HOST_STR);
			serverIP = InetAddress.getByName(DEFAULT_HOST_STR);
			gwIP = InetAddress.getByName(DEFAULT_HOST_STR);
		} catch (UnknownHostException e) {
		    logger.error(".BootpPacket: unknown host exception" + e);
		}
		clientHWAddress = new byte[ADDRESS_SIZE];
		serverHostName = SERVER_HOST_NAME;
		bootFilename = BOOTP_FILE_NAME;
	}

	/**
	 * method to get the encoded packet data bytes.
	 * 
	 * @return byte array of the packet
	 * @throws IOException
	 *             on error
	 */
	public final byte[] getPacket() throws IOException {

		// Hardware type and length are narrowed to single bytes for the encoder, so values above
		// 255 wrap around.
		HardwareAddress hwAddress = new HardwareAddress((byte) hwType,
				(byte) hwAddrLen, clientHWAddress);
		OptionsField opField = new OptionsField();
		// The current-client and assigned-client addresses are both filled from yourIP, so
		// clientIP never reaches the encoded packet. The options field is empty, so the reply
		// carries no options.
		DhcpMessage sendMessage = new DhcpMessage(null, (byte) opcode,
				hwAddress, (short) hopCount, transactionId, nSeconds,
				(short) flags, yourIP, yourIP, serverIP, gwIP, serverHostName,
				bootFilename, opField);
		// The encoder writes into a fixed 256-byte buffer. A server host name or boot file name
		// long enough to push the message past that size makes the encode fail when it overflows.
		ByteBuffer bb = ByteBuffer.allocate(MAX_DHCP_PACKET_SIZE);
		DhcpMessageEncoder encoder = new DhcpMessageEncoder();
		encoder.encode(bb, sendMessage);
		byte[] b = new byte[bb.remaining()];
		bb.get(b);
		// This returns the whole 256-byte backing array, including any unused trailing zeros,
		// rather than the copy in b. Callers always get 256 bytes, whatever length was actually
		// encoded.
		return bb.array();
	}

	/**
	 * 
	 * The conventional constructor.
	 * 
	 * @param data
	 *            the binary data of the packet
	 * 
	 * 
	 */
	public BootpPacket(byte[] data) {

		// Only DhcpException is caught here, and it leaves a partly filled object with defaults of
		// zero or null. BufferUnderflowException from short data still reaches the caller.
		try {
			init(data);
		} catch (DhcpException e) {
		    logger.error(".BootpPacket: DHCP exception reading bootp packet data" + e);
		}
	}

	/**
	 * initializer that reads the packet according to the BOOTP protocol
	 * 
	 * @param data
	 *            the binary data of the packet
	 * 
	 * @throws DhcpException
	 *             on error
	 * @throws BufferUnderflowException 
	 *             if the data is too short
	 */
	protected void init(final byte[] data) throws DhcpException,  BufferUnderflowException {

		// The decoder reads from the buffer's current position, which is the start of the given
		// array.
		ByteBuffer buffer = ByteBuffer.wrap(data);
		DhcpMessageDecoder decoder = new DhcpMessageDecoder();
		DhcpMessage tempDhcpMessage = decoder.decode(buffer);
		opcode = tempDhcpMessage.getOp();
		hwType = tempDhcpMessage.getHardwareAddress().getType();
		hwAddrLen = tempDhcpMessage.getHardwareAddress().getLength();
		hopCount = tempDhcpMessage.getHopCount();
		transactionId = tempDhcpMessage.getTransactionId();
		nSeconds = tempDhcpMessage.getSeconds();
		flags = tempDhcpMessage.getFlags();
		clientIP = tempDhcpMessage.getCurrentClientAddress();
		yourIP = tempDhcpMessage.getAssignedClientAddress();
		serverIP = tempDhcpMessage.getNextServerAddress();
		gwIP = tempDhcpMessage.getRelayAgentAddress();
		clientHWAddress = tempDhcpMessage.getHardwareAddress().getAddress();
		// Max allowed string length is 64 bytes
		serverHostName = tempDhcpMessage.getServerHostname();
		// Max allowed string is 128 bytes
		bootFilename = tempDhcpMessage.getBootFileName();
	}

	

	/**
	 * Returns a copy so that callers cannot change the stored address. A missing address becomes
	 * an empty array, never null.
	 */
	public final byte[] getClientHWAddress() {
		if (clientHWAddress != null) {
			byte[] adr = new byte[clientHWAddress.length];
			for (int i = 0; i < adr.length; i++)
				adr[i] = clientHWAddress[i];
			return adr;
		} else {
			return new byte[0];
		}
	}

	/**
	 * Stores a copy. A null argument is ignored and leaves the previous address in place. The
	 * length is not checked against hwAddrLen.
	 */
	public final void setClientHWAddress(byte[] adr) {
		if (adr != null) {
			clientHWAddress = new byte[adr.length];
			for (int i = 0; i < clientHWAddress.length; i++)
				clientHWAddress[i] = adr[i];
		}
	}

	
	public final void setYourIP(InetAddress inetAddress) {
		yourIP = inetAddress;
	}

	

	public final String getServerHostName() {
		return serverHostName;
	}

	
	public final void setServerHostName(String hostName) {
		serverHostName = hostName;
	}

	

	public final int getTransactionId() {
		return transactionId;
	}

	
	public final void setTransactionId(int transactionID) {
		transactionId = transactionID;
	}

	public final int getHwAddrLen() {
		return hwAddrLen;
	}

	/**
	 * Returns the opcode
	 * 
	 * @return the opcode
	 */
	public final int getOpcode() {
		return opcode;
	}

	public final void setServerIP(InetAddress inetAddress) {
		serverIP = inetAddress;
	}

	/**
	 * Returns the hopcount
	 * 
	 * @return the hopCount
	 */
	public final int getHopCount() {
		return hopCount;
	}

	@Override
    public final String toString() {
		StringBuffer s = new StringBuffer("Opcode: " + opcode + COMMA_SIGN);
		s.append("HWType: " + hwType + COMMA_SIGN);
		s.append("HWAddrLen: " + hwAddrLen + COMMA_SIGN);
		s.append("HopCount: " + hopCount + COMMA_SIGN);
		s.append("Transaction ID: " + transactionId + COMMA_SIGN);
		s.append("Number of seconds: " + nSeconds + COMMA_SIGN);
		s.append("Flags: " + flags + COMMA_SIGN);
		s.append("ClientIP: " + clientIP + COMMA_SIGN);
		s.append("YourIP: " + yourIP + COMMA_SIGN);
		s.append("ServerIP: " + serverIP + COMMA_SIGN);
		s.append("GatewayIP: " + gwIP + COMMA_SIGN);
		s.append("clientHWAddress: ");
		// This loop trusts hwAddrLen rather than the array length. A decoded length of 0, or one
		// longer than clientHWAddress, makes the lines below throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < hwAddrLen - 1; i++) {
			s.append(clientHWAddress[i] + "-");
		}
		s.append(clientHWAddress[hwAddrLen - 1] + COMMA_SIGN);
		s.append("Server Host Name: " + serverHostName + COMMA_SIGN);
		s.append("Boot Filename " + bootFilename + COMMA_SIGN);
		return s.toString();
	}

}
