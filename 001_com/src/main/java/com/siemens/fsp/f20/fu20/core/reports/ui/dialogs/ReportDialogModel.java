/*
 * Holds the report names shown in the combo and the index of the selected one. The controller
 * creates it once and updates the index on each report change, and the dialog reads both to fill
 * the combo.
 */
package com.siemens.fsp.f20.fu20.core.reports.ui.dialogs;

import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Model part of {@link ReportDialog}.
 * 
 */
public class ReportDialogModel {
	
	private final List<String>	_visibleReportNames;
	private int					_selectedReportIndex;
	
	public ReportDialogModel (final List<String> visibleReportNames, final int selectedReportIndex) {
		// The list must not be empty, and the index must address one of its names; the setter
		// leaves range checks to the controller.
		Assert.isLegal(selectedReportIndex > -1 && selectedReportIndex < visibleReportNames.size());
		
		this._visibleReportNames = visibleReportNames;
		this._selectedReportIndex = selectedReportIndex;
	}
	
	public int getSelectedReportIndex () {
		return this._selectedReportIndex;
	}
	
	public void setSelectedReportIndex (final int selectedReportIndex) {
		this._selectedReportIndex = selectedReportIndex;
	}
	
	public List<String> getVisibleReportNames () {
		return this._visibleReportNames;
	}
	
}
