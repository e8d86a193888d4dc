/*
 * Runs one port's request and response traffic over a serial communicator. open reads the
 * mandatory "translator", "eorDetector" and "operationMode" entries from the parameters and opens
 * the communicator with this object, which also acts as its ServiceManagement for the translator,
 * request provider, response handler, reader, writer and data-logging callbacks. Requests are
 * queued in a lazily built RequestProvider, and the first add also starts a RequestWriter thread
 * built with this service. Responses reach a lazily built ResponseHandler whose listener forwards
 * each one to the registered DataListeners. close tears the parts down in order and tells status
 * listeners before and after.
 */
package com.siemens.fsp.turia.communication.core.impl;

import com.siemens.fsp.turia.communication.core.Communicator;
import com.siemens.fsp.turia.communication.core.DataListener;
import com.siemens.fsp.turia.communication.core.DataLogger;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.core.Reader;
import com.siemens.fsp.turia.communication.core.StatusListener;
import com.siemens.fsp.turia.communication.core.Translator;
import com.siemens.fsp.turia.communication.core.Writer;
import com.siemens.fsp.turia.communication.core.eordetector.EORDetector;
import com.siemens.fsp.turia.communication.core.lowlevel.LowLevelPortAccessor;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.core.timeout.TimeoutService;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.serial.impl.SerialCommunicatorImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;

/**
 * This class encapsulates the Turia specific communication like sending requests
 * and receiving responses. Every plugin uses the Turia communication service via
 * this class; so the consistency of the implementation of the task to establish
 * a communication channel to a device connected via COM port is encapsulated.
 *
 */
public class PortCommunicationServiceImpl implements PortCommunicationService, ServiceManagement {

    /**
     * These parts are created on demand with double-checked locking on this instance; volatile
     * makes a fully built object visible to threads that skip the lock.
     */
    private volatile RequestProvider _requestProvider = null;
    private volatile RequestWriter _requestWriter = null;
    private volatile ResponseHandler _responseHandler = null;
    private volatile Communicator _communicator = null;
    private volatile Translator _translator = null;
    private volatile Collection<DataListener> _dataListeners = null;
    private volatile Collection<StatusListener> _statusListeners = null;
    /**
     * Volatile and synchronized, like the listener collections.
     */
    private volatile Collection<DataLogger> _dataLoggers = null;
    /**
     * _open is set only after open completes without an exception, and close clears it.
     */
    private String _portName = null;
    private boolean _open = false;

    /**
     * Set by open from the parameters and handed to the ResponseHandler when that is first built.
     */
    private OperationMode _operationMode;

    public PortCommunicationServiceImpl(String portName) {
        _portName = portName;
    }

    /**
     * A SerialCommunicatorImpl is always used; it is created on first need and discarded by close,
     * so a reopen gets a fresh one.
     */
    private Communicator getCommunicator() {
        if (_communicator == null) {
            synchronized (this) {
                if (_communicator == null) {
                    _communicator = new SerialCommunicatorImpl();
                }
            }
        }
        return _communicator;
    }

    @Override
    public void open(Map<String, ?> parameters) throws TuriaCommException {
        // Calling open on a service that is already open does nothing, even with different
        // parameters.
        if (!isOpen()) {
            Map<String, ?> parametersCopy = parameters;
            // A null map is treated as empty, which then fails on the missing translator.
            if (parametersCopy == null) {
                parametersCopy = Collections.emptyMap();
            }

            try {

                // Does the plugin provide a translator?
                _translator = (Translator) parametersCopy.get("translator");
                // Each mandatory entry is checked in turn; a missing one throws, and the catch
                // below closes everything before rethrowing.
                if (_translator == null) {
                    throw new TuriaCommException("Mandatory parameter TRANSLATOR missing", null);
                }

                // Is the eor detector for this plugin set?
                EORDetector eorDetector = (EORDetector) parametersCopy.get("eorDetector");
                if (eorDetector == null) {
                    throw new TuriaCommException("Mandatory parameter EOR_DETECTOR missing", null);
                }

                // Is the exact operation mode set for this plugin?
                _operationMode = (OperationMode) parametersCopy
                        .get("operationMode");
                if (_operationMode == null) {
                    throw new TuriaCommException("Mandatory parameter OPERATION_MODE missing", null);
                }

                // The communicator gets this object as its ServiceManagement and the same,
                // possibly empty, parameter map.
                getCommunicator().open(this, parametersCopy);

            } catch (TuriaCommException e) {
                // Any failure during validation or opening runs close, which releases whatever was
                // created and notifies status listeners, and then the exception is rethrown.
                close();
                throw e;
            }
            // Reached only when no exception was thrown above.
            _open = true;
        }
    }

    @Override
    public void close() throws TuriaCommException {
        // Listeners are iterated over a copy, so a listener may add or remove listeners during the
        // callback without disturbing the loop.
        Collection<StatusListener> statusListenersCopy = new ArrayList<StatusListener>(
                getStatusListeners());
        for (StatusListener statusListener : statusListenersCopy) {
            statusListener.communicationServiceClosing(getPortName());
        }

        // Parts are shut down writer first, then the queue, the communicator and the response
        // handler; each is nulled so that its getter or addRequests rebuilds it on next use.
        if (_requestWriter != null) {
            _requestWriter.close();
            _requestWriter = null;
        }
        if (_requestProvider != null) {
            _requestProvider.close();
            _requestProvider = null;
        }
        TuriaCommException exception = null;
        // A communicator failure is held rather than thrown, so the remaining teardown and the
        // closed notifications still happen; it is rethrown at the end.
        if (_communicator != null) {
            try {
                _communicator.close();
            } catch (TuriaCommException e) {
                exception = e;
            } finally {
                _communicator = null;
            }
        }
        if (_responseHandler != null) {
            _responseHandler.close();
            _responseHandler = null;
        }
        // TimeoutService is a shared singleton, and it is closed on every close of this service.
        TimeoutService.getInstance().close();
        _translator = null;
        _open = false;

        // A fresh copy is taken because listeners may have changed during the closing callbacks.
        statusListenersCopy = new ArrayList<StatusListener>(getStatusListeners());
        for (StatusListener statusListener : statusListenersCopy) {
            statusListener.communicationServiceClosed(getPortName());
        }

        if (exception != null) {
            throw exception;
        }
    }

    @Override
    public boolean isOpen() {
        return _open;
    }

    @Override
    public String getPortName() {
        return _portName;
    }

    @Override
    public void addRequest(RPCRequest request) throws TuriaCommException {
        // A single request goes through the same path as a batch.
        addRequests(Collections.singleton(request));
    }

    @Override
    public void addRequests(Collection<? extends RPCRequest> requests) throws TuriaCommException {
        // The writer thread is started once, on the first add, at maximum thread priority, and is
        // published to the field only after it has been started.
        if (_requestWriter == null) {
            synchronized (this) {
                if (_requestWriter == null) {
                    RequestWriter intermediateStore = new RequestWriter(this);
                    intermediateStore.setPriority(Thread.MAX_PRIORITY);
                    intermediateStore.start();
                    _requestWriter = intermediateStore;
                }
            }
        }

        // Requests are queued one by one; the provider drops any that are already cancelled.
        for (RPCRequest request : requests) {
            getRequestProvider().addRequest(request);
        }
    }

    @Override
    public boolean removeRequest(RPCRequest request) {
        // Delegates to the provider, so only requests still waiting in the queue can be removed.
        return getRequestProvider().removeRequest(request);
    }

    @Override
    public RequestProvider getRequestProvider() {
        if (_requestProvider == null) {
            synchronized (this) {
                if (_requestProvider == null) {
                    _requestProvider = new RequestProvider();
                }
            }
        }

        return _requestProvider;
    }

    @Override
    public ResponseHandler getResponseHandler() {
        if (_responseHandler == null) {
            synchronized (this) {
                if (_responseHandler == null) {

                    // The handler's listener copies the data listeners for each response and calls
                    // them in the order they were added.
                    _responseHandler = new ResponseHandler(this, new DataListener() {
                        @Override
                        public void responseReady(RPCResponse response) {
                            Collection<DataListener> dataListenersCopy = new ArrayList<DataListener>(
                                    getDataListeners());
                            for (DataListener listener : dataListenersCopy) {
                                listener.responseReady(response);
                            }
                        }
                    }, _operationMode);

                }
            }
        }
        return _responseHandler;
    }

    @Override
    public Translator getTranslator() {
        return _translator;
    }

    private Collection<DataListener> getDataListeners() {
        if (_dataListeners == null) {
            synchronized (this) {
                if (_dataListeners == null) {
                    // A synchronized LinkedList keeps listeners in the order they were added;
                    // callers iterate over copies.
                    _dataListeners = Collections.synchronizedList(new LinkedList<DataListener>());
                }
            }
        }
        return _dataListeners;
    }

    @Override
    public boolean addDataListener(DataListener listener) {
        // A listener that is already present is not added again, and false is returned.
        if (!getDataListeners().contains(listener)) {
            return getDataListeners().add(listener);
        }
        return false;
    }

    @Override
    public boolean removeDataListener(DataListener listener) {
        return getDataListeners().remove(listener);
    }

    @Override
    public boolean addStatusListener(StatusListener listener) {
        if (!getStatusListeners().contains(listener)) {
            return getStatusListeners().add(listener);
        }
        return false;
    }

    private Collection<StatusListener> getStatusListeners() {
        if (_statusListeners == null) {
            synchronized (this) {
                if (_statusListeners == null) {
                    _statusListeners = Collections.synchronizedList(new LinkedList<StatusListener>());
                }
            }
        }
        return _statusListeners;
    }

    @Override
    public boolean removeStatusListener(StatusListener listener) {
        return getStatusListeners().remove(listener);
    }

    @Override
    public Writer getWriter() throws TuriaCommException {
        return getCommunicator().getWriter();
    }

    @Override
    public Reader getReader() throws TuriaCommException {
        return getCommunicator().getReader();
    }

    @Override
    public void portErrorOccured(Exception exception) {
        // Passes a port error to every status listener as communicationErrorOccured, iterating
        // over a copy.
        Collection<StatusListener> statusListenersCopy = new ArrayList<StatusListener>(
                getStatusListeners());
        for (StatusListener statusListener : statusListenersCopy) {
            statusListener.communicationErrorOccured(exception);
        }
    }

    @Override
    public void removeCancelledRequests() {
        // Forwarded to the response handler, which is built here if it does not exist yet.
        getResponseHandler().removeCancelledRequests();
    }

    /**
     * Created lazily with locking, like the other collections.
     */
    private final Collection<DataLogger> getDataLoggers() {
        if (_dataLoggers == null) {
            synchronized (this) {
                if (_dataLoggers == null) {
                    _dataLoggers = Collections.synchronizedList(new LinkedList<DataLogger>());
                }
            }
        }
        return _dataLoggers;
    }

    @Override
    public void dataSend(byte[] data) {
        // Each send and each receive is passed to every registered logger, iterating over a copy
        // so loggers may be added or removed meanwhile.
        for (DataLogger dataLogger : new ArrayList<DataLogger>(getDataLoggers())) {
            dataLogger.dataSend(data);
        }
    }

    @Override
    public void dataReceived(byte[] data) {
        for (DataLogger dataLogger : new ArrayList<DataLogger>(getDataLoggers())) {
            dataLogger.dataReceived(data);
        }
    }

    @Override
    public void addDataLogger(DataLogger dataLogger) {
        // Null loggers are ignored; unlike data and status listeners, duplicates are not filtered,
        // so a logger added twice receives each event twice.
        if (dataLogger != null) {
            getDataLoggers().add(dataLogger);
        }
    }

    @Override
    public void removeDataLogger(DataLogger dataLogger) {
        if (dataLogger != null) {
            getDataLoggers().remove(dataLogger);
        }
    }

    @Override
    public LowLevelPortAccessor getLowLevelPortAccessor() {
        // This also creates the communicator if none exists, e.g. before open or after close.
        return getCommunicator().getLowLevelPortAccessor();
    }
    
}
