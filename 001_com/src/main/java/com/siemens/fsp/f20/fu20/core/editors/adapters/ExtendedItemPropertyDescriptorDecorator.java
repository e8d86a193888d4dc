package com.siemens.fsp.f20.fu20.core.editors.adapters;

import com.siemens.fsp.f20.fu20.core.editors.interfaces.NullValueInterface;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;

/**
 * An {@link ItemPropertyDescriptorDecorator} extends itemPropertyDesc decorator. So it is possible to set
 * {@link NullValueInterface} in item property instead of null.
 */
public class ExtendedItemPropertyDescriptorDecorator extends ItemPropertyDescriptorDecorator
{
    /**
     * Constructor.
     * 
     * @param obj Object.
     * @param itemPropertyDesc itemPropertyDesc.
     */
    public ExtendedItemPropertyDescriptorDecorator(Object obj, IItemPropertyDescriptor itemPropertyDesc)
    {
        super(obj, itemPropertyDesc);
    }

    /**
     * Sets the new value in the property. Treats the {@link NullValueInterface} as null!
     * 
     * @param thisObject The object.
     * @param value The value.
     */
    public void setPropertyValue(Object thisObject, Object value)
    {
        // Any NullValueInterface marker is turned into a real null before it reaches the wrapped
        // descriptor, so the model never stores the marker object.
        Object val = value;
        if (val instanceof NullValueInterface)
        {
            val = null;
        }
        super.setPropertyValue(thisObject, val);
    }
}
