package com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider of the site merge precheck table: one row per precheck line of a list input;
 * any other input (the page before the checks ran, or null) gives no rows.
 */
public class SMPrecheckContentProvider implements IStructuredContentProvider
{
    @Override
    public Object[] getElements(Object inputElement)
    {
        if (inputElement instanceof List)
        {
            // Builds a new array on each call, so changes to the list show at the next refresh.
            return ((List<?>) inputElement).toArray();
        }
        // Input that is not a list yields an empty table rather than an error.
        return new Object[0];
    }

    @Override
    public void dispose()
    {
        // nothing to release
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
        // the elements are read from the input on each refresh
    }
}
