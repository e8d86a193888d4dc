package com.siemens.fsp.f20.fu20.core.editors.adapters;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * A property descriptor specialized for building a localized PropertyView.
 */
public class LocalizedPropertyValuesDescriptorDecorator extends ExtendedItemPropertyDescriptorDecorator
{
    private final IItemLabelProvider _labelProvider;

    /**
     * @param obj EObject
     * @param itemPropertyDesc IItemPropertyDescriptor.
     */
    public LocalizedPropertyValuesDescriptorDecorator(Object obj, IItemPropertyDescriptor itemPropertyDesc)
    {
        this(obj, itemPropertyDesc, null);
    }

    /**
     * Constructor.
     * 
     * @param obj Object
     * @param itemPropertyDesc IItemPropertyDescriptor.
     * @param i18nPrefix String i18nPrefix (to use localized resources).
     */
    public LocalizedPropertyValuesDescriptorDecorator(Object obj, IItemPropertyDescriptor itemPropertyDesc,
            String i18nPrefix)
    {
        super(obj, itemPropertyDesc);
        // With a prefix, labels are looked up as localized resources; without one, the wrapped
        // descriptor's own label provider is used unchanged.
        if (i18nPrefix != null)
        {
            // The label provider is built once per decorator, so the object and prefix are fixed
            // for its lifetime.
            _labelProvider = new LocalizedPropertyValuesLabelProvider(obj, itemPropertyDescriptor, i18nPrefix);
        }
        else
        {
            _labelProvider = itemPropertyDescriptor.getLabelProvider(obj);
        }
    }

    /**
     * {@inheritDoc}.
     * 
     * @see org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator#
     *      getLabelProvider(java.lang.Object)
     * @return {@link IItemLabelProvider}
     */
    @Override
    public IItemLabelProvider getLabelProvider(Object object)
    {
        return _labelProvider;
    }
}
