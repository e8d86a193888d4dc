package com.siemens.fsp.turia.communication.serial.impl;

import com.siemens.fsp.turia.communication.core.Reader;
import com.siemens.fsp.turia.communication.core.Writer;
import com.siemens.fsp.turia.communication.core.eordetector.EORDetector;
import com.siemens.fsp.turia.communication.core.impl.ServiceManagement;
import com.siemens.fsp.turia.communication.core.lowlevel.LowLevelPortAccessor;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.turia.communication.plugin.CommunicationResourceKeys;
import com.siemens.fsp.turia.communication.serial.SerialCommunicator;
import com.siemens.fsp.turia.communication.serial.lowlevel.LowLevelSerialPortAccessor;
import com.siemens.fsp.turia.communication.serial.lowlevel.impl.LowLevelSerialPortAccessorImpl;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import gnu.io.CommPort;
import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.UnsupportedCommOperationException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TooManyListenersException;

/**
 * Implementation for the {@link SerialCommunicator} interface, using the driver
 * from {@code RXTX}. A {@link SerialReaderImpl}-instance is used to receive data.
 * <p>
 * The implementation relies on the passed {@code EOR} detector to split the incoming
 * byte stream into complete responses.
 * <p>
 * This implementation is an active type. Whenever the {@code open()} method is called, it
 * starts the {@code SerialReaderImpl#run()} method from a new thread.
 */
public class SerialCommunicatorImpl implements SerialCommunicator {

    private static final Log LOGGER = LogFactory.getLog(CommunicationPlugin.getDefault(), SerialCommunicatorImpl.class);


    /** The time to wait for a port to become available for opening. */
    private static final int PORT_WAIT_TIME = 3000;

    /** The time to wait for sending out a break signal (to trigger communication end). */
    private static final int ONE_SECOND = 1000;

    /** Period in ms of the repeated interrupts issued by the close watchdog. */
    private static final int TASK_REPETITION = 3;

    /** Delay for the timer execution during close operation (prohibit the closing thread to be blocked). */
    private static final int TASK_DELAY = 5000;

    /** Reasonable default value for the reception in order to limit the time for blocking. */
    static final int DEFAULT_RECEIVE_TIMEOUT = 500;

    /** Current open state of the communication. */
    private boolean _open = false;

    /** The serial port for handling the communication. */
    private SerialPort _serialPort = null;

    /** The {@code Reader}-implementation for retrieving incoming data. */
    private volatile Reader _reader = null;

    /** The {@code Writer}-implementation for writing data to an output stream. */
    private volatile Writer _writer = null;

    /** The {@code LowLevelSerialPortAccessor}-implementation for direct access to the serial port. */
    private volatile LowLevelSerialPortAccessor _accessor = null;

    /** The {@code ServiceManagement}-instance that provides necessary services. */
    private ServiceManagement _serviceManagement = null;

    /** The parameters passed on opening the communication. */
    private Map<String, ?> _initialParameters = null;

    /**
     * The {@code SerialReaderImpl}-implementation for retrieving incoming data. Holds a reference
     * to the {@code ServiceManagement}-instance that provides necessary services.
     * 
     * @see com.siemens.fsp.turia.communication.serial.SerialCommunicator#getReader()
     * @see com.siemens.fsp.turia.communication.core.Reader
     */
    @Override
    public Reader getReader() throws TuriaCommException {
        // The reader is only built while open; open() sets _open to true inside
        // openAndConfigureSerialPort before it asks for the reader, so the first call during open
        // already passes this check.
        if (isOpen()) {
            if (_reader == null) {
                synchronized (this) {
                    // Double-checked creation: the field is volatile, so a second thread that
                    // enters after the first has assigned it sees the finished reader and never
                    // builds a second thread on the same port.
                    if (_reader == null) {
                        if (LOGGER.isTraceEnabled()) {
                            LOGGER.trace(".getReader: getting intput stream ...");
                        }
                        // Throws IllegalArgumentException rather than TuriaCommException when the
                        // detector is missing, so open() fails with an unchecked exception in that
                        // case.
                        EORDetector eorDetector = getMandatoryParameter(_initialParameters, EOR_DETECTOR);
                        _reader = new SerialReaderImpl(_serialPort, _serviceManagement, eorDetector);
                        if (LOGGER.isTraceEnabled()) {
                            LOGGER.trace(".getReader: Reader created");
                        }
                    }
                }
            }
            return _reader;
        } else {
            throw new  TuriaCommException(CommunicationPlugin.getDefault().getI18NTextFactory().createResolvable(
                    CommunicationResourceKeys.EXC_OPEN_IS_FAILED)) {

                private static final long serialVersionUID = 1L;
            };
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Writer getWriter() throws TuriaCommException {
        if (isOpen()) {
            if (_writer == null) {
                synchronized (this) {
                    if (_writer == null) {
                        if (LOGGER.isTraceEnabled()) {
                            LOGGER.trace(".getWriter: getting output stream ...");
                        }
                        // The stream is taken from the port only once; every later call returns
                        // the same writer until close() clears it.
                        OutputStream outputStream = null;
                        try {
                            outputStream = _serialPort.getOutputStream();
                        } catch (IOException e) {
                            throw new  TuriaCommException(CommunicationPlugin.getDefault().getI18NTextFactory()
                                    .createResolvable(CommunicationResourceKeys.EXC_OPEN_OS_FAILED)) {

                                private static final long serialVersionUID = 1L;
                            };
                        }
                        _writer = new SerialWriterImpl(outputStream);
                        if (LOGGER.isTraceEnabled()) {
                            LOGGER.trace(".getWriter: Writer created");
                        }
                    }
                }
            }
            return _writer;
        } else {
            // A closed communicator reports the output-stream key here, while getReader() reports
            // the open-failed key.
            throw new  TuriaCommException(CommunicationPlugin.getDefault().getI18NTextFactory()
                    .createResolvable(CommunicationResourceKeys.EXC_OPEN_OS_FAILED)) {

                private static final long serialVersionUID = 1L;
            };
        }
    }

    /**
     * @throws TuriaCommException
     *      If the port was not found, is in use, could not be opened or configured.
     * @throws IllegalArgumentException
     *      If mandatory parameters are missing.
     * @see com.siemens.fsp.turia.communication.core.Communicator#open(com.siemens.fsp.turia.communication.core.impl.ServiceManagement, java.util.Map)
     */
    @Override
    public void open(final ServiceManagement serviceMgmt, final Map<String, ?> parametersMap) throws TuriaCommException {
        if (!isOpen()) {
            _serviceManagement = serviceMgmt;
            _initialParameters = parametersMap;
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(String.format(".open: getPortIdentifier for port <%s>", _serviceManagement.getPortName()));
            }
            // The port identifier is resolved and checked for ownership before anything is opened,
            // so a port held by another application fails before _open can change.
            CommPortIdentifier portIdentifier = getPortIdentifier(_serviceManagement.getPortName());
            // This step sets _open to true, which the following getReader() calls depend on.
            openAndConfigureSerialPort(portIdentifier);
            // Registration creates the reader through getReader(), so the reader exists and
            // listens for line errors before its thread is started on the next line.
            registerReaderEventListener();
            // Starts the reader thread; calling open() again while open does nothing, so a second
            // thread is never started on the same reader.
            getReader().open();
            _open = true;
        }
    }

    /**
     * {@inheritDoc}
     * During closing a break signal is sent out before writer, reader and port are released.
     * 
     * @see com.siemens.fsp.turia.communication.core.Communicator#close()
     */
    @Override
    public void close() throws TuriaCommException {
        /* The reader might be blocked. A watchdog interrupts the closing thread
         * if closing takes longer than the configured delay.
         */
        final Thread closingThread = Thread.currentThread();
        // A timer thread interrupts the caller 5000 ms after close starts and then every 3 ms, so
        // a close blocked in the reader join or the port release is woken repeatedly instead of
        // hanging.
        Timer watchdog = new Timer("SerialCommunicatorCloseWatchdog-Thread");
        watchdog.schedule(new TimerTask() {

            @Override
            public void run() {
                closingThread.interrupt();
            }
        }, TASK_DELAY, TASK_REPETITION);

        if (_serialPort != null) {
            // The break is sent first, while the port is still held, so the remote side sees the
            // end of communication before the streams go away.
            _serialPort.sendBreak(ONE_SECOND);
        }

        // Only the last failure is kept; later failures overwrite earlier ones, but every resource
        // is still released before the exception is thrown.
        Exception exception = null;

        if (_writer != null) {
            try {
                _writer.close();
            } catch (IOException e) {
                exception = e;
            } finally {
                // Cleared in finally so a failed close still leaves no stale writer for a later
                // open.
                _writer = null;
            }
        }

        // there was a reader construct
        if (_reader != null) {
            try {
                // Joins the reader thread for up to twice the receive timeout; the read loop exits
                // once its current read returns.
                _reader.close();
            } catch (IOException e) {
                exception = e;
            } finally {
                _reader = null;
            }
        }
        if (_serialPort != null) {
            // disable error notifications and release the port
            try {
                // Notifications are turned off before the port is closed so no error events reach
                // the reader after it has been closed.
                _serialPort.notifyOnFramingError(false);
                _serialPort.notifyOnParityError(false);
                _serialPort.notifyOnOverrunError(false);
                _serialPort.notifyOnBreakInterrupt(false);
            } catch (RuntimeException e) {
                exception = e;
            } finally {
                try {
                    // Nested in finally so the port is released even when disabling a notification
                    // throws.
                    _serialPort.close();
                } catch (RuntimeException e) {
                    exception = e;
                } finally {
                    _serialPort = null;
                }
            }
        }

        // close low level port access
        if (_accessor != null) {
            // The accessor is closed and cleared, so a later getLowLevelPortAccessor() builds a
            // new instance for the reopened port.
            _accessor.close();
            _accessor = null;
        }

        _serviceManagement = null;
        _open = false;
        
        // Cancelled only on the normal path; a RuntimeException thrown from an unguarded step
        // above leaves the watchdog interrupting the caller.
        watchdog.cancel();
        watchdog = null;

        // last step: check if closing was erroneous and throw an exception
        if (exception != null) {

            throw new  TuriaCommException(CommunicationPlugin.getDefault().getI18NTextFactory().createResolvable(
                    CommunicationResourceKeys.EXC_PORT_CLOSE)) {

                private static final long serialVersionUID = 1L;
            };
        }
    }

    /**
     * Helper method for receiving the <code>CommPortIdentifier</code> object from the <code>portName</code> param.
     * <p>
     * It also supports reacquiring the port list, in case of wrongly initialized port information from the OS.
     * <p>
     * A {@code TuriaCommException} is generated, if the port is not found or is owned by another application.
     * 
     * @param portName
     *            the name of the serial port. <br>
     * @return <code>CommPortIdentifier</code> obtained from the port manager.
     */
    private CommPortIdentifier getPortIdentifier(String portName) throws TuriaCommException {
        CommPortIdentifier portIdentifier = null;

        /*
         * Retrieving CommPortIdentifier list twice is necessary to get the port recognized by
         * java COMM API.
         */
        CommPortIdentifier.getPortIdentifiers();

        try {
            // The port list is read again and the lookup retried once, because the first
            // enumeration may not list the port yet.
            portIdentifier = CommPortIdentifier.getPortIdentifier(portName);
        } catch (NoSuchPortException nsex) {
            CommPortIdentifier.getPortIdentifiers();
            try {
                portIdentifier = CommPortIdentifier.getPortIdentifier(portName);
            } catch (NoSuchPortException nsex1) {
                throw new TuriaCommException(CommunicationPlugin.getDefault().getI18NTextFactory().createResolvable(
                        CommunicationResourceKeys.EXC_PORT_NOT_FOUND)) {

                    private static final long serialVersionUID = 1L;
                };
            }
        }

        if (portIdentifier == null) {

            throw new TuriaCommException(CommunicationPlugin.getDefault().getI18NTextFactory().createResolvable(
                    CommunicationResourceKeys.EXC_PORT_IN_USE)) {

                private static final long serialVersionUID = 1L;
            };
        }

        // The port is in use unless it is owned by this class
        if (portIdentifier.isCurrentlyOwned()) {
            String owner = portIdentifier.getCurrentOwner();
            // A port owned by this class under its own name is accepted, since open() registers
            // the class name as owner.
            if (!owner.equalsIgnoreCase((this.getClass().getName()))) {

                throw new TuriaCommException(CommunicationPlugin.getDefault().getI18NTextFactory().createResolvable(
                        CommunicationResourceKeys.EXC_PORT_IN_USE)) {

                    private static final long serialVersionUID = 1L;
                };
            }
        }
        return portIdentifier;
    }

    /**
     * Opens the port and enables the default receive timeout.
     * After this basic configuration the call of method {@code configurePort} 
     * is done.
     * 
     * THis method stops the processing when the allocation of the serial port or the corresponding
     * configuration fails.
     * 
     * @param portIdentifier
     *     The {@code CommPortIdentifier} object obtained from the {@code CommPortIdentifier} list.
     */
    private void openAndConfigureSerialPort(CommPortIdentifier portIdentifier) throws TuriaCommException {
        CommPort commPort = null;
        try {
            // Blocks up to PORT_WAIT_TIME (3000 ms) for another owner to release the port, with
            // the class name as owner.
            commPort = portIdentifier.open(this.getClass().getName(), PORT_WAIT_TIME);
        } catch (PortInUseException e1) {

            throw new TuriaCommException(CommunicationPlugin.getDefault().getI18NTextFactory().createResolvable(
                    CommunicationResourceKeys.EXC_PORT_NOT_OPENED)) {

                private static final long serialVersionUID = 1L;
            };
        }
      
        // always use a timeout in byte oriented mode (basic serial port)
        try {
            // A 500 ms timeout makes read() return -1 instead of blocking forever, which lets the
            // reader loop check its stop flag regularly.
            commPort.enableReceiveTimeout(DEFAULT_RECEIVE_TIMEOUT);
        } catch (UnsupportedCommOperationException uoe) {

            throw new TuriaCommException(CommunicationPlugin.getDefault().getI18NTextFactory().createResolvable(
                    CommunicationResourceKeys.EXC_PORT_SET_FAILED)) {

                private static final long serialVersionUID = 1L;
            };
        }

        _serialPort = (SerialPort) commPort;

        // An optional RECEIVE_TIMEOUT parameter overrides the 500 ms default set above.
        configurePort(_initialParameters);
        _serialPort.notifyOnDataAvailable(false);
        
        try {
            // Waits one second after configuring, so the line settles before the reader starts; an
            // interrupt only shortens the wait.
            Thread.sleep(ONE_SECOND);
        } catch (InterruptedException ie) {
            // nothing to be done at this point
        }
        
        _open = true;
    }

    /**
     * Configures the port (baud rate, data bits, stop bits, parity, no flow control,
     * optional receive timeout, DTR and RTS line states).
     * 
     * @param parameters
     *     The {@code Map}-instance containing the port parameters.
     * @throws TuriaCommException
     *     If the port settings could not be applied.
     */
    public void configurePort(final Map<String, ?> parameters) throws TuriaCommException {
        int speed = getMandatoryParameter(parameters, BAUD_RATE);
        int parity = getMandatoryParameter(parameters, PARITY_BITS);
        int dataBits = getMandatoryParameter(parameters, DATA_BITS);
        int stopBits = getMandatoryParameter(parameters, STOP_BITS);
        // The optional timeout is read from the stored open parameters, not from the argument, so
        // calling this with another map still uses the timeout given at open time.
        Integer receiveTimeoutObj = (Integer) _initialParameters.get(RECEIVE_TIMEOUT);

        try {
            _serialPort.setSerialPortParams(speed, dataBits, stopBits, parity);
            if (LOGGER.isDebugEnabled()) {
                // PARITY_BITS indexes "NOEMS", so it must be in 0..4; for example parity 0 logs
                // "9600 baud, 8 N 1". A larger value throws StringIndexOutOfBoundsException, but
                // only when debug logging is on.
                LOGGER.debug(String.format("Serial Port set to: %d baud, %d %c %d", speed, dataBits, "NOEMS".charAt(parity), stopBits));
            }

            // init default flow control, if this changed this has to be imporved
            _serialPort.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);
            // timeout enabled
            if (receiveTimeoutObj != null) {
            	_serialPort.enableReceiveTimeout((int) (receiveTimeoutObj));
            }
        } catch (UnsupportedCommOperationException uoe) {

            throw new TuriaCommException(CommunicationPlugin.getDefault().getI18NTextFactory().createResolvable(
                    CommunicationResourceKeys.EXC_PORT_SET_FAILED)) {

                private static final long serialVersionUID = 1L;
            };
        }

        // DTR and RTS are set after the port parameters; a missing value throws
        // IllegalArgumentException once the port settings are already applied.
        Boolean dtr = getMandatoryParameter(parameters, DTR);
        _serialPort.setDTR(dtr);

        Boolean rts = getMandatoryParameter(parameters, RTS);
        _serialPort.setRTS(rts);
    }

    /**
     * Helper method for providing a proper exception handling, if a mandatory
     * parameters is not set.
     * 
     * @param parameters
     *     The {@code Map}-instance containing the parameters for communication handling of this call.
     * @param key
     *     The attribute key to search for within the parameters {@code Map}-instance.
     * 
     * @return The result depends on the {@code Map#get(Object)} method.
     */
    @SuppressWarnings("unchecked")
    private <T> T getMandatoryParameter(Map<String, ?> parameters, String key) {
        // The cast is unchecked; a value of the wrong type fails with ClassCastException where the
        // caller assigns it, not here.
        T value = (T) parameters.get(key);
        if (value == null) {
            throw new IllegalArgumentException(key + " is a mandatory parameter");
        }
        return value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isOpen() {
        return _open;
    }

    /**
     * Helper method for registering the {@code Reader} as an event listener. It is needed
     * in order to inform the {@code Reader}-instance about error conditions of the serial port.
     * <p>
     * In case of a too many listeners situation the existing listener is removed and the
     * registration is retried once. In case that it also fails, an exception is thrown.
     * 
     * @throws TuriaCommException
     *      In case of too many registered listeners.
     */
    private void registerReaderEventListener() throws TuriaCommException {
        try {
            // Requires the reader to be a SerialReaderImpl, which getReader() always creates in
            // this class.
            _serialPort.addEventListener((SerialReaderImpl) getReader());
        } catch (TooManyListenersException tmle) {
            // Drops whatever listener is registered so the retry can succeed; only one listener
            // per port is allowed.
            _serialPort.removeEventListener();
            try {
                _serialPort.addEventListener((SerialReaderImpl) getReader());
            } catch (TooManyListenersException tmle1) {
                throw new TuriaCommException(CommunicationPlugin.getDefault().getI18NTextFactory().createResolvable(
                        CommunicationResourceKeys.EXC_TOO_MANY_LISTENERS)) {

                    private static final long serialVersionUID = 1L;
                };
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LowLevelPortAccessor getLowLevelPortAccessor() {
        // Not tied to the open state; called before open, the port is null and the service
        // management access throws NullPointerException.
        if (_accessor == null) {
            synchronized (this) {
                if (_accessor == null) {
                    if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace(".getLowLevelPortAccessor: getting accessor ...");
                    }
                    _accessor = new LowLevelSerialPortAccessorImpl(this,
                            _serialPort,
                            _serviceManagement.getRequestProvider(),
                            _serviceManagement.getResponseHandler());
                }
            }
        }
        return _accessor;
    }
}
