/*
 * Collapses each selected element of a tree view together with all levels below it. doExecute gets
 * the viewer and the view ID from the event through the base class, reads that view's current
 * selection and collapses each element. The overridden getViewer limits the handler to parts that
 * provide a TreeViewer.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.AbstractTreeManipulationHandler;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.ViewerProvider;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IViewPart;

/**
 * Collapses the whole subtree of a navigation tree node.
 */
public class CollapseSubTreeHandler extends AbstractTreeManipulationHandler
{
    /**
     * Constructor.
     */
    public CollapseSubTreeHandler()
    {
        super();
    }

    @Override
    protected void doExecute(ExecutionEvent event) throws ToolBaseException
    {
        TreeViewer viewer = getViewer(event);
        // Views without a tree viewer yield null, and then the command does nothing.
        if(viewer != null)
        {
        
	        String viewId = getViewId(event);
	        //set the deepest searchdepth
	        int depth = -1; /* means everything */
	        
	        List<?> viewSelectedElements = UIUtils.getSelectedViewElements(viewId, getSecondaryViewId());
	        // The selection is looked up by view ID and secondary ID, so it belongs to the view
	        // the event came from.
	        Iterator<?> iter = viewSelectedElements.iterator();
	        while (iter.hasNext())
	        {
	        	Object elem = iter.next();
	        	viewer.collapseToLevel(elem, depth);
	        }
        }
    }
    
	/*
	 * @see com.siemens.fsp.f20.fu20.common.ui.actions.AbstractTreeManipulationHandler#getViewer(org.eclipse.ui.IViewPart)
	 */
	@Override
	protected TreeViewer getViewer(IViewPart part)
	{
		StructuredViewer viewer = null;
		// A part that does not implement ViewerProvider, or that gives a viewer that is not a
		// tree, maps to null.
		if (part instanceof ViewerProvider)
		{
			viewer = ((ViewerProvider)part).getViewer();
		}
		
		return (viewer instanceof TreeViewer ? (TreeViewer)viewer : null);
	}
}
