package com.siemens.fsp.f20.fu20.core.editors.adapters;

import com.siemens.fsp.f20.fu20.core.presentation.adapters.LocalizedEntry;

import java.util.Iterator;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/**
 * A {@link LocalizedItemPropertyDescriptorDecorator} extends itemPropertyDesc decorator. So it is possible to set
 * {@link com.siemens.fsp.f20.fu20.core.editors.interfaces.NullValueInterface} in item property instead of null.
 * Also use {@link LocalizedEntry} as value of item property.
 */
public abstract class LocalizedItemPropertyDescriptorDecorator extends ExtendedItemPropertyDescriptorDecorator
{
    /**
     * Constructor.
     * 
     * @param obj Object.
     * @param itemPropertyDesc itemPropertyDesc.
     */
    public LocalizedItemPropertyDescriptorDecorator(Object obj, IItemPropertyDescriptor itemPropertyDesc)
    {
        super(obj, itemPropertyDesc);
    }

    /**
     * {@inheritDoc}.
     * 
     * @see org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator
     *      #getPropertyValue(java.lang.Object)
     * @return the LocalizedEntry object
     */
    @Override
    public Object getPropertyValue(Object thisObject)
    {
        String value = null;
        // The wrapped descriptor may hand back a PropertyValueWrapper; the key string is read from
        // its editable value, otherwise toString() of the raw value is used.
        Object superValue = super.getPropertyValue(thisObject);
        if (superValue instanceof ItemPropertyDescriptor.PropertyValueWrapper)
        {
            value = (String)((ItemPropertyDescriptor.PropertyValueWrapper)superValue).getEditableValue(thisObject);
        }
        else if (superValue == null)
        {
            return null;
        }
        else
        {
            value = superValue.toString();
        }
        // The raw key is mapped back to its LocalizedEntry by scanning the choices; every choice
        // must be a LocalizedEntry or the cast fails. If no key matches, or there are no choices,
        // null is returned.
        Iterator<?> iter = getChoiceOfValues(thisObject).iterator();
        LocalizedEntry element;
        while (iter.hasNext())
        {
            element = (LocalizedEntry)iter.next();
            if (element.getKey().equals(value))
            {
                return element;
            }
        }
        return null;
    }

    /**
     * Sets the new value in the property. Treats NullValueInterface as null! Treats {@link LocalizedEntry} as {@link String}!
     * 
     * {@inheritDoc}.
     * 
     * @see com.siemens.fsp.f20.fu20.core.editors.adapters.ExtendedItemPropertyDescriptorDecorator
     *      #setPropertyValue(java.lang.Object, java.lang.Object)
     */
    @Override
    public void setPropertyValue(Object thisObject, Object value)
    {
        Object val = value;
        // The inverse of getPropertyValue: only the key of a LocalizedEntry is written, so the
        // model keeps plain key strings.
        if (val instanceof LocalizedEntry)
        {
            val = ((LocalizedEntry)val).getKey();
        }
        super.setPropertyValue(thisObject, val);
    }

    /**
     * Checks whether the values of the two objects are equal. (Object equality normally).
     * 
     * @param object1 The first object.
     * @param object2 The second object.
     * @return the result of the comparison.
     */
    protected boolean equalObject(Object object1, Object object2)
    {
        // Two nulls count as equal; a null first argument against a non-null second is not equal.
        if (object1 == object2)
        {
            return true;
        }
        else if (object1 != null && object1.equals(object2))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
