/*
 * Configures the generic date-range report controller for the peripherals test report, using the
 * instance ModelHolder.getInstance returns as its model. Before a report is created, it copies the
 * currently chosen start and end dates into the static XSLT date resolver and then lets the base
 * class continue.
 */
package com.siemens.fsp.f20.fu20.reports.ui.specificreports.peripherals;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.reports.ui.specificreports.DateRangeController;
import com.siemens.fsp.f20.fu20.reports.ui.xsltvariableresolvers.XSLTDateRangeResolver;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

/**
 * Controller for the peripherals test report dialog.
 *
 */
public class PeripheralsTestController extends DateRangeController {

    /**
     * Action names the UI sends with date changes, formed by suffixing this base, e.g.
     * "actionPeripheralsTestStartDate".
     */
    static final String PERIPHERALS_TEST_ACTION_BASE = "actionPeripheralsTest";
    static final String ACTION_PERIPHERALS_TEST_STARTDATE = PERIPHERALS_TEST_ACTION_BASE + "StartDate";
    static final String ACTION_PERIPHERALS_TEST_ENDDATE = PERIPHERALS_TEST_ACTION_BASE + "EndDate";

    /**
     * Instantiates a new peripherals test controller.
     *
     */
    public PeripheralsTestController() {
        super(CoreReportType.PERIPHERALS_TEST_REPORT, ModelHolder.getInstance());
    }

    @Override
    public boolean prepareCreation() {
        // The resolver is filled before super.prepareCreation so the dates are already set when
        // creation proceeds.
        XSLTDateRangeResolver.setStartDate(this.getDateRangeDynamicValues().getStartDate());
        XSLTDateRangeResolver.setEndDate(this.getDateRangeDynamicValues().getEndDate());
        return super.prepareCreation();
    }

}
