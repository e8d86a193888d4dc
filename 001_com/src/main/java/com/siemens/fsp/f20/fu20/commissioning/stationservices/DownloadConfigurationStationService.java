/*
 * Downloads configuration data to a station over the session's fu20 connection as a chain of
 * requests. The configuration data and the BDV metadata go first. If an appendix stream was given,
 * the appendix data follows, and if a zip path was given, the zipped CFGs go to the gateway. Each
 * step builds a Request, attaches a FinishListener and executes it; the next step starts only from
 * that listener after a finish without cancel, so the steps run in that fixed order. Stream fields
 * are shared across steps and released when their step ends. closeAllStreams also deletes the zip
 * file from disk.
 */
package com.siemens.fsp.f20.fu20.commissioning.stationservices;

import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.streaming.BufferedZipOutOutputStream;
import com.siemens.fsp.f20.fu20.common.streaming.BufferedZipOutputStream;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.ReceiveListener;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * <code>DownloadConfigurationStationService</code> - This service downloads the customer configuration and the appendix data to
 * the station.
 */
public class DownloadConfigurationStationService extends StationService {
    /**
     * This string is used in a log message.
     */
    private static final String CANCELED_WITH_EXCEPTION_MESSAGE = ".execute.FinishListener.finished: canceled with exception"; //$NON-NLS-1$
    /**
     * Logger of this class
     */
    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(),
                                                        DownloadConfigurationStationService.class);

    /**
     * output stream of the configuration data
     */
    private BufferedZipOutputStream _configDataOutputStream = null;

    /**
     * output stream of the appendix data
     */
    private BufferedZipOutOutputStream _appendixDataOutputStream = null;

    /** Absolute path of the zip of CFGs */
    private String _zipOfCFGsAbsolutePath = null;

    /**
     * Opened on the file at _zipOfCFGsAbsolutePath only when the gateway step begins, and released
     * by closeCFGsToGatewayStreams.
     */
    private FileInputStream _zipOfCFGsInputStream;

    /**
     * Input stream of the configuration data
     */
    private InputStream _configDataInputStream = null;

    /**
     * Input stream of the appendix data
     */
    private InputStream _appendixDataInputStream = null;

    /**
     * stream to feed the F20 service with the metdata
     */
    private InputStream _metadataStream = null;

    /**
     * variable holding our bdv model
     */
    private BDV _bdv = null;

    /**
     * Stays null until downloadZippedCFGsToGateway gets a request from the session; that method
     * attaches listeners and executes only when this is non-null.
     */
    private Request _downloadCFGsToGateway = null;

    /**
     * Constructor of DownLoadConfigService.
     *
     * @param hostAdr
     *        The host address
     * @param configDataOutputStream
     *        The configuration output stream
     * @param aBDV
     *        The BDV
     * @param listener
     *        The service listener
     * @param appendixDataOutputStream
     *        output stream of the appendix data
     * @param zipOfCFGsAbsolutePath
     *        Absolute path of a zip including CFG files
     */
    public DownloadConfigurationStationService(
        HostAddress hostAdr, BufferedZipOutputStream configDataOutputStream, BDV aBDV, ServiceStateListener listener,
        BufferedZipOutOutputStream appendixDataOutputStream, String zipOfCFGsAbsolutePath) {
        super(hostAdr, listener);
        // The BDV and the configuration stream are required. The appendix stream and the zip path
        // may be null, and each null value drops its step from the chain.
        org.eclipse.core.runtime.Assert.isNotNull(aBDV, "bdv == null"); //$NON-NLS-1$
        org.eclipse.core.runtime.Assert.isNotNull(configDataOutputStream, "configDataOutputStream == null"); //$NON-NLS-1$
        _configDataOutputStream = configDataOutputStream;
        _appendixDataOutputStream = appendixDataOutputStream;
        _zipOfCFGsAbsolutePath = zipOfCFGsAbsolutePath;
        _bdv = aBDV;
    }

    /**
     * Constructor of DownLoadConfigService.
     *
     * @param hostAdr
     *        The host address
     * @param configDataOutputStream
     *        The configuration output stream
     * @param aBDV
     *        The BDV
     * @param listener
     *        The service listener
     * @param appendixDataOutputStream
     *        output stream of the appendix data
     * @category Constructor
     */
    public DownloadConfigurationStationService(
        final HostAddress hostAdr, final BufferedZipOutputStream configDataOutputStream, final BDV aBDV,
        final ServiceStateListener listener, final BufferedZipOutOutputStream appendixDataOutputStream) {
        // A null zip path ends the chain after the appendix step, or after the configuration step
        // when the appendix stream is also null.
        this(hostAdr, configDataOutputStream, aBDV, listener, appendixDataOutputStream, null);
    }

    /**
     * Executes the configuration download service. Add listeners on request.
     *
     * @category AbstractService
     */
    @Override
    public final void execute() {
        // Without a session no request can be built, so the service aborts with a connection
        // error. It also releases every stream it was given and deletes any zip file before the
        // chain starts.
        if (getFu20Session() == null) {
            LOGGER.error(".execute: undefined fu20 session"); //$NON-NLS-1$
            setStationServiceState(
                ServiceState.ABORTED, new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
            closeAllStreams();
            return;
        }

        // Only the first step is started here; every later step is started from a finish listener.
        downloadConfigData();
    }

    /**
     * send the appendix data to the station
     *
     * @category helper
     *
     */
    private void downloadAppendixData() {

        // The only caller is the configuration finish listener, and it calls this only when the
        // appendix stream is non-null, so a new appendix request is always built here.
        if (_appendixDataOutputStream != null) {
            try {
                _metadataStream = _bdv.getConfigMetadataAsStream();
                _appendixDataInputStream = _appendixDataOutputStream.getAsInputStream();
                setAppendixRequest(getFu20Session().sendAppendix(_appendixDataInputStream));
            } catch (IOException | RuntimeException | ToolBaseException exception) {
                LOGGER.error(".downloadAppendixData: ", exception); //$NON-NLS-1$
                closeAllStreams();
                // A ToolBaseException already carries a reason and is passed on as it is.
                // IOException and runtime exceptions are wrapped in a
                // CommissioningServiceException with the ABORTED key.
                if (exception instanceof ToolBaseException) {
                    setStationServiceState(ServiceState.ABORTED, (ToolBaseException) exception);
                } else {
                    setStationServiceState(
                        ServiceState.ABORTED, new CommissioningServiceException(
                            exception, CommissioningResourceKeys.ABORTED));
                }
                return;
            }
        }

        getAppendixRequest().addFinishListener(new FinishListener() {

            @Override
            public void finished(boolean canceled, RequestException exp) {
                // Appendix streams are released first, whatever the outcome.
                closeAppendixStreams();
                LOGGER.info(".execute.FinishListener.finished: download Appendix Data finished."); //$NON-NLS-1$
                // A normal finish moves on to the gateway step if there is a zip path; otherwise
                // the whole download is done. A cancel caused by a UserException becomes CANCELED,
                // and any other cancel is logged and aborts with the request's exception.
                if (!canceled) {
                    if (_zipOfCFGsAbsolutePath != null) {
                        downloadZippedCFGsToGateway();
                    } else {
                        setStationServiceState(ServiceState.CONFIGURATION_DOWNLOADED);
                    }
                } else if (exp instanceof UserException) {
                    setStationServiceState(ServiceState.CANCELED);
                } else {
                    LOGGER.error(CANCELED_WITH_EXCEPTION_MESSAGE, exp);
                    setStationServiceState(ServiceState.ABORTED, exp);
                }
            }
        });
        // The state is set before execute, so if the request finishes inside execute, DOWNLOADING
        // cannot be reported after the finish state.
        setStationServiceState(ServiceState.CONFIGURATION_DOWNLOADING);
        getAppendixRequest().execute();
    }

    /**
     * send the customer config data to the station
     *
     * @category helper
     */
    private void downloadConfigData() {
        try {
            _metadataStream = _bdv.getConfigMetadataAsStream();
            _configDataInputStream = _configDataOutputStream.getAsInputStream();
            // sendConfigdata takes both the configuration data and the BDV metadata stream, so
            // both must be opened before the request is built.
            setRequest(getFu20Session().sendConfigdata(_configDataInputStream, _metadataStream));
        } catch (ToolBaseException | IOException exception) {
            LOGGER.error(".execute: ", exception); //$NON-NLS-1$
            if (exception instanceof ToolBaseException) {
                setStationServiceState(ServiceState.ABORTED, (ToolBaseException) exception);
            } else {
                setStationServiceState(
                    ServiceState.ABORTED, new CommissioningServiceException(
                        exception, CommissioningResourceKeys.ABORTED));
            }
            closeConfigDataStreams();
            return;
        }

        getRequest().addFinishListener(new FinishListener() {

            @Override
            public void finished(boolean canceled, RequestException exp) {
                // The configuration streams are released before the next step is chosen. The order
                // is appendix if a stream was given, else the gateway if a zip path was given,
                // else done.
                closeConfigDataStreams();
                LOGGER.info(".execute.FinishListener.finished: download Config Data finished."); //$NON-NLS-1$
                if (!canceled) {
                    if (_appendixDataOutputStream != null) {
                        downloadAppendixData();
                    } else if (_zipOfCFGsAbsolutePath != null) {
                        downloadZippedCFGsToGateway();
                    } else {
                        setStationServiceState(ServiceState.CONFIGURATION_DOWNLOADED);
                    }
                } else if (exp instanceof UserException) {
                    setStationServiceState(ServiceState.CANCELED);
                } else {
                    LOGGER.error(CANCELED_WITH_EXCEPTION_MESSAGE, exp);
                    setStationServiceState(ServiceState.ABORTED, exp);
                }
            }
        });

        // Only this step forwards progress, because the appendix and gateway requests get no
        // ReceiveListener.
        getRequest().addReceiveListener(new ReceiveListener() {

            @Override
            public void received(int progress) {
                setStationServiceProgress(progress);
            }
        });
        setStationServiceState(ServiceState.CONFIGURATION_DOWNLOADING);
        getRequest().execute();
    }

    /**
     * closes and clears the configuration data streams
     */
    private void closeConfigDataStreams() {
        // Both ends of the buffered configuration zip are closed, and the fields are nulled so the
        // service no longer holds the closed streams.
        CommissioningUtils.closeStream(_configDataInputStream);
        CommissioningUtils.closeStream(_configDataOutputStream);
        _configDataOutputStream = null;
        _configDataInputStream = null;

    }

    /**
     * closes and clears the appendix data streams
     */
    private void closeAppendixStreams() {
        CommissioningUtils.closeStream(_appendixDataInputStream);
        CommissioningUtils.closeStream(_appendixDataOutputStream);
        _appendixDataInputStream = null;
        _appendixDataOutputStream = null;

    }

    private void closeCFGsToGatewayStreams() {
        CommissioningUtils.closeStream(_zipOfCFGsInputStream);
        _zipOfCFGsInputStream = null;
    }

    /**
     * Releases everything the service can hold: the configuration, appendix and gateway streams
     * and the metadata stream. It then deletes the zip file if it still exists, so both failure
     * paths and the end of the gateway step remove it.
     */
    private void closeAllStreams() {
        closeConfigDataStreams();
        closeAppendixStreams();
        closeCFGsToGatewayStreams();
        CommissioningUtils.closeStream(_metadataStream);
        _metadataStream = null;
        if (_zipOfCFGsAbsolutePath != null && new File(_zipOfCFGsAbsolutePath).exists()) {
            new File(_zipOfCFGsAbsolutePath).delete();
        }
    }

    /**
     * Finish the activity of this (abstract) service
     */
    @Override
    public void close() {
        // The base service is closed first, then every stream is released, the zip file is
        // deleted, and the BDV reference is dropped.
        super.close();
        closeAllStreams();
        _bdv = null;
    }

    private void downloadZippedCFGsToGateway() {
        // Logs only whether a zip path is present (true or false), not the path itself.
        LOGGER.info(".downloadZippedCFGsToGateway: Prepare download:" + (_zipOfCFGsAbsolutePath != null) + "."); //$NON-NLS-1$
        if (_zipOfCFGsAbsolutePath != null) {
            try {
                LOGGER.info(".downloadZippedCFGsToGateway: Prepare stream."); //$NON-NLS-1$
                // The file is opened only after the earlier steps have finished, so it must still
                // exist then; a missing file raises FileNotFoundException, which leads to ABORTED.
                _zipOfCFGsInputStream = new FileInputStream(new File(_zipOfCFGsAbsolutePath));
                LOGGER.info(".downloadZippedCFGsToGateway: Send request."); //$NON-NLS-1$
                setCFGsToGatewayRequest(getFu20Session().sendCFGToGateway(_zipOfCFGsInputStream));

            } catch (RuntimeException | ToolBaseException | FileNotFoundException exception) {
                LOGGER.error(".downloadZippedCFGsToGateway: ", exception); //$NON-NLS-1$
                // On failure the request field is never set, so the block below is skipped and
                // ABORTED is the final state.
                closeAllStreams();
                if (exception instanceof ToolBaseException) {
                    setStationServiceState(ServiceState.ABORTED, (ToolBaseException) exception);
                } else {
                    // Show technical reason for error only if there is no localized reason
                    setStationServiceState(
                        ServiceState.ABORTED, new CommissioningServiceException(
                            exception, CommissioningResourceKeys.ABORTED));
                }
            }

        }

        // This is null when there is no zip path or building the request failed, and in both cases
        // nothing is executed.
        if (getCFGsZipToGatewayRequest() != null) {
            getCFGsZipToGatewayRequest().addFinishListener(new FinishListener() {

                @Override
                public void finished(final boolean canceled, final RequestException exp) {
                    // This is the last step of the chain, so every stream is released and the zip
                    // file removed, whatever the outcome.
                    closeAllStreams();

                    if ((_zipOfCFGsAbsolutePath != null) && new File(_zipOfCFGsAbsolutePath).exists()) {
                        new File(_zipOfCFGsAbsolutePath).delete();
                    }

                    LOGGER
                        .info("downloadZippedCFGsToGateway.FinishListener.finished: download CFGs To Gateway finished."); //$NON-NLS-1$
                    if (!canceled) {
                        setStationServiceState(ServiceState.CONFIGURATION_DOWNLOADED);
                    } else if (exp instanceof UserException) {
                        setStationServiceState(ServiceState.CANCELED);
                    } else {
                        // A cancel whose request state equals
                        // TCSFunctionSet.NO_CONNECTION_TO_CLOUD is reported with the localized
                        // text for an unavailable cloud gateway instead of the raw request
                        // exception.
                        if (getCFGsZipToGatewayRequest().getRequestState() == TCSFunctionSet.NO_CONNECTION_TO_CLOUD) {
                            setStationServiceState(
                                ServiceState.ABORTED, new ToolBaseException(
                                    CommissioningPlugin.getDefault().createLocalizableText(
                                        CommissioningResourceKeys.KEY_CLOUD_GATEWAY_NOT_AVAILABLE)) {

                                // Declared because the anonymous exception subclass is
                                // serializable, as every Throwable is.
                                private static final long serialVersionUID = 1L;

                            });

                        } else {
                            LOGGER.error(CANCELED_WITH_EXCEPTION_MESSAGE, exp);
                            setStationServiceState(ServiceState.ABORTED, exp);
                        }
                    }
                }
            });
            // The state is set before execute, as in the other steps.
            setStationServiceState(ServiceState.CONFIGURATION_DOWNLOADING);
            LOGGER.info(".downloadZippedCFGsToGateway: execute download CFGs zip to gateway request."); //$NON-NLS-1$
            getCFGsZipToGatewayRequest().execute();
        }
    }

    private Request getCFGsZipToGatewayRequest() {
        return _downloadCFGsToGateway;
    }

    private void setCFGsToGatewayRequest(final Request sendCFGsToGateway) {
        _downloadCFGsToGateway = sendCFGsToGateway;
    }
}
