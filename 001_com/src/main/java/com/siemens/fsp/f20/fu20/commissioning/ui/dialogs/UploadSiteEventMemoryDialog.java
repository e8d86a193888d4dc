package com.siemens.fsp.f20.fu20.commissioning.ui.dialogs;

import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIPlugin;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.ColumnParameters;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.SaveAsDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class UploadSiteEventMemoryDialog extends UpDownloadDialog
{
    private static final Log LOGGER = LogFactory.getLog(
            CommissioningPlugin.getDefault(), UploadSiteEventMemoryDialog.class);
    
    /**
     * Default vertical span of the file name area.
     */
    private static final int DEFAULT_SPAN = 1;
    
    /**
     * The dialog section identifier.
     */
    private static final String UPLOAD_SITE_EVENT_MEMORY_DIALOG_SETTING_ID = "UploadSiteEventMemoryDialogSettingId";
    
    /**
     * Extension for bak file.
     */
    private static final String FILE_EXTENSION_BACKUP = ".bak";
    
    /**
     * Extension for csv file.
     */
    private static final String FILE_EXTENSION_CSV = CommissioningUIPlugin.getDefault().getResourceString(GlobalResourceKeys.EXTENSION_CSV_RESOURCE_KEY);
    
    /**
     * Extension for xml file.
     */
    private static final String FILE_EXTENSION_XML = ".xml";

    private Composite _fileNameArea = null;
    
    /**
     * The name of the target file.
     */
    private String _targetFileName = null;
    
    /**
     * The file extension of the target file.
     */
    private String _targetFileNameExtension = FILE_EXTENSION_CSV;
    
    /**
     * Flag to set that only csv generation is allowed.
     */
    private boolean _isCsvOnly = false;
    
    /**
     * Flag to remember if upload data are available.
     */
    private boolean _isDataAvailable = false;
    
    /**
     * Creates an UploadSiteEventMemoryDialog object
     * 
     * @param shell
     *            The shell of the parent window
     */
    public UploadSiteEventMemoryDialog(Shell shell)
    {
        super(shell, CommissioningUIResourceKeys.UPLOAD_EVENT_MEMORY_DIALOG_TITLE);
        final String path = ModelHolder.getInstance().getSite().getSiteInfo()
            .getStorageLocation().getAbsolutePath();
        SimpleDateFormat dataFormat = new SimpleDateFormat(CommissioningUIPlugin.getDefault().getResourceString(CommissioningUIResourceKeys.DATE_TIME_PATTERN));
        String datePostfix = dataFormat.format(Calendar.getInstance().getTime());
        // The default name is the site storage path with its last extension cut off plus a
        // timestamp, e.g. "C:\sites\plant.site" becomes "C:\sites\plant_<date>"; the extension is
        // kept apart in _targetFileNameExtension. A '.' in a folder name is not cut at, so a file
        // name without '.' is kept whole.
        _targetFileName = withoutExtension(path) + "_" + datePostfix;
    }
    
    /**
     * Returns the name of the target file.
     * 
     * @return The name of the target file.
     */
    public final String getTargetFileName()
    {
        // Name and extension are kept separately; the extension is "" after a typed name without a
        // '.'.
        return _targetFileName + _targetFileNameExtension;
    }
    
    /**
     * Sets the name of the target file and the current file extension.
     * 
     * @param filename The name of the target file.
     */
    private final void setTargetFileName(final String filename)
    {
        if (filename == null)
        {
            throw new IllegalArgumentException("filename must not be null");
        }
        // The last '.' splits name and extension, so "a.b.xml" gives name "a.b" and extension
        // ".xml". With no '.' after the last folder separator, as in an empty text, the whole text
        // becomes the name and the extension is cleared to "".
        final int extensionIndex = extensionDotIndex(filename);
        if (extensionIndex != -1)
        {
            _targetFileName = filename.substring(0, extensionIndex);
            // In CSV-only mode the extension is always forced to CSV, whatever the user typed.
            if (_isCsvOnly)
            {
                _targetFileNameExtension = FILE_EXTENSION_CSV;
            }
            else
            {
                _targetFileNameExtension = filename.substring(extensionIndex, filename.length());
                // Any extension other than CSV or XML is replaced by CSV, so "log.txt" becomes
                // "log" plus the CSV extension.
                if (!FILE_EXTENSION_CSV.equals(_targetFileNameExtension) 
                        && !FILE_EXTENSION_XML.equals(_targetFileNameExtension))
                {
                    _targetFileNameExtension = FILE_EXTENSION_CSV;
                }
            }           
        }
        else
        {
            _targetFileName = filename;
            _targetFileNameExtension = "";
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected final Executor createPrepareExecutor(InetAddress accessStationAddress, 
        AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler, Site site)
    {
        return AbstractCommissioningExecutorFactory
            .getFactory().getPrepareUploadSiteEventMemory(site, accessStationAddress, accessStationIpAddressCallbackHandler, getServiceStateListener());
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
        Assert.isNotNull(parent, "parent == null");
        
        // Create a footer area composite
        _fileNameArea = new Composite(parent, SWT.NONE);
        // Three columns hold the label, the text field and the browse button, and the area spans
        // three columns of the parent grid.
        GridLayoutFactory.swtDefaults().numColumns(3).margins(2, 2).applyTo(_fileNameArea);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false)
            .span(3, DEFAULT_SPAN).applyTo(_fileNameArea);

        // Create text label
        Label fileNameTextLabel = new Label(_fileNameArea, SWT.NONE);
        // The label names both formats unless CSV-only mode was set before this area was built.
        fileNameTextLabel.setText(CommissioningUIPlugin.getDefault().getResourceString(_isCsvOnly ? CommissioningUIResourceKeys.FILE_NAME_LABEL : CommissioningUIResourceKeys.FILE_NAME_XML_CSV_LABEL));
        GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).applyTo(fileNameTextLabel);

        // Create text widget for file name input
        setFileNameTextField(new Text(_fileNameArea, SWT.BORDER));
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(getFileNameTextField());
        // The field is filled before the modify listener is added, so this initial text does not
        // pass through setTargetFileName.
        getFileNameTextField().setText(getTargetFileName());
        getFileNameTextField().addModifyListener(new ModifyListener()
        {
            @Override
            public void modifyText(ModifyEvent e)
            {
                // Each keystroke re-splits the text into name and extension, which may normalise
                // the extension.
                setTargetFileName(((Text) e.widget).getText());
            }
        });
        getFileNameTextField().addFocusListener(new FocusListener()
        {
            @Override
            public void focusLost(FocusEvent e)
            {
                // Update the file extension in the name of the target file.
                ((Text) e.widget).setText(getTargetFileName());
            }
            @Override
            public void focusGained(FocusEvent e)
            {
                // do nothing here
            }
        });

        // Create file name button
        createButton(_fileNameArea, IDialogConstants.CLIENT_ID + 3, CoreUIPlugin.getDefault()
            .getResourceString("widgets.fileeditor.buttonlabel"), false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void buttonPressed(int buttonId)
    {
        if (buttonId == IDialogConstants.CLIENT_ID + 3)
        {
            callSaveAsDialog();
        }
        // The superclass still gets every button id, including the browse button.
        super.buttonPressed(buttonId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final Executor createUploadDownloadExecutor(List<StationInfo> stationInfoList,
        ServiceStateListener stateListener, boolean reduced)
    {
        return AbstractCommissioningExecutorFactory
            .getFactory().getUploadSiteEventMemory(stationInfoList, stateListener, 
                createTargetFile(getTargetFileName()));
    }
    
    /**
     * Moves an existing target file to a backup file and returns the path of the target file.
     */
    private Path createTargetFile(String fileName)
    {
        Assert.isNotNull(fileName);
        File target = new File(fileName);
        if (target.exists())
        {
            // Only rename the file to the backup file
            // The backup replaces the last extension, so "x.csv" and "x.xml" both back up to
            // "x.bak" and overwrite each other's backup.
            String backupFileName = withoutExtension(fileName) + FILE_EXTENSION_BACKUP;
            File backupFile = new File(backupFileName);
            // A failed rename is only logged; the upload then proceeds against the existing file.
            if (!target.renameTo(backupFile))
            {
                LOGGER.error(".createTargetFile: Could not rename " + target.getAbsolutePath() + " to "
                        + backupFile.getAbsolutePath());
            }
        }
        return Paths.get(fileName);
    }

    /**
     * Opens the save as dialog to choose the target file.
     */
    private void callSaveAsDialog()
    {
        SaveAsDialog saveAsDialog = new SaveAsDialog(getShell());
        saveAsDialog.setFilterExtensions(getFilterExtensions());        
        saveAsDialog.setFilterPath(new File((SiteManager.getDefault().getStorageLocation()
            .getPath())).getAbsolutePath());
        // Only the base name is passed, without its extension; the filters decide what extension
        // is offered.
        saveAsDialog.setFileName(_targetFileName);
        String filename = saveAsDialog.open();
        if (filename != null)
        {
            setTargetFileName(filename);
            // The save-as dialog can be opened while the text field is already disposed.
            if (CoreUIUtils.isWidgetAvailable(getFileNameTextField()))
            {
                getFileNameTextField().setText(getTargetFileName());
            }
        }
    }

    /**
     * Get the filter extensions in correct order.
     */
    private String[] getFilterExtensions()
    {
        String[] filterExtensions = null;
        if (_isCsvOnly)
        {
            filterExtensions = new String[] {new StringBuilder("*").append(FILE_EXTENSION_CSV).toString()};
        }
        else if (FILE_EXTENSION_CSV.equals(_targetFileNameExtension))
        {
            filterExtensions = new String[] { new StringBuilder("*").append(FILE_EXTENSION_CSV).toString(), '*' + FILE_EXTENSION_XML };
        }
        else 
        {
            filterExtensions = new String[] { '*' + FILE_EXTENSION_XML, new StringBuilder("*").append(FILE_EXTENSION_CSV).toString() };
        }
        return filterExtensions;
    }
    
    /**
     * Set that only csv file is allowed.
     */
    public void setCsvOnly()
    {
        _isCsvOnly = true;
        // Switching to CSV-only resets the extension now, and refreshes the field only when it is
        // already built.
        _targetFileNameExtension = FILE_EXTENSION_CSV;
        if (CoreUIUtils.isWidgetAvailable(getFileNameTextField()))
        {
            getFileNameTextField().setText(getTargetFileName());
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

    @Override
    protected final void setStationInformationView(CheckboxTableViewer checkboxTableViewer,
        List<StationInfo> stationInfoList)
    {
        if (checkboxTableViewer != null && stationInfoList != null)
        {
            checkboxTableViewer.setInput(stationInfoList);
            final AccessStationInfo accessStationInfo = StationInfoUtils
                .getAccessStationInfo(stationInfoList);
            // The progress is shown as indeterminate when the access station does not report
            // station-wide event memory upload.
            if (accessStationInfo != null && !accessStationInfo.isStationWideEventMemoryUpload())
            {
                setIndeterminatedUpDownloadProgressIndicator();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int checkPrecondition()
    {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("CONFIGURATION_RESOURCE", getTargetFileName());
        String messageText = CommissioningUIPlugin.getDefault().getResourceString(
            CommissioningUIResourceKeys.OVERWRITE_CONFIRMATION, properties);
        // YES_ID continues with the existing file; CANCEL_ID stops the upload.
        boolean result = UserInteractionDialog.canContinueWithExistingFile(getTargetFileName(),
            null, messageText);
        if(result)
        {
            return IDialogConstants.YES_ID;
        }
        return IDialogConstants.CANCEL_ID;
    }
    
    @Override
    protected final boolean checkPostcondition()
    {
        // cannot block dialog if execution fails so do nothing here.
        _isDataAvailable = getSiteServiceState() != null && ServiceStateListener.isSuccessState(getSiteServiceState());
        return true;
    }
    /**
     * Returns if upload data are available.
     * 
     * @return <code>true</code> Upload data are available to present.
     */
    public final boolean isDataAvailable()
    {
        return _isDataAvailable;
    }
    
    /**
     * Returns the dialog section identifier.
     */
    protected String getDialogSettingsSectionId()
    {
        return UPLOAD_SITE_EVENT_MEMORY_DIALOG_SETTING_ID;
    }    
    
    @Override
    public void dispose()
    {
        // The superclass is disposed first, then the file area if it was built, then resources are
        // released.
        super.dispose();
        if (_fileNameArea != null)
        {
            _fileNameArea.dispose();
            _fileNameArea = null;
        }
        release();
    }
}
