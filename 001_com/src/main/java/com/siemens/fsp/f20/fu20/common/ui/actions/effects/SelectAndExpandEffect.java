package com.siemens.fsp.f20.fu20.common.ui.actions.effects;

import com.siemens.fsp.f20.fu20.common.ui.adapters.CollectionProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredViewer;

/**
 * Selects the provided elements in the tree of the active perspective and expands them one level.
 */
public class SelectAndExpandEffect implements Runnable
{
    private final CollectionProvider _provider;

    private boolean _isSkipGoto = false;

    /**
     * @param provider provides the elements
     */
    public SelectAndExpandEffect(final CollectionProvider provider)
    {
        _provider = provider;
    }

    /**
     * @param isSkipGoto true to leave the tree view where it is (not brought to the front)
     */
    public void isSkipGoto(final boolean isSkipGoto)
    {
        _isSkipGoto = isSkipGoto;
    }

    @Override
    public void run()
    {
        // When skipping, the view is only looked up. If it is not open, nothing happens.
        final StructuredViewer viewer = GotoElementEffect.getTreeViewer(null, !_isSkipGoto);
        if (viewer != null)
        {
            // One copy is taken, so the selection and the expansion work on the same elements.
            final List<Object> elements = new ArrayList<Object>(_provider.getCollection());
            GotoElementEffect.gotoElement(viewer, elements);
            for (final Object element : elements)
            {
                // Expands after selecting, one level below each element.
                ExpandToLevelEffect.expandToLevel(viewer, element, 1);
            }
        }
    }
}
