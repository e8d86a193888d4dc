/*
 * Plugs custom property editing into an EMF adapter-factory content provider, so each object shown
 * in the property sheet gets an ExtendedPropertySource and, through it, ExtendedPropertyDescriptor
 * cell editors.
 */
package com.siemens.fsp.f20.fu20.core.editors.ui.adapters;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.ui.views.properties.IPropertySource;

public class ExtendedAdapterFactoryContentProvider extends AdapterFactoryContentProvider

{

    public ExtendedAdapterFactoryContentProvider(final AdapterFactory adapterFactory)
    {
        super(adapterFactory);
    }


    @Override
    protected IPropertySource createPropertySource(final Object object, final IItemPropertySource itemPropertySource)

    {
        // The item property source from the adapter factory is passed straight into the wrapper
        // together with the object.
        return new ExtendedPropertySource(object, itemPropertySource);
    }


}
