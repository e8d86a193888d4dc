/*
 * Gives the inherited subtree handling its tree viewer, which is taken only from an
 * EditorTreeView; any other view part yields a null viewer.
 */
package com.siemens.fsp.f20.fu20.core.editors.ui.actions;

import com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.EditorTreeView;
import com.siemens.fsp.f20.fu20.ui.actions.CollapseSubTreeHandler;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IViewPart;

public class CollapseEditorSubTreeHandler extends CollapseSubTreeHandler
{
    /**
     * {@inheritDoc}
     */
    protected TreeViewer getViewer(IViewPart treeView)
    {
        TreeViewer viewer = null;
        // instanceof is false for null, so a missing view also returns null.
        if(treeView instanceof EditorTreeView)
        {
            viewer = ((EditorTreeView)treeView).getViewer();
        }
        return viewer;
    }
}
