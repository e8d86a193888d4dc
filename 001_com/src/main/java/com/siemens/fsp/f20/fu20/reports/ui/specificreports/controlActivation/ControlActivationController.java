/*
 * Date-range controller for the control activation report. Before creation, it copies the chosen
 * start and end dates into the static XSLTDateRangeResolver and then returns the base class's
 * preparation result.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.controlActivation;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.reports.ui.specificreports.DateRangeController;
import com.siemens.fsp.f20.fu20.reports.ui.xsltvariableresolvers.XSLTDateRangeResolver;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

public class ControlActivationController extends DateRangeController {

    public ControlActivationController() {
        super(CoreReportType.CONTROL_ACTIVATION_REPORT, ModelHolder.getInstance());
    }

    @Override
    public boolean prepareCreation() {
        // The resolver state is static, so these dates stay set even when the base preparation
        // returns false.
        XSLTDateRangeResolver.setStartDate(getDateRangeDynamicValues().getStartDate());
        XSLTDateRangeResolver.setEndDate(getDateRangeDynamicValues().getEndDate());
        return super.prepareCreation();
    }

}
