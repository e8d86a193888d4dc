package com.siemens.fsp.f20.fu20.services.presentation.descriptors;

import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature;

import java.util.Collection;
import java.util.Collections;

/**
 * How a property edited by choosing from a list of values is shown.
 */
public class ListBasedPropertyDescriptor extends ElementPropertyDescriptor
{
    private final Collection<String> _allowedValues;

    /**
     * @param property the property of the tool metadata
     * @param cmdFeature the property of the configuration metadata, may be <code>null</code>
     * @param allowedValues the values offered
     */
    public ListBasedPropertyDescriptor(final TmdFeature property, final Feature cmdFeature,
        final Collection<String> allowedValues)
    {
        super(property, cmdFeature);
        // A read-only view of the given collection, not a copy. The factory passes a list it built
        // for this descriptor alone.
        _allowedValues = Collections.unmodifiableCollection(allowedValues);
    }

    private ListBasedPropertyDescriptor(final ListBasedPropertyDescriptor other, final boolean readOnly)
    {
        super(other, readOnly);
        // The copy shares the same read-only collection, since it cannot be changed through either
        // descriptor.
        _allowedValues = other._allowedValues;
    }

    /**
     * @return the values offered
     */
    public Collection<String> getAllowedValues()
    {
        return _allowedValues;
    }

    /**
     * Overridden so the read-write copy keeps its allowed values and stays list-based.
     */
    @Override
    public ElementFeatureDescriptor toReadWrite()
    {
        return new ListBasedPropertyDescriptor(this, false);
    }
}
