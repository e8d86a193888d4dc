/*
 * Wizard page that lists the stations of the open master site and the merge site in one table and
 * proposes a non-conflicting new address for each merge-site station. refresh() starts a
 * background job: the merge site is loaded on the UI thread, rows are built from both sites'
 * sorted stations, and the finished rows are handed back to the UI thread, where they become the
 * viewer input and the result page content. A text editor over the new-address cell lets the user
 * change addresses of merge-site rows only. After each accepted edit, conflict flags are
 * recomputed, and Finish stays enabled only while all new addresses are pairwise distinct. The
 * page never enables Next, and a check box records whether network reconfiguration is wanted.
 */
package com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.security.services.LRCServerAuthentification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;
import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIPlugin;
import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIResourceKeys;
import com.siemens.fsp.f20.fu20.sitemerge.utils.ReaddressingInfo;
import com.siemens.fsp.f20.fu20.sitemerge.utils.SiteMergeUtils;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This class provides the read addressing page.
 * It is showing the componented of the two sites.
 * New address for the station can be entered.
 * Before confirming the new entered address will be checked for the correction of the input (no duplication,...). 
 * 
 */
public class SMReaddressingPage extends SiteMergeMainPage {

	/**
	 * Column widths in pixels; the old-address and new-address columns share the same width.
	 */
	private static final int KEY_STATION_ADDRESS_COL_WITH = 100;
	private static final int KEY_SITE_INDICATOR_COL_WIDTH = 200;
	private static final int KEY_STATIONS_COL_WIDTH = 200;

	/**
	 * Placeholder key in the title resource string, filled with the product id in createControl.
	 */
	private static final String APPLICATION_NAME = "APPLICATION_NAME";
	private static final String EMPTY_STRING = "";

	private static final int DEFAULT_TABLE_STYLE = 32770;

	// inner class constants
	protected static final int WORKED_ENTRIES = 1;
	// array with column configurations
	private ArrayList<SiteMergeTableColumnDescriptor> columnDescriptors = new ArrayList<SiteMergeTableColumnDescriptor>();
	// the table that will be filled in the table viewer
	private Table _table = null;
	// table viewer
	private TableViewer _tableViewer;
	// list with all station addresses
	private List<Integer> _stationsAddresses;
	// list with all station readdressing info
	private final List<ReaddressingInfo> _allStationsReaddressingInfo = new ArrayList<ReaddressingInfo>();
	// check box to state whether network reconfiguration is required
	private Button _rNButton;
	// index of the table column where editing is allowed
	protected static final int EDITABLE_COLUMN_INDEX = 3;
	// given table cursor
	private TableCursor _tableCursor;
	// given listener of the table mouse
	private Listener _tableMouseListener;
	// given listener of the table key
	private KeyListener _tableKeyListener;
	// user text editing component
	private TableEditor _tableTextEditor;
	
	public TableCursor getTableCursor() {
		return _tableCursor;
	}
	
	/**
	 * Returns the viewer built by initTableViewer, which is null before createControl runs.
	 */
	public TableViewer getViewer() {
		return this._tableViewer;
	}
	public SMReaddressingPage() {
		super("");
	}

	/**
	 * Instantiates a new site merge readdressing page.
	 * 
	 * @param pageName
	 *            the page name
	 * @param title
	 *            the title
	 * @param titleImage
	 *            the title image
	 */
	public SMReaddressingPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Creates the main page for readdressing.
	 * 
	 * @param parent
	 *            the parent, normally the wizard itself
	 */
	@Override
	public void createControl(Composite parent) {
		// Cleared first so that a repeated createControl call does not append a second set of
		// columns; the order here must match the column properties set in initTableViewer, and
		// index 3 (EDITABLE_COLUMN_INDEX) is the new-address column.
		columnDescriptors.clear();
		columnDescriptors.add(new SiteMergeTableColumnDescriptor(SWT.CENTER, true, KEY_STATIONS_COL_WIDTH,
				"stations.id"));
		columnDescriptors.add(new SiteMergeTableColumnDescriptor(SWT.CENTER, true, KEY_SITE_INDICATOR_COL_WIDTH,
				"siteindicator.id"));
		columnDescriptors.add(new SiteMergeTableColumnDescriptor(SWT.CENTER, true, KEY_STATION_ADDRESS_COL_WITH,
				"stationoldaddress.id"));
		columnDescriptors.add(new SiteMergeTableColumnDescriptor(SWT.CENTER, true, KEY_STATION_ADDRESS_COL_WITH,
				"stationnewaddress.id"));

		Map<String, String> properties = new HashMap<String, String>();
		properties.put(APPLICATION_NAME, CommonUtils.getProductId());
		this.setTitle(SiteMergeUIPlugin.getDefault().getResourceString(SiteMergeUIResourceKeys.KEY_WIZARD_SMREADDRESSINGPAGE_TITLE,
				properties));
		this.setDescription(SiteMergeUIPlugin.getDefault().getResourceString(
				SiteMergeUIResourceKeys.KEY_WIZARD_SMREADDRESSINGPAGE_DESCRIPTION));
		// The composite uses a default grid layout and holds the table with the check box below
		// it, because the table is created first.
		Composite composite = new Composite(parent, 4);
		GridLayoutFactory.swtDefaults().applyTo(composite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(composite);

		initTableViewer(composite);
		// initialize the state of the check box
		_rNButton = new Button(composite, SWT.CHECK);
		_rNButton.setText(SiteMergeUIPlugin.getDefault().getResourceString(
				SiteMergeUIResourceKeys.KEY_WIZARD_SMREADDRESSINGPAGE_RECONFIGURENETWORKBUTTONTEXT));
		_rNButton.setToolTipText(SiteMergeUIPlugin.getDefault().getResourceString(
				SiteMergeUIResourceKeys.KEY_WIZARD_SMREADDRESSINGPAGE_RECONFIGURENETWORKBUTTONTOOLTIPTEXT));
		// Network reconfiguration is preselected; doNetworkReconfiguration reads this state later.
		_rNButton.setSelection(true);

		setControl(composite);
		// The preferred size is computed once the control is set and is stored as the grid data's
		// minimum size, so the wizard layout cannot shrink the page below its content.
		final Point size = composite.computeSize(-1, -1);
		composite.setSize(size);
		GridData gridData = (GridData) composite.getLayoutData();
		GridDataFactory.createFrom(gridData).minSize(size.x, size.y).applyTo(composite);

	}

	/**
	 * Does network reconfiguration.
	 * 
	 * @return true, if network reconfiguration is required
	 */
	public boolean doNetworkReconfiguration() {
		// Valid only after createControl, because the button does not exist before then.
		return (_rNButton.getSelection());
	}

	/**
	 * Method to initialize the table.
	 * 
	 * @param composite
	 */
	private void initTableViewer(Composite composite) {
		// Create table viewer and set content provider
		_tableViewer = new TableViewer(composite, DEFAULT_TABLE_STYLE);
		// The page itself is the first input; refresh later switches the input to the list of
		// readdressing rows.
		getViewer().setContentProvider(new SMTableContentProvider());
		getViewer().setLabelProvider(new SMTableLabelProvider(this.columnDescriptors, false));
		getViewer().setInput(this);
		
		if ((!columnDescriptors.isEmpty())) {
			// Get Table object and set visualisation parameters:
			// header visible and lines visible
			_table = _tableViewer.getTable();
			_table.setHeaderVisible(true);
			_table.setLinesVisible(true);
			GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_table);
			// Column property order matches the descriptor order added in createControl.
			getViewer()
					.setColumnProperties(
							new String[] { "stations.id", "siteindicator.id", "stationoldaddress.id",
									"stationnewaddress.id" });
			TableColumn tableColumn = null;
			for (int index = 0; index < columnDescriptors.size(); index++) {
				// defines column align and column width and set the header text
				tableColumn = new TableColumn(_table, columnDescriptors.get(index).getAlignment());
				tableColumn.setText(this.columnDescriptors.get(index).getTitle());
				tableColumn.setWidth(columnDescriptors.get(index).getWidth());
			}
		}

		// The one shared TableEditor positions each new text field over a cell and stretches it to
		// the cell width.
		_tableTextEditor = new TableEditor(_table);
		_tableTextEditor.horizontalAlignment = SWT.LEFT;
		_tableTextEditor.grabHorizontal = true;
		// Mouse clicks and typed letters or digits are the two ways to open the address editor.
		_table.addListener(SWT.MouseDown, getTableMouseListener());		
		_table.addKeyListener(getTableKeyListener());
		
		composite.layout();
	}
	
	/**
	 * Gets the key listener from table
	 * 
	 * @return the listener for the key from table
	 */
	private KeyListener getTableKeyListener() {
		// Created lazily on first use and cached, so the same instance is returned on every call.
		if (_tableKeyListener == null) {
			_tableKeyListener = new KeyAdapter() {				
				public void keyPressed(final KeyEvent e) {
					// Only letters and digits start editing, so arrow and other keys keep their
					// normal table navigation.
					if(Character.isLetterOrDigit(e.character)) {
						int selectedIndex = _tableViewer.getTable().getSelectionIndex();
						if(selectedIndex != -1) {
							// The table row index is used directly as the list index, which relies
							// on the rows being shown in list order.
							ReaddressingInfo readdressingInfo = _allStationsReaddressingInfo.get(selectedIndex);
							// Rows from the primary site keep their addresses and cannot be
							// edited.
							if(!readdressingInfo.isFromPrimarySite()) {
								TableItem item = _tableViewer.getTable().getItem(selectedIndex);
								// The row's info is attached to the item before the editor opens,
								// because saveValue reads it back from item.getData().
								item.setData(readdressingInfo);
								Text editor = createTextEditor(item);
								// The editor starts with the typed character and the caret after
								// it, so pressing 7 yields "7" and typing continues.
								editor.setText(""+ e.character);
								editor.setSelection(editor.getText().length());
							}
						}
					}
				}
			};
		}
		return _tableKeyListener;
	}
	
	/**
	 * Gets the mouse listener from table
	 * 
	 * @return the listener for the mouse from table
	 */
	private Listener getTableMouseListener() {
		if (_tableMouseListener == null) {
			_tableMouseListener = new Listener() {
				public void handleEvent(final Event event) {
					// Calculate which cell was selected
					Rectangle clientArea = _tableViewer.getTable().getClientArea();
					Point pt = new Point(event.x, event.y);
					int index = _tableViewer.getTable().getTopIndex();
					while (index < _tableViewer.getTable().getItemCount()) {
						boolean visible = false;
						final TableItem item = _tableViewer.getTable().getItem(index);
						ReaddressingInfo selectedReaddressingInfo = _allStationsReaddressingInfo.get(index);
						item.setData(selectedReaddressingInfo);
						// The hit test uses only the bounds of the editable new-address cell.
						Rectangle rect = item.getBounds(SMReaddressingPage.EDITABLE_COLUMN_INDEX);
						// The editor is prefilled with the current new address, fully selected, so
						// typing replaces it.
						if (rect.contains(pt) && !(((ReaddressingInfo) item.getData()).isFromPrimarySite())) {
							Text editor = createTextEditor(item);
							editor.setText(selectedReaddressingInfo.getNewStationAddress().toString());
							editor.setSelection(0, editor.getText().length());
						}
						// The visible flag is reset for each row, so the scan stops at the first
						// row whose new-address cell lies outside the client area; only on-screen
						// rows are tested.
						if (!visible && rect.intersects(clientArea)) {
							visible = true;
						}
						if (!visible) {
							return;
						}
						index++;
					}
				}
			};
		}
		return _tableMouseListener;
	}	

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	@Override
	public boolean isPageComplete() {
		// The list is empty while the background job is still running, or when the merge site
		// could not be loaded.
		if (_allStationsReaddressingInfo.isEmpty() == true) {
			return false;
		}

		// Each pair of rows is compared once; for example, new addresses 1, 2, 1 make the page
		// incomplete.
		boolean result = true;
		ReaddressingInfo[] readdressingInfos = _allStationsReaddressingInfo
				.toArray(new ReaddressingInfo[_allStationsReaddressingInfo.size()]);
		for (int i = 0; i < readdressingInfos.length; i++) {
			ReaddressingInfo readdressingInfo = readdressingInfos[i];
			for (int j = i + 1; j < readdressingInfos.length; j++) {
				ReaddressingInfo otherReaddressingInfo = readdressingInfos[j];
				if (readdressingInfo.getNewStationAddress().intValue() == 
					otherReaddressingInfo.getNewStationAddress().intValue()) {
					result = false;
					break;
				}
			}

			if (!result) {
				break;
			}
		}

		return result;
	}

	/**
	 * Updates the wizard buttons and refreshes the readdressing data when not stepping back.
	 * 
	 * @return always false
	 */
	public boolean canFlipToNextPage() {
		// Each call disables the buttons, recalculates when moving forward, and re-enables Cancel;
		// returning false means Next is never offered from this page.
		if (((SiteMergeWizard) this.getWizard()).getSMShareControl() != null) {
			((SiteMergeWizard) this.getWizard()).getSMShareControl().setButtonsDisabled();
		}

		// When coming back from a later page, the table and its edits are left as they are.
		if (!((SiteMergeWizard) this.getWizard()).getSMShareControl().isBackStep()) {
			((SiteMergeWizard) this.getWizard()).getSMShareControl().setFinishButtonEnablement(false);
			this.refresh();
		}

		if (((SiteMergeWizard) this.getWizard()).getSMShareControl() != null) {
			((SiteMergeWizard) this.getWizard()).getSMShareControl().setCancelButtonEnabled();
		}

		return false;
	}

	/**
	 * Make the refresh of the readdressing table data.
	 * 
	 */
	public void refresh() {
		// The site paths are copied from the previous page, which must be a SiteMergeMainPage for
		// these casts to succeed.
		this.setMasterSiteFullPath(((SiteMergeMainPage)this.getPreviousPage()).getMasterSiteFullPath());
		this.setMergeSiteFullPath(((SiteMergeMainPage)this.getPreviousPage()).getMergeSiteFullPath());
		this.setResultSiteFullPath(((SiteMergeMainPage)this.getPreviousPage()).getResultSiteFullPath());
		// recalculate readdressing info only when the recalculate flag is set
		if (((SiteMergeWizard) this.getWizard()).getSMShareControl().isRecalculateAddressesFlag()) {
			// The table is emptied at once, and it stays empty until the job's rows are posted
			// back.
			_allStationsReaddressingInfo.clear();
			getViewer().refresh();
			// The background work fills its own list; the rows are handed over on the UI thread.
			final List<ReaddressingInfo> calculatedReaddressingInfo = new ArrayList<ReaddressingInfo>();
			// Collects every address assigned so far, first the primary originals and then each
			// proposed merge-site address, so getNewStationAddress can avoid all of them.
			_stationsAddresses = new ArrayList<Integer>();
			BaseMonitoredWork monitoredWork = new BaseMonitoredWork(
					SiteMergeUIPlugin.getDefault().getResourceString(
							SiteMergeUIResourceKeys.KEY_SITEMERGE_SMREADDRESSINGPAGE_READDRESSING_TASKNAME),
					SiteMergeUIPlugin.getDefault().getResourceString(
							SiteMergeUIResourceKeys.KEY_SITEMERGE_SMREADDRESSINGPAGE_READDRESSING_TASKDESCRIPTION)) {
				@Override
				protected IStatus work() {
					// The wizard's cancel state is checked between steps, and the job is cancelled
					// when it is set.
					if (((SiteMergeWizard) getWizard()).getSMShareControl().isCanceled()) {
						this.cancel();
					}
					Site secondarySite = null;
					// The site name shown in the rows is the last piece of the master path after
					// splitting it on the doubled separator regex.
					String[] splitedPath = getMasterSiteFullPath().split(File.separator + File.separator); 
					String siteName =  splitedPath[splitedPath.length -1];
					ReaddressingInfo readdressingInfo = null;
					final ModelHolder modelHolder = ModelHolder.getInstance();
					// Primary stations come from the site currently held by ModelHolder; they are
					// copied into a new list before sorting.
					List<ConfigElement> stationsOfPrimarySite = new ArrayList<ConfigElement>(
							SiteElementUtils.getStations(modelHolder.getSite().getRootElement()));
					Collections.sort(stationsOfPrimarySite, SiteMergeUtils.PANEL_COMPARATOR);
					final List<Site> secondarySiteList = new ArrayList<Site>();
					// The load runs synchronously on the UI thread because it needs the active
					// workbench window, which is only available there; the list carries the loaded
					// site out of the Runnable.
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							JobService.wantTicks(2);
							IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
							Assert.isNotNull(window);
							JobService.setSubTaskName(SiteMergeUIPlugin.getDefault().getResourceString(
									SiteMergeUIResourceKeys.KEY_SITEMERGE_SMREADDRESSINGPAGE_SUBTASKNAME_LOADSECSITE));
							try {
								secondarySiteList.add(SiteMergeUtils.getInstance().loadSite(
										new File(getMergeSiteFullPath()),
										new LRCServerAuthentification(window)));
							} catch (ExecutorException e) {
								// A failed load is reported through the handler, and the list
								// stays empty, so no rows are built.
								ExceptionHandlerService.getInstance().handleException(e);
							}
						}
					});

					if (((SiteMergeWizard) getWizard()).getSMShareControl().isCanceled()) {
						this.cancel();
					}
					// Rows are built only when a merge site was actually loaded.
					if (!secondarySiteList.isEmpty() && secondarySiteList.toArray()[0] != null) {
						JobService.wantTicks(WORKED_ENTRIES);
						JobService
								.startSubWork(
										WORKED_ENTRIES,
										SiteMergeUIPlugin
												.getDefault()
												.getResourceString(
														SiteMergeUIResourceKeys.KEY_SITEMERGE_SMREADDRESSINGPAGE_SUBTASKNAME_CREATETABLEINFO));
						try {
							// get stations of slave site
							secondarySite = (Site) secondarySiteList.toArray()[0];
							List<ConfigElement> stationsOfSecondarySite = new ArrayList<ConfigElement>(
									SiteElementUtils.getStations(secondarySite.getRootElement()));
							Collections.sort(stationsOfSecondarySite, SiteMergeUtils.PANEL_COMPARATOR);
							// One tick is requested per station of both sites, matching the single
							// tick worked for each row below.
							JobService.wantTicks(stationsOfPrimarySite.size() + stationsOfSecondarySite.size());

							if (((SiteMergeWizard) getWizard()).getSMShareControl().isCanceled()) {
								this.cancel();
							}
							PresentationModelUtils pModelUtils = modelHolder.getPresentationModelUtils();
							// fill info about stations of the master site
							for (ConfigElement station : stationsOfPrimarySite) {
								JobService.worked(WORKED_ENTRIES);
								// Primary rows use the station's own address as both old and new
								// address, are flagged as primary, and carry the largest address
								// the constraints allow.
								readdressingInfo = new ReaddressingInfo(station, siteName, pModelUtils
										.getElementExtendedText(station),
										(Integer) station.get("address"),
										(Integer) station.get("address"), true, getMaxAllowedAddress(station));
								// Primary addresses are recorded before any merge-site station is
								// processed, so the merge stations are readdressed around them.
								_stationsAddresses.add(readdressingInfo.getStationAddress());
								calculatedReaddressingInfo.add(readdressingInfo);
								if (((SiteMergeWizard) getWizard()).getSMShareControl().isCanceled()) {
									break;
								}
							}
							if (((SiteMergeWizard) getWizard()).getSMShareControl().isCanceled()) {
								this.cancel();
							}
							int maxStationsNumber = 0;
							// fill info about stations of the slave site
							splitedPath = getMergeSiteFullPath().split(File.separator + File.separator); 
							// Merge-site rows are labelled with the last piece of the merge path.
							siteName =  splitedPath[splitedPath.length -1];
							for (ConfigElement station : stationsOfSecondarySite) {								
								JobService.worked(WORKED_ENTRIES);
								// The maximum is computed per station because the allowed
								// addresses depend on the element type.
								maxStationsNumber = getMaxAllowedAddress(station);
								readdressingInfo = new ReaddressingInfo(station, siteName, pModelUtils
										.getElementExtendedText(station),
										(Integer) station.get("address"), getNewStationAddress(
												_stationsAddresses, (Integer) station.get("address"), 
												maxStationsNumber), false, maxStationsNumber);
								// The proposed address, not the old one, is recorded, so later
								// merge-site stations avoid it as well.
								_stationsAddresses.add(readdressingInfo.getNewStationAddress());
								calculatedReaddressingInfo.add(readdressingInfo);
								if (((SiteMergeWizard) getWizard()).getSMShareControl().isCanceled()) {
									break;
								}
							}

							if (((SiteMergeWizard) getWizard()).getSMShareControl().isCanceled()) {
								this.cancel();
							}
						} finally {
							// It is important to close the site which was opened
							// to
							// prevent resources leak...
							if (secondarySite != null) {
								// The finally block closes the loaded merge site and finishes the
								// sub work even if building the rows throws.
								SiteMergeUtils.getInstance().closeSite(secondarySite);
							}
							secondarySiteList.clear();
							JobService.finishSubWork();
						}
					}
					// OK is returned even after a cancel or a failed load; the finish listener
					// decides by checking the cancel flag.
					return Status.OK_STATUS;
				}
			};
			monitoredWork.addFinishListener(new WorkFinishListener() {				
				public void workFinished(Work work) {					
					// The rows are handed over inside an asyncExec so that the list and widgets
					// are touched only on the UI thread.
					PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
						public void run() {
							// Nothing is applied if the wizard is gone or was cancelled, which
							// leaves the recalculate flag set.
							if ((getWizard() != null)
									&& !((SiteMergeWizard) getWizard()).getSMShareControl().isCanceled()) {
								_allStationsReaddressingInfo.addAll(calculatedReaddressingInfo);
								getViewer().setInput(_allStationsReaddressingInfo);
								// The result page receives the same list instance that this page
								// shows and edits.
								setTableContentForResultPage(_allStationsReaddressingInfo);
								((SiteMergeWizard) getWizard()).getSMShareControl().setRecalculateAddressesFlag(false);
								getViewer().refresh();
								((SiteMergeWizard) getWizard()).getSMShareControl().setFinishButtonEnablement(
										isPageComplete());
								((SiteMergeWizard) getWizard()).getSMShareControl()
										.setBackButtonEnablement(true);
								((SiteMergeWizard) getWizard()).getSMShareControl().setCancelButtonEnabled();								
							}
						}
					});
				}
			});
			// The job starts asynchronously, so refresh returns before any rows exist.
			JobService.startMonitoredWork(monitoredWork);
		}
		((SiteMergeWizard) this.getWizard()).getSMShareControl().setFinishButtonEnablement(
				this.isPageComplete());
	}

	/**
	 * Returns the largest allowed panel address for the station's element type; for example,
	 * allowed addresses 1 to 64 give 64, and an empty collection gives 0.
	 */
	private int getMaxAllowedAddress(ConfigElement station) {
		int result = 0;
		Collection<Integer> allowedPanelAddress = ModelHolder.getInstance().getSite().getConstraints().
				getConstraintsValueProvider().getAllowedPanelAddresses(station.getElementType());
		Iterator<Integer> iterator = allowedPanelAddress.iterator();
		Integer address;
		while (iterator.hasNext()) {
			address = iterator.next();
			result = (result < address) ? address : result;
		}	
		return result;
	}

	/**
	 * Keeps the old address when no station uses it yet; otherwise it takes the highest used
	 * address plus one. For example, used [1, 2, 5] with old address 2 and maximum 8 gives 6; with
	 * maximum 5 it gives the lowest free address, 3.
	 */
	private Integer getNewStationAddress(List<Integer> stationsAddresses, Integer oldAddress, int maxStationsNumber) {
		Integer newAddress = 0;
		if (stationsAddresses.contains(oldAddress)) {
			for (Integer integer : stationsAddresses) {
				if (newAddress < integer) {
					newAddress = integer;
				}
			}
			newAddress++;
			// If every address from 1 to the maximum is taken, the result stays at the maximum
			// plus one.
			if(newAddress > maxStationsNumber) {
				// reuse the lowest free address when the maximum is exceeded
				for (int i = 1; i <= maxStationsNumber; i++) {
					if(!stationsAddresses.contains(i)) {
						newAddress = i;
						break;
					}
				}
			}
		} else {
			newAddress = oldAddress;
		}		
		return newAddress;
	}
	

	/**
	 * 
	 * This method initializes the user input text field.
	 * 
	 */
	protected Text createTextEditor(final TableItem item) {
		// The editor is a child of the table and is disposed when editing ends.
		final Text text = new Text(_tableViewer.getTable(), SWT.NONE);
		final Listener textListener = new Listener() {

			public void handleEvent(final Event e) {
				switch (e.type) {
				case SWT.FocusOut:
					// Losing focus saves the value and closes the editor.
					saveValue(item.getText(SMReaddressingPage.EDITABLE_COLUMN_INDEX), text);
					text.dispose();
					break;
				case SWT.Traverse:
					switch (e.detail) {
					case SWT.TRAVERSE_RETURN:
						// Return saves and then falls through to close; Escape only closes;
						// doit=false stops the traversal from going any further.
						saveValue(item.getText(SMReaddressingPage.EDITABLE_COLUMN_INDEX), text);
						// FALL THROUGH
					case SWT.TRAVERSE_ESCAPE:
						text.dispose();
						e.doit = false;
						break;
					default:
						break;
					}
					break;
				default:
					break;
				}
			}

			private void saveValue(final String oldText, final Text txt) {
				// The trimmed input is compared with the current text of the new-address cell, so
				// an unchanged value does nothing.
				String newText = txt.getText().trim();
				if ((oldText != null) && !oldText.equals(newText)) {
					try {
						ReaddressingInfo info = (ReaddressingInfo) item.getData();
						// Non-numeric input throws and is ignored, as is a value outside 1 to the
						// row's maximum; with a maximum of 32, an entry of 40 is dropped.
						Integer valueInt = Integer.valueOf(newText);
						if(valueInt > 0 && valueInt <= info.getMaxPanelAddress()) {
							// Removing and re-inserting at the same index keeps the row in place
							// while its address changes.
							int row = _allStationsReaddressingInfo.indexOf(info);
							_allStationsReaddressingInfo.remove(row);
							info.setNewStationAddress(valueInt);
							_allStationsReaddressingInfo.add(row, info);
							// update address conflict
							updateAddressConflicts();
							setTableContentForResultPage(_allStationsReaddressingInfo);
							_tableViewer.refresh();
							((SiteMergeWizard) getWizard()).getSMShareControl().
									setFinishButtonEnablement(isPageComplete());
						}
					} catch (NumberFormatException e) {
						// accept
					}
				}
			}
			private void updateAddressConflicts() {
				// All flags are cleared first so that conflicts the edit resolved lose their mark.
				for (int i = 0; i < _allStationsReaddressingInfo.size(); i++) {
					_allStationsReaddressingInfo.get(i).setAddressConflict(false);
				}
				
				// Every pair with equal new addresses is flagged on both sides; for example,
				// addresses 3, 5, 3 flag rows 0 and 2.
				for (int i = 0; i < _allStationsReaddressingInfo.size(); i++) {
					ReaddressingInfo readdressingInfo = _allStationsReaddressingInfo.get(i);
					for (int j = i + 1; j < _allStationsReaddressingInfo.size(); j++) {
						ReaddressingInfo otherReaddressingInfo = _allStationsReaddressingInfo.get(j);
						if (readdressingInfo.getNewStationAddress().intValue() == 
							otherReaddressingInfo.getNewStationAddress().intValue()) {
							readdressingInfo.setAddressConflict(true);
							otherReaddressingInfo.setAddressConflict(true);
						}
					}
				}
			}
		};
		// The listener handles only focus loss and traversal keys; other input goes straight into
		// the text field.
		text.addListener(SWT.FocusOut, textListener);
		text.addListener(SWT.Traverse, textListener);
		// The editor is placed over the new-address cell of the given item and takes focus with
		// its text fully selected.
		_tableTextEditor.setEditor(text, item, SMReaddressingPage.EDITABLE_COLUMN_INDEX);
		text.selectAll();
		text.setFocus();
		return text;
	}
}
