/*
 * Talks to a local watchdog process over UDP and keeps a boot counter in a file. The constructor
 * looks up the watchdog's port in /etc/services, binds a socket on a fixed local port and builds
 * two one-byte command packets, which pingWatchdog and bootCompleted later send to the local host.
 * bootCompleted also rewrites the counter file to 0, and getBootCounterValue reads the file's
 * first line. If the socket cannot be set up, the sends are skipped but the file handling still
 * works. I/O and socket errors are logged rather than thrown.
 */
package com.siemens.fsp.quickstep.loader_impl;

import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.RestartController;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

/**
 * RestartControllerImpl handles the communication with the watchdog.  Management for
 * QuickSTEP's BootCounter value takes place here.<p>
 * After the boot has completed the boot counter file is rewritten as 0.
 */
class RestartControllerImpl
implements RestartController  {

    private static final String FAILED_TO_CLOSE = "failed to close ";
    private static final String FAILED_TO_OPEN = "failed to open ";
    /**
	 * Default port number to use if /etc/services does not provide a "watchdog"
	 * entry
	 * is 50500.
	 */
    public static final int WD_DEFAULT_IN_PORT = 50500;
    /**
     * Local port the socket binds to for sending, 50500 + 314 = 50814. Unlike the watchdog's port
     * it is not looked up, so construction hits a SocketException if this port cannot be bound.
     */
    public static final int WD_OUT_PORT = 50500 + 314;
    /**
     * UDP packet values for the notify and clear boot counter commands.
     */
    private static final byte WDCMD_NOTIFY = 1;
    /**
     * Each command travels as the only byte of its packet.
     */
    private static final byte WDCMD_CLEAR_BOOTCOUNTER = 8;
    
    /**
     * Stays null if the constructor fails, and every sender checks it before use. The packets are
     * only built after it has been created.
     */
    private DatagramSocket wdSocket;
    private DatagramPacket notifyPacket;
    private DatagramPacket clearBCPacket;
    
    /**
     * Logs under the name of the loader's main class rather than this class, though each call
     * still passes this class's name as the source.
     */
    private final Logger log = Logging.getLogger(QuickSTEP.class.getName());
    /**
     * looks up the named service in the services file
     * @return the port number associated with the service in the configuration
     * file, or if not found the default port number, which is 50500.
     */
    private int portByName(String serviceName) {
        final String methodName = "portByName"; //$NON-NLS-1$
        // Kept when the file is missing, unreadable or has no matching entry.
        int servicePort = WD_DEFAULT_IN_PORT;
        FileReader fReader = null;
        BufferedReader bReader = null;
        try {
            fReader = new FileReader("/etc/services"); //$NON-NLS-1$
            bReader = new BufferedReader(fReader);
            for (;;) {
                final String line = bReader.readLine();
                if (line == null) {
                    break;
                }
                // Splitting on '/' and whitespace turns a line like 'watchdog 50600/udp' into
                // 'watchdog', '50600' and 'udp', so the second token is the port.
                final StringTokenizer t = new StringTokenizer(line, "/ \t\n\r\f"); //$NON-NLS-1$
                // The count check runs first, so nextToken is only called on lines that also carry
                // a port token. Blank lines are skipped, and only the first matching line counts.
                if (t.countTokens() >= 2 && serviceName.equals(t.nextToken())) {
                    servicePort = Integer.parseInt(t.nextToken());
                    break;
                }
            }
        }
        catch (final FileNotFoundException exc) {
            log.logp(Level.ERROR,
                    getClass().getName(), methodName,
                    FAILED_TO_OPEN + fReader
                    + ": " + exc); //$NON-NLS-1$
        }
        catch (final IOException exc) {
            log.logp(Level.ERROR,
                    getClass().getName(), methodName,
                    "failed to read from " + bReader //$NON-NLS-1$
                    + ": " + exc); //$NON-NLS-1$
        }
        finally {
            // The BufferedReader is closed first. Closing the FileReader afterwards covers the
            // case where the BufferedReader was never created.
            if (bReader != null) {
            	try {
            		bReader.close();
            	}
            	catch (final IOException exc) {
                    log.logp(Level.ERROR,
                            getClass().getName(), methodName,
                            "failed to close " + bReader //$NON-NLS-1$
                            + ": " + exc); //$NON-NLS-1$
            	}
            }

            if (fReader != null) {

            	try {
            		fReader.close();
            	}
            	catch (final IOException exc) {
                    log.logp(Level.ERROR,
                            getClass().getName(), methodName,
                            FAILED_TO_CLOSE + fReader
                            + ": " + exc); //$NON-NLS-1$
            	}
            }
        }
        return servicePort;
    }

    RestartControllerImpl() {
        // The port is resolved before any socket exists, so a missing services file only logs an
        // error and leaves the default in place.
        final int inPort = portByName("watchdog"); //$NON-NLS-1$
        try {
            // If the local host cannot be resolved, neither the socket nor the packets are
            // created, and the controller runs without sending watchdog messages.
            InetAddress localhost = InetAddress.getLocalHost();
            wdSocket = new DatagramSocket(WD_OUT_PORT);
            // Both packets are built once and reused for every send, each addressed to the local
            // host at the watchdog's port.
            notifyPacket = new DatagramPacket(new byte[]{WDCMD_NOTIFY}, 1, localhost, inPort);
            clearBCPacket = new DatagramPacket(new byte[]{WDCMD_CLEAR_BOOTCOUNTER}, 1, localhost, inPort);
        }
        catch (UnknownHostException e) {
            log.logp(Level.ERROR, getClass().getName(), "new", "cannot lookup localhost address", e); //$NON-NLS-1$ //$NON-NLS-2$
        }
        catch (SocketException e) {
            log.logp(Level.WARN, getClass().getName(), "new", "cannot initiate watchdog communication to UDP port " + inPort, e); //$NON-NLS-1$ //$NON-NLS-2$
            // Only the socket constructor throws SocketException here, so wdSocket is still null
            // at this point.
            close();
        }
    }
    
    /**
     * closes the UDP Socket if it was opened
     */
    private void close() {
        // Covers the case where construction failed before the socket was bound.
        if (wdSocket != null) {
            wdSocket.close();
        }
    }

    /**
     * reads the boot counter file and 	returns the boot counter value.
     * If the file cannot be read, it returns -1!
     */
    private int readBootCounter() {
        final String methodName = "readBootCounter"; //$NON-NLS-1$
        // -1 is returned when the file cannot be opened or read, or when it is empty. Otherwise
        // the first line is parsed, so a file holding '3' yields 3.
        int nResult = -1;
        FileInputStream fileBootCounter = null;
        BufferedReader buffReader = null;
        QSConfiguration qsConfig = QSConfiguration.getSingelton();
        String fileName = qsConfig.getBootcounterFile();
    	// Called with the file path before the file is opened, here as in resetBootCounter.
    	qsConfig.findOrCreateDir(fileName);
        try {
            fileBootCounter = new FileInputStream(fileName);
            buffReader = new BufferedReader(new InputStreamReader(fileBootCounter));
            final String strValue = buffReader.readLine();
            if (strValue != null) {
                nResult = Integer.valueOf(strValue);
            }
        }
        catch (final FileNotFoundException exc) {
            log.logp(Level.ERROR,
                    getClass().getName(), methodName,
                    FAILED_TO_OPEN + fileBootCounter
                    + ": " + exc); //$NON-NLS-1$
        }
        catch (final IOException exc) {
            log.logp(Level.ERROR,
                    getClass().getName(), methodName,
                    "reading from " + fileName + " failed"  //$NON-NLS-1$
                    + ": " + exc); //$NON-NLS-1$
        }
        finally {
            if (buffReader != null) {
            	try {
            		buffReader.close();
            	}
            	catch (final IOException exc) {
                    log.logp(Level.ERROR,
                            getClass().getName(), methodName,
                            "failed to close " + buffReader //$NON-NLS-1$
                            + ": " + exc); //$NON-NLS-1$
            	}
            }

            if (fileBootCounter != null) {

            	try {
            		fileBootCounter.close();
            	}
            	catch (final IOException exc) {
                    log.logp(Level.ERROR,
                            getClass().getName(), methodName,
                            FAILED_TO_CLOSE + fileBootCounter
                            + ": " + exc); //$NON-NLS-1$
            	}
            }
        }
        return nResult;
    }

    /**
     * @return true if the file bootcounterfile was rewritten with zero.
     */
    private boolean resetBootCounter() {
        final String methodName = "resetBootCounter"; //$NON-NLS-1$
        // Starts true and is cleared by any failure to open, write, flush or close. A write that
        // succeeded can therefore still report false if closing fails.
        boolean bResult = true;
        FileOutputStream fileBootCounter = null;
        BufferedWriter buffWriter = null;
        QSConfiguration qsConfig = QSConfiguration.getSingelton();
        String fileName = qsConfig.getBootcounterFile();
    	qsConfig.findOrCreateDir(fileName);
        try {
            // Opening the stream this way truncates the file, so the old count is replaced by the
            // single line '0'.
            fileBootCounter = new FileOutputStream(fileName);
            buffWriter = new BufferedWriter(new OutputStreamWriter(fileBootCounter));
            buffWriter.write(String.valueOf(0));
            buffWriter.newLine();
            // Flushing inside the try makes a write error show up here and be logged as a failed
            // write, rather than only at close.
            buffWriter.flush();
        }
        catch (final FileNotFoundException exc) {
            log.logp(Level.ERROR,
                    getClass().getName(), methodName,
                    FAILED_TO_OPEN + fileName
                    + ": " + exc); //$NON-NLS-1$
            bResult = false;
        }
        catch (final IOException exc) {
            log.logp(Level.ERROR,
                    getClass().getName(), methodName,
                    "writing to " + fileName + " failed" //$NON-NLS-1$
                    + ": " + exc); //$NON-NLS-1$
            bResult = false;
        }
        finally {
            if (buffWriter != null) {
            	try {
            		buffWriter.close();
            	}
            	catch (final IOException exc) {
                    log.logp(Level.ERROR,
                            getClass().getName(), methodName,
                            "failed to close " + buffWriter //$NON-NLS-1$
                            + ": " + exc); //$NON-NLS-1$
                    bResult = false;
            	}
            }

            if (fileBootCounter != null) {

            	try {
            		fileBootCounter.close();
            	}
            	catch (final IOException exc) {
                    log.logp(Level.ERROR,
                            getClass().getName(), methodName,
                            "failed to close " + fileBootCounter //$NON-NLS-1$
                            + ": " + exc); //$NON-NLS-1$
                    bResult = false;
            	}
            }
        }
        return bResult;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    protected void finalize() throws Throwable {
        // Releases the UDP port once the object is collected, since no method outside this class
        // closes the socket. super.finalize still runs afterwards.
        close();
        super.finalize();
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.loader.RestartController#pingWatchdog()
     */
    public void pingWatchdog() {
        // With no socket the ping is skipped silently. A failed send is logged at WARN and not
        // rethrown.
        if (wdSocket != null) {
            try {
                wdSocket.send(notifyPacket);
            }
            catch (final IOException e) {
                log.logp(Level.WARN, getClass().getName(), "pingWatchdog", "send throws exception: " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
    }
    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.loader.RestartController#bootCompleted()
     */
    public void bootCompleted() {
        // The watchdog is told to clear its counter before the local file is reset.
        if (wdSocket != null) {
            try {
                wdSocket.send(clearBCPacket);
            }
            catch (final IOException e) {
                log.logp(Level.WARN, getClass().getName(), "bootCompleted", "exception occured: " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
            // Runs even when there is no socket or the send failed, and its boolean result is
            // ignored.
            resetBootCounter();
    }
    /* (non-Javadoc)
     * @see com.siemens.fsp.quickstep.loader.RestartController#getBootCounterValue()
     */
    public int getBootCounterValue() {
        // The file is read again on every call, with no caching, and yields -1 in the cases
        // readBootCounter handles that way.
        return readBootCounter();
    }
}
