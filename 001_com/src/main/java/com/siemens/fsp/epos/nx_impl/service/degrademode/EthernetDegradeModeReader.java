package com.siemens.fsp.epos.nx_impl.service.degrademode;

import com.siemens.fsp.epos.nx.DegradeModeIndication;
import com.siemens.fsp.epos.nx.DegradeModeService;
import com.siemens.fsp.epos.nx.IllegalDegradeModeMessageException;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickThread;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Thread to manage the incoming ethernet degrade mode messages.
 */
final class EthernetDegradeModeReader implements Runnable
{

    /*
     * Attributes
     */
    private DatagramSocket socket;
    private DegradeModeServiceImpl degradeModeService;
    private EthernetDegradeModeMessageCoder ethernetDegradeModeMessageCoder;

    private Logger logger = Logging.getLogger(NX.class.getName());
    private QuickThread readerThread;
    // number of bytes received
    private static final int DEGRADED_MODE_SIGNAL_SIZE = 21;

    private static final String THREAD_NAME = "EthernetDegradeModeReader";

    /** Communication is initialized (e.g. not during destory) */
    private boolean communicationInitialized;

    private int readerPortNumber;


    /**
     * Constructor
     *
     * @param readerPortNumber Port number of the degrade mode reader
     * @param degradeModeService Degrade mode service. Messages read by this reader are given to this service when they have been transformed 
     * to java objects (which isn't performed by this reader but by the EthernetDegradeModeMessageCoder)
     */
    public EthernetDegradeModeReader(int readerPortNumber, 
                                     DegradeModeService degradeModeService) 
    {
        // store port number to be used within the start method
        this.readerPortNumber = readerPortNumber;

        // back reference to DegradeModeService
        this.degradeModeService = (DegradeModeServiceImpl)degradeModeService;

        ethernetDegradeModeMessageCoder = new EthernetDegradeModeMessageCoder();
    }

    /**
     * Handles incoming packets permanently until the thread is interrupted.
     */
    public void run() {
        byte[] data;
        DatagramPacket pack;

        try
        {
            // Interrupting alone does not end a blocking receive. close() also closes the socket,
            // and the resulting IOException leaves the loop.
            while (!Thread.currentThread().isInterrupted())
            {
                synchronized (this)
                {
                    // A fresh zeroed buffer each time, because the decoder reads the whole array:
                    // a short datagram must not leave bytes of the previous one behind.
                    data = new byte[DEGRADED_MODE_SIGNAL_SIZE];
                    pack = new DatagramPacket(data, DEGRADED_MODE_SIGNAL_SIZE);

                    // Supervision is off while blocking in receive, which may wait without limit
                    // for a datagram.
                    Kernel.getThreadSupervision().deactivate();
                    socket.receive(pack);
                    Kernel.getThreadSupervision().activate();

                    try
                    {
                        // decode incoming data and transform them to java objects
                        DegradeModeIndication indication = ethernetDegradeModeMessageCoder.decodeMessage(pack);

                        // give decoded message to degrade mode service
                        degradeModeService.processDegradeModeIndication(indication);
                    }
                    catch (IllegalDegradeModeMessageException e)
                    {
                        // Only malformed messages are caught here, and the loop then keeps
                        // reading. Any other exception from decoding or processing ends the
                        // thread.
                        logger.logp(Level.ERROR, getClass().getName(), "run", "Illegal degrade mode message received", e);
                    }
                }
            }
        }
        catch (IOException e)
        {
            // The receive that threw skipped the activate call above, so supervision is restored
            // here.
            Kernel.getThreadSupervision().activate();

            // an IOException is expected during close => don't log message
            if (communicationInitialized)
            {
                logger.logp(Level.ERROR,getClass().getName(),"run","terminated because of IOException",e);
            }
        }
    }

    /**
     * The flag is cleared before closing the socket so the IOException this causes in run is not
     * logged. start must have been called first.
     */
    public void close() {
        communicationInitialized = false;
        readerThread.interrupt();
        socket.close();
    }

    /**
     * The flag is set before the thread starts, so any IOException after startup is logged.
     */
    void start() throws SocketException, UnknownHostException {
            socket = new DatagramSocket(readerPortNumber);
            readerThread = Kernel.getThreadManager().newThread(THREAD_NAME, this);
            readerThread.setDaemon(true);

            communicationInitialized = true;
            readerThread.start();
    }
}
