/*
 * Supplies property descriptors for one object in the property sheet, replacing the standard EMF
 * descriptors with ExtendedPropertyDescriptor so that its choice of cell editors applies to every
 * property.
 */
package com.siemens.fsp.f20.fu20.core.editors.ui.adapters;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class ExtendedPropertySource extends PropertySource

{

    public ExtendedPropertySource(Object object, IItemPropertySource itemPropertySource)
    {
        super(object, itemPropertySource);

    }


    /* (non-Javadoc)
     * @see org.eclipse.emf.edit.ui.provider.PropertySource#createPropertyDescriptor(org.eclipse.emf.edit.provider.IItemPropertyDescriptor)
     */
    @Override
    protected IPropertyDescriptor createPropertyDescriptor(
        final IItemPropertyDescriptor itemPropertyDescriptor)

    {
        // Each item descriptor is wrapped together with the same edited object that this source
        // was created for.
        return new ExtendedPropertyDescriptor(this.object, itemPropertyDescriptor);
    }
}
