/*
 * Configures a CommonSubReportCollector for the detection part of a device report. The constructor
 * installs a summary collector titled with a localized label and selects the DETECTION taskcard.
 * The column header comes from the detection text key.
 */
package com.siemens.fsp.f20.fu20.reports.pdf.collectors.devicesubcollectors;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.reports.pdf.abstracts.CommonSubReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.collectors.SummaryCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.DeviceSubReportParameters;

public class DetectionSubReportCollector extends CommonSubReportCollector {

    private static final String SUMMARY_LABEL_DETECTION_TREE = "summaryLabelDetectionTree";
    private static final String DEVICEREPORT_TABLE_LABEL_DETECTION = "collector.reportcollector.reports.devicereport.table.label.detection";

    public DetectionSubReportCollector(final DeviceSubReportParameters parameters) {
        super(parameters);
        setSummaryCollector(new SummaryCollector(getLabelProvider(), getModelHolder(),
                getSubReportSDataInterface().getSummaryElementTypes(),
                getLabelProvider().getTmdText(SUMMARY_LABEL_DETECTION_TREE), true, false));
        setTaskcard( Taskcard.DETECTION );
    }

    @Override
    protected String getLocalizedLogicalTreeColumnHeader() {
        // The text is looked up on every call rather than cached, so the header always matches
        // what the label provider currently returns for the detection key.
        return getLabelProvider().getTmdText(DEVICEREPORT_TABLE_LABEL_DETECTION);
    }

}
