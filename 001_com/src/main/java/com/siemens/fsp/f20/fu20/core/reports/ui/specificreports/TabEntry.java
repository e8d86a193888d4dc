/*
 * Holds a tab's SWT composite and its display name in final fields, as returned by
 * SpecificReportUI.getTab.
 */
package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports;

import org.eclipse.swt.widgets.Composite;

public class TabEntry {

    private final Composite _tabComposite;
    private final String _tabName;

    public TabEntry(final Composite tabComposite, final String tabName) {
        _tabComposite = tabComposite;
        _tabName = tabName;
    }

    public Composite getTabComposite() {
        return _tabComposite;
    }
    
    public String getTabName() {
        return _tabName;
    }

}
