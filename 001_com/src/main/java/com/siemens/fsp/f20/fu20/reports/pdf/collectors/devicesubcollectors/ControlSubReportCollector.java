/*
 * Configures a CommonSubReportCollector for the control part of a device report. The constructor
 * installs a summary collector titled with a localized label and selects the CONTROL taskcard. The
 * logical tree column header is read from a localized text key.
 */
package com.siemens.fsp.f20.fu20.reports.pdf.collectors.devicesubcollectors;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.reports.pdf.abstracts.CommonSubReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.collectors.SummaryCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.DeviceSubReportParameters;

public class ControlSubReportCollector extends CommonSubReportCollector {

    private static final String SUMMARY_LABEL_CONTROLTREE = "summaryLabelControltree";
    private static final String DEVICEREPORT_TABLE_LABEL_CONTROL = "collector.reportcollector.reports.devicereport.table.label.control";

    public ControlSubReportCollector(final DeviceSubReportParameters parameters) {
        super(parameters);
        // The element types come from the subreport data interface held by the superclass. The
        // title is localized text. The two flags are passed as true and false, the same as in the
        // detection collector.
        setSummaryCollector(new SummaryCollector(getLabelProvider(), getModelHolder(),
                getSubReportSDataInterface().getSummaryElementTypes(),
                getLabelProvider().getTmdText(SUMMARY_LABEL_CONTROLTREE), true, false));
        setTaskcard( Taskcard.CONTROL );
    }

    @Override
    protected String getLocalizedLogicalTreeColumnHeader() {
        return getLabelProvider().getTmdText(DEVICEREPORT_TABLE_LABEL_CONTROL);
    }

}
