/*
 * Supplies tree children and parents for ConfigElement and UIElement nodes. Child lookup is
 * delegated to UIItemProvider, and the result is ordered with the registry's element comparator.
 * Any other object has no children and a null parent.
 */
package com.siemens.fsp.f20.fu20.core.reports.ui.providers;

import com.siemens.fsp.f20.fu20.common.ui.adapters.UIItemProvider;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportContentProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Content provider for the a tree representation of ConfigElements for UINodes of the core reports.
 * 
 */
public class CoreReportsUIContentProvider extends UIItemProvider implements CoreReportContentProvider
{

    @Override
    public Object[] getChildren(final Object parentElement) 
    {
        final ArrayList<Object> children = new ArrayList<Object>();

        // Other inputs, including null, skip the superclass lookup and end with an empty array.
        if( parentElement instanceof ConfigElement || isInstanceofUIElement(parentElement))
        {
            children.addAll(Arrays.asList(super.getChildren(parentElement)));
        }
        // Sorting gives siblings one stable order that the registry defines; an empty list sorts
        // without effect.
        Collections.sort(children, PresentationStrategyRegistry.getInstance().getElementComparator());
        // Never returns null, which lets callers iterate without checks.
        return !children.isEmpty() ? children.toArray() : new Object[0];
    }

    @Override
    public Object getParent(final Object element)
    {
        Object parent = null;
        if( element instanceof ConfigElement)
        {
            parent = ((ConfigElement)element).getParent();
        }
        else if (element instanceof UIElement)
        {
            parent = ((UIElement)element).getParent();
        }
        // Null for unsupported types, so the tree treats them as roots.
        return parent;
    }
    /**
     * @param object
     *            may be UIElement or null
     * @return true if is instance of UIElement.
     */
    public boolean isInstanceofUIElement(final Object object)
    {
        return object instanceof UIElement;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getUIElementName(final Object uiElementObject)
    {
        // Returns null for null or for any non-UIElement input instead of throwing a
        // ClassCastException.
        return isInstanceofUIElement(uiElementObject) ? ((UIElement) uiElementObject).getName() : null;
    }

}
