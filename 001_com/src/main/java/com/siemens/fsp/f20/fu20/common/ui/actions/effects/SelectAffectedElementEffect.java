package com.siemens.fsp.f20.fu20.common.ui.actions.effects;

import com.siemens.fsp.f20.fu20.common.ui.adapters.CollectionProvider;

import java.util.ArrayList;

import org.eclipse.jface.viewers.StructuredViewer;

/**
 * Refreshes the affected elements in the tree of the active perspective and then selects the elements to select
 * (e.g. an element replaced by a conversion).
 */
public class SelectAffectedElementEffect implements Runnable
{
    private final CollectionProvider _selectProvider;

    private final CollectionProvider _affectedProvider;

    /**
     * @param selectProvider provides the elements to select
     * @param affectedProvider provides the elements to refresh first; may be null
     */
    public SelectAffectedElementEffect(final CollectionProvider selectProvider,
        final CollectionProvider affectedProvider)
    {
        _selectProvider = selectProvider;
        _affectedProvider = affectedProvider;
    }

    @Override
    public void run()
    {
        final StructuredViewer viewer = GotoElementEffect.getTreeViewer(null, true);
        if (viewer != null)
        {
            if (_affectedProvider != null)
            {
                for (final Object element : _affectedProvider.getCollection())
                {
                    // Refreshes first, so the tree holds the changed children before the elements
                    // to select are looked up.
                    viewer.refresh(element);
                }
            }
            // The provider is read after the refresh, so the new elements can be found when they
            // are selected.
            GotoElementEffect.gotoElement(viewer, new ArrayList<Object>(_selectProvider.getCollection()));
        }
    }
}
