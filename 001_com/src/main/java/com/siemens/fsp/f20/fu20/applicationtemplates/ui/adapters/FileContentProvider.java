package com.siemens.fsp.f20.fu20.applicationtemplates.ui.adapters;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Lists the files of a collection (the application template files), sorted by name ignoring case.
 */
public class FileContentProvider implements IStructuredContentProvider
{
    @Override
    public Object[] getElements(final Object inputElement)
    {
        final List<File> files = new ArrayList<File>();
        // Any input other than a collection, including null, gives an empty array. Elements that
        // are not files are skipped.
        if (inputElement instanceof Collection<?>)
        {
            for (final Object element : (Collection<?>) inputElement)
            {
                if (element instanceof File)
                {
                    files.add((File) element);
                }
            }
        }
        // Sorted on every call because the elements are read afresh from the input. The sort is
        // stable, so names that differ only in case keep their input order.
        Collections.sort(files, Comparator.comparing(File::getName, String.CASE_INSENSITIVE_ORDER));
        return files.toArray();
    }

    @Override
    public void dispose()
    {
        // no resources
    }

    @Override
    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
    {
        // the elements are read from the input on each request
    }
}
