/*
 * Toggles the main tree view between its standard sorter and an alternative ordering. Each call
 * either activates the alternative-comparator context and clears the viewer's sorter, or
 * deactivates that context and restores a shared MainTreeView sorter. The context activation kept
 * in the handler is the only record of which state is on. After either switch the current
 * selection is scrolled back into view.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.AbstractTreeManipulationHandler;
import com.siemens.fsp.f20.fu20.ui.perspectives.MainTreeView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

public class ComparatorSwitchHandler extends AbstractTreeManipulationHandler {
    
	public static final String ALTERNATIVE_COMPARATOR_CONTEXT =
			  "com.siemens.fsp.f20.fu20.AlternativeComparatorContext"; //$NON-NLS-1$
    
	/**
	 * The sorter to restore!
	 */
	private static final ViewerSorter MAIN_TREE_VIEW_SORTER =
			new MainTreeView.MainTreeViewSorter();
	
    /**
     * Non-null exactly while this handler's alternative context is active; it is kept because
     * deactivation needs that same activation.
     */
    private IContextActivation _activation = null;
    
    /**
     * Constructor.
     */
    public ComparatorSwitchHandler()
    {
        super();
    }

    @Override
    protected void doExecute(final ExecutionEvent event) throws ToolBaseException
    {
        final TreeViewer viewer = getViewer(event);
        if(viewer != null)
        {

			IContextService contextService = PlatformUI
					.getWorkbench().getService(IContextService.class);
        	if(contextService != null)
        	{
        		// Stays null on the activating path, so setSorter removes the sorter there.
        		ViewerSorter sorter = null;
        		if(_activation != null)
        		{
            		contextService
            			.deactivateContext(_activation);
            		_activation = null;
            		// set standard MainTreeView sorter
            		sorter = MAIN_TREE_VIEW_SORTER;
        		}
        		else
        		{
            		// activate the AlternativeComparatorContext
	        		_activation = contextService
	        			.activateContext(ALTERNATIVE_COMPARATOR_CONTEXT);
	        		// reset the sorter to use the available selected comparator 
	        		// (default or the alternative)
        		}
        		
	    		viewer.setSorter(sorter);
	    		
	    		// assure that mixed up item is displayed if (still) selected
	    		
	    		if (!viewer.getSelection().isEmpty()) {
	    			viewer.getTree().showSelection();
	    		}
    		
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
		
		// Only MainTreeView parts qualify; any other part makes doExecute do nothing.
		if (part instanceof MainTreeView)
		{
			viewer = ((MainTreeView)part).getViewer();
		}
		
		return (viewer instanceof TreeViewer ? (TreeViewer)viewer : null);
	}
}
