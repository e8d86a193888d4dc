/*
 * Builds a dynamic menu of EMF create-child actions for the single element selected in a view.
 * getContributionItems asks the editing domain for that element's new-child descriptors and passes
 * each through filterDescriptor. It wraps each accepted descriptor in a CreateChildAction bound to
 * the active part. Subclasses supply the view id and the editing domain, and may override the
 * selection lookup and the filter.
 */
package com.siemens.fsp.f20.fu20.core.editors.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.CreateChildAction;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;

/**
 * Contributes dynamically gathered creation of children.
 */
public abstract class DynamicCreateChildrenSubMenu extends CompoundContributionItem 
{
    /**
     * {@inheritDoc}
     */
    @Override
    protected IContributionItem[] getContributionItems()
    {
        List<IContributionItem> result = new ArrayList<IContributionItem>();
        
        List<?> selection = getSelectedViewElements();
        
        // The menu stays empty unless exactly one element is selected; two selected elements, for
        // example, give zero items.
        if(selection != null && selection.size() == 1)
        {
            // The null sibling argument asks for children of the selected element itself.
            Collection<?> newChildDescriptors = getDomain().getNewChildDescriptors(selection.get(0), null);
            
            if (newChildDescriptors != null && !newChildDescriptors.isEmpty())
            {
                for(Iterator<?> i = newChildDescriptors.iterator() ; i.hasNext() ; )
                {
                    Object descriptor = i.next();
                    
                    if(filterDescriptor(selection.get(0), descriptor))
                    {
                    	// Each action gets a fresh selection holding that one element, and the
                    	// part active when the menu is built.
                    	result.add(new ActionContributionItem(new CreateChildAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart(), new StructuredSelection(selection), descriptor)));
                    }
                    
                }
            }
        }
        
        // An empty list gives an empty array, so the menu shows no entries.
        return result.toArray(new IContributionItem[0]);
    }

    /**
     * Decides whether a child descriptor is offered for the element; accepts all by default.
     */
    protected boolean filterDescriptor(Object element, Object descriptor)
    {
    	return true;
    }
    
    /**
     * The Id of the view from which the element will be handled.
     */
    protected abstract String getViewId();
    
    /**
     * provide selected elements of current editor.
     */
    protected List<?> getSelectedViewElements()
    {
        return UIUtils.getSelectedViewElements(getViewId());
    }

    /**
     * The domain to provide creation of children.
     */
    protected abstract EditingDomain getDomain();

}
