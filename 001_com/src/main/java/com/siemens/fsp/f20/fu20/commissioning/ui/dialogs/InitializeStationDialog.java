/*
 * Runs the station initialization use case on top of the shared upload/download dialog flow. The
 * prepare step takes the host id of the panel element selected in the active perspective's tree,
 * using 0 when none is selected, and hands it to the commissioning executor factory together with
 * the access station address and callback. Once station information arrives, the single
 * description label shows the access station's host id and customer text. Before the use case
 * runs, checkPrecondition asks about automatic backup, then checks engineering-mode problems and
 * the access level of the stations' host addresses, in that order.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.dialogs;

import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIPlugin;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.ColumnParameters;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.CommissioningUiUtils;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.communicator.ui.dialogs.CommunicatorUiUtils;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class InitializeStationDialog extends UpDownloadDialog {
	private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(),
        InitializeStationDialog.class);
	
	// At this line layout will spans over three complete columns
    private static final int HORRIZONTAL_SPAN = 3;
    
    // E.g. label and text bpx of next gridlayout line will only one column
    // of next gridlayout line
    private static final int DEFAULT_SPAN = 1;
    
    private static final String INITIALIZE_STATION_DIALOG_SETTING_ID = "InitializeStationDialogSettingId";

    
    // Store the text to show the host id and customer text of the device to initialize
    private Label _stationDescriptionField = null;
    
    // Store the panel element selected in the project tree
    private ConfigElement _panelElement = null;
    
    /**
     * Uses the initialization title key as the resource passed to the superclass.
     */
    public InitializeStationDialog(final Shell shell) {
        this(shell, CommissioningUIResourceKeys.INITIALIZE_STATION_DIALOG_TITLE);
    }
    
    /**
     * Subclasses pass their own resource key here and inherit the automatic-start and
     * access-address setup.
     */
    public InitializeStationDialog(final Shell shell, final String resource) {
        super(shell, resource);
        
        // if the handling is called from Event manager activity (by rule) the interactive
        // actions for starting automatically the download are needed.
        setAutomaticStart(AuthorizationUtils.isStartAutomaticActionsInEM());
        if (AuthorizationUtils.isStartAutomaticActionsInEM()) {
        	LOGGER.info(".InitializeStationDialog: Automatic start of initialize station dialog.");
        }
        setDialogTitle(CommissioningUIPlugin.getDefault()
        	      .getResourceString(CommissioningUIResourceKeys.INITIALIZE_STATION_DIALOG_TITLE));
        // In engineering mode no address is set here, so the access station address stays whatever
        // the superclass holds.
        if (!AuthorizationUtils.isInEngineeringMode()) {
        	setAccessStationIpAddress(CommissioningUtils.getLocalConnectionIpAddress());
        }
    }
    
    
    /**
     * Reads the selection before building the executor, so the host id reflects the tree selection
     * at the moment the prepare step starts.
     */
    @Override
	protected Executor createPrepareExecutor(InetAddress accessStationAddress,
			AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler, Site site) {
    	
    	ConfigElement selectedPanelElement = getSelectedPanelElement();
    	// Stays 0 when nothing suitable is selected, and that 0 is passed to the factory
    	// unchanged.
    	int hostID=0;
    	
    	if (selectedPanelElement != null) {
    		
    		ElementId elemID = (ElementId) selectedPanelElement.get("elementId");
    		hostID=elemID.getHostId();
    	}
    	
    	return AbstractCommissioningExecutorFactory.getFactory().getPrepareInitializeStation(site,
          accessStationAddress, accessStationIpAddressCallbackHandler,hostID, getServiceStateListener());
	}


	/**
	 * Ignores the viewer and fills only the description label, because this dialog has no station
	 * table.
	 */
	@Override
	protected void setStationInformationView(final CheckboxTableViewer checkboxTableViewer,
			final List<StationInfo> stationInfoList) {
		Assert.isNotNull(stationInfoList);
		
		// Picks the access station entry from the list. With host id 12 and customer text "Hall
		// A", the label reads the local-download resource text followed by "12: Hall A".
		AccessStationInfo accessStationInfo = StationInfoUtils.getMandatoryAccessStationInfo(stationInfoList);
		
		// Skips the update when the label was never created or has already been disposed, for
		// example if results arrive after the dialog closed.
		if (CoreUIUtils.isWidgetAvailable(_stationDescriptionField)) {
			String custText = accessStationInfo.getCustomerText();
			int hostID= accessStationInfo.getHostId();
			
			_stationDescriptionField.setText(
				CommissioningUIPlugin.getDefault().
				getResourceString(CommissioningUIResourceKeys.LOCAL_DOWNLOAD_LABEL) + 
				hostID+ ": "+ custText);
			
			// Re-lays out the parent so the label resizes to the new, usually longer, text.
			_stationDescriptionField.getParent().layout();
		}
	}
	
	/**
     * Add the station information to download area in the dialog.
     * 
     * @param parent
     *            GridLayout with three columns, never {@code null}
     */
    @Override
    protected final void addStationInformationArea(final Composite parent) {
        Assert.isNotNull(parent);
        
        _stationDescriptionField = new Label(parent, SWT.NONE);
        // Grabs spare space in both directions and spans all three grid columns in a single row.
        GridDataFactory.swtDefaults().grab(true, true).span(HORRIZONTAL_SPAN, DEFAULT_SPAN).
        applyTo(_stationDescriptionField);
    }
    
    
    /**
     * No check selection buttons needed in this use case
     * 
     * @return {@code null}
     */
    @Override
    protected Composite addSelectButtons(Composite parent)
    {
        return null;
    }

	@Override
	protected Executor createUploadDownloadExecutor(List<StationInfo> stationInfoList,
        ServiceStateListener stateListener, boolean reduced) {
		return AbstractCommissioningExecutorFactory.getFactory().getInitializeStation(
        stationInfoList, stateListener);
	}
	
    /**
     * The selection is read inside a runnable passed to ensureExecOnUIThread, because workbench
     * and selection access belong to the UI thread.
     */
    protected final ConfigElement getSelectedPanelElement() {
		// the panelElement may only be written from within the ui thread
		CoreUIUtils.ensureExecOnUIThread(new Runnable() {
			@Override
			public void run() {
				String activePerspectiveId = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getPerspective().getId();
				Collection<?> selectedElements = UIUtils.getSelectedElements(activePerspectiveId, false);
				// Only the first selected object is considered, and only when it resolves to an
				// element that is an instance of "PanelElem". Otherwise the field keeps its
				// previous value.
				if (selectedElements != null && selectedElements.iterator().hasNext()) {
		        ConfigElement element = null;
		        Object selection = selectedElements.iterator().next();

		        element = PresentationUtils.getRealElement(selection);
		        if (element != null && element.isInstanceOf("PanelElem")) {
		          _panelElement = element;
		        }
				}
			}
		});

        // Takes the captured element and clears the field, so a later call cannot return a stale
        // selection from an earlier one.
        ConfigElement element = _panelElement;
        _panelElement = null;
        return element;
    }
    

    
    @Override
    protected final int checkPrecondition() {
        // The result is 1 unless all three checks pass, in which case it is 2. An
        // ExecutorException from any check also leaves it at 1.
        int result = 1;
        try {
	    // The && chain short-circuits. If the user cancels the backup question, the
	    // engineering-mode and access-level checks are never run.
	    if (checkAutomaticBackupEmbeddedConfiguration()
		&& DownloadSiteConfigurationDialog.checkProblemInEngineeringMode(
		   getStationInformationList())
		&& CommunicatorUiUtils.checkAccessLevel(
		   CommissioningUtils.getHostAddresses(getStationInformationList()))) {
            
            result = 2;
	    }
        } catch (ExecutorException exception) {
            LOGGER.error(".checkPrecondition: Check failed due to exception so no access, cancel the user case",
        	    exception);
        }
        
        return result;
    }
    
    /**
     * Returns false only when the automatic-backup preference is on and the user answers Cancel.
     * The preference counts as off when it is unset.
     */
    private static boolean checkAutomaticBackupEmbeddedConfiguration() {
        boolean result = true;
        
        if (ConfigurixPreferencesPlugin.getDefault().getBoolean(
		     "AUTOMATIC_BACKUP_EMBEDDED_CONFIGURATION", false)) {
            
            if (!CommissioningUiUtils.questionYesCancel(
        	    CommissioningUIResourceKeys.NO_AUTOMATIC_BACKUP_FOR_INITIALIZE_USE_CASE)) {
                
                result = false;
            }
        }
        
        return result;
    }

	/**
	 * Gives this dialog its own settings section key; the BC variant overrides it so the two do
	 * not share stored settings.
	 */
	protected String getDialogSettingsSectionId() {
		return INITIALIZE_STATION_DIALOG_SETTING_ID;
	}
	
	@Override
    public void dispose() {
        // The superclass is disposed first, then the label owned here is disposed and cleared, so
        // later widget checks see it as gone before release() runs.
        super.dispose();
        
        if (_stationDescriptionField != null) {
            _stationDescriptionField.dispose();
            _stationDescriptionField = null;
        }
        release();
    }

@Override
protected ColumnParameters[] getColumnParameters() {
	// We do not use the super class table here. Therefore, no column parameters  required.
	return null;
}
   
}
