package com.siemens.fsp.f20.fu20.assign.ui.ad.externalinput;

import com.siemens.fsp.f20.fu20.assign.businesslayer.BarcodeReceivedBackgroundWork;
import com.siemens.fsp.f20.fu20.assign.businesslayer.QueueDataProcessor;
import com.siemens.fsp.f20.fu20.assign.communication.BarcodeReaderService;
import com.siemens.fsp.f20.fu20.assign.plugin.AssignPlugin;
import com.siemens.fsp.f20.fu20.assign.plugin.AssignResourceKeys;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionListener;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.communication.core.DataListener;
import com.siemens.fsp.turia.communication.core.PortCommunicationManager;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.jobsfw.background.BackgroundService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.Status;

/**
 * Controls the main procedure of external input (triggering barcode input)
 * 
 * #TICS -POR#
 */
public class ExternalInputImpl implements ExternalInput, ExternalInputConsumer, ActionSelector {

    @SuppressWarnings("PMD.CommentRequired")
    private static final Log LOGGER = LogFactory.getLog(AssignUIPlugin.getDefault(), ExternalInputImpl.class);

    private final static String LOG_MSG_CLOSING_SIGN = ">";

    private final static String EMPTY_STRING = "";

    /**
     * The callback which will be informed if new input data has been submitted
     */
    private DataListener _externalInputDataListener = new ExternalInputDataListener(
            new DelegatingExternalInputConsumer(this));

    /**
     * The service for accessing the serial port
     */
    private PortCommunicationService _pcService;

    /**
     * The callback which will be informed if new input data has been submitted
     */
    private final ExternalInputConsumer _inputConsumer;

    /** The list with action listeners */
    private List<ActionListener> _actionSelectionListeners = new CopyOnWriteArrayList<ActionListener>();

    /**
     * Default constructor with a callback for handling and displaying data inputs
     * 
     * @param inputConsumer The handler for valid and invalid data inputs, together with a logging mechanism
     */
    public ExternalInputImpl(ExternalInputConsumer inputConsumer) {
        _inputConsumer = inputConsumer;
    }

    @Override
    public void handleExternalInput(String parsedInput) {
        // The consumer may be null, in which case valid input and errors are silently dropped.
        if (_inputConsumer != null) {
            _inputConsumer.handleExternalInput(parsedInput);
        }
    }

    @Override
    public void handleExternalInputError(Status newStatus) {
        if (_inputConsumer != null) {
            _inputConsumer.handleExternalInputError(newStatus);
        }
    }

    @Override
    public ActionSelector getActionSelector() {
        return this;
    }
    
    /**
     * Dispatches the selected action to its handler
     * 
     * @param actionId the id of the selected action
     */
    protected void handleActionSelected(int actionId) {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".handleActionSelected: actionId: <").append(actionId).append(
                    LOG_MSG_CLOSING_SIGN).toString());
        }
        // Unknown action ids are only traced, never rejected.
        switch (actionId) {
        case ExternalInputActionSelectorConstants.OPEN_STANDARD_INPUT_ID:
            handleOpenStandardInput();
            break;
        case ExternalInputActionSelectorConstants.OPEN_BATCH_INPUT_ID:
            handleOpenBatchInput();
            break;
        case ExternalInputActionSelectorConstants.CLOSE_EXTERNAL_INPUT_ID:
            handleCloseExternalInput();
            break;
        default:
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(new StringBuilder(".handleActionSelected: Unhandled actionId: <").append(actionId).append(
                        LOG_MSG_CLOSING_SIGN).toString());
            }
            break;
        }
    }

    private void handleCloseExternalInput() {
        enableExternalInput(false, false);
    }

    private void handleOpenBatchInput() {
        enableExternalInput(true, true);
    }

    private void handleOpenStandardInput() {
        enableExternalInput(true, false);
    }

    /**
     * Initialises a connection
     * 
     * @param enable
     *            , if true external input becomes enabled
     * @param useBatchMode
     *            , if true input is done in batch mode, otherwise in standard mode; if enable is false this parameter isn't relevant
     */
    private void enableExternalInput(final boolean enable, final boolean useBatchMode) {
        // The old listener is removed first so that reopening never leaves two listeners, or a
        // running batch job, attached to the port.
        removeExternalInputListener();
        if (enable) {
            boolean isPortAvailable = initExternalInput(useBatchMode);
            fireExternalInputAvailable(isPortAvailable);
        }
        else {
            closeExternalInput();
            fireExternalInputAvailable(false);
        }
    }

    /**
     * Initializes the external input
     * 
     * @param useBatchMode
     *            , if true will be used batch mode, else standard input mode
     * @return true if the external input port is available
     */
    private boolean initExternalInput(boolean useBatchMode) {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".initExternalBInput: Init external input, PCService available: <").append(
                    _pcService != null).append(LOG_MSG_CLOSING_SIGN).toString());
        }
        boolean isExternalInputPortAvailable = false;
        // The port is opened only when no service is held; an existing service is reused after
        // checking that its port is still available.
        if (_pcService == null) {
            _pcService = PortCommunicationManager.getInstance().getPortCommunicationService(
                    ConfigurixPreferencesPlugin.getDefault().getString("BARCODEREADERCOMPORT", EMPTY_STRING));
            Map<String, Object> communicationParameters = BarcodeReaderService.getCommunicationParameters();
            try {
                // If open fails, closeExternalInput frees the port and nulls the service, so no
                // listener is attached below and false is returned.
                _pcService.open(communicationParameters);
                isExternalInputPortAvailable = true;
            }
            catch (TuriaCommException e) {
                // The port could not be opened, so release it again
                closeExternalInput();
            }
        }
        else if (!BarcodeReaderService.isPortAvailable(_pcService.getPortName())) {
            // A held service whose port has disappeared is released and reported as unavailable.
            closeExternalInput();
        }
        else {
            isExternalInputPortAvailable = true;
        }
        // A listener is attached only when a service is still held, that is after a successful
        // open or a reuse.
        if (_pcService != null) {
            if (useBatchMode) {
                initBatchListener();
            }
            else {
                initStandardListener();
            }
        }
        return isExternalInputPortAvailable;

    }

    /**
     * Closes the external input
     *
     * #TICS -POR#
     */
    private void closeExternalInput() {
        removeExternalInputListener();
        if (_pcService != null) {
            // Freeing the port may fail; the service is nulled in finally so the next open always
            // requests a fresh service.
            try {
                PortCommunicationManager.getInstance().freePort(_pcService.getPortName());
            }
            catch (BaseException e) {
                LOGGER.error(".BarCodeReader.remove: Problem to remove the port!", e);

                ExceptionHandlerService.getInstance().handleException(
                        e,
                        AssignPlugin.getDefault().getResourceString(
                                AssignResourceKeys.KEY_EXC_UNABLE_TO_CLOSE_PORT_ERRORMESSAGE));
            }
            finally {
                _pcService = null;
            }
        }
    }

    /**
     * Initialises a standard listener
     * 
     */
    private void initStandardListener() {
        addExternalInputListener(new ExternalInputDataListener(new DelegatingExternalInputConsumer(this)));
    }

    /**
     * Initialises a batch listener
     * 
     */
    private void initBatchListener() {
        // In batch mode a background job owns the port reading and hands queued strings back
        // through handleExternalInput; non-string items are ignored.
        BarcodeReceivedBackgroundWork barCodeAcceptedBackgroudWork = new BarcodeReceivedBackgroundWork(AssignPlugin
                .getDefault().getResourceString(AssignResourceKeys.DIALOGS_AUTOMATIC_ASSIGNDIALOG_BACKGROUND_WORK_NAME),
                AssignPlugin.getDefault(), _pcService, new QueueDataProcessor() {
                    @Override
                    public void handleQueue(Object data) {
                        if (data instanceof String) {
                            handleExternalInput((String) data);
                        }
                    }

                });
        // The job is registered as the current listener before it starts, so
        // removeExternalInputListener can later find and cancel it.
        addExternalInputListener(barCodeAcceptedBackgroudWork);
        BackgroundService.getInstance().start(barCodeAcceptedBackgroudWork);
    }

    /**
     * Fires a action event to all listeners
     * 
     * @param isPortAvailable
     *            if true port is available, false otherwise
     */
    private void fireExternalInputAvailable(boolean isPortAvailable) {
        // 1056: external input connected, 1057: external input not connected
        int actionId = isPortAvailable ? 1056 : 1057;
        fireAction(actionId);
    }

    /**
     * Adds a new listener which can handle the external input
     * 
     * @param externalInputDataListener
     *            the new listener to be added
     */
    private void addExternalInputListener(DataListener externalInputDataListener) {
        // Stored even without a service, so a later remove still cancels a batch job that was
        // never attached.
        _externalInputDataListener = externalInputDataListener;
        if (_pcService != null) {
            _pcService.addDataListener(_externalInputDataListener);
        }
    }

    /**
     * Removes the listener for handling external inputs
     * 
     */
    private void removeExternalInputListener() {
        // A batch job is cancelled before being detached so it stops processing; an already
        // cancelled job is not cancelled twice.
        if (_externalInputDataListener instanceof BarcodeReceivedBackgroundWork) {
            BarcodeReceivedBackgroundWork backgroundWork = (BarcodeReceivedBackgroundWork) _externalInputDataListener;
            if (!backgroundWork.isCancelled()) {
                backgroundWork.cancel();
            }
        }
        if (_pcService != null) {
            _pcService.removeDataListener(_externalInputDataListener);
        }
        // Cleared so a repeated remove or close does nothing further.
        _externalInputDataListener = null;
    }

    /**
     * Informs all registered action listeners about the given action
     * 
     * @param actionId the id of the action to fire
     */
    private void fireAction(int actionId) {
        // Listeners are called on the caller's thread in registration order; an exception in one
        // stops delivery to the rest.
        for (ActionListener selectionListener : _actionSelectionListeners) {
            selectionListener.actionSelected(actionId);
        }
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void setActionEnabled(int actionId, boolean enabled) {
        // not yet needed
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectAction(int actionId) {
        handleActionSelected(actionId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeActionSelectionListener(ActionListener selectionListener) {
        // Null listeners are ignored on both add and remove; a listener added twice is stored
        // twice and notified twice.
        if (selectionListener != null) {
            _actionSelectionListeners.remove(selectionListener);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean getActionSelected(int actionId) {
        // No action is ever reported as selected.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addActionSelectionListener(ActionListener selectionListener) {
        if (selectionListener != null) {
            _actionSelectionListeners.add(selectionListener);
        }
    }
}
