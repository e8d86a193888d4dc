package com.siemens.fsp.f20.fu20.visualizer;

import com.siemens.fsp.epos.ws.EnLEDId;
import com.siemens.fsp.epos.ws.EnPermission;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.StationException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSupervisionListener;
import com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession;
import com.siemens.fsp.f20.fu20.visualizer.interfaces.InfoMessageHandler;
import com.siemens.fsp.f20.fu20.visualizer.layout.LEDInfo;
import com.siemens.fsp.f20.fu20.visualizer.layout.Layout;
import com.siemens.fsp.f20.fu20.visualizer.layout.LayoutParser;
import com.siemens.fsp.f20.fu20.visualizer.layout.PanelInfo;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerResourceKeys;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Manages informations about the state of the visualizer.
 * 
 */
public final class VisualizerState implements SiteSupervisionListener
{

    /**
     * Logger: {@link Log}
     */
    private static final Log LOGGER =
        LogFactory.getLog(VisualizerPlugin.getDefault(), VisualizerState.class);

    private static final String IMAGES_SUBDIRECTORY = "/images/";

    private static final String NOT_EMPTY = "not empty";
    private static final String RESULT_OK = "OK";
    private static final String EMPTY_STRING = "";

    // constants for visualizer state
    /** Visualizer is disconnected */
    public static final int DISCONNECTED = 0;
    /** Visualizer is in synchronization-progress */
    public static final int SYNCHACTIVE = 1;
    /** Visualizer is synchronized */
    public static final int SYNCHED = 2;
    /** Visualizer is in observation-mode */
    public static final int OBSERVE = 3;
    /** Visualizer is in control-mode */
    public static final int ACCESS = 4;
    /** BDV upload is in progress */
    public static final int BDVUPLOAD = 5;
    /** Banner upload is in progress */
    public static final int BANNERUPLOAD = 6;

    private int _state = DISCONNECTED;

    /** visualizer session to receive an send visualizer data */
    private VisualizerSession _visualizerSession;

    /** site session which tracks the connection states to the stations */
    private SiteSession _siteSession;

    /** play a warning sound when the visualizer is disconnected */
    private boolean _playSound = false;

    /** synchronization request from the visualizer */
    private Request _synchRequest = null;
    /** visualizer clone request from the visualizer */
    private Request _cloneRequest = null;
    /** error text for an observe to the visualizer */
    private String _reasonForDeniedObserve = null;
    /** error text for control on to the visualizer */
    private String _reasonForDeniedAccess = null;
    /** language for the visualizer text */
    private boolean _frenchLanguage = false;
    /** text of the fault LED button; non-empty disables the french visualizer */
    private String _faultLEDButtonText = NOT_EMPTY;
    /** visulizer is connected with an 1.x panel */
    private boolean _connectedWith1xPanel = false;
    /** visulizer is connected with an 2.x panel */
    private boolean _connectedWith2xPanel = false;
    /** visulizer is connected with an 3.x panel */
    private boolean _connectedWith3xPanel = false;

    /** PMI-type */
    private String _pmiType = EMPTY_STRING;

    /** layout filename (including path) */
    private String _layoutFileName;
    /** path for the image-directory next to the layout file */
    private String _imagesPath = EMPTY_STRING;
    /** image of the panel, buttons, leds, text */
    private PanelInfo _layoutForPanel;

    /** flag to learn if the visualizer is currently connecting */
    private boolean _connecting = false;

    /** the parameter of the last connected panel */
    private VisualizerConnectionParameters _lastConnectedPanel = null;

    /** all regsitered state listeners */
    private List<VisualizerStateListener> _stateListeners;
    /** all regsitered text-change listeners */
    private List<VisualizerTextChangeListener> _textChangeListeners;
    /** all regsitered panel-change listeners */
    private List<VisualizerPanelChangeListener> _panelChangeListeners;

    /** regsiter at the license manager with this class */
    private LicenseManipulationVisualizerListener _licenseManagerListener = null;

    /** flag if the visualizer is disconnecting */
    private boolean _disconnecting = false;

    // constants for path-informations
    /** layout path */
    public static final int LAYOUT_PATH = 0;
    /** icon path */
    public static final int ICON_PATH = 1;
    /** font path */
    public static final int FONT_PATH = 2;

    /**
     * constructor
     */
    public VisualizerState()
    {
        // The lists are LinkedLists without synchronization, so listeners must be added and
        // removed on the thread that fires events.
        super();

        // initialize all listener lists
        _stateListeners = new LinkedList<VisualizerStateListener>();
        _textChangeListeners = new LinkedList<VisualizerTextChangeListener>();
        _panelChangeListeners = new LinkedList<VisualizerPanelChangeListener>();
    }

    /**
     * set the session for visualizer supervision
     * 
     * @param visualizerSession
     * @param siteSession
     */
    public void setVisualizerSession(final VisualizerSession visualizerSession,
                                     final SiteSession siteSession)
    {
        // A null visualizer session detaches from the site session but keeps the old visualizer
        // session reference. A non-null site session passed with a null visualizer session is
        // ignored.
        if (visualizerSession != null)
        {
            _visualizerSession = visualizerSession;

            if (siteSession != null)
            {
                _siteSession = siteSession;
                // Repeated calls with the same site session are not checked, so this listener
                // could be registered more than once.
                _siteSession.addSiteSupervisionListener(this);
            }
        }
        else
        {
            if (_siteSession != null)
            {
                _siteSession.removeSiteSupervisionListener(this);
                _siteSession = null;

            }
        }
    }

    /*****************************
     * methods for the visualizer states
     *****************************/
    /**
     * read the current state of the visualizer
     * 
     * @return true if the visualizer is connected to a PMI
     */
    public boolean isConnected()
    {
        if (DISCONNECTED != _state)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * read the current state of the synch-progress
     * 
     * @return true if the visualizer connect process is running
     */
    public boolean isSynchActive()
    {
        if (SYNCHACTIVE == _state)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * read the current observe-state of the visualizer
     * 
     * @return true if the visualizer is in observe-state
     */
    public boolean isObserve()
    {
        if (OBSERVE == _state)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * read the current access-state of the visualizer
     * 
     * @return true if the visualizer is in access-state
     */
    public boolean hasControl()
    {
        if (ACCESS == _state)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Disconnect the visualizer from the panel and play a sound on disconnect.<br>
     */
    public void disconnectDueProblem()
    {
        // The flag has to be set before disconnect(), because disconnect() passes it to listeners
        // and then clears it.
        _playSound = true;
        disconnect();
    }

    /**
     * Disconnect the visualizer from the panel.<br>
     */
    public void disconnect()
    {
        // This guard stops re-entry. Listener callbacks, or the site session's disconnect, can
        // call back into disconnect while it is running. The finally block always clears the flag,
        // even if a step throws.
        if (!_disconnecting)
        {
            try
            {
                // flag to prevent endless disconnect-loops
                _disconnecting = true;

                // deregister at the license manager
                LicenseManagerFactory.getInstance().unregister(getLicenseManagerListener());

                // Listeners are notified from a copy, so a listener may remove itself during the
                // callback without breaking the iteration.
                final List<VisualizerStateListener> stateListenersCopy =
                    new LinkedList<VisualizerStateListener>(_stateListeners);

                // With the state DISCONNECTED, no branch runs, but the clean-up below still runs.
                // That makes a repeated disconnect harmless.
                if (_state == SYNCHACTIVE)
                {
                    disconnectSynchActive(stateListenersCopy);
                }
                else if (_state == SYNCHED)
                {
                    disconnectSynched(stateListenersCopy);

                }
                else if ((_state == OBSERVE) || (_state == ACCESS))
                {
                    disconnectObserveOrAccess(stateListenersCopy);

                }
                else if ((_state == BDVUPLOAD) || (_state == BANNERUPLOAD))
                {
                    disconnectBDVUploadOrBannerUpload(stateListenersCopy);
                }

                // The sound flag is reset only after listeners have received it through
                // disconnected(_playSound). Resetting it earlier would silence the warning from
                // disconnectDueProblem.
                _playSound = false;
                _pmiType = EMPTY_STRING;
                _connectedWith1xPanel = false;
                _connectedWith2xPanel = false;
                _connectedWith3xPanel = false;
                hidePMI();
                changedConnectedStation(null);
            }
            finally
            {
                _disconnecting = false;
            }

        }
    }

    /**
     * do a disconnect from a visualizer supervision
     * 
     * @param stateListenersCopy
     *            listener to get state changes
     */
    protected void disconnectBDVUploadOrBannerUpload(
        final List<VisualizerStateListener> stateListenersCopy)
    {
        final SiteSession usedSiteSession =
            CommunicatorPlugin.getDefault().getDefaultSiteSession();
        // A site session state of -1 is treated as already disconnected, so disconnect is not
        // issued again.
        if ((usedSiteSession != null) && (usedSiteSession.getState() != -1))
        {
            usedSiteSession.disconnect();
        }
        _state = DISCONNECTED;
        for (final VisualizerStateListener listener : stateListenersCopy)
        {
            listener.disconnected(_playSound);
        }
    }

    /**
     * do a disconnect from the visualizer while in observe or access
     * 
     * @param stateListenersCopy
     *            all visualizer state listener
     */
    protected void disconnectObserveOrAccess(
        final List<VisualizerStateListener> stateListenersCopy)
    {
        // Leaving ACCESS first goes through OBSERVE, so listeners get notcontroled() before the
        // final disconnected().
        if (_state == ACCESS)
        {
            _state = OBSERVE;

            for (final VisualizerStateListener listener : stateListenersCopy)
            {
                listener.notcontroled();
            }
        }

        // A failure to end cloning is only logged, so that the session close and the state reset
        // still happen.
        try
        {
            _visualizerSession.endClonePMI();
        }
        catch (final ProtocolVersionException exception)
        {
            LOGGER.error(".disconnect: exception - ", exception);
        }

        LOGGER.debug(".execute: Closing visualizer session.");
        _visualizerSession.close();

        // The shared tail sets the state to DISCONNECTED and notifies listeners, after the default
        // site session has been disconnected.
        disconnectBDVUploadOrBannerUpload(stateListenersCopy);
    }

    /**
     * do the disconnect from a visualizer supervision
     * 
     * @param stateListenersCopy
     *            listener to get state changes
     */
    protected void disconnectSynched(final List<VisualizerStateListener> stateListenersCopy)
    {
        // In this path the state changes and listeners are notified before the site session is
        // disconnected. Its supervision callback can then re-enter through disconnected(), and the
        // _disconnecting guard absorbs that.
        _state = DISCONNECTED;

        for (final VisualizerStateListener listener : stateListenersCopy)
        {
            listener.disconnected(_playSound);
        }

        final SiteSession usedSiteSession =
            CommunicatorPlugin.getDefault().getDefaultSiteSession();
        if ((usedSiteSession != null) && (usedSiteSession.getState() != -1))
        {
            usedSiteSession.disconnect();
        }
    }

    /**
     * cancel the connect-procedure
     * 
     * @param stateListenersCopy
     *            listener to get state changes
     */
    protected void disconnectSynchActive(final List<VisualizerStateListener> stateListenersCopy)
    {
        if (_synchRequest != null)
        {
            // Cancelling the pending synchronization fires its finish listener with canceled set.
            // That path calls disconnect again, and the guard absorbs it.
            _synchRequest.cancel(null);
        }
        disconnectSynched(stateListenersCopy);
    }

    /**
     * set BDV-upload-state
     * 
     * @param isActive
     *            open BDV-upload-state
     */
    public void setBDVUploadState(final boolean isActive)
    {
        _state = isActive ? BDVUPLOAD : DISCONNECTED;
    }

    /**
     * set banner-upload-state
     * 
     * @param isActive
     *            open banner-upload-state
     */
    public void setBannerUploadState(final boolean isActive)
    {
        _state = isActive ? BANNERUPLOAD : DISCONNECTED;
    }

    /**
     * get the state for visualizer-enabled
     * 
     * @return the enum-value
     */
    public EnPermission getConnectEnabledState()
    {
        // Without a session, connecting counts as not allowed. Request and protocol errors give
        // the same answer.
        if (_visualizerSession == null)
        {
            return EnPermission.NO_VIS_ALLOWED;
        }

        try
        {
            return _visualizerSession.getConnectEnabledState();
        }
        catch (RequestException | ProtocolVersionException exception)
        {
            LOGGER.error(".getConnectEnabledState: exception - ", exception);
        }

        return EnPermission.NO_VIS_ALLOWED;
    }

    /**
     * read the BDV name from the visualizer session
     * 
     * @return BDV name
     */
    public String getBDVName()
    {
        String myBDVName = EMPTY_STRING;

        try
        {
            // Errors leave the name empty. A session that has not been set causes a
            // NullPointerException, which is not caught.
            myBDVName = _visualizerSession.getBDVName();
        }
        catch (RequestException | ProtocolVersionException e)
        {
            LOGGER.error(".getBDVName: exception - ", e);
        }
        return myBDVName;
    }

    /**
     * get the resource path from the PMI
     * 
     * @return path string
     */
    public String[] getResourcePathFromPanel()
    {
        String[] paths = { EMPTY_STRING, EMPTY_STRING, EMPTY_STRING, EMPTY_STRING };

        // Panels of 3.x or lower are not asked; for them the result stays four empty strings. The
        // array length returned by the session for newer panels is not checked here.
        if (getConnectedWith3xOrLowerPanel())
        {
            // nothing to do
        }
        else
        {
            try
            {
                paths = _visualizerSession.getResourcePath();
            }
            catch (final RequestException exception)
            {
                LOGGER.error(".getResourcePathFromPanel: exception", exception);
            }
            catch (final ProtocolVersionException exception)
            {
                LOGGER.error(".getResourcePathFromPanel: exception", exception);
            }
        }
        return paths;
    }

    /**
     * set the filename of the layout file and derive the images path from it
     * 
     * @param filename
     */
    public void setLayoutFile(final String filename)
    {
        _layoutFileName = filename;

        // A null file name also nulls the images path, which makes getImageResourceURL return
        // null. A name without a parent directory keeps the previous images path.
        if (_layoutFileName != null)
        {
            final File layoutFile = new File(_layoutFileName);
            final File parentFile = layoutFile.getParentFile();
            if (parentFile != null)
            {
                // For example, the layout "/data/l.xml" gives the images path "/data/images/".
                _imagesPath = parentFile.getAbsolutePath() + IMAGES_SUBDIRECTORY;
            }
            else
            {
                LOGGER.error(".setLayoutFile: cannot obtain images path");
            }
        }
        else
        {
            _imagesPath = null;
            LOGGER.error(".setLayoutFile: null layout file");

        }
    }

    /**
     * create an URL from filename with location in images-dir
     * 
     * @param imageFilename
     * @return created URL
     */
    public URL getImageResourceURL(final String imageFilename)
    {
        URL result = null;

        // Returns null when there is no images path, no name, or no such file.
        if ((_imagesPath != null) && (imageFilename != null))
        {
            final File imageFile = new File(_imagesPath + imageFilename);
            try
            {
                if (imageFile.exists())
                {
                    result = FileUtils.getEncodedURL(imageFile);
                }
            }
            catch (final MalformedURLException exception)
            {
                LOGGER.error(".getImageResourceURL: exception during converting an image file "
                        + "into URL", exception);
            }
        }
        return result;
    }

    /**
     * get the PMI-type from the panel and set it
     * 
     * @return true if the layout could found
     */
    public boolean getAndProcessPMIType()
    {
        String result;

        try
        {
            result = _visualizerSession.getPMIType();

            return setPMIType(result);

        }
        catch (RequestException | ProtocolVersionException e)
        {
            LOGGER.error(".getAndProcessPMIType: exception", e);
            return false;
        }
    }

    /**
     * set the PMI-type and assign its layout if it changed
     * 
     * @param pmiType
     *            the type of the pmi
     * @return true if the layout could found
     */
    private boolean setPMIType(final String pmiType)
    {
        boolean result = true;

        // A layout is parsed only when the PMI type changes. Asking again for the same type
        // returns true without re-checking the layout. disconnect() resets the type to empty, so
        // the next connect parses again.
        if (!_pmiType.equals(pmiType))
        {
            _pmiType = pmiType;

            // don't parse the layout if there is no layout filename
            if ((_layoutFileName == null) || (_layoutFileName.length() == 0))
            {
                LOGGER.error(".setPMIType: no valid layout-filename available");
                result = false;

            }
            else
            {
                result = assignLayoutForPanel(pmiType);
            }
        }
        return result;
    }

    /**
     * assign the layout for the currently connected panel/PMI type
     * 
     * @param pmiType
     *            the type of the pmi
     * @return true if the layout could found
     */
    private boolean assignLayoutForPanel(final String pmiType)
    {
        boolean result = true;

        // parse layout file
        final LayoutParser parser = new LayoutParser();
        final Layout layout = parser.parseLayout(_layoutFileName);

        // The layout is parsed again on each type change. If no panel matches, the previous panel
        // layout is replaced with null.
        _layoutForPanel = layout.getPanel(pmiType);

        if (LOGGER.isTraceEnabled())
        {
            LOGGER.trace(new StringBuilder(".setPMIType: PMIType: ").append(pmiType).toString());
        }

        if (_layoutForPanel != null)
        {
            // notify change listeners
            for (final VisualizerPanelChangeListener listener : _panelChangeListeners)
            {
                listener.newPMIType(_layoutForPanel);
            }
        }
        else
        {
            LOGGER.error(new StringBuilder(
                                           ".setPMIType: no valid layout for PMI found: <")
                    .append(pmiType).append(">").toString());
            result = false;
        }

        return result;
    }

    /**
     * display the PMI
     */
    public void displayPMI()
    {
        for (final VisualizerPanelChangeListener listener : _panelChangeListeners)
        {
            listener.displayPMI(true);
        }
    }

    /**
     * hide the PMI
     */
    public void hidePMI()
    {
        // A copy is used because hidePMI runs during disconnect, where listeners may unregister
        // themselves.
        final List<VisualizerPanelChangeListener> panelChangeListenersCopy =
            new LinkedList<VisualizerPanelChangeListener>(_panelChangeListeners);

        for (final VisualizerPanelChangeListener listener : panelChangeListenersCopy)
        {
            listener.displayPMI(false);
        }
    }

    /**
     * ask panel to observe
     * 
     * @param handler
     *            the handler for the info message
     */
    public void observe(final InfoMessageHandler handler)
    {
        // Observing is allowed only once synchronization has finished. In any other state the
        // method disconnects instead.
        if (_state == SYNCHED)
        {
            try
            {
                // If clonePMI throws, the visualizer disconnects instead of observing.
                _cloneRequest = _visualizerSession.clonePMI();
            }
            catch (final ProtocolVersionException exception)
            {
                LOGGER.error(".observe:", exception);
                disconnect();
                return;
            }

            _state = OBSERVE;

            _cloneRequest.addFinishListener(new FinishListener()
            {
                @Override
                public void finished(final boolean canceled, final RequestException exp)
                {
                    // A clone request that finishes normally also ends the session, since the
                    // clone lasts as long as observation does.
                    if (!canceled)
                    {
                        disconnect();
                    }
                    else if (exp instanceof UserException)
                    {
                        disconnect();
                    }
                    else
                    {
                        // For a cancel reported by the station, an info message naming the host id
                        // is shown, if a handler was given. Other failures go to the exception
                        // handler. Both paths then disconnect with the warning sound.
                        if ((exp instanceof StationException)
                            && ((StationException) exp).getType().equals(
                                                                         StationException.StationErrorType.CANCELED))
                        {
                            // user canceled the request
                            // send info message if a handler is available
                            if (handler != null)
                            {
                                final Map<String, String> replaceMap =
                                    new HashMap<String, String>();
                                replaceMap.put("HOST_ID", Integer.toString(((StationException) exp)
                                        .getHostId()));

                                handler.handleInfoMessage(VisualizerPlugin
                                        .getDefault()
                                        .getResourceString(VisualizerResourceKeys.CONNECTION_CANCELED_FROM_THE_USER_INFO_MESSAGE,
                                                           replaceMap));
                            }
                        }
                        else
                        {
                            final Map<String, String> replaceMap =
                                new HashMap<String, String>();
                            replaceMap.put("EXCEPTION_MESSAGE", exp.getMessage());

                            ExceptionHandlerService.getInstance().handleException(exp,
                                                                                  VisualizerPlugin
                                                                                          .getDefault()
                                                                                          .getResourceString(VisualizerResourceKeys.CONNECTION_DISCONNECT_ERROR_MESSAGE,
                                                                                                             replaceMap));
                        }
                        disconnectDueProblem();
                    }
                    // The request reference is cleared after every finish, whatever the outcome.
                    _cloneRequest = null;
                }
            });

            // The request is executed only after the finish listener is attached, so no completion
            // can be missed.
            _cloneRequest.execute();

            // display PMI

            for (final VisualizerStateListener listener : _stateListeners)
            {
                listener.connected();
            }

            displayPMI();

        }
        else
        {
            disconnect();
        }
    }

    /**
     * get all LED-button-texts from PMI
     */
    public void getAllLEDButtonTexts()
    {
        // Older panels get a fixed LED list. Newer panels take their LED ids from the parsed
        // layout, and if no layout is assigned nothing is read at all.
        if (getConnectedWith3xOrLowerPanel())
        {
            getLEDButtonText(EnLEDId.USER_1);
            getLEDButtonText(EnLEDId.USER_2);
            getLEDButtonText(EnLEDId.USER_3);
            getLEDButtonText(EnLEDId.USER_4);
            if (!_connectedWith1xPanel)
            {
                // 1.x panels do not know those function keys
                getLEDButtonText(EnLEDId.ALARM);
                getLEDButtonText(EnLEDId.FAULT);
                getLEDButtonText(EnLEDId.ISOLATION);
                getLEDButtonText(EnLEDId.TEST);
                getLEDButtonText(EnLEDId.SYSTEM_ON);
                getLEDButtonText(EnLEDId.SYSTEM_FAULT);
                getLEDButtonText(EnLEDId.MORE_ALARMS);
                getLEDButtonText(EnLEDId.REMOTE_ALARM_ACTIVE);
                getLEDButtonText(EnLEDId.REMOTE_ALARM_FAULT_OR_OFF);
                getLEDButtonText(EnLEDId.ALARM_DEVICE_ACTIVE);
                getLEDButtonText(EnLEDId.ALARM_DEVICE_FAULT_OR_OFF);
                getLEDButtonText(EnLEDId.CONTROL_ACTIVE);
                getLEDButtonText(EnLEDId.CONTROL_FAULT_OR_OFF);
                getLEDButtonText(EnLEDId.ACKNOWLEDGE);
                getLEDButtonText(EnLEDId.RESET);
                getLEDButtonText(EnLEDId.ALARM_DELAY_OFF);
                getLEDButtonText(EnLEDId.PREMISES_MANNED);
            }
            getLEDButtonText(EnLEDId.USER_5);
            getLEDButtonText(EnLEDId.USER_6);
            // SILENCE is requested only after FAULT has been read above, because
            // getFrenchVisualizer depends on the cached FAULT text. Moving it earlier would make
            // it see an empty or stale value.
            if (!_connectedWith1xPanel && getFrenchVisualizer())
            {
                getLEDButtonText(EnLEDId.SILENCE);
            }
        }
        else if (_layoutForPanel != null)
        {
            // Get all LED texts of newer panels from the panel layout
            for (final LEDInfo ledInfo : _layoutForPanel.getLEDs())
            {
                getLEDButtonText(ledInfo.getId());
            }

        }
    }

    /**
     * get single LED-button-text from the panel and inform the view
     * 
     * @param ledId
     *            the id of the led
     * @return true if the text could successful read
     */
    public boolean getLEDButtonText(final EnLEDId ledId)
    {
        String result = EMPTY_STRING;

        // SILENCE is never queried from the panel. Its listeners receive an empty text, and the
        // call still reports success.
        if (!ledId.equals(EnLEDId.SILENCE))
        {
            try
            {
                result = _visualizerSession.getLEDButtonText(ledId.toString());
            }
            catch (final Exception exception)
            {
                LOGGER.error(".getLEDButtonText: exception during communication with panel",
                             exception);
                return false;
            }
        }
        if (ledId.equals(EnLEDId.FAULT))
        {
            // Caching the FAULT text is what drives getFrenchVisualizer: only an empty FAULT text
            // lets the French flag take effect.
            _faultLEDButtonText = result;
        }

        for (final VisualizerTextChangeListener listener : _textChangeListeners)
        {
            listener.textChanged(ledId.toInt(), result);
        }
        return true;
    }

    /**
     * get single LED-button-text from the panel and inform the view
     * 
     * @param ledId
     *            the id of the led
     * @return true if the text could successful read
     */
    public boolean getLEDButtonText(final int ledId)
    {
        String result = EMPTY_STRING;
        try
        {
            result = _visualizerSession.getLEDButtonText(ledId);
        }
        catch (final Exception exception)
        {
            LOGGER.error(".getLEDButtonText: exception during communication with panel", exception);
            return false;
        }

        for (final VisualizerTextChangeListener listener : _textChangeListeners)
        {
            listener.textChanged(ledId, result);
        }
        return true;
    }

    /**
     * save the visualizer language
     * 
     * @param isFrench
     *            flag is visualizer language is french
     */
    public void setFrenchLanguage(final boolean isFrench)
    {
        _frenchLanguage = isFrench;
    }

    /**
     * get the visualizer language
     * 
     * @return true if the visualizer has french language
     */
    public boolean getFrenchVisualizer()
    {
        if (_faultLEDButtonText.length() > 0)
        {
            return false;
        }
        return _frenchLanguage;
    }

    /**
     * save inf. about the BDV which is running on the pmi
     * 
     * @param theBDVVersion
     *            version of the BDV
     */
    public void setBDVVersion(final int theBDVVersion)
    {
        _connectedWith1xPanel = false;
        _connectedWith2xPanel = false;
        _connectedWith3xPanel = false;
        // Version bands: below 21 is 1.x, 21 to 31 is 2.x and 32 to 33 is 3.x. For example 25
        // gives 2.x, and 34 or more sets no flag, so the panel counts as newer.
        if (theBDVVersion < 21)
        {
            _connectedWith1xPanel = true;
        }
        else if (theBDVVersion < 32)
        {
            _connectedWith2xPanel = true;
        }
        else
        {
            if (theBDVVersion < 34)
            {
                _connectedWith3xPanel = true;
            }
        }
    }

    /**
     * @return true if connected with a 1.x, 2.x or 3.x panel
     */
    public boolean getConnectedWith3xOrLowerPanel()
    {
        if (_connectedWith1xPanel || _connectedWith2xPanel || _connectedWith3xPanel)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * first observe from PMI
     * 
     * @param pin
     * 
     * @return success or error
     */
    public boolean connectToPMI(final String pin)
    {
        String result = null;
        _playSound = false;

        try
        {
            result = _visualizerSession.connectToPMI(pin);
        }
        catch (RequestException | ProtocolVersionException e)
        {
            LOGGER.error(".connectToPMI: exception", e);
            // set text failure mesage
            _reasonForDeniedObserve = VisualizerResourceKeys.CONNECTING_EXCEPTION_TEXT_KEY;
            return false;
        }

        if (!RESULT_OK.equals(result))
        {
            LOGGER.error(new StringBuilder(".connectToPMI: connection denied ").append(result)
                    .toString());
            // A non-empty denial text is turned into a full resource key. A blank one leaves an
            // empty reason. A null result would fail at trim().
            _reasonForDeniedObserve =
                (result.trim().length() > 0) ? VisualizerPlugin.getDefault().getFullKey(result)
                        : EMPTY_STRING;
            return false;
        }
        else
        {
            // register at the license manager with this class
            LicenseManagerFactory.getInstance().register(getLicenseManagerListener());
        }

        _reasonForDeniedObserve = EMPTY_STRING;
        return true;
    }

    /**
     * get reason for denied observe
     * 
     * @return text
     */
    public String getReasonForDeniedObserve()
    {
        return _reasonForDeniedObserve;
    }

    /**
     * switch control on
     * 
     * @param pin
     * @return success or denied (wrong passwort)
     */
    public boolean accessOn(final String pin)
    {
        String result = null;

        try
        {
            result = _visualizerSession.getControlPMI(pin);
        }
        catch (RequestException | ProtocolVersionException e)
        {
            LOGGER.error(".accessOn: exception", e);
            // set text for failure mesage
            _reasonForDeniedAccess =
                VisualizerPlugin.getDefault().getResourceString(
                                                                VisualizerResourceKeys.GET_CONTROL_EXCEPTION_TEXT_KEY);
            return false;
        }

        if (!RESULT_OK.equals(result))
        {

            LOGGER.error(new StringBuilder(".accessOn: control denied ").append(result).toString());
            // The raw panel answer is stored as the reason, unlike connectToPMI, which stores a
            // resource key.
            _reasonForDeniedAccess = result;
            return false;
        }

        // ACCESS is set only after the panel has answered OK. Mouse and key input are blocked in
        // every other state.
        _state = ACCESS;

        _reasonForDeniedAccess = EMPTY_STRING;
        for (final VisualizerStateListener listener : _stateListeners)
        {
            listener.controled();
        }

        return true;
    }

    /**
     * get reason for denied access
     * 
     * @return text
     */
    public String getReasonForDeniedAccess()
    {
        return _reasonForDeniedAccess;
    }

    /**
     * switch control off
     * 
     * @return success or error
     */
    public boolean accessOff()
    {
        boolean result = false;

        try
        {
            result = _visualizerSession.endControlPMI();
        }
        catch (final ProtocolVersionException exception)
        {
            LOGGER.error(".accessOff: exception", exception);

            // set text for failure mesage
            _reasonForDeniedAccess =
                VisualizerPlugin.getDefault().getResourceString(
                                                                VisualizerResourceKeys.END_CONTROL_EXCEPTION_TEXT_KEY);

            return false;
        }

        // A false answer leaves the state unchanged, in ACCESS, and does not set a reason text.
        if (!result)
        {
            LOGGER.error(new StringBuilder(".accessOff: controlPMIOff failed: ").append(result)
                    .toString());
            return false;
        }

        _state = OBSERVE;

        for (final VisualizerStateListener listener : _stateListeners)
        {
            listener.notcontroled();
        }

        return true;
    }

    /**
     * send mouse-input for PMI (if authorized)
     * 
     * @param action
     *            the action of the mouse
     * @param x
     *            the x position of the mouse on the visualizer
     * @param y
     *            the y position of the mouse on the visualizer
     * @return success
     */
    public boolean sendMouseInputForPMI(final int action, final int x, final int y)
    {
        boolean result = false;

        // Mouse and key input are sent only while in ACCESS. In every other state the method
        // returns false without contacting the session.
        if (_state != ACCESS)
        {
            // only if we have control it is allowed to send mouse events to the supervised panel
            return false;
        }

        try
        {
            result = _visualizerSession.sendMouseInputForPMI(action, x, y);
        }
        catch (final ProtocolVersionException exception)
        {
            LOGGER.debug(".sendMouseInputForPMI: couldn't send mouse input", exception);
            return false;
        }

        return result;
    }

    /**
     * send input-event for PMI (if authorized)
     * 
     * @param keycode
     * @return success
     */
    public boolean sendInputForPMI(final String keycode)
    {
        boolean result = false;

        if (_state != ACCESS)
        {
            // only if we have control it is allowed to send key events to the supervised panel
            return false;
        }

        try
        {
            result = _visualizerSession.sendInputForPMI(keycode);
        }
        catch (final ProtocolVersionException exception)
        {
            LOGGER.error(".sendInputForPMI: couldn't send input", exception);
            // A protocol error while sending a key drops control back to OBSERVE, provided the
            // panel accepts endControlPMI.
            accessOff();
            return false;
        }

        return result;
    }

    /**
     * start a visualizer short-synchronization
     * 
     * @return synchronization-request
     * @throws ProtocolVersionException
     */
    public Request synchronizePMI() throws ProtocolVersionException
    {
        // The state becomes SYNCHACTIVE only after the session has created the request. If
        // creation throws, the previous state is kept.
        _synchRequest = _visualizerSession.synchronizePMI();

        _state = SYNCHACTIVE;

        _synchRequest.addFinishListener(new FinishListener()
        {
            @Override
            public void finished(final boolean canceled, final RequestException exp)
            {
                // On success the state becomes SYNCHED, which observe() requires. A cancel caused
                // by the user disconnects without an error dialog. Any other failure is reported
                // first and then disconnects.
                if (!canceled)
                {
                    _state = SYNCHED;

                    _synchRequest = null;
                }
                else if (exp instanceof UserException)
                {
                    disconnect();
                }
                else
                {
                    final Map<String, String> replaceMap = new HashMap<String, String>();
                    replaceMap.put("EXCEPTION_MESSAGE", exp.getMessage());

                    ExceptionHandlerService.getInstance().handleException(
                                                                          exp,
                                                                          VisualizerPlugin
                                                                                  .getDefault()
                                                                                  .getResourceString(
                                                                                                     VisualizerResourceKeys.CONNECTION_DISCONNECT_ERROR_MESSAGE,
                                                                                                     replaceMap));
                    disconnect();
                }
            }
        });

        _synchRequest.execute();

        return _synchRequest;
    }

    /**
     * @param listener
     *            the listener to add
     * 
     */
    public void addStateListener(final VisualizerStateListener listener)
    {
        _stateListeners.add(listener);
    }

    /**
     * @param listener
     *            the listener to remove
     * 
     */
    public void removeStateListener(final VisualizerStateListener listener)
    {
        _stateListeners.remove(listener);
    }

    /**
     * @param listener
     *            the listener to add
     * 
     */
    public void addTextChangeListener(final VisualizerTextChangeListener listener)
    {
        _textChangeListeners.add(listener);
    }

    /**
     * @param listener
     *            the listener to remove
     * 
     */
    public void removeTextChangeListener(final VisualizerTextChangeListener listener)
    {
        _textChangeListeners.remove(listener);
    }

    /**
     * @param listener
     *            the listener to add
     * 
     */
    public void addVisualizerPanelChangeListener(final VisualizerPanelChangeListener listener)
    {
        _panelChangeListeners.add(listener);
    }

    /**
     * @param listener
     *            the listener to remove
     * 
     */
    public void removeVisualizerPanelChangeListener(final VisualizerPanelChangeListener listener)
    {
        _panelChangeListeners.remove(listener);
    }

    @Override
    public void connected(final SiteSession site)
    {
        // nothing to do here
    }

    @Override
    public void disconnected(final SiteSession site)
    {
        final Runnable doit = new Runnable()
        {
            @Override
            public void run()
            {
                LOGGER.debug(".run - calling disconnectDueProblem...");

                disconnectDueProblem();
            }
        };
        // The runnable runs at once on the caller's thread; it is not posted to any other thread.
        doit.run();
    }

    /**
     * @return the lastConnectedPanel
     */
    public VisualizerConnectionParameters getLastConnectedPanel()
    {
        return _lastConnectedPanel;
    }

    /**
     * @param parameters
     *            the lastConnectedPanel to set
     */
    public void setLastConnectedPanelParameters(final VisualizerConnectionParameters parameters)
    {
        _lastConnectedPanel = parameters;
    }

    /**
     * @return the connecting
     */
    public boolean isConnecting()
    {
        return _connecting;
    }

    /**
     * @param aConnecting
     *            the connecting to set
     */
    public void setConnecting(final boolean aConnecting)
    {
        _connecting = aConnecting;
    }

    /**
     * called on a change of connected station-info
     * 
     * @param stationInfo
     *            the info with the new connected station
     */
    public void changedConnectedStation(final VisStationInfo stationInfo)
    {
        // notify change listeners
        for (final VisualizerPanelChangeListener listener : _panelChangeListeners)
        {
            listener.changedConnectedStation(stationInfo);
        }
    }

    /**
     * @return the _layoutForPanel
     */
    public PanelInfo getLayoutForPanel()
    {
        return _layoutForPanel;
    }

    /**
     * @return the license manager listener
     */
    public LicenseManipulationVisualizerListener getLicenseManagerListener()
    {
        // Created lazily once, so register and unregister always refer to the same instance.
        if (_licenseManagerListener == null)
        {
            _licenseManagerListener = new LicenseManipulationVisualizerListener();
        }
        return _licenseManagerListener;
    }
}
