package com.siemens.fsp.f20.fu20.core.editors.adapters;

import com.siemens.fsp.f20.fu20.core.editors.plugin.CoreEditorsPlugin;
import com.siemens.fsp.f20.fu20.core.editors.plugin.CoreEditorsResourceKeys;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * A feature decorator that handles a localized "not applicable" text.
 */
public class NotApplicableDecorator extends ExtendedItemPropertyDescriptorDecorator
{
    private IItemLabelProvider _labelProvider;

    /**
     * Every value shows the same "not applicable" text with no image, whatever object is passed
     * in.
     */
    class InternalLabelProvider implements IItemLabelProvider
    {
        /**
         * {@inheritDoc}.
         * 
         * @see org.eclipse.emf.edit.provider.IItemLabelProvider#getText(java.lang.Object)
         * @return the "not applicable" text.
         */
        public String getText(Object unimportantObject)
        {
            return CoreEditorsPlugin.getDefault().getResourceString(
                    CoreEditorsResourceKeys.TMDPROPERTYVIEW_NOTAPPLICABLEVALUE_TEXT);
        }

        /**
         * {@inheritDoc}.
         * 
         * @see org.eclipse.emf.edit.provider.IItemLabelProvider#getImage(java.lang.Object)
         * @return no image.
         */
        public Object getImage(Object unimportantObject)
        {
            return null;
        }
    }

    /**
     * Basic constructor.
     * 
     * @param obj EObject.
     * @param itemPropertyDesc IItemPropertyDescriptor.
     */
    public NotApplicableDecorator(Object obj, IItemPropertyDescriptor itemPropertyDesc)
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
        // A not-applicable property is never editable.
        return false;
    }

    /**
     * {@inheritDoc}.
     * 
     * @see org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator#getLabelProvider(java.lang.Object)
     * @return the corresponding label provider.
     */
    public IItemLabelProvider getLabelProvider(Object thisObject)
    {
        // Created lazily and then reused for every later call on this decorator.
        if (_labelProvider == null)
        {
            _labelProvider = new InternalLabelProvider();
        }
        return _labelProvider;
    }
}
