package com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.ui.sp.ListBasedController;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController;
import com.siemens.fsp.f20.fu20.common.ui.sp.dialogs.ShowProblemsDialogNG;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriter;
import com.siemens.fsp.f20.fu20.core.reports.out.FileWriterFactory;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportLabelProvider;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.SimpleReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialog;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIContentProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUILabelProvider;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.sp.LabelTextProvider;
import com.siemens.fsp.f20.fu20.services.presentation.sp.usecases.ListBasedModelBuilder;
import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIPlugin;
import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIResourceKeys;
import com.siemens.fsp.f20.fu20.sitemerge.utils.ReaddressingInfo;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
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
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * Checks for the final state of the merge operation, both if an error occurred or everything is fine.
 */
public class SMSuccesfulPage extends SiteMergeMainPage {
    /** Key representing the value associated to the key in the properties table.*/
    private static final String MERGED_WITH_SITE_NAME = "MERGED_WITH_SITE_NAME";
    /** Key representing the value associated to the key in the properties table.*/
    private static final String MASTER_SITE_NAME = "MASTER_SITE_NAME";
    /** Key representing the value associated to the key in the properties table.*/
    private static final String RESULT_SITE_NAME = "RESULT_SITE_NAME";
    /** Key representing the value associated to the key in the properties table.*/
    private static final String APPLICATION_NAME = "APPLICATION_NAME";
	/** Name of the wizard page. */
	private static final String SUCCESFUL_PAGE = "Succesful  Page";
	/** The initialize station key */
	private static final String ACTION_REQUIRED_INITIALIZE_STATION_KEY 				   =
					"smtablelabelprovider.actionreq.initializestation";
	/** The download site configuration key */
	private static final String ACTION_REQUIRED_DOWNLOAD_SITE_CONFIGURATION_KEY 	   =
					"smtablelabelprovider.actionreq.downloadsiteconfiguration";
	/** Constant represents the style of the table. */
	private static final int DEFAULT_TABLE_STYLE = 100364;
	/** The default column width */
	private static final int DEFAULT_COLUMN_WIDTH = 100;
	/** List of all columns of the siteadmin wizard table */
    private ArrayList<SiteMergeTableColumnDescriptor> _columnDescriptors;
    /** Represents the table which has been filled */
	private Table _table;
	/** Table viewer of _table */
	private TableViewer _tableViewer;
	/** List of model problems*/
	private List<ModelProblem> _modelProblems = null;

	/**
	 * Creation of the data needed by the wizard page
	 * Successful page has the name SUCCESFUL_PAGE by default
	 */
	public SMSuccesfulPage() {
		super(SUCCESFUL_PAGE);
	}

	/**
	 * Creates the success page of the wizard, with additional parameters
	 * 
	 * @param pageName
	 *            Name of the current wizard page
	 * @param title
	 *            Title of current wizard page
	 * @param titleImage
	 *            Title image of the current wizard page
	 */
	public SMSuccesfulPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Creates the control of the dialog, with its data
	 * 
	 * @param parent
	 *            The parent of this composite
	 */
	@Override
	public void createControl(Composite parent) {
		// The descriptor list must exist before setColumns, which clears it and then adds to it.
		_columnDescriptors = new ArrayList<SiteMergeTableColumnDescriptor>();
		// set the columns
		setColumns();
		Assert.isNotNull(_columnDescriptors, "_columnDescriptors cannot be null.");

		//Set title and description
		Map<String, String> properties = new HashMap<String, String>();
		properties.put(APPLICATION_NAME, CommonUtils.getProductId());
		setTitle(SiteMergeUIPlugin.getDefault().getResourceString(SiteMergeUIResourceKeys.KEY_WIZARD_SMSUCCESFULPAGE_TITLE, properties));
		setDescription(SiteMergeUIPlugin.getDefault().getResourceString(SiteMergeUIResourceKeys.KEY_WIZARD_SMSUCCESFULPAGE_DESCRIPTION));

		// create the main composite
		final Composite composite = new Composite(parent, SWT.FILL);

		/* add alignment data */
		GridLayoutFactory.swtDefaults().applyTo(composite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true)
				.applyTo(composite);

		// setColumns always adds five descriptors, so this branch always runs. That matters
		// because setControl is called only inside it.
		if (!_columnDescriptors.isEmpty()) {
			// create new table object
			_table = new Table(composite, DEFAULT_TABLE_STYLE);
			// for this table, the header should always be visible and the lines
			// are drawn
			_table.setHeaderVisible(true);
			_table.setLinesVisible(true);

			// place the table
			/* add alignment data */
			GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true)
					.applyTo(_table);

			// create the columns
			for (int i = 0; i < _columnDescriptors.size(); i++) {
				createTableColumn(i);
			}
			// set content and label provider. Input should be set later
			// separately
			_tableViewer = new TableViewer(_table);
			_tableViewer.setContentProvider(new SMTableContentProvider());
			_tableViewer.setLabelProvider(new SMTableLabelProvider(_columnDescriptors, true));
			// The first input is the page itself, not an ArrayList, so SMTableContentProvider
			// shows a single empty row until isPageComplete supplies real data.
			_tableViewer.setInput(this);

			TableColumn[] tableColumns = _table.getColumns();
			// column headers // width of columns
			for (int i = 0; i < _columnDescriptors.size(); i++) {
				// Assumes the table has exactly one column per descriptor, which holds because
				// each index was created by the loop above.
				tableColumns[i].setText(_columnDescriptors.get(i).getTitle());
				tableColumns[i].setWidth(_columnDescriptors.get(i).getWidth());
			}

			// add button to show log files
			final Button showLogFilesButton = new Button(composite, SWT.PUSH);
			showLogFilesButton.setText(SiteMergeUIPlugin.getDefault().getResourceString(SiteMergeUIResourceKeys.KEY_WIZARD_SMSUCCESFULPAGE_SHOWLOGFILEBUTTONTEXT));
			showLogFilesButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Log file data
					showProblemsDialog(_modelProblems,
							CommonUIPlugin.getDefault().getResourceString(CommonUIResourceKeys.DIALOGS_SHOWLOGSITEMERGEDIALOG_TITLE));
				}
			});

			// add button to save report
			final Button saveReportButton = new Button(composite, SWT.PUSH);
			saveReportButton.setText(SiteMergeUIPlugin.getDefault().getResourceString(SiteMergeUIResourceKeys.KEY_WIZARD_SMSUCCESFULPAGE_SAVEREPORTBUTTONTEXT));
			// the log button is always enabled once this page is reached
			showLogFilesButton.setEnabled(true);
			saveReportButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					BaseMonitoredWork work = new BaseMonitoredWork() {
						@Override
						protected IStatus work() {
							// The report work is handed back to the UI thread because it opens a
							// dialog and widgets. The job itself returns OK at once, before the
							// report is finished.
							PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
								@Override
								public void run() {
									// One tick is requested and worked in finally, so progress
									// completes even when report creation throws.
									JobService.wantTicks(1);
									try {
										createPDFDocument();
									} catch (CoreReportException exception) {
										ExceptionHandlerService.getInstance().handleException(
												exception, SiteMergeUIPlugin
														.getDefault()
														.getResourceString(SiteMergeUIResourceKeys.KEY_SITEMERGE_SMSUCCESFULPAGE_OPEN_ERROR_MESSAGE));
									} finally {
										JobService.worked(1);
									}
								}
							});
							return Status.OK_STATUS;
						}
					};

					JobService.setCancelable(true);
					JobService.startMonitoredWork(work);
				}
			});

			// !remember to set the compulsory control before completing
			// creation!
			setControl(composite);
			// The computed preferred size becomes the minimum size, so the layout never shrinks
			// the page below it.
			Point preferredSize = composite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			composite.setSize(preferredSize);
			final GridData layoutData = (GridData) composite.getLayoutData();
			GridDataFactory.createFrom(layoutData).minSize(preferredSize.x, preferredSize.y)
					.applyTo(composite);

		}

	}

	/**
	 * An empty list opens no dialog. A null list, the value before setLogData is called, throws a
	 * NullPointerException here.
	 */
	protected void showProblemsDialog(List<ModelProblem> logMessages, String title) {
		if (logMessages.isEmpty()) {
			return;
		}
		LabelTextProvider labelTextProvider = new LabelTextProvider() {
			public String getText(Object modelElement) {
				return EOMElementLabelProvider.getInstance().getText(modelElement);
			}

			public String getSeverityText(Severity severity) {
				return CoreUIUtils.getI18NSeverity(severity);
			}
		};

		ShowProblemsController showProblemsController = new ListBasedController(new ListBasedModelBuilder(
				labelTextProvider, title), new ShowProblemsDialogNG(CoreUIUtils
				.getWorkbenchWindowShell()), logMessages, true);
		showProblemsController.open(true);
	}

	/**
	 * Creates the table column for the given column descriptor.
	 * 
	 * @param i
	 *            index of the column descriptor
	 * @return the created table column
	 */
	protected TableColumn createTableColumn(int i) {
		// Style comes from the descriptor alignment. A column created with SWT.CENTER is centered.
		return new TableColumn(_table, _columnDescriptors.get(i).getAlignment());
	}

	/**
	 * creates the PDF document showing all information regarding the current table
	 * 
	 * @throws CoreReportException
	 *             if the report cannot be created
	 */
	private void createPDFDocument() throws CoreReportException {

		ReportDialog reportDialog = new ReportDialog(getShell(), CoreReportType.SITEMERGE_REPORT,
				new CoreReportsUIContentProvider(), ReportDialog.UseCase.FIXED);
		if (reportDialog.open() == org.eclipse.jface.window.Window.OK) {
			CoreReportParameters reportParameters = reportDialog.getReportParameters();
			FileWriter tableFileWriter = FileWriterFactory
					.getPdfFileWriter(new CoreReportsUIFontProvider());
			tableFileWriter.open(reportParameters.getOutputFileName(),
					reportParameters.getReportPageSize(), reportParameters
							.getReportPageOrientation());

			// The previous page must be a SiteMergeMainPage; any other page type fails this cast
			// with a ClassCastException.
			SiteMergeMainPage previousPage = (SiteMergeMainPage) getPreviousPage();
			String stringResultSiteName = previousPage.getResultSiteFullPath();
			// Keeps only the text after the last separator, e.g. "C:\sites\A" with "\" gives "A".
			// With no separator, lastIndexOf returns -1, and -1 plus the separator length of 1
			// gives 0, so the whole path is kept.
			stringResultSiteName = stringResultSiteName.substring(stringResultSiteName
					.lastIndexOf(File.separator)
					+ File.separator.length());
			String stringMergeSiteName = previousPage.getMergeSiteFullPath();
			stringMergeSiteName = stringMergeSiteName.substring(stringMergeSiteName
					.lastIndexOf(File.separator)
					+ File.separator.length());
			String stringMasterSiteName = previousPage.getMasterSiteFullPath();
			stringMasterSiteName = stringMasterSiteName.substring(stringMasterSiteName
					.lastIndexOf(File.separator)
					+ File.separator.length());

			// These keys fill the placeholders of the header resource strings below, so they must
			// match the names those strings use.
			Map<String, String> siteNamesMap = new HashMap<String, String>();
			siteNamesMap.put(RESULT_SITE_NAME, stringResultSiteName);
			siteNamesMap.put(MASTER_SITE_NAME, stringMasterSiteName);
			siteNamesMap.put(MERGED_WITH_SITE_NAME, stringMergeSiteName);

			CoreReportLabelProvider labelProvider = new CoreReportsUILabelProvider();
			String mainTitlePage = SiteMergeUIPlugin
					.getDefault()
					.getResourceString(SiteMergeUIResourceKeys.KEY_SITEMERGE_SMSUCCESFULPAGE_CREATEREPORT_MAINTITLE);
			tableFileWriter.setPageHeader(mainTitlePage, labelProvider.getImage("logo"),
					SiteMergeUIPlugin
							.getDefault()
							.getResourceString(SiteMergeUIResourceKeys.KEY_SITEMERGE_SMSUCCESFULPAGE_CREATEREPORT_RESULTSITEFIELD, siteNamesMap),
					labelProvider.getStrDate(), SiteMergeUIPlugin
							.getDefault()
							.getResourceString(SiteMergeUIResourceKeys.KEY_SITEMERGE_SMSUCCESFULPAGE_CREATEREPORT_MASTERSITEFIELD, siteNamesMap),
					SiteMergeUIPlugin
							.getDefault()
							.getResourceString(SiteMergeUIResourceKeys.KEY_SITEMERGE_SMSUCCESFULPAGE_CREATEREPORT_MERGEDWITHSITEFIELD, siteNamesMap));

            List<String> headerList = new ArrayList<String>();
            headerList.add(SiteMergeUIPlugin.getDefault().getResourceString(
                            SiteMergeUIResourceKeys.KEY_SITEMERGE_SMSUCCESFULPAGE_CREATEREPORT_MASTERCONFIGURATION));
            headerList.add(previousPage.getMasterSiteFullPath());
            tableFileWriter.setTableHeader(headerList);
            // The cells go below the two-cell header, so the first table pairs each label with its
            // full path: master, merged-with, result.
            tableFileWriter.addCellBold(0, SiteMergeUIPlugin.getDefault().getResourceString(
                            SiteMergeUIResourceKeys.KEY_SITEMERGE_SMSUCCESFULPAGE_CREATEREPORT_MERGEDWITHCONFIGURATION), null);
            tableFileWriter.addCellBold(0, previousPage.getMergeSiteFullPath(), null);
            tableFileWriter.addCellBold(0, SiteMergeUIPlugin.getDefault().getResourceString(
                            SiteMergeUIResourceKeys.KEY_SITEMERGE_SMSUCCESFULPAGE_CREATEREPORT_RESULTCONFIGURATION), null);
            tableFileWriter.addCellBold(0, previousPage.getResultSiteFullPath(), null);
            tableFileWriter.writeTableWithSpaceAfter();
            
            headerList = new ArrayList<String>();
            // Each report column id is turned into a resource key of the form
            // "dialogs.sitemerge.column.title.<id>.id". This is the same id scheme as the
            // on-screen column keys in setColumns.
            for(String string : ((SimpleReportSDataInterface)reportParameters.getReportSDataInterface()).getColumnHeaderList())
            {
                headerList.add(SiteMergeUIPlugin.getDefault().getResourceString("dialogs.sitemerge.column.title." + string + ".id"));
            }
            tableFileWriter.setTableHeader(headerList);

            // load data
			List<ReaddressingInfo> listSMSet = previousPage.getResultPageTableContent();
			// Cells are added in the same order as the five columns in setColumns. The writer
			// fills rows in sequence, so changing the order shifts every value into the wrong
			// column.
			for (ReaddressingInfo readdressingInfo : listSMSet) {
				tableFileWriter.addCell(readdressingInfo.getStationExtendedText());
				tableFileWriter.addCell(readdressingInfo.getSiteName());
				tableFileWriter.addCell(readdressingInfo.getStationAddress().toString());
				tableFileWriter.addCell(readdressingInfo.getNewStationAddress().toString());
				//required action
				tableFileWriter
						.addCellBold(
								0,
								SiteMergeUIPlugin
										.getDefault()
										.getResourceString(
												(readdressingInfo.getStationAddress().intValue() == readdressingInfo
														.getNewStationAddress().intValue()) ? ACTION_REQUIRED_DOWNLOAD_SITE_CONFIGURATION_KEY
														: ACTION_REQUIRED_INITIALIZE_STATION_KEY),
								null);

				// On cancel, the writer is closed and the partial file is removed. If deletion
				// fails, it is queued for removal at JVM exit. The loop keeps running, so this
				// block can run once per remaining row.
				if (JobService.isCancelled()) {
					tableFileWriter.close();
					File toBeDeletedFile = new File(reportParameters.getOutputFileName());
					if (toBeDeletedFile.exists() && !toBeDeletedFile.delete()) {
						toBeDeletedFile.deleteOnExit();
					}
				}
			}
			// The table is written, closed and opened with the system handler only when the job
			// was never cancelled. A cancelled run therefore leaves no file behind.
			if (!JobService.isCancelled()) {
				tableFileWriter.writeTable();
				tableFileWriter.close();
				Program.launch(reportParameters.getOutputFileName());
			}
		}
	}

	/**
	 * Creates the column descriptors
	 */
	private void setColumns() {
		// Clearing first means repeated calls do not duplicate columns.
		_columnDescriptors.clear();
		// Each key here must match a key handled in SMTableLabelProvider.getColumnText; otherwise
		// that column shows empty text.
		_columnDescriptors.add(new SiteMergeTableColumnDescriptor(
				SWT.CENTER, true, DEFAULT_COLUMN_WIDTH,
				"stations.id"));

		_columnDescriptors.add(new SiteMergeTableColumnDescriptor(
				SWT.CENTER, true, DEFAULT_COLUMN_WIDTH,
				"siteindicator.id"));
		_columnDescriptors.add(new SiteMergeTableColumnDescriptor(
				SWT.CENTER, true, DEFAULT_COLUMN_WIDTH,
				"stationoldaddress.id"));
		_columnDescriptors.add(new SiteMergeTableColumnDescriptor(
				SWT.CENTER, true, DEFAULT_COLUMN_WIDTH,
				"stationnewaddress.id"));
		_columnDescriptors.add(new SiteMergeTableColumnDescriptor(
				SWT.CENTER, true, DEFAULT_COLUMN_WIDTH,
				"requiredaction.id"));
	}

	/**
	 * Refreshes the table with the result data of the previous page. The page
	 * is never reported as complete.
	 */
	@Override
	public boolean isPageComplete() {
		// generate the sm table data
		SiteMergeMainPage previousPage = (SiteMergeMainPage) getPreviousPage();
		// Besides computing completion, this pushes the latest result list into the viewer as a
		// side effect. A null or empty list leaves the old input in place.
		List<ReaddressingInfo> listSMSet = previousPage.getResultPageTableContent();
		if (listSMSet != null && !listSMSet.isEmpty()) {
			// update the table
			_tableViewer.setInput(listSMSet);
			_tableViewer.refresh();
		}
		// Always false, so the wizard never treats this final page as complete through this
		// method.
		final boolean pageComplete = false;

		return pageComplete;

	}

	/**
	 * Setting the log data
	 * 
	 * @param modelProblems
	 *            the problems shown in the log dialog
	 */
	public void setLogData(List<ModelProblem> modelProblems) {
		_modelProblems = modelProblems;
	}
}
