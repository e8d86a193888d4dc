package com.siemens.fsp.f20.fu20.ui.adapters.quicktext;

import com.siemens.fsp.f20.fu20.ui.model.quicktext.ProposalNode;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the proposals table: the children of the root proposal node.
 */
public class ProposalsContentProvider implements IStructuredContentProvider
{
    /**
     * Shared across calls; a zero-length array has no element that could be changed.
     */
    private static final Object[] NO_ELEMENTS = new Object[0];

    @Override
    public Object[] getElements(final Object inputElement)
    {
        // Only the root's direct children become rows; deeper nodes are not listed.
        return inputElement instanceof ProposalNode ? ((ProposalNode) inputElement).getChildren().toArray()
            : NO_ELEMENTS;
    }

    @Override
    public void dispose()
    {
        // no resources
    }

    @Override
    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
    {
        // the rows are read from the input on each request
    }
}
