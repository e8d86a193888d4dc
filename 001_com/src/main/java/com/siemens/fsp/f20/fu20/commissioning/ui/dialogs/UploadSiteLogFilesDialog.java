/*
 * Shows a dialog that uploads log files from the selected stations of the current site into one
 * archive file, whose default name sits beside the site storage location with a .zip extension.
 * The text field and the browse button both write the shared _targetFileName, which the upload
 * executor later reads; just before the path is handed over, an existing file at that path is
 * renamed to a backup. checkPrecondition asks about overwriting unless post-condition failures
 * have already been counted. checkPostcondition reruns the prepare executor and compares the
 * stations' log file maps from before and after, to decide whether the upload result is
 * consistent.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.dialogs;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.UploadSiteLogFiles;
import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIPlugin;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.ColumnParameters;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.SaveAsDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Fills in the hooks that UpDownloadDialog calls: column layout, file area, prepare and upload
 * executors, and the pre- and post-condition checks.
 */
public class UploadSiteLogFilesDialog extends UpDownloadDialog
{
    private static final Log LOGGER = LogFactory.getLog(
            CommissioningUIPlugin.getDefault(), UploadSiteLogFilesDialog.class);
    
    /**
     * Default vertical span of the file name area.
     */
    private static final int DEFAULT_SPAN = 1;
    
    /**
     * The dialog section identifier.
     */
    private static final String UPLOAD_SITE_LOG_FILES_DIALOG_SETTING_ID = "UploadSiteLogFilesDialogSettingId";

    /**
     * Extension for backup files.
     */
    private static final String BACKUP_EXTENSION = ".bak";

    /**
     * Extension for log files archive.
     */
    private static final String LOG_FILES_ARCHIVE_EXTENSION = ".zip";
    
    /**
     * Extension filter for log files archive.
     */
    private static final String LOG_FILES_ARCHIVE_EXTENSION_FILTER = '*' + LOG_FILES_ARCHIVE_EXTENSION;

    /**
     * The name of the target file.
     */
    private String _targetFileName = null;

    /**
     * Creates an UploadSiteLogFilesDialog object
     * 
     * @param shell
     *            The shell of the parent window
     */
    public UploadSiteLogFilesDialog(Shell shell)
    {
        super(shell, CommissioningUIResourceKeys.UPLOAD_SITE_LOG_FILES_DIALOG_TITLE);
        // The model must hold a site with a storage location when the dialog is built, because
        // this chain is dereferenced without any null checks.
        final String path = ModelHolder.getInstance().getSite().getSiteInfo()
            .getStorageLocation().getAbsolutePath();
        // The default is the site storage path with its last extension replaced by ".zip", e.g.
        // "plant.site" becomes "plant.zip". A file name without a '.' just gets ".zip" appended.
        _targetFileName = withoutExtension(path) + LOG_FILES_ARCHIVE_EXTENSION;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected ColumnParameters[] getColumnParameters()
    {
        return new ColumnParameters[] {
                ColumnParameters.getUploadSelectionColumnParameters(),
                ColumnParameters.getHostIdColumnParameters(),
                ColumnParameters.getCustomerTextColumnParameters(),
                ColumnParameters.getStatusColumnParameters()
        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void addFileInformationArea(Composite parent)
    {
        // Create an area composite
        Composite fileNameArea = new Composite(parent, SWT.NONE);
        // Three columns hold the label, the text field and the browse button, in the order they
        // are created below.
        GridLayoutFactory.swtDefaults().numColumns(3).margins(2, 2).applyTo(fileNameArea);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false)
            .span(3, DEFAULT_SPAN).applyTo(fileNameArea);

        // Create text label
        Label fileNameTextLabel = new Label(fileNameArea, SWT.NONE);
        String labelText = CommissioningUIPlugin.getDefault().getResourceString(
            CommissioningUIResourceKeys.FILE_NAME_LABEL);
        fileNameTextLabel.setText(labelText);
        GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).applyTo(fileNameTextLabel);

        // Create text widget for file name input
        setFileNameTextField(new Text(fileNameArea, SWT.BORDER));
        // The text field grabs the spare horizontal space, so the label and the button keep their
        // natural widths.
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false)
            .applyTo(getFileNameTextField());
        // The text is set before the modify listener is added, so this first value does not pass
        // through the listener.
        getFileNameTextField().setText(_targetFileName);
        getFileNameTextField().addModifyListener(new ModifyListener()
        {
            @Override
            public void modifyText(ModifyEvent e)
            {
                // Each edit stores the text exactly as typed, with no extension check. An emptied
                // field leaves an empty name, which createTargetFile accepts because it only
                // asserts against null.
                _targetFileName = ((Text) e.widget).getText();
            }
        });

        // Create file name button
        createButton(fileNameArea, IDialogConstants.CLIENT_ID + 3, CommissioningUIPlugin
            .getDefault().getResourceString(GlobalResourceKeys.BUTTON_BROWSE_RESOURCE_KEY), false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void buttonPressed(int buttonId)
    {
        // CLIENT_ID + 3 is the id given to the browse button in addFileInformationArea, so the two
        // values must stay equal.
        if (buttonId == IDialogConstants.CLIENT_ID + 3)
        {
            callSaveAsDialog();
        }
        // The base class still receives every press, including the browse button, so its handling
        // of the standard buttons keeps working.
        super.buttonPressed(buttonId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final Executor createPrepareExecutor(InetAddress accessStationAddress, 
        AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler, Site site)
    {
        // The listener comes from getServiceStateListener() rather than from a parameter, so
        // prepare progress reports reach the dialog's own listener.
        return AbstractCommissioningExecutorFactory
            .getFactory().getPrepareUploadSiteLogFiles(site, accessStationAddress, accessStationIpAddressCallbackHandler, getServiceStateListener());
    }
    
    /**
     * Moves an existing target file to a backup file and returns the path of the target file.
     */
    private Path createTargetFile(String fileName)
    {
        Assert.isNotNull(fileName);
        File target = new File(fileName);
        // If no file exists yet, nothing is renamed and the path is returned as it is.
        if (target.exists())
        {
            // Only rename the file to the backup file
            // The backup replaces the last extension, so "x.zip" backs up to "x.bak",
            // overwriting any earlier backup.
            String backupFileName = withoutExtension(fileName) + BACKUP_EXTENSION;

            File backupFile = new File(backupFileName);
            // A failed rename is only logged. The target stays in place and the path is still
            // returned for the upload.
            if (!target.renameTo(backupFile))
            {
                LOGGER.error(".createTargetFile: Could not rename " + target.getAbsolutePath() + " to "
                        + backupFile.getAbsolutePath());
            }
        }
        // Paths.get throws InvalidPathException for a string that is not a valid path on the
        // platform.
        return Paths.get(fileName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final Executor createUploadDownloadExecutor(List<StationInfo> stationInfoList,
        ServiceStateListener stateListener, boolean reduced)
    {
        // createTargetFile runs here, so the backup rename happens when the executor is created,
        // before any data is written.
        return AbstractCommissioningExecutorFactory
            .getFactory().getUploadSiteLogFiles(stationInfoList, stateListener, 
                createTargetFile(_targetFileName));
    }

    /**
     * Opens the save as dialog to choose the target file.
     */
    private void callSaveAsDialog()
    {
        SaveAsDialog saveAsDialog = new SaveAsDialog(getShell());
        // Only the *.zip filter is offered, but a name chosen without that extension is still kept
        // unchanged.
        saveAsDialog.setFilterExtensions(new String[] { LOG_FILES_ARCHIVE_EXTENSION_FILTER });
        // The dialog starts in the site manager's storage folder, which is not necessarily the
        // folder of the current target name.
        saveAsDialog.setFilterPath(new File((SiteManager.getDefault().getStorageLocation()
            .getPath())).getAbsolutePath());
        saveAsDialog.setFileName(_targetFileName);
        // open returns null on cancel, which leaves the target name and the field untouched.
        String fileName = saveAsDialog.open();
        if (fileName != null)
        {
            _targetFileName = fileName;
            // Setting the text fires the modify listener, which stores the same value again.
            getFileNameTextField().setText(_targetFileName);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void setStationState(HostAddress hostAdr, ServiceStateListener.ServiceState state,
        ToolBaseException exception)
    {
        setStationState(hostAdr, state, exception, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int checkPrecondition()
    {
        int result = IDialogConstants.CANCEL_ID;
        // Once the counter of failed post-conditions is above zero, the overwrite question is
        // skipped and YES_ID is returned. At zero, the user's answer decides.
        if (getPostConditionFailedCounter() > 0)
        {
            result = IDialogConstants.YES_ID;
        }
        else
        {
            Map<String, String> properties = new HashMap<String, String>();
            properties.put("CONFIGURATION_RESOURCE", _targetFileName);
            String messageText = CommissioningUIPlugin.getDefault().getResourceString(
                CommissioningUIResourceKeys.OVERWRITE_CONFIRMATION, properties);
            // Passing null for the second argument leaves that option to the helper's own
            // handling. A false answer keeps CANCEL_ID.
            boolean canContinue = UserInteractionDialog.canContinueWithExistingFile(_targetFileName,
                null, messageText);
            if(canContinue)
            {
                result = IDialogConstants.YES_ID;
            }
        }
        return result;
    }
    
    @Override
    protected final boolean checkPostcondition()
    {
        // Starts as false, so every caught exception below ends with a failed post-condition.
        boolean returnValue = false;
       
        // check log file consistency
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug(".checkPostcondition: Uploading again the log file names and dates for "
                    + StationInfoUtils.getNumberOfSelectedStations(getStationInformationList())
                    + " stations...");
        }
        // Unselected stations are marked disabled before the maps are taken. This changes the
        // shared station list in place.
        for (StationInfo stationInfo : getStationInformationList())
        {
            if (!stationInfo.isSelection())
            {
                stationInfo.setDisabled(true);
            }
        }

        Map<Integer, Map<String, Long>> siteLogFiles;
        try
        {
            // First snapshot: the log file maps built from the station list as it was before the
            // re-prepare.
            siteLogFiles = UploadSiteLogFiles
                    .getLogFilesMap(getStationInformationList());

            // The prepare executor runs again synchronously, and its result replaces the station
            // list, so the second map is built from fresh data.
            setPrepareWorker(UIUtils.syncPerformMonitoredExecutor(
                    getPrepareExecutor(), false, false));

            setStationInformationList(CommissioningUtils
                    .getStationInfoListFromCollection(getPrepareExecutor()
                            .getResult()));

            // Throws if any selected station is now offline, which skips the consistency check and
            // leaves returnValue false.
            checkOfflineStations();

            Map<Integer, Map<String, Long>> newSiteLogFiles = UploadSiteLogFiles
                    .getLogFilesMap(getStationInformationList());
            // For example, if the old and new maps differ for some station, whatever
            // checkLogFileConsistency reports becomes the result of the post-condition.
            returnValue = UploadSiteLogFiles.checkLogFileConsistency(siteLogFiles,
                newSiteLogFiles);
        }
        catch (CommissioningServiceException exception)
        {
            // Commissioning failures, including the offline case, are only logged as warnings,
            // while executor failures go to the global exception handler. Both paths return false.
            LOGGER.warn(".checkPostcondition: ", exception);
        }
        catch (ExecutorException exception)
        {
            ExceptionHandlerService.getInstance().handleException(exception);
        }
        return returnValue;
    }

    /**
     * Checks the selected hosts in the site log dialog whether or not they are still online.
     * 
     * @throws CommissioningServiceException
     *             In case a selected host is offline.
     */
    private void checkOfflineStations() throws CommissioningServiceException
    {
        // Collects every selected offline host before throwing, so the warning lists all of them
        // instead of stopping at the first one.
        List<Integer> offlineHostIds = new LinkedList<Integer>();
        
        for (final StationInfo stationInfo : getStationInformationList())
        {
            if (stationInfo.isSelection() && !stationInfo.isOnline())
            {
                offlineHostIds.add(stationInfo.getHostId());
            }
        }
        
        if (!offlineHostIds.isEmpty())
        {
            LOGGER.warn(".checkOfflineStations: Selected hosts became offline: " + offlineHostIds);
            // A single exception carrying the OFFLINE key covers all offline hosts. The caller in
            // checkPostcondition logs it and returns false.
            throw new CommissioningServiceException(CommissioningResourceKeys.OFFLINE); 
        }
    }
    
    /**
     * Returns the dialog section identifier.
     */
    protected String getDialogSettingsSectionId()
    {
        return UPLOAD_SITE_LOG_FILES_DIALOG_SETTING_ID;
    }

    @Override
    public void dispose()
    {
        // The base dialog is disposed before release() is called. The file name composite is not
        // kept in a field, so it is not disposed separately here.
        super.dispose();
        release();
    }

}
