/*
 * Wizard page that runs the site merge prechecks for the chosen sites and shows one table row per
 * check: the check name, the value found in each site, and the result. createControl builds a
 * four-column table labelled by SMPrecheckLabelProvider. On each forward call of
 * canFlipToNextPage, refresh copies the site paths from the previous page, renames the site column
 * headers and starts the precheck as monitored work. When that work finishes, the table and the
 * wizard buttons are updated on the display thread. The update goes through the shared control on
 * SiteMergeWizard, which also holds the cancel state.
 */
package com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.security.services.LRCServerAuthentification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.sitemerge.executors.Cancelable;
import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIPlugin;
import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIResourceKeys;
import com.siemens.fsp.f20.fu20.sitemerge.utils.PreChecksLineInfo;
import com.siemens.fsp.f20.fu20.sitemerge.utils.SiteMergeUtils;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * implements SiteMerge precheck page.
 * 
 */
public class SMPrecheckPage extends SiteMergeMainPage  {
	
    private static final int KEY_PRECHECK_RESULT_COL_WIDTH = 50;
    private static final int KEY_SECONDARY_COL_WIDTH = 200;
    private static final int KEY_PRIMARY_COL_WIDTH = 200;
    private static final int KEY_PRECHECK_COL_WIDTH = 270;
	private final static String EMPTY_STRING = "";  //$NON-NLS-1$
	private final static int DEFAULT_TABLE_STYLE = SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER | SWT.HIDE_SELECTION | SWT.FULL_SELECTION;

	private ArrayList<SiteMergeTableColumnDescriptor> columnDescriptors = null;
	private Table _table = null;
	private TableViewer _tableViewer;
	/**
	 * Outcome of the last precheck run. It is written by the monitored work and read both by
	 * canFlipToNextPage and when the Next button is enabled.
	 */
	private boolean _canFlipToNextPage =false;
	/**
	 * Rows filled in by the precheck; refresh creates a new list for each run, so rows from an
	 * earlier run are not mixed in.
	 */
	private ArrayList<PreChecksLineInfo> _preChecksInfo;
	

	/**
	 * Implement a default page name
	 */
	public SMPrecheckPage() {
		super(EMPTY_STRING);
	}
	
	/**
	 * Constructor
	 */
	public SMPrecheckPage(final String pageName) {
		super(pageName);
	}
	

	@Override
	public void createControl(Composite parent) {
		columnDescriptors = new ArrayList<SiteMergeTableColumnDescriptor>();
		setColumns();
		
		/* Columns should never be null */
		Assert.isNotNull(columnDescriptors, "columnDescriptors cannot be null.");

		setTitle(SiteMergeUIPlugin.getDefault().getResourceString(SiteMergeUIResourceKeys.KEY_WIZARD_SMPRECHECKPAGE_TITLE));
		setDescription(SiteMergeUIPlugin.getDefault().getResourceString(SiteMergeUIResourceKeys.KEY_WIZARD_SMPRECHECKPAGE_DESCRIPTION));
		
		Composite composite = new Composite(parent, SWT.FILL);
		
		GridLayoutFactory.swtDefaults().applyTo(composite);
		GridDataFactory.swtDefaults().align(GridData.FILL, GridData.FILL).grab(true, true).applyTo(composite);

		// setColumns always adds four descriptors, so this branch runs and _table exists, which
		// refresh relies on when it renames columns 1 and 2.
		if (!columnDescriptors.isEmpty()) {
			_table  = new Table(composite, DEFAULT_TABLE_STYLE);
			_table.setHeaderVisible(true);
			_table.setLinesVisible(true);
			GridDataFactory.swtDefaults().align(GridData.FILL, GridData.FILL).grab(true, true).applyTo(_table);

			// Columns are created in descriptor order, so table column i matches descriptor i,
			// which the label provider uses to pick each cell's value.
			for (int i = 0; i != columnDescriptors.size(); i++) {
				createTableColumn(i);
			}
			
			_tableViewer = new TableViewer(_table);
			_tableViewer.setContentProvider(new SMPrecheckContentProvider());
			_tableViewer.setLabelProvider(new SMPrecheckLabelProvider(columnDescriptors));
			_tableViewer.setInput(this);
			
			TableColumn[] columns = _table.getColumns();
			for (int i = 0; i != columnDescriptors.size(); i++) {
				columns[i].setText(columnDescriptors.get(i).getTitle());
				// These fixed widths hold until a precheck finishes, when each column is packed to
				// fit its content.
				columns[i].setWidth(columnDescriptors.get(i).getWidth());
			}
			
			composite.layout();			
		}
		
		setControl(composite);
		
		final Point preferredSize = composite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		composite.setSize(preferredSize);
		// The cast works because GridData was applied to the composite above. The minimum size is
		// set to the preferred size just computed.
		GridDataFactory.createFrom((GridData) composite.getLayoutData()).minSize(preferredSize.x, preferredSize.y).applyTo(composite);
	}
	
	protected TableColumn createTableColumn(final int idx) {
		return new TableColumn(_table, columnDescriptors.get(idx).getAlignment());
	}

	/**
   	 * Set SiteMerge Precheck Page table columns.
   	 * 
   	 */
	private void setColumns() {
		columnDescriptors.clear();
		columnDescriptors.add(new SiteMergeTableColumnDescriptor(SWT.LEFT, true, KEY_PRECHECK_COL_WIDTH, "prechecktest.id"));
		columnDescriptors.add(new SiteMergeTableColumnDescriptor(SWT.CENTER, true, KEY_PRIMARY_COL_WIDTH,     "primarysite.id"));
		columnDescriptors.add(new SiteMergeTableColumnDescriptor(SWT.CENTER, true, KEY_SECONDARY_COL_WIDTH, "secondarysite.id"));
		columnDescriptors.add(new SiteMergeTableColumnDescriptor(SWT.CENTER, true, KEY_PRECHECK_RESULT_COL_WIDTH, "prechecktestresult.id"));
	}
	
	public void refresh() {
		// The previous page must be a SiteMergeMainPage; its master, merge and result paths become
		// this page's own before the check starts.
		setMasterSiteFullPath(((SiteMergeMainPage) getPreviousPage()).getMasterSiteFullPath());
		setMergeSiteFullPath(((SiteMergeMainPage) getPreviousPage()).getMergeSiteFullPath());
		setResultSiteFullPath(((SiteMergeMainPage) getPreviousPage()).getResultSiteFullPath());
		
		// Each site header is the last element of the path after splitting it on the separator
		// pattern; a path that the pattern does not match is used whole.
		String[] splitedPath = getMasterSiteFullPath().split(File.separator+File.separator);
		String siteName = splitedPath[splitedPath.length -1];
		_table.getColumn(1).setText(siteName);
		splitedPath = getMergeSiteFullPath().split(File.separator+File.separator);
		siteName = splitedPath[splitedPath.length -1];
		_table.getColumn(2).setText(siteName);
		_preChecksInfo =  new ArrayList<PreChecksLineInfo>();
		final IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		BaseMonitoredWork monitoredWork = new BaseMonitoredWork(SiteMergeUIPlugin.getDefault().getResourceString(SiteMergeUIResourceKeys.KEY_SITEMERGE_SMPRECHECKPAGE_PRECHECK_TASKNAME), SiteMergeUIPlugin.getDefault().getResourceString(SiteMergeUIResourceKeys.KEY_SITEMERGE_SMPRECHECKPAGE_PRECHECK_TASKDESCRIPTION)) {
			
			@Override
			protected IStatus work() {
				try {
					// A cancel before the work begins skips the check, which leaves the list empty
					// and the flag unchanged.
					if (!((SiteMergeWizard) getWizard()).getSMShareControl().isCanceled()) {
						// The Cancelable lets the precheck poll the wizard's cancel state while it
						// runs, and its boolean result becomes the flag for the Next button.
						_canFlipToNextPage  = SiteMergeUtils.getInstance().siteMergePrecheck(_preChecksInfo, ModelHolder.getInstance().getSite(), new File(getMergeSiteFullPath()), new LRCServerAuthentification(activeWindow), new Cancelable(){

							@Override
							public boolean isCanceled() {
								return ((SiteMergeWizard) getWizard()).getSMShareControl().isCanceled();
							}});
					}

				} catch (final ToolBaseException exception) {
						// A tool failure blocks the Next step and is reported with a localized
						// message. The work still returns OK, so the user learns of the failure
						// only through the exception handler.
						_canFlipToNextPage  = false;
						ExceptionHandlerService.getInstance().handleException(exception, SiteMergeUIPlugin.getDefault().getResourceString(SiteMergeUIResourceKeys.KEY_SITEMERGE_SMPRECHECKPAGE_OPEN_ERROR_MESSAGE));
				}
				return Status.OK_STATUS;
			}
		};
		monitoredWork.addFinishListener(new WorkFinishListener() {
			@Override
			public void workFinished(Work work) {
				// update display
				PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
					@Override
					public void run() {
						if (getWizard() != null && (!((SiteMergeWizard) getWizard()).getSMShareControl().isCanceled())) {
							_tableViewer.setInput(_preChecksInfo);
							_tableViewer.refresh();
							TableColumn[] columns = _tableViewer.getTable().getColumns();
							for (TableColumn tableColumn : columns) {
								tableColumn.pack();
							}
							((SiteMergeWizard) getWizard()).getSMShareControl().setNextButtonEnablement(_canFlipToNextPage);
							((SiteMergeWizard) getWizard()).getSMShareControl().setBackButtonEnablement(true);
							((SiteMergeWizard) getWizard()).getSMShareControl().setCancelButtonEnabled();
						}
					}
				});
			}
		});
		
		JobService.startMonitoredWork(monitoredWork);
	}

	@Override
	/**
	 * The page is never complete.
	 */
	public boolean isPageComplete() {
		return false;
	}
	
	/**
	 * tells to wizard we got next page
	 */
	public boolean canFlipToNextPage() {
		// Each forward call resets the flag and starts a new precheck through refresh. The value
		// returned is the flag as it stands when refresh returns, and the precheck outcome reaches
		// the Next button later through the share control. A back step skips the rerun, keeps the
		// earlier table and reports true.
		_canFlipToNextPage = false;
		if (((SiteMergeWizard) getWizard()).getSMShareControl() != null) {
			((SiteMergeWizard) getWizard()).getSMShareControl().setButtonsDisabled();
		}
		
		if (!((SiteMergeWizard) getWizard()).getSMShareControl().isBackStep()) {
			if (getWizard() != null && (!((SiteMergeWizard) getWizard()).getSMShareControl().isCanceled())) {
				// Clears the old rows before the new run so stale results are not shown while it
				// runs.
				_tableViewer.setInput(null);
				_tableViewer.refresh();
				
			}
			refresh();		
		} else {
			_canFlipToNextPage = true;
		}
		
		if (((SiteMergeWizard) getWizard()).getSMShareControl() != null) {
			((SiteMergeWizard) getWizard()).getSMShareControl().setCancelButtonEnabled();
		}
		
		return _canFlipToNextPage;
	}

}
