/*
 * Wraps an item property descriptor so the property is shown as read-only: editing is always
 * refused, and labels keep the wrapped descriptor's text but carry no image.
 */
package com.siemens.fsp.f20.fu20.core.editors.adapters;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;

/**
 * A general read-only item descriptor.
 */
public class ReadOnlyPropertyDescriptorDecorator extends ItemPropertyDescriptorDecorator
{
    /**
     * Basic constructor.
     * 
     * @param obj EObject
     * @param itemPropertyDesc IItemPropertyDescriptor.
     */
    public ReadOnlyPropertyDescriptorDecorator(Object obj, IItemPropertyDescriptor itemPropertyDesc)
    {
        super(obj, itemPropertyDesc);
    }

    /**
     * {@inheritDoc}.
     * 
     * @see org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator#
     *      canSetProperty(java.lang.Object)
     * @return false.
     */
    public boolean canSetProperty(Object thisObject)
    {
        // Returned for every object, whatever the wrapped descriptor would allow.
        return false;
    }

    /**
     * {@inheritDoc}.
     * 
     * @see org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator#getLabelProvider(java.lang.Object)
     * @return the corresponding label provider.
     */
    public IItemLabelProvider getLabelProvider(final Object thisObject)
    {
        // A new provider is built on each call, so no instance is shared between callers.
        IItemLabelProvider labelProvider = new IItemLabelProvider()
        {
            public String getText(Object objectText)
            {
                // The qualified super call reaches the inherited lookup of the wrapped
                // descriptor's provider; an unqualified call would resolve to this override and
                // recurse endlessly.
                return ReadOnlyPropertyDescriptorDecorator.super.getLabelProvider(thisObject).getText(objectText);
            }

            public Object getImage(Object objectImage)
            {
                return null;
            }
        };
        return labelProvider;
    }
}
