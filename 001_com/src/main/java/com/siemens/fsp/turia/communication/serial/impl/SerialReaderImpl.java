package com.siemens.fsp.turia.communication.serial.impl;

import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.communication.core.Reader;
import com.siemens.fsp.turia.communication.core.eordetector.EORDetector;
import com.siemens.fsp.turia.communication.core.impl.ServiceManagement;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.turia.communication.plugin.CommunicationResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implementation for the {@code Reader} interface, that receives communication data
 * from a serial port. In addition the {@code SerialPortEventListener} interface is
 * implemented, in order to report error conditions of the port in
 * {@link #serialEvent(SerialPortEvent)}.
 * <p>
 * It uses exactly one thread for reading communication data on a byte-to-byte level.
 * <p>
 * The "End Of Receive" (EOR) detection is done by the passed {@code EORDetector}.
 * Upon detection of "End Of Receive" or a full buffer the collected data is passed to
 * the current response handler.
 * 
 * This implementation is an active type. Whenever the {@code Thread#start()} method is called,
 * it starts the {@code Thread#run()} method from a new thread.
 * 
 * @see gnu.io.SerialPortEventListener
 * @see SerialCommunicatorImpl
 */
public class SerialReaderImpl extends Thread implements Reader, SerialPortEventListener {

    private static final Log LOGGER = LogFactory.getLog(CommunicationPlugin.getDefault(), SerialReaderImpl.class);

    /** Mask for accessing lowest byte of integer. */
    private final static int ONE_BYTE_MASK = 0xFF;

    /** The size of the buffer that must be big enough to yield a complete message at least once. */
    private final static int BUFFER_SIZE = 2048;

    /** Control flag for the reader thread. */
    private boolean _canContinue = true;

    /** The thread temporarily stores incoming data. */
    private final byte[] _buffer = new byte[BUFFER_SIZE];

    /**
     * <code>AtomicReference</code> to pass an occurred read fault on to the service management.
     */
    private final AtomicReference<Exception> _errorShare = new AtomicReference<Exception>();

    /** The service management instance that provides handlers and queues. */
    private ServiceManagement _serviceManagement = null; 

    /** The {@code EORDetector}-instance for perfoming the End Of Receive detection. */
    private EORDetector _eorDetector = null;

    /** The serial port to extract the {@code InputStream} from. */
    private SerialPort _serialPort = null;

    /**
     * Creates a reader for the given serial port.
     * 
     * @param serialPort
     * @param serviceManagement
     * @param eorDetector
     */
    public SerialReaderImpl(final SerialPort serialPort, final ServiceManagement serviceManagement, final EORDetector eorDetector) {
        _serialPort = serialPort;
        _serviceManagement = serviceManagement;
        _eorDetector = eorDetector;
    }

    /**
     * Handles the occurence of any register event to a serial port.
     * It does not perform any significant processing, but logs
     * various error conditions.
     * 
     * @see gnu.io.SerialPortEventListener#serialEvent(gnu.io.SerialPortEvent)
     */
    @Override
    public void serialEvent(final SerialPortEvent event) {
        // The handler only logs, so it returns early when error logging is off.
        if (!LOGGER.isErrorEnabled()) {
            return;
        }
        switch (event.getEventType()) {
        case SerialPortEvent.OE:
            LOGGER.error(".serialEvent: Overrun error");
            break;
        case SerialPortEvent.PE:
            LOGGER.error(".serialEvent: Parity error");
            break;
        case SerialPortEvent.FE:
            LOGGER.error(".serialEvent: Framing error");
            break;
        case SerialPortEvent.BI:
            LOGGER.error(".serialEvent: Break interrupt");
            break;
        default:
            break;
        }
    }

    /**
     * This method implements the EOR-based reading that provides a complete
     * response.  
     * 
     * @see java.lang.Thread#run()
     */
    public void run() {
        int idx;
        // Setup runs under the class lock, so readers on other ports do not set up their threads
        // at the same time.
        synchronized (SerialReaderImpl.class) {
            Thread readerThread = Thread.currentThread();
            readerThread.setName(this.getClass().getSimpleName());
            readerThread.setPriority(Thread.MAX_PRIORITY);
            idx = 0;
        }
        
        /*
         * No re-throwing of any error occurred during EOR-based reading,
         * since run() cannot declare any exception.
         */
        try {
            
            while (isOpened()) {
                
                try {
                    try {
                        // Returns -1 when the receive timeout expires, so the loop checks
                        // isOpened() at least once per timeout.
                        int inputData = this._serialPort.getInputStream().read();
                        
                        // Data is -1 if no data was received or the stream has been terminated. 
                        if (inputData < 0) {
                            continue;
                        }
                        
                        // keep only the lowest byte of the read value
                        this._buffer[idx++] = (byte) (inputData & SerialReaderImpl.ONE_BYTE_MASK);
                        
                        // A response is delivered either at end-of-receive or when the 2048-byte
                        // buffer is full; with a full buffer the data is passed on even without an
                        // EOR, so idx never goes past the array.
                        if (idx < BUFFER_SIZE && !this._eorDetector.isBreakCondition(this._buffer, idx)) {
                            
                            continue;
                        }
                        
                        // Pass a copy, since the buffer is reused for the next response
                        byte[] response = Arrays.copyOf(this._buffer, idx);
                        // A full buffer is emptied before delivery, so idx never stays at the end of the array.
                        if (idx >= BUFFER_SIZE) {
                            idx = 0;
                        }
                        this._serviceManagement.getResponseHandler().dataReady(response);
                        // Otherwise the index is reset only after delivery; if dataReady throws, the bytes
                        // stay in the buffer and the next byte is added after them.
                        idx = 0;
                    } catch (IOException e) {
                        
                        if (LOGGER.isErrorEnabled()) {
                            LOGGER.error(new StringBuilder(".run: IO Exception caught:").append(e.getMessage()).toString());
                        }
                        
                        this._errorShare.set(e);
                        // A read IOException does not stop the loop; the port error is reported
                        // and reading continues, so a port that keeps failing reports again on
                        // every pass.
                        this._serviceManagement.portErrorOccured(this._errorShare.get());
                    }
                } catch (TuriaCommException e) {
                    
                    if (LOGGER.isErrorEnabled()) {
                        LOGGER.error("Error during processing of received data.", e);
                    }
                }
            }
        } catch (RuntimeException e) {
            
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(".run: error in read-in loop.", e);
            }
            String message = CommunicationPlugin.getDefault().getI18NTextFactory().createResolvable(
                    CommunicationResourceKeys.EXC_ANY_ABORT_READIN).toString();
            ExceptionHandlerService.getInstance().handleException(e, message);
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(".run(): Exiting reader thread...");
        }
    }

    /**
     * Helper method for detecting a state change for terminating the reader thread.
     * 
     * @return The open state.
     */
    private synchronized boolean isOpened() {
        // Synchronized so the flag set by close() on another thread is seen by the reader loop.
        return this._canContinue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() throws IOException {
        synchronized (this) {
            //Terminates the thread depending on the timeout.
            this._canContinue = false;
        }
        try {
            // Wait for end of the reading thread termination
            int timeout = _serialPort.getReceiveTimeout();
            // Waits twice the receive timeout, e.g. 500 ms gives 1000 ms, long enough for a
            // pending read to time out and the loop to see the stop flag.
            join(timeout << 1);
            if (_serialPort.getInputStream() != null) {
                closeInputStream();
            }
        } catch (InterruptedException e) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(".close(): Interrupted: ", e);
            }
        }
    }

    /**
     * Helper method for closing the input stream and logging a possible exception.
     * 
     * @throws IOException
     */
    private void closeInputStream() throws IOException {
        try {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(".close(): closing input stream...");
            }
            _serialPort.getInputStream().close();
        } catch (IOException e) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(".close(): failed to close input stream: ", e);
            }
            // Rethrown after logging so the communicator's close() records the failure.
            throw e;
        }
    }

    /**
     * {@inheritDoc}
     * 
     * Actually it does nothing but to start the thread.
     */
    @Override
    public void open() {
        synchronized (this) {
            this._canContinue = true;
        }
        // Thread.start() may be called only once, so a reader cannot be reopened after closing;
        // the communicator builds a new one instead.
        start();
    }
}
