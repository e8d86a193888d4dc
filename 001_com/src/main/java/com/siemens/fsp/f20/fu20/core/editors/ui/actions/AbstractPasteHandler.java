package com.siemens.fsp.f20.fu20.core.editors.ui.actions;

import org.eclipse.emf.edit.ui.action.PasteAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewPart;

/**
 * The generic base handler to build F20 PasteHandler of a specific editor.
 */
public abstract class AbstractPasteHandler extends BaseActionHandler
{
    /**
     * Constructor initialize handling
     */
    public AbstractPasteHandler()
    {
        // The no-argument form gives the handler its own fresh PasteAction; the other constructor
        // lets a subclass supply a configured one.
        this(new PasteAction());
    }
    
    /**
     * Constructor initialize handling
     */
    public AbstractPasteHandler(PasteAction action)
    {
        super(action);
        // getView calls the overridable getViewId during construction, so a subclass must not
        // depend on its own fields being set there.
        final IViewPart view = getView();
        // When the view is not found the action keeps no workbench part.
        if(view != null)
        {
            ((PasteAction)getAction()).setActiveWorkbenchPart(view);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void updateSelection(IStructuredSelection selection)
    {
        ((PasteAction)getAction()).updateSelection(selection);
    }
}
