/*
 * Builds a modal report-creation dialog with a report-type combo at the top and, below it, a tab
 * folder that is rebuilt for each chosen report. The constructor creates a ReportDialogController,
 * which builds the ReportDialogModel of visible report names and the selected index. The combo is
 * filled from that model and passes each selection to the controller. The controller then calls
 * back updateTabs, recalculateSize, enableCreateButton, showErrorOnTab and updateTabText on this
 * dialog. The Create button starts disabled, and okPressed closes the dialog only when the
 * controller's prepareProcess returns true.
 */
package com.siemens.fsp.f20.fu20.core.reports.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportContentProvider;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportUI;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.TabEntry;
import com.siemens.fsp.f20.fu20.core.reports.ui.widgets.LabelAndComboComposite;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog for report creation. Users can select different
 * report types (via combo) in a task sensitive way. The
 * creation of the parameter UI is delegated to the specific controller
 * implementations (see list provided by the ExtentionPointProcessor).
 * 
 */
public class ReportDialog extends BaseDialog {
	
	private static final int			DEFAULT_MARGIN								= 5;
	
	private static final int			NO_MARGIN									= 0;
	
	private static final int			NO_SPACING									= 0;
	
	private static final int			DEFAULT_SPACING								= 5;
	
	private static final int			TAB_FOLDER_COL_NUM							= 1;
	
	private static final int			DIALOG_AREA_COL_NUM							= 1;
	
	private static final int			MINIMUM_HEIGHT								= 400;
	
	private static final int			MINIMUM_WIDTH								= 300;
		
	/**
	 * Separates the fixed prefix of a tab title from the part that updateTabText replaces; only
	 * the text before the first space is kept on each update.
	 */
	private static final String			SPLIT_TAB_TEXT_SIGN							= " ";																							//$NON-NLS-1$
	
	private static final String			REPORT_DIALOG_SETTINGS_SECTION_ID			= "CoreReportDialogSettingsSectionId";																			//$NON-NLS-1$
	
	private final ReportDialogController	_controller;
	
	private final ReportDialogModel		_model;
	
	private Composite						_tabFolderComposite;
	
	private CTabFolder						_tabFolder;

	/**
	 * Decides in createDialogArea whether the report-type combo stays enabled.
	 */
	private UseCase							_useCase;

	/**
	 * STANDARD lets the user switch report types; FIXED locks the dialog to the initial type,
	 * which the constructor then requires to be non-null.
	 */
	public enum UseCase {
		STANDARD, FIXED
	}
	
	/**
	 * With STANDARD, initialReportType may be null; no visible report then matches it, so the
	 * controller leaves the selection at index 0.
	 */
	public ReportDialog (Shell parentShell, CoreReportType initialReportType, CoreReportContentProvider contentProvider) {
		this(parentShell, initialReportType, contentProvider, UseCase.STANDARD);
	}
	
	public ReportDialog(Shell parentShell, CoreReportType initialReportType, CoreReportContentProvider contentProvider,
			UseCase useCase) {
		super(parentShell);		
		Assert.isNotNull(parentShell);
		Assert.isNotNull(contentProvider);
		Assert.isNotNull(useCase);
		// In FIXED mode the combo is disabled, so the initial type is the only report the user can
		// ever get.
		if(useCase == UseCase.FIXED) {
			Assert.isNotNull(initialReportType);
		}
		
		setShellStyle(getShellStyle() | SWT.APPLICATION_MODAL);
		
		// The model is created inside the controller's constructor from the visible reports, so it
		// can only be read after the controller exists.
		this._controller = new ReportDialogController(this, initialReportType, contentProvider, useCase);
		this._model = this._controller.getModel();
		this._useCase = useCase;
	}
	
	private void fillReportTypeCombo (final LabelAndComboComposite rtLabelAndComboComposite) {
		rtLabelAndComboComposite.setComboContent(this._model.getVisibleReportNames());
		rtLabelAndComboComposite.setDefaultSelectionIndex(this._model.getSelectedReportIndex());
		// The combo index is passed straight to the controller, which works because the names were
		// added to the model in the same order as the controller's visible report list.
		rtLabelAndComboComposite.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected (final SelectionEvent e) {
				ReportDialog.this._controller.reportTypeChanged(rtLabelAndComboComposite.getComboSelectionIndex());
			}
			
			@Override
			public void widgetDefaultSelected (final SelectionEvent e) {
				// nothing to do on default selection
			}
			
		});
	}
	
	/**
	 * Disposes the previous report's folder so no old tabs remain, then creates one composite per
	 * tab and lets the specific UI fill it through getTab. This needs _tabFolderComposite, which
	 * createDialogArea builds, and the final layout call sizes the new folder.
	 */
	public void updateTabs (SpecificReportUI specificUI) {
		
		if (this._tabFolder != null) {
			this._tabFolder.dispose();
		}
		
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		
		this._tabFolder = new CTabFolder(this._tabFolderComposite, SWT.TOP);
		GridLayoutFactory.swtDefaults().applyTo(this._tabFolder);
		this._tabFolder.setLayoutData(layoutData);
		
		for (int i = 0; i < specificUI.getNumberOfTabs(); i++) {
			CTabItem tabItem = new CTabItem(this._tabFolder, SWT.NONE);

			Composite tabComposite = new Composite(this._tabFolder, SWT.NONE);
			GridLayoutFactory.swtDefaults().applyTo(tabComposite);
			GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(tabComposite);
			
			TabEntry entry = specificUI.getTab(i, tabComposite);
			tabItem.setText(entry.getTabName());
			tabItem.setControl(tabComposite);
		}
		
		this._tabFolder.setSelection(specificUI.getInitialTabIndex());
		this._tabFolderComposite.layout();
	}
	
	public void enableCreateButton (boolean enable) {
		getButton(IDialogConstants.OK_ID).setEnabled(enable);
	}
	
	/**
	 * The index must lie within the current folder's tab count; true sets the shared error image
	 * and false clears it.
	 */
	public void showErrorOnTab (int tab, boolean showError) {
		CTabItem[] items = this._tabFolder.getItems();
		
		Assert.isLegal(tab >= 0 && tab < items.length, "Do not know about requested tab index (out of bounds)");
		
		if (showError) {
			items[tab].setImage(CoreUIPlugin.getDefault().getResourceImage("global.resources.common.error"));
		} else {
			items[tab].setImage(null);
		}
	}
	
	public CoreReportParameters getReportParameters () {
		return this._controller.getReportParameters();
	}
	
	@Override
	protected void changeSize () {
		super.changeSize();
	}
	
	/**
	 * Height follows the content but never drops below 400, and width never drops below the
	 * current width. Example: wanted 250x520 and current 350x450 give a height of 520 and a width
	 * of max(250, 300, 350) = 350.
	 */
	public void recalculateSize () {
		Point minimumSize = new Point(MINIMUM_WIDTH, MINIMUM_HEIGHT);
		Shell shell = getShell();
		shell.setMinimumSize(minimumSize);
		Point wantedSize = shell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		Point currentSize = shell.getSize();
		Point newSize = minimumSize;
		if (minimumSize.y < wantedSize.y) {
			newSize.y = wantedSize.y;
		}

		newSize.x = Math.max(Math.max(wantedSize.x, minimumSize.x), currentSize.x);
		
		// Resizes only on a real change, so the dialog does not flicker when the tabs already fit.
		if (!currentSize.equals(newSize)) {
			shell.setSize(newSize);
		}
	}
	
	@Override
	protected void configureShell (final Shell newShell) {
		super.configureShell(newShell);
		// Takes its icon from the active workbench window, so an active window must exist when the
		// dialog opens.
		newShell.setImage(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage());
		newShell.setText(CoreReportsUIPlugin.getDefault()
						.getResourceString(CoreReportsUIResourceKeys.DIALOG_CORE_REPORT_TITLE));
	}
	
	/**
	 * super.create builds the dialog area and buttons first; only then can reportTypeChanged fill
	 * the tab folder composite for the initial selection.
	 */
	@Override
	public void create() {
		super.create();
		this._controller.reportTypeChanged(this._model.getSelectedReportIndex());// ensure that there is something to see
		changeSize();
	}

	@Override
	protected Control createDialogArea (final Composite parent) {
		Composite dialogAreaComposite = (Composite)super.createDialogArea(parent);

		GridLayoutFactory.swtDefaults().numColumns(DIALOG_AREA_COL_NUM).equalWidth(false).applyTo(dialogAreaComposite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(dialogAreaComposite);
		
		final LabelAndComboComposite rtLabelAndComboComposite = new LabelAndComboComposite(dialogAreaComposite, SWT.NONE,
				CoreReportsUIPlugin.getDefault()
						.getResourceString(CoreReportsUIResourceKeys.LABEL_REPORT_REPORTTYPE_COMPOSITE_TEXT));
		fillReportTypeCombo(rtLabelAndComboComposite);
		// A FIXED dialog keeps the combo visible but disabled, showing the locked report type.
		rtLabelAndComboComposite.setEnabled(this._useCase != UseCase.FIXED);
		
		//Composite to avoid scrolling bar around elements of the tab (if size changes)
		this._tabFolderComposite = new Composite(dialogAreaComposite,SWT.NONE);
		GridLayoutFactory.swtDefaults().numColumns(TAB_FOLDER_COL_NUM).equalWidth(false).spacing(DEFAULT_SPACING, NO_SPACING)
		.margins(NO_MARGIN, DEFAULT_MARGIN).applyTo(this._tabFolderComposite);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(this._tabFolderComposite);
		
		// Keyboard focus moves from the combo to the tab area.
		dialogAreaComposite.setTabList(new Control[] { rtLabelAndComboComposite, this._tabFolderComposite });
		dialogAreaComposite.layout();
		
		return dialogAreaComposite;
	}
	
	/**
	 * ReportDialogButtons:
	 * - OK ID (<code>IDialogConstants.OK_ID</code>) with string resource BUTTON_CORE_REPORT_DIALOG_CREATE, initially disabled.
	 * - CANCEL ID (<code>IDialogConstants.CANCEL_ID</code>) with string resource BUTTON_CANCEL_RESOURCE_KEY.
	 */
	@Override
	protected void createButtonsForButtonBar (final Composite parent) {
		// The Create button is the default button but starts disabled; the controller enables it
		// through canCreateReport once the report's inputs allow it.
		createButton(parent, IDialogConstants.OK_ID, CoreReportsUIPlugin.getDefault()
				.getResourceString(CoreReportsUIResourceKeys.BUTTON_CORE_REPORT_DIALOG_CREATE), true);
		getButton(IDialogConstants.OK_ID).setEnabled(false);
		
		createButton(parent, IDialogConstants.CANCEL_ID, CoreReportsUIPlugin.getDefault()
				.getResourceString(GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY), false);
		
		changeSize();
	}

	/**
	 * If prepareProcess returns false, the dialog stays open with its inputs unchanged.
	 */
	@Override
	protected void okPressed() {
		// the specific report decides whether the creation may proceed
		boolean proceed = this._controller.prepareProcess();
		
		if (!proceed) {
			return;
		}
		
		setReturnCode(IDialogConstants.OK_ID);
		close();
	}
	
	@Override
	protected void cancelPressed () {
		setReturnCode(IDialogConstants.CANCEL_ID);
		close();
	}
	
	protected String getExtendedCycleViewHandlerId () {
		// no intercepting of extended cycle view menu entry desired
		return null;
	}
	
	protected String getDialogSettingsSectionId () {
		return REPORT_DIALOG_SETTINGS_SECTION_ID;
	}

	/**
	 * Updates the given {@link CTabItem} with the new given <b>newText</b>.
	 * 
	 * @param tab
	 * 		Tab index
	 * @param newText
	 * 		new text to set
	 */
	public void updateTabText (int tab, String newText) {
		final CTabItem[] items = this._tabFolder.getItems();
		
		Assert.isLegal(tab >= 0 && tab < items.length, "Do not know about requested tab index (out of bounds)");
		
		// Example: the title "Filter (3)" with newText "(5)" splits into "Filter" and "(3)" and
		// becomes "Filter (5)". A title made only of spaces splits into an empty array and is left
		// unchanged.
		String[] splitedText = items[tab].getText().split(SPLIT_TAB_TEXT_SIGN);
		if (splitedText.length != 0) {			
			items[tab].setText(splitedText[0].concat(SPLIT_TAB_TEXT_SIGN).concat(newText));
		}
		
		// The folder is laid out again so the header width matches the changed title.
		this._tabFolder.layout();
	}
}
