/*
 * Supplies a report's tabs: their count, each tab built on a given composite by index, and the
 * index shown first.
 */
package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports;

import org.eclipse.swt.widgets.Composite;

public interface SpecificReportUI {

    int getNumberOfTabs();

    TabEntry getTab(int tabIndex, final Composite mainComposite);

    int getInitialTabIndex();

}
