/*
 * Contract for one report kind inside the report dialog. An implementation receives the dialog
 * controller, a taskcard and a use case in initialize. It then exposes its visibility, technical
 * ID, localized name, report type, tab UI and report parameters, along with postSetup,
 * prepareCreation and dispose hooks.
 */
package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialog;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialogController;

public interface SpecificReportController {
    
    boolean isReportVisible();
    
    void initialize(final ReportDialogController reportDialogController, final Taskcard taskcard, ReportDialog.UseCase useCase);
    
    String getTechnicalID();
    
    public String getLocalizedName();

    CoreReportType getReportType();

    SpecificReportUI getUI();

    CoreReportParameters getReportParameters();
    
    public void postSetup();
    
    boolean prepareCreation();
    
    void dispose();
}
