/*
 * Extends the core report model holder with difference-visibility checks, judged through a label
 * provider and optionally limited to selected feature names, plus a read/write compare-for-site
 * flag.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.reports.providers;

import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportModelHolder;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;

import java.util.List;

public interface ItemCompReportModelHolder extends CoreReportModelHolder {

    boolean isDifferenceVisible(Difference difference, ItemCompReportLabelProvider labelProvider);

    boolean isDifferenceVisible(Difference difference, ItemCompReportLabelProvider labelProvider, List<String> featureNamesSelected);

    boolean isCompareForSite();

    void setCompareForSite(boolean isCompareForSite);

}
