package com.siemens.fsp.f20.fu20.core.editors.ui.actions;

import com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.EditorTreeView;
import com.siemens.fsp.f20.fu20.ui.actions.ExpandSubTreeHandler;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IViewPart;

/**
 * This class defines the class which handles the expand of a sub tree in the tree viewer of an editor tree view.
 */
public class ExpandEditorSubTreeHandler extends ExpandSubTreeHandler
{
    /**
     * {@inheritDoc}
     */
    protected TreeViewer getViewer(IViewPart treeView)
    {
        // Expands only inside an EditorTreeView; for any other view this stays null.
        TreeViewer viewer = null;
        if(treeView instanceof EditorTreeView)
        {
            viewer = ((EditorTreeView)treeView).getViewer();
        }
        // Null tells the caller the view is not an EditorTreeView.
        return viewer;
    }
}
