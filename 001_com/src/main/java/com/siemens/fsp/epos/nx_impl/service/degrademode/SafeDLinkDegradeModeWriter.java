package com.siemens.fsp.epos.nx_impl.service.degrademode;

import com.siemens.fsp.epos.nx.DegradeModeIndication;
import com.siemens.fsp.epos.nx.IllegalDegradeModeIndicationException;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * This class is responsible for writing the degrade mode indications to the safe D-Link
 * 
 * 
 * 
 */
public class SafeDLinkDegradeModeWriter {

    /** logging facility */
    private Logger logger = Logging.getLogger(NX.class.getName());

    /**
	 * The coder used to encode the degrade mode messages for People2People
	 */
    private SafeDLinkDegradeModeMessageCoder messageCoder;

    /**
	 * The name of the file on which the outputstream should be opened
	 */
    private String outputDeviceFileName;

    /**
	 * The output stream
	 */
    private OutputStream outputStream;

    /**
	 * The constructor.
	 * 
	 * @param fileName -
	 *            the filename of the file representing the device
	 */
    public SafeDLinkDegradeModeWriter(String fileName) {
        if (logger.isLoggable(Level.DEBUG))
            logger.logp(Level.DEBUG, this.getClass().getName(), "SafeDLinkDegradeModeWriter", " fileName= " + fileName);

        this.outputDeviceFileName = fileName;
        messageCoder = new SafeDLinkDegradeModeMessageCoder();
    }

    /**
	 * Opens the output stream
	 * 
	 * @throws IOException -
	 *             the output device could not be opened.
	 */
    public void open() throws IOException {
        // Opening again closes the previous stream first so that the earlier handle is released.
        if (outputStream != null) {
            this.close();
        }
        this.outputStream = createOutputStream();
    }

    /**
	 * Creates an output stream for the <code>outputDeviceFileName</code> after open is called.
	 * 
	 * @return the output stream
	 * @throws IOException
	 *             if an I/O error occurs
	 */
    protected OutputStream createOutputStream() throws IOException {
        return(new FileOutputStream(this.outputDeviceFileName));
    }

    /**
	 * Writes the degrade mode indication to the device.
	 * 
	 * @param indication -
	 *            the indication to be send
	 * @throws IOException -
	 *             the device could not be written
	 * @throws IllegalDegradeModeIndicationException -
	 *             the degrade mode indication that should be written to the device is illegal
	 */
    public void write(DegradeModeIndication indication) throws IOException, IllegalDegradeModeIndicationException {
        // Encoding happens before the null check, so an illegal indication is reported even when
        // the stream is not open.
        byte[] rawMsg = messageCoder.encodeIndication(indication);

        // Writing before open() or after a failed open raises an IOException with no message.
        if (this.outputStream == null)
            throw new IOException();

        this.outputStream.write(rawMsg);
        // Flushed after each message so that the whole encoded indication reaches the device at
        // once.
        this.outputStream.flush();
    }

    /**
	 * Closes the output stream
	 */
    public void close() {
        // close() does not set outputStream to null, so a later write() goes to the closed stream
        // instead of failing the null check.
        if (outputStream != null){
        	try {
        		this.outputStream.close();
			} catch (IOException e) {
				if (logger.isLoggable(Level.WARN)) {
					logger.logp(Level.WARN, this.getClass().getName(), "close", "IOException ", e);
				}
			}
        }
    }

}
