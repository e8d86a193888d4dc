package com.siemens.fsp.f20.fu20.common.ui.perspectives;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.BlindingManager;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Tree;

/**
 * Tree viewer that covers its dialog with the blinder while it rebuilds or expands its items.
 */
public class BlindingTreeViewer extends TreeViewer
{
    private final BlindingManager _blindingManager;

    /**
     * @param tree the tree
     * @param blindingManager the manager of the blinder of the dialog
     */
    public BlindingTreeViewer(final Tree tree, final BlindingManager blindingManager)
    {
        super(tree);
        _blindingManager = blindingManager;
    }

    @Override
    protected void internalRefresh(final Object element, final boolean updateLabels)
    {
        // Each startBlinder is paired with a finishBlinder in finally, so an exception during the
        // refresh cannot leave the dialog covered.
        _blindingManager.startBlinder();
        try
        {
            super.internalRefresh(element, updateLabels);
        }
        finally
        {
            _blindingManager.finishBlinder();
        }
    }

    @Override
    public void expandToLevel(final Object elementOrTreePath, final int level)
    {
        // Same pairing as internalRefresh, so expanding is covered and always uncovered.
        _blindingManager.startBlinder();
        try
        {
            super.expandToLevel(elementOrTreePath, level);
        }
        finally
        {
            _blindingManager.finishBlinder();
        }
    }
}
