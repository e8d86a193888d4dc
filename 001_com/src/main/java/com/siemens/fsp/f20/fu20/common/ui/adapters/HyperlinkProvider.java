package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;

/**
 * Content and labels of a hyperlink table: the elements linked to the input, shown by their category and their
 * path in the model.
 */
public interface HyperlinkProvider extends IStructuredContentProvider, ITableLabelProvider
{
    /**
     * @param element an element
     * @return the fragments of its path, from the top of the model down to the element
     */
    List<?> getFragments(ConfigElement element);

    /**
     * @param fragment a fragment of a path
     * @return its text
     */
    String getFragmentText(Object fragment);

    /**
     * Releases the provider (content and labels).
     */
    @Override
    void dispose();
}
