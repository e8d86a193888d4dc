package com.siemens.fsp.f20.fu20.visualizer.executors;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.DefectBDVException;
import com.siemens.fsp.f20.fu20.item.exceptions.IncompatibleBDVException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.visualizer.VisStationInfo;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerConnectionParameters;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerState;
import com.siemens.fsp.f20.fu20.visualizer.exceptions.VisualizerException;
import com.siemens.fsp.f20.fu20.visualizer.layout.LCDInfo;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerResourceKeys;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerUtils;
import com.siemens.fsp.f20.fu20.visualizer.services.BDVHandler;
import com.siemens.fsp.f20.fu20.visualizer.services.ConnectToStationPMI;
import com.siemens.fsp.f20.fu20.visualizer.services.SynchronizeWithStation;
import com.siemens.fsp.f20.fu20.visualizer.services.UploadBDVService;
import com.siemens.fsp.f20.fu20.visualizer.services.UploadBannerService;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.naming.NamingException;

/**
 * Service for connecting to the visualizer. This service triggers more services:
 * <ul>
 *   <li> Connection to the station PMI
 *   <li> BDV upload
 *   <li> Banner upload
 *   <li> Synchronization with the station
 * </ul>
 *
 */
public class ConnectVisualizer extends TransactionExecutor {

    /** The logger. */
    private final static Log LOGGER = 
        LogFactory.getLog(VisualizerPlugin.getDefault(), ConnectVisualizer.class);

    /**
     * Polling interval in milliseconds while waiting for the BDV upload to terminate.
     */
    private static final int UPLOAD_BDV_IS_NOT_TERMINATED_SLEEPING_TIME = 1000;
    
    /**
     * This constant determines the prefix of log messages 
     * generated while getting the BDV to be used.
     */
    private static final String LOG_ERROR_MSG_PREFIX = ".getBDVToBeUsed: ";

    /**
     * Polling interval in milliseconds while waiting for the banner upload to terminate.
     */
    private static final int SERVICE_IS_NOT_TERMINATED_SLEEPING_TIME = 300;
    
    /**
     * This constant describes the prefix of the log information 
     * when exception was reported from transactionPerform.
     */
    private static final String LOG_MSG_TRANSACTION_PERFORM_EXCEPTION 
        = ".transactionPerform: exception";
    
    /** Service guard id. */
    private static final String CONNECT_VISUALIZER_GUARD_ID = "ConnectVisualizer";
    
    /** The file type of temporary banner file .*/
    private static final String BANNER_FILE_TYPE = "gif";
    
    /** The name of the temporary banner file .*/
    private static final String BANNER_FILE_TEMPORARY = "site_banner.gif";
    
    /** The two letter code for the French language. */
    private static final String FRENCH_IDENTIFIER = "fr";


    /** Constant which is used instead of the null values of Strings i.e. "". */
    protected static final String EMPTY_STRING = "";
    
    /** Defines if the progress bar is active. */
    private boolean _showProgress;

    /** The pin of the visualizer. */
    private String _pin;

    /** The info about the visualizer in the site. */
    private VisStationInfo _stationInfo;

    /** Whether the site session is to be disconnected on error. */
    private boolean _shouldDisconnectSiteSession = false;
    
    /**
     * Constructor.
     * 
     * @param aStationInfo
     *            the info about the visualizer in the site.
     * @param aPin
     *            the pin of the visualizer.
     * @param aShowProgress
     *            defines if the progress bar is active.
     * @param shouldDicsonnectSiteSession whether the site session is to be disconnected still
     *        in case of errors connecting the visualizer itself
     */
    public ConnectVisualizer (
            final VisStationInfo aStationInfo,
            final String aPin,
            final boolean aShowProgress,
            final boolean shouldDicsonnectSiteSession) {
       
        // The constructor only stores its arguments; no connection work starts until
        // transactionPerform runs.
        super ();
        _stationInfo = aStationInfo;
        _pin = aPin;
        _showProgress = aShowProgress;
        _shouldDisconnectSiteSession = shouldDicsonnectSiteSession;
    }
    
    /**
     * Executes the service.
     */
    @Override
    public void transactionPerform () 
    throws ExecutorException {
       
        // A site session in state -1 is connected first; in any other state it is reused as it is.
        final SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();
        
        // -1: the site session is not connected
        if (siteSession.getState() == -1) {
            
            // Connect to the host
            try {
                
                // Connection failure here is turned into a localized VisualizerException wrapped
                // in an ExecutorException, so callers see one exception type.
                siteSession.connect(_stationInfo.getHostAddress().getInetAddress());
            }
            catch (NotConnectedException exception) {
                
                LOGGER.error(".connect: exception:", exception);
                
                final Exception cause = new VisualizerException(
                        VisualizerPlugin.getDefault().getResourceString(
                                VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_CONNECTINGFAILED));
                
                throw new ExecutorException(cause);
            }
        }
        
        final ConnectToStationPMI connectToPMI = 
            new ConnectToStationPMI(_stationInfo.getHostAddress(), _pin);
        
        // The PMI connection must succeed before any BDV work, because every later step talks to
        // the visualizer through this session.
        connectToPMI.execute();
        
        if (!connectToPMI.doneWithSuccess()) {
            
            // handleConnectionFailed always throws, so the lines below run only after a successful
            // PMI connection.
            this.handleConnectionFailed(siteSession, connectToPMI);
        }
        
        final VisualizerState visState = VisualizerPlugin.getDefault().getVisualizerState();
            
        final BDVHandler myBDVHandler = new BDVHandler(visState.getBDVName());

        // getBDV returns null when the job was cancelled during lookup or upload; the else branch
        // below then resets the visualizer state.
        BDVInfo bdvInfoToBeUsed = this.getBDV(myBDVHandler);
        
        // If the service was aborted wile doing an upload do nothing
        if (!JobService.getCurrentWork().isCancelled()
            && bdvInfoToBeUsed != null) {
            
            // Each failure branch below follows the same order: disconnect the visualizer, clear
            // the session, log, then throw. This keeps the global state from pointing at a
            // half-set-up visualizer.
            if (!myBDVHandler.setBVDForWidgetServer(bdvInfoToBeUsed)) {
                
                VisualizerUtils.disconnectVisualizer();
                VisualizerPlugin.getDefault().getVisualizerState().setVisualizerSession(null, null);

                final Exception cause = new VisualizerException(
                        VisualizerPlugin.getDefault().getResourceString(
                        VisualizerResourceKeys.
                        CONNECT_STATION_DIALOG_STATE_BDV_DAMAGED_VISUALIZER));

                LOGGER.error(".transactionPerform: exception", cause);
                
                throw new ExecutorException(cause);
            }
            
            // A null layout path means the BDV holds no usable visualizer layout, and it is
            // reported like a damaged BDV.
            final String layoutPath = myBDVHandler.getVisualizerLayoutPath(bdvInfoToBeUsed);
            
            if (layoutPath == null) {
                
                VisualizerUtils.disconnectVisualizer();
                VisualizerPlugin.getDefault().getVisualizerState().setVisualizerSession(null, null);
                
                final Exception cause = new VisualizerException(
                     VisualizerPlugin.getDefault().getResourceString(
                     VisualizerResourceKeys.
                     CONNECT_STATION_DIALOG_STATE_BDV_DAMAGED_VISUALIZER));

                LOGGER.error(".transactionPerform: exception", cause);
                
                throw new ExecutorException(cause);
            }
            
            // The layout file must be set before resource paths and PMI type are read, since both
            // come from the panel layout.
            visState.setLayoutFile(layoutPath);
            this.getPathsOfResources(visState, bdvInfoToBeUsed);

            // This throw also carries the resource key, so the message can be localized further up
            // the chain.
            if (!visState.getAndProcessPMIType()) {

                VisualizerUtils.disconnectVisualizer();
                VisualizerPlugin.getDefault().getVisualizerState().setVisualizerSession(null, null);
                
                final Exception cause = new VisualizerException(
                     VisualizerPlugin.getDefault().getResourceString(
                     VisualizerResourceKeys.
                     CONNECT_STATION_DIALOG_STATE_BDV_DAMAGED_VISUALIZER));

                LOGGER.error(".transactionPerform: exception", cause);
                
                throw new ExecutorException(cause, 
                    VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_BDV_DAMAGED_VISUALIZER);
            }
            
            // The banner is set only after the layout is known, because its target size comes from
            // the layout's LCD info.
            this.setBannerByUser(visState);


            // Synchronization runs last; only it publishes the connected station into the global
            // state.
            this.syncVisualizer(siteSession);
            
        }
        else {
            // Make sure the visualizer state is reset and return.
            VisualizerUtils.disconnectVisualizer();
            // Reached on cancellation or a null BDV, so the half-built session is always torn down
            // without an error.
            VisualizerPlugin.getDefault().getVisualizerState().setVisualizerSession(null, null);
        }
    }

    /**
     * When the job is cancelled, the VisualizerException is swallowed and null is returned, so a
     * user abort gives no error dialog.
     */
    private BDVInfo getBDV(BDVHandler myBDVHandler)
                    throws ExecutorException 
    {
        BDVInfo bdvInfoToBeUsed = null;
        
        try
        {
            bdvInfoToBeUsed = this.getBDVToBeUsed(myBDVHandler);
        }
        catch (VisualizerException exception)
        {
            // State is reset before the cancellation check, so it is cleared whether or not the
            // exception is re-thrown.
            VisualizerUtils.disconnectVisualizer();
            VisualizerPlugin.getDefault().getVisualizerState().setVisualizerSession(null, null);

            if (!JobService.getCurrentWork().isCancelled()) {
                
                LOGGER.error(".transactionPerform: exception", exception);
                
                throw new ExecutorException(exception);
            }
        }
        
        return bdvInfoToBeUsed;
    }

    private void setBannerByUser(final VisualizerState visState)
    throws ExecutorException {
        
        File bannerFile = null;
        
        try
        {
            // A null banner file means the station has no banner; that is not an error.
            bannerFile = this.getBanner();
        }
        catch (VisualizerException exception) {

            throw new ExecutorException(exception);
        }
        
        // Provide banner for the visualizer
        final Widgets widgetServer = Widgets.getWidgetFactory();
        
        // This throws if the widget server is missing, and deletes the temporary banner first so
        // no file is left behind.
        this.checkWidgetServer(widgetServer, bannerFile);

        // remove the existing site specific banner file
        widgetServer.removeBanner();
        
        // The old banner has already been removed, so with no station banner the visualizer shows
        // none.
        if (bannerFile != null) {
            
            this.setBannerIntoWidgetServer(bannerFile, widgetServer, visState);
        }
    }

    /**
     * Do the final steps of the connection process: synchronize the visualizer.
     * 
     * @param siteSession the SiteSession
     * @throws ExecutorException 
     */
    protected void syncVisualizer(final SiteSession siteSession)
    throws ExecutorException {
        // Perform a synchronization with the visualizer and wait to be done
        JobService.setSubTaskName(VisualizerPlugin.getDefault().getResourceString
                    (VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_SYNCHRONIZE_VISUALIZER));
                
        // Synchronization runs at once through execute; its outcome is read straight after, with
        // no polling.
        final SynchronizeWithStation syncWithStation = 
            new SynchronizeWithStation();
        
        syncWithStation.execute();

        // if FU syncing was successfully finished and the user havent interrupted the job,        
        if (syncWithStation.doneWithSuccess() && !JobService.isCancelled()) {
            
            // set connected visualizer parameter into the global state
            final VisualizerConnectionParameters connectedStationParameters = 
                new VisualizerConnectionParameters(
                        siteSession.getSiteIpAdr(),
                        _stationInfo.getHostId(),
                        _pin);
            
            // Connection parameters are stored before the station change is announced, so
            // listeners reacting to the change can read them.
            VisualizerPlugin.getDefault().getVisualizerState().setLastConnectedPanelParameters(
                    connectedStationParameters);

            // the visualizer is ready for using
            VisualizerPlugin.getDefault().getVisualizerState().changedConnectedStation(_stationInfo);
        }
        // if sync was not finished successfully, or the user have interrupted the job,
        else {
            
            // On failure or cancellation the session is always cleared; an exception is thrown
            // only when the user did not cancel.
            VisualizerUtils.disconnectVisualizer();
            VisualizerPlugin.getDefault().getVisualizerState().setVisualizerSession(null, null);

            // if sync was not finished successfully, but user not cancelled the job
            // the exception about sync failure should be reported.
            if (!syncWithStation.doneWithSuccess() && !JobService.isCancelled()) {
                
                // The reason text from the sync service is used as the message as it is, with no
                // resource lookup.
                final Exception cause = new VisualizerException(syncWithStation.getReasonForFailedSync());

                LOGGER.error(".transactionPerform: exception", cause);
                
                throw new ExecutorException(cause);
            }
        }
    }

    /**
     * Check if widget server is available. If not throw exception.
     * 
     * @param widgetServer the server instance to be checked
     * @param bannerFile the banner file for deletion
     * @throws ExecutorException if the server is not available
     */
    protected void checkWidgetServer (final Widgets widgetServer, final File bannerFile)
    throws ExecutorException {
        
        if (widgetServer == null) {
            
            // removing temp banner file
            if (bannerFile != null && bannerFile.exists() && !bannerFile.delete()) {
                // A failed delete is only logged; the missing widget server stays the reported
                // error.
                LOGGER.error(".checkWidgetServer: Problem to delete banner file!");
            }
            
            final Exception cause = new VisualizerException(
                    VisualizerPlugin.getDefault().getResourceString(
                            VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_CONNECTINGERROR));

            LOGGER.error(".checkWidgetServer: null widget server", cause);
            
            VisualizerUtils.disconnectVisualizer();
            VisualizerPlugin.getDefault().getVisualizerState().setVisualizerSession(null, null);
            
            throw new ExecutorException(cause);
        }
    }

    /**
     * Handles connection parameters denial by the station. If the execution flag is set, it
     * disconnects the SiteSession downright.  
     * 
     * @param siteSession the SiteSession
     * @param connectToPMI the PMI
     *
     * @throws ExecutorException to be forwarded
     */
    protected void handleConnectionFailed(
            final SiteSession siteSession, final ConnectToStationPMI connectToPMI) 
    throws ExecutorException {
        
        // The visualizer session is cleared, but the site session is disconnected only if the
        // constructor flag asks for it.
        VisualizerPlugin.getDefault().getVisualizerState().setVisualizerSession(null, null);

        if (_shouldDisconnectSiteSession) {
            
            siteSession.disconnect();
        }

        // A non-blank denial reason is treated as a resource key and localized. A blank or
        // whitespace-only reason gives an empty message.
        final Exception cause = new VisualizerException(
                connectToPMI.getReasonForDeniedAccess().trim().length() > 0
                    ? VisualizerPlugin.getDefault().getResourceString(
                        connectToPMI.getReasonForDeniedAccess())
                    :
                    EMPTY_STRING);
        
        LOGGER.error(".transactionPerform: exception", cause);
        
        throw
            new ExecutorException(
                    cause, 
                    connectToPMI.getReasonForDeniedAccess().trim().length() > 0
                        ? connectToPMI.getReasonForDeniedAccess()
                        :
                        EMPTY_STRING);
    }

    /**
     * Gets the resource paths from the panel and passes them, together with the
     * metadata version of the BDV, to the widget server.
     * 
     * @param visState
     *            the state of visualizer.
     * @param bdvInfoToBeUsed the BDV to be used (with correct metadata version, languages)
     * @throws ExecutorException 
     *             if the widget server is not available.
     */
    protected void getPathsOfResources(
            final VisualizerState visState,
            final BDVInfo bdvInfoToBeUsed)
            throws ExecutorException {
        
        // At least three paths are expected; fewer would throw ArrayIndexOutOfBoundsException
        // below.
        final String[] resourcePaths 
            = visState.getResourcePathFromPanel();

        final Widgets widgetServer = Widgets.getWidgetFactory();

        if (widgetServer != null) {
            
            // The BDV version must be passed to the widget server along with the resource paths it
            // describes.
            widgetServer.setBDVVersionInVisualizer(bdvInfoToBeUsed.getMetadataVersion().toString());
            
            // set resources paths to the widget server
            widgetServer.setResPath(
                    resourcePaths[0],
                    resourcePaths[1],
                    resourcePaths[2]);
            
            return;
        }
        
        LOGGER.error(".getPathsOfResources: null widget server");
        
        VisualizerUtils.disconnectVisualizer();
        VisualizerPlugin.getDefault().getVisualizerState().setVisualizerSession(null, null);
        
        final Exception cause = new VisualizerException(
                VisualizerPlugin.getDefault().getResourceString(
                        VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_CONNECTINGERROR));

        LOGGER.error(".transactionPerform: exception", cause);
        
        throw new ExecutorException(cause);
    }

    /**
     * Scales the banner to the LCD banner size, writes it into the widget server
     * and removes the temporary banner file.
     * 
     * @param bannerFile the temporary banner file
     * @param widgetServer the widget server
     * @param visState the state of visualizer
     */
    protected void setBannerIntoWidgetServer(
            final File bannerFile, final Widgets widgetServer, final VisualizerState visState) {
        
        // These are the default banner size, used when the panel layout has no LCD info.
        int width = 502;
        int height = 112;
        
        // getLayoutForPanel is called twice; both calls are expected to return the same layout.
        if (visState.getLayoutForPanel() != null && visState.getLayoutForPanel().getLcd() != null) {
            
            final LCDInfo lcdInfo = visState.getLayoutForPanel().getLcd();
            width = lcdInfo.getBannerWidth();
            height = lcdInfo.getBannerHeight();
        }
        
        // scale the banner
        if (scaleBannerFile(bannerFile, width, height)) {
            
            // write the banner into the widget server
            if (widgetServer.writeBanner(bannerFile)) {
                
                LOGGER.info(".setBannerIntoWidgetServer: a user specific banner successfully written into the widget server");
            }
            else {
                
                LOGGER.error(".setBannerIntoWidgetServer: a user specific banner "
                        + "could not be written into the widget server");
            }
        }
        else {
            LOGGER.error(".setBannerIntoWidgetServer: a user specific banner cannot be scaled to the proper size");
        }
        
        // removing temp banner file
        if (bannerFile.exists() && !bannerFile.delete()) {
            
            LOGGER.error(".setBannerIntoWidgetServer: Problem to delete banner file!");
        }
    }
    
    /**
     * Get the banner file from the station.
     * 
     * @return the banner file of the station. If no banner is available returns null.
     * @throws VisualizerException
     *             if there was any problem while connecting or getting the
     *             banner.
     */
    private File getBanner() 
    throws VisualizerException {
        
        final VisualizerState visState = 
            VisualizerPlugin.getDefault().getVisualizerState();
        
        // The banner always goes to one fixed file name in the temp dir, so two connects running
        // at once would share it.
        final String path = System.getProperty("java.io.tmpdir");
        
        File bannerFile = new File(path, BANNER_FILE_TEMPORARY); 
        
        JobService.setSubTaskName(VisualizerPlugin.getDefault().getResourceString
            (VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_BANNER_UPLOAD_VISUALIZER));
        
        UploadBannerService service = null;
        
        try
        {
            service = new UploadBannerService(_stationInfo.getHostAddress(), bannerFile);
            service.execute();
        }
        catch (FileNotFoundException exception)
        {
            LOGGER.error(".getBanner: exception - ", exception);
            throw (new VisualizerException(exception.getMessage(), exception));
        }
        
        // upload is in progress, set the information about it 
        // to the state of visualizer
        visState.setBannerUploadState(true);

        //wait, until the service is not terminated
        boolean terminated = false;
        
        // The loop polls every 300 ms with no timeout; it ends only when the service reports
        // termination. An interrupt is restored and the loop goes on.
        while (!terminated) {

            try {
                
                Thread.sleep(SERVICE_IS_NOT_TERMINATED_SLEEPING_TIME);
                
            } 
            catch (InterruptedException e) {
              
                Thread.currentThread().interrupt();
            }

            terminated = service.isTerminated();
            
            if (_showProgress) {    

                // Progress is shown as a bare number in place of the subtask name.
                JobService.setSubTaskName(Integer.toString(service.getServiceProgress()));
            }
        }
        
        // "Banner not found" is checked before success, so a missing banner returns null instead
        // of failing.
        if (service.isBannerNotFound()) {
          
            bannerFile = null;
            visState.setBannerUploadState(false);
        }
        else if (service.isDoneWithSuccess() && !JobService.isCancelled()) {

            visState.setBannerUploadState(false);
        }
        // if banner upload is terminated with error
        else {
            
            VisualizerUtils.disconnectVisualizer();
            VisualizerPlugin.getDefault().getVisualizerState().setVisualizerSession(null, null);
            
            // A failure or a user cancellation both end here, after the visualizer state has been
            // reset.
            throw (new VisualizerException(service.getReasonForFailing()));
        }
        
        // Remove the set subtask name
        JobService.setSubTaskName(EMPTY_STRING);
        
        return bannerFile;
    }
    
    /**
     * Scale banner file to the given width and height.
     * @param bannerFile
     * @param width
     * @param height
     * @return true if scale and wrote was successful
     */
    private static boolean scaleBannerFile(
            final File bannerFile, final int width, final int height) 
    {
        boolean result = false;
        
        // Try to scale the banner to the size expected in visualizer
        BufferedImage image = null;
        BufferedImage scaledImage = null;
        
        try {
            
            // ImageIO.read returns null for a format it cannot decode, so result stays false
            // without an exception.
            image = ImageIO.read(bannerFile);
        }
        catch (IOException exception) {
            
            LOGGER.error(new StringBuilder(".scaleBannerFile: cannot read image from the file \"")
                    .append(bannerFile.getAbsolutePath()).append("\"").toString(), exception);
        }
        
        if (image != null) {
            
            Image tmpImage = image.getScaledInstance(width, height, Image.SCALE_DEFAULT);
            
            if (tmpImage != null) {
                
                // TYPE_INT_RGB has no alpha, so transparent banner areas come out opaque.
                scaledImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                scaledImage.getGraphics().drawImage(tmpImage, 0, 0, null);
                
                try {
                    
                    // This overwrites the source file in place as GIF; it is false if no GIF
                    // writer is available.
                    result = ImageIO.write(scaledImage, BANNER_FILE_TYPE, bannerFile);
                }
                catch (IOException exception) {
                    
                    LOGGER.error(new StringBuilder(".scaleBannerFile: cannot write image to the file \"")
                            .append(bannerFile.getAbsolutePath()).append("\"").toString(), exception);
                }
            }
        }

        return result;
    }
    
    /**
     * @param bdvHandler 
     * The BDVHandler which will take care of synchronization of BDVs and have 
     * information about the visualizer.
     * @return the bdvInfoToBeUsed
     * 
     * @throws VisualizerException 
     * if any problems occured. 
     */
    private BDVInfo getBDVToBeUsed(BDVHandler bdvHandler)
    throws VisualizerException  {

        final VisualizerState visState = 
            VisualizerPlugin.getDefault().getVisualizerState();
        
        // At first let's try to read metadata version and
        // languages from the BDV's name in visualizer.
        try {
                
            // Version and French flag come from the name; an undecodable name leaves the earlier
            // state values unchanged.
            BDVNameDecoder myBDVNameDecoder = new BDVNameDecoder(visState.getBDVName());
            visState.setBDVVersion(myBDVNameDecoder.getMetadataVersion().getMajorComponent());
            
            // find if excactly French is contained
            boolean frenchFound = false;
            // Only the language part is compared, so any French variant, such as fr_CA, counts.
            final Iterator<Locale> currentLocales =
                myBDVNameDecoder.getLanguages().iterator();
            while (currentLocales.hasNext()) {
                Locale currentLocale = currentLocales.next();
                if (currentLocale.getLanguage().equals(FRENCH_IDENTIFIER)) {
                    frenchFound = true;
                }
            }
            visState.setFrenchLanguage(frenchFound);
        }
        catch (NamingException exception) {
            
            // BDV name is expected to be valid; an invalid name is ignored
        }
        

        // try to find BDV exactly the one in visualizer (name and metadata)
        // in the local repository
        BDVInfo bdvInfoToBeUsed = bdvHandler.getIfBDVAvailableLocal();

        // A local copy matching both name and metadata is preferred; upload is only the fallback.
        if (bdvInfoToBeUsed == null) {

            // There is no BDV locally available. We have to upload a BDV from
            // the station and open it.
            bdvInfoToBeUsed = this.uploadBDVFromStation(visState);
            
        } 
        // The BDV in the local repository is available.
        else {
            bdvInfoToBeUsed = 
                this.loadBDV(bdvHandler, bdvInfoToBeUsed);

        }
        
        return bdvInfoToBeUsed;
    }

    /**
     * Loads the BDV.
     * 
     * @param bdvHandler 
     * The BDVHandler which will take care of synchronization of BDVs and have information 
     * about the visualizer.
     * @param bdvInfoToBeUsed the BDV Information object. 
     */
    protected BDVInfo loadBDV(final BDVHandler bdvHandler, final BDVInfo bdvInfoToBeUsed)
        throws VisualizerException {

        // If opening fails with an item exception, it is only logged and the original info is
        // returned.
        BDVInfo newBdvInfoToBeUsed = bdvInfoToBeUsed;
        
        try {
            
            // Open the BDV
            final BDV stationBDV;
            
            stationBDV =
                BDVManager.getDefault().openBDV(
                    bdvInfoToBeUsed, 
                    ItemMode.ELEMENT_TEMPLATE_EDIT_MODE,
                    false);
            
            // If the service was aborted wile doing an upload do nothing
            if (JobService.getCurrentWork().isCancelled() || stationBDV == null)  {
                
                VisualizerUtils.disconnectVisualizer();
                VisualizerPlugin.getDefault().getVisualizerState().setVisualizerSession(null, null);
            }
            else {
                newBdvInfoToBeUsed = stationBDV.getBDVInfo();
                
                if (!bdvHandler.setBVDForWidgetServer(newBdvInfoToBeUsed)) {
                    
                    VisualizerUtils.disconnectVisualizer();
                    VisualizerPlugin.getDefault().getVisualizerState().setVisualizerSession(null, null);
    
                    throw new VisualizerException(
                            VisualizerPlugin.getDefault().getResourceString(
                                    VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_BDV_DAMAGED_VISUALIZER));
                }
            }
        }
        catch (IncompatibleBDVException exception) {
            
            LOGGER.error(new StringBuilder(LOG_ERROR_MSG_PREFIX).append(
                exception.getLocalizedMessage()).toString(), exception);
        }
        catch (DefectBDVException exception) {

            LOGGER.error(new StringBuilder(LOG_ERROR_MSG_PREFIX).append(
                exception.getLocalizedMessage()).toString(), exception);
        }
        catch (ItemException exception) {

            LOGGER.error(new StringBuilder(LOG_ERROR_MSG_PREFIX).append(
                exception.getLocalizedMessage()).toString(), exception);
        }
        
        return newBdvInfoToBeUsed;
    }

    /**
     * Uploads a BDV file from the station and creates a BDV of it and return the BDVInfo.
     * 
     * @param visState the {@link VisualizerState}
     * 
     * @return The BDVInfo.
     * @throws VisualizerException if an exception occurred during uploading a BDV from the station.
     */
    @SuppressWarnings("PMD.CloseResource")
    protected BDVInfo uploadBDVFromStation(final VisualizerState visState)
    throws VisualizerException {
        
        BDVInfo bdvInfoToBeUsed = null;
        
        JobService.setSubTaskName(VisualizerPlugin.getDefault().getResourceString
            (VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_BDV_UPLOAD_VISUALIZER));
            
        // The whole BDV is held in memory while uploading.
        final ByteArrayOutputStream bdvOutputDataStream = new ByteArrayOutputStream();
        ByteArrayInputStream bdvInputDataStream = null;
        
        try {
            
            UploadBDVService uploadBDV;
            
            BDV stationBDV = null;
            
            final String bdvName = visState.getBDVName();
                
            uploadBDV = new UploadBDVService(
                _stationInfo.getHostAddress(), bdvOutputDataStream, bdvName);
            
            uploadBDV.execute();
            
            visState.setBDVUploadState(true);
                    
            boolean terminated = false;
            
            while (!terminated){
                
                try   { 
                    
                    // The upload is polled every second with no timeout, the same way as the
                    // banner upload.
                    Thread.sleep(UPLOAD_BDV_IS_NOT_TERMINATED_SLEEPING_TIME);
                } 
                catch (InterruptedException e)    { 
                    
                    Thread.currentThread().interrupt();
                }
                
                terminated = uploadBDV.hasTerminated(); 
                
                if (_showProgress) {    
    
                    JobService.setSubTaskName(Integer.toString(uploadBDV.getServiceProgress()));
                }
            }
            
            // if BDV upload is successfully terminated and the user havent interrupted the job,
            if(uploadBDV.doneWithSuccess() && !JobService.isCancelled()) {
                
                visState.setBDVUploadState(false);
             
                try{
                    
                    JobService.setSubTaskName(VisualizerPlugin.getDefault().getResourceString
                        (VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CREATE_TMP_BDV_VISUALIZER));
                    
                    // the input stream from the uploaded data will be used 
                    // for creating a bdv(zip)
                    bdvInputDataStream = VisualizerUtils.convertStreams(bdvOutputDataStream);
                
                    // Open the BDV
                    stationBDV = BDVManager.getDefault().createReadOnlyBDV(bdvName, bdvInputDataStream);
            
                    bdvInfoToBeUsed = stationBDV.getBDVInfo(); 
                }
                catch (IOException exception) {
                    
                    LOGGER.error(".getBDVToBeUsed: exception: ", exception);
                    
                    VisualizerUtils.disconnectVisualizer();
                    VisualizerPlugin.getDefault().getVisualizerState().setVisualizerSession(null, null);
                    
                    throw new VisualizerException(
                        VisualizerPlugin.getDefault().getResourceString(
                        VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_BDV_DAMAGED_VISUALIZER), exception);
                }
                catch (ItemException exception) {
                    
                    LOGGER.error(".getBDVToBeUsed: exception: ", exception);
                    
                    VisualizerUtils.disconnectVisualizer();
                    VisualizerPlugin.getDefault().getVisualizerState().setVisualizerSession(null, null);

                    throw new VisualizerException(
                        VisualizerPlugin.getDefault().getResourceString(
                        VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_BDV_DAMAGED_VISUALIZER), exception);
                }
            }
            // if BDV upload is terminated with error, or user cancelled job
            else {
                
                // Failure and cancellation both throw; getBDV then suppresses the error if the job
                // was cancelled.
                VisualizerUtils.disconnectVisualizer();
                VisualizerPlugin.getDefault().getVisualizerState().setVisualizerSession(null, null);
                
                throw new VisualizerException(uploadBDV.getReasonForFailing());
            }
        }
        finally {
            
            // Both streams are closed on every path. The input stream may still be null here if
            // the upload failed.
            VisualizerUtils.closeStream(bdvOutputDataStream);
            VisualizerUtils.closeStream(bdvInputDataStream);
        }
        
        return bdvInfoToBeUsed;
    }

    @Override
    protected String getDefaultIdentification() {

        // This id serves as the executor's guard identification.
        return CONNECT_VISUALIZER_GUARD_ID;
    }
}
