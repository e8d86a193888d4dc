/*
 * Connects a text-driven filter controller to an editor tree view. Filters are always
 * EditorTreeViewerFilter instances built from the typed pattern string. The viewer is taken from
 * the tree view that subclasses supply, the first time the text changes, and is reused afterwards.
 */
package com.siemens.fsp.f20.fu20.core.editors.ui.adapters;

import com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.EditorTreeView;
import com.siemens.fsp.f20.fu20.core.editors.ui.perspectives.EditorTreeViewerFilter;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.VisibilityController;
import com.siemens.fsp.f20.fu20.core.ui.utils.PostModifyFilterController;

import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.events.ModifyEvent;

public abstract class PostModifyEditorTreeFilterController extends PostModifyFilterController

{

    protected ViewerFilter createPatternFilter(final int filter, final String pString, final String filterId)

    {
        // The filter and filterId arguments are ignored, so only the pattern string shapes the
        // filter.
        return new EditorTreeViewerFilter(pString);
    }


    /**
     * Get the attribute's editor view. The caller
     * should not assume that the result is not <code>null</code>.
     *
     * @return attribute's editor view
     */
    protected abstract EditorTreeView getTreeView();

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.ui.utils.PostModifyFilterController#textModified(org.eclipse.swt.events.ModifyEvent, com.siemens.fsp.f20.fu20.core.ui.interfaces.VisibilityController, int)
     */
    @Override
    public void textModified(final ModifyEvent modifyEvent, final VisibilityController controller, final int option)

    {
        // Once a viewer is set, getTreeView is not consulted again on later modifications.
        if (getViewer() == null)
        {
            setViewer(getTreeView().getViewer());
        }

        super.textModified(modifyEvent, controller, option);
    }

}
