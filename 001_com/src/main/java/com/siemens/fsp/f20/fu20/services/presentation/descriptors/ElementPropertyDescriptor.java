package com.siemens.fsp.f20.fu20.services.presentation.descriptors;

import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature;

/**
 * How a property of an element is shown in the details view.
 */
public class ElementPropertyDescriptor extends ElementFeatureDescriptor
{
    /**
     * @param property the property of the tool metadata
     * @param cmdFeature the property of the configuration metadata, may be <code>null</code>
     */
    public ElementPropertyDescriptor(final TmdFeature property, final Feature cmdFeature)
    {
        // The read-only flag is taken from the tool metadata mode and the write access of the
        // configuration property.
        super(property, cmdFeature);
    }

    /**
     * @param other the descriptor copied
     * @param readOnly <code>true</code> if the property may not be changed
     */
    protected ElementPropertyDescriptor(final ElementPropertyDescriptor other, final boolean readOnly)
    {
        super(other, readOnly);
    }

    /**
     * Overridden so the read-write copy is still an ElementPropertyDescriptor, and instanceof
     * checks and casts on it keep working.
     */
    @Override
    public ElementFeatureDescriptor toReadWrite()
    {
        return new ElementPropertyDescriptor(this, false);
    }
}
