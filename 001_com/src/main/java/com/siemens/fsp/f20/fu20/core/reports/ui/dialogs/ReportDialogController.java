package com.siemens.fsp.f20.fu20.core.reports.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportContentProvider;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.ui.extensionprocessing.ExtentionPointProcessor;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.SpecificReportController;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Shell;

/**
 * Controller for {@link ReportDialog}.
 * 
 */
public class ReportDialogController {
	
	private static final int			VISIBLE_REPORTS_CAPACITY	= 10;
	
	private List<SpecificReportController>	_visibleReports;
	
	private final ReportDialogModel	_model;
	
	private final ReportDialog			_ui;
	
	private SpecificReportController	_specificController;
	
	private CoreReportContentProvider	_contentProvider;

	private ReportDialog.UseCase 		_useCase;
	
	/**
	 * Creates the controller for the given {@link ReportDialog} and
	 * builds its model from the reports visible for the active {@link Taskcard}.
	 * 
	 * @param ui
	 * 		{@link ReportDialog} for which this controller
	 * 		acts.
	 * @param initialReportType
	 * 		{@link CoreReportType} that determines the {@link SpecificReportController}
	 * 		to be activated
	 * @param contentProvider
	 * 		{@link CoreReportContentProvider} set on the created report parameters.
	 * @param useCase
	 * 		Defines the usage case. Can either be standard or the report type is fixed
	 * 		and cannot be changed
	 */
	public ReportDialogController (final ReportDialog ui, final CoreReportType initialReportType,
			final CoreReportContentProvider contentProvider, final ReportDialog.UseCase useCase) {
		this._ui = ui;
		this._contentProvider = contentProvider;
		this._useCase = useCase;
		
		ExtentionPointProcessor processor = new ExtentionPointProcessor();
		List<SpecificReportController> knownReports = processor.getKnownReportTypes();
		
		/**
		 * take only visible ones
		 */
		String perspectiveId = CoreUIUtils.getActivePerspectiveId();
		Taskcard currentTaskcard = CoreReportUiUtils.toTaskcard(perspectiveId);
		this._visibleReports = new ArrayList<SpecificReportController>(VISIBLE_REPORTS_CAPACITY);
		
		for (SpecificReportController controller : knownReports) {
			// Every known report is initialized with this controller before visibility is checked,
			// since visibility may depend on the taskcard and use case.
			controller.initialize(this, currentTaskcard, this._useCase);
			
			if (controller.isReportVisible()) {
				this._visibleReports.add(controller);
			}
		}
		
		// sort by (invariant) technical id
		Collections.sort(this._visibleReports, new Comparator<SpecificReportController>(){
			
			@Override
			public int compare (final SpecificReportController o1, final SpecificReportController o2) {
				return o1.getTechnicalID().compareTo(o2.getTechnicalID());
			}
			
		});
		
		/**
		 * Create model
		 */
		int index = 0;
		int selectedIndex = 0;
		List<String> reportTypeNames = new ArrayList<String>(this._visibleReports.size());
		String localReportType;
		
		for (SpecificReportController controller : this._visibleReports) {
			localReportType = controller.getLocalizedName();
			reportTypeNames.add(localReportType);

			// If no visible report matches the initial type, or it is null, index 0 stays
			// selected. With duplicates the last match wins.
			if (controller.getReportType().equals(initialReportType)) {
				selectedIndex = index;
			}
			
			index++;
		}

		// The model rejects an empty report list, so construction fails when no report is visible
		// for the active taskcard.
		this._model = new ReportDialogModel(reportTypeNames, selectedIndex);
	}
	
	public ReportDialogModel getModel () {
		return this._model;
	}
	
	/**
	 * When a new {@link CoreReportType} got selected.
	 * 
	 * @param comboSelectionIndex
	 * 		index of the selected report type
	 */
	public void reportTypeChanged (final int comboSelectionIndex) {	
		// The index is the combo index, which lines up with the sorted visible reports because the
		// names were built in the same order.
		Assert.isLegal(comboSelectionIndex >= 0 && comboSelectionIndex < this._visibleReports.size());
		
		// new model data
		this._model.setSelectedReportIndex(comboSelectionIndex);
		this._specificController = this._visibleReports.get(comboSelectionIndex);
		
		// now adapt ui
		this._ui.updateTabs(this._specificController.getUI());
		this._specificController.postSetup();
		this._ui.recalculateSize();
	}
	
	public void canCreateReport (boolean canCreateReport) {
		this._ui.enableCreateButton(canCreateReport);
	}
	
	public void showErrorOnTab (int tab, boolean showError) {
		this._ui.showErrorOnTab(tab, showError);
	}
	
	/**
	 * Updates the tab at the given index with the new given <b>newText</b>.
	 * 
	 * @param tab
	 * 		Tab index
	 * @param newText
	 * 		new text to set
	 */
	public void updateTabText(int tab, String newText) {
		this._ui.updateTabText(tab, newText);
	}
	
	public CoreReportParameters getReportParameters () {
		// Only valid after reportTypeChanged selected a specific controller; the dialog's create
		// does this first.
		CoreReportParameters parameters = this._specificController.getReportParameters();
		parameters.setContentProvider(this._contentProvider);
		return parameters;
	}

	/**
	 * Prepares the report creation.
	 * 
	 * @return result
	 * 		<code>true</code> if creation is possible, otherwise <code>false</code>
	 */
	public boolean prepareProcess () {
		// The currently selected specific report decides; the dialog closes only on true.
		return this._specificController.prepareCreation();
	}
	
	public Shell getDialogShell () {
		return this._ui.getShell();
	}

	/**
	 * @return the visibleReports
	 */
	public List<SpecificReportController> getVisibleReports () {
		return this._visibleReports;
	}
	
}
