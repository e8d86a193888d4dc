package com.siemens.fsp.f20.fu20.visualizer.services;

import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.StationException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.ReceiveListener;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerState;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerResourceKeys;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.eclipse.core.runtime.Assert;

/**
 * This class implements a service to upload a banner from a F20 panel to a file. The
 * file will be set by the constructor.
 */
public class UploadBannerService {
    private static final Log LOGGER = LogFactory.getLog(VisualizerPlugin.getDefault(), UploadBannerService.class);

    private static final String LOG_MSG_TRANSACTION_PROBLEM_TO_DELETE_BANNER_FILE =
        ".transactionPerform: Problem to delete banner file!";

    /** Service progress */
    private int _serviceProgress = 0;

    /** Specifies if the request is done with success or not. */
    private boolean _doneWithSuccess = false;

    /** Specifies if the requested banner is considered to be not found */
    private boolean _bannerNotFound = false;

    /** Represents reason for failing. */
    private String _reasonForProblem = null;

    /** Indicates if the service has terminated or not */
    private volatile boolean _terminated = true;

    /** The session to get the data */
    private FU20Session _fu20Session = null;

    /** The request to upload the banner */
    private Request _request = null;

    /** The banner file */
    private File _bannerFile = null;

    /** The data stream to store the banner */
    private FileOutputStream _dataStream;

    /**
     * Constructor
     * @param hostAddress
     *            host address of selected panel
     * @param aBannerFile
     *            the destination banner file
     * @throws FileNotFoundException
     *             if an exception is thrown by {@link FileOutputStream}
     */
    public UploadBannerService(HostAddress hostAddress, File aBannerFile) throws FileNotFoundException {
        super();

        Assert.isNotNull(hostAddress);

        SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
        if (siteSession == null) {
            LOGGER.error(".UploadBannerService: undefined site session");
            setReasonForProblem(
                VisualizerPlugin.getDefault().getResourceString(VisualizerResourceKeys.SITE_NO_CONNECTED_TEXT_KEY));
            return;
        }

        ComChannel channel = null;
        try {
            channel = siteSession.getComChannel(hostAddress);
        } catch (NotConnectedException exception) {
            LOGGER.error(".UploadBannerService: not connected", exception);
            setReasonForProblem(
                VisualizerPlugin.getDefault().getResourceString(VisualizerResourceKeys.SITE_NO_CONNECTED_TEXT_KEY));
            return;
        }
        if (channel == null) {
            LOGGER.error(".UploadBannerService: undefined channel");
            setReasonForProblem(
                VisualizerPlugin.getDefault().getResourceString(VisualizerResourceKeys.SITE_NO_CONNECTED_TEXT_KEY));
            return;
        }

        // Create own session
        setFu20Session(siteSession.getFU20Session(channel));

        _bannerFile = aBannerFile;
        // Opening the stream creates or truncates the file here, even though the upload may never
        // run; failure paths in execute delete it again. If a connection check above fails, the
        // file is never opened and this field stays null.
        _dataStream = new FileOutputStream(_bannerFile);
    }

    /**
     * Executes the service.
     */
    public void execute() {
        // The state is passed on to uploadFailed, which does not use it.
        VisualizerState visState = VisualizerPlugin.getDefault().getVisualizerState();

        if (getFu20Session() == null) {
            LOGGER.error(".execute: undefined fu20 session");
            setReasonForProblem(
                VisualizerPlugin.getDefault().getResourceString(VisualizerResourceKeys.SITE_NO_CONNECTED_TEXT_KEY));
            // Deletes the partly created file and disconnects before the session is closed.
            uploadFailed(visState);
            closeSession();
            return;
        }

        try {
            // Receive the banner into the data stream.
            setRequest(getFu20Session().receiveBanner(_dataStream));
        } catch (ProtocolVersionException exception) {
            // Only a protocol version problem is caught here; other failures of receiveBanner
            // propagate to the caller.
            LOGGER.error(".execute: throwable", exception);
            setReasonForProblem(exception.getLocalizedMessage());
            uploadFailed(visState);
            closeSession();
            return;
        }

        // A null request means the panel cannot supply banners; this is reported through
        // isBannerNotFound, not as a failure, and no reason is set.
        if (getRequest() == null) {
            LOGGER.debug(".execute: banner file not found in panel because old panel is connected");
            _bannerNotFound = true;
            VisualizerUtils.closeStream(_dataStream);
            _dataStream = null;
            if (_bannerFile != null) {
                // A failed delete is only logged; the service still ends as banner-not-found.
                if (!_bannerFile.delete()) {
                    LOGGER.error(LOG_MSG_TRANSACTION_PROBLEM_TO_DELETE_BANNER_FILE);
                }
            }
            closeSession();
            return;
        }

        // Add finish listener
        getRequest().addFinishListener(new FinishListener() {
            public void finished(boolean canceled, RequestException exception) {
                // Close and forget the file.
                VisualizerUtils.closeStream(_dataStream);
                _dataStream = null;

                // The session is closed before the outcome is evaluated, so every path releases
                // it.
                closeSession();

                if (!canceled) {
                    _doneWithSuccess = true;
                } else {
                    if (exception instanceof UserException) {
                        LOGGER.debug(".execute.FinishListener.finished: canceled by the user", exception);
                        VisualizerUtils.disconnectVisualizer();
                        setReasonForProblem(VisualizerPlugin.getDefault()
                            .getResourceString(VisualizerResourceKeys.SITE_NO_CONNECTED_TEXT_KEY));
                        // The file is deleted without a null check; a request only exists when the
                        // constructor completed, so the file is set here.
                        if (!_bannerFile.delete()) {
                            LOGGER.error(LOG_MSG_TRANSACTION_PROBLEM_TO_DELETE_BANNER_FILE);
                        }
                    } else if (exception instanceof StationException) {
                        StationException stationException = (StationException) exception;
                        // A missing banner on the panel is not treated as an error: no disconnect
                        // and no reason, only the flag and file deletion. Other station errors
                        // fall through with neither a reason nor a deletion.
                        if (stationException.getType() == StationException.StationErrorType.STATION_HAS_NO_BANNER) {
                            LOGGER.debug(".execute: banner file not found in panel");
                            if (!_bannerFile.delete()) {
                                LOGGER.error(LOG_MSG_TRANSACTION_PROBLEM_TO_DELETE_BANNER_FILE);
                            }
                            _bannerNotFound = true;
                        }
                    } else {
                        LOGGER.error(".execute.FinishListener.finished: canceled with exception", exception);
                        VisualizerUtils.disconnectVisualizer();
                        setReasonForProblem(exception != null ? exception.getLocalizedMessage() : null);
                        if (!_bannerFile.delete()) {
                            LOGGER.error(LOG_MSG_TRANSACTION_PROBLEM_TO_DELETE_BANNER_FILE);
                        }
                    }
                }

                _terminated = true;
            }
        });

        // Add receive listener.
        getRequest().addReceiveListener(new ReceiveListener() {
            public void received(int progress) {
                setServiceProgress(progress);
            }
        });

        // Cleared only after the listeners are attached and just before starting, so early returns
        // above leave the service reported as terminated.
        _terminated = false;
        // Start the request execution.
        getRequest().execute();
    }

    /**
     * Closes the temporary opened session.
     */
    private void closeSession() {
        LOGGER.debug(".finished: Closing temporary session!");
        if (getFu20Session() != null) {
            getFu20Session().close();
        }
        setFu20Session(null);
    }

    /**
     * Handles failed uploads.
     * @param visState
     *            the visualizer state.
     */
    public void uploadFailed(VisualizerState visState) {
        // Disconnect from the panel.
        VisualizerUtils.disconnectVisualizer();

        // Close and forget the file.
        VisualizerUtils.closeStream(_dataStream);
        _dataStream = null;
        // The file may be null when the constructor returned early, so the null check is needed
        // here.
        if (_bannerFile != null && !_bannerFile.delete()) {
            LOGGER.error(LOG_MSG_TRANSACTION_PROBLEM_TO_DELETE_BANNER_FILE);
        }
    }

    /**
     * Cancels the service if running.
     */
    public void cancel() {
        // Passing null as the cause makes the finish listener take the generic branch, whose log
        // and reason handling then sees a null exception.
        if (getRequest() != null) {
            getRequest().cancel(null);
        }
    }

    /**
     * Indicates if the service has terminated or not.
     * @return <code>true</code> if the service has terminated; <code>false</code> otherwise
     */
    public boolean isTerminated() {
        return _terminated;
    }

    /**
     * @return <code>true</code> the request is done with success; <code>false</code> Request was cancelled or has
     *         failed.
     */
    public boolean isDoneWithSuccess() {
        return _doneWithSuccess;
    }

    /**
     * @return reason for failing
     */
    public String getReasonForFailing() {
        return getReasonForProblem();
    }

    /**
     * @param serviceProgress
     *            The serviceProgress to set.
     */
    protected void setServiceProgress(int serviceProgress) {
        _serviceProgress = serviceProgress;
    }

    /**
     * @return Returns the serviceProgress.
     */
    public int getServiceProgress() {
        return _serviceProgress;
    }

    /**
     * @return <code>true</code> if the requested banner for the panel is considered not to be
     *         existing; <code>false</code> otherwise
     */
    public boolean isBannerNotFound() {
        return _bannerNotFound;
    }

    /**
     * @return Returns the reasonForProblem.
     */
    protected String getReasonForProblem() {
        return _reasonForProblem;
    }

    /**
     * @param reasonForProblem
     *            The reasonForProblem to set.
     */
    protected void setReasonForProblem(String reasonForProblem) {
        _reasonForProblem = reasonForProblem;
    }

    /**
     * @return Returns the fu20Session.
     */
    protected FU20Session getFu20Session() {
        return _fu20Session;
    }

    /**
     * @param fg20Session
     *            The fu20Session to set.
     */
    protected void setFu20Session(FU20Session fg20Session) {
        _fu20Session = fg20Session;
    }

    /**
     * @return Returns the request.
     */
    protected Request getRequest() {
        return _request;
    }

    /**
     * @param request
     *            The request to set.
     */
    protected void setRequest(Request request) {
        _request = request;
    }
}
