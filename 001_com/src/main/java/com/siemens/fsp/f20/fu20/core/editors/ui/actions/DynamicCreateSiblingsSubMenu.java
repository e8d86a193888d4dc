package com.siemens.fsp.f20.fu20.core.editors.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.CreateSiblingAction;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;

/**
 * Contributes dynamically gathered creation of siblings.
 */
public abstract class DynamicCreateSiblingsSubMenu extends CompoundContributionItem 
{
    /**
     * {@inheritDoc}
     */
    @Override
    protected IContributionItem[] getContributionItems()
    {
        // Builds the submenu anew each time it is shown, so its entries follow the current
        // selection.
        List<IContributionItem> result = new ArrayList<IContributionItem>();
          
        List<?> selection = getSelectedViewElements();
        
        // Sibling creation is offered only for exactly one selected element; an empty, null or
        // multiple selection gives an empty menu.
        if(selection != null && selection.size() == 1)
        {
            Collection<?> newSiblingDescriptors = getSiblingDescriptors(selection.get(0));
            
            if (newSiblingDescriptors != null && !newSiblingDescriptors.isEmpty())
            {
                for(Iterator<?> i = newSiblingDescriptors.iterator() ; i.hasNext() ; )
                {
                    Object descriptor = i.next();
                    // Subclasses can drop descriptors here; the default accepts every one.
                    if(filterDescriptor(selection.get(0), descriptor))
                    {
                    	// Each action is bound to the part active when the menu is built and to a
                    	// snapshot of the selection.
                    	result.add(new ActionContributionItem(new CreateSiblingAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart(), new StructuredSelection(selection), descriptor)));
                    }
                }
            }
        }

        
        // An empty array, never null, is returned when nothing is offered.
        return result.toArray(new IContributionItem[0]);
    }

    /**
     * Reading out sibling descriptors from domain. 
     */
    protected Collection<?> getSiblingDescriptors(Object element)
    {
        // A null owner with the element as sibling asks the domain for the siblings that may be
        // created beside the element.
        return getDomain().getNewChildDescriptors(null, element);
    }

    /**
     * Provide selected elements of current editor.
     */
    protected List<?> getSelectedViewElements()
    {
        return UIUtils.getSelectedViewElements(getViewId());
    }

    /**
     * The viewId of the view from which the selection is handled.
     */
    protected abstract String getViewId();

    /**
     * The domain to provide creation of siblings.
     */
    protected abstract EditingDomain getDomain();

    /**
     * Decides whether a sibling descriptor is offered for the element; accepts all by default.
     */
    protected boolean filterDescriptor(Object element, Object descriptor)
    {
    	return true;
    }

}
