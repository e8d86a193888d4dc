/*
 * Keeps the error details sized to the expand bar. On every resize it recomputes the details
 * item's height and then lets the page's details composite adjust its vertical scroll bar.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.ErrorDetailsComposite;

import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;

/**
 * Lets the error details of the error page fill the expand bar when it is resized.
 */
class ControlResizeListener extends ControlAdapter
{
    private final ErrorPage _page;
    private final ExpandBar _bar;
    private final ExpandItem _item;

    ControlResizeListener(final ErrorPage page, final ExpandBar bar, final ExpandItem item)
    {
        _page = page;
        _bar = bar;
        _item = item;
    }

    @Override
    public void controlResized(final ControlEvent event)
    {
        // The item height is set first, so the scroll bar check that follows runs against the
        // corrected height.
        ErrorDetailsComposite.setCorrectDetailsItemHeight(_bar, _item);
        ErrorPage.getDetailsComposite(_page).correctVBarVisibility();
    }
}
