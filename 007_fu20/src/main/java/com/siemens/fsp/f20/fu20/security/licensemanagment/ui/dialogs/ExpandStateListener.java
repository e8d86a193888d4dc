/*
 * Reacts when the details item on the error page is expanded or collapsed. Both cases fix the item
 * height and lay the page out again. Only expanding also clears any text selection in the details.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.ErrorDetailsComposite;

import org.eclipse.swt.events.ExpandEvent;
import org.eclipse.swt.events.ExpandListener;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;

/**
 * Lays the error page out again when its details are shown or hidden.
 */
class ExpandStateListener implements ExpandListener
{
    private final ErrorPage _page;
    private final ExpandBar _bar;
    private final ExpandItem _item;

    ExpandStateListener(final ErrorPage page, final ExpandBar bar, final ExpandItem item)
    {
        _page = page;
        _bar = bar;
        _item = item;
    }

    @Override
    public void itemExpanded(final ExpandEvent event)
    {
        relayout();
        // Expanding also clears any text selection in the details; collapsing does not.
        ErrorPage.getDetailsComposite(_page).deselectText();
    }

    @Override
    public void itemCollapsed(final ExpandEvent event)
    {
        relayout();
    }

    private void relayout()
    {
        ErrorDetailsComposite.setCorrectDetailsItemHeight(_bar, _item);
        // In SWT, layout(true, true) drops cached sizes and lays out all descendants, so the new
        // item height reaches every child.
        ErrorPage.getRootComposite(_page).layout(true, true);
    }
}
