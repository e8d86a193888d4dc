/*
 * Turns page and arrow keys into vertical scrolling of a ScrolledComposite. handleEvent asks
 * findScrolled for the composite, takes the step from that composite's vertical bar and moves its
 * origin. For a tab folder, the composite is the control of the selected tab. For any other
 * control, it is the nearest ScrolledComposite among the control and its parents.
 */
package com.siemens.fsp.f20.fu20.common.ui.perspectives;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Widget;

/**
 * Key listener scrolling the scrolled area (of the selected tab of a tab folder, or around the widget) with the
 * page and arrow keys, by the increments of its vertical bar.
 */
public class ScrollingListener implements Listener
{
    @Override
    public void handleEvent(final Event event)
    {
        final ScrolledComposite scrolled = findScrolled(event.widget);
        // A missing composite, or one without a vertical bar, returns without touching the event,
        // so the key keeps its normal effect.
        final ScrollBar bar = scrolled == null ? null : scrolled.getVerticalBar();
        if (bar == null)
        {
            return;
        }
        // Example: with a page increment of 40 and origin y 25, PAGE_UP gives a delta of -40 and a
        // new y of max(0, -15) = 0.
        int delta;
        switch (event.keyCode)
        {
            case SWT.PAGE_UP:
                delta = -bar.getPageIncrement();
                break;
            case SWT.PAGE_DOWN:
                delta = bar.getPageIncrement();
                break;
            case SWT.ARROW_UP:
                delta = -bar.getIncrement();
                break;
            case SWT.ARROW_DOWN:
                delta = bar.getIncrement();
                break;
            default:
                // Other keys return before doit is cleared, so only these four keys are consumed.
                return;
        }
        final Point origin = scrolled.getOrigin();
        // Only the top edge is clamped here, and the x origin is kept as it was.
        scrolled.setOrigin(origin.x, Math.max(0, origin.y + delta));
        // Clearing doit stops the focused control from also handling the key.
        event.doit = false;
    }

    private static ScrolledComposite findScrolled(final Widget widget)
    {
        if (widget instanceof TabFolder)
        {
            final TabFolder folder = (TabFolder)widget;
            // Index -1 (no tab selected), or a tab whose control is not a ScrolledComposite, gives
            // null.
            final int index = folder.getSelectionIndex();
            final Control control = index < 0 ? null : folder.getItem(index).getControl();
            return control instanceof ScrolledComposite ? (ScrolledComposite)control : null;
        }
        Control control = widget instanceof Control ? (Control)widget : null;
        // Walks up the parents; when none is a ScrolledComposite the loop ends at null, which the
        // cast passes through.
        while (control != null && !(control instanceof ScrolledComposite))
        {
            control = control.getParent();
        }
        return (ScrolledComposite)control;
    }
}
