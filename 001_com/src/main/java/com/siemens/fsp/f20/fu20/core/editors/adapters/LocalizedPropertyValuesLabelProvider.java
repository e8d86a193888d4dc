package com.siemens.fsp.f20.fu20.core.editors.adapters;

import com.siemens.fsp.f20.fu20.core.editors.plugin.CoreEditorsPlugin;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Little helper for localization for labels in the PropertyView.
 */
public class LocalizedPropertyValuesLabelProvider implements IItemLabelProvider
{
    private final Object _thisObject;
    private final IItemPropertyDescriptor _itemPropertyDescriptor;
    private final String _i18nPrefix;

    /**
     * Constructor.
     * 
     * @param thisObject The object.
     * @param itemPropertyDescriptor {@link IItemPropertyDescriptor}.
     * @param i18nPrefix The i18n prefix.
     */
    public LocalizedPropertyValuesLabelProvider(Object thisObject, IItemPropertyDescriptor itemPropertyDescriptor,
            String i18nPrefix)
    {
        _thisObject = thisObject;
        _itemPropertyDescriptor = itemPropertyDescriptor;
        _i18nPrefix = i18nPrefix;
    }

    /**
     * {@inheritDoc}.
     * 
     * @see org.eclipse.emf.edit.provider.IItemLabelProvider#getText(java.lang.Object)
     * @return the resource string for the prefixed label text.
     */
    @Override
    public String getText(Object object)
    {
        // The resource key is the prefix, a dot, then the wrapped label text; for prefix "a" and
        // text "b" the lookup key is "a.b".
        String superText = _itemPropertyDescriptor.getLabelProvider(_thisObject).getText(object);
        // A null prefix would produce the key "null.<text>", so this provider is only created when
        // a prefix is given.
        StringBuffer key = new StringBuffer(_i18nPrefix).append(".").append(superText);
        String localizedText = CoreEditorsPlugin.getDefault().getResourceString(key.toString());
        return localizedText;
    }

    /**
     * {@inheritDoc}.
     * 
     * @see org.eclipse.emf.edit.provider.IItemLabelProvider#getImage(java.lang.Object)
     * @return the image of the wrapped label provider.
     */
    @Override
    public Object getImage(Object object)
    {
        return _itemPropertyDescriptor.getLabelProvider(_thisObject).getImage(object);
    }
}
