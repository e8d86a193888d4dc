package com.siemens.fsp.f20.fu20.visualizer.services;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.ReceiveListener;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerResourceKeys;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.ByteArrayOutputStream;

import org.eclipse.core.runtime.Assert;

/**
 * This class implements a service to upload a bdv from a F20 panel to a data stream. The
 * stream will be set by the constructor.
 */
public class UploadBDVService {
    private static final Log LOGGER = LogFactory.getLog(VisualizerPlugin.getDefault(), UploadBDVService.class);

    /** Host address of selected panel */
    private HostAddress _hostAdr = null;
    /** Service progress */
    private int _serviceProgress = 0;

    /** Specifies if the request was done with success or not. */
    private boolean _doneWithSuccess = false;

    /** Represents reason for failing. */
    private String _reasonForProblem;
    /** Indicates if the service has terminated or not */
    private volatile boolean _terminated = false;

    /** The session to get the data */
    private FU20Session _fu20Session = null;
    /** The request to upload the bdv */
    private Request _request = null;

    /** Destination data stream */
    private ByteArrayOutputStream _dataStream = null;
    /** the name of the bdv, which shall request */
    private String _bdvName = null;

    /**
     * Constructor
     * @param hostAdr
     *            host address of the panel
     * @param dataStream the destination data stream
     * @param bdvName bdv name, only relevant for firmware which supports multi
     *         bdv/linedefinition per panel
     */
    public UploadBDVService(HostAddress hostAdr, ByteArrayOutputStream dataStream, String bdvName) {
        super();

        Assert.isNotNull(hostAdr);
        _hostAdr = hostAdr;

        // Each early return below leaves the session null and only records a reason, so failure
        // surfaces when execute runs, not here.
        SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
        if (siteSession == null) {
            LOGGER.error(".UploadBDVService: undefined site session");
            setReasonForProblem(
                VisualizerPlugin.getDefault().getResourceString(VisualizerResourceKeys.SITE_NO_CONNECTED_TEXT_KEY));
            return;
        }

        ComChannel channel = null;
        try {
            channel = siteSession.getComChannel(_hostAdr);
        } catch (NotConnectedException exception) {
            LOGGER.error(".UploadBDVService: not connected", exception);
            setReasonForProblem(
                VisualizerPlugin.getDefault().getResourceString(VisualizerResourceKeys.SITE_NO_CONNECTED_TEXT_KEY));
            return;
        }
        if (channel == null) {
            LOGGER.error(".UploadBDVService: undefined channel");
            setReasonForProblem(
                VisualizerPlugin.getDefault().getResourceString(VisualizerResourceKeys.SITE_NO_CONNECTED_TEXT_KEY));
            return;
        }

        // Create own session
        setFu20Session(siteSession.getFU20Session(channel));

        // The stream and name are only stored once a session exists; on any early return they stay
        // null, but execute then stops at the missing session before using them.
        _dataStream = dataStream;
        _bdvName = bdvName;
    }

    /**
     * Executes the service.
     */
    public void execute() {
        // A null session means the constructor failed to connect; the reason set there is
        // overwritten with the same text.
        if (getFu20Session() == null) {
            LOGGER.error(".execute: undefined fu20 session");
            VisualizerUtils.disconnectVisualizer();
            setReasonForProblem(
                VisualizerPlugin.getDefault().getResourceString(VisualizerResourceKeys.SITE_NO_CONNECTED_TEXT_KEY));
            closeSession();
            return;
        }

        try {
            // Receive the BDV.
            setRequest(getFu20Session().receiveBDV(_dataStream, _bdvName));
        } catch (ToolBaseException exception) {
            LOGGER.error(".execute: base exception", exception);
            VisualizerUtils.disconnectVisualizer();
            setReasonForProblem(exception.getLocalizedMessage());
            closeSession();
            return;
        }

        // Add finish listener
        getRequest().addFinishListener(new FinishListener() {
            public void finished(boolean canceled, RequestException exception) {
                // Any finish that is not a cancel counts as success; the exception argument is not
                // examined then.
                if (!canceled) {
                    _doneWithSuccess = true;
                } else {
                    // A user cancel is reported as "not connected" and not logged as an error;
                    // cancel passes null, so the else branch may receive a null exception there.
                    if (exception instanceof UserException) {
                        VisualizerUtils.disconnectVisualizer();
                        setReasonForProblem(VisualizerPlugin.getDefault()
                            .getResourceString(VisualizerResourceKeys.SITE_NO_CONNECTED_TEXT_KEY));
                    } else {
                        LOGGER.error(".execute.FinishListener.finished: canceled with exception", exception);
                        VisualizerUtils.disconnectVisualizer();
                        setReasonForProblem(exception == null ? null : exception.getLocalizedMessage());
                    }
                }

                // The session is closed on every finish path before termination is flagged, so a
                // caller polling hasTerminated never sees true while the session is still open.
                closeSession();

                // This flag is only set here, so early failures in execute never mark the service
                // terminated; callers must also check the reason.
                _terminated = true;
            }
        });

        // Add receive listener.
        getRequest().addReceiveListener(new ReceiveListener() {
            public void received(int progress) {
                setServiceProgress(progress);
            }
        });

        // Start the request execution.
        getRequest().execute();
    }

    /**
     * Closes the temporary opened session.
     */
    private void closeSession() {
        LOGGER.debug(".finished: Closing temporary session!");
        // Closing is idempotent: the null check and the reset let it run from several failure
        // paths.
        if (getFu20Session() != null) {
            getFu20Session().close();
        }
        setFu20Session(null);
    }

    /**
     * Cancels the service if running.
     */
    public void cancel() {
        // Before execute, or after it failed to create a request, there is nothing to cancel.
        if (getRequest() != null) {
            getRequest().cancel(null);
        }
    }

    /**
     * Indicates if the service has terminated or not.
     * @return <code>true</code> if the service has terminated; <code>false</code> otherwise
     */
    public boolean hasTerminated() {
        return _terminated;
    }

    /**
     * @return <code>true</code> the request is done with success; <code>false</code> Request was cancelled or has
     *         failed.
     */
    public boolean doneWithSuccess() {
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
     * @return Returns the reasonForProblem.
     */
    String getReasonForProblem() {
        return _reasonForProblem;
    }

    /**
     * @param reasonForProblem
     *            The reasonForProblem to set.
     */
    void setReasonForProblem(String reasonForProblem) {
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
