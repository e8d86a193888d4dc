/*
 * Shows a modal dialog that finds modules needing a firmware update, lets the user choose which
 * ones to update and to which firmware, then runs the update and reports its progress.
 * createDialogArea builds the table and starts a prepare executor in the background; its finisher
 * stores the resulting module list and shows it with a recommended selection. Pressing Start calls
 * start, which resolves the host, rechecks access rights, asks for confirmation and launches the
 * update executor. Both executors report through updateStateListener, whose callbacks update the
 * model and defer all widget work to the display thread with asyncExec. The volatile flags
 * _fwUpdateInProgress, _fwUpdateHasFinished and _hasDialogClosed are shared by these background
 * callbacks and the UI, and they gate editing, selection changes and late callbacks.
 */
package com.siemens.fsp.f20.fu20.update.ui.dialogs;

import com.siemens.fsp.f20.fu20.commissioning.ui.services.CommissioningUiUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.ui.dialogs.CommunicatorUiUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.services.PanelContentDownloaderUtils;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.update.exceptions.UpdateServiceException;
import com.siemens.fsp.f20.fu20.update.executors.factory.AbstractUpdateExecutorFactory;
import com.siemens.fsp.f20.fu20.update.plugin.UpdateResourceKeys;
import com.siemens.fsp.f20.fu20.update.services.ModuleInfo;
import com.siemens.fsp.f20.fu20.update.services.ModuleInfo.ProcessState;
import com.siemens.fsp.f20.fu20.update.services.UpdateServiceStateListener;
import com.siemens.fsp.f20.fu20.update.services.UpdateServiceStateListener.UpdateState;
import com.siemens.fsp.f20.fu20.update.services.UpdateUtils;
import com.siemens.fsp.f20.fu20.update.ui.plugin.UpdateUiPlugin;
import com.siemens.fsp.f20.fu20.update.ui.plugin.UpdateUiResourceKeys;
import com.siemens.fsp.f20.fu20.updatepackage.Compatibility;
import com.siemens.fsp.f20.fu20.updatepackage.CompatibilityState;
import com.siemens.fsp.f20.fu20.updatepackage.PackageConstants;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;

/**
 * This class collects the modules which do not have the target firmware and performs the firmware update on these modules.
 * 
 */
public final class FwUpdateAdditionalCpusDialog extends BaseDialog {
	
	/** number of columns within the button bar layout */
	private static final int BUTTON_GRID_NUM_COLUMNS       = 2;
	/**
	 * Margins of the button bar grid in pixels, applied in createButtonBar.
	 */
	private static final int BUTTON_GRID_MARGIN_HEIGHT     = 2;
	private static final int BUTTON_GRID_MARGIN_WIDTH      = 4;

	/**
	 * Number of parts joined into the status column text: compatibility, process and update state,
	 * in that order.
	 */
	private static final int DATA_COLUMN_CELLS_COUNT       = 3;
	
	private static final Log LOGGER = LogFactory.getLog(UpdateUiPlugin.
			getDefault(), FwUpdateAdditionalCpusDialog.class);
	
	/**
	 * Returned by getDialogSettingsSectionId as the key of this dialog's settings section.
	 */
	private static final String FW_UPDATE_ADDITIONAL_CPUS_DIALOG_SETTING_ID = "FwUpdateAdditionalCpusDialogSettingId";	
	/**
	 * Platform line separator used to build multi-line dialog messages; each appended text is
	 * followed by two of them, which leaves a blank line between entries.
	 */
	private static final String NEW_LINE = System.getProperty("line.separator");
	
	/**
	 * Minimum shell size returned by getMinimumSize: 300 pixels wide and 200 high.
	 */
	private static final Point MIN_SIZE = new Point(300, 200);
	
	/** single separator character which separates the different status components */
	private static final char STATUS_SEPARATOR = ' ';

	
	/**
	 * Content Provider class for the table of modules.
	 */
	private static class TableContentProvider implements IStructuredContentProvider {
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		@Override
		public Object[] getElements(Object inputElement) {

			// The input is the List<ModuleInfo> passed to setInput in showModuleInfoList, so the
			// cast holds; rows follow the list's iteration order.
			List<ModuleInfo> modules = (List<ModuleInfo>) inputElement;
			Object[] array = new Object[modules.size()];
			int i = 0;
			for (ModuleInfo module : modules) {
				array[i] = module;
				i++;
			}
			return array;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#dispose()
		 */
		@Override
		public void dispose() {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
	
	
	/**
	 * A Cell Modifier for editing a combo box cell.
	 * 
	 * @see ICellModifier
	 */
	private class ModuleCellModifier implements ICellModifier {
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
		 */
		@Override
		public boolean canModify(Object element, String property) {

			// Only the new firmware column is editable, and only before an update starts; once an
			// update runs or has finished, the combo no longer opens.
			if( (UpdateUiResourceKeys.NEW_FW_VERSION_COLUMN_PROPERTY.equals(property) && (!_fwUpdateInProgress) && 
					(!_fwUpdateHasFinished)) ) {
				return true;
			}
			else {
				return false;
			}
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
		 */
		@Override
		public Object getValue(Object element, String property) {

			// Returning null for the other columns is harmless because canModify never allows
			// editing them.
			if(UpdateUiResourceKeys.NEW_FW_VERSION_COLUMN_PROPERTY.equals(property) == false) {
				return null;
			}

			ModuleInfo moduleInfo = (ModuleInfo) element;
			// One ComboBoxCellEditor is shared by every row, so its items are replaced with this
			// module's firmware identifiers each time editing begins; the returned selected index
			// must match one of these items.
			_comboBoxCellEditor.setItems(moduleInfo.getFirmwareIdentifiers());
			return moduleInfo.getSelectedFirmware();
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
		 */
		@Override
		public void modify(Object element, String property, Object value) {

			if(UpdateUiResourceKeys.NEW_FW_VERSION_COLUMN_PROPERTY.equals(property)) {
				// JFace passes the TableItem here rather than the element, so the ModuleInfo is
				// taken from the item's data.
				TableItem tableItem = (TableItem)element;
				ModuleInfo moduleInfo = (ModuleInfo) tableItem.getData();
				// The combo reports the chosen item index as an Integer; -1 means nothing chosen,
				// a case the label provider renders as an empty cell.
				Integer inx = (Integer) value;
				moduleInfo.setSelectedFirmware(inx);
			}

			// Refreshing makes the label provider redraw the chosen identifier; it also runs for
			// other properties.
			_viewer.refresh();
		}
	}	

	
	/**
	 * Label provider class for the table viewer.
	 */
	private static class TableLabelProvider extends LabelProvider implements ITableLabelProvider {

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
		 */
		@Override
		public Image getColumnImage(Object element, int index) {
			// The table shows text only; the check box in the selection column is drawn by the
			// table itself.
			return null;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
		 */
		@Override
		public String getColumnText(Object element, int index) {

			ModuleInfo moduleInfo = (ModuleInfo) element;
			StringBuilder text = new StringBuilder();

			// Each case maps one column index constant to one ModuleInfo value; the selection
			// column stays empty because it holds only the check box.
			switch (index) {
			case SELECTION_COLUMN_INX: {
					break;
				}
			case HW_TYPE_COLUMN_INX: {
					text.append(moduleInfo.getHwName());
					break;
				}
			case NAME_COLUMN_INX: {
					text.append(moduleInfo.getLocalizedName());
					break;
				}
			case ADDRESS_COLUMN_INX: {
					text.append(moduleInfo.getEPOSAddress());
					break;
				}
			case HW_VERSION_COLUMN_INX: {
					// An undefined hardware version is left as an empty cell instead of showing a
					// placeholder value.
					if (!PackageConstants.isUndefinedHwVersion(moduleInfo.getHwVersion())) {
						text.append(moduleInfo.getHwVersion());
					}
					break;
				}
			case INSTALLED_FW_VERSION_COLUMN_INX: {
					Version fwVersion = moduleInfo.getFwVersion();
					// An undefined installed firmware version is likewise shown as an empty cell.
					if (!PackageConstants.isUndefinedFwVersion(fwVersion)) {
						text.append(fwVersion);
					}
					break;
				}
			case NEW_FW_VERSION_COLUMN_INX: {
					String[] firmwareIdentifiers = moduleInfo.getFirmwareIdentifiers();
					int inx = moduleInfo.getSelectedFirmware();
					// Guards the lookup: with two identifiers, index 0 or 1 shows text, while -1
					// or 2 shows an empty cell instead of throwing.
					if(firmwareIdentifiers != null && inx != -1 && inx < firmwareIdentifiers.length) {
						text.append(firmwareIdentifiers[inx]);
					}
					break;
				}
			case STATUS_COLUMN_INX: {
					UpdateState updateState = moduleInfo.getUpdateState();
					CompatibilityState compatibilityState = moduleInfo.getCompatibilityState();
					ProcessState processState = moduleInfo.getProcessState();
					
					// Builds the three status parts, which getSeparatedString joins with single
					// spaces into one cell text.
					String status[] = new String[DATA_COLUMN_CELLS_COUNT];
					status[0] = compatibilityState.getStatusText();
					status[1] = ModuleInfo.getProcessStatusText(processState);
					status[2] = updateState.toString();
					
					text.append(UpdateUtils.getSeparatedString(status, STATUS_SEPARATOR));
					break;
				}
			default: {
					// Only reached if a column is added without a matching case here.
					LOGGER.warn(".getColumnText: unknown index " + index);
					break;
				}
			}
			return text.toString();
		}
	}
	
	
	/**
	 * Column indices; these must match the creation order in addModuleTableArea and the order of
	 * the column properties array, because the viewer maps properties to columns by position.
	 */
	private static final int SELECTION_COLUMN_INX          = 0;
	private static final int HW_TYPE_COLUMN_INX            = 1;
	private static final int NAME_COLUMN_INX               = 2;
	private static final int ADDRESS_COLUMN_INX            = 3;
	private static final int HW_VERSION_COLUMN_INX         = 4;
	private static final int INSTALLED_FW_VERSION_COLUMN_INX = 5;
	private static final int NEW_FW_VERSION_COLUMN_INX     = 6;
	private static final int STATUS_COLUMN_INX             = 7;
	
	/** number of columns of the table of modules */
	private static final int NUMBER_OF_COLUMNS             = 8;

	/** the cursor which is displayed if no feedback is available */
	private Cursor _busyCursor = null;
	
	/** shows if the busy cursor is active */
	private boolean _busyCursorActive = false;

	/**
	 * Columns in creation order, so each list index equals its column index constant; packColumns
	 * relies on this to find the hardware version column.
	 */
	private final ArrayList<TableColumn> tableColumns =	new ArrayList<TableColumn>(NUMBER_OF_COLUMNS);
	/**
	 * The single combo editor for the new firmware column, refilled for each row in
	 * ModuleCellModifier.getValue.
	 */
	private ComboBoxCellEditor _comboBoxCellEditor = null;
	/** true, if firmware update is currently running, false otherwise */
	private volatile boolean _fwUpdateInProgress = false;
	/** true, if firmware update has already finished, false otherwise */
	private volatile boolean _fwUpdateHasFinished = false;
	/** true, if the dialog has been closed in the meantime */
	private volatile boolean _hasDialogClosed = false;
	
	/** the opened site */
	private Site _site = null;
	/** the list of module infos for each module that must be updated */
	private List<ModuleInfo> _moduleInfoList = null;

	/** The ip-address of the access station */
	private InetAddress _accessStationAdr = null;

	/** The ID of the host within the access station */
	private int _hostID = 0;

	/** the Label for the status */
	private Label _statusTextField = null;

	/**
	 * The SWT table behind _viewer; created in addModuleTableArea and disposed in dispose.
	 */
	private Table _table = null;
	
	/**
	 * Kept as a field so the prepare finisher can read its result after the background work ends.
	 */
	private Executor _prepareExecutor = null;
	/**
	 * Background workers kept so close can cancel them; each stays null if asyncExecute failed to
	 * start its executor.
	 */
	private BaseMonitoredWork _prepareWorker = null;
	private BaseMonitoredWork _updateWorker = null;
	
	/**
	 * Checkbox viewer that maps ModuleInfo elements to table rows and their check states.
	 */
	private CheckboxTableViewer _viewer = null;
	
	/** the listener for the update service reporting all the state changes to */
	private UpdateServiceStateListener updateStateListener = new UpdateServiceStateListener() {
		
		/* (non-Javadoc)
		 * @see com.siemens.fsp.f20.fu20.update.services.UpdateServiceStateListener#moduleStateChanged(int, int, int, int, com.siemens.fsp.f20.fu20.update.services.UpdateServiceStateListener.UpdateState)
		 */
		@Override
		public void moduleStateChanged(int hwFamily, int hwType, int hwAddress,	int parentHwAddress,
				UpdateState state) {
			
			// May be called off the UI thread; setModuleUpdateState changes the model there and
			// defers only the viewer refresh to the display thread.
			setModuleUpdateState(hwFamily, hwType, hwAddress, parentHwAddress, state);
		}
		
		/* (non-Javadoc)
		 * @see com.siemens.fsp.f20.fu20.update.services.UpdateServiceStateListener#progressChanged(int)
		 */
		@Override
		public void progressChanged(int percentage) {
			
			// Progress percentages are only logged; the dialog shows no progress bar.
			LOGGER.warn(".progressChanged: " + percentage + "% " + 
					"(ignored because progress feedback is not implemented)");
		}

		/* (non-Javadoc)
		 * @see com.siemens.fsp.f20.fu20.update.services.UpdateServiceStateListener#stateChanged(com.siemens.fsp.f20.fu20.update.services.UpdateServiceStateListener.UpdateState)
		 */
		@Override
		public void stateChanged(UpdateState state) {
			
			// Overall service state without a cause; the two-argument setUpdateState shows an
			// error dialog on failure.
			setUpdateState(state, null);
		}
	};
	
	
	/**
	 * @param parentShell the host shell
	 * @param stationIpAddress the IP address of the access station
	 * @param hostId the host ID
	 */
	public FwUpdateAdditionalCpusDialog(Shell parentShell, InetAddress stationIpAddress, int hostId) {
		super(parentShell);
		_accessStationAdr = stationIpAddress;
		_hostID = hostId;
		// With blocking enabled, open() returns only after the dialog has closed.
		setBlockOnOpen(true);
		// Modal to the application, with border, title bar and resizable frame.
		setShellStyle(SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE | SWT.RESIZE);
		LOGGER.debug(".FwUpdateAdditionalCpusDialog: dialog created: " + 
    			PanelContentDownloaderUtils.getString(this));
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell newShell) {
		
		super.configureShell(newShell);
		// Reuses the icon of the active workbench window for this shell.
		newShell.setImage(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage());
		newShell.setText(UpdateUiPlugin.getDefault().getResourceString(
				UpdateUiResourceKeys.FW_UPDATE_ADDITIONAL_CPUS_TITLE));
	}
	

	/**
	 * Cancels the running workers and closes the dialog.
	 */
	@Override
	public boolean close() {

		// Running workers are cancelled before the dialog is marked closed and disposed.
		if(_prepareWorker != null) {
			_prepareWorker.cancel();
		}
		
		if(_updateWorker != null) {
			_updateWorker.cancel();
		}
		
		// Set before super.close so callbacks arriving afterwards (module state changes,
		// finishers, queued runnables) see the dialog as closed and skip widget access.
		_hasDialogClosed = true;
		return super.close();
	}

	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog#handleShellCloseEvent()
	 */
	@Override
	protected void handleShellCloseEvent() {
		
		// While an update runs, shell close requests are ignored so the dialog stays open;
		// otherwise the default handling closes it.
		if (!_fwUpdateInProgress) {
			super.handleShellCloseEvent();
		}
	}
	
	
	private void addModuleTableArea(Composite parent) {

		Composite tableArea = new Composite(parent, SWT.NONE);
		GridLayoutFactory.swtDefaults().applyTo(tableArea);

		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).span(3, 1).applyTo(tableArea);

		// SWT.CHECK gives each row the check box that CheckboxTableViewer uses for module
		// selection.
		_table = new Table(tableArea, SWT.FULL_SELECTION | SWT.CHECK | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		
		_table.setHeaderVisible(true);
		
		_table.setLinesVisible(true);
		
		_viewer = new CheckboxTableViewer(_table);
		
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).
			applyTo(_viewer.getControl());
		
		createTableColumn(SELECTION_COLUMN_INX, UpdateUiResourceKeys.SELECTION_COLUMN_PROPERTY, 
				SWT.CENTER, false); // selection column is not resizable
		createTableColumn(HW_TYPE_COLUMN_INX, UpdateUiResourceKeys.HW_TYPE_COLUMN_PROPERTY);
		createTableColumn(NAME_COLUMN_INX, UpdateUiResourceKeys.NAME_COLUMN_PROPERTY);
		createTableColumn(ADDRESS_COLUMN_INX, UpdateUiResourceKeys.ADDRESS_COLUMN_PROPERTY);
		
		TableColumn hwVersionColumn = createTableColumn(HW_VERSION_COLUMN_INX, UpdateUiResourceKeys.HW_VERSION_COLUMN_PROPERTY);
		// Outside engineering mode the hardware version column is hidden by zero width and made
		// non-resizable; packColumns skips it so it stays hidden.
		if (AuthorizationUtils.isInEngineeringMode() == false) {
			hwVersionColumn.setWidth(0);
			hwVersionColumn.setResizable(false);
		}
		
		createTableColumn(INSTALLED_FW_VERSION_COLUMN_INX, UpdateUiResourceKeys.INSTALLED_FW_VERSION_COLUMN_PROPERTY);
		createTableColumn(NEW_FW_VERSION_COLUMN_INX, UpdateUiResourceKeys.NEW_FW_VERSION_COLUMN_PROPERTY);
		
		// the width of the status column is the total width of its three status texts
		TableColumn statusColumn = createTableColumn(STATUS_COLUMN_INX, UpdateUiResourceKeys.STATUS_COLUMN_PROPERTY);
		statusColumn.setWidth(UpdateUiUtils.getMaximumProcessStatusTextSize().x + 
				UpdateUiUtils.getMaximumStatusTextSize().x + UpdateUiUtils.getMaximumCompatiblityStatusTextSize().x);
		
		// The table is still empty here, so widths come from the headers; showModuleInfoList packs
		// again once modules are loaded.
		packColumns();

		// set the cell editors
		CellEditor[] editors = new CellEditor[NUMBER_OF_COLUMNS];
		// Read-only combo created without items; rows supply their items when editing starts.
		_comboBoxCellEditor = new ComboBoxCellEditor( _table, new String[0], SWT.READ_ONLY);
		// Only the new firmware column gets an editor; the other array entries stay null, so those
		// cells cannot be edited.
		editors[NEW_FW_VERSION_COLUMN_INX] = _comboBoxCellEditor;
		
		// Set the cell modifier for the viewer
		_viewer.setCellModifier(new ModuleCellModifier());
		
		// Set the editors, cell modifier, and column properties
		_viewer.setCellEditors(editors);
		
		// These strings are what canModify, getValue and modify receive; their order must match
		// the column indices.
		_viewer.setColumnProperties(new String[] {
				UpdateUiResourceKeys.SELECTION_COLUMN_PROPERTY,
				UpdateUiResourceKeys.HW_TYPE_COLUMN_PROPERTY,
				UpdateUiResourceKeys.NAME_COLUMN_PROPERTY,
				UpdateUiResourceKeys.ADDRESS_COLUMN_PROPERTY,
				UpdateUiResourceKeys.HW_VERSION_COLUMN_PROPERTY,
				UpdateUiResourceKeys.INSTALLED_FW_VERSION_COLUMN_PROPERTY,
				UpdateUiResourceKeys.NEW_FW_VERSION_COLUMN_PROPERTY,
				UpdateUiResourceKeys.STATUS_COLUMN_PROPERTY});
		
		// Every check click goes through changeSelection, which keeps ModuleInfo selection in sync
		// with the viewer or reverts the click.
		_viewer.addCheckStateListener(new ICheckStateListener() {
			
			public void checkStateChanged(CheckStateChangedEvent event) {
				changeSelection(event);
			}
		});
		
		_viewer.setLabelProvider(new TableLabelProvider());
		_viewer.setContentProvider(new TableContentProvider());
	}
	
	
	private TableColumn createTableColumn(final int index, final String textResourceKey) {
		return createTableColumn(index, textResourceKey, SWT.LEFT, true);
	}
	
	
	private TableColumn createTableColumn(final int index, final String textResourceKey, final int alignment, 
			boolean isResizeable) {

		// Columns are created in ascending index order, so each is inserted at the end of the
		// table.
		TableColumn tableColumn = new TableColumn(_table, alignment, index);
		tableColumn.setText(UpdateUiPlugin.getDefault().getResourceString(textResourceKey));
		tableColumn.setResizable(isResizeable);
		// Recorded so packColumns can reach columns by index and dispose can free them.
		tableColumns.add(tableColumn);
		return tableColumn;
	}


	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#dispose()
	 */
	@Override
	public void dispose() {
		
		LOGGER.debug(".dispose of " + PanelContentDownloaderUtils.getString(this));
		// Widgets are disposed first, then the cursor and the combo editor, then the base dialog.
		CommissioningUiUtils.dispose(new Widget[] { _table, _statusTextField });
		
		CommissioningUiUtils.dispose(tableColumns.toArray(new Widget[0]));
		
		if (isWidgetAvailable(_busyCursor)) {
			_busyCursor.dispose();
		}
		
		if (_comboBoxCellEditor != null) { 
			_comboBoxCellEditor.dispose(); 
		}

		super.dispose();
		
		// References are dropped last because the steps above still use these fields.
		release();
	}
	
	
    /**
     * Release all references to allow garbage collection of this dialog.
     */
	public void release() {
		
		// Clears every reference the dialog holds to widgets, model and workers.
		tableColumns.clear();
		_statusTextField = null;
		_table = null;
		_busyCursor = null;
		_comboBoxCellEditor = null;
		_site = null;
		_moduleInfoList = null;
		_prepareExecutor = null;
		_prepareWorker = null;
		_updateWorker = null;
		// start asserts this listener is non-null, so an update cannot be started after release.
		updateStateListener = null;
	}
	
	
	/**
	 * A grayed module is always deselected.
	 * While the firmware update is running or has finished, the previous selection is restored.
	 * Otherwise the current selection of the corresponding module is set to the value as selected in the viewer.
	 * 
	 * @param event the event containing information about the check state change
	 */
	private void changeSelection(CheckStateChangedEvent event) {

		// Elements are the ModuleInfo objects supplied by the content provider.
		ModuleInfo moduleInfo = (ModuleInfo) event.getElement();

		// Grayed modules are those recommendSelection marked not selectable; any click on them is
		// reverted to unchecked.
		if (_viewer.getGrayed(moduleInfo)) {
			// a modules which is grayed can not be selected
			moduleInfo.setSelection(false);
			_viewer.setChecked(moduleInfo, false);
		}
		else {
			// During or after an update a click is undone by restoring the stored selection, so
			// the selection of the module list handed to the update executor does not change.
			if(_fwUpdateInProgress || _fwUpdateHasFinished) {
				
				boolean previousSelection = moduleInfo.getSelection();
				_viewer.setChecked(moduleInfo, previousSelection);
			}
			else {
				moduleInfo.setSelection(event.getChecked());
			}
		}
		
		// Before an update, Start is enabled only while at least one module is selected; Cancel
		// stays enabled.
		if( (!_fwUpdateInProgress) && ( !_fwUpdateHasFinished) ) {
	        boolean enabled = (UpdateUtils.getNumberOfSelectedModules(_moduleInfoList) >= 1);
	        enableButtons(enabled, true);
		}
	}

	
	/**
	 * Returns true when the user declines the do-not-interrupt warning; when warning requests are
	 * to be omitted, it returns false without asking and only logs the message.
	 */
	private boolean isCanceledBeforeNotInterruptablePhase() {
		
		boolean result = false;
        
		String message = UpdateUiPlugin.getDefault().getResourceString(UpdateUiResourceKeys.DO_NOT_INTERRUPT);
		if(AuthorizationUtils.isOmittingWarningRequestsInEM() == false) {
	        	        	
			result = !UserInteractionDialog.questionOkCancel(
					CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.DEFAULT_CONFIRMATION_DIALOG_TITLE),
					message);
		}
		else {
			
			LOGGER.info(".isCanceledBeforeNotInterruptablePhase: " + 
					"Omitting question dialog: " + message);
		}
        
		return result;
	}
	
	
    /**
     * Selects and checks all selectable modules that require firmware update. Modules which are not selectable are grayed.
     * Degrade modules and modules which do not support firmware update are not selected.
     */
	private void recommendSelection() {

		// Nothing to recommend until the prepare executor has delivered the module list.
		if(_moduleInfoList == null) {
			return;
		}
		
		if(_viewer != null) {

			// Each module is first reset to unchecked; a module that is not selectable is grayed,
			// and a selectable one is checked only if it is not a degrade network module, supports
			// firmware update and has an update recommended.
			for (ModuleInfo module : _moduleInfoList) {
				module.setSelection(false);
				_viewer.setChecked(module, false);
				
				if (!UpdateUtils.isSelectable(module)) {
					// module is not selectable
					_viewer.setGrayed(module, true);
				}
				else if (!module.isDegradeNetworkModule() && // do not select degrade module
						!module.isModuleFirmwareUpdateNotSupported() &&
						UpdateUtils.isUpdateRecommended(module)) {
					// select those modules which should get updated
					module.setSelection(true);
					_viewer.setChecked(module, true);
				}
			}
		}
		
        // Runs even without a viewer, so the Start button still follows the number of selected
        // modules.
        boolean enabled = (UpdateUtils.getNumberOfSelectedModules(_moduleInfoList) >= 1);
        enableButtons(enabled, true);
	}

	
	private void setBusyCursor(boolean active) {

		if(CoreUIUtils.isWidgetAvailable(getShell())) {

			// The flag is also read by the Cancel button's mouse listener, which swaps the cursor
			// while the pointer is over the button.
			_busyCursorActive = active;
			if(active == true) {
				// A new wait cursor is created on each activation and disposed when the busy state
				// ends.
				_busyCursor = new Cursor(getShell().getDisplay(), SWT.CURSOR_WAIT);
				getShell().setCursor(_busyCursor);
			}
			else if(isWidgetAvailable(_busyCursor)){
				// The default cursor is restored before the wait cursor is disposed.
				getShell().setCursor(null);
				_busyCursor.dispose();
			}
		}
	}

	
	private void setModuleUpdateState(int hwFamily, int hwType, int comAddress, 
			int parentComAddress, UpdateState state) {
		
		if(LOGGER.isDebugEnabled()) {
			LOGGER.debug(".setModuleUpdateState(" + hwFamily + ", " + hwType + ", " + 
					comAddress + ", '" + state + "')"  + 
					(_hasDialogClosed ? " - ignored because dialog is closed" : ""));
		}
		
		// Late reports after the dialog has closed are dropped without touching the model.
		if (_hasDialogClosed) {
			return;
		}
		
		// First matches family, type, address and parent address; the fallback matches without the
		// hardware type, so a report whose type differs can still find its module.
		ModuleInfo moduleInfo = UpdateUtils.getModuleInfo(_moduleInfoList, hwFamily, 
				hwType, comAddress, parentComAddress);
		if (moduleInfo == null) {
			moduleInfo = UpdateUtils.getModuleInfo(_moduleInfoList, hwFamily, comAddress, parentComAddress);
			if (moduleInfo == null) {	
				LOGGER.warn(".setModuleUpdateState: no matching module info found.");
				return;
			}
		}
		// The model is updated on the calling thread; only the viewer refresh is posted to the
		// display thread.
		moduleInfo.setUpdateState(state);
    	Display.getDefault().asyncExec(new Runnable() {
    		
    		@Override
    		public void run() {
    			
    			// Checked again inside the runnable because the dialog may close between posting
    			// and running.
    			if( (_viewer != null) && (_hasDialogClosed == false)) {
					_viewer.refresh();
    			}
    		}
    	});
	}
	
	
	private void setUpdateState(UpdateState state, Throwable cause) {

		// Convenience form that shows an error dialog if the state is a failure.
		setUpdateState(state, cause, true);
	}
	
	
    /**
     * Display the current update state. In case the update was successful
     * an information dialog is displayed which also lists detected incompatibilities.
     *
	 * @param state update service state
	 * @param cause the cause of an abort, or null; its message is shown in the error dialog
	 * @param showErrorMessage if true: the error message is shown in a dialog; 
	 * 		if false: no error dialog is shown
     */
	private void setUpdateState(final UpdateState state, final Throwable cause, final boolean showErrorMessage) {

		if(LOGGER.isDebugEnabled()) {
			LOGGER.debug(".setUpdateState: '" + state + "' " + (cause == null ? "" : cause.getMessage()));
		}
		
		// All handling runs asynchronously on the display thread, so background callbacks can call
		// this safely.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {

				try {
					
					// The status label always shows the new state text first, whatever else
					// follows.
					showUpdateState(state.toString());
					
					// A terminated state or any cause ends the run: the in-progress flag is
					// cleared, the busy cursor removed, Cancel becomes Close and Start is
					// disabled.
					if (UpdateServiceStateListener.isTerminatedState(state) || (cause != null)) {
						_fwUpdateInProgress = false;
						setBusyCursor(false);
						setCancelButtonToClosing();
						enableButtons(false, true);
						
				        // After the dialog has closed, no result dialogs are opened.
				        if(_hasDialogClosed) {
				        	return;
				        }
						
						if (UpdateServiceStateListener.isSuccessState(state)) {
							// Marking the update finished locks firmware editing and check changes
							// in the table.
							_fwUpdateHasFinished = true;
							
							String message = getUpdateFinishedMessage(state);
					        UserInteractionDialog.openInformation(message);
					        
						} else if (UpdateServiceStateListener.isFailureState(state) || (cause != null)) {

							// The finishers pass false when their status carries an exception, so
							// that path shows no error dialog.
							if(showErrorMessage) {
								
								String message = getUpdateFailedMessage(state, cause);
								LOGGER.warn(".setUpdateState: Showing error dialog: " + message);
						        UserInteractionDialog.openError(message);
							}
						}
					} else if (UpdateServiceStateListener.isReadyForRunInBackground(state)) {
						// When the service reports it can run in the background, the Start button,
						// relabeled in start, is enabled and Cancel is disabled.
						enableButtons(true, false);
					}
	    		}
	    		catch (ToolBaseException e) {
	    			// Reached when getUpdateFinishedMessage fails; the dialog shows ABORTED,
	    			// restores the cursor and Close button and hands the exception to the central
	    			// handler.
	    			LOGGER.error(".setUpdateState: ", e);
	    			UpdateState updateState = UpdateServiceStateListener.UpdateState.ABORTED;
					
					showUpdateState(updateState.toString());
					setBusyCursor(false);
					setCancelButtonToClosing();
					ExceptionHandlerService.getInstance().handleException(e);
	    		}
			}
			
		    private void showUpdateState(String statusText) {
		    	
				// Skips the update when the label or shell is already disposed; the parent is laid
				// out again so the label fits the new text.
				if(CommissioningUiUtils.isWidgetsAvailable(new Widget[] {_statusTextField, getShell()})) {
					_statusTextField.setText(statusText);
					_statusTextField.getParent().layout();
				}
		    }
		});
	}
	
	
    /**
     * Update the SWT Table.
     */
	private void showModuleInfoList() {

		// A null or empty list disables Start and turns Cancel into Close, since there is nothing
		// to update.
		if ((_moduleInfoList != null) && (!_moduleInfoList.isEmpty())) {
			
			// The finisher may run late, so the viewer and its table must still exist.
			if ((_viewer != null) && CoreUIUtils.isWidgetAvailable(_viewer.getTable())) {
				
				// Input is set before recommendSelection because check states can only be set on
				// elements already in the viewer.
				_viewer.setInput(_moduleInfoList);
				recommendSelection(); // recommended selection of all modules that have to or may be updated
				// Repacks so the columns fit the loaded module texts.
				packColumns();
			}
		} else {
			// no modules available for firmware update
			enableButtons(false, true);
			setCancelButtonToClosing();
		}
	}
	
	
	private void packColumns() {
		
		for(int index = 0; index < tableColumns.size(); ++index) {

			// Packing the hidden hardware version column would make it visible again, so it is
			// skipped outside engineering mode.
			if(index == HW_VERSION_COLUMN_INX && (AuthorizationUtils.isInEngineeringMode() == false)) {
				continue;
			}
			
			TableColumn tableColumn = tableColumns.get(index);
			if(CoreUIUtils.isWidgetAvailable(tableColumn)) {
				tableColumn.pack();
			}
		}
	}
	

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("synthetic-access")
	@Override
	protected Control createDialogArea(Composite parent) {

		final Composite dlgArea = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		dlgArea.setLayout(gridLayout);
		dlgArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// add the areas of the Dialog
		addModuleTableArea(dlgArea);
		
		// Model Holder
		ModelHolder modelHolder = ModelHolder.getInstance();
		// Without a model holder, _site stays null and is passed to the executors as is.
		if(modelHolder != null) {
			_site = modelHolder.getSite();
		}

		// The wait cursor stays active until the prepare finisher runs.
		setBusyCursor(true);
		
		PostWorkRunnable prepareWorkFinisher = new PostWorkRunnable() {
			/* (non-Javadoc)
			 * @see com.siemens.fsp.turia.jobsfw.WorkFinisher#run(org.eclipse.core.runtime.IStatus)
			 */
			@Override
			public void run(IStatus status) {
				// Runs after the prepare executor ends; nothing is done if the dialog closed in
				// the meantime.
				if (_hasDialogClosed) {
					LOGGER.debug(".run: Dialog has been already closed.");
					return;
				}
				
				if (status != null && status.getException() != null) {
					// A failed preparation is reported as ABORTED with its cause but without an
					// error dialog.
					setUpdateState(UpdateState.ABORTED, status.getException(), false);
					return;
				}
				
				setBusyCursor(false);
				setCancelButtonToClosing();
				
				// The executor result is a collection whose first element is the module list.
				_moduleInfoList = UpdateUtils.getFirstObjectFromCollection(_prepareExecutor.getResult());
				showModuleInfoList();
	        }
		};
		
		// The state listener is passed in so states reported during preparation also reach the
		// dialog.
		_prepareExecutor = AbstractUpdateExecutorFactory.getFactory().getPrepareFwUpdateAdditionalCpus(
				_accessStationAdr, _hostID, updateStateListener, _site);
		
		// Preparation runs in the background, so the dialog area is returned without waiting for
		// the module list.
		_prepareWorker = asyncExecute(_prepareExecutor, prepareWorkFinisher);
		
		return dlgArea;
	}

	
	private BaseMonitoredWork asyncExecute(Executor executor, PostWorkRunnable updateWorkFinisher) {
		
		try {
			// Returns the started worker; on ExecutorException it reports ABORTED with an error
			// dialog and returns null, which callers must handle.
			return UIUtils.asyncPerformMonitoredExecutor(executor, updateWorkFinisher, true, true);
		} catch (ExecutorException e) {
			setUpdateState(UpdateState.ABORTED, e);
		}
		return null;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Control createButtonBar(Composite parent) {

		Composite buttonArea = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();

		// number of columns within the layout
		gridLayout.numColumns = BUTTON_GRID_NUM_COLUMNS;
		gridLayout.marginHeight = BUTTON_GRID_MARGIN_HEIGHT;
		gridLayout.marginWidth = BUTTON_GRID_MARGIN_WIDTH;
		buttonArea.setLayout(gridLayout);
		// The button area fills the width but keeps its natural height.
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);

		buttonArea.setLayoutData(data);
		
		// composite for text
		Composite statusTextArea = new Composite(buttonArea, SWT.NONE);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		statusTextArea.setLayout(gridLayout);
		statusTextArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		// Label that showUpdateState fills with the current state text.
		_statusTextField = new Label(parent, SWT.NONE);
		
		createButton(buttonArea, IDialogConstants.OK_ID, UpdateUiPlugin.getDefault().getResourceString(
				GlobalResourceKeys.BUTTON_START_RESOURCE_KEY), false);
		// Start stays disabled until at least one module is selected.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
		
		// Cancel is the default button and is enabled from the start, so the dialog can be left
		// during preparation.
		createButton(buttonArea, IDialogConstants.CANCEL_ID, UpdateUiPlugin.getDefault().getResourceString(
				GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY), true);
		getButton(IDialogConstants.CANCEL_ID).setEnabled(true);

		// While the busy cursor is active, entering the Cancel button disposes the wait cursor so
		// the button looks usable, and leaving it creates a new wait cursor.
		getButton(IDialogConstants.CANCEL_ID).addMouseTrackListener(new MouseTrackListener() {
			@SuppressWarnings("synthetic-access")
			@Override
			public void mouseHover(MouseEvent e) {
				// do nothing
			}

			@SuppressWarnings("synthetic-access")
			@Override
			public void mouseExit(MouseEvent e) {
				if(_busyCursorActive &&	(CoreUIUtils.isWidgetAvailable(getShell())==true)) {
					_busyCursor = new Cursor(getShell().getDisplay(), SWT.CURSOR_WAIT);
					getShell().setCursor(_busyCursor);
				}
			}

			@SuppressWarnings("synthetic-access")
			@Override
			public void mouseEnter(MouseEvent e) {
				if(_busyCursorActive &&	CommissioningUiUtils.isWidgetsAvailable(new Widget[] {getShell()}) && 
						isWidgetAvailable(_busyCursor)) {
					getShell().setCursor(null);
					_busyCursor.dispose();
				}
			}
		});
		return parent;
	}
	
	
	/**
	 * Treats a null cursor like a disposed one.
	 */
	private static boolean isWidgetAvailable(Cursor cursor) {

		if (cursor == null || cursor.isDisposed()) {
			return false;
		}

		return true;
	}
	
	
	private String getButtonText(int buttonId) {
		
		Button button = getButton(buttonId); 
		// Used only for log messages; a disposed button yields an empty string.
		return CoreUIUtils.isWidgetAvailable(button) ? button.getText() : "";
	}


    /**
     * Starts the update procedure, or closes the dialog if the update is already running.
     */
	@Override
	protected void okPressed() {
		
		LOGGER.debug(".okPressed: Button '" + getButtonText(IDialogConstants.OK_ID) + "'...");
		// Before the update this button means Start; during the update it has been relabeled to
		// run in background, and pressing it closes the dialog.
		if (!_fwUpdateInProgress)
			start();
		else
			close();
	}
	
	
	/**
	 * Executes the cancel handling.
	 */
	@Override
	protected void cancelPressed() {

		LOGGER.debug(".cancelPressed: Button '" + getButtonText(IDialogConstants.CANCEL_ID) + "'");
		// Aborts any pending host lookup before the default cancel handling closes the dialog.
		CommunicatorUiUtils.abortGetAllHosts();
		super.cancelPressed();
	}


	private void enableButtons(boolean startButtonState, boolean cancelButtonState) {
		
		Button okButton = getButton(IDialogConstants.OK_ID);
		Button cancelButton = getButton(IDialogConstants.CANCEL_ID);
		
		// Nothing is changed if either button is missing or disposed.
		if(CommissioningUiUtils.isWidgetsAvailable(new Widget[] {okButton, cancelButton})) {
			
			okButton.setEnabled(startButtonState);
			cancelButton.setEnabled(cancelButtonState);
			
			// Focus goes to Start if it is enabled, otherwise to Cancel if that is enabled.
			if(startButtonState) {
				okButton.setFocus();
			}
			else if(cancelButtonState) {
				cancelButton.setFocus();
			}
		}
	}
	
	
	private void setCancelButtonToClosing() {
		
		Button button = getButton(IDialogConstants.CANCEL_ID); 
		if( CoreUIUtils.isWidgetAvailable(button)) {
			
			// Once preparation or the update ends, Cancel is relabeled Close and becomes the
			// enabled, focused button.
			button.setText(UpdateUiPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_CLOSE_RESOURCE_KEY));
			button.setEnabled(true);
			button.setFocus();
		}
	}


    /**
     * Executes the update procedure after checking the station access rights.
     */
	private void start() {

		// Preconditions: the listener has not been released and the module list has been loaded;
		// otherwise Assert throws.
		Assert.isNotNull(updateStateListener);
		Assert.isNotNull(_moduleInfoList);
		
		// Start is disabled at once while the checks below run.
		enableButtons(false, true);
		
		HostAddress hostAddress = CommunicatorUiUtils.getHostAddress(_accessStationAdr, _hostID);
		// Without a host address no update starts: ABORTED is shown with an error dialog and the
		// in-progress flag stays false.
		if (hostAddress == null) {
			Throwable throwable = new UpdateServiceException(UpdateResourceKeys.ERROR_SCHEDULING_FIRMWARE_UPDATE);
			
			LOGGER.warn(".start: Could not get host address for access station " + _accessStationAdr + " and host id " + _hostID, 
					throwable);
			
			setUpdateState(UpdateState.ABORTED, throwable);
			
			return;
		}
		
		try {
			
			// the station user may have changed in the meantime, so check the access level again
			if( !CommunicatorUiUtils.checkAccessLevel(Arrays.asList(hostAddress))) {
				// Insufficient access closes the dialog like Cancel, without error.
				super.cancelPressed();
				return;
			}
		} catch (ExecutorException e) {
			LOGGER.error(".start: ", e);
			setUpdateState(UpdateState.ABORTED, e);
			return;
		}
		
		// Declining the warning closes the dialog like Cancel.
		if (isCanceledBeforeNotInterruptablePhase()) { // this is not an error - user has decided to not continue
			super.cancelPressed();
			return;
		}
    	// From here shell close requests are ignored, firmware edits are blocked and check clicks
    	// are reverted.
    	_fwUpdateInProgress = true;
    	
    	if (CoreUIUtils.isWidgetAvailable(getButton(IDialogConstants.OK_ID))) {
    		// The OK button becomes run in background; setButtonLayoutData recomputes its width
    		// for the new label before the whole dialog is laid out again.
    		getButton(IDialogConstants.OK_ID).setText(UpdateUiPlugin.getDefault().getResourceString(
    				GlobalResourceKeys.BUTTON_RUNINBACKGROUND_RESOURCE_KEY));
    		setButtonLayoutData(getButton(IDialogConstants.OK_ID));
    		getButtonBar().getParent().layout(true, true);
    	}

    	// Both buttons stay disabled until the service reports a ready-for-background or
    	// terminated state.
    	enableButtons(false, false);

    	PostWorkRunnable updateWorkFinisher = new PostWorkRunnable() {

			/* (non-Javadoc)
			 * @see com.siemens.fsp.turia.jobsfw.WorkFinisher#run(org.eclipse.core.runtime.IStatus)
			 */
			@Override
			public void run(IStatus status) {

				// A failed update is reported as ABORTED without an error dialog; otherwise the
				// cursor is restored and Cancel becomes Close.
				if (status != null && status.getException() != null) {
					setUpdateState(UpdateState.ABORTED, status.getException(), false);
				} else {
					setBusyCursor(false);
					setCancelButtonToClosing();
				}
	        }
		};

		// The update executor gets the host ID from the resolved address and the module list
		// holding the user's selections and firmware choices.
		Executor updateExecutor = AbstractUpdateExecutorFactory.getFactory().getFwUpdateAdditionalCpus(
				hostAddress.getHostID(), _moduleInfoList, updateStateListener, _site);
		
		_updateWorker = asyncExecute(updateExecutor, updateWorkFinisher);
		
		// The starting state is shown only if the worker started; otherwise asyncExecute has
		// already reported ABORTED.
		if (_updateWorker != null) {
	    	setUpdateState(UpdateState.FW_UPDATE_STARTING, null);
		}
	}


	@Override
	protected Point getMinimumSize() {

		return MIN_SIZE;
	}


	@Override
	protected String getExtendedCycleViewHandlerId() {

		// Returning null tells the base dialog there is no extended cycle view handler.
		return null; // extended cycle view is not supported
	}
	
	
	@Override
	protected String getDialogSettingsSectionId() {

		return FW_UPDATE_ADDITIONAL_CPUS_DIALOG_SETTING_ID;
	}


	/**
	 * Appends information about incompatible module firmware versions if any.
	 * 
	 * @param state update service state
	 * @return information about incompatible module firmware versions if any.
	 * @throws ToolBaseException if the compatibility information cannot be determined
	 */
	private String getUpdateFinishedMessage(UpdateState state) throws ToolBaseException {
		
		// The message starts with the state text and a blank line; each detected problem then adds
		// its text and a blank line, so one incompatibility gives state, blank, text, blank.
		StringBuilder message = new StringBuilder(state.toString() + NEW_LINE + NEW_LINE);
		
		// Compatibility is looked up from the firmware package name and station software version
		// taken from the module list.
		Version stationSwVersion = ModuleInfo.getStationSoftwareVersion(_moduleInfoList);
		String fwPackageName = ModuleInfo.getFwPackageName(_moduleInfoList);
        Compatibility compatibility = UpdateUtils.getCompatibility(fwPackageName, stationSwVersion);
        
		if (UpdateUtils.checkModuleHardwareVersionCompatibility(compatibility, _moduleInfoList)) {

			append(message, UpdateUiResourceKeys.INCOMPATIBLE_HW_VERSIONS);
		}
		
		if (UpdateUtils.checkModuleHardwareTypeCompatibility(compatibility, _moduleInfoList)) {

			append(message, UpdateUiResourceKeys.INCOMPATIBLE_HW_TYPES);
		}
		
		if (UpdateUtils.checkModuleFirmwareCompatiblity(compatibility, _moduleInfoList)) {

			append(message, UpdateUiResourceKeys.INCOMPATIBLE_FW_VERSIONS);
		}
		
		if (UpdateUtils.recommendDegradeNetworkModuleUpdate(_moduleInfoList)) {

			append(message, UpdateUiResourceKeys.INCOMPATIBLE_DEGRADE_NETWORK_MODULE_FW_VERSION);
		}
		
		if (UpdateUtils.checkInvalidModuleRevisionInformation(compatibility, _moduleInfoList)) {
			
			append(message, UpdateUiResourceKeys.INCOMPLETE_REVISION_INFO);
		}
		
		return message.toString();
	}
	
	
	private static void append(StringBuilder stringBuilder, String resourceKey) {
		
		// Appends the resource text followed by two line separators.
		stringBuilder.append(UpdateUiPlugin.getDefault().getResourceString(resourceKey));
		stringBuilder.append(NEW_LINE);
		stringBuilder.append(NEW_LINE);
	}
	
	
	/**
	 * Returns information about failed module update if any.
	 * 
	 * @param state update service state
	 * @param cause update failure exception
	 * @return information about failed module update if any.
	 */
	private static String getUpdateFailedMessage(UpdateState state, Throwable cause) {
		
		// The cause's localized message is preferred; the state text is used when there is no
		// cause or the cause has no message.
		if((cause != null) && (cause.getLocalizedMessage() != null)) {
			
			return cause.getLocalizedMessage();
		}
		else {
			return state.toString();
		}
	}
}
