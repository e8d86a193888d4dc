package com.siemens.fsp.epos.nx_impl.service.degrademode;

import com.siemens.fsp.epos.nx.DegradeModeIndication;
import com.siemens.fsp.epos.nx.IllegalDegradeModeIndicationException;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Provides the inter station Writer.
 */
public class EthernetDegradeModeWriter
{

    /** Logging instance */
    private final Logger log = Logging.getLogger(NX.class.getName());

    /** Port to communicate with */
    private int portNumber;

    /** Socket to communicate with */
    private DatagramSocket socket;

    /** Datagram packet to send */
    private DatagramPacket sendPacket;

    /** Coder for this degrade mode indiaction */
    private EthernetDegradeModeMessageCoder encoder;

    /**
     * Creates new EthernetDegradeModeWriter.
     *
     * @param writerPortNumber Port to communicate with
     */
    public EthernetDegradeModeWriter(int writerPortNumber)
    {
        // Binds to any free local port and sends to portNumber on the local host. If creating the
        // socket fails, the error is only logged, socket stays null and write throws IOException.
        portNumber = writerPortNumber;

        // try to create socket
        try
        {
            socket = new DatagramSocket();

            // The initial buffer is only a placeholder; write replaces it with each encoded
            // telegram via setData.
            sendPacket = new DatagramPacket(new byte[EthernetDegradeModeMessageCoder.TELEGRAM_LENGTH], EthernetDegradeModeMessageCoder.TELEGRAM_LENGTH,
                InetAddress.getLocalHost(), portNumber);
            encoder = new EthernetDegradeModeMessageCoder();
        }

        catch (java.io.IOException ex)
        {
            log.logp(Level.ERROR, getClass().getName(), "constructor",
                "Creating DatagramSocket for send port nr " + portNumber + " failed", ex);
        }
    }


    /**
     * Close the writer
     */
    public void close()
    {
        if (socket != null)
        {
            socket.close();
            sendPacket = null;
        }
    }

	/**
	 * Write a degrade mode indication to ethernet.
     * 
     * @param indication Indication to send
	 * @param originatorsIpAddress Ip address of the originator of this indication
	
	 * @param routersHostId Host id of the router of this nx system (e.g. 1, 2, ...)
	 * @param routersIpAddress Ip address of the router of this nx system
	
	 * @throws IOException if socket is null
	 */
	public void write(DegradeModeIndication indication,
                      byte[] originatorsIpAddress,
                      int routersHostId,
                      byte[] routersIpAddress)
        throws IOException, IllegalDegradeModeIndicationException
	{
		if (socket == null)
		{
			throw new IOException("No socket existing for PortNr <" + portNumber + ">");
		}

		// write telegram
		byte[] message = encoder.encodeIndication(indication,
                                                  originatorsIpAddress,
                                                  routersHostId,
                                                  routersIpAddress);

		// Byte 7 holds the indication type code, 1 to 3.
		if (log.isLoggable(Level.INFO))
		{
			log.logp(Level.INFO, getClass().getName(), "write", "Send telegram -> Length: " + message.length
				+ ", type: " + message[7]);
		}

		sendPacket.setData(message, 0, message.length);
		// Signals before and after the send so supervision sees the thread alive on both sides of
		// a call that may block.
		Kernel.getThreadSupervision().signal();
		socket.send(sendPacket);
		Kernel.getThreadSupervision().signal();
	}
}
